/*
 * Supplies a teacher's two pager pages, the clue list at position 0 and the info page at 1. titles
 * gives each tab its label by the same index. FragmentStatePagerAdapter calls getItem when it
 * needs a page, and each call builds a fresh fragment from the stored teacher.
 */
package com.quataro.zaoshengbao.slaveDetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.bean.TeacherModel;

class SlaveDetailTabsAdapter extends FragmentStatePagerAdapter {
    private String[] titles = new String[]{"累积线索", "详细信息"};
    private TeacherModel mTeacher;

    SlaveDetailTabsAdapter(FragmentManager fm, TeacherModel teacher) {
        super(fm);
        mTeacher = teacher;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;

        // Only positions 0 and 1 have pages. getCount returns 2 to keep the pager inside that
        // range, and titles must stay in the same order.
        switch (position) {
            case 0:
                fragment = SlaveClueListFragment.getNewInstance(mTeacher);
                break;
            case 1:
                fragment = SlaveInfoFragment.getNewInstance(mTeacher);
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
