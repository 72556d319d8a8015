/*
 * Collects a merchant registration form and posts it to the server. The form holds a name, a
 * category, a contact name and phone, an introduction and three pictures. onCreate starts OCR and
 * camera setup, then fetches any saved record to prefill the form and loads the category list to
 * turn category_id into a name. Pictures pass through the shared selector xuan: a tap sets it, a
 * popup chooses camera or gallery, and onActivityResult routes results to cropping, setPicToView
 * or the OCR check in recIDCard, which fill file1 to file3. On submit, http sends either the new
 * files or the prefilled record's stored paths.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.baidu.ocr.ui.camera.CameraView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.bean.BrandPlanBean;
import com.lanritor.baixingguanjia.entity.CategoryBean;
import com.lanritor.baixingguanjia.ui.adapter.my.MyDialogClassifyAdapter;
import com.lanritor.baixingguanjia.utils.FileUtil;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.baixingguanjia.utils.SelectPicPopupWindow;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's item callback so the category popup can hand the chosen name back to
 * this screen.
 */
public class RegisterServiceActivity extends BaseActivity implements MyDialogClassifyAdapter.OnItemClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.et_merchant_name)
    EditText etMerchantName;
    @Bind(R.id.text_classify)
    TextView textClassify;
    @Bind(R.id.layout_classify)
    LinearLayout layoutClassify;
    @Bind(R.id.head_name)
    EditText headName;
    @Bind(R.id.head_phone)
    EditText headPhone;
    @Bind(R.id.head_presentation)
    EditText headPresentation;
    @Bind(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @Bind(R.id.ll_business_license)
    LinearLayout llBusinessLicense;
    @Bind(R.id.iv_id_card_positive)
    ImageView ivIdCardPositive;
    @Bind(R.id.ll_id_card_positive)
    LinearLayout llIdCardPositive;
    @Bind(R.id.iv_id_card_reverse)
    ImageView ivIdCardReverse;
    @Bind(R.id.ll_id_card_reverse)
    LinearLayout llIdCardReverse;
    @Bind(R.id.but_submit)
    Button butSubmit;
    @Bind(R.id.rl_act)
    RelativeLayout rlAct;
    /**
     * xuan marks which picture slot the next camera, gallery or crop result belongs to: 1 for
     * ivBusinessLicense, 2 for ivIdCardPositive, 3 for ivIdCardReverse, and 0 until one is tapped.
     * startPhotoZoom and setPicToView read it when the result returns, so it must not change
     * between the tap and the result.
     */
    int xuan = 0;

    private SelectPicPopupWindow picmenuWindow;
    private PopupWindow menu_popupWindow;
    private String urlpath;
    /**
     * file1 to file3 hold the license, ID front and ID back pictures taken in this session. A null
     * field blocks a first submit, but in update mode it makes http resend the stored path
     * instead.
     */
    private File file1, file2, file3;
    /**
     * prom_type is sent by getInfodata; onCreate sets it before that request, and a record loaded
     * with code 200 replaces it.
     */
    private String prom_type = "";
    private static final int REQUESTCODE_PICK = 0;        // 相册选图标记
    private static final int REQUESTCODE_TAKE = 1;        // 相机拍照标记
    private static final int REQUESTCODE_CUTTING = 2;    // 图片裁切标记
    private static final int REQUESTCODE_DESCRIBE = 3;    // 商户简述代码标记
    private static final int REQUEST_CODE = 0;
    private static final String IMAGE_FILE_NAME = "baixingImage.jpg";
    /**
     * This queue carries the info and submit requests; onDestroy stops it.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * list stays null until getCategory succeeds. showMenuPopwindow and http both read it.
     */
    private List<CategoryBean.DataBean> list;
    private MyDialogClassifyAdapter myDialogClassifyAdapter;
    /**
     * isUpdate becomes true from the "update" extra or from a record loaded with code 200. In http
     * it decides whether a missing picture falls back to brandPlanBean's stored path.
     */
    private boolean isUpdate = false;
    private String category_id;
    private BrandPlanBean brandPlanBean;

    @Override
    protected void onDestroy() {
        // CameraActivity is launched with KEY_NATIVE_MANUAL, so the native model from initLicense
        // is released here. Stopping mQueue drops any pending info or submit request.
        CameraNativeHelper.release();
        mQueue.stop();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_service);
        ButterKnife.bind(this);
        // Starts the access token request that the OCR recognition in recIDCard relies on.
        initAccessTokenWithAkSk();
        isUpdate = getIntent().getBooleanExtra("update", false);
        title.setText("入驻品牌号");
        // prom_type must be set before getInfodata runs, because that request reads it.
        prom_type = "23";
        getInfodata();
        // getInfodata and getCategory run on different queues. getCategory only maps category_id
        // to a name if getInfodata has already stored category_id when the list arrives; otherwise
        // textClassify keeps the record's category_name.
        getCategory();
        initLicense();
    }

    /**
     * 获取服务商信息
     */
    private void getInfodata() {
        // The reply's code picks the path. 200 fills the form and switches to update mode and the
        // record's type; 203 fills the form without either change; any other code leaves the form
        // as it is.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GET_INFO, RequestMethod.POST);
        request.add("user_id", "" + MyApplication.getUser_2().getUserid());
        request.add("prom_type", prom_type);
        mQueue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // what is the 0 passed to mQueue.add, so this check only skips replies queued
                // under another id.
                if (what == 0) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getString("code").equals("200")) {
                            Log.e("返回数据", "onSucceed: " + response.get().toString());
                            // If "code" is missing, getString throws JSONException and the form is
                            // left unfilled. On 200 the whole reply is parsed again into
                            // BrandPlanBean.
                            brandPlanBean = new Gson().fromJson(response.get().toString(), BrandPlanBean.class);
                            isUpdate = true;
                            etMerchantName.setText(brandPlanBean.getData().getBrandplan().getName());
                            headName.setText(brandPlanBean.getData().getBrandplan().getUser_name());
                            headPhone.setText(brandPlanBean.getData().getBrandplan().getMobile());
                            headPresentation.setText(brandPlanBean.getData().getBrandplan().getIntroduction());
                            // Stored image paths get REQUESTURL_IMAGE prefixed to form the load
                            // address. Only the image views are filled, so file1 to file3 stay
                            // null and http resends these stored paths.
                            Glide.with(RegisterServiceActivity.this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getBusiness_license()).into(ivBusinessLicense);
                            Glide.with(RegisterServiceActivity.this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getFront_identity_documents()).into(ivIdCardPositive);
                            Glide.with(RegisterServiceActivity.this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getBack_identity_documents()).into(ivIdCardReverse);
                            category_id = brandPlanBean.getData().getBrandplan().getCategory_id();
                            textClassify.setText(brandPlanBean.getData().getBrandplan().getCategory_name());
                            prom_type = brandPlanBean.getData().getBrandplan().getType();
                            // The button text comes from the server, and onViewClicked compares it
                            // to decide whether a submit is allowed.
                            butSubmit.setText(brandPlanBean.getData().getButton_msg());
                        } else if (jsonObject.getString("code").equals("203")) {
                            // The 203 branch fills the same fields but leaves isUpdate and
                            // prom_type untouched. Unless the intent asked for update, http then
                            // treats this record as new and demands all three pictures.
                            Log.e("返回数据", "onSucceed: " + response.get().toString());
                            brandPlanBean = new Gson().fromJson(response.get().toString(), BrandPlanBean.class);
                            etMerchantName.setText(brandPlanBean.getData().getBrandplan().getName());
                            headName.setText(brandPlanBean.getData().getBrandplan().getUser_name());
                            headPhone.setText(brandPlanBean.getData().getBrandplan().getMobile());
                            headPresentation.setText(brandPlanBean.getData().getBrandplan().getIntroduction());
                            Glide.with(RegisterServiceActivity.this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getBusiness_license()).into(ivBusinessLicense);
                            Glide.with(RegisterServiceActivity.this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getFront_identity_documents()).into(ivIdCardPositive);
                            Glide.with(RegisterServiceActivity.this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getBack_identity_documents()).into(ivIdCardReverse);
                            category_id = brandPlanBean.getData().getBrandplan().getCategory_id();
                            textClassify.setText(brandPlanBean.getData().getBrandplan().getCategory_name());
                            butSubmit.setText(brandPlanBean.getData().getButton_msg());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                // onFinish follows both success and failure, so the loading indicator is hidden on
                // every path.
                hideLoading();
            }
        });


    }

    @OnClick({R.id.but_submit, R.id.back, R.id.head_presentation, R.id.iv_business_license, R.id.iv_id_card_positive, R.id.iv_id_card_reverse, R.id.layout_classify})
    public void onViewClicked(View view) {
        // The cases cover the seven ids that have click listeners in the binder.
        switch (view.getId()) {
            case R.id.but_submit:
                // When the button shows exactly the label compared here, the tap only disables the
                // button and nothing is sent.
                if (butSubmit.getText().toString().equals("审核中")) {
                    butSubmit.setEnabled(false);
                } else {
                    // The checks run in order and stop at the first failure with a toast: merchant
                    // name, then a category other than the placeholder label, then contact name,
                    // then contact phone. The introduction is never required.
                    if (TextUtils.isEmpty(etMerchantName.getText().toString())) {
                        Toast.makeText(this, "请填写商家名称", Toast.LENGTH_SHORT).show();
                    } else if (textClassify.getText().toString().equals("请选择分类")) {
                        Toast.makeText(this, "请选择分类", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(headName.getText().toString())) {
                        Toast.makeText(this, "请填写负责人姓名", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(headPhone.getText().toString())) {
                        Toast.makeText(this, "请填写负责人电话", Toast.LENGTH_SHORT).show();
                    } else if (!isUpdate || brandPlanBean == null) {
                        if (file1 == null) {
                            Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                        } else if (file2 == null) {
                            Toast.makeText(this, "请上传身份证（正面）", Toast.LENGTH_SHORT).show();
                        } else if (file3 == null) {
                            Toast.makeText(this, "请上传身份证（反面）", Toast.LENGTH_SHORT).show();
                        } else {
                            http();
                        }
                    } else {
                        http();
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.head_presentation:
                // The current introduction goes to PresentationActivity. The edited text comes
                // back in onActivityResult under REQUESTCODE_DESCRIBE.
                Intent intent = new Intent(this, PresentationActivity.class);
                intent.putExtra("presentation", headPresentation.getText().toString());
                startActivityForResult(intent, REQUESTCODE_DESCRIBE);
                break;
            case R.id.iv_business_license:
                // xuan is set before the popup opens, since the popup buttons and the later
                // results decide the slot from it.
                xuan = 1;
                // Permission is only requested, not waited for; the popup opens at once whether or
                // not camera and storage access are granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                // 实例化SelectPicPopupWindow
                picmenuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                // 显示窗口
                picmenuWindow.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
                break;
            case R.id.iv_id_card_positive:
                xuan = 2;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                // 实例化SelectPicPopupWindow
                picmenuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                // 显示窗口
                picmenuWindow.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
                break;
            case R.id.iv_id_card_reverse:
                xuan = 3;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                // 实例化SelectPicPopupWindow
                picmenuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                // 显示窗口
                picmenuWindow.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
                break;
            case R.id.layout_classify:
                // Opens the category list; the choice comes back through onItemClick.
                showMenuPopwindow();
                break;
        }
    }

    /**
     * 发送请求入驻接口
     */
    private void http() {
        // type is always "2". In update mode each picture slot sends the new file when one was
        // picked, or else the stored path string from brandPlanBean. Otherwise all three files are
        // sent, and onViewClicked has already made sure they are non-null.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.REGISTERED, RequestMethod.POST);
        request.add("name", etMerchantName.getText().toString());
        request.add("user_name", headName.getText().toString());
        request.add("mobile", headPhone.getText().toString());
        request.add("type", "2");
        // user_id is the current user's id held by MyApplication.
        request.add("user_id", MyApplication.getUser_2().getUserid());
        if (isUpdate) {
            if (file1 == null) {
                request.add("business_license", brandPlanBean.getData().getBrandplan().getBusiness_license());
            } else {
                request.add("business_license", file1);
            }
            if (file2 == null) {
                request.add("front_identity_documents", brandPlanBean.getData().getBrandplan().getFront_identity_documents());
            } else {
                request.add("front_identity_documents", file2);
            }
            if (file3 == null) {
                request.add("back_identity_documents", brandPlanBean.getData().getBrandplan().getBack_identity_documents());
            } else {
                request.add("back_identity_documents", file3);
            }
        } else {
            request.add("business_license", file1);
            request.add("front_identity_documents", file2);
            request.add("back_identity_documents", file3);
        }
        request.add("introduction", headPresentation.getText().toString());
        String classify = textClassify.getText().toString();
        // The category id is found by matching the shown name against the loaded list; while the
        // list is not loaded, the stored category_id is sent. If no name matches, no "category" is
        // sent; if two entries share the name, "category" is added twice.
        if (list == null) {
            request.add("category", category_id);
        }
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getName().equals(classify)) {
                request.add("category", list.get(i).getId());
            }
        }
        // Because this request runs on mQueue, onDestroy drops a submit that is still pending.
        mQueue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 0) {
                    JSONObject jsonObject = response.get();
                    try {
                        // Only code 200 shows the server's info text and closes the screen. Any
                        // other code keeps the form open without a message and only logs the
                        // reply.
                        if (jsonObject.getString("code").equals("200")) {
                            Toast.makeText(RegisterServiceActivity.this, "" + jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                            RegisterServiceActivity.this.finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("返回数据", "onSucceed: " + response.get().toString());
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    /**
     * 获取分类
     */
    private void getCategory() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.CATEGORY_LIST, RequestMethod.POST);
        // The category request always sends "23" and does not read the prom_type field.
        request.add("prom_type", "23");
        // This request gets its own queue, stopped in onFinish, so it runs apart from mQueue and
        // onDestroy does not stop it.
        final RequestQueue mQueue = NoHttp.newRequestQueue();
        mQueue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 0) {
                    JSONObject jsonObject = response.get();
                    try {
                        // On 200 the list is kept for the picker and for http's name-to-id lookup.
                        // An entry whose id equals category_id replaces the shown label; a null
                        // category_id matches nothing.
                        if (jsonObject.getString("code").equals("200")) {
                            CategoryBean categoryBean = new Gson().fromJson(jsonObject.toString(), CategoryBean.class);
                            list = categoryBean.getData();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getId().equals(category_id)) {
                                    Log.e("categroy_id", list.get(i).getName());
                                    textClassify.setText(list.get(i).getName());
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("返回数据", "onSucceed: " + response.get().toString());
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {
                mQueue.stop();
            }
        });
    }

    /**
     * 弹框选择分类
     */
    private void showMenuPopwindow() {
        // The popup is anchored on the first child of the content frame, which is the root of this
        // activity's layout.
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        final View mView = LinearLayout.inflate(this, R.layout.layout_dialog_menu, null);
        Button cancelBtn = (Button) mView.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                menu_popupWindow.dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.dialog_menu_recy);
        menu_popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menu_popupWindow.setTouchable(true);
        menu_popupWindow.setOutsideTouchable(true);
        // An empty BitmapDrawable background together with outside touch lets a tap outside close
        // the popup. Focusable lets the popup take input while it is shown.
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true);
        menu_popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on every open from whatever list holds at that moment, so
        // categories loaded later appear the next time the popup opens.
        myDialogClassifyAdapter = new MyDialogClassifyAdapter(this);
        myDialogClassifyAdapter.setOnItemClickListener(this);
        myDialogClassifyAdapter.setList(list);
        recyclerView.setAdapter(myDialogClassifyAdapter);
    }

    @Override
    public void onItemClick(View view, String id, String name) {
        // Only the name is kept. http turns it back into an id by matching it against list, so the
        // id passed here is not stored.
        textClassify.setText(name);
        menu_popupWindow.dismiss();
    }


    // 为弹出窗口实现监听类
    private OnClickListener itemsOnClick = new OnClickListener() {
        // The popup is dismissed first. The camera button then branches on xuan: slot 1 uses the
        // system camera and a later crop, while slots 2 and 3 use the OCR CameraActivity for the
        // matching ID side. The gallery button opens an image picker for any slot.
        public void onClick(View v) {
            picmenuWindow.dismiss();
            switch (v.getId()) {
                case R.id.takePhotoBtn: // 拍照
                    if (xuan == 1) {
                        Intent getImageByCamera = new Intent(
                                "android.media.action.IMAGE_CAPTURE");
                        // The camera writes the full photo to IMAGE_FILE_NAME in external storage.
                        // onActivityResult reads the same path for REQUESTCODE_TAKE, so both
                        // places must name the same file.
                        getImageByCamera.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(Environment
                                        .getExternalStorageDirectory(),
                                        IMAGE_FILE_NAME)));
                        startActivityForResult(getImageByCamera,
                                REQUESTCODE_TAKE);
                    } else if (xuan == 2) {
                        // The output path is kept in absolutePath because onActivityResult reads
                        // only the content type from the result and takes the file path from this
                        // field.
                        absolutePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                        Intent intent = new Intent(RegisterServiceActivity.this, CameraActivity.class);
                        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, absolutePath);
                        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                                true);
                        // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                        // 请手动使用CameraNativeHelper初始化和释放模型
                        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
                        // The content type tells the camera which ID side to frame. The same value
                        // comes back in the result and picks the side for recognition.
                        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    } else if (xuan == 3) {
                        absolutePath = FileUtil.getSaveFile(getApplication()).getAbsolutePath();
                        Intent intent = new Intent(RegisterServiceActivity.this, CameraActivity.class);
                        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, absolutePath);
                        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                                true);
                        // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                        // 请手动使用CameraNativeHelper初始化和释放模型
                        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
                        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    }
                    break;
                case R.id.pickPhotoBtn:    // 从相册中选取
                    // Gallery picks go through cropping for every slot, so ID pictures chosen this
                    // way skip the OCR check.
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                    pickIntent.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*");
                    startActivityForResult(pickIntent, REQUESTCODE_PICK);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result is ignored completely, including one from the introduction editor.
        if (resultCode != RESULT_CANCELED) {
            // This switch runs the picture chain: a camera photo or gallery pick goes to cropping,
            // and a crop result goes to setPicToView.
            switch (requestCode) {
                case REQUESTCODE_TAKE:    // 调用相机拍照
                    File temp = new File(Environment.getExternalStorageDirectory()
                            + "/" + IMAGE_FILE_NAME);
                    startPhotoZoom(Uri.fromFile(temp));
                    break;
                case REQUESTCODE_PICK:    // 直接从相册获取
                    try {
                        // A gallery result without data raises NullPointerException, which is
                        // caught here so nothing gets cropped.
                        startPhotoZoom(data.getData());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUESTCODE_CUTTING:    // 取得裁剪后的图片
                    if (data != null) {
                        setPicToView(data);
                    }
                    break;
            }
            // super.onActivityResult is inside the cancel check, so it is skipped for cancelled
            // results.
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case REQUESTCODE_DESCRIBE:
                    if (resultCode == RESULT_OK) {
                        // Only RESULT_OK carries the edited text under "presentation".
                        String presentation = data.getStringExtra("presentation");
                        headPresentation.setText(presentation);
                    }
                    break;
            }

            // REQUEST_CODE_CAMERA results come from the OCR camera. The image is read from
            // absolutePath, which was set before the camera was launched.
            if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                    if (!TextUtils.isEmpty(contentType)) {
                        if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                            // recIDCard matches the side against "front" and "back", so the
                            // picture is stored only when the side constant equals one of those.
                            recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, absolutePath);
                        } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                            recIDCard(IDCardParams.ID_CARD_SIDE_BACK, absolutePath);
                        }
                    }
                }
            }

        }
    }

    /**
     * OCR 识别身份证
     */
    private void recIDCard(final String idCardSide, final String filePath) {
        // The photo at filePath is sent to OCR. Only a non-null result stores it as file2 or
        // file3, shows it and hides the slot's container. An error only shows a toast, so the slot
        // stays empty until it is retaken.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量0-100
        param.setImageQuality(40);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // The recognized fields are not read. Recognition only gates whether the photo is
                // accepted.
                if (result != null) {
                    if (idCardSide.equals("front")) {
                        ImageUtils.setImage(ivIdCardPositive, filePath);
                        file2 = new File(filePath);
                        llIdCardPositive.setVisibility(View.GONE);
                    } else if (idCardSide.equals("back")) {
                        ImageUtils.setImage(ivIdCardReverse, filePath);
                        file3 = new File(filePath);
                        llIdCardReverse.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                Log.d("MainActivity", "onError: " + error.getMessage());
                // The failure toast is posted through runOnUiThread instead of being shown
                // directly from the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(RegisterServiceActivity.this, "身份证识别失败，请重新拍摄", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    // 身份证拍照的保存路径
    private String absolutePath;
    /**
     * The value 4 stays apart from the codes 0 to 3 used above, so onActivityResult can tell the
     * OCR camera's results apart.
     */
    private static final int REQUEST_CODE_CAMERA = 4;

    /**
     * The system crop activity runs with return-data, so the cropped bitmap comes back in the
     * result extras rather than as a file. Slot 1 asks for a 2:3 frame and the ID slots for 79:50;
     * the output size is 300 by 300 either way.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        if (xuan == 1) {
            intent.putExtra("aspectX", 2);
            intent.putExtra("aspectY", 3);
        } else {
            intent.putExtra("aspectX", 79);
            intent.putExtra("aspectY", 50);
        }
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    /**
     * 保存裁剪之后的图片数据
     */
    private void setPicToView(Intent picdata) {
        // The cropped bitmap is read from the "data" extra and shown in the slot chosen by xuan.
        // It is saved through FileUtil.saveFile as head1.jpg to head3.jpg and kept as file1 to
        // file3 for http. Hiding the ll_ container shows the slot has a picture. With xuan at 0
        // nothing changes.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            if (xuan == 1) {
                ivBusinessLicense.setImageBitmap(photo);
                urlpath = FileUtil.saveFile(this, "head1.jpg", photo);
                file1 = new File(urlpath);
                llBusinessLicense.setVisibility(View.GONE);
            }
            if (xuan == 2) {
                ivIdCardPositive.setImageBitmap(photo);
                urlpath = FileUtil.saveFile(this, "head2.jpg", photo);
                file2 = new File(urlpath);
                llIdCardPositive.setVisibility(View.GONE);
            }
            if (xuan == 3) {
                ivIdCardReverse.setImageBitmap(photo);
                urlpath = FileUtil.saveFile(this, "head3.jpg", photo);
                file3 = new File(urlpath);
                llIdCardReverse.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 以license方式初始化
     */
    private void initLicense() {
        // The native camera model is loaded with the OCR license for CameraActivity, which is
        // launched with KEY_NATIVE_MANUAL; onDestroy releases the model. An init error does not
        // reach the user.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case CameraView.NATIVE_SOLOAD_FAIL:
                            case CameraView.NATIVE_AUTH_FAIL:
                            case CameraView.NATIVE_INIT_FAIL:
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                });
    }

    private void initAccessTokenWithAkSk() {
        // Requests the OCR access token with the credentials set up for the SDK. The returned
        // token is read into a local and not stored.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
            }
        }, getApplicationContext());
    }
}
