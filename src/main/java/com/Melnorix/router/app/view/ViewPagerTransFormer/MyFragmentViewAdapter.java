/*
 * Serves a caller-supplied fragment list to a ViewPager, with page index equal to list index;
 * changes to that list show up through the same reference.
 */
package com.Melnorix.router.app.view.ViewPagerTransFormer;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentViewAdapter extends FragmentPagerAdapter {
	ArrayList<Fragment> fragments;
	public MyFragmentViewAdapter(FragmentManager fm,
                                 ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// position must lie in 0..size-1, or ArrayList throws IndexOutOfBoundsException.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
