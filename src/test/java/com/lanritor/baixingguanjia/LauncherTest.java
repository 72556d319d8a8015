/*
 * Starts the app without AppTest and checks that MainActivity's home shows the app name and the
 * signed-out label.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertTrue;

import com.lanritor.baixingguanjia.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherStartsAndShowsHome() {
        AppHost host = new AppHost();
        host.current(MainActivity.class);
        // Passes the shown texts as the failure message.
        assertTrue(host.texts().toString(), host.texts().contains("百姓管家"));
        assertTrue(host.texts().toString(), host.texts().contains("未登录"));
    }
}
