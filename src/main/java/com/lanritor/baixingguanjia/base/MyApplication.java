package com.lanritor.baixingguanjia.base;

import android.app.Application;

import com.lanritor.baixingguanjia.entity.User;
import com.lanritor.baixingguanjia.utils.SPUtils;

/**
 * The application. Holds the signed-in user, kept with SPUtils so that it survives a restart.
 */
public class MyApplication extends Application {

    private static final String KEY_USER = "user";
    private static MyApplication instance;
    private static User user;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        user = (User) SPUtils.get(this, KEY_USER, User.class);
    }

    /** The signed-in user, or null when nobody is signed in. */
    public static User getUser_2() {
        return user;
    }

    /** The device's last location fix; there is no location service here, so there is none. */
    public static Object getLocation() {
        return null;
    }

    /** Signs the user in (null signs out) and keeps it. */
    public static void setUser(User newUser) {
        user = newUser;
        if (newUser == null) {
            SPUtils.remove(instance, KEY_USER);
        } else {
            SPUtils.put(instance, KEY_USER, newUser);
        }
    }
}
