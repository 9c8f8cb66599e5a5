/*
 * getItem and getCount read the fragment list and getPageTitle reads the title list, all at call
 * time. Changes to the caller's lists show only after the pager is notified of them.
 */
package com.ralmetec.evc115.Adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tabbed screen: one fragment per page, with the title at the same index as the tab's text (what
 * setupWithViewPager shows). Both lists are the caller's own, and must be as long as each other.
 */
public class TabVpAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    /**
     * The pages are told when they become visible through setUserVisibleHint, which BaseLazyFragment loads on.
     */
    @SuppressWarnings("deprecation")
    public TabVpAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
        // position yet, so each listed instance is added once.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
