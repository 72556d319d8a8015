package com.lanritor.baixingguanjia.ui.activity.my;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;

/**
 * The user's bookings, opened at `position`: 接青快约 the listings booked (a row opens the
 * listing), 私人快约 the private stewards' (私人管家) services ordered (a row opens the goods item).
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

    @Override
    protected String url() {
        return ConnectUrl.PUBLIC_MY_APPOINTMENT_LIST;
    }
}
