/*
 * Lets the signed-in user register as a merchant, or edit an existing merchant record, through
 * text fields, three document images (business license, ID card front and back) and a description.
 * onCreate reads the "jumptype" extra. Modes 1 and 5 prefill the form by posting the user id and
 * prom_type to GET_INFO. Tapping an image row records the slot in xuan and opens a photo popup.
 * Camera or gallery results pass through the system crop into setPicToView. The ID card camera
 * path instead runs the OCR camera and recIDCard. Either route leaves a local file in file1, file2
 * or file3, and submit then posts everything to REGISTERED through http(). Both requests run on
 * the shared mQueue, which onDestroy stops.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.bean.BrandPlanBean;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every asynchronous callback here writes straight into the bound widgets and into shared fields.
 * This covers network responses, OCR results and activity results. xuan routes image results to a
 * slot, file1..file3 hold this session's picks, and brandPlanBean holds the last prefill.
 */
public class RegisterMerchantActivity extends BaseActivity {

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
    @Bind(R.id.et_merchant_address)
    EditText etMerchantAddress;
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
    @Bind(R.id.rl_act)
    RelativeLayout rlAct;
    /**
     * Stored server paths of the license, ID front and ID back. Only a code 200 reply from
     * getInfodata fills them; a code 203 reply shows the same images without setting them.
     */
    String imagePath;
    String imagePath_doc_z = "";
    String imagePath_doc_f = "";
    /**
     * One queue carries both the GET_INFO and REGISTERED requests. Both are added with what = 0,
     * which their onSucceed handlers check before reading the reply.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    private SelectPicPopupWindow picmenuWindow;
    /**
     * Slot of the image being picked: 1 for the license, 2 for the ID front, 3 for the ID back, 0
     * before any row is tapped. A row tap sets it; the popup handler, startPhotoZoom and
     * setPicToView read it later, so a result always lands in the slot tapped last.
     */
    int xuan = 0;
    private static final int REQUESTCODE_TAKE = 1; // 拍照
    private static final int REQUESTCODE_PICK = 0; // 相册选取
    private static final int REQUESTCODE_CUTTING = 2; // 图片裁切
    private static final int REQUESTCODE_DESCRIBE = 3;//商家描述
    private static final String IMAGE_FILE_NAME = "baixingImage.jpg";
    private static final int REQUEST_CODE = 0;
    /**
     * Request code for the OCR CameraActivity, shared by both ID sides. The side is read back from
     * the result's "contentType" extra rather than from xuan.
     */
    private static final int REQUEST_CODE_CAMERA = 4;
    /**
     * Output file handed to the OCR camera and later passed to recIDCard. One field serves both
     * sides, so it holds the path of whichever side was launched last.
     */
    private String absolutePath;
    private String urlpath;
    /**
     * Images picked during this session, in the order license, front, back. Each stays null until
     * a crop or an OCR result fills it. Submit outside mode 5 requires all three; mode 5 sends the
     * stored server path for any that is still null.
     */
    private File file1, file2, file3;
    /**
     * Sent as "prom_type" by getInfodata. Modes 1 and 5 set it before the request; a code 200
     * reply overwrites it with the stored type.
     */
    private String prom_type = "";
    @Bind(R.id.text_classify)
    TextView textClassify;
    @Bind(R.id.head_presentation)
    EditText headPresentation;
    @Bind(R.id.layout_classify)
    LinearLayout layoutClassify;
    @Bind(R.id.text_merchant_name)
    TextView textMerchantName;
    @Bind(R.id.text_merchant_address)
    TextView textMerchantAddress;
    /**
     * Sent as "type" by http(). It is set to "1" in modes 1 and 5 and stays null in any other
     * mode.
     */
    private String uploadType;
    /**
     * Value of the "jumptype" extra. 1 registers a new merchant and 5 edits one; validation and
     * http() both branch on it.
     */
    int type;
    /**
     * Last GET_INFO reply parsed by Gson. A mode 5 submit reads stored image paths from it for
     * slots with no new pick, so the prefill must have succeeded before such a submit.
     */
    BrandPlanBean brandPlanBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_merchant);
        ButterKnife.bind(this);
        initAccessTokenWithAkSk();
        // Defaults to 0 when the extra is absent. In that case neither branch below runs: the
        // title stays unset, no prefill happens and uploadType stays null.
        type = getIntent().getIntExtra("jumptype", 0);

        // prom_type must be set before getInfodata runs, because that method reads the field while
        // building its request. Only mode 1 hides the category row.
        if (type == 1) {
            title.setText("注册成为商家");
            uploadType = "1";
            prom_type = "21";
            layoutClassify.setVisibility(View.GONE);
            getInfodata();

        } else if (type == 5) {
            // Mode 5 relabels submit here, but a successful prefill replaces the label with the
            // server's button_msg.
            title.setText("编辑商家信息");
            uploadType = "1";
            prom_type = "21";
            butSubmit.setText("确定");
            getInfodata();
        }

        // FIT_XY stretches each picture to fill its view. This matters because server images,
        // crops and OCR captures can all have different proportions.
        ivBusinessLicense.setScaleType(ImageView.ScaleType.FIT_XY);
        ivIdCardPositive.setScaleType(ImageView.ScaleType.FIT_XY);
        ivIdCardReverse.setScaleType(ImageView.ScaleType.FIT_XY);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs after the OCR token request has been started, since it reads the license from the
        // same OCR singleton.
        initLicense();
    }

    /**
     * Fetches the user's existing merchant record. Codes 200 and 203 both fill the text fields,
     * load the three images by prefixing REQUESTURL_IMAGE to the stored relative paths, and copy
     * button_msg onto submit. Only 200 also keeps those paths in the imagePath fields and replaces
     * prom_type with the stored type. Any other code leaves the form as it was.
     */
    private void getInfodata() {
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
                // 0 matches the what id given to mQueue.add, the only id this listener sees.
                if (what == 0) {
                    JSONObject jsonObject = response.get();

                    try {
                        if (jsonObject.getString("code").equals("200")) {  //正常情况返回数据
                            Log.e("返回数据", "onSucceed: " + response.get().toString());
                            brandPlanBean = new Gson().fromJson(response.get().toString(), BrandPlanBean.class);
                            etMerchantName.setText(brandPlanBean.getData().getBrandplan().getName());
                            etMerchantAddress.setText(brandPlanBean.getData().getBrandplan().getAddress());
                            headName.setText(brandPlanBean.getData().getBrandplan().getUser_name());
                            headPhone.setText(brandPlanBean.getData().getBrandplan().getMobile());
                            headPresentation.setText(brandPlanBean.getData().getBrandplan().getIntroduction());
                            Glide.with(RegisterMerchantActivity.this)
                                    .load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan()
                                            .getBusiness_license())
                                    .into(ivBusinessLicense);
                            imagePath = brandPlanBean.getData().getBrandplan().getBusiness_license();
                            Glide.with(RegisterMerchantActivity.this)
                                    .load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan()
                                            .getFront_identity_documents())
                                    .into(ivIdCardPositive);
                            imagePath_doc_z = brandPlanBean.getData().getBrandplan().getFront_identity_documents();
                            Glide.with(RegisterMerchantActivity.this)
                                    .load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan()
                                            .getBack_identity_documents())
                                    .into(ivIdCardReverse);
                            imagePath_doc_f = brandPlanBean.getData().getBrandplan().getBack_identity_documents();
                            // After this line prom_type holds the record's own type instead of the
                            // "21" set in onCreate.
                            prom_type = brandPlanBean.getData().getBrandplan().getType();
                            butSubmit.setText(brandPlanBean.getData().getButton_msg());
                        } else if (jsonObject.getString("code").equals("203")) {
                            Log.e("返回数据", "onSucceed: " + response.get().toString());
                            brandPlanBean = new Gson().fromJson(response.get().toString(), BrandPlanBean.class);
                            etMerchantName.setText(brandPlanBean.getData().getBrandplan().getName());
                            etMerchantAddress.setText(brandPlanBean.getData().getBrandplan().getAddress());
                            headName.setText(brandPlanBean.getData().getBrandplan().getUser_name());
                            headPhone.setText(brandPlanBean.getData().getBrandplan().getMobile());
                            headPresentation.setText(brandPlanBean.getData().getBrandplan().getIntroduction());
                            Glide.with(RegisterMerchantActivity.this)
                                    .load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan()
                                            .getBusiness_license())
                                    .into(ivBusinessLicense);
                            Glide.with(RegisterMerchantActivity.this)
                                    .load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan()
                                            .getFront_identity_documents())
                                    .into(ivIdCardPositive);
                            Glide.with(RegisterMerchantActivity.this)
                                    .load(ConnectUrl.REQUESTURL_IMAGE + brandPlanBean.getData().getBrandplan()
                                            .getBack_identity_documents())
                                    .into(ivIdCardReverse);
                            butSubmit.setText(brandPlanBean.getData().getButton_msg());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // hideLoading is called here and again in onFinish, which runs after both success
                // and failure, so the spinner always closes.
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    /**
     * Submit first checks the label. When it reads "审核中" the button is disabled and nothing is
     * sent. Otherwise the fields are checked in this order: name, category (only when type is 2),
     * address, contact name, phone, then, outside mode 5, the license, ID front and ID back. The
     * first failure shows a toast and stops. Example: type 1 with all text filled and only file1
     * set stops at the ID front toast.
     */
    @OnClick({R.id.ll_business_license, R.id.ll_id_card_positive, R.id.ll_id_card_reverse, R.id.but_submit
            , R.id.head_presentation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_submit:
                if (butSubmit.getText().toString().equals("审核中")) {
                    butSubmit.setEnabled(false);
                } else {
                    if (TextUtils.isEmpty(etMerchantName.getText().toString())) {
                        Toast.makeText(RegisterMerchantActivity.this, "请填写商家名称", Toast.LENGTH_SHORT).show();
                    } else if (type == 2 && textClassify.getText().toString().equals("请选择分类")) {
                        Toast.makeText(RegisterMerchantActivity.this, "请选择分类", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(etMerchantAddress.getText().toString())) {
                        Toast.makeText(RegisterMerchantActivity.this, "请填写商家地址", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(headName.getText().toString())) {
                        Toast.makeText(RegisterMerchantActivity.this, "请填写负责人姓名", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(headPhone.getText().toString())) {
                        Toast.makeText(RegisterMerchantActivity.this, "请填写负责人电话", Toast.LENGTH_SHORT).show();
                    } else if (type != 5) {
                        // Mode 5 skips the image checks, because http() falls back to the stored
                        // server paths.
                        if (file1 == null) {
                            Toast.makeText(RegisterMerchantActivity.this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                        } else if (file2 == null) {
                            Toast.makeText(RegisterMerchantActivity.this, "请上传身份证（正面）", Toast.LENGTH_SHORT).show();
                        } else if (file3 == null) {
                            Toast.makeText(RegisterMerchantActivity.this, "请上传身份证（反面）", Toast.LENGTH_SHORT).show();
                        } else {
                            http();
                        }
                    } else {
                        http();
                    }
                }
                break;
            case R.id.ll_business_license:
                // Each row sets xuan before opening the popup. The permission request is
                // asynchronous, so the popup appears without waiting for the user's answer.
                xuan = 1;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest
                            .permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                //实例化SelectPicPopupWindow
                picmenuWindow = new SelectPicPopupWindow(RegisterMerchantActivity.this, itemsOnClick);
                //显示窗口
                picmenuWindow.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                        0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.ll_id_card_positive:
                xuan = 2;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest
                            .permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                picmenuWindow = new SelectPicPopupWindow(RegisterMerchantActivity.this, itemsOnClick);
                picmenuWindow.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                        0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.ll_id_card_reverse:
                xuan = 3;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest
                            .permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                picmenuWindow = new SelectPicPopupWindow(RegisterMerchantActivity.this, itemsOnClick);
                picmenuWindow.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                        0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.head_presentation:
                // The current text goes to PresentationActivity, and the edited text returns under
                // REQUESTCODE_DESCRIBE in onActivityResult.
                Intent intent = new Intent(this, PresentationActivity.class);
                intent.putExtra("presentation", headPresentation.getText().toString());
                startActivityForResult(intent, REQUESTCODE_DESCRIBE);
                break;
        }
    }

    /**
     * Posts the form to REGISTERED. The text fields are always sent. In mode 5 each image is a
     * newly picked File, or otherwise the stored path string from brandPlanBean. Other modes send
     * the three files, which validation has already required. A code 200 reply shows the server's
     * "info" and closes the screen; any other code leaves the form open.
     */
    private void http() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.REGISTERED, RequestMethod.POST);
        request.add("name", etMerchantName.getText().toString());          //商家名称
        request.add("address", etMerchantAddress.getText().toString());    //商家地址
        request.add("user_name", headName.getText().toString());        //负责人姓名
        request.add("mobile", headPhone.getText().toString());             //负责人电话
        request.add("type", uploadType);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        if (type == 5) {
            if (file1 == null) {
                request.add("business_license", brandPlanBean.getData().getBrandplan().getBusiness_license());
            } else {
                request.add("business_license", file1);
            }
            if (file2 == null) {
                request.add("front_identity_documents", brandPlanBean.getData().getBrandplan()
                        .getFront_identity_documents());
            } else {
                request.add("front_identity_documents", file2);
            }
            if (file3 == null) {
                request.add("back_identity_documents", brandPlanBean.getData().getBrandplan()
                        .getBack_identity_documents());
            } else {
                request.add("back_identity_documents", file3);
            }
        } else {
            request.add("business_license", file1);
            request.add("front_identity_documents", file2);
            request.add("back_identity_documents", file3);
        }
        request.add("introduction", headPresentation.getText().toString());  //商家描述
        // Shares the queue and the what id with getInfodata; loading is shown on start and hidden
        // on finish.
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
                        if (jsonObject.getString("code").equals("200")) {  //正常情况返回数据
                            Toast.makeText(RegisterMerchantActivity.this, "" + jsonObject.getString("info"), Toast
                                    .LENGTH_SHORT).show();
                            // The screen closes only on code 200, so the user can resubmit after
                            // any other reply.
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // Runs for every reply with what 0, including replies whose code caused a
                    // JSONException above.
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

    //为弹出窗口“拍照”“从图库选择”实现监听
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The popup is dismissed before handling, so it is already gone when the camera or
            // gallery opens.
            picmenuWindow.dismiss();
            switch (v.getId()) {
                case R.id.takePhotoBtn:// 拍照

                    // The license uses the system camera, writing to IMAGE_FILE_NAME at the
                    // external storage root, and is cropped under REQUESTCODE_TAKE. The two ID
                    // sides use the OCR camera instead, writing to FileUtil's save file, and the
                    // contentType extra tells which side to recognise.
                    if (xuan == 1) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                        startActivityForResult(intent, REQUESTCODE_TAKE);
                    } else if (xuan == 2) {
                        absolutePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                        Intent intent = new Intent(RegisterMerchantActivity.this, CameraActivity.class);
                        intent.putExtra("outputFilePath", absolutePath);
                        intent.putExtra("nativeEnable", true);
                        intent.putExtra("nativeEnableManual", true);
                        intent.putExtra("contentType", "IDCardFront");
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    } else if (xuan == 3) {
                        absolutePath = FileUtil.getSaveFile(getApplication()).getAbsolutePath();
                        Intent intent = new Intent(RegisterMerchantActivity.this, CameraActivity.class);
                        intent.putExtra("outputFilePath", absolutePath);
                        intent.putExtra("nativeEnable", true);
                        intent.putExtra("nativeEnableManual", true);
                        intent.putExtra("contentType", "IDCardBack");
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    }
                    break;
                case R.id.pickPhotoBtn:// 从图库中选择图片
                    // The gallery route serves every slot. Its result goes through the crop, so ID
                    // images picked here reach file2 or file3 without OCR.
                    Intent picture = new Intent(Intent.ACTION_PICK, null);
                    picture.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(picture, REQUESTCODE_PICK);

                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored entirely, including a cancelled description edit.
        if (resultCode != RESULT_CANCELED) {// 设置图片
            switch (requestCode) {
                case REQUESTCODE_PICK:// 直接从相册获取
                    try {
                        // When the gallery returns no data, getData throws a NullPointerException,
                        // which is caught here, so nothing is picked.
                        startPhotoZoom(data.getData());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUESTCODE_TAKE:// 调用相机拍照
                    // This is the same file that was named in EXTRA_OUTPUT when the system camera
                    // was launched, so the crop works on the new photo.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);

                    startPhotoZoom(Uri.fromFile(temp));
                    break;
                case REQUESTCODE_CUTTING:// 取得裁剪后的图片
                    // The crop returns its bitmap in the result extras because startPhotoZoom sets
                    // "return-data".
                    if (data != null) {
                        setPicToView(data);
                    }
                    break;
                default:
                    break;
            }

            // The second switch handles the description result only after the image codes have
            // been handled above.
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case REQUESTCODE_DESCRIBE:
                    if (resultCode == RESULT_OK) {
                        String presentation = data.getStringExtra("presentation");
                        headPresentation.setText(presentation);
                    }
                    break;
            }
            // absolutePath still names the file the OCR camera wrote, as long as no other camera
            // launch has replaced it since.
            if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
                if (data != null) {
                    String contentType = data.getStringExtra("contentType");
                    if (!TextUtils.isEmpty(contentType)) {
                        if ("IDCardFront".equals(contentType)) {
                            recIDCard("front", absolutePath);
                        } else if ("IDCardBack".equals(contentType)) {
                            recIDCard("back", absolutePath);
                        }
                    }
                }
            }
        }

    }

    /**
     * Sends the captured side to the OCR service with direction detection enabled. Only a non-null
     * result counts: the picture is shown, the file becomes file2 or file3, and the row layout is
     * hidden. onError only logs, so the slot stays empty and submit will later ask for it.
     */
    private void recIDCard(final String idCardSide, final String filePath) {


        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));

        // 设置身份证正反面
        param.setIdCardSide(idCardSide);

        // 设置方向检测
        param.setDetectDirection(true);

        // 设置图像压缩质量0-100
        param.setImageQuality(40);

        OCR.getInstance(RegisterMerchantActivity.this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    if (idCardSide.equals("front")) {   //身份证正面

                        ImageUtils.setImage(ivIdCardPositive, filePath);
                        file2 = new File(filePath);
                        llIdCardPositive.setVisibility(View.GONE);
                    } else if (idCardSide.equals("back")) { //身份证反面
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
     * 裁剪图片方法实现
     */
    public void startPhotoZoom(Uri uri) {

        // Opens the system crop on the picked or captured image. The ratio is 2:3 when xuan is 1
        // and 79:50 for either ID side. The output is 300 by 300, and with "return-data" the
        // bitmap comes back in the result extras.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        if (xuan == 1) {
            intent.putExtra("aspectX", 2);
            intent.putExtra("aspectY", 3);
        } else {
            intent.putExtra("aspectX", 79);
            intent.putExtra("aspectY", 50);
        }
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    /**
     * 保存裁剪之后的图片数据
     */
    private void setPicToView(Intent picdata) {
        // Nothing is saved when the crop result carries no extras.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            if (xuan == 1) {
                ivBusinessLicense.setImageBitmap(photo);
                // Each slot is saved under its own fixed name (head1, head2, head3), so picks for
                // different slots never share a file.
                urlpath = FileUtil.saveFile(RegisterMerchantActivity.this, "head1.jpg", photo);
                file1 = new File(urlpath);
                llBusinessLicense.setVisibility(View.GONE);
            }
            if (xuan == 2) {
                ivIdCardPositive.setImageBitmap(photo);
                urlpath = FileUtil.saveFile(RegisterMerchantActivity.this, "head2.jpg", photo);
                file2 = new File(urlpath);
                llIdCardPositive.setVisibility(View.GONE);
            }
            if (xuan == 3) {
                ivIdCardReverse.setImageBitmap(photo);
                urlpath = FileUtil.saveFile(RegisterMerchantActivity.this, "head3.jpg", photo);
                file3 = new File(urlpath);
                llIdCardReverse.setVisibility(View.GONE);
            }


        }
    }

    /**
     * 初始化相机本地质量控制
     */
    private void initLicense() {
        // Hands the license held by the OCR singleton to CameraNativeHelper for the OCR camera,
        // which is launched with the nativeEnable extras.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // 初始化失败时不做提示
                        switch (errorCode) {
                            // Codes 10 to 12 fall through to the same break; every other code is
                            // converted to a string, and nothing is shown to the user.
                            case 10:
                            case 11:
                            case 12:
                                break;
                            default:
                                String.valueOf(errorCode);
                        }
                        RegisterMerchantActivity.this.runOnUiThread(new Runnable() {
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
        // Starts OCR token setup each time the screen is created. recIDCard's recognizeIDCard call
        // runs against this OCR singleton, and neither callback here reports the outcome to the
        // user.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared queue when the screen is destroyed, so the pending GET_INFO or
        // REGISTERED requests are not dispatched after the activity is gone.
        mQueue.stop();
    }
}
