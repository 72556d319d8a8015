/*
 * Shows followed entries in a RecyclerView: each row inflates item_follow, and the holder's fields
 * are filled by ButterKnife through the generated binder. Binding loads the icon with Glide from
 * the image base URL joined to the entry's icon path, sets the name and picks the follow image
 * from the status. Taps on a row's layout go to the listener given to setMyOnClikLister, which is
 * called without a null check, so it must be set before rows can be tapped.
 */
package com.lanritor.baixingguanjia.ui.adapter.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.ben.FollowBen;
import com.lanritor.baixingguanjia.listener.MyOnClikLister;

import java.util.List;

public class FollowRecyclerAdapter extends RecyclerView.Adapter<FollowRecyclerAdapter.FollowVH> {

    private List<FollowBen> followBenList;
    private Context context;


    public void setMyOnClikLister(MyOnClikLister myOnClikLister) {
        this.myOnClikLister = myOnClikLister;
    }

    private MyOnClikLister myOnClikLister;

    public FollowRecyclerAdapter(Context context, List<FollowBen> followBenList) {
        this.followBenList = followBenList;
        this.context = context;
    }


    @Override
    public FollowVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_follow, parent, false);
        return new FollowVH(view);
    }

    @Override
    public void onBindViewHolder(FollowVH holder, final int position) {
        final FollowBen followBen = followBenList.get(position);
        Glide.with(context).load(ConnectUrl.REQUESTURL_IMAGE + followBen.getTubiao()).into(holder.followIcon);
        holder.followIconName.setText(followBen.getName());
        // Status 1 shows the follow_off image; any other value shows follow_on.
        if (followBen.getStatus() == 1) {
            holder.followNo.setImageResource(R.mipmap.follow_off);
        } else {
            holder.followNo.setImageResource(R.mipmap.follow_on);
        }
        holder.followItemlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the final value captured at bind time, so it is the index the row
                // had when it was last bound.
                myOnClikLister.onClik(v, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return followBenList.size();
    }

    public class FollowVH extends RecyclerView.ViewHolder {

        @Bind(R.id.follow_icon)
        ImageView followIcon;
        @Bind(R.id.follow_iconName)
        TextView followIconName;
        @Bind(R.id.follow_no)
        ImageView followNo;
        @Bind(R.id.follow_itemlayout)
        LinearLayout followItemlayout;

        FollowVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
