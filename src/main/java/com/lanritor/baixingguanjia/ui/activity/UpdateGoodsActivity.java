/*
 * Edit-goods screen whose one working behavior is a collapsible category section. onCreate sets
 * the layout, binds the four views and sets the title. Each tap on llClassList toggles llClass
 * between visible and gone, and the show flag records the current state.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;

/**
 * 编辑商品
 */
public class UpdateGoodsActivity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ll_class_list)
    LinearLayout llClassList;
    @Bind(R.id.ll_class)
    LinearLayout llClass;

    /**
     * Tracks whether llClass is shown, and it is not saved across recreation. Starting at false
     * assumes the layout begins with llClass hidden. Otherwise the first tap would hide a section
     * that was already shown.
     */
    boolean show = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_goods);
        ButterKnife.bind(this);
        title.setText("编辑商品");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        llClassList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag, not the view's actual visibility, decides each toggle, so it must
                // change together with every setVisibility call.
                if(!show){
                    llClass.setVisibility(View.VISIBLE);
                    show = true;
                }else {
                    llClass.setVisibility(View.GONE);
                    show = false;
                }
            }
        });

    }
}
