/*
 * Adds two number-only EditTexts that share the row equally, then an OK button. On click the
 * button hands both trimmed texts to the listener, so an empty field arrives as an empty string.
 * field both creates and adds each input, so the order of the calls fixes their order in the row.
 */
package com.lanritor.baixingguanjia.customView;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanritor.baixingguanjia.R;

/**
 * A filter tab's range: two whole numbers (either may stay empty) handed on by "确定".
 */
public class PopViewMoreEdit extends LinearLayout {

    public interface OnSelectListener {
        void getValue(String min, String max);
    }

    private OnSelectListener listener;

    public PopViewMoreEdit(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
        // min is made first and max second, so they appear left to right ahead of the button.
        final EditText min = field(context, R.id.range_min, R.string.range_min);
        final EditText max = field(context, R.id.range_max, R.string.range_max);
        Button ok = new Button(context);
        ok.setId(R.id.range_ok);
        ok.setText(R.string.range_ok);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // trim drops spaces around the text, e.g. " 50 " becomes "50", and nothing is
                    // parsed here.
                    listener.getValue(min.getText().toString().trim(), max.getText().toString().trim());
                }
            }
        });
        // The button is added without weighted params, so it keeps its natural width after the two
        // weighted fields.
        addView(ok);
    }

    private EditText field(Context context, int id, int hint) {
        EditText field = new EditText(context);
        field.setId(id);
        field.setHint(hint);
        // TYPE_CLASS_NUMBER without flags offers digits only, with no sign and no decimal point.
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return field;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
