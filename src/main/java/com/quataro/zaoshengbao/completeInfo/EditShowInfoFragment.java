/*
 * Fragment for editing a show before it is previewed. In ViewFound it creates its presenter, which
 * registers itself through setPresenter. It then runs the presenter's completeness check, hands
 * over the ShowModel from its arguments and wires throttled click handlers. The presenter calls
 * back into this view to render the model, swap images, start cropping and navigate to preview or
 * to the institution-details screen. Lesson editing is set up only for templates whose function
 * code is "1".
 */
package com.quataro.zaoshengbao.completeInfo;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.LessonModel;
import com.quataro.zaoshengbao.bean.ShowModel;
import com.quataro.zaoshengbao.bean.ShowTemplateModel;
import com.quataro.zaoshengbao.databinding.FragmentEditShowInfoBinding;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import moe.renbezo.baseutils.utils.FileUtils;

import rx.functions.Action1;

public class EditShowInfoFragment extends BaseFragment implements EditShowInfoContract.View {

    public static final String ARGS_SHOW_MODEL = "showModel";
    //Presenter
    private EditShowInfoContract.Presenter mPresenter;
    private FragmentEditShowInfoBinding mBinding;
    private ShowLessonAdapter mLessonAdapter;

    /**
     * Used to edit an existing show; the model travels through the arguments as a Serializable.
     */
    public static EditShowInfoFragment getNewInstance(ShowModel showModel) {
        EditShowInfoFragment fragment = new EditShowInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGS_SHOW_MODEL, showModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts a new, empty show from a template. It does the same copying as
     * EditInteractor.template, inlined.
     */
    public static EditShowInfoFragment getNewInstance(ShowTemplateModel template) {
        EditShowInfoFragment fragment = new EditShowInfoFragment();
        Bundle args = new Bundle();
        ShowModel showModel = new ShowModel();
        showModel.setTempletId(template.getTempletID());
        showModel.setTemplateFunc(template.getFunction());
        args.putSerializable(ARGS_SHOW_MODEL, showModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_show_info, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // The presenter's constructor calls setPresenter, so mPresenter is assigned by the time
        // the next line runs.
        new EditShowInfoPresenter(this);

        //执行检查
        mPresenter.start();
        //设置信息
        mPresenter.setShowModel((ShowModel) getArguments().getSerializable(ARGS_SHOW_MODEL));

        //添加图片
        RxView.clicks(mBinding.uploadImg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.selectImage(mFragment);
                    }
                });

        //删除图片
        RxView.clicks(mBinding.deleteImg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.deleteImage();
                    }
                });

        //添加课程
        RxView.clicks(mBinding.addLesson1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mLessonAdapter.addAItem();
                    }
                });
        RxView.clicks(mBinding.addLesson2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mLessonAdapter.addAItem();
                    }
                });
    }

    /**
     * 设置图片位置地址
     */
    @Override
    public void setImageUrl(String path, boolean isUploaded) {
        // Glide loads both local file paths and server URLs. Alpha is 0.3 while the upload is
        // pending and 1.0 once it succeeds.
        Glide.with(mContext)
                .load(path)
                .into(mBinding.uploadImg);
        if (isUploaded) {
            mBinding.uploadImg.setAlpha(1.0f);
        } else {
            mBinding.uploadImg.setAlpha(0.3f);
        }
    }

    @Override
    public void deleteImage() {
        Glide.with(mContext)
                .load(R.drawable.ic_add_image)
                .into(mBinding.uploadImg);
        // Resets the opacity in case a pending upload had left the placeholder dimmed.
        mBinding.uploadImg.setAlpha(1.0f);
    }

    /**
     * 设置信息
     */
    @Override
    public void setShowInfo(ShowModel showInfo) {
        mBinding.setInfo(showInfo);
        // Lessons are shown only for function code "1". The binding flag drives the layout and the
        // branch below.
        mBinding.setNeedLesson("1".equals(showInfo.getTemplateFunc()));
        if (mBinding.getNeedLesson()) {
            if (showInfo.getLesson() == null) {
                // Gives the adapter a list it can add to. The adapter writes into the show's own
                // list, so lesson edits end up in the same ShowModel that is later validated.
                showInfo.setLesson(new ArrayList<LessonModel>(5));
            }
            mLessonAdapter = new ShowLessonAdapter(showInfo);
            mBinding.lessonsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.lessonsRecyclerView.setAdapter(mLessonAdapter);
            // Adds one blank lesson row so a new show starts with a form to fill in.
            if (showInfo.getLesson().size() == 0)
                mLessonAdapter.addAItem();
        }
        //图片
        if (!TextUtils.isEmpty(showInfo.getLogo())) {
            setImageUrl(showInfo.getLogo(), true);
        }
    }

    @Override
    public void toPreView(ShowModel showInfo) {
        replaceFragment(PreviewShowFragment.getNewInstance(showInfo), true);
    }

    @Override
    public void toCompleteInfo() {
        // Posting to the root view runs the replace after the current call, such as ViewFound
        // during presenter start, has returned, instead of swapping fragments mid-setup.
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                replaceFragment(CompleteInfoForShowFragment.getNewInstance(), true);
            }
        });
    }

    @Nullable
    @Override
    public Uri toCrop(File imgFile) {
        Uri imgUri = null;
        try {
            // The crop output is cached as "corp-" plus the source name. Crop results come back
            // through onActivityResult with request code 26.
            File croppedImg = FileUtils.getCacheFile("corp-" + imgFile.getName());
            Crop.of(Uri.fromFile(imgFile), Uri.fromFile(croppedImg))
                    .withAspect(3, 2)
                    .start(mContext, mFragment, 26);
            // The Uri is returned as soon as the crop activity starts, before the file exists. The
            // presenter keeps it until the request 26 result arrives.
            imgUri = Uri.fromFile(croppedImg);
        } catch (IOException e) {
            e.printStackTrace();
            showMessage(e.getMessage());
        }
        return imgUri;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which adds the preview action.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The Bundle returned by the presenter is not kept here.
        mPresenter.saveInfoToBundle(ARGS_SHOW_MODEL);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_edit_show_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.preview:
                // Preview goes through EditInteractor's validation, which shows the first missing
                // field instead of navigating.
                mPresenter.preView();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setPresenter(@NonNull EditShowInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected String getTitle() {
        return "编辑信息";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded unchanged, and the presenter filters by request code and
        // result.
        mPresenter.onResult(requestCode, resultCode, data);
    }
}
