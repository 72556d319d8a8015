/*
 * Shows one article whose id comes from the launching intent. A detail request fills the title,
 * time, read count, HTML body, author card, optional video and like count. From that loaded data
 * the user can like or unlike, comment in a dialog, share, dial the author, or book through a
 * popup form built from the article's "extend" entries; the booking posts an appointment and may
 * open payment. getAdInfoBean, set by the detail response, is shared by the WebView link handler,
 * the booking button, showDialog and http. llCustomControl and controlPosition tie the form rows
 * to the date, time and option pickers. Booking with is_extend "1" needs showDialog to have built
 * the rows first, because http reads them back by position.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.bean.ArticleAppointmentBean;
import com.lanritor.baixingguanjia.entity.GetArticleInfoBean;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.OnLineActivity;
import com.lanritor.baixingguanjia.ui.adapter.MyAreasSelectAdapter;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.baixingguanjia.utils.MyDialog;
import com.lanritor.baixingguanjia.utils.ScreenUtil;
import com.lanritor.baixingguanjia.utils.UnitUtils;
import com.lanritor.baixingguanjia.utils.VideoFrameAtTime;
import com.lanritor.baixingguanjia.widget.CustomDatePicker;
import com.lanritor.baixingguanjia.widget.DateFormatUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章资讯内容
 */
public class ColumnActivity extends BaseActivity implements MyAreasSelectAdapter.OnItemClickListener {
    @Bind(R.id.column_tv_titel)
    TextView columnTvTitel;
    @Bind(R.id.column_tv_time)
    TextView columnTvTime;
    @Bind(R.id.column_webview)
    WebView columnWebview;
    @Bind(R.id.column_tv_readnum)
    TextView columnTvReadnum;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.text_yuyue)
    TextView textYuyue;
    @Bind(R.id.videoplayer)
    JCVideoPlayerStandard videoplayer;
    @Bind(R.id.author_image)
    ImageView authorImage;
    @Bind(R.id.author_phone)
    ImageView authorPhone;
    @Bind(R.id.author_name)
    TextView authorName;
    @Bind(R.id.author_company)
    TextView authorCompany;
    @Bind(R.id.text_pinglun)
    TextView textPinglun;
    @Bind(R.id.text_thumbs_num)
    TextView textThumbsNum;
    @Bind(R.id.ll_thumbs)
    RelativeLayout llThumbs;
    @Bind(R.id.image_Forward)
    ImageView imageForward;
    @Bind(R.id.checkbox_thumbs)
    CheckBox checkboxThumbs;
    @Bind(R.id.llllll)
    LinearLayout llllll;
    /**
     * The detail, like and comment requests share this queue and all use what 0, which their
     * callbacks check; onDestroy stops it.
     */
    private RequestQueue queue = NoHttp.newRequestQueue();
    /**
     * Empty for a guest and sent as user_id in that form; the comment and booking paths read the
     * signed-in user again before sending.
     */
    private String userid;
    private Dialog mDialog;
    private String username;
    /**
     * Both pickers are built once in onCreate; their callbacks write into the form row at
     * controlPosition, so they only make sense while a booking popup exists.
     */
    private CustomDatePicker mDatePicker, mTimerPicker;

    private Intent intent;
    private String articleId;
    private String articleTitle;
    /**
     * Null until the first successful detail response; the booking button checks for that, while
     * the body's link can only fire after setWebview, which runs once this is set.
     */
    private GetArticleInfoBean getAdInfoBean;
    private String isfabulous = "0";//0点赞 1是取消

    private String username1;
    private String userphone;
    private String phone;
    private ArticleAppointmentBean articleAppointmentBean;
    private MyDialog myDialog;
    /**
     * Index of a row in llCustomControl, taken from the tapped control's tag just before a picker
     * or option menu opens, and read back by their callbacks.
     */
    private int controlPosition;
    private PopupWindow select_popupWindow, menu_popupWindow;
    private MyAreasSelectAdapter myAreasSelectAdapter;
    /**
     * Rebuilt on every showDialog call; http pairs its children by position with the extend list.
     */
    private LinearLayout llCustomControl;
    private String author_mobile;
    private boolean canShowPreciseTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: bind fills the fields that initView uses, and the pickers are built
        // afterwards, ready for the form rows.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column);
        ButterKnife.bind(this);
        initView();
        initDatePicker();
        initTimerPicker();
    }

    private void initView() {
        title.setText("文章标题");
        // A guest gets an empty userid, and the nickname and phone fields stay unset.
        if (MyApplication.getUser_2() == null) {
            userid = "";
        } else {
            userid = MyApplication.getUser_2().getUserid();
            username1 = MyApplication.getUser_2().getNickname();
            phone = MyApplication.getUser_2().getPhone();
        }


        intent = getIntent();
        // Without an intent the activity closes right away and no request is made.
        if (intent == null) {
            Toast.makeText(this, "此文章没有内容", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            articleId = intent.getStringExtra("article_id");
            getArticledetails(articleId);
        }

        // By the time onClick runs the checkbox has already toggled, so checked means the user has
        // just liked and type "0" is sent; unchecked sends "1".
        checkboxThumbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断CheckBox是否被选中
                if (checkboxThumbs.isChecked()) {
                    isfabulous = "0";
                    httpThumbsup();
                } else {
                    isfabulous = "1";
                    httpThumbsup();
                }
            }
        });

    }

    /**
     * Posts the article and user ids and, on code "200", fills every view from the "date" object;
     * any other code shows the server's info text. The comment path calls it again after a
     * successful comment to refresh counts.
     */
    public void getArticledetails(String articleId) {
        final Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ARTICLE_ARTICLEDETAILS, RequestMethod.POST);
        request.add("article_id", articleId);
        request.add("user_id", userid);
        queue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    if (what == 0) {
                        JSONObject jsonObject = response.get();
                        String code = jsonObject.getString("code");
                        String info = jsonObject.getString("info");
                        if (code.equals("200")) {
                            // The same response is read twice: raw JSON for the plain fields, and
                            // Gson into GetArticleInfoBean for the fields the other handlers need
                            // later.
                            JSONObject date = jsonObject.getJSONObject("date");
                            articleTitle = date.getString("title");
                            getAdInfoBean = new Gson().fromJson(response.get().toString(), GetArticleInfoBean.class);
                            // Only is_extend "0" hides the booking entry; any other value leaves
                            // it visible.
                            if ("0".equals(getAdInfoBean.getDate().getIs_extend())) {
                                textYuyue.setVisibility(View.GONE);
                            }
                            columnTvTitel.setText(articleTitle);
                            setWebview(getAdInfoBean.getDate().getContent());
                            //作者信息
                            ImageUtils.setCircleImage(authorImage, ConnectUrl.REQUESTURL_IMAGE + date.getString("author_image"));
                            authorName.setText(date.getString("author_name"));
                            authorCompany.setText(date.getString("author_company") + "-" + date.getString("author_position"));
                            author_mobile = date.getString("author_mobile");

                            //时间
                            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
                            // publish_time is multiplied by 1000 because Date takes milliseconds;
                            // 1700000000 becomes 1700000000000 before formatting with the device's
                            // locale and time zone.
                            String time = format.format(new Date(date.getLong("publish_time") * 1000));
                            columnTvTime.setText(time);
                            //浏览量
                            columnTvReadnum.setText(date.getString("click"));

                            String video = date.getString("video");
                            //是否已点赞
                            if (1 == getAdInfoBean.getDate().getFabulous()) {
                                checkboxThumbs.setChecked(true);
                            } else if (getAdInfoBean.getDate().getFabulous() == 0) {
                                checkboxThumbs.setChecked(false);
                            } else {
                                checkboxThumbs.setChecked(false);
                            }
                            // The like count is capped for display, as in httpThumbsup: 150 shows
                            // "99+" while 42 shows "42".
                            if (getAdInfoBean.getDate().getFabulous_num() > 99) {
                                textThumbsNum.setText("" + "99+");
                            } else {
                                textThumbsNum.setText("" + getAdInfoBean.getDate().getFabulous_num());
                            }
                            // An empty video path hides the player. Otherwise the player gets the
                            // full URL and a frame from the network video as its thumbnail.
                            if (video.isEmpty()) {
                                videoplayer.setVisibility(View.GONE);
                            } else {
                                videoplayer.setVisibility(View.VISIBLE);
                                videoplayer.setUp(ConnectUrl.REQUESTURL_IMAGE + video,
                                        0, "");
                                VideoFrameAtTime.showNetVideoBitmap(videoplayer.thumbImageView, ConnectUrl.REQUESTURL_IMAGE + video);
                            }
                        } else {
                            Toast.makeText(ColumnActivity.this, info, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                Log.e("ColumnActivity", "文章资讯返回失败的信息-->" + response);

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }

    /**
     * Configures the WebView for a single narrow column with no zoom, then loads the article HTML.
     * It is called once for each detail load.
     */
    private void setWebview(String html) {
        WebSettings settings = columnWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        this.columnWebview.requestFocus();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应
        settings.setBuiltInZoomControls(false); // 不支持缩放
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        this.columnWebview.setVerticalScrollBarEnabled(false);

        this.columnWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();   //证书无效时不加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("zhifu:zhifu")) {
                    if ("1".equals(getAdInfoBean.getDate().getIs_extend())) {
                        showDialog();
                    } else if ("1".equals(getAdInfoBean.getDate().getIs_pay())) {
                        http();
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Runs after each page load because the images exist only then; the script caps
                // each image at the column width and keeps its proportions.
                imgReset();
            }

            private void imgReset() {
                columnWebview.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{" +
                        "var img = objs[i];       " +
                        "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                        "}" +
                        "})()");
            }
        });
        //加载html
        this.columnWebview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @OnClick({R.id.back, R.id.text_pinglun, R.id.ll_thumbs, R.id.image_Forward, R.id.text_yuyue, R.id.author_phone})
    public void onViewClicked(View view) {
        // R.id.ll_thumbs is routed here but has no case, so tapping that row does nothing; likes
        // go through the checkbox's own listener.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_pinglun:
                //评论
                showpinlunDialog();
                break;
            case R.id.image_Forward:
                showShare();
                break;
            case R.id.author_phone:
                //出现手机号
                showPhone();
                break;
            case R.id.text_yuyue:
                // The booking entry acts as the body's "zhifu:zhifu" link, once the article is
                // loaded.
                if (getAdInfoBean != null && "1".equals(getAdInfoBean.getDate().getIs_extend())) {
                    showDialog();
                } else if (getAdInfoBean != null && "1".equals(getAdInfoBean.getDate().getIs_pay())) {
                    http();
                }
                break;

        }
    }

    private void showShare() {
        // The shared link is the server's HTML page for this article id, and the text uses the
        // title from the last detail load.
        String path = ConnectUrl.REQUESTURL + "/article/articleDetails_html?article_id=" + articleId;


        String shareUrl = path;
        String shareTitle = getString(R.string.app_name);
        String shareText = articleTitle + "\n http://app.example";

        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();
// title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
        oks.setTitle(shareTitle);
// titleUrl是标题的网络链接，仅在Linked-in,QQ和QQ空间使用
        oks.setTitleUrl(shareUrl);
// text是分享文本，所有平台都需要这个字段
        oks.setText(shareText);
//分享网络图片
        oks.setImageUrl("http://app.example/public/static/images/apptubiao.png");
// url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(shareUrl);
// site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(shareTitle);
// siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(shareUrl);
// 启动分享GUI
        oks.show(this);
    }

    /**
     * 点赞
     */
    private void httpThumbsup() {
        // Sends the like or unlike chosen by the checkbox listener. On "200" it shows the server's
        // new count with the same 99+ cap; on "202" it shows the server's info text; other codes
        // are only logged. A loading indicator spans the request.
        final Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ARTICLE_FABULOUS, RequestMethod.POST);
        request.add("user_id", userid);
        request.add("article_id", articleId);
        request.add("type", isfabulous);
        queue.add(0, request, new OnResponseListener<JSONObject>() {


            @Override
            public void onStart(int what) {
                showLoading();

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    if (what == 0) {
                        JSONObject jsonObject = response.get();
                        String code = jsonObject.getString("code");
                        if (code.equals("200")) {
                            int fabulous_num = jsonObject.getInt("fabulous_num");
                            if (fabulous_num > 99) {
                                textThumbsNum.setText("" + "99+");
                            } else {
                                textThumbsNum.setText("" + fabulous_num);
                            }
                        } else if ("202".equals(code)) {
                            showToast(jsonObject.getString("info"));
                        }
                        Log.e("result", response.get().toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {


            }

            @Override
            public void onFinish(int what) {

                hideLoading();
            }
        });
    }


    /**
     * 评论
     */
    private void showpinlunDialog() {
        // A new dialog is created on each tap; keeping it in mDialog lets httploadcontent close it
        // when the response arrives.
        mDialog = new Dialog(this, R.style.Dialog);
        mDialog.setContentView(R.layout.dialog_area_feed_back);
        TextView submit = (TextView) mDialog.findViewById(R.id.submit);
        EditText contentET = (EditText) mDialog.findViewById(R.id.content_edit);
        EditText phoneET = (EditText) mDialog.findViewById(R.id.phone_edit);
        phoneET.setVisibility(View.GONE);
        contentET.setHint("请输入要评论的内容");
        mDialog.show();
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only a completely empty box is rejected; text of only spaces passes and is sent.
                if ("".equals(contentET.getText().toString())) {
                    Toast.makeText(ColumnActivity.this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                } else {
                    String content = contentET.getText().toString();
                    if (MyApplication.getUser_2() == null) {
                        showToast("请先登录");
                        // A guest is sent to sign in, and the dialog stays open with the typed
                        // text.
                        go(LoginActivity.class);
                    } else {
                        // A guest who signed in from here still has the empty userid of initView.
                        userid = MyApplication.getUser_2().getUserid();
                        httploadcontent(content);
                    }
                }
            }
        });

    }

    /**
     * On "200" it closes the dialog and reloads the article so the counts update; on "202" it
     * closes the dialog without reloading. For any other code the dialog stays open so the user
     * can retry.
     */
    private void httploadcontent(String content) {
        final Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ARTICLE_ARTICLECOMMENTS, RequestMethod.POST);
        request.add("user_id", userid);
        request.add("article_id", articleId);
        request.add("article_comment", content);
        queue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

                showLoading();

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 0) {
                    try {
                        JSONObject jsonObject = response.get();
                        String code = jsonObject.getString("code");
                        if (code.equals("200")) {
                            showToast(jsonObject.getString("info"));
                            mDialog.dismiss();
                            //评论成功刷新一下数据
                            getArticledetails(articleId);
                        } else if ("202".equals(code)) {
                            showToast(jsonObject.getString("info"));
                            mDialog.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

                // hideLoading runs here and again in onFinish, so the indicator is cleared
                // whichever callback ends the request.
                hideLoading();
            }

            @Override
            public void onFinish(int what) {

                hideLoading();
            }
        });
    }

    /**
     * Shows the author_mobile from the last detail load; the Call button hands it to callPhone.
     */
    private void showPhone() {
        myDialog = new MyDialog(this, R.style.MyDialog);
        myDialog.setMessage(author_mobile);
        myDialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.setYesOnclickListener("呼叫", new MyDialog.onYesOnclickListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onYesOnclick() {
                callPhone(author_mobile);
            }
        });
        myDialog.show();
    }

    /**
     * 打电话
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so it
        // needs no call permission.
        Intent intent1 = new Intent(Intent.ACTION_DIAL); //打开拨号界面
        Uri data1 = Uri.parse("tel:" + phoneNum); //Uri--- tel:""拼上后，使界面上加上字符串类型的电话号码
        intent1.setData(data1);
        startActivity(intent1);
    }

    /**
     * 点击预约显示出对话框
     */
    private void showDialog() {
        // The first child of the content frame serves as the anchor the popup is centred on.
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View view = View.inflate(this, R.layout.dialog_layout_appointment, null);
        ImageView closeImage = (ImageView) view.findViewById(R.id.close_image);
        EditText edUsername = (EditText) view.findViewById(R.id.ed_username);
        EditText edUserphone = (EditText) view.findViewById(R.id.ed_userphone);
        final TextView textTijiao = (TextView) view.findViewById(R.id.text_tijiao);
        llCustomControl = (LinearLayout) view.findViewById(R.id.custom_control);
        // Name and phone cannot be edited; they come from the signed-in user's nickname and phone,
        // read in initView.
        edUsername.setEnabled(false);
        edUserphone.setEnabled(false);
        //获取屏幕宽度
        int width = new ScreenUtil(this).getScreenSize("width");
        int height = new ScreenUtil(this).getScreenSize("height");

        // With a screen 1080 wide and 1920 high, and dp2px(120) at 360, the popup is 720 by 880
        // pixels.
        menu_popupWindow = new PopupWindow(view, width-UnitUtils.dp2px(this,120), height / 2-80);
        menu_popupWindow.setTouchable(true);
        menu_popupWindow.setOutsideTouchable(true);
        // Giving the popup a non-null background drawable, even an empty one, lets outside taps
        // and the back key dismiss it on older platform versions.
        menu_popupWindow.setBackgroundDrawable((new BitmapDrawable(getResources(), (Bitmap) null)));
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true);
        menu_popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        final LinearLayout.LayoutParams extendLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UnitUtils.dp2px(this, 20));
        extendLp.setMargins(UnitUtils.dp2px(this, 10), 0, 0, 0);
        // Each "text", "select", "date" or "time" entry adds one row. "username", "mobile" and any
        // other input types add nothing, since the fixed fields cover the first two. Tags use i -
        // 2 because username and mobile are expected as the first two entries: for [username,
        // mobile, text, date] the text row gets tag 0 and the date row tag 1, matching their row
        // indexes.
        for (int i = 0; i < getAdInfoBean.getDate().getExtend().size(); i++) {
            GetArticleInfoBean.DateBean.ExtendBean extendBean = getAdInfoBean.getDate().getExtend().get(i);

            switch (extendBean.getInput().toString()) {
                case "text":
                    EditText tmpTextObj = new EditText(this);
                    tmpTextObj.setTextSize(14);
                    tmpTextObj.setMaxLines(1);
                    // The tag is the row index that controlPosition will receive; http reads rows
                    // back by that same position.
                    tmpTextObj.setTag(i - 2);
                    tmpTextObj.setHint("请输入" + extendBean.getName());
                    tmpTextObj.setTextColor(getResources().getColor(R.color.black));
                    tmpTextObj.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    tmpTextObj.setHeight(UnitUtils.dp2px(this, 60));
                    tmpTextObj.setBackgroundColor(getResources().getColor(R.color.white));
                    tmpTextObj.setLayoutParams(extendLp);
                    llCustomControl.addView(createControl(extendBean.getName().toString(), tmpTextObj));
                    break;
                case "select":
                    TextView tmpSelectObj = new TextView(this);
                    tmpSelectObj.setTextSize(14);
                    tmpSelectObj.setMaxLines(1);
                    tmpSelectObj.setBackground(null);
                    tmpSelectObj.setTag(i - 2);
                    tmpSelectObj.setTextColor(getResources().getColor(R.color.black));
                    tmpSelectObj.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    tmpSelectObj.setLayoutParams(extendLp);
                    llCustomControl.addView(createControl(extendBean.getName().toString(), tmpSelectObj));
                    // Options arrive comma-separated: "A,B,C" gives three menu items, and the
                    // array is captured once per row.
                    final String[] list = extendBean.getOption().split(",");
                    tmpSelectObj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            controlPosition = (Integer) v.getTag();
                            showMenuPopwindow(list);
                        }
                    });
                    break;
                case "date":
                    TextView tmpDateObj = new TextView(this);
                    tmpDateObj.setTextSize(14);
                    tmpDateObj.setMaxLines(1);
                    tmpDateObj.setTag(i - 2);
                    tmpDateObj.setBackground(null);
                    tmpDateObj.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    tmpDateObj.setLayoutParams(extendLp);
                    llCustomControl.addView(createControl(extendBean.getName().toString(), tmpDateObj));
                    tmpDateObj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            controlPosition = (Integer) v.getTag();
                            canShowPreciseTime = false;
                            // Opens at the current time; the choice lands in this row through the
                            // callback set up in initDatePicker.
                            mDatePicker.show(System.currentTimeMillis());
                        }
                    });
                    break;

                case "time":
                    TextView tmpTimeObj = new TextView(this);
                    tmpTimeObj.setTextSize(14);
                    tmpTimeObj.setMaxLines(1);
                    tmpTimeObj.setTag(i - 2);
                    tmpTimeObj.setBackground(null);
                    tmpTimeObj.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    tmpTimeObj.setLayoutParams(extendLp);
                    llCustomControl.addView(createControl(extendBean.getName().toString(), tmpTimeObj));
                    tmpTimeObj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            controlPosition = (Integer) v.getTag();
                            canShowPreciseTime = false;
                            mTimerPicker.show(System.currentTimeMillis());
                        }
                    });
                    break;
                case "username":
                    break;

                case "mobile":
                    break;
            }
        }

        // The activity window is dimmed to 70% while the popup shows, and the dismiss listener
        // restores full opacity however the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        menu_popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // The "" prefix turns the fields into strings before they are set on the views.
        edUsername.setText("" + username1);
        edUserphone.setText("" + phone);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_popupWindow.dismiss();
            }
        });

        textTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are disabled, so an empty value here means the profile itself lacks
                // a nickname or phone.
                username = edUsername.getText().toString().trim();
                userphone = edUserphone.getText().toString().trim();
                if (username.isEmpty()) {
                    Toast.makeText(ColumnActivity.this, "请输入用户名", Toast.LENGTH_SHORT).show();
                } else if (userphone.isEmpty()) {
                    Toast.makeText(ColumnActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    http();
                }
            }
        });
    }

    private void initDatePicker() {
        // These bounds limit the dates the picker can scroll to; false selects the date-only
        // format.
        long beginTimestamp = DateFormatUtils.str2Long("2009-05-01", false);
        long endTimestamp = DateFormatUtils.str2Long("2080-05-01", false);
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Child 0 of each row is the label and child 1 is the control, in the order
                // createControl adds them, so the picked date goes into the control.
                TextView tmpText = (TextView) ((LinearLayout) llCustomControl.getChildAt(controlPosition)).getChildAt(1);
                tmpText.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    private void initTimerPicker() {
        long beginTimestamp = DateFormatUtils.str2Long("2009-05-01 00:00", false);
        long endTimestamp = DateFormatUtils.str2Long("2080-05-01 00:00", false);

        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                TextView tmpText = (TextView) ((LinearLayout) llCustomControl.getChildAt(controlPosition)).getChildAt(1);
                // Only hour and minute are kept from the picked timestamp, formatted in the
                // device's time zone.
                SimpleDateFormat DEFAULT_MIN_FORMAT = new SimpleDateFormat("HH:mm");
                String time = DEFAULT_MIN_FORMAT.format(new Date(timestamp));
                tmpText.setText(time);
            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        // 显示时和分
        mTimerPicker.setCanShowPreciseTime(true);
        // 不显示年，允许循环滚动
        mTimerPicker.setCanShowYear(false);
        mTimerPicker.setScrollLoop(true);
        // 不允许滚动动画
        mTimerPicker.setCanShowAnim(false);
    }

    /**
     * Builds a new bottom popup for each tap, listing the given options. A tap on an item reaches
     * onItemClick, because this activity is the adapter's listener.
     */
    private void showMenuPopwindow(String[] list) {

        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View mView = View.inflate(this, R.layout.layout_dialog_menu, null);
        Button cancelBtn = (Button) mView.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                select_popupWindow.dismiss();
            }
        });

        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.dialog_menu_recy);

        select_popupWindow = new PopupWindow(mView, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        select_popupWindow.setTouchable(true);
        select_popupWindow.setOutsideTouchable(true);
        select_popupWindow.setBackgroundDrawable((new BitmapDrawable(getResources(), (Bitmap) null)));
        select_popupWindow.getContentView().setFocusableInTouchMode(true);
        select_popupWindow.setFocusable(true);
        select_popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myAreasSelectAdapter = new MyAreasSelectAdapter(this);
        myAreasSelectAdapter.setOnItemClickListener(this);

        myAreasSelectAdapter.setList(list);
        recyclerView.setAdapter(myAreasSelectAdapter);


    }

    /**
     * Builds one 40dp form row: a fixed 60dp grey label at child 0 and the given control at child
     * 1 filling the rest. The control's earlier layout params are replaced here.
     */
    private LinearLayout createControl(String lableName, View tmoObj) {
        LinearLayout tmpLL = new LinearLayout(this);
        tmpLL.setBackground(getResources().getDrawable(R.drawable.background_linearlayout_big_yuanjiao_white));
        tmpLL.setPadding(UnitUtils.dp2px(this, 10), UnitUtils.dp2px(this, 0), UnitUtils.dp2px(this, 10), UnitUtils.dp2px(this, 0));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UnitUtils.dp2px(this, 40));
        lp.setMargins(0, UnitUtils.dp2px(this, 10), 0, 0);

        tmpLL.setGravity(Gravity.CENTER_VERTICAL);
        tmpLL.setLayoutParams(lp);

        TextView tmpLableTV = new TextView(this);
        tmpLableTV.setTextColor(getResources().getColor(R.color.grey));
        tmpLableTV.setTextSize(14);
        tmpLableTV.setText("" + lableName);
        tmpLableTV.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tmpLableTV.setMaxLines(1);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(UnitUtils.dp2px(this, 60), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.setMargins(0, 0, 0, 0);
        tmpLableTV.setLayoutParams(lp2);


        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UnitUtils.dp2px(this, 40));
        lp3.setMargins(0, 0, 0, 0);
        lp3.gravity = Gravity.CENTER;
        tmoObj.setLayoutParams(lp3);

        tmpLL.setOrientation(LinearLayout.HORIZONTAL);
        tmpLL.addView(tmpLableTV);
        tmpLL.addView(tmoObj);
        return tmpLL;
    }

    private void http() {
        // A guest has no user id to book with: sign in first, as for a comment.
        if (MyApplication.getUser_2() == null) { showToast("请先登录"); go(LoginActivity.class); return; }
        final Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ARTICLEAPPOINTMENT, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("article_id", articleId);
        request.add("name", username);
        request.add("mobile", userphone);
        // When is_extend is not "1" the array stays empty and "[]" is sent.
        String extend = "[";
        if ("1".equals(getAdInfoBean.getDate().getIs_extend())) {
            // The fixed name and phone entries always lead the array, in step with the two extend
            // entries that showDialog skips. Values go through JSONObject.quote, so typed quotes
            // are escaped: He said "hi" becomes "He said \"hi\"".
            extend = extend + "{\"input\":\"username\",\"name\":\"用户名\",\"option\":\"\",\"value\":" + JSONObject.quote(username) + "}";
            extend = extend + ",{\"input\":\"mobile\",\"name\":\"手机号\",\"option\":\"\",\"value\":" + JSONObject.quote(userphone) + "}";
            // Row i was built from extend entry i + 2, so this loop assumes the rows still match
            // the current getAdInfoBean. A reload that changes the extend list while the popup is
            // open would misalign them.
            for (int i = 0; i < llCustomControl.getChildCount(); i++) {
                String tmpInput = getAdInfoBean.getDate().getExtend().get(i + 2).getInput();
                String tmpName = getAdInfoBean.getDate().getExtend().get(i + 2).getName();
                String tmpOption = getAdInfoBean.getDate().getExtend().get(i + 2).getOption();
                LinearLayout tmpLL = (LinearLayout) llCustomControl.getChildAt(i);
                String tmpValue;
                // Text rows hold what the user typed; picker and option rows hold whatever was
                // chosen, or an empty string if nothing was picked.
                if ("text".equals(tmpInput)) {
                    EditText tmpText = (EditText) tmpLL.getChildAt(1);
                    tmpValue = tmpText.getText().toString();
                } else {
                    TextView tmpText = (TextView) tmpLL.getChildAt(1);
                    tmpValue = tmpText.getText().toString();
                }
                extend = extend + ",{\"input\":\"" + tmpInput + "\",\"name\":\"" + tmpName + "\",\"option\":\"" + tmpOption + "\",\"value\":" + JSONObject.quote(tmpValue) + "}";
            }
        }
        extend = extend + "]";
        request.add("extend", extend);
        Log.d("NoHttpSample", extend);
        // The booking uses its own queue with what 1, which the callback checks, and stops it in
        // onFinish; the shared queue is untouched.
        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        requestQueue.add(1, request, new OnResponseListener<JSONObject>() {

            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    try {
                        JSONObject jsonObject = response.get();
                        // On code "200", only is_pay "1" leads further: it opens OnLineActivity
                        // with the order data, closes any booking popup and finishes this screen.
                        // Any other is_pay value gives no visible result.
                        if (jsonObject.getString("code").equals("200")) {
                            articleAppointmentBean = new Gson().fromJson(response.get().toString(), ArticleAppointmentBean.class);

                            if ("1".equals(articleAppointmentBean.getData().getIs_pay())
                                    ) {
                                Intent intent = new Intent(ColumnActivity.this, OnLineActivity.class);
                                intent.putExtra("order_sn", articleAppointmentBean.getData().getOrder_sn());
                                intent.putExtra("money", articleAppointmentBean.getData().getMoney());
                                intent.putExtra("title", articleAppointmentBean.getData().getTitle());
                                intent.putExtra("commonid", articleAppointmentBean.getData().getArticle_id());
                                intent.putExtra("prom_type", "23");
                                intent.putExtra("isChaoshi", false);
                                startActivity(intent);
                                // There is no popup when the link paid directly (no booking form).
                                if (menu_popupWindow != null) menu_popupWindow.dismiss();
                                finish();
                            }
                        } else {
                            // Codes 400 to 403 show the server's info text, and any other code
                            // shows a generic failure message; a non-numeric code throws and is
                            // only logged.
                            if (jsonObject.getInt("code") == 400) {
                                Toast.makeText(ColumnActivity.this, "" + jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                            } else if (jsonObject.getInt("code") == 401) {
                                Toast.makeText(ColumnActivity.this, "" + jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                            } else if (jsonObject.getInt("code") == 402) {
                                Toast.makeText(ColumnActivity.this, "" + jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                            } else if (jsonObject.getInt("code") == 403) {
                                Toast.makeText(ColumnActivity.this, "" + jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ColumnActivity.this, "提交异常", Toast.LENGTH_SHORT).show();
                            }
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
                requestQueue.stop();
                hideLoading();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // When the player handles back itself, for example by leaving full screen, it returns true
        // and the activity stays open.
        if (videoplayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releases every player instance so playback stops as soon as the screen is left.
        videoplayer.releaseAllVideos();
    }

    @Override
    public void onItemClick(View view, String id) {
        TextView tmpText = (TextView) ((LinearLayout) llCustomControl.getChildAt(controlPosition)).getChildAt(1);
        tmpText.setText(id);
        if (select_popupWindow != null) {
            select_popupWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the shared queue drops any pending detail, like or comment request, so no
        // callback touches views after destroy.
        queue.stop();
    }
}
