package com.lanritor.baixingguanjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writing a body as rich text: the HTML handed in as "mEditortext" is shown for editing, and
 * "完成" hands the text back as HTML in "wenzhangxiangqing".
 */
public class RichTextActivity extends BaseActivity {

    private EditText editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        ((TextView) findViewById(R.id.title)).setText(R.string.rich_text);
        editor = (EditText) findViewById(R.id.editor);
        editor.setHint(R.string.rich_text_hint);
        String html = getIntent().getStringExtra("mEditortext");
        if (html != null) {
            editor.setText(Html.fromHtml(html));
        }
        TextView done = (TextView) findViewById(R.id.right_text);
        done.setText(R.string.done);
        done.setVisibility(View.VISIBLE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("wenzhangxiangqing", html(editor.getText())));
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

    /** The text as HTML, with the characters Html.toHtml writes as numeric entities (all non-ASCII ones) written plainly. */
    private static String html(Spanned text) {
        Matcher entity = Pattern.compile("&#(\\d+);").matcher(Html.toHtml(text));
        StringBuffer out = new StringBuffer();
        while (entity.find()) {
            int c = Integer.parseInt(entity.group(1));
            entity.appendReplacement(out, c > 127 ? Matcher.quoteReplacement(new String(Character.toChars(c))) : "$0");
        }
        return entity.appendTail(out).toString();
    }
}
