/*
 * Feeds a paged icon grid of home-page categories: each cell shows a name and an icon, and tapping
 * it opens the screen for that entry's id. The owner supplies the entries with setmList, may set a
 * community id, and registers a XiaoquChaoShiClickListener for the one id whose tap is handed back
 * to the owner. Cell width is fixed to a quarter of the screen at construction. onCreateViewHolder
 * builds the cells, and onBindViewHolder fills them and wires their clicks. getData and getEmpty
 * hand the list and null to the paging base class, and a null entry renders as a blank,
 * unclickable cell.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.HomeBean;
import com.lanritor.baixingguanjia.ui.activity.LoginActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.MyHouseKepperActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.CommonListActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.EducationActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeJindianActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeShequActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HousePropertyActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HousekeepingActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.IdleGoodsActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.PublicWelfareActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.RecruitActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.SecondhandCarActivity;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.bxgj.lib.pagegridview.PageGridView;

import java.util.List;

public class HomePageGridviewAdapter2 extends PageGridView.PagingAdapter<HomePageGridviewAdapter2.MyVH>
        implements PageGridView.OnItemClickListener {
    Context mContext;
    List<HomeBean.ListBean> mList;
    /**
     * Pixel width of every cell, computed once in the constructor.
     */
    int width;
    private String xiaoquId;

    public HomePageGridviewAdapter2(Context mContext) {
        this.mContext = mContext;
        // Integer division by four sets the cell width, so a 1080-pixel-wide screen gives
        // 270-pixel cells and four fit across; the value is not recomputed if the display width
        // changes later.
        width = mContext.getResources().getDisplayMetrics().widthPixels / 4;
    }

    /**
     * Stores the list by reference. It must be set before the grid asks for getItemCount, which
     * does not check for null, and entries may be null to mark blank cells.
     */
    public void setmList(List<HomeBean.ListBean> mList) {
        this.mList = mList;
    }

    public void setXiaoquId(String xiaoquId) {
        this.xiaoquId = xiaoquId;
    }

    @Override
    public MyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_gridview_normal_item, parent, false);
        // Replaces the inflated layout's width with the quarter-screen width; the parent passed to
        // inflate supplies these layout params even though the view is not attached.
        ViewGroup.LayoutParams lp = inflate.getLayoutParams();
        lp.width = width;
        inflate.setLayoutParams(lp);
        return new MyVH(inflate);
    }

    @Override
    public void onBindViewHolder(MyVH holder, final int position) {


        // Alternates padding by position: even positions get 10 pixels at the bottom, odd
        // positions get 10 pixels at the top.
        if (position % 2 == 0) {
            holder.llpageGrid.setPadding(0, 0, 0, 10);
        } else {
            holder.llpageGrid.setPadding(0, 10, 0, 0);
        }
        if (mList.get(position) != null) {
            // Visibility is reset because a recycled holder may last have shown a null entry,
            // which set both views to GONE.
            holder.mNameTV.setVisibility(View.VISIBLE);
            holder.mIconIV.setVisibility(View.VISIBLE);
            holder.mNameTV.setText(mList.get(position).getName());
            // Every non-empty name loads the icon from the image base URL plus the entry's tubiao
            // path, whichever keyword matches. Only an exactly empty name makes the icon
            // invisible, and the cell still keeps its space.
            if (mList.get(position).getName().contains("房")) {
                ImageUtils.setImage(holder.mIconIV, ConnectUrl.REQUESTURL_IMAGE + mList.get(position).getTubiao());
            }else if (mList.get(position).getName().contains("车")) {
                ImageUtils.setImage(holder.mIconIV, ConnectUrl.REQUESTURL_IMAGE + mList.get(position).getTubiao());
            }else if (mList.get(position).getName().contains("物")) {
                ImageUtils.setImage(holder.mIconIV, ConnectUrl.REQUESTURL_IMAGE + mList.get(position).getTubiao());
            }else if (mList.get(position).getName().contains("聘")) {
                ImageUtils.setImage(holder.mIconIV, ConnectUrl.REQUESTURL_IMAGE + mList.get(position).getTubiao());
            } else if (mList.get(position).getName().contains("育")) {
                ImageUtils.setImage(holder.mIconIV, ConnectUrl.REQUESTURL_IMAGE + mList.get(position).getTubiao());
            } else if (mList.get(position).getName().contains("车")) {
                ImageUtils.setImage(holder.mIconIV, ConnectUrl.REQUESTURL_IMAGE + mList.get(position).getTubiao());
            } else if (mList.get(position).getName().contains("益")) {
                ImageUtils.setImage(holder.mIconIV, ConnectUrl.REQUESTURL_IMAGE + mList.get(position).getTubiao());
            } else if (mList.get(position).getName().contains("家政")) {
                ImageUtils.setImage(holder.mIconIV, ConnectUrl.REQUESTURL_IMAGE + mList.get(position).getTubiao());
            }else if (mList.get(position).getName().contains("管家")) {
                ImageUtils.setImage(holder.mIconIV, ConnectUrl.REQUESTURL_IMAGE + mList.get(position).getTubiao());
            } else if (mList.get(position).getName().equals("")) {
                holder.mIconIV.setVisibility(View.INVISIBLE);
            } else {
                ImageUtils.setImage(holder.mIconIV, ConnectUrl.REQUESTURL_IMAGE + mList.get(position).getTubiao());
            }
        } else {
            // GONE rather than INVISIBLE, so a null entry's name and icon take no space.
            holder.mNameTV.setVisibility(View.GONE);
            holder.mIconIV.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the list again at click time using the bound position, so a
                // tap on a null entry does nothing.
                if (mList.get(position) == null) {
                    return;
                }
                // Dispatch is by the string id, not by the display name; an id of -1 is ignored.
                switch (mList.get(position).getId()) {
                    case "-1":
                        break;
                    case "0"://管家
                        // Without a logged-in user this shows a toast and opens the login screen
                        // instead of the target screen.
                        if (MyApplication.getUser_2() == null) {
                            Toast.makeText(mContext, "请登录", Toast.LENGTH_SHORT).show();
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }else {
                            mContext.startActivity(new Intent(mContext, MyHouseKepperActivity.class));
                        }

                        break;
                    case "1"://房产
                        mContext.startActivity(new Intent(mContext, HousePropertyActivity.class));
                        break;
                    case "2"://家政
                        mContext.startActivity(new Intent(mContext, HousekeepingActivity.class));
                        break;
                    case "3"://物品
                        mContext.startActivity(new Intent(mContext, IdleGoodsActivity.class));
                        break;
                    case "5"://招聘
                        mContext.startActivity(new Intent(mContext, RecruitActivity.class));
                        break;
                    case "6"://教育培训
                        mContext.startActivity(new Intent(mContext, EducationActivity.class));
                        break;
                    case "7"://二手车
                        mContext.startActivity(new Intent(mContext, SecondhandCarActivity.class));
                        break;
                    case "8"://便民益民
                        mContext.startActivity(new Intent(mContext, PublicWelfareActivity.class));
                        break;
                    case "10":
                        Intent intent = new Intent(mContext, HomeJindianActivity.class);
                        Bundle bundle = new Bundle();
                        // The target screen receives a promType extra of 22; case 11 passes 24 to
                        // its own screen in the same way.
                        bundle.putString("promType","22");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        break;
                    case "11"://小区
                        Intent intent2 = new Intent(mContext, HomeShequActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("promType","24");
                        intent2.putExtras(bundle2);
                        mContext.startActivity(intent2);
                        break;
                    case "12":// 小区超市
                        // Delegates to the registered listener, so setXiaoquChaoShiClickListener
                        // must have been called before such a tap, since the field is used without
                        // a null check.
                        xiaoquChaoShiClickListener.xiaoquchaoshiClick();
                        break;
                    default:
                       // Any id not listed above opens the generic list screen, passing the id and
                       // the display name under the keys id and iconnane.
                       Intent intent1 = new Intent(mContext, CommonListActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", ""+mList.get(position).getId());
                        bundle1.putString("iconnane", mList.get(position).getName());
                        Log.e("id", mList.get(position).getId() );
                        intent1.putExtras(bundle1);
                        mContext.startActivity(intent1);


                }
            }
        });
    }

    @Override
    public void onItemClick(PageGridView pageGridView, int index) {

    }


    @Override
    public int getItemCount() {
        // Counts null entries too, so blank cells still take grid slots.
        return mList.size();
    }

    @Override
    public List getData() {
        return mList;
    }

    @Override
    public Object getEmpty() {
        return null;
    }

    /**
     * Holds the cell's name text, its icon and the LinearLayout whose padding alternates by
     * position.
     */
    public static class MyVH extends RecyclerView.ViewHolder {
        TextView mNameTV;
        ImageView mIconIV;
        LinearLayout llpageGrid;

        public MyVH(View itemView) {
            super(itemView);
            mNameTV = (TextView) itemView.findViewById(R.id.iconName);
            mIconIV = (ImageView) itemView.findViewById(R.id.icon);
            llpageGrid = (LinearLayout) itemView.findViewById(R.id.ll_pageGrid);
        }
    }

    private XiaoquChaoShiClickListener xiaoquChaoShiClickListener;

    public void setXiaoquChaoShiClickListener(XiaoquChaoShiClickListener xiaoquChaoShiClickListener) {
        this.xiaoquChaoShiClickListener = xiaoquChaoShiClickListener;
    }

    /**
     * Callback for the id 12 cell, which lets the owner handle that tap itself.
     */
    public interface XiaoquChaoShiClickListener {
        void xiaoquchaoshiClick();
    }

}
