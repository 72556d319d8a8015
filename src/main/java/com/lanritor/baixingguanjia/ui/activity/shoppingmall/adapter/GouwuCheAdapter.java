/*
 * Shows shopping-cart entries in an adapter-backed list. Each row shows a goods name, a quantity
 * and a price prefixed with "￥", plus a plus icon and a minus icon. The adapter keeps the list it
 * is given rather than a copy, so rows always reflect that list's current contents. It does not
 * change quantities itself. A tap on either icon is forwarded to one registered listener with the
 * goods id, the row position, the tapped icon's view id and the quantity read at tap time.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.bean.GouwucheBean;

import java.util.List;

public class GouwuCheAdapter extends BaseAdapter{
    private Context mContext;
    private LayoutInflater mInflater;
    private List<GouwucheBean.DataBean.CartBean> mDataBeanList;
    public GouwuCheAdapter(Context context, List<GouwucheBean.DataBean.CartBean> dataBeanList) {
        this.mContext=context;
        this.mDataBeanList=dataBeanList;
        this.mInflater=LayoutInflater.from(mContext);
    }
    /**
     * Single callback for both icons; while it is null, taps on the icons do nothing.
     */
    private OnJiaJianclickListernerP mOnJiaJianclickListernerP;
    public void setOnJiaJianclickListernerP(OnJiaJianclickListernerP onJiaJianclickListernerP) {
        mOnJiaJianclickListernerP = onJiaJianclickListernerP;
    }
    @Override
    public int getCount() {
        // A null list is treated as empty, so getView is never asked for a row.
        return mDataBeanList==null? 0:mDataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataBeanList==null?null:mDataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than identifying a cart
        // entry.
        return mDataBeanList==null?0:position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderr vh;
        // A null convertView means a brand-new row: inflate it and cache its child views in a
        // holder stored as the view's tag. Recycled rows reuse that holder, so the findViewById
        // lookups run once per row view.
        if(convertView==null){
            vh=new ViewHolderr();
            convertView=mInflater.inflate(R.layout.item_lv_gouwuche,parent,false);
            vh.mtv_title=(TextView)convertView.findViewById(R.id.gouwuche_title);
            vh.mtv_price=(TextView)convertView.findViewById(R.id.gouwuche_price);
            vh.mtv_jian=(ImageView)convertView.findViewById(R.id.rv_jian);
            vh.mtv_num=(TextView) convertView.findViewById(R.id.rv_num);
            vh.mtv_jia=(ImageView)convertView.findViewById(R.id.rv_jia);
            convertView.setTag(vh);
        }else{
            vh=(ViewHolderr)convertView.getTag();
        }
        GouwucheBean.DataBean.CartBean cartBean=mDataBeanList.get(position);
        vh.mtv_title.setText(cartBean.getGoodsName());
        // Appending an empty string turns the count into text; passed as a bare number, setText
        // would treat it as a string resource id.
        vh.mtv_num.setText(cartBean.getGoodsNum()+"");
        vh.mtv_price.setText("￥"+cartBean.getGoodsPrice());
        // Listeners are replaced on every bind because recycled row views move between positions.
        // The entry is looked up again at click time, so the quantity sent is the list's value
        // then. For example, tapping plus on row 2 whose quantity is 3 calls the listener with
        // that entry's goods id, 2, R.id.rv_jia and 3.
        vh.mtv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnJiaJianclickListernerP!=null){
                    mOnJiaJianclickListernerP.OnJiaJIanclickListenerP(mDataBeanList.get(position).getGoodsId(),position,R.id.rv_jia,mDataBeanList.get(position).getGoodsNum());
                }

            }
        });
        vh.mtv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnJiaJianclickListernerP!=null){
                    mOnJiaJianclickListernerP.OnJiaJIanclickListenerP(mDataBeanList.get(position).getGoodsId(),position,R.id.rv_jian,mDataBeanList.get(position).getGoodsNum());
                }

            }
        });


        return convertView;
    }
    class ViewHolderr{
        TextView mtv_title,mtv_num,mtv_price;
        ImageView mtv_jian,mtv_jia;

    }

    /**
     * The id argument is R.id.rv_jia or R.id.rv_jian, which is how a receiver tells the two icons
     * apart.
     */
    public interface OnJiaJianclickListernerP{
        public void OnJiaJIanclickListenerP(int objectid, int posi, int id, int num);
    }
}
