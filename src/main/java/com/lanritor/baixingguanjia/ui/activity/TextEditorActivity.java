package com.lanritor.baixingguanjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;

/**
 * A screen with one text to write: it shows what the caller handed in, and "完成" in the title
 * bar hands the text back (RESULT_OK) under the subclass's key.
 */
public abstract class TextEditorActivity extends BaseActivity {

    protected EditText editor;

    /** The title and the hint of the text. */
    protected abstract int titleText();

    protected abstract int hintText();

    /** What the caller handed in, as shown for editing. */
    protected abstract CharSequence given();

    /** The extra the text goes back under, and the text as it goes back. */
    protected abstract String key();

    protected abstract String written();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        ((TextView) findViewById(R.id.title)).setText(titleText());
        editor = (EditText) findViewById(R.id.editor);
        editor.setHint(hintText());
        editor.setText(given());
        TextView done = (TextView) findViewById(R.id.right_text);
        done.setText(R.string.done);
        done.setVisibility(View.VISIBLE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra(key(), written()));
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
