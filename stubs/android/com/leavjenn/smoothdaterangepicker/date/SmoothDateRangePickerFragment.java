// Stands in for SmoothDateRangePicker's dialog (com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment)
// as a support DialogFragment: a start and an end DatePicker with OK and cancel. OK hands the range
// to the listener, months zero-based as in Calendar.
package com.leavjenn.smoothdaterangepicker.date;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;

/**
 * The dialog here is two platform DatePickers in spinner mode under plain text headers, unlike the
 * library, whose dialog draws its own calendar and year views.
 */
public class SmoothDateRangePickerFragment extends DialogFragment {

    public interface OnDateRangeSetListener {
        void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart,
                            int dayStart, int yearEnd, int monthEnd, int dayEnd);
    }

    /** The library offers no dates before this year. */
    private static final int MIN_YEAR = 1900;

    private OnDateRangeSetListener mCallBack;
    private Integer mAccentColor;
    private Calendar mMinDate;
    private Calendar mMaxDate;

    public static SmoothDateRangePickerFragment newInstance(OnDateRangeSetListener callBack) {
        SmoothDateRangePickerFragment fragment = new SmoothDateRangePickerFragment();
        fragment.mCallBack = callBack;
        return fragment;
    }

    public void setAccentColor(int color) {
        mAccentColor = color;
    }

    public void setMinDate(Calendar calendar) {
        mMinDate = calendar;
    }

    public void setMaxDate(Calendar calendar) {
        mMaxDate = calendar;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Calendar today = Calendar.getInstance();

        final DatePicker startPicker = newDatePicker(context);
        final DatePicker endPicker = newDatePicker(context);
        startPicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The range cannot end before it starts.
                        Calendar start = Calendar.getInstance();
                        start.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                        endPicker.setMinDate(start.getTimeInMillis());
                    }
                });
        endPicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), null);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(newHeader(context, "开始日期"));
        content.addView(startPicker);
        content.addView(newHeader(context, "结束日期"));
        content.addView(endPicker);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(scrollView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (mCallBack != null) {
                            mCallBack.onDateRangeSet(SmoothDateRangePickerFragment.this,
                                    startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth(),
                                    endPicker.getYear(), endPicker.getMonth(), endPicker.getDayOfMonth());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        if (mAccentColor != null) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mAccentColor);
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mAccentColor);
                }
            });
        }
        return dialog;
    }

    private DatePicker newDatePicker(Context context) {
        DatePicker picker;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Two calendars would not fit in one dialog, so both pickers use spinners.
            picker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        } else {
            picker = new DatePicker(context);
        }
        picker.setCalendarViewShown(false);

        Calendar min = Calendar.getInstance();
        min.set(MIN_YEAR, Calendar.JANUARY, 1, 0, 0, 0);
        if (mMinDate != null && mMinDate.after(min)) {
            min = mMinDate;
        }
        picker.setMinDate(min.getTimeInMillis());
        if (mMaxDate != null) {
            picker.setMaxDate(mMaxDate.getTimeInMillis());
        }
        return picker;
    }

    private TextView newHeader(Context context, String text) {
        TextView header = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        header.setPadding(padding, padding, padding, 0);
        header.setText(text);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (mAccentColor != null) {
            header.setTextColor(mAccentColor);
        }
        return header;
    }
}
