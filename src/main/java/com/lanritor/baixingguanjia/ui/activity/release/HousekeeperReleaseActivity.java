/*
 * Collects a housekeeper registration and posts it to the server. When the launching intent
 * carries a BrandPlanBean, the same screen edits an existing entry instead. The user types a name,
 * contact name and phone, picks a category from a popup list fed by a category request, and picks
 * a community in another screen, which reports back through an EventBus event. An introduction is
 * edited as HTML in a separate activity. Three image slots (licence, ID front, ID back) are filled
 * from the gallery or the camera, either through the system crop screen or through an OCR camera
 * whose ID-card recognition must succeed. The field xuan records which slot is being filled and is
 * read by the picture menu, the crop setup and the crop result. On submit, the checks run in order
 * and then http() uploads the form fields and image files.
 */
package com.lanritor.baixingguanjia.ui.activity.release;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.lanritor.baixingguanjia.entity.EventFlag;
import com.lanritor.baixingguanjia.entity.Sheng;
import com.lanritor.baixingguanjia.ui.activity.RichTextActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeAreaSearchRewriteActivity;
import com.lanritor.baixingguanjia.ui.adapter.my.MyDialogClassifyAdapter;
import com.lanritor.baixingguanjia.utils.FileUtil;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.baixingguanjia.utils.MyWebViewClient;
import com.lanritor.baixingguanjia.utils.SelectPicPopupWindow;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class HousekeeperReleaseActivity extends BaseActivity implements MyDialogClassifyAdapter.OnItemClickListener {

    //从图库选取图片
    private static final int REQUESTCODE_PICK = 0;
    //调用照相机返回图片文件
    private static final int REQUESTCODE_TAKE = 1;
    /**
     * Request code for the system crop screen. The cropped bitmap comes back in the result extras.
     */
    private static final int REQUESTCODE_CUTTING = 2;
    /**
     * Defined but never used in a switch. The introduction editor returns through
     * REQUESTCODE_WEBVIEW instead.
     */
    private static final int REQUESTCODE_DESCRIBE = 3;
    /**
     * Request code for the OCR camera. onActivityResult handles it after its switch, since the
     * switch has no case for it.
     */
    private static final int REQUEST_CODE_CAMERA = 4;
    /**
     * Request code for the introduction editor. Its result replaces wenzhangxiangqing and
     * re-renders the WebView.
     */
    private static final int REQUESTCODE_WEBVIEW = 6;
    /**
     * Set once in initView to a 14-digit yyyyMMddHHmmss timestamp followed by baixingImage.jpg.
     * The capture intent and the REQUESTCODE_TAKE handler both build the path from it, so the two
     * paths match.
     */
    private String IMAGE_FILE_NAME;//拍照文件名
    private BrandPlanBean brandPlanBean;
    private static ProgressDialog pd;
    /**
     * Output path handed to the OCR camera for the ID-card slots. onActivityResult reads it back,
     * so it always refers to the most recent camera launch.
     */
    private String absolutePath;
    private Drawable drawable;
    /**
     * Introduction HTML. It starts empty, is preloaded in edit mode and replaced by the editor's
     * result, and is sent as the introduction form field.
     */
    private String wenzhangxiangqing = "";
    String imagePath_doc_z = "", imagePath_doc_f = "";
    /**
     * file1, file2 and file3 hold the licence, ID-front and ID-back images. null means no new
     * image was chosen for that slot, which the submit checks and http() both test.
     */
    File file, file1, file2, file3;
    String imagePath;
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
    @Bind(R.id.text_dianpuxiangqing)
    TextView textDianpuxiangqing;
    @Bind(R.id.ll_wenzhangxiangqing)
    RelativeLayout llWenzhangxiangqing;//店铺详情
    @Bind(R.id.text_classify)
    TextView textClassify;//分类文字
    @Bind(R.id.layout_classify)
    LinearLayout layoutClassify;//分类布局
    @Bind(R.id.ll_dianpuimage)
    LinearLayout llDianpuimage;
    @Bind(R.id.iv_classify)
    ImageView IvClassify;
    @Bind(R.id.text_head_name)
    TextView textHeadName;
    @Bind(R.id.head_name)
    EditText headName;
    @Bind(R.id.text_head_phone)
    TextView textHeadPhone;
    @Bind(R.id.head_phone)
    EditText headPhone;
    @Bind(R.id.iv_business_license)
    ImageView ivBusinessLicense;//营业执照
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
    @Bind(R.id.et_merchant_xiaoquaddress)
    TextView etMerchantXiaoquaddress;
    @Bind(R.id.ll_xiaoqulocation)
    RelativeLayout llXiaoqulocation;//选择小区
    /**
     * Path returned by FileUtil.saveFile for the most recently cropped image. It is then wrapped
     * in the slot's File.
     */
    private String urlpath;
    /**
     * Category entries from the category request. The field stays null until a reply with code 200
     * arrives, and the popup adapter is given whatever value it holds at that moment.
     */
    private List<CategoryBean.DataBean> list;
    private MyDialogClassifyAdapter myDialogClassifyAdapter;
    /**
     * Category id sent with the form. It is set by a popup selection, or preloaded in edit mode.
     */
    private String categoryId;
    @Bind(R.id.rl_act)
    LinearLayout rlAct;
    private String resultStr = "";

    /**
     * ButterKnife.bind must come before initView, because initView writes to the bound views. The
     * EventBus registration here is undone in onDestroy. The OCR token and the native camera model
     * are set up before the user can open the ID-card camera.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_store);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initAccessTokenWithAkSk();
        initView();
        initLicense();
        getCategory();
    }

    /**
     * Sets the title, hides the shop image section and the introduction label, and names the
     * capture file. In edit mode, it also fills every field from the passed BrandPlanBean.
     */
    private void initView() {
        title.setText("私人管家入驻");
        llDianpuimage.setVisibility(View.GONE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        IMAGE_FILE_NAME = sdf.format(curDate) + "baixingImage.jpg";//图像名称，扩展名为jpg
        if (wenzhangxiangqing.isEmpty()) {
            textDianpuxiangqing.setVisibility(View.GONE);
        } else {
            textDianpuxiangqing.setVisibility(View.VISIBLE);

        }
        // This placeholder text also serves as the marker for "no category chosen". The submit
        // check compares the label against this exact string, so the two strings must stay
        // identical.
        textClassify.setText("请选择管家类型");
        llXiaoqulocation.setVisibility(View.VISIBLE);
        // A non-null extra switches the screen into edit mode. isUpdate then lets submit go
        // through without new images, and http() sends the stored server paths for any slot left
        // unchanged.
        brandPlanBean = (BrandPlanBean) getIntent().getSerializableExtra("brandPlanBean");
        if (brandPlanBean != null) {
            isUpdate = true;
            etMerchantName.setText(brandPlanBean.getData().getBrandplan().getName());
            etMerchantXiaoquaddress.setText(brandPlanBean.getData().getBrandplan().getAddress());
            headName.setText(brandPlanBean.getData().getBrandplan().getUser_name());
            headPhone.setText(brandPlanBean.getData().getBrandplan().getMobile());
            setWebview(brandPlanBean.getData().getBrandplan().getIntroduction());
            textDianpuxiangqing.setVisibility(View.GONE);
            // Stored image paths are relative. Glide loads each one by prefixing
            // ConnectUrl.REQUESTURL_IMAGE.
            Glide.with(this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getBusiness_license()).into(ivBusinessLicense);
            ivBusinessLicense.setScaleType(ImageView.ScaleType.FIT_XY);

            Glide.with(this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getFront_identity_documents()).into(ivIdCardPositive);
            ivIdCardPositive.setScaleType(ImageView.ScaleType.FIT_XY);

            Glide.with(this).load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan().getBack_identity_documents()).into(ivIdCardReverse);
            ivIdCardReverse.setScaleType(ImageView.ScaleType.FIT_XY);
            // Keeping the stored introduction here means a resubmit sends it unchanged, and the
            // editor opens with it preloaded.
            wenzhangxiangqing = brandPlanBean.getData().getBrandplan().getIntroduction();
            textClassify.setText(brandPlanBean.getData().getBrandplan().getCategory_name());
            categoryId = brandPlanBean.getData().getBrandplan().getCategory_id();
            // The stored community id is preloaded, so an edit that never opens the community
            // picker still sends community_id.
            xiaoquId = brandPlanBean.getData().getBrandplan().getCommunity_id();
            butSubmit.setText(brandPlanBean.getData().getButton_msg());
        }
    }

    String shengId;
    String shiId;
    String quId;
    /**
     * Community id sent as community_id. It is set by an acFlag event or preloaded in edit mode,
     * and stays null otherwise.
     */
    String xiaoquId;
    Sheng mSheng;

    /**
     * EventBus calls this for every posted EventFlag while the activity is registered. Only events
     * flagged acFlag are handled, and their payload must be a Sheng carrying a district and a
     * community.
     */
    @Subscribe
    public void onEvent(EventFlag eventFlag) {
        if (eventFlag.getFlag().equals("acFlag")) {
            mSheng = (Sheng) eventFlag.getObject();
            quId = mSheng.getQu().getId();
            xiaoquId = mSheng.getXiaoqu().getId();
            // Putting the community name into the field replaces the placeholder text that the
            // submit check looks for.
            etMerchantXiaoquaddress.setText(mSheng.getXiaoqu().getName());
        }
    }

    /**
     * Renders the given HTML in the embedded WebView with JavaScript on, single-column layout, and
     * no zoom or vertical scrollbar. It is used for the preloaded introduction and for the
     * editor's result.
     */
    private void setWebview(String datas) {
        WebSettings webSettings = webview.getSettings();
        //允许使用js
        webSettings.setJavaScriptEnabled(true);
        //单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //是否可以缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        //是否隐藏滚动条
        webview.setVerticalScrollBarEnabled(false);

        webview.setWebViewClient(new MyWebViewClient(webview));
        // A null base URL loads the HTML as inline data rather than from a web address.
        webview.loadDataWithBaseURL(null, datas, "text/html", "UTF-8", null);
    }

    /**
     * Posts prom_type 25 to the category endpoint. Only a reply whose code is the string 200
     * replaces list; any other code, or a failed request, leaves the previous list in place.
     */
    private void getCategory() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.CATEGORY_LIST, RequestMethod.POST);
        request.add("prom_type", "25");
        // The what value 0 is echoed back to the callbacks. That is why onSucceed checks what ==
        // 0; http() uses the same value.
        mQueue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 0) {
                    JSONObject jsonObject = response.get();
                    try {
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

    /**
     * Shows the category list as a bottom popup. The adapter is given list as it stands when the
     * popup opens; the fetch started just before in onViewClicked finishes later and changes only
     * the field.
     */
    private void showMenuPopwindow() {
        // The first child of the content view serves as the anchor view for showing the popup.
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

        menu_popupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        menu_popupWindow.setTouchable(true);
        menu_popupWindow.setOutsideTouchable(true);
        // Giving the popup a background drawable is what lets setOutsideTouchable dismiss it when
        // the user taps outside.
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true);
        menu_popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myDialogClassifyAdapter = new MyDialogClassifyAdapter(this);
        myDialogClassifyAdapter.setOnItemClickListener(this);
        myDialogClassifyAdapter.setList(list);
        recyclerView.setAdapter(myDialogClassifyAdapter);
    }

    RequestQueue mQueue = NoHttp.newRequestQueue();
    private boolean isUpdate = false;
    private PopupWindow menu_popupWindow;

    /**
     * Called by the adapter for a chosen row. It closes the popup, shows the category name in
     * place of the placeholder, stores the id for submission and hides the category arrow.
     */
    @Override
    public void onItemClick(View view, String category_id, String category_name) {
        if (menu_popupWindow != null)
            menu_popupWindow.dismiss();
        textClassify.setText(category_name);
        categoryId = category_id;
        IvClassify.setVisibility(View.GONE);
    }

    /**
     * One handler serves all eight bound click targets and branches on the view id.
     */
    @OnClick({R.id.but_submit,
            R.id.back,
            R.id.iv_business_license,
            R.id.iv_id_card_positive,
            R.id.iv_id_card_reverse,
            R.id.ll_wenzhangxiangqing,
            R.id.layout_classify,
            R.id.ll_xiaoqulocation})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.but_submit:
                // The checks run in order and stop at the first failure with a toast. Images are
                // checked last, in the order licence, ID front, ID back; in edit mode all three
                // image checks pass automatically. For example, a new entry with file1 and file2
                // set but file3 null gets the ID-back toast.
                if (TextUtils.isEmpty(etMerchantName.getText().toString())) {
                    Toast.makeText(this, "请填写店铺名称", Toast.LENGTH_SHORT).show();
                } else if (textClassify.getText().toString().equals("请选择管家类型")) {
                    Toast.makeText(this, "请选择管家类型", Toast.LENGTH_SHORT).show();
                } else if ("请选择管家所在小区".equals(etMerchantXiaoquaddress.getText().toString())) {
                    Toast.makeText(this, "请选择管家所在小区", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(headName.getText().toString())) {
                    Toast.makeText(this, "请填写法人姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(headPhone.getText().toString())) {
                    Toast.makeText(this, "请填写法人电话", Toast.LENGTH_SHORT).show();
                } else if (isUpdate || file1 != null) {
                    if (isUpdate || file2 != null) {
                        if (isUpdate || file3 != null) {
                            http();
                        } else {
                            Toast.makeText(this, "请上传身份证（反面）", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "请上传身份证（正面）", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.iv_business_license:
                // xuan is set before the picture menu opens, because every later step of the image
                // flow reads it to decide which slot to fill.
                xuan = 1;
                // The camera and storage permissions are only requested here. The picture menu
                // opens whether or not they are granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                // 实例化popupwindow
                picmenuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                picmenuWindow.showAtLocation(this.findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.iv_id_card_positive:

                xuan = 2;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                picmenuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                picmenuWindow.showAtLocation(this.findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            case R.id.iv_id_card_reverse:

                xuan = 3;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                picmenuWindow = new SelectPicPopupWindow(this, itemsOnClick);
                picmenuWindow.showAtLocation(this.findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_wenzhangxiangqing:
                Intent intent = new Intent(this, RichTextActivity.class);
                // An empty introduction is not passed to the editor, so the editor opens blank.
                if (!wenzhangxiangqing.isEmpty()) {
                    intent.putExtra("mEditortext", wenzhangxiangqing);
                }
                startActivityForResult(intent, REQUESTCODE_WEBVIEW);
                break;
            case R.id.layout_classify:
                // Starts a fresh category fetch, then opens the popup. The popup uses the list
                // already held, not the result of this fetch.
                getCategory();
                showMenuPopwindow();
                break;
            case R.id.ll_xiaoqulocation:
                Bundle xiaoqubundle1 = new Bundle();
                // The isflag value 4 asks the search screen for community selection. onEvent is
                // where a returned acFlag event fills the community field.
                xiaoqubundle1.putString("isflag", "4");//选择小区
                go(HomeAreaSearchRewriteActivity.class, xiaoqubundle1);
                break;
        }
    }

    /**
     * Builds the registration POST: the text fields, type 5, the current user id, the three
     * images, the category, the introduction and the community. Image slots are added as File
     * objects, which NoHttp sends as file uploads.
     */
    private void http() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.REGISTERED, RequestMethod.POST);
        request.add("name", etMerchantName.getText().toString());
        request.add("user_name", headName.getText().toString());
        request.add("mobile", headPhone.getText().toString());
        request.add("type", 5);
        request.add("user_id", MyApplication.getUser_2().getUserid());

        // In edit mode, each unchanged slot sends the stored server path as a plain string, while
        // a replaced slot sends the new File.
        if (isUpdate) {
            //设置图片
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
            //设置图片
            request.add("business_license", file1);
            request.add("front_identity_documents", file2);
            request.add("back_identity_documents", file3);
        }

        //设置分类
        request.add("category", categoryId);
        //设置介绍信息
        request.add("introduction", wenzhangxiangqing);
        //设置  小区
        request.add("community_id", xiaoquId);


        // The loading indicator appears when the request starts and is hidden in both onFailed and
        // onFinish. Only a reply with code 200 shows the server's info message and closes the
        // screen; any other code keeps the form open with no message.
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
                        if (jsonObject.getString("code").equals("200")) {
                            Toast.makeText(HousekeeperReleaseActivity.this, jsonObject.getString("info") + "", Toast.LENGTH_SHORT).show();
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

    private static final int REQUEST_CODE = 0;

    private SelectPicPopupWindow picmenuWindow;
    /**
     * Handles the two buttons of the picture menu. The menu is dismissed first, then the handler
     * branches on the button and, for the camera, on xuan.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            picmenuWindow.dismiss();
            switch (v.getId()) {
                case R.id.takePhotoBtn:// 拍照
                    // The licence slot uses the system camera. It writes to external storage under
                    // IMAGE_FILE_NAME, and the REQUESTCODE_TAKE result then sends that file to the
                    // crop screen.
                    if (xuan == 1) {
                        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                        startActivityForResult(intentFromCapture, REQUESTCODE_TAKE);

                    } else if (xuan == 2) {
                        // The ID-front slot uses the OCR camera in front-side mode. Its output
                        // goes to the FileUtil save path, which is remembered in absolutePath for
                        // recognition afterwards.
                        absolutePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                        Intent intent = new Intent(HousekeeperReleaseActivity.this, CameraActivity.class);
                        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, absolutePath);
                        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                                true);
                        // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                                true);
                        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    } else if (xuan == 3) {
                        // The ID-back slot uses the same OCR camera setup as the front slot, but
                        // in back-side mode.
                        absolutePath = FileUtil.getSaveFile(getApplication()).getAbsolutePath();
                        Intent intent = new Intent(HousekeeperReleaseActivity.this, CameraActivity.class);
                        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, absolutePath);
                        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                                true);
                        // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                                true);
                        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    }
                    break;
                case R.id.pickPhotoBtn:// 从图库选取
                    // A gallery pick for any slot goes through the crop screen. It never passes
                    // through OCR recognition.
                    Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                    // 如果要限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型"所有类型则写 "image/*"
                    intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intentFromGallery, REQUESTCODE_PICK);
                    break;
            }
        }

    };

    /**
     * Which image slot the current pick fills: 1 is the licence, 2 the ID front, 3 the ID back. It
     * stays 0 until one of the image views is tapped, and 0 matches no branch.
     */
    int xuan = 0;//判断选取的哪张照片


    /**
     * 回调函数获取从照相机或相册返回来的图片数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            // 拍照保存
            case REQUESTCODE_TAKE:
                // Rebuilds the same external-storage path that the capture intent wrote to, then
                // sends that file to the crop screen.
                File temp = new File(Environment.getExternalStorageDirectory() + "/"
                        + IMAGE_FILE_NAME);
                startPhotoZoom(Uri.fromFile(temp));
                break;

            // 从图库选取
            case REQUESTCODE_PICK:
                // If the gallery returns no data, data.getData() throws. The NullPointerException
                // is caught, so nothing is cropped and the slot stays unchanged.
                try {
                    startPhotoZoom(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case REQUESTCODE_CUTTING:
                if (data != null) {
                    setPicToView(data);
                }
                break;
            case REQUESTCODE_WEBVIEW:
                // A null result from the editor leaves the current introduction and WebView
                // unchanged.
                if (data != null) {
                    //获取富文本类型的返回参数
                    wenzhangxiangqing = data.getStringExtra("wenzhangxiangqing");
                    setWebview(wenzhangxiangqing);
                }
                break;
        }
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The side comes from the content type the camera returns, and the image file
                // comes from absolutePath. A missing or unknown content type skips recognition.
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
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 识别身份证
     */
    private void recIDCard(final String idCardSide, final String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长
        param.setImageQuality(40);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    if (idCardSide.equals(IDCardParams.ID_CARD_SIDE_FRONT)) {//获取身份证正面信息
                        ImageUtils.setImage(ivIdCardPositive, filePath);
                        file2 = new File(filePath);
                        llIdCardPositive.setVisibility(View.GONE);

                    } else if (idCardSide.equals(IDCardParams.ID_CARD_SIDE_BACK)) {//获取身份证反面信息
                        ImageUtils.setImage(ivIdCardReverse, filePath);
                        file3 = new File(filePath);
                        llIdCardReverse.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(OCRError error) {
                Log.d("MainActivity", "onError: " + error.getMessage());
            }
        });
    }


    /**
     * 裁剪图片
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX , aspectY : 宽高的比例
        if (xuan == 1) {
            intent.putExtra("aspectX", 2);
            intent.putExtra("aspectY", 3);
        } else {
            intent.putExtra("aspectX", 79);
            intent.putExtra("aspectY", 50);
        }
        // outputX , outputY : 裁剪图片宽高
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
     * 以license文件方式初始化
     */
    private void initLicense() {
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        switch (errorCode) {
                            case CameraView.NATIVE_SOLOAD_FAIL:
                            case CameraView.NATIVE_AUTH_FAIL:
                            case CameraView.NATIVE_INIT_FAIL:
                                break;
                            default:
                                String.valueOf(errorCode);
                        }
                        HousekeeperReleaseActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });

                    }
                });
    }

    /**
     * 初始化OCR的AccessToken,需要手动传入context
     */
    private void initAccessTokenWithAkSk() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError ocrError) {
            }
        }, getApplicationContext());
    }


    /**
     * Unregistering here pairs with the registration in onCreate. Stopping mQueue stops its
     * request dispatching once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mQueue.stop();
    }


}
