/*
 * Backs a RecyclerView of tiles, each showing a title and a drawable taken from a HouseRvBean.
 * Tapping a tile's LinearLayout reports its position to an optional listener. The adapter does not
 * pick the layout manager, so whether tiles form a list or a grid is set by the caller. The list
 * reference passed to the constructor is kept as is and never replaced.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.bean.HouseRvBean;

import java.util.List;

public class HouseRcAdapter extends RecyclerView.Adapter<HouseRcAdapter.ViewHolder>{
    private Context mContext;
    private LayoutInflater mInflater;
    private List<HouseRvBean> mMapList;
    public HouseRcAdapter(List<HouseRvBean> mapList, Context context) {
        this.mMapList=mapList;
        this.mContext=context;
        this.mInflater=LayoutInflater.from(mContext);

    }
    /**
     * While no listener is set, tile taps are ignored.
     */
    private OnItemClickListenern mOnItemClickListenern;
    public void setOnItemClickListenern(OnItemClickListenern onItemClickListenern) {
        mOnItemClickListenern = onItemClickListenern;
    }
    @Override
    public HouseRcAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the tile the parent's layout params while
        // leaving RecyclerView to attach the view.
        View v = mInflater.inflate(R.layout.item_houserv, parent, false);
        HouseRcAdapter.ViewHolder vh = new HouseRcAdapter.ViewHolder(v);
        return vh;
    }
    @Override
    public void onBindViewHolder(HouseRcAdapter.ViewHolder holder, final int position) {
        HouseRvBean houseRvBean=mMapList.get(position);
        holder.mhouse_tv.setText(houseRvBean.getTitle());
        // The bean's image value goes straight to setImageResource, so it must be a drawable
        // resource id.
        holder.mhouse_imgv.setImageResource(houseRvBean.getImgv_id());
        // A new listener is set on each bind, capturing the position of that bind; the reported
        // index is the one the tile was last bound at.
        holder.mhouse_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListenern!=null){
                    mOnItemClickListenern.OnItemClickListener(position);
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list yields zero items, so onBindViewHolder is not called.
        return mMapList==null?0:mMapList.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView mhouse_tv;
        ImageView mhouse_imgv;
        LinearLayout mhouse_ll;
        public ViewHolder(View itemView) {
            super(itemView);
            mhouse_ll=(LinearLayout)itemView.findViewById(R.id.house_ll);
            mhouse_imgv=(ImageView)itemView.findViewById(R.id.house_imgv);
            mhouse_tv=(TextView)itemView.findViewById(R.id.house_title);
        }
    }
    public interface OnItemClickListenern{
        public void OnItemClickListener(int position);
    }
}
