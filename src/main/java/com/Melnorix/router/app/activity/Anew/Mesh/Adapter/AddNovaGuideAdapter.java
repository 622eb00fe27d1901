/*
 * Pager adapter that serves pages from a fragment list: getItem returns the fragment at the given
 * position, and getCount reports zero while the list is null.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class AddNovaGuideAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    protected AddNovaGuideAdapter() {
        super(null);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
