package com.lanritor.baixingguanjia.ui.activity.my;

import com.lanritor.baixingguanjia.R;

/**
 * The user's bookings (tabs 接青快约, 私人快约), opened at `position`.
 */
public class MyAppointmentActivity extends TabTitleActivity {

    @Override
    protected int titleRes() {
        return R.string.my_appointment;
    }

    @Override
    protected int tabsRes() {
        return R.array.my_appointment_tabs;
    }
}
