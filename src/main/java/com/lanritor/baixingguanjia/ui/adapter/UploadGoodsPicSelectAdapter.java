/*
 * Shows a grid of picked image paths in which an empty string marks the "add picture" cell.
 * Tapping a cell reports its position to PicSelectClickListener.addPicselect. The delete button
 * removes that path, reports the removal to deletePicSelecr and ImagesDataChanged, and redraws the
 * whole grid. The list set through setmList is used directly, so the caller sees the removals.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanritor.baixingguanjia.R;

import java.util.ArrayList;
import java.util.List;

public class UploadGoodsPicSelectAdapter extends RecyclerView.Adapter<UploadGoodsPicSelectAdapter.MyVh> {
    List<String> mList;
    Context mContext;
    ImagesDataChanged mImagesDataChanged;

    public UploadGoodsPicSelectAdapter(Context context) {

        this.mContext = context;
        mList = new ArrayList<>();
    }

    public void setmList(List<String> mList) {
        this.mList = mList;
    }

    public void setImagesDataChanged(ImagesDataChanged imagesDataChanged){
        this.mImagesDataChanged=imagesDataChanged;
    }
    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo, parent, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(final MyVh viewHolder, final int position) {
        // A non-empty path loads that picture and shows the delete button. An empty string shows
        // the add drawable and hides the button, so only real pictures can be deleted.
        if (!TextUtils.isEmpty(mList.get(position)) && !mList.get(position).equals("")) {
            Glide.with(mContext).load(mList.get(position)).into(viewHolder.picBtn);
            viewHolder.deleteBtn.setVisibility(View.VISIBLE);
        } else {
            Glide.with(mContext).load(R.drawable.add_img).into(viewHolder.picBtn);
            viewHolder.deleteBtn.setVisibility(View.GONE);
        }
        viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A full list has no empty "add" slot, so restore one after removing
                if (mList.size() == 5 && !mList.get(mList.size() - 1).equals("")) {
                    // For example, with ["a","b","c","d","e"], deleting position 1 gives
                    // ["a","c","d","e",""]. With ["a","b",""], deleting position 0 gives ["b",""].
                    mList.remove(position);
                    mList.add("");
                } else {
                    mList.remove(position);
                }
                // Both listeners are called without checks, so both must be set before a delete
                // click.
                picSelectClickListener.deletePicSelecr(position);
                mImagesDataChanged.imagesChanged();
                // The whole grid is redrawn because every cell after the removed one moves up by
                // one position.
                notifyDataSetChanged();
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fires for picture cells as well as for the empty add cell, passing the cell's
                // position.
                picSelectClickListener.addPicselect(position);
            }
        });
    }

    public interface PicSelectClickListener {
        void addPicselect(int position);

        void deletePicSelecr(int position);
    }

    public interface ImagesDataChanged{
        void imagesChanged();
    }
    private PicSelectClickListener picSelectClickListener;

    public void setPicSelectClickListener(PicSelectClickListener picSelectClickListener) {
        this.picSelectClickListener = picSelectClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {
        private final ImageView picBtn;
        private final ImageView deleteBtn;

        public MyVh(View itemView) {
            super(itemView);
            picBtn = (ImageView) itemView.findViewById(R.id.item_photo_grid);
            deleteBtn = (ImageView) itemView.findViewById(R.id.delete_btn);
        }
    }
}
