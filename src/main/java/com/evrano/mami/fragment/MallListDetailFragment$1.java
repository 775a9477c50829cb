package com.evrano.mami.fragment;

/**
 * Declares no members and no supertype.
 */
class MallListDetailFragment$1 {
}
