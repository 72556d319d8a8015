/*
 * Binds order entries into list rows with the goods name, a ¥ price, the quantity after an x, the
 * order date, a status label chosen from the entry's category code and the goods image. An
 * EvaluateOnClick callback is stored through setEvaluateOnClick.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.GoodsOrderBean;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GoodsOrderListViewAdapter extends CommonAdapter {
    Context mContext;
    List<GoodsOrderBean.DataBean> mList;
    EvaluateOnClick mEvaluateOnClick;


    public GoodsOrderListViewAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        mContext = context;
        mList = datas;
    }

    public void setEvaluateOnClick(EvaluateOnClick evaluateOnClick) {
        mEvaluateOnClick = evaluateOnClick;
    }

    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
        ImageView image = (ImageView) holder.getView(R.id.image);
        TextView title = (TextView) holder.getView(R.id.name);
        TextView content = (TextView) holder.getView(R.id.price);
        TextView num = (TextView) holder.getView(R.id.num);
        TextView type = (TextView) holder.getView(R.id.type);
        TextView time = (TextView) holder.getView(R.id.time);

        title.setText(mList.get(position).getGoods_name());
        content.setText("¥" + mList.get(position).getGoods_price());
        num.setText("x" + mList.get(position).getGoods_num());
        // A new formatter using the device's default locale is built on every bind. add_time is a
        // string of Unix seconds, multiplied by 1000 for Date; for example, "1500" becomes 1500000
        // ms. A null or non-numeric value makes parseLong throw NumberFormatException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        long add_time = Long.parseLong(mList.get(position).getAdd_time());
        String single_time = simpleDateFormat.format(new Date(add_time * 1000));
        // A fixed label is appended after the formatted day.
        time.setText(single_time + "（下单日期）");

        // Each known category code sets its own status label, and only 45 and 43 also set the text
        // colour. A code not listed here leaves the label empty.
        type.setTextColor(mContext.getResources().getColor(R.color.black));
        // The colour is reset to black before the switch, so a recycled row that last showed code
        // 45 or 43 in red is black again for any other code. The switch then only overrides the
        // colour in those two cases. The default branch writes an empty string so a recycled row
        // does not keep its previous label.
        switch (mList.get(position).getCategory()) {
            case 32:
                type.setText("待确认");
                break;
            case 33:
                type.setText("待发货");
                break;
            case 34:
                type.setText("已发货");
                break;
            case 35:
                type.setText("已成交");
                break;
            case 45:
                type.setText("已核销");
                type.setTextColor(mContext.getResources().getColor(R.color.redD24));
                break;
            case 36:
                type.setText("退货");
                break;
            case 43:
                type.setText("已支付");
                type.setTextColor(mContext.getResources().getColor(R.color.redD24));
                break;
            default:
                type.setText("");
                break;


        }
        // A null or empty image path skips the load entirely, so the ImageView keeps whatever it
        // was already showing. A non-empty path is joined to the image base URL and given the
        // default picture as its fallback.
        if (!TextUtils.isEmpty(mList.get(position).getOriginal_img())) {
            ImageUtils.setDefaultImage(image, ConnectUrl.REQUESTURL_IMAGE+mList.get(position).getOriginal_img(), R.drawable.default_pic_show);
        }
    }

    /**
     * Callback that takes a row position and is stored through setEvaluateOnClick.
     */
    public interface EvaluateOnClick {
        void onClick(int position);
    }

}
