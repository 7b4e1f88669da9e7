/*
 * Hosts the event editing screen for a ShowModel that is either passed in whole or built from a
 * template's ID and function. ViewFound creates EditEventPresenter, which registers itself through
 * setPresenter; the fragment then hands it the model and starts it, and the presenter pushes the
 * model back through setShowInfo. The upload menu item validates through the presenter, asks for
 * confirmation and uploads. Once an upload returns a ShareModel, the same item reshares it and
 * back clears the whole back stack.
 */
package com.quataro.zaoshengbao.completeInfo;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ShareModel;
import com.quataro.zaoshengbao.bean.ShowModel;
import com.quataro.zaoshengbao.bean.ShowTemplateModel;
import com.quataro.zaoshengbao.databinding.FragmentEditEventShowInfoBinding;
import com.quataro.zaoshengbao.utils.ShareBottomSheet;

public class EditEventInfoFragment extends BaseFragment implements EditEventInfoContract.View {

    private static final String ARGS_SHOW_MODEL = "showModel";
    private FragmentEditEventShowInfoBinding mBinding;
    private EditEventInfoContract.Presenter mPresenter;
    private ShareModel mShareModel;

    public static EditEventInfoFragment getNewInstance(ShowModel showModel) {
        EditEventInfoFragment instance = new EditEventInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGS_SHOW_MODEL, showModel);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Only the template ID and function are set. Title and rule stay empty, which lets
     * EditEventPresenter.start fill them from the server.
     */
    public static EditEventInfoFragment getNewInstance(ShowTemplateModel showTemplateModel) {
        EditEventInfoFragment instance = new EditEventInfoFragment();
        Bundle args = new Bundle();
        ShowModel showModel = new ShowModel();
        showModel.setTempletId(showTemplateModel.getTempletID());
        showModel.setTemplateFunc(showTemplateModel.getFunction());
        args.putSerializable(ARGS_SHOW_MODEL, showModel);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_event_show_info, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // The new instance is not stored here: its constructor calls setPresenter, which assigns
        // mPresenter, so mPresenter is usable on the next line.
        new EditEventPresenter(this);
        // The model must be set before start, because start reads its template ID. The arguments
        // exist only when the fragment was made by a getNewInstance factory.
        mPresenter.setShowModel((ShowModel) getArguments().getSerializable(ARGS_SHOW_MODEL));
        mPresenter.start();
    }

    @Override
    public void setShowInfo(ShowModel showInfo) {
        mBinding.setInfo(showInfo);
    }

    @Override
    public void toPreView(ShowModel showInfo) {
        replaceFragment(PreviewShowFragment.getNewInstance(showInfo), true);
    }

    @Override
    public void toCompleteInfo() {
        replaceFragment(CompleteInfoForShowFragment.getNewInstance(), true);
    }

    @Override
    public void setPresenter(@NonNull EditEventInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the same key the arguments use, so the model is saved under the name it is read
        // from.
        mPresenter.saveInfoToBundle(ARGS_SHOW_MODEL);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_edit_event_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.upload: {
                // After a successful upload mShareModel is set, so this item opens the share sheet
                // again instead of uploading a second time.
                if (mShareModel != null) {
                    share(mShareModel);
                } else if (mPresenter.checkInfo()) {
                    new AlertDialog.Builder(mContext)
                            .setTitle(R.string.confirm_upload)
                            .setMessage(R.string.waring_cannot_edit)
                            .setPositiveButton(R.string.upload, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPresenter.upload();
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, null).show();
                }
            }
            break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void share(ShareModel shareModel) {
        // The model is stored before the sheet opens, so both the menu item and the back press
        // switch to their post-upload behaviour.
        mShareModel = shareModel;
        ShareBottomSheet.getNewInstance(_mActivity).ShareWeb(shareModel);
    }

    @Override
    public boolean onBackPressedSupport() {
        if (mShareModel == null) {
            return super.onBackPressedSupport();
        }

        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so the editor
        // cannot be revisited after an upload; returning true consumes the press.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }
}
