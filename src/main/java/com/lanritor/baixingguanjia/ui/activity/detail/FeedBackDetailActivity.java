package com.lanritor.baixingguanjia.ui.activity.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;

/**
 * 反馈详情
 */

public class FeedBackDetailActivity extends BaseActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.header_layout)
    RelativeLayout headerLayout;
    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.content_text)
    TextView contentText;
    /**
     * initView copies this into contentText once, during onCreate. A value set after that never
     * reaches the screen.
     */
    String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_detail);
        // Binding must come before initView, because the bound fields stay null until then.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("我的反馈");
        contentText.setText(content);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The key "content" must match the extra the caller puts in the bundle. If it is absent,
        // content becomes null, not ""; with no extras at all (both callers) it stays "".
        if (extras != null) content = extras.getString("content");
        super.getBundleExtras(extras);
    }
}
