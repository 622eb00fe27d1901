/*
 * Feeds a ViewPager its pages from a list of BaseFragment, one page per position, in list order.
 */
package com.Melnorix.router.app.activity.Anew.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.Melnorix.router.app.activity.Anew.base.BaseFragment;

import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

	/**
	 * The list is kept by reference, so the count follows its current size. A position outside 0
	 * to size minus 1 throws from List.get.
	 */
	private List<BaseFragment> fragments;

	public ViewPagerFragmentAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
		super(fm);
		this.fragments = fragmentList;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}


}
