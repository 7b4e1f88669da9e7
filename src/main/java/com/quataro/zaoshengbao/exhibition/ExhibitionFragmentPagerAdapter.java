/*
 * Supplies the pages of the exhibition screen's view pager and relays page-change requests from
 * those pages to the host. Each page fragment gets this adapter as its callback, both when getItem
 * creates it and when instantiateItem returns a restored one. The adapter then forwards changePage
 * to the PageChange given to its constructor. The page count and tab titles both come from the
 * titles array.
 */
package com.quataro.zaoshengbao.exhibition;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.BaseFragment;

import me.yokeyword.fragmentation.SupportFragment;

class ExhibitionFragmentPagerAdapter extends FragmentPagerAdapter implements
        OnlinePromoFragment.PageChange,
        BranchCustomFragment.PageChange {
    /**
     * One entry per page: its length is the value getCount returns, and getPageTitle indexes it
     * directly by position.
     */
    final private static String[] titles = {
            "机构定制"
    };
    /**
     * The host that finally handles page changes; every page request ends here.
     */
    @NonNull
    private PageChange mPageChange;

    ExhibitionFragmentPagerAdapter(FragmentManager fm, PageChange pageChange) {
        super(fm);
        mPageChange = pageChange;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                // A freshly created page receives this adapter as its callback.
                fragment = BranchCustomFragment.getNewInstance(this);
                break;
            case 1:
                fragment = OnlinePromoFragment.getNewInstance(this);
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
        if (fragment instanceof BranchCustomFragment) {
            ((BranchCustomFragment) fragment).mPageChange = this;
        } else if (fragment instanceof OnlinePromoFragment) {
            ((OnlinePromoFragment) fragment).mPageChange = this;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void changePage(SupportFragment fragment) {
        // Pure relay: pages call the adapter, and the adapter passes the fragment on unchanged to
        // the host.
        mPageChange.changePage(fragment);
    }

    interface PageChange {
        void changePage(SupportFragment fragment);
    }
}
