/*
 * Lists communities in a ListView-style CommonAdapter, each row showing names, address, phone and
 * a checkbox that marks the chosen entry. The choice is held as a 1-based index, flag, set through
 * setSelectedAdd. Binding any row copies the chosen entry's id, username, street, phone, address
 * and name into the shared Address object when one is present. mList is the same list handed to
 * the superclass, so flag changes show on the next redraw.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.entity.Address;
import com.lanritor.baixingguanjia.entity.Xiaoqu;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class SelectAddressAdapter extends CommonAdapter {

       private Context mContext;
        private Address mSelectedAdd;
        private List<Xiaoqu> mList;
        /**
         * The index is 1-based: flag 1 means mList index 0, so the default picks the first entry.
         */
        private int flag=1;
        LatLng mLatLng1;
        LatLng mLatLng2;
        public SelectAddressAdapter(Context context, int layoutId, List datas,Address Selected,LatLng latLng1) {
            super(context, layoutId, datas);
            mContext = context;
            mList = datas;
            mSelectedAdd=Selected;
            mLatLng1=latLng1;


        }

        /**
         * Marks the entry at flag - 1 as chosen, so flag 3 sets mList.get(2). Other entries' marks
         * are not cleared here; convert resets each row's mark as it binds, but only when an
         * Address is held.
         */
        public void setSelectedAdd(Address address,int  flag){
              mSelectedAdd=address;
              this.flag=flag;
              mList.get(flag-1).setFlag(true);

        }

       public void setLatLng1(LatLng latLng1){
             this.mLatLng1=latLng1;
        }

        @Override
        protected void convert(ViewHolder holder, final Object t, final int position) {

            final CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
            final TextView shortaddress = (TextView) holder.getView(R.id.home_address);
            TextView longaddress = (TextView) holder.getView(R.id.address);
            TextView addressTwo = (TextView) holder.getView(R.id.addressTwo);
            TextView phone = (TextView) holder.getView(R.id.phone);

            TextView range = (TextView) holder.getView(R.id.range);

            checkBox.setChecked(mList.get(position).isFlag());
            shortaddress.setText(mList.get(position).getUsername());
            longaddress.setText(mList.get(position).getName());
            // A null address and an empty address both show the same fixed placeholder text, so a
            // row never shows a blank address line.
            if (mList.get(position).getAddress()!=null){
                if (mList.get(position).getAddress().equals("")){
                    addressTwo.setText("暂未开通");
                }else {
                    addressTwo.setText(mList.get(position).getAddress());
                }
            }else {
                addressTwo.setText("暂未开通");
            }
            phone.setText(mList.get(position).getPhone());
            // Both branches set the checkbox and the name colour because row views are reused, and
            // a row left unset would keep the previous row's look.
            if (mList.get(position).isFlag()){
                checkBox.setChecked(true);
                shortaddress.setTextColor(mContext.getResources().getColor(R.color.redFA2));
            }else {
                checkBox.setChecked(false);
                shortaddress.setTextColor(mContext.getResources().getColor(R.color.black343));
            }
            // Removes any listener left on the reused checkbox, so the row's checkbox has no click
            // or change listener attached.
            checkBox.setOnClickListener(null);
            checkBox.setOnCheckedChangeListener(null);
            // mLatLng1 is dereferenced here, so the constructor or setLatLng1 must have supplied a
            // non-null value.
            Log.d("mLatLng1", mLatLng1.longitude+"  "+mLatLng1.latitude);
            // Copy the currently selected community's details into the selected address
            if (mSelectedAdd!=null) {
                mSelectedAdd.setXiaoquid(mList.get(flag - 1).getId());
                // Each row's mark is set by comparing ids with the chosen entry. With flag 2, only
                // rows whose id equals mList.get(1)'s id are marked true.
                if (mList.get(position).getId().equals(mList.get(flag - 1).getId())){
                    mList.get(position).setFlag(true);
                }else {
                    mList.get(position).setFlag(false);
                }
                mSelectedAdd.setUsername(mList.get(flag - 1).getUsername());
                mSelectedAdd.setStreet(mList.get(flag - 1).getStreet());
                mSelectedAdd.setPhone(mList.get(flag - 1).getPhone());
                mSelectedAdd.setLongAddress(mList.get(flag - 1).getAddress());
                mSelectedAdd.setXiaoquname(mList.get(flag - 1).getName());
            }



        }


    }
