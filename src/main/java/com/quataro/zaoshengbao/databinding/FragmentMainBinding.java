/*
 * Data-binding class for the fragment_main layout: it fills five text views from three variables,
 * a WeatherBean, a HomeBean and a Tencent map TencentLocation, and exposes seven further views as
 * fields for the fragment's own code. Setters mark one dirty bit each and request a rebind.
 * executeBindings snapshots and clears the bits, reads the needed values with null checks, then
 * writes only the views tied to the changed bits. Bean contents are read only during a pass, so
 * editing a bean in place refreshes nothing until a setter or invalidateAll runs.
 */
package com.quataro.zaoshengbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.HomeBean;
import com.quataro.zaoshengbao.bean.WeatherBean;

public class FragmentMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding-array slots 6 to 12 so mapBindings finds these unbound views by id;
     * slots 0 to 5 come from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show_clue_switch_button, 6);
        sViewsWithIds.put(R.id.clue_number_count, 7);
        sViewsWithIds.put(R.id.refresh_location, 8);
        sViewsWithIds.put(R.id.point_txt, 9);
        sViewsWithIds.put(R.id.slave_summary, 10);
        sViewsWithIds.put(R.id.add_clue_btn, 11);
        sViewsWithIds.put(R.id.reservation_qr_code_layout, 12);
    }
    // views
    public final android.widget.Button addClueBtn;
    public final android.widget.LinearLayout clueNumberCount;
    public final android.widget.EditText pointTxt;
    public final android.widget.ImageView refreshLocation;
    public final android.widget.LinearLayout reservationQrCodeLayout;
    public final android.widget.FrameLayout root;
    public final android.widget.ImageButton showClueSwitchButton;
    public final android.widget.LinearLayout slaveSummary;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    // variables
    private HomeBean mHome;
    private com.tencent.map.geolocation.TencentLocation mLocation;
    private WeatherBean mWeather;

    /**
     * Bits: 0x1 weather, 0x2 home, 0x4 location, 0x8 refresh all; all bits are set until the
     * constructor's invalidateAll leaves just 0x8.
     */
    private long mDirtyFlags = -1;

    public FragmentMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots, one for each index used below, 0 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);

        // Views found by id keep their tags; only the five bound text views and the root have
        // theirs cleared.
        this.addClueBtn = (android.widget.Button) bindings[11];
        this.clueNumberCount = (android.widget.LinearLayout) bindings[7];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.pointTxt = (android.widget.EditText) bindings[9];
        this.refreshLocation = (android.widget.ImageView) bindings[8];
        this.reservationQrCodeLayout = (android.widget.LinearLayout) bindings[12];
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.showClueSwitchButton = (android.widget.ImageButton) bindings[6];
        this.slaveSummary = (android.widget.LinearLayout) bindings[10];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so the caller knows this binding has no such variable; a
        // matching id with an object of the wrong type fails the cast.
        if (30 == variableId) {
            setWeather((WeatherBean) variable);
        }
        else if (9 == variableId) {
            setHome((HomeBean) variable);
        }
        else if (12 == variableId) {
            setLocation((com.tencent.map.geolocation.TencentLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeather(WeatherBean Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public WeatherBean getWeather() {
        return mWeather;
    }
    public void setHome(HomeBean Home) {
        this.mHome = Home;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public HomeBean getHome() {
        return mHome;
    }
    public void setLocation(com.tencent.map.geolocation.TencentLocation Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public com.tencent.map.geolocation.TencentLocation getLocation() {
        return mLocation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, since the constructor passes zero observed fields, so this
        // always declines.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as null and stays null when any link in its chain is missing,
        // so a null weather, data or location sends null text to the view rather than throwing.
        java.lang.String weatherDataWeather = null;
        com.quataro.zaoshengbao.bean.WeatherBean.DataEntity weatherData = null;
        java.lang.String locationDistrict = null;
        java.lang.String locationStreet = null;
        java.lang.String weatherDataTemp = null;
        WeatherBean weather = mWeather;
        java.lang.String homeDataTeacherNum = null;
        com.quataro.zaoshengbao.bean.HomeBean.DataEntity homeData = null;
        HomeBean home = mHome;
        com.tencent.map.geolocation.TencentLocation location = mLocation;

        // 0x9 is weather's bit plus the refresh bit; weather.data is not read at all when neither
        // is set.
        if ((dirtyFlags & 0x9L) != 0) {

                // read weather.data
                if (weather != null) {
                    weatherData = weather.getData();
                }
            if (weatherData != null) {
                // read weather.data.weather
                weatherDataWeather = weatherData.getWeather();
                // read weather.data.temp
                weatherDataTemp = weatherData.getTemp();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read home.data
                if (home != null) {
                    homeData = home.getData();
                }
            if (homeData != null) {
                // read home.data.teacherNum
                homeDataTeacherNum = homeData.getTeacherNum();
            }
        }
        // All reads finish before any view is touched, so the setText calls below use one
        // consistent snapshot of the three variables.
        if ((dirtyFlags & 0xcL) != 0) {

                if (location != null) {
                    // read location.district
                    locationDistrict = location.getDistrict();
                    // read location.street
                    locationStreet = location.getStreet();
                }
        }
        // Example: calling setLocation and setWeather before a pass leaves the flags at 0x5; 0x5 &
        // 0xc and 0x5 & 0x9 are non-zero, so mboundView1 to mboundView4 update, while 0x5 & 0xa is
        // zero and mboundView5 keeps its old text.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, locationDistrict);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, locationStreet);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, weatherDataTemp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, weatherDataWeather);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, homeDataTeacherNum);
        }
    }
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, optionally into root, and create this binding
        // from the result.
        return DataBindingUtil.<FragmentMainBinding>inflate(inflater, com.quataro.zaoshengbao.R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }
    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result is detached and the caller must add it to a
        // container.
        return bind(inflater.inflate(com.quataro.zaoshengbao.R.layout.fragment_main, null, false), bindingComponent);
    }
    public static FragmentMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of fragment_main passes; any other view throws, and so does a second bind
        // of the same view, because the constructor clears the root's tag.
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainBinding(bindingComponent, view);
    }
}
