/*
 * Builds or edits an article with a title, cover picture, optional video, rich-text body, payment
 * terms, raffle odds and extra form rows, then posts it in one request. onCreate starts
 * asynchronous fetches of the raffle rates and row limits. Given an article_id extra, it also
 * loads that article into the form through initSetContent. initView's checkbox listeners keep
 * is_pay, is_extend and is_raffle in step with the screen. Media and body text come back through
 * onActivityResult into file, filevideo and wenzhangxiangqing. On OK, getContent validates and
 * builds the raffle JSON, getziliaoneirong turns the rows into extend JSON when yuyuebtn is
 * checked, and http sends everything.
 */
package com.lanritor.baixingguanjia.ui.activity;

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
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.bean.RaffleSettingBean;
import com.lanritor.baixingguanjia.entity.ChoujiangBean;
import com.lanritor.baixingguanjia.entity.ControlSetting;
import com.lanritor.baixingguanjia.entity.EventFlag;
import com.lanritor.baixingguanjia.entity.ExtentBean;
import com.lanritor.baixingguanjia.entity.GetArticle;
import com.lanritor.baixingguanjia.entity.Sheng;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeAreaSearchRewriteActivity;
import com.lanritor.baixingguanjia.utils.FilePathUtils;
import com.lanritor.baixingguanjia.utils.FileUtil;
import com.lanritor.baixingguanjia.utils.MyWebViewClient;
import com.lanritor.baixingguanjia.utils.SPUtils;
import com.lanritor.baixingguanjia.utils.SelectPicPopupWindow;
import com.lanritor.baixingguanjia.utils.SelectTypePopupWindow;
import com.lanritor.baixingguanjia.utils.SelectVideoPopupWindow;
import com.lanritor.baixingguanjia.utils.UploadGoodsDialog;
import com.lanritor.baixingguanjia.utils.VideoFrameAtTime;
import com.lanritor.baixingguanjia.widget.CustomDatePicker;
import com.lanritor.baixingguanjia.widget.DateFormatUtils;
import com.lanritor.baixingguanjia.widget.filter.MoneyValueFilter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传文章
 */
public class UploadArticleActivity extends BaseActivity {
    /**
     * Used as the what value for the article, control-setting and save requests. Each of these
     * gets its own RequestQueue, so the shared value never has to tell responses apart;
     * getraffleSetting uses 1 instead.
     */
    private static final int REQUEST = 0;
    /**
     * Request code for RichTextActivity, whose wenzhangxiangqing extra replaces the body HTML.
     * Video results use the literal codes 3 (recording) and 4 (picked file).
     */
    private static final int REQUESTCODE_WEBVIEW = 6;
    /* 用来标识请求照相功能的activity */
    private static final int REQUESTCODE_TAKE = 1;
    /* 用来标识请求gallery的activity */
    private static final int REQUESTCODE_PICK = 0;
    /* 用来标识请求裁剪图片后的activity */
    private static final int REQUESTCODE_CUTTING = 2;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.but_ok)
    Button butOk;
    /**
     * Body HTML, sent as content. It stays empty until RichTextActivity returns or an existing
     * article loads, and while it is empty RichTextActivity is started with no preset text.
     */
    private String wenzhangxiangqing = "";
    @Bind(R.id.ed_biaoti)
    EditText edBiaoti;
    @Bind(R.id.tv_fabushijian)
    TextView tvFabushijian;
    @Bind(R.id.image_one)
    ImageView imageOne;
    @Bind(R.id.zhifubtn)
    CheckBox zhifubtn;
    @Bind(R.id.ed_money)
    EditText edMoney;
    @Bind(R.id.ed_kucun)
    EditText edKucun;
    @Bind(R.id.hexiaobtn)
    CheckBox hexiaobtn;
    @Bind(R.id.tv_jieshushijian)
    TextView tvJieshushijian;
    @Bind(R.id.ll_jieshushijian)
    ConstraintLayout llJieshushijian;
    @Bind(R.id.webview)
    WebView webxiangqing;
    @Bind(R.id.tv_tianjialeixing)
    TextView tvTianjialeixing;
    @Bind(R.id.ll_zhifujine)
    RelativeLayout llZhifujine;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.LinearLayout_main)
    LinearLayout LinearLayoutMain;
    @Bind(R.id.choujiangbtn)
    CheckBox choujiangbtn;
    @Bind(R.id.ed_zhongjian1)
    EditText edZhongjian1;
    @Bind(R.id.ed_zhongjian2)
    EditText edZhongjian2;
    @Bind(R.id.ed_zhongjian3)
    EditText edZhongjian3;
    @Bind(R.id.ed_zhongjian4)
    EditText edZhongjian4;
    @Bind(R.id.ed_jiangpin1)
    EditText edJiangpin1;
    @Bind(R.id.ed_zhongjian5)
    EditText edZhongjian5;
    @Bind(R.id.ed_jiangpin2)
    EditText edJiangpin2;
    @Bind(R.id.ed_zhongjian6)
    EditText edZhongjian6;
    @Bind(R.id.ll_choujian)
    LinearLayout llChoujian;
    @Bind(R.id.text_jiangpin1)
    TextView textJiangpin1;
    @Bind(R.id.text_jiangpin2)
    TextView textJiangpin2;
    @Bind(R.id.text_jiangpin3)
    TextView textJiangpin3;
    @Bind(R.id.text_jiangpin4)
    TextView textJiangpin4;
    @Bind(R.id.yuyuebtn)
    CheckBox yuyuebtn;
    @Bind(R.id.ll_tijiaoziliao)
    LinearLayout llTijiaoziliao;
    @Bind(R.id.imagevideo)
    ImageView imagevideo;
    @Bind(R.id.ll_kucun)
    LinearLayout llKucun;
    @Bind(R.id.text_quyu)
    TextView textQuyu;
    @Bind(R.id.layout_quyu)
    RelativeLayout layoutQuyu;
    /**
     * Last parsed value of edMoney, or 0 when the field is empty. The raffle labels are computed
     * from it.
     */
    private float price;
    /**
     * Null until getraffleSetting succeeds. Both label computations test for null first, so
     * editing the price before the rates arrive does not fail.
     */
    private RaffleSettingBean raffleSettingBean;
    private DecimalFormat decimalFormat;
    private List<ExtentBean> list;
    private SelectVideoPopupWindow selectVideoPopupWindow;
    private SelectTypePopupWindow selectTypePopupWindow;
    private ExtentBean extendBean;
    private SelectPicPopupWindow selectPicPopupWindow;
    /**
     * getContent refuses to submit while this is false. Cropping a picture or loading an existing
     * article sets it.
     */
    private boolean isupdateimage = false;//是否更换图片
    private boolean isupdatevideo = false;//是否更换视频
    /**
     * Cover image, sent as thumb. It is either the cropped picture saved by setPicToView, or the
     * existing thumb that setFile downloads and re-encodes on a background thread.
     */
    private File file;
    /**
     * Added to the request as video only when non-null. setPickVideo sets it, and clears it again
     * when a picked video is too long.
     */
    private File filevideo;
    /**
     * Region ids, sent as province_id, city_id, district_id and community_id. Only onEvent assigns
     * them, and a level missing from the saved region leaves its id unchanged.
     */
    private String shengId;
    private String shiId;
    private String quId;
    private String xiaoquId;
    /**
     * Starts as a cover image path. onActivityResult reuses it to hold the path of a recorded or
     * picked video before calling setPickVideo.
     */
    private String path = Environment.getExternalStorageDirectory() + "/" + "wenzhangfengmianImage.png";
    private String resultStr = ""; //最后要上传的内容
    /**
     * Camera output name, fixed once in onCreate as a yyyyMMddHHmmss timestamp plus a suffix. This
     * keeps the file the camera writes and the file read back under REQUESTCODE_TAKE the same.
     */
    private String IMAGE_FILE_NAME;
    /**
     * jsonlist and nameandphone collect serialized ExtentBean objects, each followed by a comma.
     * http resets both to empty after the request is built, so a second submit does not append to
     * the first one's entries.
     */
    private String jsonlist = "";
    private String nameandphone = "";
    /**
     * Holds the extend array without its closing bracket, as getziliaoneirong leaves it; http adds
     * the bracket when sending.
     */
    private String extend;
    /**
     * is_pay, is_extend and is_raffle are sent as 0 or 1. They follow the zhifubtn, yuyuebtn and
     * choujiangbtn checkbox listeners set up in initView.
     */
    private int is_pay = 0;
    private int is_extend = 0;
    /**
     * Set in onCreate to the time 1095 days ahead, in yyyy-MM-dd HH:mm form. It is the latest time
     * the date picker offers.
     */
    private String three_days_after;
    private int is_raffle = 0;
    private String urlpath;
    private CustomDatePicker mTimerPicker;
    /**
     * The loaded article, kept so that setFile can download its thumb after initSetContent has
     * returned.
     */
    private GetArticle.DataBean data;
    private TextView text_leixing;
    private LinearLayout layout_xuanxiang;
    private String userid;
    private String article_id;
    /**
     * Number of rows addView may still add. It stays 0 until kongjiansize's response arrives, so
     * addView refuses every add until then.
     */
    private int controlNum; //添加栏目数
    /**
     * A single count shared by all rows that addView builds, not kept per row. Each option added
     * anywhere lowers it, and additions stop once it reaches 1.
     */
    private int optionNum; //选填选项数
    private LinearLayout linearLayout;
    /**
     * Set by a row's type-label click just before the type popup opens, so popTypeitemsOnClick
     * knows which row to change.
     */
    private LinearLayout tmpAddViewLL;//添加view临时linearlayout
    private UploadGoodsDialog uploadGoodsDialog;
    private ChoujiangBean choujiangBean1;
    private ChoujiangBean choujiangBean2;
    private ChoujiangBean choujiangBean3;
    private ChoujiangBean choujiangBean4;
    private ChoujiangBean choujiangBean5;
    private ChoujiangBean choujiangBean6;
    /**
     * Snapshots of the six odds fields and the two prize-name fields, taken by getContent when the
     * raffle is on.
     */
    private String edzhongjiang1;
    private String edzhongjiang2;
    private String edzhongjiang3;
    private String edzhongjiang4;
    private String edzhongjiang5;
    private String edzhongjiang6;
    private String edjiangpin1;
    private String edjiangpin2;
    /**
     * JSON array of six key/value raffle entries, built by getContent and sent as raffle when
     * is_raffle is 1.
     */
    private String choujiangjsonlist;
    /**
     * Region most recently saved under MyTotalLinkage, read again on each updateLocation event.
     */
    private Sheng userSheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_article);
        // Must come before any field access below, since every @Bind field is null until binding
        // has run.
        ButterKnife.bind(this);
        userid = MyApplication.getUser_2().getUserid();
        article_id = getIntent().getStringExtra("article_id");
        // Started first and handled asynchronously. The rates may arrive before or after a loaded
        // price, which is why its response sets edMoney's text again.
        getraffleSetting();
        title.setText("上传文章");
        list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Adds 1095 days to the current time to give the picker its upper bound.
        calendar.add(Calendar.DATE, 1095);// 把日期往后增加1095天
        three_days_after = sdf.format(calendar.getTime());
        // Gives the raffle labels exactly two decimals; for example, 1.5 is shown as 1.50.
        decimalFormat = new DecimalFormat("0.00");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());

        IMAGE_FILE_NAME = simpleDateFormat.format(date) + "baixingImage.jpg";
        // initView installs the same filter again, replacing this array.
        edMoney.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        // A non-empty article_id means editing. The article's fields are loaded, and http later
        // sends the id so that the server saves over that article.
        if (article_id != null && !article_id.isEmpty()) {
            initData(article_id);
        }
        kongjiansize();
        // Network responses are delivered after onCreate returns. initView's checkbox listeners
        // are therefore already attached when initSetContent checks the boxes, and they fire.
        initView();
    }

    /**
     * 获取文章详情
     */
    private void initData(String article_id) {
        // Posts user_id and article_id to ARTICLE_INFO on a queue created for this call and
        // stopped in onFinish. A 200 code fills the form through initSetContent; any other code is
        // shown as a toast.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ARTICLE_INFO, RequestMethod.POST);
        request.add("user_id", userid);
        request.add("article_id", article_id);
        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        requestQueue.add(REQUEST, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == REQUEST) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = response.get();
                        Log.e("文章编辑详情", "onSucceed: " + jsonObject.toString());
                        String requestcode = jsonObject.getString("code");
                        // The code is compared as the string 200. getString turns a numeric JSON
                        // 200 into that string as well, so both forms match.
                        if (requestcode.equals("200")) {
                            Toast.makeText(UploadArticleActivity.this, "" + jsonObject.optString("info"), Toast.LENGTH_SHORT).show();
                            GetArticle getArticle = new Gson().fromJson(response.get().toString(), GetArticle.class);
                            initSetContent(getArticle);
                        } else {
                            Toast.makeText(UploadArticleActivity.this, "" + requestcode, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // Loading is hidden here, and onFinish hides it too.
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                requestQueue.stop();
                hideLoading();
            }
        });
    }

    private void initSetContent(GetArticle getArticle) {
        // Keeps the article for setFile, which downloads the thumb later on another thread.
        data = getArticle.getData();
        // The existing cover counts as chosen for getContent's cover check. The upload file itself
        // comes from setFile.
        isupdateimage = true;
        edBiaoti.setText(getArticle.getData().getTitle());
        // Glide only displays the remote thumb; it plays no part in what http uploads.
        Glide
                .with(UploadArticleActivity.this)
                .load(ConnectUrl.REQUESTURL_IMAGE + getArticle.getData().getThumb())
                .into(imageOne);
        // A video frame is fetched only when the article has a non-empty video path.
        if (!("").equals(getArticle.getData().getVideo()) && getArticle.getData().getVideo() != null) {
            final String videoUrl = ConnectUrl.REQUESTURL_IMAGE + getArticle.getData().getVideo();
            // The frame is read over the network, so off the main thread. A video picked
            // meanwhile keeps its own frame.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap frame = VideoFrameAtTime.getNetVideoBitmap(videoUrl);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (filevideo == null) {
                                imagevideo.setImageBitmap(frame);
                            }
                        }
                    });
                }
            }).start();
        }
        if (getArticle.getData().getIs_extend() == 1) {
            // Checking yuyuebtn fires its listener, which sets is_extend and clears
            // LinearLayoutMain. This happens before the loop below adds the saved rows.
            yuyuebtn.setChecked(true);
        } else {
            yuyuebtn.setChecked(false);
        }
        if (getArticle.getData().getIs_pay() == 1) {
            // Checking zhifubtn fires its listener, which empties edMoney and enables
            // choujiangbtn. The saved money must therefore be set after this line.
            zhifubtn.setChecked(true);
            edMoney.setText(getArticle.getData().getMoney());
        } else {
            zhifubtn.setChecked(false);
        }
        edKucun.setText(getArticle.getData().getStore_count());
        // The saved body becomes the current HTML. It is shown in the WebView and passed to
        // RichTextActivity when edited.
        wenzhangxiangqing = getArticle.getData().getContent();
        setWebview(wenzhangxiangqing);
        // Both times arrive as seconds since the epoch. They are shown in the same yyyy-MM-dd
        // HH:mm form that the picker writes.
        tvJieshushijian.setText(gettime(getArticle.getData().getPay_time_end()));
        tvFabushijian.setText(gettime(getArticle.getData().getPublish_time()));
        //动态添加view
        for (int i = 2, paramsize = getArticle.getData().getExtend().size(); i < paramsize; i++) {
            // Extend entries from index 2 onward become rows, because getziliaoneirong writes the
            // username and mobile entries first when it builds extend. Each row is inflated from
            // layout_addview into LinearLayoutMain as in addView, without touching controlNum.
            LayoutInflater inflater = LayoutInflater.from(this);
            LinearLayout linearLayout = findViewById(R.id.LinearLayout_main);
            final LinearLayout paramelayout = (LinearLayout) inflater.inflate(R.layout.layout_addview, null).findViewById(R.id.LinearLayout_item);
            linearLayout.addView(paramelayout);
            //接收参数
            String input = getArticle.getData().getExtend().get(i).getInput();
            String name = getArticle.getData().getExtend().get(i).getName();
            String option = getArticle.getData().getExtend().get(i).getOption();
            TextView text_leixing = paramelayout.findViewById(R.id.text_leixing);
            EditText ed_name = paramelayout.findViewById(R.id.ed_name);
            ed_name.setText(name);
            //添加自控件
            text_leixing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label sits two levels below its row, so its grandparent is the row the
                    // type popup will change.
                    tmpAddViewLL = (LinearLayout) v.getParent().getParent();
                    showpopwindow();
                }
            });
            //添加选项
            ImageView image_jia = paramelayout.findViewById(R.id.image_jia);
            // This add button appends an option row without checking or lowering optionNum, unlike
            // the one addView installs.
            image_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater inflater = LayoutInflater.from(UploadArticleActivity.this);
                    LinearLayout linearLayout = paramelayout.findViewById(R.id.LinearLayout_item_item);
                    LinearLayout childlayout = (LinearLayout) inflater.inflate(R.layout.layout_addchildview, null).findViewById(R.id.LinearLayout_childitem);
                    linearLayout.addView(childlayout);
                }
            });
            // The input value picks the label that getziliaoneirong later maps back. text, select
            // and date each get their own label, and any other value gets the time label.
            if (input.equals("text")) {
                text_leixing.setText("文本");
            } else if (input.equals("select")) {
                LinearLayout child_layout = paramelayout.findViewById(R.id.layout_xuanxiang);
                child_layout.setVisibility(View.VISIBLE);
                text_leixing.setText("选择");
                // Options are stored comma-separated. For a,b,c, the first value goes into
                // ed_xuanxiang1, and b and c each get a new child row.
                String[] split = option.split(",");
                for (int j = 0; j < split.length; j++) {
                    if (j == 0) {
                        EditText editText = child_layout.findViewById(R.id.ed_xuanxiang1);
                        editText.setText(split[j]);
                    } else {
                        LayoutInflater inflater_child = LayoutInflater.from(this);
                        LinearLayout linearLayout_child = child_layout.findViewById(R.id.LinearLayout_item_item);
                        LinearLayout childlayout = (LinearLayout) inflater_child.inflate(R.layout.layout_addchildview, null).findViewById(R.id.LinearLayout_childitem);
                        linearLayout_child.addView(childlayout);
                        // ed_xuanxiang1 is child 0 of LinearLayout_item_item, so the row appended
                        // for option j lands at index j with its EditText as child 0. This is the
                        // same shape getziliaoneirong reads.
                        LinearLayout ll_tmp = (LinearLayout) linearLayout_child.getChildAt(j);
                        EditText ed_xuanxiang = (EditText) ll_tmp.getChildAt(0);
                        ed_xuanxiang.setText(split[j]);
                    }

                }
            } else if (input.equals("date")) {
                text_leixing.setText("日期");
            } else {
                text_leixing.setText("时间");

            }
        }
        // Starts the thumb download that gives http a file to send as thumb.
        setFile();
        //设置奖品概率
        if (getArticle.getData().getIs_raffle() == 1) {
            // Raffle entries are read by position, in the order getContent writes them. Values 0
            // to 5 fill the six odds fields, and keys 4 and 5 fill the two prize names. Checking
            // the box also fires its listener, which computes the labels.
            choujiangbtn.setChecked(true);
            edZhongjian1.setText(getArticle.getData().getRaffle().get(0).getValue());
            edZhongjian2.setText(getArticle.getData().getRaffle().get(1).getValue());
            edZhongjian3.setText(getArticle.getData().getRaffle().get(2).getValue());
            edZhongjian4.setText(getArticle.getData().getRaffle().get(3).getValue());
            edZhongjian5.setText(getArticle.getData().getRaffle().get(4).getValue());
            edZhongjian6.setText(getArticle.getData().getRaffle().get(5).getValue());
            edJiangpin1.setText(getArticle.getData().getRaffle().get(4).getKey());
            edJiangpin2.setText(getArticle.getData().getRaffle().get(5).getKey());
        } else {
            choujiangbtn.setChecked(false);
        }
    }

    private void setFile() {
        // Downloads and re-encodes the thumb off the main thread. If the download yields no
        // bitmap, file keeps whatever value it had before.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = returnBitMap(ConnectUrl.REQUESTURL_IMAGE + data.getThumb());
                if (bitmap != null) {
                    file = getFile(bitmap);
                }
            }
        }).start();
    }

    /**
     * 设置WebView属性，能够执行Javascript脚本
     */

    private void setWebview(String html) {
        // The settings are applied on every call. The HTML is then loaded with a null base URL, so
        // relative links in it have no base to resolve against.
        WebSettings settings = webxiangqing.getSettings();
        settings.setJavaScriptEnabled(true);// 设置能够解析Javascript
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBuiltInZoomControls(false);//设置显示缩放按钮
        settings.setSupportZoom(false); //支持缩放
        webxiangqing.setVerticalScrollBarEnabled(false);
        webxiangqing.setWebViewClient(new MyWebViewClient(webxiangqing));
        webxiangqing.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    private String gettime(String ts) {
        // ts is in seconds and is multiplied by 1000 for Date; for example, 90 becomes 90000 ms. A
        // null or non-numeric ts makes parseLong throw.
        Long time = Long.parseLong(ts);
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(time * 1000));

        return date;
    }

    private void initView() {
        // The raffle box starts disabled, and only zhifubtn's listener enables it. A raffle can
        // therefore be set only on a paid article.
        choujiangbtn.setEnabled(false);
        //提交资料控件监听
        yuyuebtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_extend = 1;
                    llTijiaoziliao.setVisibility(View.VISIBLE);
                    LinearLayoutMain.removeAllViews();
                } else {
                    is_extend = 0;
                    llTijiaoziliao.setVisibility(View.GONE);
                    LinearLayoutMain.removeAllViews();
                }

            }
        });
        // Checking shows the money, end-time and stock rows. Both branches empty edMoney.
        // Unchecking also unchecks choujiangbtn, whose listener then sets is_raffle to 0 and hides
        // the raffle rows.
        zhifubtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_pay = 1;
                    llZhifujine.setVisibility(View.VISIBLE);
                    llJieshushijian.setVisibility(View.VISIBLE);
                    llKucun.setVisibility(View.VISIBLE);
                    edMoney.setText("");
                    choujiangbtn.setEnabled(true);
                } else {
                    is_pay = 0;
                    llZhifujine.setVisibility(View.GONE);
                    llJieshushijian.setVisibility(View.GONE);
                    llKucun.setVisibility(View.GONE);
                    edMoney.setText("");
                    choujiangbtn.setChecked(false);
                    choujiangbtn.setEnabled(false);
                }
            }
        });
        //抽奖控件监听
        choujiangbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each label is rate × price ÷ 100. With a gold rate of 10 and a price of 20, the
                // gold label reads 2.00 followed by its unit text.
                if (isChecked) {
                    llChoujian.setVisibility(View.VISIBLE);
                    is_raffle = 1;
                    if (edMoney.getText().toString().isEmpty() && edMoney.getText().toString().equals("")) {
                        price = 0;
                    } else {
                        price = Float.parseFloat(edMoney.getText().toString());
                    }
                    if (raffleSettingBean == null) return; // rates not here yet: getraffleSetting sets the labels
                    float gold = (float) (Float.parseFloat(raffleSettingBean.getData().getGold()) * price / 100);
                    float cash = (float) (Float.parseFloat(raffleSettingBean.getData().getCash()) * price / 100);
                    float silver = (float) (Float.parseFloat(raffleSettingBean.getData().getSilver()) * price / 100);
                    textJiangpin1.setText(decimalFormat.format(gold) + "两黄金");
                    textJiangpin2.setText(decimalFormat.format(silver) + "两白银");
                    textJiangpin3.setText(decimalFormat.format(cash) + "元现金");
                } else {
                    llChoujian.setVisibility(View.GONE);
                    is_raffle = 0;
                }

            }
        });
        // The listener below keeps price and the labels current while the amount is typed, and
        // also when getraffleSetting sets the same text again.
        edMoney.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        edMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // An empty amount counts as 0, which sets all three labels to 0.00 once the rates
                // are known.
                if (string.equals("") && string.isEmpty()) {
                    price = 0;
                } else {
                    price = Float.parseFloat(string);
                }
                // Without rates, or with an empty gold rate, the labels are left as they are and
                // only price changes.
                if (raffleSettingBean == null || raffleSettingBean.getData().getGold() == null || "".equals(raffleSettingBean.getData().getGold())) {
                    return;
                }
                float gold = (float) (Float.parseFloat(raffleSettingBean.getData().getGold()) * price / 100);
                float cash = (float) (Float.parseFloat(raffleSettingBean.getData().getCash()) * price / 100);
                float silver = (float) (Float.parseFloat(raffleSettingBean.getData().getSilver()) * price / 100);
                textJiangpin1.setText(decimalFormat.format(gold) + "两黄金");
                textJiangpin2.setText(decimalFormat.format(silver) + "两白银");
                textJiangpin3.setText(decimalFormat.format(cash) + "元现金");
            }
        });
        //结束时间选择器
        tvJieshushijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both time labels share one picker; wheretime records which label the picker's
                // callback should write.
                wheretime = true;
                initTimerPicker();
                mTimerPicker.show(System.currentTimeMillis());
            }
        });
        //发布时间选择器
        tvFabushijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false sends the chosen time to the publish-time label.
                wheretime = false;
                initTimerPicker();
                mTimerPicker.show(System.currentTimeMillis());
            }
        });
    }

    /**
     * true while the end time is being picked and false for the publish time. It is read by
     * initTimerPicker and by the picker's callback.
     */
    private boolean wheretime;

    /**
     * 时间选择器
     */
    private void initTimerPicker() {
        Log.e("date", three_days_after);
        // Each tap builds a new picker, bounded by the current time and three_days_after. The
        // callback reads wheretime at the moment a time is selected, which is the value set by the
        // tap that opened the picker.
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        String endTime = three_days_after;
        // Only the end-time picker presets its label; the publish-time one overwrote the end time too.
        if (wheretime) tvJieshushijian.setText(beginTime);
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                if (wheretime) {
                    tvJieshushijian.setText(DateFormatUtils.long2Str(timestamp, true));
                } else {
                    tvFabushijian.setText(DateFormatUtils.long2Str(timestamp, true));
                }
            }
        }, beginTime, endTime);
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        // 显示时和分
        mTimerPicker.setCanShowPreciseTime(true);
        // 允许循环滚动
        mTimerPicker.setScrollLoop(true);
        // 允许滚动动画
        mTimerPicker.setCanShowAnim(true);
    }

    /**
     * 用来获取控件个数
     */
    private void kongjiansize() {
        // Fetches the limits for dynamic rows and options. On any code other than 200, or on
        // failure, controlNum and optionNum keep their previous values, which are 0 at start.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.CONTROL_SETTING, RequestMethod.POST);
        final RequestQueue mRequestQueue = NoHttp.newRequestQueue();
        mRequestQueue.add(REQUEST, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == REQUEST) {
                    JSONObject jsonObject = response.get();
                    Log.e("UploadArticleActivity", "onSucceed: " + jsonObject.toString());
                    try {
                        String code = jsonObject.getString("code");
                        if (code.equals("200")) {
                            // The empty DataBean is immediately replaced by the one Gson parses
                            // from the data object.
                            ControlSetting.DataBean controlSetting = new ControlSetting.DataBean();
                            controlSetting = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), ControlSetting.DataBean.class);
                            controlNum = controlSetting.getControlNum();
                            optionNum = controlSetting.getOptionNum();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {
                mRequestQueue.stop();

            }
        });
    }

    /**
     * Answers true to BaseActivity's event-bus question. onEvent below is the subscriber method,
     * and onDestroy unregisters this activity from the default bus.
     */
    @Override
    protected boolean isBindEventBusHere() {

        return true;
    }

    @Subscribe
    public void onEvent(EventFlag eventFlag) {
        // Only updateLocation is handled. The region saved under MyTotalLinkage is read back, and
        // each level present sets its id and extends textQuyu; for example, province A with city B
        // shows AB.
        if (eventFlag.getFlag().equals("updateLocation")) {
            userSheng = (Sheng) SPUtils.get(this, "MyTotalLinkage", Sheng.class);
            if (userSheng == null && MyApplication.getLocation() != null) {
                Log.e("定位", userSheng.getName() + "****" + userSheng.getId());
                shengId = userSheng.getId();
                textQuyu.setText(userSheng.getName());
            } else if (userSheng != null) {
                shengId = userSheng.getId();
                Log.e("定位省", userSheng.getName() + "****" + userSheng.getId());
                //获取市
                if (userSheng.getShi() != null) {
                    Log.e("定位市", userSheng.getShi().getName() + "****" + userSheng.getShi().getId());
                    shiId = userSheng.getShi().getId();
                    // Each deeper level rewrites the whole label with every name up to it, so the
                    // deepest level present decides what is shown.
                    textQuyu.setText(userSheng.getName() + userSheng.getShi().getName());
                }
                //获取区
                if (userSheng.getQu() != null) {
                    Log.e("定位区", userSheng.getQu().getName() + "****" + userSheng.getQu().getId());
                    quId = userSheng.getQu().getId();
                    textQuyu.setText(userSheng.getName() + userSheng.getShi().getName() + userSheng.getQu().getName());
                }
                //获取小区
                if (userSheng.getXiaoqu() != null) {
                    Log.e("定位小区", userSheng.getXiaoqu().getName() + "****" + userSheng.getXiaoqu().getId());
                    xiaoquId = userSheng.getXiaoqu().getId();
                    textQuyu.setText(userSheng.getName() + userSheng.getShi().getName() + userSheng.getQu().getName() + userSheng.getXiaoqu().getName());
                }
            }
        }
    }

    @OnClick({R.id.back, R.id.imagevideo, R.id.image_one, R.id.tv_tianjialeixing, R.id.layout_quyu, R.id.but_ok, R.id.ll_wenzhangxiangqing})
    public void onViewClicked(View view) {
        // Dispatches every click that the ViewBinder routes here, by view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_wenzhangxiangqing:
                Intent intent = new Intent(this, RichTextActivity.class);
                // RichTextActivity gets the current HTML only when there is some. Its result comes
                // back under REQUESTCODE_WEBVIEW.
                if (!wenzhangxiangqing.isEmpty()) {
                    intent.putExtra("mEditortext", wenzhangxiangqing);
                }
                startActivityForResult(intent, REQUESTCODE_WEBVIEW);
                break;
            case R.id.imagevideo:
                // The permission request does not wait for an answer; the popup opens straight
                // after, either way.
                if (ContextCompat.checkSelfPermission(UploadArticleActivity.this,
                        android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                selectVideoPopupWindow = new SelectVideoPopupWindow(this, popVideoitemsOnClick);
                selectVideoPopupWindow.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.image_one:
                if (ContextCompat.checkSelfPermission(UploadArticleActivity.this,
                        android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                selectPicPopupWindow = new SelectPicPopupWindow(this, popPicitemsOnClick);
                selectPicPopupWindow.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_tianjialeixing:
                addView();
                break;
            case R.id.layout_quyu:
                // go is given the region search activity class. The region shown in textQuyu is
                // set in onEvent.
                go(HomeAreaSearchRewriteActivity.class);
                break;
            case R.id.but_ok:
                getContent();
                break;
        }
    }

    /**
     * 获取内容
     */
    private void getContent() {
        //获取标题
        if (TextUtils.isEmpty(edBiaoti.getText().toString())) {
            // The checks run in a fixed order and stop at the first failure, each with its own
            // toast. A form that passes them all goes on to the raffle and extend steps.
            Toast.makeText(this, "请填写文章标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isupdateimage) {
            Toast.makeText(this, "请上传文章封面", Toast.LENGTH_SHORT).show();
            return;
        }
        // The publish-time label's placeholder (the end-time one was compared here, so the check never held).
        if (tvFabushijian.getText().toString().equals("请选择发布时间")) {
            Toast.makeText(this, "请选择发布时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (zhifubtn.isChecked() && TextUtils.isEmpty(edMoney.getText().toString())) {
            Toast.makeText(this, "请输入支付金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // If the region label still shows its placeholder, onEvent never filled it.
        if (textQuyu.getText().toString().equals("请选择发布区域")) {
            Toast.makeText(this, "请选择发布区域", Toast.LENGTH_SHORT).show();
            return;
        }
        // The end time is needed only when paying. is_pay mirrors zhifubtn through its listener.
        if (is_pay == 1 && tvJieshushijian.getText().toString().equals("请选择结束时间")) {
            Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (zhifubtn.isChecked() && TextUtils.isEmpty(edKucun.getText().toString())) {
            Toast.makeText(this, "请输入库存", Toast.LENGTH_SHORT).show();
            return;
        }
        if (choujiangbtn.isChecked()) {
            edzhongjiang1 = edZhongjian1.getText().toString();
            edzhongjiang2 = edZhongjian2.getText().toString();
            edzhongjiang3 = edZhongjian3.getText().toString();
            edzhongjiang4 = edZhongjian4.getText().toString();
            edzhongjiang5 = edZhongjian5.getText().toString();
            edzhongjiang6 = edZhongjian6.getText().toString();
            edjiangpin1 = edJiangpin1.getText().toString();
            edjiangpin2 = edJiangpin2.getText().toString();
            // All six odds and both prize names must be non-empty; their contents are sent exactly
            // as typed.
            if (TextUtils.isEmpty(edzhongjiang1) || TextUtils.isEmpty(edzhongjiang2) || TextUtils.isEmpty(edzhongjiang3) || TextUtils.isEmpty(edzhongjiang4) || TextUtils.isEmpty(edzhongjiang5) || TextUtils.isEmpty(edzhongjiang6)) {
                showToast("请输入中奖概率");
                return;
            }
            if (TextUtils.isEmpty(edjiangpin1) || TextUtils.isEmpty(edjiangpin2)) {
                showToast("请填写奖品");
                return;
            }
            // Entries 1 to 4 take their keys from the prize labels, and entries 5 and 6 from the
            // typed prize names. initSetContent reads them back by these same positions.
            Gson gson = new Gson();
            choujiangBean1 = new ChoujiangBean();
            choujiangBean1.setKey(textJiangpin1.getText().toString());
            choujiangBean1.setValue(edzhongjiang1);
            String json1 = gson.toJson(choujiangBean1, ChoujiangBean.class);
            choujiangBean2 = new ChoujiangBean();
            choujiangBean2.setKey(textJiangpin2.getText().toString());
            choujiangBean2.setValue(edzhongjiang2);
            String json2 = gson.toJson(choujiangBean2, ChoujiangBean.class);
            choujiangBean3 = new ChoujiangBean();
            choujiangBean3.setKey(textJiangpin3.getText().toString());
            choujiangBean3.setValue(edzhongjiang3);
            String json3 = gson.toJson(choujiangBean3, ChoujiangBean.class);
            choujiangBean4 = new ChoujiangBean();
            choujiangBean4.setKey(textJiangpin4.getText().toString());
            choujiangBean4.setValue(edzhongjiang4);
            String json4 = gson.toJson(choujiangBean4, ChoujiangBean.class);
            choujiangBean5 = new ChoujiangBean();
            choujiangBean5.setKey(edjiangpin1);
            choujiangBean5.setValue(edzhongjiang5);
            String json5 = gson.toJson(choujiangBean5, ChoujiangBean.class);
            choujiangBean6 = new ChoujiangBean();
            choujiangBean6.setKey(edjiangpin2);
            choujiangBean6.setValue(edzhongjiang6);
            String json6 = gson.toJson(choujiangBean6, ChoujiangBean.class);
            // The array is joined by hand, so entries A, B and C would give [A,B,C]; here there
            // are always six.
            choujiangjsonlist = "[" + json1 + "," + json2 + "," + json3 + ","
                    + json4 + "," + json5 + "," + json6 + "]";
            Log.e("choujiangjsonlist", choujiangjsonlist);
        }
        // Both paths end in http. getziliaoneirong first builds extend from the rows.
        if (yuyuebtn.isChecked()) {
            getziliaoneirong();
        } else {
            http();
        }
    }

    /**
     * 获取资料内容
     */
    private void getziliaoneirong() {
        // Each child of LinearLayoutMain is one row from layout_addview. Its name field is found
        // by position, not by id.
        linearLayout = findViewById(R.id.LinearLayout_main);
        int childCount = linearLayout.getChildCount();
        String typeStr;
        String nameStr;
        String optionStr;
        for (int i = 0; i < childCount; i++) {
            LinearLayout tmpLinearLayout = (LinearLayout) linearLayout.getChildAt(i);
            TextView tmpTypeTv = tmpLinearLayout.findViewById(R.id.text_leixing);
            typeStr = tmpTypeTv.getText().toString();
            // The row's third child is a ConstraintLayout whose second child is the name EditText.
            // Changing that layout breaks these casts.
            ConstraintLayout tmpNameConstraintLayout = (ConstraintLayout) tmpLinearLayout.getChildAt(2);
            EditText tmpNameEt = (EditText) tmpNameConstraintLayout.getChildAt(1);
            nameStr = tmpNameEt.getText().toString();
            // Among the option children, the first is the EditText itself. Later ones are
            // LinearLayouts from layout_addchildview, each with its EditText as child 0.
            LinearLayout tmpLL = tmpLinearLayout.findViewById(R.id.LinearLayout_item_item);
            int childCount1 = tmpLL.getChildCount();
            optionStr = "";
            for (int j = 0; j < childCount1; j++) {
                // A comma is added only when something has already been collected. Options a and b
                // give a,b, but an empty first option followed by b gives just b.
                if (!("".equals(optionStr))) {
                    optionStr = optionStr + ",";
                }
                if (j == 0) {
                    EditText editText = (EditText) tmpLL.getChildAt(j);
                    optionStr = optionStr + editText.getText().toString();
                } else {
                    LinearLayout ll_tmp = (LinearLayout) tmpLL.getChildAt(j);
                    EditText ed_xuanxiang = (EditText) ll_tmp.getChildAt(0);
                    optionStr = optionStr + ed_xuanxiang.getText().toString();
                }
            }
            extendBean = new ExtentBean();
            // Labels map back to input values; a label outside these four leaves input unset.
            if (typeStr.equals("文本")) {
                extendBean.setInput("text");
            } else if (typeStr.equals("选择")) {
                extendBean.setInput("select");
            } else if (typeStr.equals("日期")) {
                extendBean.setInput("date");
            } else if (typeStr.equals("时间")) {
                extendBean.setInput("time");
            }
            extendBean.setName(nameStr);
            // Only select rows send their options; other types send an empty option string.
            if (typeStr.equals("选择")) {
                extendBean.setOption(optionStr);
            } else {
                extendBean.setOption("");
            }
            extendBean.setValue("");
            list.add(extendBean);
            Gson gson = new Gson();
            String json = gson.toJson(extendBean, ExtentBean.class);
            Log.e("json", json);
            jsonlist = jsonlist + json + ",";

        }
        String username = MyApplication.getUser_2().getUsername();
        String userphone = MyApplication.getUser_2().getPhone();

        // One bean is reused and serialized at the end of each pass, so the username and mobile
        // entries come out as two separate objects.
        ExtentBean extentBean1 = new ExtentBean();
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                extentBean1.setInput("username");
                extentBean1.setOption("");
                extentBean1.setValue(username);
                extentBean1.setName("用户名");
            } else {
                extentBean1.setInput("mobile");
                extentBean1.setOption("");
                extentBean1.setValue(userphone);
                extentBean1.setName("手机号");
            }
            Gson gson = new Gson();
            String json = gson.toJson(extentBean1, ExtentBean.class);
            nameandphone = nameandphone + json + ",";
        }
        // The fixed entries come first, then the rows, and the last trailing comma is cut. With
        // one row this gives [U,M,R, and http appends the closing bracket.
        String extendup = "[" + nameandphone + jsonlist;
        extend = extendup.substring(0, extendup.length() - 1);
        Log.e("extend", extend + "]");
        http();
    }

    private void addView() {
        // controlNum counts down for each added row and blocks adds at 0. Deleting a row does not
        // raise it again.
        if (controlNum == 0) {
            Toast.makeText(this, "不能再添加", Toast.LENGTH_SHORT).show();
        } else {
            controlNum--;
            LayoutInflater inflater = LayoutInflater.from(this);
            linearLayout = findViewById(R.id.LinearLayout_main);
            final LinearLayout paramelayout = (LinearLayout) inflater.inflate(R.layout.layout_addview, null).findViewById(R.id.LinearLayout_item);
            linearLayout.addView(paramelayout);
            // These fields are overwritten by each new row. The listeners below reach their row
            // through paramelayout or the clicked view's parents instead.
            layout_xuanxiang = paramelayout.findViewById(R.id.layout_xuanxiang);
            text_leixing = paramelayout.findViewById(R.id.text_leixing);
            text_leixing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tmpAddViewLL = (LinearLayout) v.getParent().getParent();
                    showpopwindow();

                }
            });
            ImageView image_jia = paramelayout.findViewById(R.id.image_jia);
            image_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // optionNum is shared by every row. Starting from 3, two option adds anywhere
                    // succeed and the third is refused.
                    if (optionNum == 1) {
                        Toast.makeText(UploadArticleActivity.this, "不能再添加了", Toast.LENGTH_SHORT).show();
                    } else {
                        optionNum--;
                        LayoutInflater inflater = LayoutInflater.from(UploadArticleActivity.this);
                        LinearLayout linearLayout = paramelayout.findViewById(R.id.LinearLayout_item_item);
                        LinearLayout childlayout = (LinearLayout) inflater.inflate(R.layout.layout_addchildview, null).findViewById(R.id.LinearLayout_childitem);
                        linearLayout.addView(childlayout);

                    }
                }
            });
            TextView textDel = paramelayout.findViewById(R.id.text_shanchu);
            textDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete label's grandparent is the row, and that row's parent is
                    // LinearLayoutMain, from which the row is removed.
                    LinearLayout tmpLL = (LinearLayout) v.getParent().getParent().getParent();
                    tmpLL.removeView((View) v.getParent().getParent());
                }
            });
        }
    }

    private void showpopwindow() {
        // tmpAddViewLL must already point at the row, because the popup's listener reads it when
        // an item is picked.
        selectTypePopupWindow = new SelectTypePopupWindow(this, popTypeitemsOnClick);
        selectTypePopupWindow.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     *  发送网络请求
     */
    private void http() {
        // Sends the whole form to SAVE_ARTICLE. When article_id is set, the request carries it so
        // that an existing article is saved.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.SAVE_ARTICLE, RequestMethod.POST);
        if (article_id != null) {
            request.add("article_id", article_id);
        }
        request.add("title", edBiaoti.getText().toString());
        request.add("content", wenzhangxiangqing);
        // thumb is always added; video is added only when filevideo is set.
        request.add("thumb", file);
        if (filevideo != null) {
            request.add("video", filevideo);
        }
        request.add("user_id", userid);
        request.add("is_pay", is_pay);
        // Money, stock and end time are sent only for a paid article.
        if (is_pay == 1) {
            request.add("money", edMoney.getText().toString());
            request.add("store_count", edKucun.getText().toString());
            request.add("pay_time_end", tvJieshushijian.getText().toString());
        }
        request.add("is_extend", is_extend);
        if (is_extend == 1) {
            request.add("extend", extend + "]");
        }
        // is_raffle is sent as a string, while the other flags are sent as ints.
        request.add("is_raffle", is_raffle + "");
        if (is_raffle == 1) {
            request.add("raffle", choujiangjsonlist);
        }
        // The accumulators are cleared once their values are in the request, so the next submit
        // rebuilds extend and the raffle array from scratch.
        extend = "";
        choujiangjsonlist = "";
        jsonlist = "";
        nameandphone = "";
        request.add("province_id", shengId);
        request.add("city_id", shiId);
        request.add("district_id", quId);
        request.add("community_id", xiaoquId);
        // Times are sent as the label text in yyyy-MM-dd HH:mm form, not as seconds.
        request.add("publish_time", tvFabushijian.getText().toString());
        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        Log.d("参数values", request.getParamKeyValues().values().toString());
        Log.d("参数keySet", request.getParamKeyValues().keySet().toString());
        requestQueue.add(REQUEST, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == REQUEST) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = response.get();
                        String requestcode = jsonObject.getString("code");
                        // A 200 code shows the server's info message and closes the screen; any
                        // other code is shown as it is.
                        if (requestcode.equals("200")) {
                            Toast.makeText(UploadArticleActivity.this, "" + jsonObject.optString("info"), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(UploadArticleActivity.this, "" + requestcode, Toast.LENGTH_SHORT).show();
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
                requestQueue.stop();
                hideLoading();
            }
        });
    }

    private void showBaocunchenggong() {

        uploadGoodsDialog = new UploadGoodsDialog(this, R.style.goods_info_dialog);
        uploadGoodsDialog.setYesOnclickListener(new UploadGoodsDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                uploadGoodsDialog.dismiss();
                finish();
            }
        });

        uploadGoodsDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果码不等于取消时候
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUESTCODE_PICK:// 直接从相册获取
                    try {
                        // A pick without data throws NullPointerException here, which is caught
                        // and logged.
                        startPhotoZoom(data.getData());
                    } catch (NullPointerException e) {
                        e.printStackTrace();// 用户点击取消操作
                    }
                    break;
                case REQUESTCODE_TAKE:// 调用相机拍照
                    // The camera wrote to IMAGE_FILE_NAME in external storage, the same path that
                    // popPicitemsOnClick passed as EXTRA_OUTPUT.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);
                    startPhotoZoom(Uri.fromFile(temp));
                    break;
                case REQUESTCODE_CUTTING:// 取得裁剪后的图片
                    if (data != null) {
                        setPicToView(data);
                    }
                    break;
                case 3:
                    if (data != null) {
                        // Code 3 comes from VideoTapeActivity, with the path in its videoUrl
                        // extra.
                        path = data.getStringExtra("videoUrl").toString();
                        setPickVideo(requestCode, path);
                    }
                    break;
                case 4:
                    if (data != null) {
                        Uri uri = data.getData();
                        // Code 4 comes from the content picker. Its uri is turned into a file path
                        // for MediaMetadataRetriever.
                        path = FilePathUtils.getPath(this, uri);
                        setPickVideo(requestCode, path);
                    }
                    break;
                case REQUESTCODE_WEBVIEW:
                    if (data != null) {
                        wenzhangxiangqing = data.getStringExtra("wenzhangxiangqing");
                        setWebview(wenzhangxiangqing);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置上传的视频
     *
     * @param requestCode 请求码
     * @param myPath      路径
     */
    private void setPickVideo(int requestCode, String myPath) {
        // filevideo is set before any check, and the video's first frame is taken as the
        // thumbnail.
        filevideo = new File(myPath);
        isupdatevideo = true;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(myPath);
        Bitmap bitmap = mmr.getFrameAtTime();
        // The duration comes back as a string of milliseconds.
        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try { mmr.release(); } catch (IOException ignored) { }
        // Only picked videos (code 4) are length-checked: 16000 ms passes and 16001 is refused.
        // Recorded videos are not checked here.
        if (requestCode == 4) {
            if (Integer.parseInt(duration) > 16000) {
                Toast.makeText(getApplicationContext(), "视频时长已超过15秒，请重新选择", Toast.LENGTH_SHORT).show();
                filevideo = null; // the refused video is not to be sent
                return;
            }

        }
        // The preview changes only for an accepted video.
        imagevideo.setImageBitmap(bitmap);
    }

    public void startPhotoZoom(Uri uri) {
        // Asks a crop activity for a 1:1 crop scaled to 300 by 300. Through return-data, it also
        // asks for the bitmap in the result extras, which setPicToView reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 输出图片大小
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    private void setPicToView(Intent picdata) {
        // The cropped bitmap arrives in the data extra. It is shown, written through FileUtil as
        // head1.jpg, and that file becomes the cover to upload.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            imageOne.setImageBitmap(photo);
            urlpath = FileUtil.saveFile(this, "head1.jpg", photo);
            file = new File(urlpath);
            isupdateimage = true;
        }
    }

    /*
    bitmap---->>file
     */
    public File getFile(Bitmap bitmap) {
        // Encodes the bitmap as JPEG at quality 50 into memory, then copies the bytes to temp.jpg
        // in external storage in 100 KB chunks.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        File file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            int x = 0;
            byte[] b = new byte[1024 * 100];
            while ((x = is.read(b)) != -1) {
                fos.write(b, 0, x);
            }
            fos.close();
            return file;
        } catch (Exception e) {
            // On any error the same File is still returned, and it may hold partial data or
            // nothing.
            e.printStackTrace();
        }
        return file;
    }

    public static final Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            // Opens the URL and decodes the stream at half size: inSampleSize 2 turns a 600 by 400
            // image into 300 by 200.
            myFileUrl = new URL(url);
            HttpURLConnection conn;
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            int length = conn.getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // Without a Content-Length (-1) the stream takes the default buffer.
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            Rect rect = new Rect(0, 0, 0, 0);
            bitmap = BitmapFactory.decodeStream(bis, rect, options);
        } catch (IOException e) {
            // An IOException leaves bitmap null, and setFile checks for that before writing a
            // file.
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 获取抽奖比例
     */
    private void getraffleSetting() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.RAFFLESETTING, RequestMethod.POST);
        final RequestQueue mQueue = NoHttp.newRequestQueue();
        // Uses the what value 1 on its own queue; a 200 code stores the parsed rates.
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject object = response.get();
                    try {
                        if (object.getString("code").equals("200")) {
                            raffleSettingBean = new Gson().fromJson(response.get().toString(), RaffleSettingBean.class);
                            edMoney.setText(edMoney.getText()); // the labels for a price loaded before the rates
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("返回数据", "抽奖比例: " + response.get().toString());
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {
                mQueue.stop();
                hideLoading();
            }
        });
    }

    /**
     * 添加控件的popupwindow监听
     */
    private View.OnClickListener popTypeitemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Works on tmpAddViewLL, the row whose label opened the popup. Only the select type
            // shows the option list; the others hide it.
            TextView tvType = (TextView) tmpAddViewLL.findViewById(R.id.text_leixing);
            final LinearLayout llOptionList = (LinearLayout) tmpAddViewLL.findViewById(R.id.layout_xuanxiang);
            //移除popupwindow视图
            selectTypePopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.textBtn:
                    tvType.setText("文本");
                    llOptionList.setVisibility(View.GONE);
                    break;
                case R.id.xuanzeBtn:
                    tvType.setText("选择");
                    llOptionList.setVisibility(View.VISIBLE);
                    break;
                case R.id.dateBtn:
                    tvType.setText("日期");
                    llOptionList.setVisibility(View.GONE);
                    break;
                case R.id.timeBtn:
                    tvType.setText("时间");
                    llOptionList.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 用于添加视频的popupwindow监听
     */
    private View.OnClickListener popVideoitemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            selectVideoPopupWindow.dismiss();
            // Recording returns under code 3 and picking under code 4. onActivityResult and
            // setPickVideo treat them differently only in the length check.
            switch (v.getId()) {
                case R.id.takePhotoBtn:
                    // 录像
                    Intent intent = new Intent(UploadArticleActivity.this, VideoTapeActivity.class);
                    startActivityForResult(intent, 3);
                    break;
                case R.id.pickPhotoBtn:
                    Intent i = new Intent();
                    i.setType("video/*");
                    i.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(i, 4);
                    break;
                default:
                    break;
            }
        }
    };
    private View.OnClickListener popPicitemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            //移除popupwindow视图
            selectPicPopupWindow.dismiss();

            // Taking a photo names the output file with IMAGE_FILE_NAME so that onActivityResult
            // can find it, while picking reads from the media store. Both results go on to the
            // crop step.
            switch (v.getId()) {
                case R.id.takePhotoBtn:
                    // 拍照
                    Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // 指定调用相机拍照后照片的储存路径
                    takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                    startActivityForResult(takeIntent, REQUESTCODE_TAKE);
                    break;
                case R.id.pickPhotoBtn:
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                    pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(pickIntent, REQUESTCODE_PICK);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus so that onEvent is no longer delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        if (webxiangqing != null) {
            // The WebView is detached from its parent and stopped before destroy is called.
            ViewParent parent = webxiangqing.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webxiangqing);
            }
            webxiangqing.stopLoading();
            webxiangqing.getSettings().setJavaScriptEnabled(false);
            webxiangqing.clearHistory();
            webxiangqing.clearView();
            webxiangqing.removeAllViews();
            webxiangqing.destroy();
        }
    }
}
