/*
 * Supplies ViewPager pages from a mutable list of BaseTestingFragment instances held in this
 * adapter. getItemPosition answers POSITION_NONE for every page. As a result, each
 * notifyDataSetChanged makes the pager discard and rebuild all its pages, which lets an inserted
 * or removed fragment appear.
 */
package com.lorlaro.healtht.modules.practice.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorlaro.healtht.base.BaseTestingFragment;

import java.util.ArrayList;
import java.util.List;

public class PracticeFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "PracticeFragmentPagerAdapter";
    public List<BaseTestingFragment> mFragments = new ArrayList<>();

    public PracticeFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Neither add method notifies the pager, so callers must call notifyDataSetChanged afterwards.
     */
    public void addFragment(BaseTestingFragment baseTestingFragment) {
        mFragments.add(baseTestingFragment);
    }

    /**
     * Inserts at an index from 0 to size; any other index throws IndexOutOfBoundsException.
     */
    public void addFragmentInPreview(BaseTestingFragment baseTestingFragment, int cureentIndex) {
        mFragments.add(cureentIndex, baseTestingFragment);
    }

    /**
     * The int overload removes by index, while the other overload removes the first equal
     * fragment.
     */
    public void removeFragment(int cureentIndex) {
        mFragments.remove(cureentIndex);
        this.notifyDataSetChanged();
    }

    public void removeFragment(BaseTestingFragment cureentFragment) {
        mFragments.remove(cureentFragment);
        this.notifyDataSetChanged();
    }

    @Override
    public BaseTestingFragment getItem(int position) {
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
