/*
 * Shows a grid of categories, each cell with a name and an icon loaded by Glide from the image
 * base URL plus the item's icon path. The caller builds the adapter with a context, passes data
 * through setmList and registers a Release2 callback. Tapping a cell reports its position, user id
 * and category name to that callback.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.bean.MyHousekeeperMainBean;

import java.util.List;

public class MyHouseKepperGridViewAdapter2 extends RecyclerView.Adapter<MyHouseKepperGridViewAdapter2.MyVh>{

    private List<MyHousekeeperMainBean.DataBean> mList;
    private Context mContext;

    public MyHouseKepperGridViewAdapter2(Context context){
        this.mContext=context;
    }

    /**
     * Only swaps the reference. The caller must still notify the RecyclerView, because this method
     * triggers no redraw itself.
     */
    public void setmList(List<MyHousekeeperMainBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_release_gridview,parent,false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(MyVh holder, final int position) {
        holder.textView.setText(mList.get(position).getCat_motel_name());
        // If the load fails, for example on a bad path, Glide shows the shanxing drawable instead.
        Glide.with(mContext).load(ConnectUrl.REQUESTURL_IMAGE+mList.get(position).getCat_motel_ico())
                .error(R.drawable.shanxing)
                .into(holder.imageView);
        // The listener keeps the position given at bind time and calls release2 with no null
        // check, so setRelease2 must be called before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release2.onclick2(position,mList.get(position).getUser_id(),mList.get(position).getCat_motel_name());

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setmList has been
        // called.
        return mList == null?0:mList.size();
    }

    public class MyVh extends RecyclerView.ViewHolder{
        private final TextView textView;
        private final ImageView imageView;

        public MyVh(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.relese_iconName);
            imageView = (ImageView) itemView.findViewById(R.id.relese_icon);
        }
    }


    public interface Release2{
        void onclick2(int position,String id,String title);
    }

    private Release2 release2;

    public void setRelease2(Release2 release2){
        this.release2=release2;
    }

}
