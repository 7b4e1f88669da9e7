/*
 * Shows one ShowExtendModel together with the name, location and phone saved under
 * CompleteInfoFragment's preference keys. The model arrives through getNewInstance, which also
 * stores it serialized in the arguments. onCreate reads it back, so a fragment recreated by the
 * system has it too. ViewFound binds the model, then fills an observable Info from the
 * preferences, using an empty string for any missing key.
 */
package com.quataro.zaoshengbao.exhibition;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ShowExtendModel;
import com.quataro.zaoshengbao.completeInfo.CompleteInfoFragment;
import com.quataro.zaoshengbao.databinding.FragmentExtendPromoInfoBinding;

public class ExtendPromoInfoFragment extends BaseFragment {
    private FragmentExtendPromoInfoBinding mBinding;

    private ShowExtendModel mModel;
    /**
     * Created once per fragment instance, so a view rebuilt later reuses it and ViewFound only
     * updates its fields.
     */
    private Info mInfo = new Info();

    /**
     * The framework recreates fragments through this constructor. onCreate then reads mModel back
     * from the arguments that getNewInstance set.
     */
    public ExtendPromoInfoFragment() {
        // Required empty public constructor
    }

    public static ExtendPromoInfoFragment getNewInstance(ShowExtendModel bean) {
        ExtendPromoInfoFragment fragment = new ExtendPromoInfoFragment();

        fragment.mModel = bean;
        Bundle args = new Bundle();
        args.putSerializable("model", bean);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This overwrites the field that getNewInstance set with the copy deserialized from the
        // arguments.
        if (getArguments() != null) mModel = (ShowExtendModel) getArguments().getSerializable("model");
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_extend_promo_info, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        mBinding.setStat(mModel);

        // Reads the preferences file that CompleteInfoFragment names, in private mode.
        SharedPreferences sharedPref = mContext.getSharedPreferences(CompleteInfoFragment.SHARE_PREFENCE_FILE, Context.MODE_PRIVATE);
        mInfo.name.set(sharedPref.getString(CompleteInfoFragment.SHARE_PREFENCE_BRANCH_NAME, ""));
        mInfo.location.set(sharedPref.getString(CompleteInfoFragment.SHARE_PREFENCE_LOCATION, ""));
        mInfo.phone.set(sharedPref.getString(CompleteInfoFragment.SHARE_PREFENCE_PHONE, ""));
        mBinding.setInfo(mInfo);
    }

    @Override
    protected String getTitle() {
        // The title comes from the model, so mModel must be set by getNewInstance or the arguments
        // before the title is requested.
        return mModel.getTitle();
    }

    /**
     * Each ObservableField notifies the bound layout when set, so later changes to name, phone or
     * location appear without binding again.
     */
    public class Info extends BaseObservable {
        public ObservableField<String> name = new ObservableField<>();
        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> location = new ObservableField<>();
    }
}
