package com.lanritor.baixingguanjia.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.lanritor.baixingguanjia.R;

import java.util.Calendar;

/**
 * Picks a time between begin and end (milliseconds, or "yyyy-MM-dd HH:mm" texts) in a dialog:
 * a date, and with setCanShowPreciseTime(true) the hour and minute too; without the year
 * (setCanShowYear(false)) only the hour and minute. "确定" hands the time to the Callback.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Dialog dialog;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final long begin;
    private final long end;
    private boolean canShowPreciseTime;
    private boolean canShowYear = true;
    private final Calendar shown = Calendar.getInstance();

    public CustomDatePicker(Context context, final Callback callback, long begin, long end) {
        this.begin = begin;
        this.end = end;
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_date_picker);
        datePicker = (DatePicker) dialog.findViewById(R.id.picker_date);
        timePicker = (TimePicker) dialog.findViewById(R.id.picker_time);
        timePicker.setIs24HourView(true);
        datePicker.setMinDate(begin);
        datePicker.setMaxDate(end);
        dialog.findViewById(R.id.picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.picker_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.onTimeSelected(picked());
            }
        });
    }

    public CustomDatePicker(Context context, Callback callback, String begin, String end) {
        this(context, callback, DateFormatUtils.str2Long(begin, true), DateFormatUtils.str2Long(end, true));
    }

    /** Opens the dialog showing the time (kept within the range). */
    public void show(long time) {
        shown.setTimeInMillis(Math.max(begin, Math.min(end, time)));
        datePicker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(shown.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(shown.get(Calendar.MINUTE));
        datePicker.setVisibility(canShowYear ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(canShowPreciseTime || !canShowYear ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    private long picked() {
        Calendar c = (Calendar) shown.clone();
        if (canShowYear) {
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        boolean withTime = canShowPreciseTime || !canShowYear;
        c.set(Calendar.HOUR_OF_DAY, withTime ? timePicker.getCurrentHour() : 0);
        c.set(Calendar.MINUTE, withTime ? timePicker.getCurrentMinute() : 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return Math.max(begin, Math.min(end, c.getTimeInMillis()));
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    public void setCanShowYear(boolean canShowYear) {
        this.canShowYear = canShowYear;
    }

    /** The platform pickers scroll as they do; kept for the callers. */
    public void setScrollLoop(boolean loop) {
    }

    /** The platform pickers animate as they do; kept for the callers. */
    public void setCanShowAnim(boolean anim) {
    }
}
