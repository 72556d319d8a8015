/*
 * Displays one message passed in through intent extras, showing its title, time and body under a
 * fixed header, with a back arrow that closes the screen.
 */
package com.lanritor.baixingguanjia.ui.activity.detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;

import me.codeboy.android.aligntextview.CBAlignTextView;

public class MessageDetailActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.textview)
    CBAlignTextView textview;
    private String messagetitle;
    private String messagecontent;
    private String messageaddtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        // The three extras are read by key from the launching intent; a missing key yields null.
        Intent intent = getIntent();
        messagetitle = intent.getStringExtra("messagetitle");
        messagecontent = intent.getStringExtra("messagecontent");
        messageaddtime = intent.getStringExtra("messageaddtime");
        // Must follow ButterKnife.bind, since initView writes to the bound fields.
        initView();
    }

    private void initView() {
        // The header text is fixed; the message's own title goes into textTitle.
        title.setText("消息详情");
        textview.setText(messagecontent);
        textTitle.setText(messagetitle);
        textTime.setText(messageaddtime);
    }



    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }


}
