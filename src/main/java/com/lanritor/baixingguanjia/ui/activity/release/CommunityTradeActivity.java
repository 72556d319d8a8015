/*
 * Lets a user fill in and submit a merchant application for community trade. The form holds shop
 * name, contact name, phone, business hours and description, plus a business licence photo, front
 * and back ID photos, a cover image, an optional video and a grid of carousel images. onCreate
 * builds the form, starts the OCR SDK and asks the server for an existing record; setviewData
 * copies that record into the views while a background thread downloads its images into local
 * files. Image picks pass through a popup, the camera or gallery, a crop step and
 * onActivityResult, with the fields xuan and islunbotu deciding which slot the result fills.
 * onViewClicked validates the form, then http() posts new files, or, in update mode, the stored
 * server paths for slots left unchanged.
 */
package com.lanritor.baixingguanjia.ui.activity.release;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lanritor.baixingguanjia.ui.activity.PresentationActivity;
import com.lanritor.baixingguanjia.ui.activity.VideoTapeActivity;
import com.lanritor.baixingguanjia.ui.adapter.UploadGoodsPicSelectAdapter;
import com.lanritor.baixingguanjia.utils.FilePathUtils;
import com.lanritor.baixingguanjia.utils.FileUtil;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.baixingguanjia.utils.MultiPhotoViewActivity;
import com.lanritor.baixingguanjia.utils.SelectPicPopupWindow;
import com.lanritor.baixingguanjia.utils.SelectVideoPopupWindow;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yongchun.library.utils.GridSpacingItemDecoration;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区贸易
 * 入驻
 */

public class CommunityTradeActivity extends BaseActivity implements UploadGoodsPicSelectAdapter.PicSelectClickListener{

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.header_layout)
    RelativeLayout headerLayout;

    @Bind(R.id.et_merchant_name)
    EditText etMerchantName;
    @Bind(R.id.head_name)
    EditText headName;
    @Bind(R.id.head_phone)
    EditText headPhone;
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
    @Bind(R.id.head_presentation)
    EditText headPresentation;

    @Bind(R.id.image_fengmian)
    ImageView imageFengmian;
    @Bind(R.id.video)
    ImageView video;
    /**
     * Grid of carousel thumbnails fed from imgPaths. An empty-string entry is the cell that starts
     * adding a new picture, as addPicselect shows.
     */
    @Bind(R.id.gridview)
    RecyclerView gridview;

    /**
     * Sent as the business field on submit and filled from the stored record's business value. No
     * check in onViewClicked requires it.
     */
    @Bind(R.id.ed_business_time)
    EditText edBusinessTime;

    /**
     * 上传提交需要的参数
     */
    File file1, file2, file3;
    /**
     * file1 to file3 hold the newly picked licence, ID-front and ID-back images, and file4 the new
     * cover. Each stays null until the user picks one, which in update mode makes http() resend
     * the stored server path instead. filevideo is the chosen video and goes together with
     * isfilevideo.
     */
    private File file4, filevideo;
    /**
     * Receives the local copy of the stored cover, written by the setviewData worker thread.
     */
    private File file;
    String imagePath;
    /**
     * Existing application record. It comes from the launching intent or, after getInfodata
     * succeeds, from the server, and it supplies the fallback paths that http() uses in update
     * mode.
     */
    BrandPlanBean brandPlanBean;
    /**
     * Every request in this screen goes into this queue with what = 0, which is why both response
     * handlers test what == 0. onDestroy stops the queue.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Cell contents for the carousel adapter: local file paths or full image URLs. At most one
     * empty string is kept, always as the last entry, and it is the add cell.
     */
    public ArrayList<String> imgPaths;
    /**
     * Files uploaded as enter_images[i]. Stored images downloaded by setviewData are placed first,
     * and each newly cropped carousel image is appended after them.
     */
    List<File> fileList;
    /**
     * Hold the stored server paths of the front and back ID images, as assigned in setviewData.
     */
    String imagePath_doc_z = "", imagePath_doc_f = "";
    /**
     * Chooses which single-image slot the next pick fills: 1 licence, 2 ID front, 3 ID back, 4
     * cover. itemsOnClick, startPhotoZoom and setPicToView all read it.
     */
    int xuan = 0;
    /**
     * True while a carousel image is being picked and false for the single-image slots. It routes
     * the crop result to setselectPicToView or to setPicToView.
     */
    private boolean islunbotu;
    private boolean isupdateimage;
    /**
     * Set once the user has chosen an acceptable local video. It stops the server video thumbnail
     * from replacing the new one, and it decides whether a new application sends a video.
     */
    private boolean isfilevideo;
    /**
     * Set only in initView, when the intent carries a record. When true, the licence and ID files
     * become optional and unchanged slots resend stored paths. A record loaded later by
     * getInfodata leaves this flag as it was.
     */
    private boolean isUpdate = false;

    /**
     * Handles the video popup. Recording opens VideoTapeActivity under request code 3, which
     * returns a file path in the videoUrl extra. Picking uses ACTION_GET_CONTENT under code 4, and
     * onActivityResult turns the returned content URI into a path.
     */
    private View.OnClickListener popVideoitemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectVideoPopupWindow.dismiss();
            switch(v.getId()){
                // 拍摄
                case R.id.takePhotoBtn:
                    Intent intent = new Intent(CommunityTradeActivity.this, VideoTapeActivity.class);
                    startActivityForResult(intent, 3);
                    break;
                // 从视频库选择
                case R.id.pickPhotoBtn:
                    Intent getAlbum= new Intent();
                    getAlbum.setType("video/*");
                    getAlbum.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(getAlbum, 4);
                    break;

            }
        }
    };
    //照相获取图片
    private static final int REQUESTCODE_TAKE = 1;
    //本地相册
    private static final int REQUESTCODE_PICK = 0;
    //剪切图片
    private static final int REQUESTCODE_CUTTING = 2;
    //商品描述 页面
    private static final int REQUESTCODE_DESCRIBE = 5;

    /**
     * The system camera writes its photo here, and the REQUESTCODE_TAKE branch of onActivityResult
     * reads the same path back for cropping, so both must use this one name.
     */
    private static final String IMAGE_FILE_NAME = "baixingImage.jpg";
    List<String> imageUrls;

    // 最大图片上传数量
    private static final int LIMIT_PIC_NUM = 5;
    // 相机权限
    private static final int REQUEST_CODE = 0;
    /**
     * Output path handed to the OCR camera. It must still hold that path when onActivityResult
     * passes it to recIDCard, because the camera result does not carry the path.
     */
    private String absolutePath;


    private static final int REQUEST_CODE_CAMERA = 8; // not 4, the picked video's code
    private UploadGoodsPicSelectAdapter uploadGoodsPicSelectAdapter;
    private SelectVideoPopupWindow selectVideoPopupWindow;
    private SelectPicPopupWindow picmenuWindow;
    /**
     * Holds the worker started by setviewData that downloads the stored cover and carousel images.
     */
    private Thread thread;

    /**
     * Order matters here. Views must be bound before initView uses them, and brandPlanBean must be
     * read before initView checks it for update mode. getInfodata runs last because its response
     * writes into the adapter and imgPaths that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_trade);
        ButterKnife.bind(this);
        // Starts token setup on the shared OCR instance, which recIDCard later calls for
        // recognition.
        initAccessTokenWithAkSk();
        brandPlanBean = (BrandPlanBean) getIntent().getSerializableExtra("brandPlanBean");
        title.setText("社区贸易入驻");
        initView();
        initLicense();
        getInfodata();
    }

    private void initView() {
        fileList = new ArrayList<>();
        // Five columns, the same number as LIMIT_PIC_NUM, so five carousel cells fill one row.
        gridview.setLayoutManager(new GridLayoutManager(this, 5));
        gridview.addItemDecoration(new GridSpacingItemDecoration(5, 20, true));
        gridview.setHasFixedSize(true);
        imgPaths = new ArrayList<>();
        imageUrls = new ArrayList<>();
        // Starting with a single empty entry shows only the add cell until images exist.
        imgPaths.add("");
        uploadGoodsPicSelectAdapter = new UploadGoodsPicSelectAdapter(this);
        uploadGoodsPicSelectAdapter.setPicSelectClickListener(this);
            uploadGoodsPicSelectAdapter.setmList(imgPaths);
        gridview.setAdapter(uploadGoodsPicSelectAdapter);
        uploadGoodsPicSelectAdapter.setImagesDataChanged(new UploadGoodsPicSelectAdapter.ImagesDataChanged() {
            @Override
            public void imagesChanged() {
            }
        });
        // A record from the intent switches the screen to update mode. It prefills the text fields
        // and the three document images from server paths; the cover, video and carousel are not
        // prefilled here.
        if(brandPlanBean != null){
            isUpdate = true;
            findViewById(R.id.scrollview).setFocusable(false);
            etMerchantName.setText(brandPlanBean.getData().getBrandplan().getName());
            headPresentation.setText(brandPlanBean.getData().getBrandplan().getIntroduction());
            headName.setText(brandPlanBean.getData().getBrandplan().getUser_name());
            headPhone.setText(brandPlanBean.getData().getBrandplan().getMobile());
            Glide.with(this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getBusiness_license()).into(ivBusinessLicense);
            ivBusinessLicense.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getFront_identity_documents()).into(ivIdCardPositive);
            ivIdCardPositive.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getBack_identity_documents()).into(ivIdCardReverse);
            ivIdCardReverse.setScaleType(ImageView.ScaleType.FIT_XY);
            butSubmit.setText(brandPlanBean.getData().getButton_msg());
        }
    }

    /**
     * One handler for all eight clickable views; the ViewBinder routes each of them here by id.
     */
    @OnClick({R.id.but_submit, R.id.back, R.id.video, R.id.head_presentation,R.id.image_fengmian, R.id.ll_business_license, R.id.ll_id_card_positive, R.id.ll_id_card_reverse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_submit:
                // The label comes from the server's button_msg. While it reads 审核中, tapping
                // disables the button instead of submitting.
                if(butSubmit.getText().toString().equals("审核中")){
                    butSubmit.setEnabled(false);
                }else{
                    // Checks run in order and stop at the first failure, showing one toast: name,
                    // contact name, phone, then (new applications only) licence, ID front and ID
                    // back, then the carousel. Example: with a name filled in but the phone empty,
                    // only the phone toast appears and nothing is sent.
                    if (TextUtils.isEmpty(etMerchantName.getText().toString())) {
                        Toast.makeText(this, "请填写商家名称", Toast.LENGTH_SHORT).show();
                    }  else if (TextUtils.isEmpty(headName.getText().toString())) {
                        Toast.makeText(this, "请填写负责人姓名", Toast.LENGTH_SHORT).show();
                    }  else if (TextUtils.isEmpty(headPhone.getText().toString())) {
                        Toast.makeText(this, "请填写负责人电话", Toast.LENGTH_SHORT).show();
                    } else if (!isUpdate && file1 == null) {
                        Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                    } else if (!isUpdate && file2 == null) {
                        Toast.makeText(this, "请上传身份证（正面）", Toast.LENGTH_SHORT).show();
                    } else if (!isUpdate && file3 == null) {
                        Toast.makeText(this, "请上传身份证（反面）", Toast.LENGTH_SHORT).show();
                    } else if (imgPaths == null || !adjustList(fileList) ) {
                        showToast("请至少上传一张轮播图片");
                    } else {
                        http();
                    }
                }


                break;
            case R.id.back:
                finish();
                break;
            case R.id.video:
                // The permission request is asynchronous, so the popup below opens at once
                // whatever the user answers.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                selectVideoPopupWindow = new SelectVideoPopupWindow(this,popVideoitemsOnClick);
                selectVideoPopupWindow.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.head_presentation:
                // The description is edited in PresentationActivity. The current text goes in, and
                // the REQUESTCODE_DESCRIBE result replaces it.
                Intent intent = new Intent(this, PresentationActivity.class);
                intent.putExtra("presentation", headPresentation.getText().toString());
                startActivityForResult(intent, REQUESTCODE_DESCRIBE);

                break;

            // Each single-image slot clears islunbotu and sets xuan before opening the picker,
            // because those two fields later decide where the picked image lands.
            case R.id.image_fengmian:
                islunbotu = false;
                xuan = 4;
                checkQuanxian();
                picmenuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                picmenuWindow.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_business_license:
                islunbotu = false;
                xuan = 1;
                checkQuanxian();
                picmenuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                picmenuWindow.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_id_card_positive:
                islunbotu = false;
                xuan = 2;
                checkQuanxian();
                picmenuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                picmenuWindow.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_id_card_reverse:
                islunbotu = false;
                xuan = 3;
                checkQuanxian();
                picmenuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                picmenuWindow.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }


    /**
     * 上传入驻数据
     * */
    private void http() {
        // Builds one POST for the whole form. File values are added as file parts and string
        // values as plain fields.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.REGISTERED, RequestMethod.POST);
        request.add("type", "4");
        request.add("name", etMerchantName.getText().toString());
        request.add("user_name", headName.getText().toString());
        request.add("mobile", headPhone.getText().toString());
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("business", edBusinessTime.getText().toString());
        //营业执照

        if(isUpdate){
            if (file1 == null) {
                request.add("business_license", brandPlanBean.getData().getBrandplan().getBusiness_license());
            } else {
                request.add("business_license", file1);
            }
//          法人身份证，正面或反面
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
            //主图
            if(file4 == null){
                request.add("images", brandPlanBean.getData().getBrandplan().getImages());
            }else{
                request.add("images", file4);
            }
            if(filevideo == null){
                request.add("video", brandPlanBean.getData().getBrandplan().getVideo());
            }else{
                request.add("video", filevideo);
            }

        }else {
            request.add("business_license", file1);
            request.add("front_identity_documents", file2);
            request.add("back_identity_documents", file3);
            request.add("images", file4);
            if (isfilevideo) {
                request.add("video",filevideo);
            }
        }



        //商品图集
        for (int i = 0; i < fileList.size(); i++) {
            request.add("enter_images[" + i + "]", fileList.get(i));
        }
        request.add("introduction", headPresentation.getText().toString());
        OnResponseListener<JSONObject> onResponse = new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // what is always 0 here, because every request is queued with mQueue.add(0, ...).
                if (what == 0) {
                    JSONObject jsonObject = response.get();
                    try {
                        // Only code "200" shows the server's info text and closes the screen. Any
                        // other code just logs the response and leaves the form open, and a
                        // missing code or info key ends in the JSONException catch.
                        if (jsonObject.getString("code").equals("200")) {
                            Toast.makeText(CommunityTradeActivity.this, jsonObject.getString("info") + "", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("返回数据", "onSucceed: " + response.get().toString());
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // Loading is hidden in both onFailed and onFinish; a failed request shows no
                // message.
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        };
        mQueue.add(0, request, onResponse);
    }


    /**
     * 查询入驻数据
     */
    private void getInfodata() {
        // Asks the server for this user's existing record, sending the user id as a string along
        // with a fixed prom_type value.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GET_INFO, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid() + "");
        request.add("prom_type", "24");
        OnResponseListener<JSONObject> onResponse = new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 0) {
                    JSONObject jsonObject = response.get();
                    try {
                        // Code "200" parses the whole response into brandPlanBean and fills the
                        // form. Code "203" only logs, and any other code does nothing, so the form
                        // stays as initView left it.
                        if(jsonObject.getString("code").equals("200")){
                            Log.e("返回数据", "onSucceed: " + response.get().toString());
                            // This replaces any record passed in the intent, but isUpdate keeps
                            // the value initView gave it.
                            brandPlanBean = new Gson().fromJson(response.get().toString(), BrandPlanBean.class);
                            setviewData(brandPlanBean);
                        }else if(jsonObject.getString("code").equals("203")){
                            Log.e("返回数据", "onSucceed: " + response.get().toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response
            ) {
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        };
        mQueue.add(0, request, onResponse);
    }

    /**
     * Copies the record into the form on the main thread, then hands slow work to background
     * threads. One thread fetches the video thumbnail; the other downloads the cover and carousel
     * images into local files.
     */
    private void setviewData(final BrandPlanBean brandPlanBean) {
        etMerchantName.setText(brandPlanBean.getData().getBrandplan().getName());
        headName.setText(brandPlanBean.getData().getBrandplan().getUser_name());
        headPhone.setText(brandPlanBean.getData().getBrandplan().getMobile());
        headPresentation.setText(brandPlanBean.getData().getBrandplan().getIntroduction());
        edBusinessTime.setText(brandPlanBean.getData().getBrandplan().getBusiness());
        Glide.with(this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getBusiness_license()).into(ivBusinessLicense);
        // imagePath keeps the stored licence path; imagePath_doc_z and imagePath_doc_f below do
        // the same for the two ID sides.
        imagePath = brandPlanBean.getData().getBrandplan().getBusiness_license();
        Glide.with(this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getFront_identity_documents()).into(ivIdCardPositive);
        imagePath_doc_z = brandPlanBean.getData().getBrandplan().getFront_identity_documents();
        Glide.with(this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getBack_identity_documents()).into(ivIdCardReverse);
        Glide.with(this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getImages()).into(imageFengmian);
        // A thumbnail is fetched only when the stored video path is neither empty nor null. The
        // remote frame read runs on its own thread because it uses the network.
        if(!"".equals(brandPlanBean.getData().getBrandplan().getVideo()) && brandPlanBean.getData().getBrandplan().getVideo() != null){
            final String videoUrl = ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getVideo();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap videoBitmap = getNetVideoBitmap(videoUrl);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the user picked a new video in the meantime, the new video's
                            // thumbnail is kept.
                            if (!isfilevideo) {
                                video.setImageBitmap(videoBitmap);
                            }
                        }
                    });
                }
            }).start();
        }
        imagePath_doc_f = brandPlanBean.getData().getBrandplan().getBack_identity_documents();
        butSubmit.setText(brandPlanBean.getData().getButton_msg());
        if(brandPlanBean.getCode() == 203){
            butSubmit.setFocusable(false);
        }
        // The carousel is rebuilt from scratch with full URLs, so earlier contents, including the
        // initial add cell, are discarded.
        imgPaths.clear();

        for (int i = 0; i < brandPlanBean.getData().getBrandplan().getEnter_images().size(); i++) {
            imgPaths.add(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getEnter_images().get(i));
        }

        // An add cell is appended when fewer than five images exist or when adjustList returns
        // false. Example: three stored images give four cells, the last one empty.
        if (!adjustList(imgPaths) || imgPaths.size() < 5) {
            imgPaths.add("");
        }
        uploadGoodsPicSelectAdapter.notifyDataSetChanged();
        // The worker gets a copy, so later UI-thread edits of imgPaths cannot change the list it
        // iterates.
        final ArrayList<String> urls = new ArrayList<>(imgPaths);
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (brandPlanBean.getData().getBrandplan().getImages() != null && !"".equals(brandPlanBean.getData().getBrandplan().getImages())) {
                    Bitmap bitmap = returnBitMap(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getImages());
                    // The cover is saved as temp.jpg on external storage. file and isupdateimage
                    // are only set when the record has a cover that downloads.
                    if (bitmap != null) {
                        file = getFile(bitmap, Environment.getExternalStorageDirectory() + "/temp.jpg");
                        isupdateimage = true;
                    }
                }
                Log.e("download", file + "");

                //图片组
                final List<File> downloaded = new ArrayList<>();
                if (brandPlanBean.getData().getBrandplan().getEnter_images().size() > 0) {
                    // urls is a copy of imgPaths with full URLs plus a possible "" add cell, which is skipped.
                    // Each image is saved under its index, e.g. temp0.jpg and temp1.jpg, and
                    // images that fail to download are left out of fileList.
                    for (int i = 0; i < urls.size(); i++) {
                        String tmpImgPath = urls.get(i);
                        if (tmpImgPath == null || "".equals(tmpImgPath)) {
                            continue;
                        }
                        Bitmap bitmap = returnBitMap(tmpImgPath);
                        if (bitmap != null) {
                            File file =  getFile(bitmap, Environment.getExternalStorageDirectory() + "/temp" + i + ".jpg");
                            downloaded.add(file);
                        }
                    }
                }
                // Posting to the UI thread keeps every change to fileList on the main thread,
                // where the user's own additions and deletions also happen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stored images come first in imgPaths, so their files go to the front.
                        fileList.addAll(0, downloaded);
                    }
                });

            }
        });
        thread.start();


    }
    /**
     * Dispatches every result. Picks and captures go to the crop step, and crop results go to the
     * carousel or a single slot. Codes 3 and 4 deliver a video path, REQUESTCODE_DESCRIBE returns
     * the edited description, and REQUEST_CODE_CAMERA returns an ID photo from the OCR camera.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is RESULT_CANCELED, so a cancelled picker, camera or crop returns here before any
        // branch runs.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case REQUESTCODE_PICK:// 直接从相册获取
                try {
                    // A gallery result without data throws NullPointerException at data.getData();
                    // it is caught here and only printed.
                    startPhotoZoom(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();// 用户点击取消操作
                }
                break;
            case REQUESTCODE_TAKE:// 调用相机拍照
                // The camera wrote the photo to IMAGE_FILE_NAME on external storage, so the result
                // intent is not needed here.
                File temp = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);
                startPhotoZoom(Uri.fromFile(temp));
                break;
            case REQUESTCODE_CUTTING:// 取得裁剪后的图片
                if (data != null) {
                    // islunbotu still holds the value set when the picker was opened, which sends
                    // the crop either to the carousel or to the slot chosen by xuan.
                    if (islunbotu) {
                        setselectPicToView(data);
                    } else {
                        setPicToView(data);
                    }
                }
                break;

            case 3:
                if (data != null) {
                    // 获取视频路径
                    path = data.getStringExtra("videoUrl").toString();
                    setPickVideo(requestCode, path);
                }
                break;

            case 4:
                if (data != null) {
                    Uri uri = data.getData();
                    // The gallery returns a content URI. FilePathUtils turns it into a file path
                    // for MediaMetadataRetriever and for the upload.
                    path = FilePathUtils.getPath(this, uri);
                    setPickVideo(requestCode, path);
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The description is replaced only on RESULT_OK.
            case REQUESTCODE_DESCRIBE:
                if (resultCode == RESULT_OK) {
                    String presentation = data.getStringExtra("presentation");
                    headPresentation.setText(presentation);
                }
                break;
        }
        // The OCR camera returns the side it captured in KEY_CONTENT_TYPE. The photo itself is at
        // absolutePath, which was set when the camera was launched.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK){
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, absolutePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, absolutePath);
                    }
                }
            }
        }
    }

    /**
     * 身份证识别
     *
     * @param idCardSide 表明是身份证正面还是反面
     * @param filePath   拍摄后的图片路径
     */
    private void recIDCard(final String idCardSide, final String filePath) {
        // The photo at filePath is accepted as an ID image only after recognition returns a
        // non-null result; the recognised fields themselves are not read.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。 不设置则默认值为20
        param.setImageQuality(40);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // The side is compared with the literals "front" and "back", and any other
                    // value leaves file2 and file3 untouched. On success the matching container
                    // layout is hidden.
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
                // On error only a log line is written, so the slot stays empty until the user
                // tries again.
                Log.d("MainActivity", "onError: " + error.getMessage());
            }
        });

    }

    /**
     * Adds one cropped carousel image. It is saved under a timestamped name so repeated picks get
     * distinct files, appended to fileList, and the add cell is moved to the end. Example: [a, b,
     * ""] becomes [a, b, c, ""]; with four images, a fifth gives [a, b, c, d, e] with no add cell,
     * since the size is then 5.
     */
    private void setselectPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            urlpath = FileUtil.saveFile(this, System.currentTimeMillis() + "head.jpg", photo);
            File file = new File(urlpath);
            fileList.add(fileList.size(), file);

            ArrayList<String> mSelectPath = new ArrayList<>();
            mSelectPath.add(urlpath);
            // 去掉空路径的显示
            if (null != mSelectPath && mSelectPath.size() != 0) {
                // Removing the trailing add cell before appending keeps it last.
                if (imgPaths.get(imgPaths.size() - 1).equals("")) {
                    imgPaths.remove(imgPaths.size() - 1);
                }
            }
            for (int i = 0; i < mSelectPath.size(); i++) {
                imgPaths.add(mSelectPath.get(i));
            }
            // picPosition is the index of the tapped add cell, recorded by addPicselect.
            if (imgPaths.size() != 5 && picPosition < 5) {
                String add = "";
                imgPaths.add(add);
            }
            uploadGoodsPicSelectAdapter.notifyDataSetChanged();
            imagePosition++;
        }
    }



    /**
     * 弹出选择照片View
     */
    private void selectorImage() {
        int canAdd = 0;
        if (imgPaths.size() != 0) {
            for (int i = 0; i < imgPaths.size(); i++) {
                if (imgPaths.get(i).equals("")) {
                    canAdd = LIMIT_PIC_NUM - imgPaths.size() + 1;
                    break;
                } else if (i == imgPaths.size()) {
                    canAdd = LIMIT_PIC_NUM - imgPaths.size();
                }
            }
        }
        // Opens the same picture popup that the single slots use. islunbotu, set by addPicselect,
        // makes itemsOnClick treat the pick as a carousel image.
        checkQuanxian();
        picmenuWindow = new SelectPicPopupWindow(this, itemsOnClick);
        picmenuWindow.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * 弹出层点击事件
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // Turns the popup choice into an activity launch. Taking a photo uses the system camera
        // for the carousel, licence and cover, and the OCR camera for the two ID sides. Picking
        // always opens the gallery under REQUESTCODE_PICK, and that result is then cropped.
        @Override
        public void onClick(View v) {
            //隐藏弹出窗口
            picmenuWindow.dismiss();
            switch (v.getId()) {
                case R.id.takePhotoBtn:
                    if (islunbotu) {
                        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // EXTRA_OUTPUT makes the camera write the full picture to IMAGE_FILE_NAME,
                        // and onActivityResult reads that file.
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                        startActivityForResult(intentFromCapture, REQUESTCODE_TAKE);
                    } else {
                        switch (xuan) {
                            case 4:
                                Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                                startActivityForResult(intentFromCapture, REQUESTCODE_TAKE);
                                break;
                            case 1:
                                Intent intentFromCapture1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intentFromCapture1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                                startActivityForResult(intentFromCapture1, REQUESTCODE_TAKE);
                                break;
                            case 2:
                                String recordPath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                                // absolutePath must be stored before launching, because the camera
                                // result only reports the side and recIDCard needs this path.
                                absolutePath = recordPath;
                                Intent intent1 = new Intent(CommunityTradeActivity.this, CameraActivity.class);
                                intent1.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, recordPath);
                                intent1.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                                        true);
                                intent1.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                                        true);
                                intent1.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                                startActivityForResult(intent1, REQUEST_CODE_CAMERA);

                                break;
                            case 3:
                                String recordPath3 = FileUtil.getSaveFile(getApplication()).getAbsolutePath();
                                absolutePath = recordPath3;
                                Intent intent3 = new Intent(CommunityTradeActivity.this, CameraActivity.class);
                                intent3.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, recordPath3);
                                intent3.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                                        true);
                                intent3.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                                        true);
                                intent3.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                        CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                                startActivityForResult(intent3, REQUEST_CODE_CAMERA);
                                break;
                        }

                    }

                    break;
                case R.id.pickPhotoBtn:
                    if (islunbotu) {
                        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intentFromGallery, REQUESTCODE_PICK);
                    } else {
                        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intentFromGallery, REQUESTCODE_PICK);
                    }

                    break;
            }
        }

    };

    /**
     * Sends the image to the system crop action. With return-data true, the cropped bitmap comes
     * back in the result extras under data, which setPicToView and setselectPicToView read.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        if (xuan == 1){
            intent.putExtra("aspectX", 2);
            intent.putExtra("aspectY", 3);
        }else {
            intent.putExtra("aspectX", 158);
            intent.putExtra("aspectY", 100);
        }

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        // Each slot saves under its own fixed name, head1.jpg to head4.jpg, so repeated picks for
        // a slot reuse one name. xuan selects exactly one slot, and a value outside 1 to 4 changes
        // nothing.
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
            // Unlike the three document slots, the cover has no container to hide.
            if (xuan == 4){
                imageFengmian.setImageBitmap(photo);
                urlpath = FileUtil.saveFile(this, "head4.jpg", photo);
                file4 = new File(urlpath);
            }
        }
    }

    /**
     * Latest video path from either source, set in onActivityResult just before setPickVideo is
     * called.
     */
    private String path;

    /**
     * 设置获取到的视频
     * @param requestCode
     * @param myPath
     */
    private void setPickVideo(int requestCode, String myPath) {
        // Accepts a video by path. It reads a frame for the thumbnail and, for gallery picks only,
        // the duration; the video becomes filevideo only if it passes.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            //根据文件路径获取缩略图
            mmr.setDataSource(myPath);
            //获得第一帧图片
            Bitmap bitmap = mmr.getFrameAtTime();
            if(requestCode == 4){
                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);   //时长(毫秒)
                // The duration is in milliseconds. A gallery video over 16000 ms, for example
                // 20000, is rejected and the previous choice kept; recordings from code 3 are not
                // checked.
                if(Integer.parseInt(duration) > 16000){
                    Toast.makeText(getApplicationContext(),"视频时长已超过15秒，请重新选择",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            video.setImageBitmap(bitmap);
            filevideo = new File(myPath);
            isfilevideo = true;
        } finally {
            // release still runs on the early return, and it is wrapped because it can declare
            // IOException.
            try { mmr.release(); } catch (java.io.IOException ignored) { }
        }
    }

    /**
     * 设置 bitmap转file
     */
    public File getFile(Bitmap bitmap, String filename) {
        // Compresses the bitmap at JPEG quality 50 into memory, then copies the bytes to the file
        // in 100 KB chunks. Errors are only printed and the File is returned anyway, so the caller
        // cannot tell whether it was written.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

        File file = new File(filename);
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            int x = 0;
            byte[] b = new byte[1024 * 100];
            while ((x = is.read(b)) != -1) {
                fos.write(b, 0, x);
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try { fos.close(); } catch (IOException ignored) { }
            }
        }
        return file;
    }
    /**
     * Downloads and decodes an image over HTTP on the calling thread, so it must run off the main
     * thread. It returns null on an IOException or when the data cannot be decoded.
     */
    public final Bitmap returnBitMap(final String url) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            int length = conn.getContentLength();
            conn.connect();
            is = conn.getInputStream();
            // When the server reports a length, the buffer is sized to it; otherwise the default
            // buffer size is used.
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 2 halves width and height; for example, 1200 by 800 decodes to 600 by
            // 400, a quarter of the pixels.
            options.inSampleSize = 2;
            Rect rect = new Rect(0, 0, 0, 0);
            bitmap = BitmapFactory.decodeStream(bis, rect, options);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try { is.close(); } catch (IOException ignored) { }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return bitmap;
    }

    /**
     * 获取网络视频的第一帧作为缩略图
     * @param videoUrl
     * @return
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        // Reads a remote frame with no extra headers. It returns null when the retriever rejects
        // the source with IllegalArgumentException.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据url获取缩略图
            retriever.setDataSource(videoUrl, new HashMap());
            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try { retriever.release(); } catch (java.io.IOException ignored) { } // release() throws IOException since API 29
        }
        return bitmap;
    }
    /**
     * 初始化OCR的access token
     */
    private void initAccessTokenWithAkSk() {
        // Uses the application context for token setup. The result callback only reads the token
        // into a local variable, and errors are ignored.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {}
        }, getApplicationContext());
    }

    private void initLicense() {
        // Prepares the OCR camera's native part with the license from the OCR instance. On failure
        // a message is chosen by error code, but nothing is shown to the user.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case CameraView.NATIVE_SOLOAD_FAIL:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case CameraView.NATIVE_AUTH_FAIL:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case CameraView.NATIVE_INIT_FAIL:
                                msg = "本地质量控制";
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

    /**
     * 检查权限
     */
    private void checkQuanxian() {
        // Asks for camera and storage permission together whenever camera access is missing.
        // Callers open their popups without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    private String urlpath;
    /**
     * Index of the add cell last tapped in the carousel grid.
     */
    private int picPosition;
    private int imagePosition = 1;

    /**
     * 添加或查看轮播图片
     *
     * @param position
     */
    @Override
    public void addPicselect(int position) {
        // Tapping the empty cell starts a carousel pick, and tapping an image opens the viewer
        // with only the non-empty paths. Because the empty cell is always last, the tapped index
        // points at the same image in picString.
        if (imgPaths.get(position).equals("")) {
            picPosition = position;
            islunbotu = true;
            selectorImage();
        } else if (!imgPaths.get(position).equals("")) {
            ArrayList<String> picString = new ArrayList<>();
            for (int i = 0; i < imgPaths.size(); i++) {
                if (!imgPaths.get(i).equals("")) {
                    picString.add(imgPaths.get(i));
                }
            }
            Intent intent = new Intent(this, MultiPhotoViewActivity.class);
            intent.putExtra("KEY_IMAGE_ITEMS", picString);
            intent.putExtra("position", position);
            startActivity(intent);
        }

    }

    /**
     * Removes the file at the same index from fileList, so fileList order must match the image
     * cells. A position beyond the end of fileList removes nothing, and imgPaths is not changed
     * here.
     */
    @Override
    public void deletePicSelecr(int position) {
        Log.e("图片列表", position + "");
        for (int i = 0; i < fileList.size(); i++) {
            if (i == position) {
                fileList.remove(fileList.get(i));
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the request queue when the screen is destroyed, before the base class tears down.
        mQueue.stop();
        super.onDestroy();
    }
}
