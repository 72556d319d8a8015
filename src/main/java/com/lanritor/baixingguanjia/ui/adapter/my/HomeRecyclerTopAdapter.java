/*
 * Feeds category tabs into a PageGridView. Each cell inflates item_home_top at one sixth of the
 * screen width and shows the category name. The cell at currentPos gets white text and one of six
 * colored backgrounds chosen by currentPos % 6, and every other cell gets black text with no
 * background. setCurrentPos moves the highlight and rebinds all cells. setHomeClassificationBens
 * must supply a list before the grid asks for its count or data, since getItemCount and getData
 * use it without a null check.
 */
package com.lanritor.baixingguanjia.ui.adapter.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.HomeBean;
import com.lanritor.baixingguanjia.listener.MyOnClikLister;
import com.lanritor.bxgj.lib.pagegridview.PageGridView;

import java.util.List;

public class HomeRecyclerTopAdapter extends PageGridView.PagingAdapter<HomeRecyclerTopAdapter.ViewHolder> implements PageGridView.OnItemClickListener {
    private Context context;
    private List<HomeBean.ArticlecatBean> homeClassificationBens;
    private MyOnClikLister myOnClikLister;
    /**
     * Index of the highlighted cell. It starts at 0, so the first cell is highlighted until
     * setCurrentPos is called.
     */
    private int currentPos = 0;

    /**
     * Cell width in pixels is the screen width divided by 6 with integer division: both 1080 px
     * and 1081 px give 180.
     */
    int width;

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        // Rebinding every cell lets the previously highlighted cell lose its background while the
        // new one gains it.
        notifyDataSetChanged();
    }

    public void setMyOnClikLister(MyOnClikLister myOnClikLister) {
        this.myOnClikLister = myOnClikLister;
    }

    /**
     * The list is stored without notifying, so cells already drawn keep their old text until the
     * adapter is refreshed.
     */
    public void setHomeClassificationBens(List<HomeBean.ArticlecatBean> homeClassificationBens) {
        this.homeClassificationBens = homeClassificationBens;
    }

    public HomeRecyclerTopAdapter(Context context) {
        this.context = context;
        width = context.getResources().getDisplayMetrics().widthPixels / 6;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_top, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Replacing the layout-file width with the computed one makes six cells fit across the
        // screen. Inflating with a parent gives the root view the layout params changed here.
        params.width = width;
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HomeBean.ArticlecatBean homeClassificationBen = homeClassificationBens.get(position);
        holder.homefragmentTvHome.setText(homeClassificationBen.getCat_name());
        // Only the cell whose position equals currentPos is colored, and the remainder picks the
        // color. For example, currentPos 7 gives 7 % 6 = 1, the zong background, while positions 0
        // and 6 both get green.
        if (currentPos % 6 == 0 && currentPos == position) {
            holder.homefragmentTvHome.setTextColor(context.getResources().getColor(R.color.white));
            holder.homefragmentTvHome.setBackgroundResource(R.drawable.homefragment_textbj_green);
        } else if (currentPos % 6 == 1 && currentPos == position) {
            holder.homefragmentTvHome.setTextColor(context.getResources().getColor(R.color.white));
            holder.homefragmentTvHome.setBackgroundResource(R.drawable.homefragment_textbj_zong);
        } else if (currentPos % 6 == 2 && currentPos == position) {
            holder.homefragmentTvHome.setTextColor(context.getResources().getColor(R.color.white));
            holder.homefragmentTvHome.setBackgroundResource(R.drawable.homefragment_textbj_shenlan);
        } else if (currentPos % 6 == 3 && currentPos == position) {
            holder.homefragmentTvHome.setTextColor(context.getResources().getColor(R.color.white));
            holder.homefragmentTvHome.setBackgroundResource(R.drawable.homefragment_textbj_huang);
        } else if (currentPos % 6 == 4 && currentPos == position) {
            holder.homefragmentTvHome.setTextColor(context.getResources().getColor(R.color.white));
            holder.homefragmentTvHome.setBackgroundResource(R.drawable.homefragment_textbj_zhonglan);
        } else if (currentPos % 6 == 5 && currentPos == position) {
            holder.homefragmentTvHome.setTextColor(context.getResources().getColor(R.color.white));
            holder.homefragmentTvHome.setBackgroundResource(R.drawable.homefragment_textbj_qianlan);
        } else {
            holder.homefragmentTvHome.setTextColor(context.getResources().getColor(R.color.black));
            holder.homefragmentTvHome.setBackground(null);
        }


    }

    @Override
    public int getItemCount() {
        return homeClassificationBens.size();
    }

    @Override
    public void onItemClick(PageGridView parent, int position) {

    }

    @Override
    public List getData() {
        return homeClassificationBens;
    }

    @Override
    public Object getEmpty() {
        return null;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.homefragment_tv_home)
        TextView homefragmentTvHome;
        @Bind(R.id.homefragment_ll_home)
        LinearLayout homefragmentLlHome;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
