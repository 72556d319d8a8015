package com.lanritor.baixingguanjia.ui.activity;

import com.lanritor.baixingguanjia.R;

/**
 * Writing a description: the text handed in as "presentation" is shown for editing, and "完成"
 * hands it back under the same key.
 */
public class PresentationActivity extends TextEditorActivity {

    @Override
    protected int titleText() {
        return R.string.presentation;
    }

    @Override
    protected int hintText() {
        return R.string.presentation_hint;
    }

    @Override
    protected CharSequence given() {
        return getIntent().getStringExtra("presentation");
    }

    @Override
    protected String key() {
        return "presentation";
    }

    @Override
    protected String written() {
        return editor.getText().toString().trim();
    }
}
