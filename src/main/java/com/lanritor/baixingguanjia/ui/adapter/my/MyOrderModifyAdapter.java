/*
 * Fills each row of an order list from the Order at its position: goods name, spec, price,
 * quantity and image, then a status label and up to two action buttons. A store-mode flag read
 * from SPUtils once at construction switches rows to a store layout with a fixed icon, the order
 * time and the shop name. The type passed to the constructor picks the status: 11 and 21 derive it
 * from each order's own category, while 12–15 and 22–25 apply one fixed status to every row. Row
 * taps, long-taps and button taps are passed to listeners set through the setters as the row
 * position. The button listener has no null check, so it must be set before any cancel, pay,
 * return or evaluate button can be tapped.
 */
package com.lanritor.baixingguanjia.ui.adapter.my;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.Order;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.baixingguanjia.utils.SPUtils;
import com.lanritor.bxgj.lib.utils.DateTimeUtils;
import com.lanritor.bxgj.lib.utils.DecimalUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class MyOrderModifyAdapter extends CommonAdapter {
    /**
     * Read only in the constructor, so a later change to the "isChaoshi" preference does not reach
     * an adapter that already exists.
     */
    private final boolean mIsChaoshi;
    private Context mContext;
    /**
     * This is the same list handed to the superclass. convert reads rows by position from it, not
     * from its Object argument, so the two must stay the same list.
     */
    private List<Order> mList;
    /**
     * A value outside 11–15 and 21–25 matches no case in convert, so the status label and buttons
     * are left as the recycled row view last had them.
     */
    private int typeTy;
    private OrderOperationListerner mOrderOperationListerner;
    private OnRelaLongClickListener mOnRelaLongClickListener;
    private OnRelaClickListener mOnRelaClickListener;


    /**
     * `datas` is expected to hold Order objects, because it is stored as List<Order> and read back
     * through Order getters.
     */
    public MyOrderModifyAdapter(Context context, int layoutId, List datas, int type) {
        super(context, layoutId, datas);
        mContext = context;
        mList = datas;
        typeTy = type;
        mIsChaoshi = (Boolean) SPUtils.get(context, "isChaoshi", false);
    }

    public void setOrderOperationListerner(OrderOperationListerner orderOperationListerner) {
        mOrderOperationListerner = orderOperationListerner;
    }

    public void setOnRelaLongClickListener(OnRelaLongClickListener onRelaLongClickListener) {
        mOnRelaLongClickListener = onRelaLongClickListener;
    }

    public void setOnRelaClickListener(OnRelaClickListener onRelaClickListener) {
        mOnRelaClickListener = onRelaClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, final int position) {
        // Every bind sets the text and the listeners again, because list rows reuse their views
        // and would otherwise keep the values of an earlier position.
        final ImageView image = holder.getView(R.id.image_good);
        TextView mName = holder.getView(R.id.good_name);

        TextView mType = holder.getView(R.id.type_tv);
        TextView mShopTime = holder.getView(R.id.shop_time);
        TextView mPrice = holder.getView(R.id.price1);
        TextView mNum = holder.getView(R.id.goods_num);
        mName.setText(mList.get(position).getGoods_name());
        mType.setText(mList.get(position).getSpec_key_name());
        RelativeLayout relativeLayout=holder.getView(R.id.childs_rl);
        // Returning true consumes the long press, so the plain click listener below does not also
        // fire when the finger is lifted.
        relativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnRelaLongClickListener != null) {
                    mOnRelaLongClickListener.onLongClickListener(position);
                }
                return true;
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRelaClickListener != null) {
                    mOnRelaClickListener.onClickListener(position);
                }
            }
        });
        // Unit price is the line total divided by the quantity; for example, goods_price 30 with
        // goods_num 3 gives 10, which the non-store branch formats and shows.
        double pice = mList.get(position).getGoods_price() / mList.get(position).getGoods_num();
        if (mIsChaoshi) {
            // Store rows show the whole goods_price as it is, without DecimalUtils formatting, and
            // hide the quantity.
            mPrice.setText("¥ " + mList.get(position).getGoods_price());
            mNum.setVisibility(View.GONE);
            image.setImageResource(R.mipmap.dingdan);
            // add_time is joined with "" so that DateTimeUtils.times gets it as a string.
            mShopTime.setText("下单时间:" + DateTimeUtils.times(mList.get(position).getAdd_time() + ""));
            String shopName = mList.get(position).getSupermarket_name();
            // Every space is removed and "店" is added after the name. For example,
            // supermarket_name "A B" becomes the title "百姓管家AB店", which replaces the goods name
            // set earlier.
            shopName = shopName.replace(" ", "");
            shopName = shopName + "店";
            mName.setText("百姓管家" + shopName);
            mShopTime.setVisibility(View.VISIBLE);
            mType.setVisibility(View.GONE);

        } else {
            // The image URL is ConnectUrl.REQUESTURL_IMAGE followed by original_img, with
            // default_pic_show as the fallback drawable.
            ImageUtils.setDefaultNormalImage(image, ConnectUrl.REQUESTURL_IMAGE + mList.get(position).getOriginal_img(),
                    R.drawable.default_pic_show);
            mPrice.setText("¥ " + DecimalUtils.decimalFormat(pice));
            mNum.setText("x" + mList.get(position).getGoods_num());
        }

        switch (typeTy) {
            // 全部订单：按每条订单自身的状态显示
            case 11:
            case 21: {
                // The category uses the same codes as the fixed tabs, where 12/22 is awaiting
                // payment, 13/23 awaiting shipment, and so on.
                int category = mList.get(position).getCategory();
                Log.e("========", "convert: " + category);
                // Categories 16, 26 and anything of 10 or below match no case. They are left with
                // an empty status text and hidden buttons.
                initTypeView4(holder, "");
                // The reset call above runs first, so a category with no case here still clears
                // the label and buttons left over from a recycled row.
                if (category > 10) {
                    switch (category) {
                        case 12://待付款
                        case 22: {
                            initTypeView1(holder, position);
                            break;
                        }
                        case 13://待发货
                        case 23: {
                            initTypeView4(holder, "待发货");
                            break;
                        }
                        case 14://待收货
                        case 24: {
                            initTypeView4(holder, "待收货");
                            break;
                        }
                        // Category 15/25 is a finished order, and initTypeView3 chooses its label
                        // and buttons from the store flag.
                        case 15:
                        case 25: {
                            initTypeView3(holder, position);
                            break;
                        }
                        // Categories 17–19 and 27–29 only show a label, with both buttons hidden.
                        case 17:
                        case 27: {
                            initTypeView4(holder, "已取消");
                            break;
                        }
                        case 18://退货中
                        case 28: {
                            initTypeView4(holder, "退货中");
                            break;
                        }
                        case 19:
                        case 29: {
                            initTypeView4(holder, "已发货");
                            break;
                        }
                    }
                }

                break;
            }
            // On the fixed tabs the status comes from typeTy alone, so every row shows it whatever
            // its own category is.
            case 12:
            case 22: {
                initTypeView1(holder, position);
                break;
            }
            case 13:
            case 23: {
                initTypeView4(holder, "待发货");
                break;
            }
            case 14:
            case 24: {
                initTypeView4(holder, "待收货");
                break;
            }
            case 15:
            case 25: {
                initTypeView3(holder, position);
                break;
            }
        }
    }


    /**
     * Awaiting payment: both buttons are shown. button1 cancels through onCancelListener and
     * button2 pays through onPayListener, each with this row's position.
     */
    private void initTypeView1(ViewHolder holder, final int position) {
        final TextView typeTV = holder.getView(R.id.type);
        TextView cancelOrderTV = holder.getView(R.id.button1);
        TextView buttonTV = holder.getView(R.id.button2);
        typeTV.setText("待付款");
        typeTV.setTextColor(mContext.getResources().getColor(R.color.redTopic));
        cancelOrderTV.setVisibility(View.VISIBLE);
        cancelOrderTV.setText("取消订单");
        cancelOrderTV.setTextColor(mContext.getResources().getColor(R.color.blackText));
        // The gray outline marks the secondary action and the red outline the primary one,
        // matching the text colours set on each button.
        cancelOrderTV.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_textview_big_corner_line_gray));
        cancelOrderTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderOperationListerner.onCancelListener(position);
            }
        });
        buttonTV.setText("付款");
        buttonTV.setVisibility(View.VISIBLE);
        buttonTV.setTextColor(mContext.getResources().getColor(R.color.redTopic));
        buttonTV.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_textview_big_corner_line_red));
        buttonTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderOperationListerner.onPayListener(position);
            }
        });

    }

    /**
     * In store mode a label is written only when shipping_status is "1" and order_status is not 4,
     * and otherwise the label keeps its earlier text. The refund button is hidden but still gets
     * its click handler.
     */
    private void initTypeView2(ViewHolder holder, final int position) {
        final Order order = mList.get(position);
        TextView typeTV = holder.getView(R.id.type);
        TextView cancelOrderTV = holder.getView(R.id.button1);
        TextView buttonTV = holder.getView(R.id.button2);
        if (mIsChaoshi) {
            if (order.getShipping_status().equals("1") && order.getOrder_status() != 4) {
                // shipping_code "1000" picks the self-pickup wording, and any other code picks the
                // delivery wording.
                if (order.getShipping_code().equals("1000")) {
                    typeTV.setText("待自提");
                } else {
                    typeTV.setText("待配送");
                }
            }
        } else {
            typeTV.setText("待自提");
        }
        typeTV.setTextColor(mContext.getResources().getColor(R.color.blackText));
        cancelOrderTV.setVisibility(View.GONE);
        buttonTV.setText("退款");
        buttonTV.setVisibility(View.GONE);
        buttonTV.setTextColor(mContext.getResources().getColor(R.color.blackText));
        buttonTV.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_textview_big_corner_line_red));
        buttonTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderOperationListerner.onReturnListener(position);
            }
        });
    }

    /**
     * Finished order. In isChaoshi mode both buttons are hidden, and the label is left empty unless
     * order_status is 4. Otherwise the return and evaluate buttons are shown.
     */
    private void initTypeView3(ViewHolder holder, final int position) {
        final Order order = mList.get(position);
        TextView typeTV = holder.getView(R.id.type);
        TextView cancelOrderTV = holder.getView(R.id.button1);
        TextView buttonTV = holder.getView(R.id.button2);
        if (mIsChaoshi) {
            cancelOrderTV.setVisibility(View.GONE);
            buttonTV.setVisibility(View.GONE);
            // The label is cleared first, so a store order whose order_status is not 4 shows
            // nothing instead of an earlier row's text.
            typeTV.setText("");
            if (order.getOrder_status() == 4) {
                if (order.getShipping_code().equals("1000")) {
                    typeTV.setText("已提货");
                } else {
                    typeTV.setText("已配送");
                }
            }
        } else {
            cancelOrderTV.setVisibility(View.VISIBLE);
            buttonTV.setVisibility(View.VISIBLE);
            typeTV.setText("已提货");
        }
        typeTV.setTextColor(mContext.getResources().getColor(R.color.blackText));
        // Text, colours and click handlers are set on both buttons even when the store branch has
        // hidden them, so they are ready if the view is later shown.
        cancelOrderTV.setText("退货");
        cancelOrderTV.setTextColor(mContext.getResources().getColor(R.color.blackText));
        cancelOrderTV.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_textview_big_corner_line_gray));
        cancelOrderTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderOperationListerner.onReturnListener(position);
            }
        });
        buttonTV.setText("评价");
        buttonTV.setTextColor(mContext.getResources().getColor(R.color.blackText));
        buttonTV.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_textview_big_corner_line_red));
        buttonTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A short toast is shown before the evaluate callback runs.
                Toast.makeText(mContext, "评价", Toast.LENGTH_SHORT).show();
                mOrderOperationListerner.onEvaluateListener(position);
            }
        });

    }


    /**
     * Shows a label only and hides both buttons. convert calls it with an empty string to reset a
     * row before choosing its status.
     */
    private void initTypeView4(ViewHolder holder, String str) {
        TextView typeTV = holder.getView(R.id.type);

        TextView cancelOrderTV = holder.getView(R.id.button1);
        TextView buttonTV = holder.getView(R.id.button2);
        typeTV.setText(str);
        typeTV.setTextColor(mContext.getResources().getColor(R.color.blackText));
        cancelOrderTV.setVisibility(View.GONE);
        buttonTV.setVisibility(View.GONE);

    }

    /**
     * Fixed "returning" status with no buttons; it matches what initTypeView4 gives with the same
     * text.
     */
    private void initTypeView5(ViewHolder holder) {
        TextView typeTV = holder.getView(R.id.type);
        TextView cancelOrderTV = holder.getView(R.id.button1);
        TextView buttonTV = holder.getView(R.id.button2);
        typeTV.setText("退货中");
        typeTV.setTextColor(mContext.getResources().getColor(R.color.blackText));
        cancelOrderTV.setVisibility(View.GONE);
        buttonTV.setVisibility(View.GONE);

    }

    /**
     * Fixed "returned" status with no buttons.
     */
    private void initTypeView6(ViewHolder holder) {
        TextView typeTV = holder.getView(R.id.type);
        TextView cancelOrderTV = holder.getView(R.id.button1);
        TextView buttonTV = holder.getView(R.id.button2);
        typeTV.setText("已退货");
        typeTV.setTextColor(mContext.getResources().getColor(R.color.blackText));
        cancelOrderTV.setVisibility(View.GONE);
        buttonTV.setVisibility(View.GONE);

    }

    /**
     * The same as initTypeView2, except the non-store label is "未发货". The refund button is hidden
     * but still wired to onReturnListener.
     */
    private void initTypeView7(ViewHolder holder, final int position) {
        final Order order = mList.get(position);
        TextView typeTV = holder.getView(R.id.type);
        TextView cancelOrderTV = holder.getView(R.id.button1);
        TextView buttonTV = holder.getView(R.id.button2);
        if (mIsChaoshi) {
            if (order.getShipping_status().equals("1") && order.getOrder_status() != 4) {
                if (order.getShipping_code().equals("1000")) {
                    typeTV.setText("待自提");
                } else {
                    typeTV.setText("待配送");
                }
            }
        } else {
            typeTV.setText("未发货");
        }
        typeTV.setTextColor(mContext.getResources().getColor(R.color.blackText));
        cancelOrderTV.setVisibility(View.GONE);
        // This sets button1's colour to plain black rather than the blackText resource, and the
        // button stays hidden here.
        cancelOrderTV.setTextColor(Color.BLACK);
        buttonTV.setVisibility(View.GONE);
        buttonTV.setText("退款");
        buttonTV.setTextColor(mContext.getResources().getColor(R.color.blackText));
        buttonTV.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_textview_big_corner_line_red));
        buttonTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderOperationListerner.onReturnListener(position);
            }
        });
    }

    /**
     * Every callback receives the adapter position of the row whose button was tapped, and the
     * host looks the order up with it.
     */
    public interface OrderOperationListerner {
        void onCancelListener(int i);

        void onPayListener(int i);

        void onReturnListener(int i);

        void onEvaluateListener(int i);
    }

    /**
     * Gets the position of a row that was long-pressed on its childs_rl layout.
     */
    public interface OnRelaLongClickListener {
        void onLongClickListener(int i);
    }

    /**
     * Gets the position of a row whose childs_rl layout was tapped.
     */
    public interface OnRelaClickListener {
        void onClickListener(int i);
    }

}
