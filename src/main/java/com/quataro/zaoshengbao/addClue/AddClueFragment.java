/*
 * Collects a clue in a bindable ClueEntry, whose name and phone are bound two-way and whose birth
 * date comes from a date picker, then posts it with the promo id through RetrofitNetwork. The
 * factory's values also go into the arguments Bundle and are read back in onCreate, so they
 * survive the fragment being recreated. Each of the three clickable views is throttled to one
 * event per second. On success the form gets a fresh ClueEntry, and the reservation QR opens as a
 * QRCodeFragment pushed on the back stack.
 */
package com.quataro.zaoshengbao.addClue;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.QRCodeFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.BaseBean;
import com.quataro.zaoshengbao.databinding.FragmentAddClueBinding;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import moe.renbezo.network.BR;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * 手动添加线索：宝宝姓名、出生日期、家长手机号，提交到当前地推点。
 * The reservation QR of the promo can be opened from here for the parent to fill it in instead.
 */
public class AddClueFragment extends BaseFragment {
    private FragmentAddClueBinding mBinding;
    /**
     * Replaced rather than cleared after each successful submit, and the binding must then be
     * given the new object.
     */
    private ClueEntry mClue = new ClueEntry();
    private String promoID;
    private String url;
    private String promoTitle;

    public static AddClueFragment getNewInstance(String promoID, String url, String promoTitle) {
        AddClueFragment fragment = new AddClueFragment();
        // Also set directly, so the instance is usable before onCreate copies the same values back
        // from the arguments.
        fragment.promoID = promoID;
        fragment.url = url;
        fragment.promoTitle = promoTitle;
        Bundle args = new Bundle();
        args.putString("promoID", promoID);
        args.putString("url", url);
        args.putString("promoTitle", promoTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            promoID = getArguments().getString("promoID");
            url = getArguments().getString("url");
            promoTitle = getArguments().getString("promoTitle");
        }
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_clue, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // Binds the current entry, whose two-way fields fill it as the user types; the next line
        // then loads the reservation QR image from url with Glide.
        mBinding.setClue(mClue);
        // 预约二维码
        Glide.with(mContext).load(url).into(mBinding.imageView);

        // throttleFirst passes the first click and drops any others within the next second, so a
        // double tap opens one picker or sends one request.
        RxView.clicks(mBinding.ageTxt)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        selectBirth();
                    }
                });

        RxView.clicks(mBinding.addClueBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        addClue();
                    }
                });

        RxView.clicks(mBinding.reservationQrCodeLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toReservationQrCode();
                    }
                });
    }

    private void selectBirth() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the chosen birth date when there is one, otherwise on today.
        if (mClue.birth != null) {
            calendar = mClue.birth;
        }
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar birth = Calendar.getInstance();
                // clear() zeroes the time fields so birth holds only a date; picker months are
                // zero-based like Calendar's, so they go in unchanged.
                birth.clear();
                birth.set(year, month, dayOfMonth);
                mClue.setBirth(birth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Future dates cannot be picked, so getAge never gets a birth date after today.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void addClue() {
        String babyBirth = null;
        if (mClue.birth != null) {
            // Calendar months are zero-based, hence the +1; without a chosen birth date, babyBirth
            // stays null.
            babyBirth = String.format(Locale.getDefault(), getString(R.string.yyyymmdd),
                    mClue.birth.get(Calendar.YEAR), mClue.birth.get(Calendar.MONTH) + 1, mClue.birth.get(Calendar.DAY_OF_MONTH));
        }

        // The dialog is dismissed in both onNext and onError, because onCompleted does nothing.
        showProgressDialog();
        RetrofitNetwork.getInstance().retrofit
                .create(RetrofitApi.main.class)
                .addClue(mClue.getMobile(), mClue.getBabyname(), babyBirth, promoID)
                .compose(RetrofitNetwork.<BaseBean>preHandle())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        showMessage(e);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        dismissProgressDialog();
                        showMessage("添加成功");
                        // 清空表单，继续录入下一条
                        mClue = new ClueEntry();
                        // Rebinding is needed because the layout still holds the old entry.
                        mBinding.setClue(mClue);
                    }
                });
    }

    private void toReservationQrCode() {
        // The intent only carries extras into getNewInstance.
        Intent intent = new Intent(mContext, QRCodeFragment.class);
        intent.putExtra("QR_CODE", url);
        intent.putExtra("TITLE", getString(R.string.reservation_qr_code));
        intent.putExtra("UP_COMMENT", getString(R.string.this_promo_point) + promoTitle);
        intent.putExtra("DOWN_COMMENT", "扫描二维码,完善信息资料");

        // true pushes the QR page on the back stack, so Back returns to this form with its input
        // kept.
        replaceFragment(QRCodeFragment.getNewInstance(intent), true);
    }

    @Override
    protected String getTitle() {
        return "添加线索";
    }

    /**
     * 表单内容。babyname 和 mobile 由输入框双向绑定，age 由选择的出生日期算出。
     */
    public static class ClueEntry extends BaseObservable {
        private String babyname;
        private String mobile;
        private Calendar birth;

        @Bindable
        public String getBabyname() {
            return babyname;
        }

        /**
         * notifyPropertyChanged refreshes every view bound to babyname; two-way binding writes
         * user input through this setter.
         */
        public void setBabyname(String babyname) {
            this.babyname = babyname;
            notifyPropertyChanged(BR.babyname);
        }

        @Bindable
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
            notifyPropertyChanged(BR.mobile);
        }

        void setBirth(Calendar birth) {
            this.birth = birth;
            // age is derived from birth, so age is the property the layout is told has changed.
            notifyPropertyChanged(BR.age);
        }

        /**
         * 年龄，如 "2岁3个月"；未选出生日期时为 null
         */
        @Bindable
        public String getAge() {
            if (birth == null) {
                return null;
            }
            Calendar today = Calendar.getInstance();
            // Counts whole calendar months. For example, a birth in Calendar month 9 on day 20,
            // with today two years later in month 0 on day 5, gives 24 + 0 − 9 = 15; one is taken
            // off for the unfinished month, giving 14, shown as "1岁2个月".
            int months = (today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                    + today.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
            if (today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
                months--;
            }
            return months / 12 + "岁" + months % 12 + "个月";
        }
    }
}
