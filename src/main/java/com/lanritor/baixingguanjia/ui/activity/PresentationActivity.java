package com.lanritor.baixingguanjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;

/**
 * Writing a description: the text handed in as "presentation" is shown for editing, and "完成"
 * hands it back under the same key.
 */
public class PresentationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        ((TextView) findViewById(R.id.title)).setText(R.string.presentation);
        final EditText editor = (EditText) findViewById(R.id.editor);
        editor.setHint(R.string.presentation_hint);
        editor.setText(getIntent().getStringExtra("presentation"));
        TextView done = (TextView) findViewById(R.id.right_text);
        done.setText(R.string.done);
        done.setVisibility(View.VISIBLE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("presentation", editor.getText().toString().trim()));
                finish();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
