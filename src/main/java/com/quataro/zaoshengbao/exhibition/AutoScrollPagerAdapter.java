/*
 * Supplies one AutoScrollFragment page for each banner model in an in-memory list. addImages
 * appends models and calls notifyDataSetChanged so the pager reads getCount again. getItem builds
 * a new fragment for a position and hands it the shared click handler.
 */
package com.quataro.zaoshengbao.exhibition;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quataro.zaoshengbao.bean.ExhibitionMainBean;

import java.util.ArrayList;
import java.util.List;

class AutoScrollPagerAdapter extends FragmentPagerAdapter {

    @NonNull
    private List<ExhibitionMainBean.DataEntity.BannerListModel> banner;

    @NonNull
    private Onclick mOnclick;

    /**
     * 点击事件的具体操作在 BranchCustomFragment 中完成
     */
    interface Onclick {
        void clickBanner(ExhibitionMainBean.DataEntity.BannerListModel model);
    }

    AutoScrollPagerAdapter(FragmentManager fm, @NonNull Onclick onclick) {
        super(fm);
        mOnclick = onclick;
        // Starts empty with room for five, so getCount is zero until addImages runs.
        banner = new ArrayList<>(5);
    }

    /**
     * Appends rather than replaces: passing the same three-item list twice gives six pages.
     */
    void addImages(List<ExhibitionMainBean.DataEntity.BannerListModel> images) {
        banner.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return AutoScrollFragment.getNewInstance(banner.get(position), mOnclick);
    }

    @Override
    public int getCount() {
        return banner.size();
    }
}
