/*
 * An empty class with no fields, constructors or methods declared.
 */
package com.evrano.mami.model;

public class Divider {
}
