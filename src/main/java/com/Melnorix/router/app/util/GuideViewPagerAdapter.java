/*
 * Pages a fixed list of prebuilt views in a ViewPager, using each view as its own page key.
 * instantiateItem attaches the view and returns it, destroyItem detaches it, and isViewFromObject
 * compares by identity.
 */
package com.Melnorix.router.app.util;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {
    private List<View> pages;

    public GuideViewPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, and restoreState ignores what it is given.
        return null;
    }

    /**
     * Adds the view at child index 0 and returns the view itself as the page key.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pages.get(position), 0);
        return pages.get(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public void startUpdate(View container) {

    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return pages != null ? pages.size() : 0;
    }

    @Override
    public void finishUpdate(View container) {

    }

}
