// Stands in for SimpleSlider's layout (net.cpacm.library.SimpleSliderLayout): a ViewPager of
// slides that can wrap around past the last slide and turn its pages by itself.
package net.cpacm.library;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import net.cpacm.library.slider.BaseSliderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleSliderLayout extends FrameLayout {

    private static final long CYCLE_INTERVAL = 4000;
    /** How many times the slides repeat along a cycling pager. */
    private static final int CYCLE_ROUNDS = 1000;
    /**
     * Each slide has one view, so a cycling pager needs three slides to give the current page and
     * both neighbours a view of their own.
     */
    private static final int MIN_CYCLING_SLIDES = 3;

    private final ViewPager mViewPager;
    private final SliderAdapter mAdapter = new SliderAdapter();
    private final List<BaseSliderView> mSliders = new ArrayList<>();

    private boolean mCycling;
    private boolean mAutoCycling;
    private boolean mTouching;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= mAdapter.getCount()) {
                mViewPager.setCurrentItem(firstItem(), false);
            } else {
                mViewPager.setCurrentItem(next, true);
            }
            postDelayed(this, CYCLE_INTERVAL);
        }
    };

    public SimpleSliderLayout(Context context) {
        this(context, null);
    }

    public SimpleSliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleSliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(mAdapter);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setCycling(boolean cycling) {
        mCycling = cycling;
        refreshPages();
    }

    public void setAutoCycling(boolean autoCycling) {
        mAutoCycling = autoCycling;
        updateAutoCycling();
    }

    public void addSlider(BaseSliderView slider) {
        mSliders.add(slider);
        refreshPages();
    }

    private boolean isWrapping() {
        return mCycling && mSliders.size() >= MIN_CYCLING_SLIDES;
    }

    /**
     * A wrapping pager starts in the middle of its rounds so it can be swiped either way.
     */
    private int firstItem() {
        return isWrapping() ? mSliders.size() * (CYCLE_ROUNDS / 2) : 0;
    }

    /**
     * Rebuilds the pages after the slides or the wrapping changed, staying on the same slide.
     */
    private void refreshPages() {
        int oldCount = mAdapter.count;
        int slide = oldCount == 0 ? 0 : mViewPager.getCurrentItem() % mAdapter.slideCount;
        mAdapter.slideCount = mSliders.size();
        mAdapter.count = isWrapping() ? mSliders.size() * CYCLE_ROUNDS : mSliders.size();
        mAdapter.notifyDataSetChanged();
        if (mAdapter.count > 0) {
            mViewPager.setCurrentItem(firstItem() + slide, false);
        }
        updateAutoCycling();
    }

    private void updateAutoCycling() {
        removeCallbacks(mNextPage);
        if (mAutoCycling && !mTouching && mSliders.size() > 1 && getWindowToken() != null) {
            postDelayed(mNextPage, CYCLE_INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                updateAutoCycling();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                updateAutoCycling();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAutoCycling();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    private class SliderAdapter extends PagerAdapter {
        int count;
        int slideCount;
        /** The page each slide view is currently shown on. */
        private final Map<View, Integer> mShownAt = new HashMap<>();

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mSliders.get(position % slideCount).getView();
            ViewParent parent = view.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
            container.addView(view);
            mShownAt.put(view, position);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            Integer shownAt = mShownAt.get(view);
            if (shownAt != null && shownAt == position) {
                container.removeView(view);
                mShownAt.remove(view);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
