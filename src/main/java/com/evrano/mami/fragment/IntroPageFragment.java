/*
 * Feeds IntroFragment the background it asks for; getInt gives 0 when "bg" is missing.
 */
package com.evrano.mami.fragment;

/**
 * One intro page of IntroActivity; its background drawable comes as the "bg" argument.
 */
public class IntroPageFragment extends IntroFragment {
    @Override
    public int getIntroBgRes() {
        return getArguments().getInt("bg");
    }
}
