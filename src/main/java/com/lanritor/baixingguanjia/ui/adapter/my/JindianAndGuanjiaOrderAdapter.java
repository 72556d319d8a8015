/*
 * Binds one order per row of a list of Order entries, filling in name, image, price and quantity.
 * It then picks a status label and action buttons from the order's category code. The constructor
 * keeps the same list it hands to CommonAdapter, so convert reads rows by position from mList
 * rather than from the passed item. Action clicks go, with the row position, to an
 * OrderOperationListerner, and whole-row clicks go to an optional OnRelaClickListener; both are
 * set after construction. The operation listener must be set before any delete, cancel, pay,
 * confirm or review view is tapped, because those handlers call it directly.
 */
package com.lanritor.baixingguanjia.ui.adapter.my;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.Order;
import com.lanritor.bxgj.lib.utils.DateTimeUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * @ Description: 我的订单
 */
public class JindianAndGuanjiaOrderAdapter extends CommonAdapter {

    private Context mContext;
    /**
     * The same list object given to the superclass; convert indexes it by position, so it has to
     * stay aligned with the adapter's data.
     */
    private List<Order> mList;

    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private OnRelaClickListener mOnRelaClickListener;
    /**
     * Receives every order action; it has to be non-null once rows can be tapped.
     */
    private OrderOperationListerner mOrderOperationListerner;

    /**
     * datas is used as List<Order> without a check, so any other element type fails at the first
     * getCategory call in convert.
     */
    public JindianAndGuanjiaOrderAdapter(Context context,
                                         int layoutId, List datas) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.mList = datas;
    }

    public void setOrderOperationListerner(OrderOperationListerner orderOperationListerner) {
        mOrderOperationListerner = orderOperationListerner;
    }

    public void setOnRelaClickListener(OnRelaClickListener onRelaClickListener) {
        mOnRelaClickListener = onRelaClickListener;
    }

    /**
     * Runs for every row shown, including reused rows, so every view whose state depends on the
     * status is reset below before the switch sets it.
     */
    @Override
    protected void convert(ViewHolder holder, Object t, final int position) {

        ImageView image_good = (ImageView) holder.getView(R.id.image_good);
        TextView tv_good_name = (TextView) holder.getView(R.id.good_name);
        TextView price1 = (TextView) holder.getView(R.id.price1);
        TextView num = (TextView) holder.getView(R.id.goods_num);
        TextView img_activity_item_delete = (TextView) holder.getView(R.id.img_activity_item_delete);
        RelativeLayout rela = (RelativeLayout) holder.getView(R.id.childs_rl);
        TextView type = (TextView) holder.getView(R.id.type);
        TextView type1 = (TextView) holder.getView(R.id.type_tv);
        TextView button1 = (TextView) holder.getView(R.id.button1);
        TextView button2 = (TextView) holder.getView(R.id.button2);
        TextView button3 = (TextView) holder.getView(R.id.button3);
        TextView button4 = (TextView) holder.getView(R.id.button4);
        TextView button5 = (TextView) holder.getView(R.id.button5);
        TextView tv_hexiao = (TextView) holder.getView(R.id.text_hexiao);
        // The category code drives both the layout branch and the status switch; position and
        // status are final so the click handlers can capture them.
        final int status = mList.get(position).getCategory();//订单状态

        //订单中商品
        tv_good_name.setText(mList.get(position).getGoods_name());
        // The delete action is wired for every row, whatever its status.
        img_activity_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderOperationListerner.onDeleteListener(position);
            }
        });

        // Categories 21 to 25 and 27 show a fixed order icon and the store name instead of goods
        // details, hide the quantity and show the order time in type1; for example, 24 takes this
        // branch while 34 takes the else branch.
        if (status == 21 || status == 22 || status == 23 || status == 24 || status == 25 || status == 27) {
            Glide.with(mContext).load(R.mipmap.dingdan).into(image_good);
            num.setVisibility(View.GONE);
            type1.setVisibility(View.VISIBLE);
            String storeName = mList.get(position).getSupermarket_name();
            // Builds the title by wrapping the supermarket name in fixed prefix and suffix text; a
            // null name would appear as the text "null".
            storeName = "百姓管家" + storeName + "店";
            tv_good_name.setText(storeName);
            // add_time is turned into a String before DateTimeUtils.times formats it.
            type1.setText("下单时间:" + DateTimeUtils.times(mList.get(position).getAdd_time() + ""));

            price1.setText("¥" + mList.get(position).getTotal_amount() + "");

        } else {
            num.setVisibility(View.VISIBLE);
            type1.setVisibility(View.GONE);
            // All other categories load the goods image from the server base URL plus the relative
            // original_img path.
            Glide.with(mContext).load(ConnectUrl.REQUESTURL_IMAGE + mList.get(position).getOriginal_img()).into(image_good);
            price1.setText("¥" + mList.get(position).getTotal_amount() + "");
        }
        // Set even in the first branch, where the quantity view is hidden.
        num.setText("×" + mList.get(position).getGoods_num());
        type.setTextColor(mContext.getResources().getColor(R.color.redD24));
        // Clears the label so a reused row keeps no text from the order it showed before.
        type.setText("");
        // None of these three codes has a case in the switch, so this label is the one they keep.
        if (status == 41 || status == 51 || status == 61) {
            type.setText("待付款");
        }
        // Hide every action view first; each switch case then shows only the ones its status
        // needs.
        button1.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        button3.setVisibility(View.GONE);
        button4.setVisibility(View.GONE);
        button5.setVisibility(View.GONE);
        tv_hexiao.setVisibility(View.GONE);
        switch (status) {
            case 22:  //超市待付款
            case 32:
            case 42:
            case 52:
            case 62:
                // The row shows awaiting payment only when order_status is not 3 and pay_status is
                // the string "0"; for example, category 32 with pay_status "1" ends up with an
                // empty label and no buttons.
                if (mList.get(position).getOrder_status() != 3 && ("0".equals(mList.get(position).getPay_status()))) {
                    type.setText("待付款");
                    type.setTextColor(mContext.getResources().getColor(R.color.redD24));
                    button1.setVisibility(View.VISIBLE);
                    button1.setText("取消订单");
                    button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOrderOperationListerner.onCancelListener(position);
                        }
                    });
                    button2.setText("付款");
                    button2.setVisibility(View.VISIBLE);
                    button2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the other callbacks, the pay callback also receives the
                            // category code.
                            mOrderOperationListerner.onPayListener(position, status);
                        }
                    });
                    tv_hexiao.setVisibility(View.GONE);
                }
                break;
            case 23:  //超市未发货
            case 33:
            case 53:
                // The row is labelled as not shipped only when shipping_status is "0" and
                // pay_status is "1"; otherwise the label stays empty.
                if ("0".equals(mList.get(position).getShipping_status()) && "1".equals(mList.get(position).getPay_status())) {
                    type.setText("未发货");
                    type.setTextColor(mContext.getResources().getColor(R.color.redD24));
                }
                break;
            case 24:  //超市待收货
                if ("1".equals(mList.get(position).getShipping_status()) && "1".equals(mList.get(position).getPay_status())) {
                    // Shipping code "1000" selects the pickup wording instead of the delivery
                    // wording; the finished cases use the same test.
                    if ("1000".equals(mList.get(position).getShipping_code())) {
                        type.setText("待自提");
                    } else {
                        type.setText("待收货");
                    }
                }
                break;
            case 25:  //超市待评价
                if ("1000".equals(mList.get(position).getShipping_code())) {
                    type.setText("已自提");
                } else {
                    type.setText("已配送");
                }
                type.setTextColor(mContext.getResources().getColor(R.color.blueTopic));
                // The review button is the only action shown for this status.
                button4.setVisibility(View.VISIBLE);
                button4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOrderOperationListerner.onPingListener(position);
                    }
                });
                break;

            case 27:  //已取消
            case 37:
            case 47:
            case 57:
            case 67:
                // The cancelled label and black text need order_status 3; with any other
                // order_status these categories show no label.
                if (mList.get(position).getOrder_status() == 3) {
                    type.setText("已取消");
                    type.setTextColor(Color.BLACK);
                }
                break;

            // Shows awaiting receipt without checking the pay or shipping fields; button3 reports
            // the confirm action.
            case 34:  //商家送货
            case 54:
                type.setText("待收货");
                type.setTextColor(mContext.getResources().getColor(R.color.redD24));
                button3.setVisibility(View.VISIBLE);
                button3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOrderOperationListerner.onOkListener(position);
                    }
                });
                break;
            case 35: //已完成
            case 45:
            case 55:
            case 65:
                if ("1000".equals(mList.get(position).getShipping_code())) {
                    type.setText("已自提");
                } else {
                    type.setText("已配送");
                }
                type.setTextColor(mContext.getResources().getColor(R.color.blueTopic));
                button4.setVisibility(View.VISIBLE);
                button4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOrderOperationListerner.onPingListener(position);
                    }
                });
                button5.setVisibility(View.GONE);
                button5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOrderOperationListerner.onTuiListener(position);
                    }
                });
                break;
            // Only these two categories show the write-off code; the view was hidden above for all
            // others.
            case 43:   //待使用
            case 63:
                type.setText("待使用");
                tv_hexiao.setText("核销码：" + mList.get(position).getWrite_off_code());
                tv_hexiao.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }

        // The whole-row click is separate from the action buttons and checks for a listener before
        // calling it.
        rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRelaClickListener != null) {
                    mOnRelaClickListener.onClickListener(position);
                }
            }
        });
    }

    public interface OnRelaClickListener {
        void onClickListener(int position);
    }

    /**
     * Each method receives the row position; onPayListener also receives the category code.
     */
    public interface OrderOperationListerner {
        //取消订单
        void onCancelListener(int position);

        //付款
        void onPayListener(int position, int status);

        //确定
        void onOkListener(int position);

        //退货
        void onTuiListener(int position);

        //删除订单
        void onDeleteListener(int position);

        //评价
        void onPingListener(int position);
    }
}
