package com.lanritor.baixingguanjia.ui.activity;

import android.text.Html;

import com.lanritor.baixingguanjia.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writing a body as rich text: the HTML handed in as "mEditortext" is shown for editing, and
 * "完成" hands the text back as HTML in "wenzhangxiangqing".
 */
public class RichTextActivity extends TextEditorActivity {

    @Override
    protected int titleText() {
        return R.string.rich_text;
    }

    @Override
    protected int hintText() {
        return R.string.rich_text_hint;
    }

    @Override
    protected CharSequence given() {
        String html = getIntent().getStringExtra("mEditortext");
        return html == null ? "" : Html.fromHtml(html);
    }

    @Override
    protected String key() {
        return "wenzhangxiangqing";
    }

    /** The text as HTML, with the characters Html.toHtml writes as numeric entities (all non-ASCII ones) written plainly. */
    @Override
    protected String written() {
        Matcher entity = Pattern.compile("&#(\\d+);").matcher(Html.toHtml(editor.getText()));
        StringBuffer out = new StringBuffer();
        while (entity.find()) {
            int c = Integer.parseInt(entity.group(1));
            entity.appendReplacement(out, c > 127 ? Matcher.quoteReplacement(new String(Character.toChars(c))) : "$0");
        }
        return entity.appendTail(out).toString();
    }
}
