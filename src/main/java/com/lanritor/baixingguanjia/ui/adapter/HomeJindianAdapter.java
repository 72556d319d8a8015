/*
 * Feeds a RecyclerView from a list of category beans that setList replaces as a whole.
 * onBindViewHolder colours the cell whose position equals selected with colorAccent and every
 * other cell black, and loads each icon from the image prefix plus the bean's path. A click stores
 * that position in selected and redraws every cell, so the old mark turns black. It then passes
 * the category's id and name to the listener, if one is set.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.HomeJindianCategoryBean;
import com.lanritor.baixingguanjia.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The category grid of a group of shops: icon and name per cell. A tap marks the cell and
 * reports its id and name. For group "22", whose first category is shown at once, the first
 * cell starts marked.
 */
public class HomeJindianAdapter extends RecyclerView.Adapter<HomeJindianAdapter.VH> {

    private final Context context;
    private List<HomeJindianCategoryBean.DataBean> list = new ArrayList<>();
    private HomeJindianTitleListener listener;
    /**
     * The position of the marked cell. At -1 no position can match, so no cell is marked.
     */
    private int selected = -1;

    public HomeJindianAdapter(Context context) {
        this.context = context;
    }

    public void setHomeJindianTitleListener(HomeJindianTitleListener listener) {
        this.listener = listener;
    }

    public void setList(List<HomeJindianCategoryBean.DataBean> list, String promType) {
        this.list = list;
        // The mark is reset with every new list. promType "22" marks position 0; any other value
        // marks none, including null, since equals is called on the literal.
        selected = "22".equals(promType) ? 0 : -1;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_home_jindian_category, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        final HomeJindianCategoryBean.DataBean item = list.get(position);
        holder.name.setText(item.getName());
        // The colour is set on every bind because holders are reused. A holder that showed the
        // marked cell turns black again when bound to another position.
        holder.name.setTextColor(context.getResources().getColor(position == selected ? R.color.colorAccent : R.color.black));
        ImageUtils.setDefaultImage(holder.icon, ConnectUrl.REQUESTURL_IMAGE + item.getImage(), R.drawable.default_pic_show);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this cell was bound. A full
                // notifyDataSetChanged is what clears the old mark: moving the mark from 2 to 5
                // rebinds both cells.
                selected = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.itemclick(item.getId(), item.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to setList gives zero cells here instead of a NullPointerException.
        return list == null ? 0 : list.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        VH(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.category_icon);
            name = (TextView) itemView.findViewById(R.id.category_name);
        }
    }

    public interface HomeJindianTitleListener {
        void itemclick(String dianId, String name);
    }
}
