/*
 * Signs a user in by phone number alone. login() posts the trimmed number to ConnectUrl.LOGIN. A
 * reply with code "200" is parsed into a User, stored through MyApplication.setUser and the screen
 * closes. Any other reply shows the server's info text and stays open. The request queue lives
 * from onCreate to onDestroy.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.base.ReplyListener;
import com.lanritor.baixingguanjia.entity.User;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in, a stand-in for the app's sign-in service: the phone number signs in as the backend's
 * user with that number, who is then kept by MyApplication.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Read by login() when the button is tapped, not before.
     */
    private EditText phone;

    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Made before the login button gets its listener, since login() adds to this queue.
        queue = NoHttp.newRequestQueue();
        ((TextView) findViewById(R.id.title)).setText(R.string.login);
        phone = (EditText) findViewById(R.id.phone);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Trimming turns a field of only spaces into "", so the check below stops it and no
        // request is sent.
        String number = phone.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            showToast(R.string.login_phone_empty);
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.LOGIN, RequestMethod.POST);
        request.add("phone", number);
        // The reply arrives in answer(); 0 is the request's what id, and this activity sends no
        // other request.
        queue.add(0, request, new ReplyListener(this) {
            @Override
            protected void answer(JSONObject object) throws JSONException {
                // The code is compared as a string: "200" signs in, while e.g. "400" keeps the
                // screen open and shows the server's info.
                if (object.getString("code").equals("200")) {
                    // Gson maps the fields of the reply's data object onto User.
                    User user = new Gson().fromJson(object.getJSONObject("data").toString(), User.class);
                    MyApplication.setUser(user);
                    showToast(R.string.login_done);
                    // Returning to MainActivity runs its onResume, which then shows the new user's
                    // nickname and phone.
                    finish();
                } else {
                    showToast(object.getString("info"));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue keeps requests from running on after the screen is gone.
        queue.stop();
        super.onDestroy();
    }
}
