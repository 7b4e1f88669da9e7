/*
 * Builds the exhibition home page, which holds a banner slider, a template list and a history
 * entry. ViewFound creates BranchCustomPresenter, which registers itself through setPresenter and
 * starts a load. When the data arrives, setBean fills the binding, the template list and the
 * slider. Taps on a banner, a template or the history entry open a web page or another fragment,
 * and the fragments are opened through the PageChange callback. The fragment also jumps to the
 * exhibition list once per instance, and it shows the member dialog once, guarded by a stored
 * preference.
 */
package com.quataro.zaoshengbao.exhibition;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ExhibitionMainBean;
import com.quataro.zaoshengbao.bean.ShowTemplateModel;
import com.quataro.zaoshengbao.databinding.FragmentBranchCustomBinding;
import com.quataro.zaoshengbao.utils.SharedPreferencesUtils;
import com.quataro.zaoshengbao.webview.WebViewActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportFragment;

import moe.renbezo.rvutils.StatusRecyclerViewAdapter;

import net.cpacm.library.slider.ImageSliderView;

import rx.functions.Action1;

public class BranchCustomFragment extends BaseFragment implements TemplateAdapter.OnClick, BranchCustomContract.View, AutoScrollPagerAdapter.Onclick {

    /**
     * 是否已执行过首次跳转到展会列表
     */
    private boolean hasJumpedToList = false;

    private FragmentBranchCustomBinding mBinding;

    private StatusRecyclerViewAdapter<ShowTemplateModel> mTemplateAdapter;

    private BranchCustomContract.Presenter mPresenter;

    /**
     * 定位到哪个页面. ExhibitionFragmentPagerAdapter sets it again after the system recreates
     * this page.
     */
    @NonNull
    PageChange mPageChange;

    /**
     * Stays null until setBean runs, and adListener uses that null to ignore taps that come before
     * any data.
     */
    private List<ExhibitionMainBean.DataEntity.BannerListModel> mBannerListModels;

    private AutoScrollPagerAdapter mPagerAdapter;
    private int adPosition = 0;

    /**
     * The callback is kept only in a field and is not put into the arguments.
     */
    public static BranchCustomFragment getNewInstance(PageChange pageChange) {
        BranchCustomFragment fragment = new BranchCustomFragment();
        fragment.mPageChange = pageChange;
        return fragment;
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_branch_custom, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // The constructor calls setPresenter(this), so mPresenter is set before the next line uses
        // it.
        new BranchCustomPresenter(this);
        mPresenter.start();

        mPagerAdapter = new AutoScrollPagerAdapter(getChildFragmentManager(), this);
        // Cycling wraps the pager past the last slide. The ViewPager's current item can then
        // exceed the banner count, which adListener handles.
        mBinding.adView.setCycling(true);
        mBinding.adView.setAutoCycling(true);

        // TemplateAdapter is wrapped in StatusRecyclerViewAdapter, and this fragment is the
        // OnClick that receives toEdit.
        mTemplateAdapter = new StatusRecyclerViewAdapter<>(new TemplateAdapter(this), mContext);
        mBinding.recyclerView.setAdapter(mTemplateAdapter);

        RxView.clicks(mBinding.historyLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.toCustomList();
            }
        });

        // Runs on every view creation. hasJumpedToList limits the jump to once per fragment instance.
        jumpToListOnce();

        if (!viewExisted) {
            // The preference is cleared before the dialog is shown, so the dialog appears at most
            // once even across later view creations.
            if (SharedPreferencesUtils.needShowDialogMember()) {
                SharedPreferencesUtils.setNeedShowDialogMember(false);
                DialogMember.show(mContext);
            }
        }
    }

    /**
     * A new listener is made for each slide. Each one finds the tapped banner from the pager's
     * current item, not from the slide it is attached to.
     */
    private View.OnClickListener adListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBannerListModels != null) {
                    // Example: with 3 banners and current item 7, 7 % 3 = 1, so the second banner
                    // is opened.
                    int position = mBinding.adView.getViewPager().getCurrentItem() % mBannerListModels.size();
                    clickBanner(mBannerListModels.get(position));
                }
            }
        };
    }

    private void setTemplate(List<ShowTemplateModel> list) {
        mTemplateAdapter.setList(list);
    }

    @Override
    public void toEdit(ShowTemplateModel template) {
        // Opens the template preview page through the host's PageChange callback.
        mPageChange.changePage(DemoFragment.getNewInstance(template));
    }

    @Override
    protected void hideBottomBar() {

    }

    @Override
    protected void showBottomBar() {

    }

    @Override
    public void setBean(ExhibitionMainBean.DataEntity entity) {
        // Order: the binding first, then the template list, then the pager adapter, then one
        // slider per banner with its logo loaded by Glide.
        mBinding.setExhibition(entity);
        setTemplate(entity.getShowTempletLists());
        mPagerAdapter.addImages(entity.getBannerList());
        // addSlider appends, so the slider count grows with each setBean call.
        for (ExhibitionMainBean.DataEntity.BannerListModel bannerListModel : entity.getBannerList()) {
            ImageSliderView imageSliderView = new ImageSliderView(mContext);
            imageSliderView.getImageView().setOnClickListener(adListener());
            Glide.with(mActivity).load(bannerListModel.getLogo()).into(imageSliderView.getImageView());
            mBinding.adView.addSlider(imageSliderView);
        }
        // Assigned after the sliders are built. adListener reads it only when a click happens.
        mBannerListModels = entity.getBannerList();
    }

    @Override
    public void toCustomList() {
        mPageChange.changePage(ExhibitionListFragment.getNewInstance());
    }

    @Override
    public void setPresenter(@NonNull BranchCustomContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected String getTitle() {
        return "招生展";
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * An empty or null URL opens the banner's attached template preview if it has one, and
     * otherwise nothing happens. A non-empty URL opens WebViewActivity, and the second argument is
     * true only when qr is the string "1".
     */
    @Override
    public void clickBanner(ExhibitionMainBean.DataEntity.BannerListModel model) {
        if (TextUtils.isEmpty(model.getUrl())) {
            if (model.getModel() != null)
                toEdit(model.getModel());
        } else {
            _mActivity.startActivity(WebViewActivity.getStartIntent(
                    model.getUrl(),
                    "1".equals(model.getQr())));
        }
    }

    /**
     * Navigation callback supplied by the host; every page change made by this fragment goes
     * through it.
     */
    interface PageChange {
        void changePage(SupportFragment fragment);
    }

    /**
     * 首次调用时跳转到展会列表页，之后不再跳转
     */
    private void jumpToListOnce() {
        // The flag is set before the null check, so a missing callback still uses up the single
        // jump.
        if (!hasJumpedToList) {
            hasJumpedToList = true;
            if (mPageChange != null)
                mPageChange.changePage(ExhibitionListFragment.getNewInstance(true));
        }
    }

}
