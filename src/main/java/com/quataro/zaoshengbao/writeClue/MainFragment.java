/*
 * Renders the home screen: weather, home data, a point text filled from location fixes, a clue
 * count drawn as digit images, and buttons that lead to the QR code, add-clue and
 * SlaveListFragment screens. ViewFound builds MainFragmentPresenter, which registers itself
 * through setPresenter, then wires throttled click handlers and the point drop-down before calling
 * mPresenter.start(). The presenter calls back through the View methods to fill the screen, and
 * the fragment forwards clicks with the current point text. The points list backs the drop-down
 * adapter and collects promo titles from home data and street names from location fixes.
 */
package com.quataro.zaoshengbao.writeClue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListPopupWindow;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.QRCodeFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.addClue.AddClueFragment;
import com.quataro.zaoshengbao.bean.HomeBean;
import com.quataro.zaoshengbao.bean.PromoModel;
import com.quataro.zaoshengbao.bean.WeatherBean;
import com.quataro.zaoshengbao.databinding.FragmentMainBinding;
import com.quataro.zaoshengbao.slaveList.SlaveListFragment;
import com.quataro.zaoshengbao.utils.DateUtils;
import com.quataro.zaoshengbao.utils.PXUtils;
import com.tencent.map.geolocation.TencentLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MainFragment extends BaseFragment implements MainFragmentContract.View {

    private FragmentMainBinding mBinding;
    private MainFragmentContract.Presenter mPresenter;
    private ArrayAdapter<String> mAdapter;
    private ListPopupWindow mListPopupWindow;
    /**
     * Flipped by the switch button; it starts true to match the presenter's first
     * setShowClue(true).
     */
    private boolean showAllClue = true; // 显示全院
    /**
     * Backing list for mAdapter, so any change must be followed by mAdapter.notifyDataSetChanged()
     * to appear in the popup.
     */
    private List<String> points = new ArrayList<>();


    public static MainFragment getNewInstance() {
        return new MainFragment();
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // The constructor calls setPresenter(this), so mPresenter is set from here on; this must
        // come before the click handlers and start() below.
        new MainFragmentPresenter(this);

        // throttleFirst passes only the first click in each 500 ms window, so a quick double tap
        // flips showAllClue once instead of flipping it back.
        RxView.clicks(mBinding.showClueSwitchButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showAllClue = !showAllClue;
                        mPresenter.changeNumberShowing(showAllClue);
                    }
                });

        RxView.clicks(mBinding.refreshLocation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.refreshLocation();
                    }
                });

        RxView.clicks(mBinding.reservationQrCodeLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The presenter resolves this title to a promo id, asking the server to
                        // create the promo when no home-data promo has this title.
                        mPresenter.toShareReservationQRCode(mBinding.pointTxt.getText().toString());
                    }
                });

        // Only the first tap in each 2 s window starts a lookup, and each lookup may ask the
        // server to create a promo.
        RxView.clicks(mBinding.addClueBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.addClue(mBinding.pointTxt.getText().toString());
                    }
                });

        RxView.clicks(mBinding.slaveSummary)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toSlaveList();
                    }
                });

        // Touching the right-hand drawable of the point text opens the point list
        mBinding.pointTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Acts on release only. Index 2 of getCompoundDrawables() is the right drawable,
                // so a touch whose x lies within that drawable's width of the right edge opens the
                // list; returning true consumes it, and other touches fall through to normal
                // handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (mBinding.pointTxt.getRight() - mBinding.pointTxt.getCompoundDrawables()[2].getBounds().width())) {
                        doOpenList();
                        return true;
                    }
                }
                return false;
            }
        });

        // The adapter must exist before start() below, because presenter callbacks such as setHome
        // and setLocation notify it.
        mAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, points);

        mListPopupWindow = new ListPopupWindow(mContext);
        mListPopupWindow.setAdapter(mAdapter);
        mListPopupWindow.setAnchorView(mBinding.pointTxt);
        mListPopupWindow.setModal(true);
        // Picking an entry copies it into the point text, which later clicks send to the
        // presenter.
        mListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBinding.pointTxt.setText(mAdapter.getItem(position));
                mListPopupWindow.dismiss();
            }
        });
        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard hidden when this screen's window appears.
        _mActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mPresenter.start();
    }

    private void doOpenList() {
        mListPopupWindow.show();
    }

    @Override
    public void setWeather(WeatherBean weather) {
        mBinding.setWeather(weather);
    }

    @Override
    public void setHome(HomeBean home) {
        mBinding.setHome(home);

        // Titles are appended to whatever points already holds, including a street added by an
        // earlier setLocation.
        for (PromoModel promo : home.getData().getPromoList()) {
            points.add(promo.getTitle());
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setShowClue(boolean isAll) {
        if (isAll) {
            mBinding.showClueSwitchButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_btn_all));
        } else {
            mBinding.showClueSwitchButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_btn_mine));
        }
    }

    @Override
    public void setLocation(TencentLocation location) {
        // Stops the spin that revolutionLocationImage started when the refresh began.
        mBinding.refreshLocation.clearAnimation();
        mBinding.setLocation(location);
        // The street is added only if no equal entry exists, so repeated fixes on one street leave
        // a single entry; e.g. points [A, B] with street B stays as it is, and street C gives [A,
        // B, C]. The point text is set either way.
        String point = location.getStreet();
        boolean has = false;
        for (String p : points) {
            if (p.equals(point)) {
                has = true;
                break;
            }
        }
        if (!has) {
            points.add(point);
            mAdapter.notifyDataSetChanged();
        }
        mBinding.pointTxt.setText(point);

    }

    @Override
    public void setMainNumber(int number) {
        // Old digit views are removed first, so a new count replaces the old one instead of being
        // appended; e.g. 105 gives three images for 1, 0 and 5.
        mBinding.clueNumberCount.removeAllViews();
        int[] nums = getNumberArray(number);
        for (int num : nums) {
            addNumberView(num);
        }
    }

    @Override
    public void gotoQrcode(String url, String promoTitle) {
        // The Intent carries extras for QRCodeFragment.getNewInstance: the QR url, a title, and
        // two caption lines, the upper one naming the promo.
        Intent intent = new Intent(mContext, QRCodeFragment.class);
        intent.putExtra("QR_CODE", url);
        intent.putExtra("TITLE", getString(R.string.reservation_qr_code));
        intent.putExtra("UP_COMMENT", getString(R.string.this_promo_point) + promoTitle);
        intent.putExtra("DOWN_COMMENT", "扫描二维码,完善信息资料");

        replaceFragment(QRCodeFragment.getNewInstance(intent), true);
    }

    @Override
    public void toAddClue(String promoID, String url, String promoTitle) {
        replaceFragment(AddClueFragment.getNewInstance(promoID, url, promoTitle), true);
    }

    @Override
    public void toSlaveList() {
        // Passes the same date string from getPastDateString(0) as both range bounds, with null as
        // the third argument.
        String todayStr = DateUtils.getPastDateString(0);
        replaceFragment(SlaveListFragment.getNewInstance(todayStr, todayStr, null), true);
    }

    @Override
    public void revolutionLocationImage() {
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.revolution);
        // A linear interpolator keeps the rotation at a constant speed instead of the default
        // easing.
        operatingAnim.setInterpolator(new LinearInterpolator());
        mBinding.refreshLocation.startAnimation(operatingAnim);
    }

    @Override
    public void setPresenter(@NonNull MainFragmentContract.Presenter presenter) {
        mPresenter = presenter;
    }


    private void addNumberView(int number) {
        ImageView imageView = new ImageView(mContext);

        // Any digit outside 0 to 9 falls to default and keeps this zero image.
        int drawable = R.drawable.img_home_zero_number;
        switch (number) {
            case 0:
                drawable = R.drawable.img_home_zero_number;
                break;
            case 1:
                drawable = R.drawable.img_home_one_number;
                break;
            case 2:
                drawable = R.drawable.img_home_two_number;
                break;
            case 3:
                drawable = R.drawable.img_home_three_number;
                break;
            case 4:
                drawable = R.drawable.img_home_four_number;
                break;
            case 5:
                drawable = R.drawable.img_home_five_number;
                break;
            case 6:
                drawable = R.drawable.img_home_six_number;
                break;
            case 7:
                drawable = R.drawable.img_home_seven_number;
                break;
            case 8:
                drawable = R.drawable.img_home_eight_number;
                break;
            case 9:
                drawable = R.drawable.img_home_nine_number;
                break;
            default:
                break;
        }

        imageView.setImageResource(drawable);
        // Adds 4 dp of horizontal padding on each side, converted through PXUtils.
        imageView.setPadding(PXUtils.dpToPx(4), 0, PXUtils.dpToPx(4), 0);
        mBinding.clueNumberCount.addView(imageView);
    }

    /**
     * Splits the decimal form into digits by subtracting '0' from each char; e.g. 105 becomes
     * "105" and then [1, 0, 5]. For a negative number, the leading '-' becomes -3, which
     * addNumberView draws as zero.
     */
    private int[] getNumberArray(int number) {
        String decimal = Integer.toString(number);
        int[] digits = new int[decimal.length()];
        for (int i = 0; i < decimal.length(); i++) {
            digits[i] = decimal.charAt(i) - '0';
        }
        return digits;
    }
}
