package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;

import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.ui.activity.LoginActivity;
import com.lanritor.baixingguanjia.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the job tests: a fresh backend stand-in, and the app started from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected server.Backend backend;
    protected AppHost app;

    @Before
    public void startApp() {
        backend = Backend.fresh();
        app = new AppHost();
    }

    /** Lets replies still in flight land before the next test starts. */
    @After
    public void settle() {
        Screen.settle();
    }

    /**
     * Taps the home's text (a grid cell, an article tab, a hot item's "已售") once the home shows
     * that very text: a banner holding it, or the start's entry below the home, doesn't count.
     */
    protected void home(String text) {
        app.current(MainActivity.class);
        Screen.waitFor(() -> {
            app.sync();
            return Rows.find(app.find(R.id.main_home), text) != null;
        }, () -> "for " + text + " on the home " + Screen.texts(app.find(R.id.main_home)));
        app.click(text);
    }

    /** Signs in from the start screen with the phone number, as a person would (also as another user). */
    protected void signIn(String phone) {
        app.current(MainActivity.class);
        app.click(R.id.entry_login);
        app.current(LoginActivity.class);
        app.type(R.id.phone, phone);
        app.click(R.id.login);
        // Another user may be signed in already: wait for this one.
        Screen.waitFor(() -> MyApplication.getUser_2() != null && phone.equals(MyApplication.getUser_2().getPhone()));
        app.sync();
        assertEquals(phone, MyApplication.getUser_2().getPhone());
        app.current(MainActivity.class);
    }
}
