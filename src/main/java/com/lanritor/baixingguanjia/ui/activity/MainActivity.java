package com.lanritor.baixingguanjia.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.User;

/**
 * The launcher: the app's home, with an entry for each screen that nothing else in the app
 * starts.
 */
public class MainActivity extends BaseActivity {

    private TextView userText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        userText = (TextView) findViewById(R.id.main_user);
    }

    @Override
    protected void onResume() {
        super.onResume();
        User user = MyApplication.getUser_2();
        userText.setText(user == null ? getString(R.string.main_guest)
                : getString(R.string.main_user, user.getNickname(), user.getPhone()));
    }
}
