/*
 * Runs a store sign-up form, or an edit form prefilled from a "brandPlanBean" intent extra. The
 * category comes from a server list shown in a bottom popup, the address from a location screen,
 * the introduction HTML from RichTextActivity, and pictures from camera or gallery through the
 * system crop; camera shots of ID card sides go through the OCR camera and count only once
 * recognition returns a result. The fields xuan and islunbotu, set on each tap, decide which slot
 * a returning picture fills, while carousel pictures build up in imgPaths and fileList. Submit
 * checks the fields in order and sends one POST.
 */
package com.lanritor.baixingguanjia.ui.activity.release;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.lanritor.baixingguanjia.entity.Sheng;
import com.lanritor.baixingguanjia.ui.activity.BaiduLocationActivity;
import com.lanritor.baixingguanjia.ui.activity.RichTextActivity;
import com.lanritor.baixingguanjia.ui.activity.VideoTapeActivity;
import com.lanritor.baixingguanjia.ui.adapter.UploadGoodsPicSelectAdapter;
import com.lanritor.baixingguanjia.ui.adapter.my.MyDialogClassifyAdapter;
import com.lanritor.baixingguanjia.utils.FilePathUtils;
import com.lanritor.baixingguanjia.utils.FileUtil;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.baixingguanjia.utils.MultiPhotoViewActivity;
import com.lanritor.baixingguanjia.utils.MyWebViewClient;
import com.lanritor.baixingguanjia.utils.ScreenUtil;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the grid adapter's callbacks for tapping and deleting carousel cells and the category
 * adapter's item click, so both adapters report straight back into this activity's state.
 */
public class EnterStoreActivity extends BaseActivity implements UploadGoodsPicSelectAdapter.PicSelectClickListener, MyDialogClassifyAdapter.OnItemClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.header_layout)
    RelativeLayout headerLayout;
    @Bind(R.id.text_merchant_name)
    TextView textMerchantName;
    @Bind(R.id.et_merchant_name)
    EditText etMerchantName;
    @Bind(R.id.webview)
    WebView webview;
    /**
     * mSheng is declared here but no code in this activity reads or writes it.
     */
    Sheng mSheng;
    /**
     * True while the pending picture is meant for the carousel: addPicselect sets it, and the four
     * single-image taps clear it. itemsOnClick and the crop result both branch on it.
     */
    private boolean islunbotu;
    private PopupWindow menu_popupWindow;

    /**
     * Screen height in pixels from ScreenUtil, read once in initView; showMenuPopwindow sizes the
     * category popup from it.
     */
    private int height;
    @Bind(R.id.text_dianpuxiangqing)
    TextView textDianpuxiangqing;
    @Bind(R.id.ll_wenzhangxiangqing)
    RelativeLayout llWenzhangxiangqing;

    /**
     * Introduction HTML; "" means none has been written. It prefills RichTextActivity, is replaced
     * by that screen's result and is sent as "introduction".
     */
    private String wenzhangxiangqing = "";
    @Bind(R.id.text_classify)
    TextView textClassify;
    @Bind(R.id.layout_classify)
    LinearLayout layoutClassify;
    @Bind(R.id.iv_classify)
    ImageView IvClassify;
    @Bind(R.id.et_merchant_dingaddress)
    TextView tvMerchantdingAddress;
    @Bind(R.id.et_merchant_xiangaddress)
    EditText tvMerchantxiangAddress;
    private MyDialogClassifyAdapter myDialogClassifyAdapter;
    @Bind(R.id.text_head_name)
    TextView textHeadName;
    @Bind(R.id.head_name)
    EditText headName;
    @Bind(R.id.text_head_phone)
    TextView textHeadPhone;
    @Bind(R.id.head_phone)
    EditText headPhone;
    private String absolutePath;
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
    @Bind(R.id.ll_xianglocation)
    LinearLayout llXianglocation;
    @Bind(R.id.image_fengmian)
    ImageView imageFengmian;
    @Bind(R.id.ll_dianpuimage)
    LinearLayout llDianpuimage;
    @Bind(R.id.ll_location)
    LinearLayout llLocation;
    @Bind(R.id.video)
    ImageView video;
    @Bind(R.id.ed_business_time)
    EditText edBusinessTime;
    @Bind(R.id.gridview)
    RecyclerView gridview;
    /**
     * Which single-image slot the next picture fills: 1 business licence, 2 ID front, 3 ID back, 4
     * cover; 0 until one of them is tapped. startPhotoZoom also reads it to pick the crop ratio.
     */
    int xuan = 0;
    /**
     * Grid index of the add cell that was tapped; setselectPicToView only puts a new add cell back
     * while this is below 5.
     */
    private int picPosition;
    /**
     * file1 to file4 hold the licence, ID front, ID back and cover uploads set by setPicToView or
     * recIDCard. file holds the cover downloaded in edit mode.
     */
    File file1, file2, file3, file;
    /**
     * Set once in initView from a 14-digit timestamp plus "baixingImage.jpg", so every camera shot
     * in this activity's lifetime writes to the same file at the root of external storage.
     */
    private String IMAGE_FILE_NAME;// 拍照文件名称
    private final static int REQUESTCODE_PICK = 0; // 相册选图标记
    private final static int REQUESTCODE_TAKE = 1; // 相机拍照标记
    private final static int REQUESTCODE_CUTTING = 2; // 图片裁切标记
    /**
     * Request codes 3, 4 and 5 are used as plain literals elsewhere, for a recorded video, a
     * picked video and the location result.
     */
    private final static int REQUESTCODE_WEBVIEW = 6;
    private final static int REQUESTCODE_DESCRIBE = 7;
    private final static int REQUEST_CODE = 0;
    /**
     * Result of the OCR camera; onActivityResult handles it after its switch, which has no case
     * for it.
     */
    private final static int REQUEST_CODE_CAMERA = 8;
    private static final int LIMIT_PIC_NUM = 5;
    /**
     * Category id sent as "category"; set by onItemClick or, in edit mode, from the stored record.
     */
    private String categoryId;
    private SelectPicPopupWindow picmenuWindow;
    private File file4;
    /**
     * Latitude, longitude and place text from the location screen; in edit mode latitude and
     * longitude come from the record, and both are sent with the form.
     */
    private String locationLat, locationLon, locationDescribe;
    /**
     * Carousel files sent as enter_images[i], in list order. Crops are appended, edit-mode
     * downloads are put in front, and deletePicSelecr removes by grid position.
     */
    List<File> fileList;
    private String urlpath;
    private BrandPlanBean brandPlanBean;
    private UploadGoodsPicSelectAdapter uploadGoodsPicSelectAdapter;
    /**
     * Paths or URLs shown in the carousel grid, with "" standing for the add cell; it starts as
     * [""].
     */
    public ArrayList<String> imgPaths;
    List<String> imageUrls;
    private Thread thread;
    private boolean isupdateimage;
    private List<CategoryBean.DataBean> list;
    /**
     * One queue carries both the category request and the submit request; onDestroy stops it.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    private SelectVideoPopupWindow selectVideoPopupWindow;
    /**
     * Set only by setViewData. When true, submit no longer insists on new images, and http sends
     * the stored server paths for any slot left unchanged.
     */
    private boolean isUpdate = false;//是否是编辑
    /**
     * isfilevideo and filevideo are set together by setPickVideo; the first decides whether a new
     * entry sends a video at all.
     */
    private boolean isfilevideo = false;
    private File filevideo;
    private int imagePosition = 1;

    /**
     * ButterKnife.bind must run before initView, which uses the bound views. The OCR token and
     * native model are set up early, before any ID card capture, and the category list is fetched
     * ahead of the first popup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_store);
        ButterKnife.bind(this);
        initAccessTokenWithAkSk();
        initView();
        initLicense();
        //获取分类
        getCategory();
    }

    /**
     * Prepares the empty form and the carousel grid, then fills the form when an existing record
     * was passed in.
     */
    private void initView() {
        title.setText("店铺入驻");
        llDianpuimage.setVisibility(View.VISIBLE);
        // Stored for showMenuPopwindow, which builds its popup height from this value.
        height = new ScreenUtil(this).getScreenSize("height");
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        IMAGE_FILE_NAME = format.format(date) + "baixingImage.jpg";
        fileList = new ArrayList<>();
        if (wenzhangxiangqing.isEmpty()) {
            textDianpuxiangqing.setVisibility(View.GONE);
        } else {
            textDianpuxiangqing.setVisibility(View.VISIBLE);
        }
        llXianglocation.setVisibility(View.VISIBLE);
        llLocation.setVisibility(View.VISIBLE);
        // A non-null extra switches the screen into edit mode through setViewData below.
        brandPlanBean = (BrandPlanBean) getIntent().getSerializableExtra("brandPlanBean");
        // Five columns with 20 px spacing, edges included, so each row holds up to five
        // thumbnails.
        gridview.setLayoutManager(new GridLayoutManager(this, 5));
        gridview.addItemDecoration(new GridSpacingItemDecoration(5, 20, true));
        gridview.setHasFixedSize(true);
        imgPaths = new ArrayList<>();
        imageUrls = new ArrayList<>();
        //在图片列表中添加一个初始对象
        imgPaths.add("");
        uploadGoodsPicSelectAdapter = new UploadGoodsPicSelectAdapter(this);
        //设置点击接口
        uploadGoodsPicSelectAdapter.setPicSelectClickListener(this);
        //设置Adapter的数据源
        uploadGoodsPicSelectAdapter.setmList(imgPaths);
        gridview.setAdapter(uploadGoodsPicSelectAdapter);
        //添加数据改变监听器，控制添加按钮
        uploadGoodsPicSelectAdapter.setImagesDataChanged(new UploadGoodsPicSelectAdapter.ImagesDataChanged() {
            @Override
            public void imagesChanged() {
            }
        });
        if (brandPlanBean != null) {
            setViewData();
        }
    }

    /**
     * Copies the stored record into the form and marks edit mode. Image fields hold
     * server-relative paths, so each gets REQUESTURL_IMAGE prepended before Glide loads it.
     */
    private void setViewData() {
        isUpdate = true;
        //店铺名称
        etMerchantName.setText(brandPlanBean.getData().getBrandplan().getName());
        //定位地址
        tvMerchantdingAddress.setText(brandPlanBean.getData().getBrandplan().getAddress());
        //详细地址
        tvMerchantxiangAddress.setText(brandPlanBean.getData().getBrandplan().getAddress_detailed());
        //法人名称
        headName.setText(brandPlanBean.getData().getBrandplan().getUser_name());
        //法人电话
        headPhone.setText(brandPlanBean.getData().getBrandplan().getMobile());
        //营业时间
        edBusinessTime.setText(brandPlanBean.getData().getBrandplan().getBusiness());
        //店铺详情
        setWebview(brandPlanBean.getData().getBrandplan().getIntroduction());
        //营业执照
        Glide.with(this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getBusiness_license()).into(ivBusinessLicense);
        //设置图片填充满
        ivBusinessLicense.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getFront_identity_documents()).into(ivIdCardPositive);
        ivIdCardPositive.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getBack_identity_documents()).into(ivIdCardReverse);
        Glide.with(this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getImages()).into(imageFengmian);
        // Both tests must pass: a null path passes the first, since "".equals(null) is false, and
        // is stopped by the second.
        if (!"".equals(brandPlanBean.getData().getBrandplan().getVideo()) && brandPlanBean.getData().getBrandplan().getVideo() != null) {
            final String videoUrl = ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getVideo();
            // Reading a frame from a network URL blocks, so it runs on its own thread and only the
            // setImageBitmap call goes back to the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap videoBitmap = getNetVideoBitmap(videoUrl);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the user has chosen a video while the frame was loading,
                            // filevideo is set and its frame is left in place rather than
                            // overwritten by the stored one.
                            if (filevideo == null) {
                                video.setImageBitmap(videoBitmap);
                            }
                        }
                    });
                }
            }).start();
        }
        ivIdCardReverse.setScaleType(ImageView.ScaleType.FIT_XY);
        //分类
        textClassify.setText(brandPlanBean.getData().getBrandplan().getCategory_name());
        //文章详情工具类的标签
        wenzhangxiangqing = (brandPlanBean.getData().getBrandplan().getIntroduction());
        //分类Id
        categoryId = brandPlanBean.getData().getBrandplan().getCategory_id();
        //经度 纬度
        locationLat = brandPlanBean.getData().getBrandplan().getAddress_location_lat();
        locationLon = brandPlanBean.getData().getBrandplan().getAddress_location_lon();
        //店铺详情隐藏
        textDianpuxiangqing.setVisibility(View.GONE);
        //提交按钮
        butSubmit.setText(brandPlanBean.getData().getButton_msg());
        // Drops the initial [""] so the stored images come first and the add cell goes back at the
        // end.
        imgPaths.clear();
        for (int i = 0; i < brandPlanBean.getData().getBrandplan().getEnter_images().size(); i++) {
            imgPaths.add(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getEnter_images().get(i));
        }
        //如果数据长度小于5 则添加一项
        if (!adjustList(imgPaths) || imgPaths.size() < 5) {
            imgPaths.add("");
        }
        uploadGoodsPicSelectAdapter.notifyDataSetChanged();
        // The downloads must run off the main thread because the platform rejects network I/O
        // there. The results land in file and fileList; the carousel's files are handed to the
        // main thread, which alone changes imgPaths and fileList.
        final ArrayList<String> urls = new ArrayList<>(imgPaths);
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //封面图
                if (brandPlanBean.getData().getBrandplan().getImages() != null && !"".equals(brandPlanBean.getData().getBrandplan().getImages())) {
                    Bitmap bitmap = returnBitMap(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getImages());
                    file = getFile(bitmap, Environment.getExternalStorageDirectory() + "/" + "temp" + ".jpg");
                    isupdateimage = true;
                }
                Log.e("download", file + "");
                //轮播图
                final List<File> downloaded = new ArrayList<>();
                if (brandPlanBean.getData().getBrandplan().getEnter_images().size() > 0) {
                    // The index comes from urls, a copy of imgPaths, so the saved names run
                    // temp0.jpg and onward. The "" add cell is skipped.
                    for (int i = 0; i < urls.size(); i++) {
                        String tmpImgPath = urls.get(i);
                        if (tmpImgPath != null && !"".equals(tmpImgPath)) {
                            // A URL that fails to download or decode yields null and is skipped,
                            // so fileList can end up shorter than the grid: with three URLs and
                            // the second failing, downloaded holds temp0.jpg and temp2.jpg.
                            Bitmap bitmap = returnBitMap(tmpImgPath);
                            if (bitmap != null) {
                                File file = getFile(bitmap, Environment.getExternalStorageDirectory() + "/" + "temp" + i + ".jpg");
                                if (file != null) {
                                    downloaded.add(file);
                                }
                            }
                        }
                    }
                }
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

    //选择的图片列表显示
    @Override
    public void addPicselect(int position) {
        // Example: with imgPaths ["a","b",""], tapping index 2 opens the picker for a new carousel
        // picture, and tapping index 1 opens the viewer on ["a","b"] at position 1.
        if (imgPaths.get(position).equals("")) {
            picPosition = position;
            islunbotu = true;
            selectorImage();
        } else if (!imgPaths.get(position).equals("")) {
            // The viewer only gets real pictures; every "" cell is left out of picString.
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

    //删除操作
    @Override
    public void deletePicSelecr(int position) {
        Log.e("图片列表", position + "");
        // Removes the fileList entry at the same index as the deleted grid cell; when position is
        // past the end of fileList, nothing is removed.
        for (int i = 0; i < fileList.size(); i++) {
            if (i == position) {
                fileList.remove(fileList.get(i));
            }
        }
    }

    /**
     * Shows the introduction HTML read-only: JavaScript on, zoom off, no scrollbar, and links kept
     * inside the view by MyWebViewClient.
     */
    private void setWebview(String html) {
        WebSettings settings = webview.getSettings();
        webview.getSettings().setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放操作
        settings.setBuiltInZoomControls(false);
        //设置可以支持缩放
        settings.setSupportZoom(false);
        //隐藏滚动条
        webview.setVerticalScrollBarEnabled(false);
        //不跳转浏览器
        webview.setWebViewClient(new MyWebViewClient(webview));
        // With a null base URL, relative links and image paths inside the HTML have nothing to
        // resolve against.
        webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    //分类
    private void getCategory() {
        // Asks the server for the category list with prom_type 22; the result only lands in list
        // when it arrives, asynchronously.
        final Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.CATEGORY_LIST, RequestMethod.POST);
        request.add("prom_type", "22");
        mQueue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 0) {
                    JSONObject jsonObject = response.get();
                    try {
                        // code is compared as the string "200"; any other code leaves list as it
                        // was, and a missing key is logged through the JSONException catch.
                        if (jsonObject.getString("code").equals("200")) {
                            CategoryBean categoryBean = new Gson().fromJson(jsonObject.toString(), CategoryBean.class);
                            list = categoryBean.getData();
                            Log.e("返回数据", "onSucceed: " + list.size());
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

            }

        });
    }

    //创建一个Dia窗口 加载分类
    private void showMenuPopwindow() {
        // The first child of the content frame anchors the popup at the bottom of the screen.
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View mView = LinearLayout.inflate(this, R.layout.layout_dialog_menu, null);
        Button cancelBtn = (Button) mView.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_popupWindow.dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.dialog_menu_recy);
        // Full width and half the screen height minus 30 px: on a 1920 px screen that is 930 px.
        menu_popupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT, height / 2 - 30);
        //设置点击其他地方，窗口消失
        menu_popupWindow.setTouchable(true);
        menu_popupWindow.setOutsideTouchable(true);
        // A background drawable, even one with no bitmap, lets the popup react to touches outside
        // it and to Back on older platform versions.
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true);
        //设置显示位置
        menu_popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myDialogClassifyAdapter = new MyDialogClassifyAdapter(this);
        myDialogClassifyAdapter.setOnItemClickListener(this);
        // The popup shows whatever list holds now, which is null until a category response has
        // succeeded.
        myDialogClassifyAdapter.setList(list);
        recyclerView.setAdapter(myDialogClassifyAdapter);

    }

    @Override
    public void onItemClick(View view, String id, String name) {
        if (menu_popupWindow != null) {
            menu_popupWindow.dismiss();
        }
        textClassify.setText(name);
        categoryId = id;
        // Hiding the arrow marks the row as filled.
        IvClassify.setVisibility(View.GONE);
    }

    @OnClick({R.id.but_submit, R.id.back, R.id.video,
            R.id.image_fengmian, R.id.iv_business_license, R.id.iv_id_card_positive, R.id.iv_id_card_reverse, R.id.ll_wenzhangxiangqing,
            R.id.layout_classify, R.id.ll_location})
    public void onViewClicked(View view) {
        // Single entry point for the ten clickable views; the single-image cases set xuan and
        // clear islunbotu before opening the picker, so the returning picture goes to the right
        // slot.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // checkQuanxian only asks for permission and does not wait for the answer; the popup
            // opens straight away either way.
            case R.id.video:
                //动态申请权限
                checkQuanxian();
                selectVideoPopupWindow = new SelectVideoPopupWindow(this, popVideoitemsOnClick);
                selectVideoPopupWindow.
                        showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.image_fengmian:
                islunbotu = false;
                xuan = 4;
                //动态申请权限
                checkQuanxian();
                picmenuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                picmenuWindow.
                        showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.iv_business_license:
                islunbotu = false;
                xuan = 1;
                //动态申请权限
                checkQuanxian();
                picmenuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                picmenuWindow.
                        showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.iv_id_card_positive:
                islunbotu = false;
                xuan = 2;
                //动态申请权限
                checkQuanxian();
                picmenuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                picmenuWindow.
                        showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.iv_id_card_reverse:
                islunbotu = false;
                xuan = 3;
                //动态申请权限
                checkQuanxian();
                picmenuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                picmenuWindow.
                        showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            // The editor result comes back under REQUESTCODE_WEBVIEW and replaces
            // wenzhangxiangqing.
            case R.id.ll_wenzhangxiangqing:
                Intent intent = new Intent(this, RichTextActivity.class);
                //文章详情工具类的标签判断是否为空
                if (!wenzhangxiangqing.isEmpty()) {
                    intent.putExtra("mEditortext", wenzhangxiangqing);
                }
                startActivityForResult(intent, REQUESTCODE_WEBVIEW);
                break;
            // A fresh fetch starts, but the popup opens at once with the list already held.
            case R.id.layout_classify:
                //获取的分类显示分类
                getCategory();
                showMenuPopwindow();
                break;
            case R.id.ll_location:
                //百度地图定位
                Intent intentlocation = new Intent(this, BaiduLocationActivity.class);
                startActivityForResult(intentlocation, 5);
                break;
            case R.id.but_submit:
                //发布
                if (TextUtils.isEmpty(etMerchantName.getText().toString())) {
                    Toast.makeText(this, "请填写店铺名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The category is unset while the label still shows its prompt text, so the check
                // compares with that exact string.
                if (textClassify.getText().toString().equals("请选择店铺分类")) {
                    Toast.makeText(this, "请选择店铺分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvMerchantdingAddress.getText().toString())) {
                    Toast.makeText(this, "请定位店铺位置", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvMerchantxiangAddress.getText().toString())) {
                    Toast.makeText(this, "请填写店铺位置", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(headName.getText().toString())) {
                    Toast.makeText(this, "请填写法人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(headPhone.getText().toString())) {
                    Toast.makeText(this, "请填写法人电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                // New entries need all four single images; an edit can keep the stored ones.
                if (!isUpdate) {
                    if (file1 == null) {
                        Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (file2 == null) {
                        Toast.makeText(this, "请上传身份证（正面）", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (file3 == null) {
                        Toast.makeText(this, "请上传身份证（反面）", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (file4 == null) {
                        Toast.makeText(this, "请上传封面图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The carousel check uses fileList, the files that will actually be uploaded, not
                // the grid paths.
                if (imgPaths == null || !adjustList(fileList)) {
                    showToast("请至少上传一张轮播图片");
                    return;
                }
                http();
                break;
        }
    }

    /**
     * Sends the whole form as one POST to REGISTERED. In edit mode each image slot sends either
     * the new file or the stored server path under the same key.
     */
    private void http() {
        final Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.REGISTERED, RequestMethod.POST);
        request.add("name", etMerchantName.getText().toString());//店铺名称
        request.add("user_name", headName.getText().toString());//法人姓名
        request.add("mobile", headPhone.getText().toString());//电话
        // type is always 3 for this form.
        request.add("type", 3);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("business", edBusinessTime.getText().toString());
        if (isUpdate) {
            if (file1 == null) {
                request.add("business_license", brandPlanBean.getData().getBrandplan().getBusiness_license());//营业执照文件地址
            } else {
                request.add("business_license", file1);//营业执照文件地址
            }
            if (file2 == null) {
                request.add("front_identity_documents", brandPlanBean.getData().getBrandplan().getFront_identity_documents());//身份证正面
            } else {
                request.add("front_identity_documents", file2);//身份证正面
            }
            if (file3 == null) {
                request.add("back_identity_documents", brandPlanBean.getData().getBrandplan().getBack_identity_documents());//身份证背面
            } else {
                request.add("back_identity_documents", file3);//身份证背面
            }
            if (file4 == null) {
                request.add("images", brandPlanBean.getData().getBrandplan().getImages());//封面图
            } else {
                request.add("images", file4);//封面图
            }
            if (filevideo == null) {
                request.add("video", brandPlanBean.getData().getBrandplan().getVideo());//视频

            } else {
                request.add("video", filevideo);//视频
            }
        } else {
            request.add("business_license", file1);//营业执照文件地址
            request.add("front_identity_documents", file2);//身份证正面
            request.add("back_identity_documents", file3);//身份证背面
            request.add("images", file4);//封面图
            // For a new entry the video is optional and is only added once setPickVideo has
            // accepted one.
            if (isfilevideo) {
                request.add("video", filevideo);//视频
            }
        }
        // Example: three files give enter_images[0], enter_images[1] and enter_images[2], in
        // fileList order.
        for (int i = 0; i < fileList.size(); i++) {
            request.add("enter_images[" + i + "]", fileList.get(i));//轮播图
        }
        request.add("address", tvMerchantdingAddress.getText().toString());//店铺位置
        request.add("address_detailed", tvMerchantxiangAddress.getText().toString());//详细位置
        request.add("category", categoryId);//分类
        request.add("introduction", wenzhangxiangqing);//文章详情
        request.add("address_location_lon", locationLon);//经度
        request.add("address_location_lat", locationLat);//纬度
        mQueue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                // The loading view shows when the request starts; onFailed and onFinish both hide
                // it.
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 0) {
                    JSONObject jsonObject = response.get();
                    try {
                        // Only code "200" shows the server's info text and closes the screen; any
                        // other code leaves the form open with no message.
                        if (jsonObject.getString("code").equals("200")) {
                            Toast.makeText(EnterStoreActivity.this, "" + jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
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
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    //为弹出窗口添加选则图片与拍照的接口实现类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Dismisses the popup first, then starts the camera or the gallery for the target chosen
        // by islunbotu and xuan.
        public void onClick(View v) {
            picmenuWindow.dismiss();
            switch (v.getId()) {
                case R.id.takePhotoBtn://拍照
                    // Carousel, licence (xuan 1) and cover (xuan 4) photos all go to the system
                    // camera writing to IMAGE_FILE_NAME; the result continues under
                    // REQUESTCODE_TAKE.
                    if (islunbotu) {
                        Intent cameraIntent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                        startActivityForResult(cameraIntent1, REQUESTCODE_TAKE);// 用户点击了从相机获取
                    } else {
                        if (xuan == 1) {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                            startActivityForResult(cameraIntent, REQUESTCODE_TAKE);// 用户点击了从相机获取
                        } else if (xuan == 2) {
                            absolutePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                            Intent intent = new Intent(EnterStoreActivity.this, CameraActivity.class);
                            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, absolutePath);
                            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
                            // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                            // 请手动使用CameraNativeHelper初始化和释放模型
                            intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
                            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                            startActivityForResult(intent, REQUEST_CODE_CAMERA);
                        } else if (xuan == 3) {
                            absolutePath = FileUtil.getSaveFile(getApplication()).getAbsolutePath();
                            Intent intent = new Intent(EnterStoreActivity.this, CameraActivity.class);
                            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, absolutePath);
                            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
                            // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                            // 请手动使用CameraNativeHelper初始化和释放模型
                            intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
                            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                            startActivityForResult(intent, REQUEST_CODE_CAMERA);
                        } else if (xuan == 4) {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                            startActivityForResult(cameraIntent, REQUESTCODE_TAKE);// 用户点击了从相机获取
                        }
                    }
                    break;
                // Both branches start the same gallery pick, and the later crop result is routed
                // by islunbotu and xuan, not by anything chosen here.
                case R.id.pickPhotoBtn:// 从相册中选择
                    if (islunbotu) {
                        Intent mIntent = new Intent("android.intent.action.PICK", null);
                        mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        // 如果朋友们要限制上传到服务器的图片类型时可以直接写如
                        // ："image/jpeg 、image/png等的类型"
                        startActivityForResult(mIntent, REQUESTCODE_PICK);
                    } else {
                        Intent mIntent = new Intent("android.intent.action.PICK", null);
                        mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        // 如果朋友们要限制上传到服务器的图片类型时可以直接写如
                        // ："image/jpeg 、image/png等的类型"
                        startActivityForResult(mIntent, REQUESTCODE_PICK);
                    }

                    break;
            }
        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so a cancelled camera, crop, pick or editor changes
        // nothing.
        if (resultCode == 0) {
            return;
        }

        switch (requestCode) {
            case REQUESTCODE_PICK:
                try {
                    // A pick with no data throws inside this call, and the catch turns it into a
                    // no-op.
                    startPhotoZoom(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace(); // 用户点击取消操作
                }
                break;
            case REQUESTCODE_TAKE:
                // Reads back the fixed file the camera was told to write, then sends it to the
                // crop step.
                File temp = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);
                startPhotoZoom(Uri.fromFile(temp));
                break;
            case REQUESTCODE_CUTTING:
                // The cropped bitmap goes to the carousel or to the slot in xuan, depending on
                // islunbotu.
                if (data != null) {
                    if (islunbotu) {
                        setselectPicToView(data);
                    } else {
                        setPicToView(data);
                    }

                }
                break;
            case 3:
                if (data != null) {
                    // The recorder returns its file path under "videoUrl".
                    String path = data.getStringExtra("videoUrl").toString();
                    setPickVideo(requestCode, path);
                }
                break;
            case 4:
                if (data != null) {
                    // A picked video comes back as a content URI, which FilePathUtils turns into a
                    // file path before its frame is read.
                    Uri uri = data.getData();
                    String path = FilePathUtils.getPath(this, uri);
                    setPickVideo(requestCode, path);
                }
                break;
            case 5:
                if (data != null) {
                    //纬度
                    locationLat = data.getStringExtra("loa");
                    //经度
                    locationLon = data.getStringExtra("lon");
                    locationDescribe = data.getStringExtra("locationDescribe");
                    tvMerchantdingAddress.setText(locationDescribe);
                    Log.e("详细信息", locationDescribe);
                }
                break;
            case REQUESTCODE_WEBVIEW:
                if (data != null) {
                    wenzhangxiangqing = data.getStringExtra("wenzhangxiangqing");
                    setWebview(wenzhangxiangqing);
                }
                break;
        }
        // The OCR camera's code has no switch case, so it is handled here and needs an explicit
        // RESULT_OK.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);

                // The returned content type says which side was shot; recIDCard gets that side
                // together with the path saved before launch.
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
     * Called for carousel picks only, after addPicselect has set islunbotu and picPosition; it
     * asks for permission and opens the same picture popup as the single-image slots.
     */
    private void selectorImage() {
        if (imgPaths.size() != 0) {
            for (int i = 0; i < imgPaths.size(); i++) {
                if (imgPaths.get(i).equals("")) {
                    int i1 = 5 - imgPaths.size() + 1;
                    break;
                    //最后一张图
                } else if (i == imgPaths.size()) {
                    int i1 = 5 - imgPaths.size();
                }
            }
        }
        //动态申请权限
        checkQuanxian();
        picmenuWindow = new SelectPicPopupWindow(this, itemsOnClick);
        picmenuWindow.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 识别身份证照片
     *
     * @param filePath
     */

    private void recIDCard(String idCardSide, String filePath) {
        // Sends the photo at filePath to the OCR service. Only a non-null result makes it the
        // upload for that side and hides the slot's hint; an error shows a toast and leaves the
        // slot as it was.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。
        param.setImageQuality(40);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // The side is compared with the literals "front" and "back"; any other value
                    // sets neither file.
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
            public void onError(OCRError ocrError) {
                Log.d("MainActivity", "onError: " + ocrError.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(EnterStoreActivity.this, "身份证识别失败，请重新拍摄", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * 调用系统的裁剪功能
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Sends the picture to the system crop. With "return-data" set, the cropped bitmap comes
        // back in the "data" extra that setPicToView and setselectPicToView read.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // The licence gets a 2:3 frame; every other target gets 79:50, about 1.58:1, the shape of
        // an ID card.
        if (xuan == 1) {
            // 裁剪框的比例，1：1.5
            intent.putExtra("aspectX", 2);
            intent.putExtra("aspectY", 3);
        } else {
            // 裁剪框的比例，1.58：1
            intent.putExtra("aspectX", 79);
            intent.putExtra("aspectY", 50);
        }
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);// true:不返回uri，false：返回uri
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }


    /**
     * 轮播图保存裁剪的图片
     *
     * @param picdata
     */
    private void setselectPicToView(Intent picdata) {
        // Saves the cropped bitmap under a name built from the current time plus "head.jpg", so
        // each crop gets its own file, appends it to fileList and adds its path to the grid.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            urlpath = FileUtil.saveFile(this, System.currentTimeMillis() + "head.jpg", photo);
            File file = new File(urlpath);
            fileList.add(fileList.size(), file);
            ArrayList<String> mSelectPath = new ArrayList<>();
            mSelectPath.add(urlpath);
            // Takes off the trailing add cell so the new picture goes before it.
            if (mSelectPath != null && mSelectPath.size() != 0 && imgPaths.get(imgPaths.size() - 1).equals("")) {
                imgPaths.remove(imgPaths.size() - 1);
            }
            for (int i = 0; i < mSelectPath.size(); i++) {
                imgPaths.add(mSelectPath.get(i));
            }
            // Example: ["a",""] becomes ["a","new"], size 2, so "" is added again; with four
            // pictures the list reaches five and no add cell is added.
            if (imgPaths.size() != 5 && picPosition < 5) {
                imgPaths.add("");
            }
            uploadGoodsPicSelectAdapter.notifyDataSetChanged();
            imagePosition++;
        }
    }

    //相册选取视频
    private void setPickVideo(int requestCode, String myPath) {
        // Reads the first frame as a thumbnail. Only gallery picks (code 4) are checked for
        // length, and a rejected clip leaves any earlier choice in place.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(myPath);
            Bitmap bitmap = mmr.getFrameAtTime();
            if (requestCode == 4) {
                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Duration comes back in milliseconds: 15500 passes, and 16500 is over 16000 and
                // is rejected.
                if (Integer.parseInt(duration) > 16000) {
                    Toast.makeText(getApplicationContext(), "视频时长已超过15秒，请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            video.setImageBitmap(bitmap);
            filevideo = new File(myPath);
            isfilevideo = true;
        } finally {
            try { mmr.release(); } catch (IOException ignored) { }
        }
    }


    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        // Each slot saves to a fixed name, head1.jpg to head4.jpg, so picking that slot again
        // overwrites its file. Licence and ID slots also hide their hint; the cover has none.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            if (xuan == 1) {
                ivBusinessLicense.setImageBitmap(photo);
                urlpath = FileUtil.saveFile(this, "head1.jpg", photo);
                file1 = new File(urlpath);// 上传文件
                llBusinessLicense.setVisibility(View.GONE);
            }
            if (xuan == 2) {
                ivIdCardPositive.setImageBitmap(photo);
                urlpath = FileUtil.saveFile(this, "head2.jpg", photo);
                file2 = new File(urlpath);// 上传文件
                llIdCardPositive.setVisibility(View.GONE);
            }
            if (xuan == 3) {
                ivIdCardReverse.setImageBitmap(photo);
                urlpath = FileUtil.saveFile(this, "head3.jpg", photo);
                file3 = new File(urlpath);// 上传文件
                llIdCardReverse.setVisibility(View.GONE);
            }
            if (xuan == 4) {
                imageFengmian.setImageBitmap(photo);
                urlpath = FileUtil.saveFile(this, "head4.jpg", photo);
                file4 = new File(urlpath);// 上传文件
            }

        }
    }

    //把bitmap转换成File
    public File getFile(Bitmap bitmap, String filename) {
        // Compresses to JPEG at quality 50 in memory, then copies the bytes to filename.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        File file = new File(filename);
        FileOutputStream fos = null;
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            file.createNewFile();
            fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            int x = 0;
            // 100 KB chunks, so most compressed pictures are written in one or two passes.
            byte[] b = new byte[1024 * 100];
            while ((x = is.read(b)) != -1) {
                fos.write(b, 0, x);
            }
            fos.close();
            fos = null;
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try { fos.close(); } catch (IOException ignored) { }
            }
            file.delete();
            return null;
        }
        return file;
    }

    //用来将url格式转换为bitmap格式图片
    public final Bitmap returnBitMap(String url) {
        // Downloads and decodes an image and returns null on an I/O error or undecodable data. It
        // does network I/O, so it only runs on background threads.
        URL myFileUrl = null;
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            // getContentLength returns -1 when no length is sent, and the buffer then falls back
            // to the default size.
            int length = (int) conn.getContentLength();
            conn.connect();
            is = conn.getInputStream();
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 2 halves each side: a 1200×800 image decodes to 600×400, a quarter of the pixels.
            options.inSampleSize = 2;
            bitmap = BitmapFactory.decodeStream(bis, new Rect(0, 0, 0, 0), options);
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
     * Static and blocking; returns null when the URL is rejected.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {

        Bitmap bitmap = null;

        //MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        //的接口，用于从输入的媒体文件中取得帧和元数据；

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            //根据网络地址获取缩略图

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
     * Loads the OCR camera's native quality model with the SDK licence. CameraActivity is started
     * with KEY_NATIVE_MANUAL, so this call and the release in onDestroy are what set up and free
     * the model.
     */
    private void initLicense() {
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
                                msg = "授权本地质量控制模型失败";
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
     * 以license文件方式初始化
     */
    private void initAccessTokenWithAkSk() {
        // Starts the OCR SDK's access-token setup asynchronously; recIDCard relies on it having
        // finished.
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

    //动态申请权限
    private void checkQuanxian() {
        // Asks only when camera permission is missing, and then asks for storage writes too; a
        // denial is not handled here, so the caller goes on anyway.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    //为弹出窗口添加录制视频与选择视频的接口实现类
    private View.OnClickListener popVideoitemsOnClick = new View.OnClickListener() {

        // Recorded clips return under code 3 and picked ones under 4; onActivityResult passes both
        // to setPickVideo.
        public void onClick(View v) {
            selectVideoPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.takePhotoBtn://录制视频
                    Intent intent = new Intent(EnterStoreActivity.this, VideoTapeActivity.class);
                    startActivityForResult(intent, 3);
                    break;
                case R.id.pickPhotoBtn:// 从相册中选择
                    Intent intent_pic = new Intent();
                    intent_pic.setType("video/*");
                    intent_pic.setAction(Intent.ACTION_GET_CONTENT);// 打开文件浏览器
                    startActivityForResult(intent_pic, 4);
                    break;
            }
        }

    };

    @Override
    protected void onDestroy() {
        mQueue.stop();
        CameraNativeHelper.release();
        super.onDestroy();
    }
}
