/*
 * Serves a caller-supplied fragment list to a ViewPager, with page index equal to list index, and
 * treats a null list as an empty pager.
 */
package com.Melnorix.router.app.view.ViewPagerTransFormer;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class NoSmothPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragments;
	
    public NoSmothPagerAdapter(FragmentManager fm, ArrayList<Fragment> frgs) {
        super(fm);
        fragments = frgs;
    }

    @Override
    public Fragment getItem(int position) {
    	return fragments.get(position);
    }

    @Override
    public int getCount() {
    	// With a null list the pager sees zero pages and so never calls getItem.
    	return fragments == null ? 0 : fragments.size();
    }

}
