/*
 * Supplies the two pages of the clue tab, ClueMainFragment and ClueMainNewFragment, with titles
 * from a fixed array. It acts as the PageChange callback for both pages and forwards their
 * requests to the PageChange given at construction, which ClueTabFragment passes in.
 * instantiateItem sets the callback again on restored fragments.
 */
package com.quataro.zaoshengbao.clue;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.BaseFragment;

import me.yokeyword.fragmentation.SupportFragment;

class PagerAdapter extends FragmentPagerAdapter implements ClueMainFragment.PageChange, ClueMainNewFragment.PageChange {
    /**
     * Its length sets the page count, and its order sets the tab titles.
     */
    private static final String[] titles = new String[]{"地推", "线索"};
    @NonNull
    private PageChange mPageChange;

    PagerAdapter(FragmentManager fm, PageChange pageChange) {
        super(fm);
        mPageChange = pageChange;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for positions other than 0 and 1, which getCount keeps out of range.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = ClueMainFragment.getNewInstance(this);
                break;
            case 1:
                fragment = ClueMainNewFragment.getNewInstance(this);
                break;
        }
        return fragment;
    }

    /**
     * A page restored after the system recreated the screen comes back without getItem, so it gets
     * this callback again here.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof ClueMainFragment) {
            ((ClueMainFragment) fragment).mPageChange = this;
        } else if (fragment instanceof ClueMainNewFragment) {
            ((ClueMainNewFragment) fragment).mPageChange = this;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void changePage(SupportFragment fragment) {
        // Forwards to the owner given at construction.
        mPageChange.changePage(fragment);
    }

    interface PageChange {
        void changePage(SupportFragment fragment);
    }
}
