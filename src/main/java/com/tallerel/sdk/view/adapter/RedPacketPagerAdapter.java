/*
 * Serves a list of fragments fixed at construction to a pager. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package com.tallerel.sdk.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/** Pages of given fragments (a null list means none); a state adapter, so a new adapter shows its own fragments. */
public class RedPacketPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public RedPacketPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only for positions below getCount, so a null list is never read here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
