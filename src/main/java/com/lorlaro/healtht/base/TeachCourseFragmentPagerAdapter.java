/*
 * Feeds a ViewPager from a mutable list of fragments. getItemPosition always returns
 * POSITION_NONE, so after notifyDataSetChanged the pager rebuilds every page rather than keeping
 * fragments at stale positions.
 */
package com.lorlaro.healtht.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeachCourseFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "TeachCourseFragmentPagerAdapter";

    public List<BaseFragment> mFragments = new ArrayList<>();

    public TeachCourseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Neither add method notifies the pager, so callers must call notifyDataSetChanged after
     * adding.
     */
    public void addFragment(BaseFragment fragment) {
        mFragments.add(fragment);
    }


    public void addFragmentInPreview(BaseFragment fragment,int location) {
        // location must be between 0 and the list size, or List.add throws
        // IndexOutOfBoundsException.
        mFragments.add(location,fragment);
    }

    public void removeFragment(int position) {
        mFragments.remove(position);
        notifyDataSetChanged();
    }

    /**
     * If the fragment is not in the list, nothing is removed, but the pager is still notified.
     */
    public void removeFragment(BaseFragment fragment) {
        mFragments.remove(fragment);
        notifyDataSetChanged();
    }

    @Override
    public BaseFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
