/*
 * Tests signing in: a known number is shown on the home and kept in preferences, an empty or
 * unknown number leaves no user, and a guest opening follows is sent to sign in.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.ui.activity.FollowActivity;
import com.lanritor.baixingguanjia.ui.activity.LoginActivity;
import com.lanritor.baixingguanjia.utils.SPUtils;
import com.lanritor.baixingguanjia.entity.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AppTest {

    @Test
    public void knownNumberSignsInAndIsKept() {
        signIn("13800000001");
        assertTrue(app.texts().toString(), app.texts().contains("张伟（13800000001）"));
        // The user is kept under key user, with id 1 and a pay password set.
        User kept = (User) SPUtils.get(RuntimeEnvironment.getApplication(), "user", User.class);
        assertEquals("1", kept.getUserid());
        assertTrue(kept.isIs_set_pay_password());
    }

    @Test
    public void unknownOrEmptyNumberIsRefused() {
        app.click(R.id.entry_login);
        app.click(R.id.login);
        assertEquals("请输入手机号", app.lastToast());
        app.type(R.id.phone, "13999999999");
        app.click(R.id.login);
        // Waits for the login reply's toast to replace the empty-number one. The app then stays on
        // LoginActivity and no user is kept in MyApplication.
        Screen.waitFor(() -> !"请输入手机号".equals(app.lastToast()));
        app.current(LoginActivity.class);
        assertNull(MyApplication.getUser_2());
    }

    @Test
    public void guestIsSentToSignIn() {
        app.click(R.id.entry_follow);
        assertEquals("请先登录", app.lastToast());
        app.current(LoginActivity.class);
    }
}
