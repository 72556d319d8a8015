/*
 * Feeds a RecyclerView of goods cells from a list that setList replaces as a whole, together with
 * the community id. Each bind fills the name, the ¥ price and the picture (server image prefix
 * plus original_img). It also attaches a click handler that reports that cell's goods id to the
 * listener, if one is set.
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
import com.lanritor.baixingguanjia.entity.GoodsListBean;
import com.lanritor.baixingguanjia.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A steward's goods as a grid: picture, name and price; a tap reports the goods id. The
 * community id the caller hands over is kept with the list.
 */
public class IndividualServiceAdapter extends RecyclerView.Adapter<IndividualServiceAdapter.VH> {

    private final Context context;
    private List<GoodsListBean.DataBean> list = new ArrayList<>();
    private String villageId;
    private ItemClickListener itemClickListener;

    public IndividualServiceAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Both fields are replaced together, and the whole grid is redrawn, since the old and new
     * lists are not compared.
     */
    public void setList(List<GoodsListBean.DataBean> list, String villageId) {
        this.list = list;
        this.villageId = villageId;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_individual_service, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final GoodsListBean.DataBean goods = list.get(position);
        holder.name.setText(goods.getGoods_name());
        // For a shop_price of 12.5 the cell reads "¥12.5". The value is concatenated as it comes,
        // with no rounding or formatting.
        holder.price.setText("¥" + goods.getShop_price());
        // No empty-path check is made, so a null original_img ends the URL in "null".
        // default_pic_show is the fallback drawable passed in.
        ImageUtils.setDefaultImage(holder.image, ConnectUrl.REQUESTURL_IMAGE + goods.getOriginal_img(), R.drawable.default_pic_show);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so one set after binding still receives
                // clicks.
                if (itemClickListener != null) {
                    itemClickListener.click(goods.getGoods_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to setList gives zero cells instead of throwing here.
        return list == null ? 0 : list.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;

        VH(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.goods_image);
            name = (TextView) itemView.findViewById(R.id.goods_name);
            price = (TextView) itemView.findViewById(R.id.goods_price);
        }
    }

    public interface ItemClickListener {
        void click(String goodsId);
    }
}
