/*
 * Shows MyHousekeeperMainBean.DataCenterBean entries as icon-and-name cells in a RecyclerView.
 * Each icon is loaded by Glide, with the shanxing drawable on error. mList stays null until
 * setmList is called, and getItemCount returns 0 until then. setmList does not notify, so the
 * caller must refresh the view. A tap on a cell calls Release1.onclick with the position, the user
 * id and cat_motel_name.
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

public class MyHouseKepperGridViewAdapter1 extends RecyclerView.Adapter<MyHouseKepperGridViewAdapter1.MyVh> {

    private Context mContext;
    private List<MyHousekeeperMainBean.DataCenterBean> mList;

    /**
     * Leaves mList null, so the adapter reports no cells before setmList.
     */
    public MyHouseKepperGridViewAdapter1(Context context) {
        this.mContext = context;

    }


    /**
     * Stores the caller's list reference as it is. A null argument is allowed and gives zero
     * cells.
     */
    public void setmList(List<MyHousekeeperMainBean.DataCenterBean> mList) {
        this.mList = mList;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_release_gridview, parent, false);

        return new MyVh(inflate);

    }

    @Override
    public void onBindViewHolder(MyVh holder, final int position) {

        holder.textView.setText(mList.get(position).getCat_motel_name());

        // The URL is REQUESTURL_IMAGE with cat_motel_ico appended. The shanxing drawable replaces
        // the icon when the load fails.
        Glide.with(mContext).load(ConnectUrl.REQUESTURL_IMAGE+mList.get(position).getCat_motel_ico()).error(R.drawable.shanxing).into(holder.imageView);


        // release1 has to be set before a cell is tapped. The user id and name are read from mList
        // at the captured position when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //把位置传过去
                release1.onclick(position,mList.get(position).getUser_id(), mList.get(position).getCat_motel_name());

            }
        });


    }

    @Override
    public int getItemCount() {
        // Null gives zero cells; otherwise one cell per list entry.
        return mList == null ? 0 : mList.size();
    }


    public class MyVh extends RecyclerView.ViewHolder {

        private final TextView textView;
        private final ImageView imageView;

        public MyVh(View itemView) {
            super(itemView);
           textView = (TextView) itemView.findViewById(R.id.relese_iconName);
            imageView  = (ImageView) itemView.findViewById(R.id.relese_icon);

        }

    }


    /**
     * Receives the tapped position, that entry's user id and its cat_motel_name.
     */
    public interface Release1 {
        void onclick(int position,String useId, String txt);
    }


    private Release1 release1;

    public void setRelease1(Release1 release1) {

        this.release1 = release1;
    }

}
