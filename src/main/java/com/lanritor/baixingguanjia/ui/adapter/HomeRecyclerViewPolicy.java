/*
 * Turns a list of HomeColumn items into RecyclerView rows. Each row shows a thumbnail loaded by
 * Glide, the title, the author, the click count and the add time formatted as a date. setStrings
 * and setCurrentPos each replace their field and call notifyDataSetChanged, so every visible row
 * is rebound. onCreateViewHolder inflates home_recycker_policy, and VH binds its views through
 * ButterKnife. onBindViewHolder then fills those views and forwards taps on the row's LinearLayout
 * to the listener given to setOnClikLister, which has to be set before any row is tapped.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.lanritor.baixingguanjia.ben.HomeColumn;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeRecyclerViewPolicy extends RecyclerView.Adapter<HomeRecyclerViewPolicy.VH> {

    private static final String TAG = "HomeRecyclerViewPolicy";
    /**
     * Starts at -1, which matches no row index, until setCurrentPos stores a position.
     */
    private int currentPos = -1;

    private Context          context;
    private List<HomeColumn> strings;


    public HomeRecyclerViewPolicy(Context context, List<HomeColumn> stringlist) {
        this.context = context;
        this.strings = stringlist;

        // stringlist must not be null here, because toString is called on it for the log line.
        Log.e(TAG, "HomeRecyclerViewPolicy1: " + stringlist.toString());
    }

    public List<HomeColumn> getStrings() {return strings;}

    public void setStrings(List<HomeColumn> strings) {
        this.strings = strings;
        notifyDataSetChanged();
    }

    public int getCurrentPos() {return currentPos;}

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recycker_policy, parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        HomeColumn homeColumn = strings.get(position);

        // The image URL is ConnectUrl.REQUESTURL_IMAGE with the item's thumb path appended, and
        // Glide loads it through the adapter's stored context.
        Glide.with(context).load(ConnectUrl.REQUESTURL_IMAGE + homeColumn.getThumb()).into(holder.recyckerPolicyImg);
        holder.recyckerPolicyTitle.setText(homeColumn.getTitle());
        holder.recyckerPolicyNewspaper.setText(homeColumn.getAuthor());
        holder.recyckerPolicyNum.setText(homeColumn.getClick());

        // A new formatter is built on every bind, with the pattern yyyy/MM/dd in the default
        // locale and time zone. new Date(long) reads add_time as epoch milliseconds, so 0 prints
        // 1970/01/01 in a UTC zone. A null add_time throws when it is unboxed.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        Long   add_time = homeColumn.getAdd_time();
        String time     = simpleDateFormat.format(new Date(add_time));
        holder.recyckerPolicyTim.setText(time);

        // The listener reports the position captured at bind time. This stays in step with the
        // data because setStrings rebinds every row.
        final int finalPosition = position;
        holder.recyckerPolicyLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onClikLister.onClik(v, finalPosition);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Gives 0 for a null or empty list, and otherwise the list's size.
        return strings != null && strings.size() > 0 ? strings.size() : 0;
    }

    /**
     * The fields are package-private so that HomeRecyclerViewPolicy$VH$$ViewBinder can assign them
     * and clear them again.
     */
    public class VH extends RecyclerView.ViewHolder {

        @Bind(R.id.recycker_policy_img)
        ImageView recyckerPolicyImg;
        @Bind(R.id.recycker_policy_title)
        TextView  recyckerPolicyTitle;
        @Bind(R.id.recycker_policy_newspaper)
        TextView  recyckerPolicyNewspaper;
        @Bind(R.id.recycker_policy_tim)
        TextView  recyckerPolicyTim;
        @Bind(R.id.recycker_policy_image)
        ImageView recyckerPolicyImage;
        @Bind(R.id.recycker_policy_num)
        TextView  recyckerPolicyNum;
        @Bind(R.id.recycker_policy_ll)
        LinearLayout  recyckerPolicyLl;
        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for a row tap. It receives the tapped view and the row's adapter position.
     */
    public interface OnClikLister {
        void onClik(View v, int position);
    }

    private OnClikLister onClikLister;

    public void setOnClikLister(OnClikLister onClikLister) {
        this.onClikLister = onClikLister;
    }
}
