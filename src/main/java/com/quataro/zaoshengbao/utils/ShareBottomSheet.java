/*
 * Shows a bottom sheet listing the apps that accept a plain-text share, then sends the chosen app
 * the share text. ShareWeb builds one ACTION_SEND intent and queries the activities able to handle
 * it. Each becomes a ShareApps row in a four-column RecyclerView grid through AppsAdapter. A row
 * click reports its position through OnAppClick, which takes the same-index ResolveInfo, starts
 * that activity with a copy of the intent and dismisses the sheet.
 */
package com.quataro.zaoshengbao.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ShareModel;
import com.quataro.zaoshengbao.databinding.ItemShareToAppsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享：底部弹出可接收文字分享的应用，点击后把链接发给该应用。
 */
public class ShareBottomSheet {
    private Activity mActivity;

    private ShareBottomSheet(Activity activity) {
        mActivity = activity;
    }

    public static ShareBottomSheet getNewInstance(Activity activity) {
        return new ShareBottomSheet(activity);
    }

    public void ShareWeb(ShareModel shareModel) {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareModel.getShareTitle());
        // The text is the title, description and url on three lines; e.g. title "A", desc "B", url
        // "u" gives "A\nB\nu", and a null part appears as "null".
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareModel.getShareTitle() + "\n" + shareModel.getShareDesc() + "\n" + shareModel.getShareUrl());

        PackageManager pm = mActivity.getPackageManager();
        // With flags 0 the result may be empty, which leaves the sheet with an empty grid.
        final List<ResolveInfo> resolveInfos = pm.queryIntentActivities(shareIntent, 0);
        List<ShareApps> apps = new ArrayList<>();
        // The rows are built in the same order as resolveInfos, so an adapter position indexes
        // both lists.
        for (ResolveInfo info : resolveInfos) {
            ShareApps app = new ShareApps();
            app.icon = info.loadIcon(pm);
            app.name = info.loadLabel(pm).toString();
            apps.add(app);
        }

        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        RecyclerView recyclerView = new RecyclerView(mActivity);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerView.setAdapter(new AppsAdapter(apps, new OnAppClick() {
            @Override
            public void onClick(int position) {
                ResolveInfo info = resolveInfos.get(position);
                // Copying keeps the shared intent free of a component, so every click starts from
                // the same base intent.
                Intent intent = new Intent(shareIntent);
                // An explicit package and class sends the share straight to the tapped app with no
                // chooser.
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                mActivity.startActivity(intent);
                dialog.dismiss();
            }
        }));
        dialog.setContentView(recyclerView);
        dialog.show();
    }

    public static class ShareApps {
        public Drawable icon;
        public String name;
    }

    private interface OnAppClick {
        void onClick(int position);
    }

    private static class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {
        private List<ShareApps> mApps;
        private OnAppClick mOnAppClick;

        AppsAdapter(List<ShareApps> apps, OnAppClick onAppClick) {
            mApps = apps;
            mOnAppClick = onAppClick;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemShareToAppsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_share_to_apps, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // executePendingBindings applies the new row at once instead of on the next frame, so
            // a recycled holder never shows the previous app.
            holder.binding.setShare(mApps.get(position));
            holder.binding.executePendingBindings();
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time; NO_POSITION means the holder has no
                    // current item, so the click is ignored.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mOnAppClick.onClick(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mApps.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            ItemShareToAppsBinding binding;

            ViewHolder(ItemShareToAppsBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
