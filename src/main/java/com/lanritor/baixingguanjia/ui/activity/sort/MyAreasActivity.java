/*
 * Shows one ad's detail page and runs its booking and payment flow. onCreate reads the logged-in
 * user, builds two pickers and posts ad_id and user_id to the ad-info endpoint; the reply fills
 * the title, author, time, optional video and the HTML body in a WebView. The body's "zhifu:zhifu"
 * link and the booking text both lead to login, to the generated booking form (when is_extend is
 * "1") or straight to the appointment request (when is_pay is "1"). Form rows come from the ad's
 * extend list, and the select, date and time rows store their row index in controlPosition, which
 * the picker callbacks and onItemClick use to write the chosen value back. On success the
 * appointment request opens either the result popup or the payment screen.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.lanritor.baixingguanjia.entity.AdAppointmentBean;
import com.lanritor.baixingguanjia.entity.GetAdInfoBean;
import com.lanritor.baixingguanjia.ui.activity.LoginActivity;
import com.lanritor.baixingguanjia.ui.activity.LuckDrawPayActivity;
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

public class MyAreasActivity extends BaseActivity implements MyAreasSelectAdapter.OnItemClickListener {
    
    
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.column_tv_titel)
    TextView columnTvTitel;
    @Bind(R.id.column_tv_time)
    TextView columnTvTime;
    @Bind(R.id.column_webview)
    WebView columnWebview;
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
    @Bind(R.id.right_image)
    ImageView rightImage;
    /**
     * The logged-in user's phone, filled in onCreate and shown in the form's disabled phone field.
     */
    private String phone;
    /**
     * Set from the ad response; the dial button does nothing while this is null or empty.
     */
    private String author_mobile;
    /**
     * Taken from the "article_id" extra. It is sent with both requests and is built into the share
     * URL.
     */
    private String adId;
    // 请求标识
    private static final int HTTP_REQUEST = 1;
    /**
     * Dial confirmation dialog, recreated on every showPhone call.
     */
    private MyDialog myDialog;
    /**
     * Stays null until the info request returns code "200". Every booking, share and payment step
     * reads getData() from it.
     */
    private GetAdInfoBean getAdInfoBean;
    /**
     * Filled by a successful appointment response. The result popup and both payment bundles read
     * from it.
     */
    private AdAppointmentBean adAppointmentBean;
    /**
     * Set to "" when no user is logged in, so the info request still sends a user_id parameter.
     */
    private String userid;
    /**
     * select_popupWindow holds the option list of a select row. menu_popupWindow holds either the
     * booking form or the result popup, whichever was created last.
     */
    private PopupWindow select_popupWindow, menu_popupWindow;
    private CustomDatePicker mDatePicker, mTimerPicker;
    /**
     * Container of the rows generated by the current showDialog. Each child is a createControl row
     * with the label at index 0 and the input at index 1.
     */
    private LinearLayout llCustomControl;
    /**
     * Together with userphone, this holds the values last read by the form's submit button; http()
     * sends them as name and mobile.
     */
    private String username;
    /**
     * Nickname of the logged-in user, copied into the form's disabled name field.
     */
    private String username1;
    private String userphone;
    /**
     * Index in llCustomControl of the row whose list or picker was opened last. It is taken from
     * that row's view tag.
     */
    private int controlPosition;
    private MyAreasSelectAdapter myAreasSelectAdapter;
    private boolean canShowPreciseTime;
    /**
     * Queue for the info request, created with the activity and stopped in onDestroy.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // With no extras, adId stays null and is sent that way.
        if (extras != null) {
            adId = extras.getString("article_id");
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_areas);
        ButterKnife.bind(this);
        if (MyApplication.getUser_2() == null) {
            userid = "";
        } else {
            userid = MyApplication.getUser_2().getUserid();
            username1 = MyApplication.getUser_2().getNickname();
            phone = MyApplication.getUser_2().getPhone();
        }
        title.setText("详情");
        //时间选择器
        initDatePicker();
        // The pickers must exist before any date or time row is clicked, so they are built before
        // the request that leads to the form.
        initTimerPicker();
        httpGetList();
    }
    
    /**
     * Posts ad_id and user_id to GETADINFO under the HTTP_REQUEST id, which onSucceed checks. The
     * loading indicator is shown in onStart and hidden in onFinish, which runs after success or
     * failure.
     */
    public void httpGetList() {
        // init
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(
                ConnectUrl.GETADINFO,
                RequestMethod.POST);
        mRequest.add("ad_id", adId);
        mRequest.add("user_id", userid);
        Log.d("参数", mRequest.getParamKeyValues().values().toString());
        mQueue.add(HTTP_REQUEST, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }
            
            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == HTTP_REQUEST) {
                    JSONObject jsonObject = response.get();
                    try {
                        Log.e("result", response.get().toString());
                        // Only code "200" fills the page; any other code leaves the views as laid
                        // out. A reply without "code" throws JSONException, which is printed and
                        // skipped.
                        if (jsonObject.getString("code").equals("200")) {
                            getAdInfoBean = new Gson().fromJson(response.get().toString(), GetAdInfoBean.class);
                            columnTvTitel.setText("" + getAdInfoBean.getData().getAd_name());
                            ImageUtils.setCircleImage(authorImage, ConnectUrl.REQUESTURL_IMAGE + getAdInfoBean.getData().getAuthor_image());
                            authorName.setText(getAdInfoBean.getData().getAuthor_name());
                            authorCompany.setText(getAdInfoBean.getData().getAuthor_company() + "-" + getAdInfoBean.getData().getAuthor_position());
                            author_mobile = getAdInfoBean.getData().getAuthor_mobile();
                            //时间
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm",
                                    Locale.getDefault());
                            // The server time is in seconds. Multiplying by 1000L keeps the
                            // product in long; for example 1500000000 s becomes 1500000000000 ms,
                            // which is past the int range.
                            String format = simpleDateFormat.format(new Date(getAdInfoBean.getData().getTime() * 1000L));
                            columnTvTime.setText(format);
                            String video = getAdInfoBean.getData().getVideo();
                            // An empty video path hides the player. Otherwise the path is prefixed
                            // with REQUESTURL_IMAGE both for playback and for the thumbnail frame.
                            if (video.isEmpty()) {
                                videoplayer.setVisibility(View.GONE);
                            } else {
                                videoplayer.setVisibility(View.VISIBLE);
                                videoplayer.setUp(ConnectUrl.REQUESTURL_IMAGE + video
                                        , 0, "");
                                VideoFrameAtTime.showNetVideoBitmap(videoplayer.thumbImageView, ConnectUrl.REQUESTURL_IMAGE + video);
                            }
                            setWebview(getAdInfoBean.getData().getContent());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("result1", jsonObject.toString());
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
    
    //广告内容区
    private void setWebview(String html) {
        // JavaScript is enabled because imgReset injects a script once the page has loaded.
        WebSettings settings = columnWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        columnWebview.requestFocus();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置为单列
        settings.setBuiltInZoomControls(false);// 隐藏缩放工具
        settings.setSupportZoom(false);// 不支持缩放
        settings.setDisplayZoomControls(false);//隐藏放缩工具
        columnWebview.setVerticalScrollBarEnabled(false);                            //隐藏位置滚动条
        columnWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书错误时取消加载
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The override returns true for every URL, so no link in the body navigates the
                // WebView. Only "zhifu:zhifu" triggers anything: is_extend "1" is checked before
                // is_pay "1", and without a logged-in user both go to login.
                if (url.startsWith("zhifu:zhifu")) {
                    //有报名项
                    if ("1".equals(getAdInfoBean.getData().getIs_extend())) {
                        if (MyApplication.getUser_2() == null) {
                            go(LoginActivity.class);
                        } else {
                            showDialog();
                        }
                    } else if ("1".equals(getAdInfoBean.getData().getIs_pay())) {
                        if (MyApplication.getUser_2() == null) {
                            go(LoginActivity.class);
                        } else {
                            http();
                        }
                    }
                }
                return true;
            }
            
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each load, including the data load started by setWebview.
                imgReset();
            }
            
            // 将图片调整到适合webview的大小
            private void imgReset() {
                // Caps each img at the WebView width and keeps its aspect ratio with auto height,
                // so wide images do not force horizontal scrolling.
                columnWebview.loadUrl("javascript:(function(){"
                        + "var objs = document.getElementsByTagName('img'); "
                        + "for(var i=0;i<objs.length;i++)  " + "{"
                        + "var img = objs[i];       "
                        + "img.style.maxWidth = '100%'; img.style.height = 'auto';  " + "}" + "})()");
            }
        });
        columnWebview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
    
    @OnClick({R.id.back, R.id.author_phone, R.id.text_yuyue, R.id.right_image})
    public void onViewClicked(View view) {
        // All four bound click targets arrive here through the view binder.
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.author_phone: {
                // Dialling is offered only after the ad response has supplied a number.
                if (author_mobile != null && !author_mobile.isEmpty()) {
                    showPhone();
                }
                break;
            }
            case R.id.right_image: {
                // The share text needs the loaded ad.
                if (getAdInfoBean != null) {
                    showShare();
                }
                break;
            }
            case R.id.text_yuyue: {
                // The booking entry acts as the body's "zhifu:zhifu" link, once the ad is
                // loaded.
                if (getAdInfoBean == null) {
                    break;
                }
                // If neither is_extend nor is_pay is "1", a tap does nothing; otherwise the same
                // order as the WebView link applies.
                boolean extend = "1".equals(getAdInfoBean.getData().getIs_extend());
                if (!extend && !"1".equals(getAdInfoBean.getData().getIs_pay())) {
                    break;
                }
                if (MyApplication.getUser_2() == null) {
                    go(LoginActivity.class);
                } else if (extend) {
                    showDialog();
                } else {
                    http();
                }
                break;
            }
            default:
                break;
        }
    }
    
    private void showShare() {
        // For example, an adId of "15" gives REQUESTURL +
        // "/advertisement/getAdInfo_html?ad_id=15", which is used as the title URL, link and site
        // URL.
        String shareUrl = ConnectUrl.REQUESTURL + "/advertisement/getAdInfo_html?ad_id=" + adId;
        String shareTitle = getString(R.string.app_name);
        // Share text is the ad name, a newline, then the image base URL.
        String shareText = getAdInfoBean.getData().getAd_name() + "\n " + ConnectUrl.REQUESTURL_IMAGE;
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(shareTitle);
        oks.setTitleUrl(shareUrl);
        oks.setText(shareText);
        oks.setImageUrl("http://static.example/public/static/images/apptubiao.png");
        oks.setUrl(shareUrl);
        oks.setSite(shareTitle);
        oks.setSiteUrl(shareUrl);
        // 启动分享GUI
        oks.show(this);
        
    }
    
    
    //拨打电话号码窗口
    private void showPhone() {
        // Shows the author number. "呼叫" passes it to callPhone and "取消" dismisses the dialog.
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
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the call still needs the
        // user's own tap.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
    
    //弹出报名表的弹框
    private void showDialog() {
        //实现的时候，将parent控件替换成ScrollView里的任意一个控件  ，用来控制弹框的位置
        View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Inflates the form, whose name and phone fields are filled from the logged-in user and
        // locked. The custom_control container receives the generated rows.
        View view = View.inflate(MyAreasActivity.this, R.layout.dialog_layout_appointment, null);
        ImageView closeImage = (ImageView) view.findViewById(R.id.close_image);
        final EditText edUsername = (EditText) view.findViewById(R.id.ed_username);       //用户名
        final EditText edUserphone = (EditText) view.findViewById(R.id.ed_userphone);     //手机号
        //用户信息不允许编辑
        edUsername.setEnabled(false);
        edUserphone.setEnabled(false);
        
        TextView textTijiao = (TextView) view.findViewById(R.id.text_tijiao);
        llCustomControl = (LinearLayout) view.findViewById(R.id.custom_control);
        
        // The popup is 80dp narrower than the screen and half its height; for example, on a
        // 1080-px-wide screen at density 3 it is 1080 - 240 = 840 px wide.
        int width = new ScreenUtil(MyAreasActivity.this).getScreenSize("width");
        int height = new ScreenUtil(MyAreasActivity.this).getScreenSize("height");
        menu_popupWindow = new PopupWindow(view, width - UnitUtils.dp2px(this, 80), height / 2);
        menu_popupWindow.setTouchable(true);
        menu_popupWindow.setOutsideTouchable(true);
        // A background, even one with a null bitmap, is needed for outside touches to dismiss a
        // PopupWindow on older platform versions.
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //实现屏幕拖动不点击屏幕或PopupWindow，PopupWindow不会消失
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true);
        // From here menu_popupWindow holds this form. showHongbaoDialog replaces the field, so
        // later dismiss() calls act on whichever of the two was shown last.
        menu_popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        
        //展示动态的报名表
        LinearLayout.LayoutParams extendLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UnitUtils.dp2px(this, 40));
        extendLp.setMargins(UnitUtils.dp2px(this, 10), 0, 0, 0);
        for (int i = 0; i < getAdInfoBean.getData().getExtend().size(); i++) {
            GetAdInfoBean.DataBean.ExtendBean extendBean = (GetAdInfoBean.DataBean.ExtendBean) getAdInfoBean.getData().getExtend().get(i);
            EditText tmpTextObj;
            TextView tmpSelectObj;
            TextView tmpDateObj;
            TextView tmpTimeObj;
            
            // Entries whose input is not text, select, date or time make no row. The tag i - 2
            // equals the row's index only when entries 0 and 1 make no row and every later entry
            // makes one. For example, with [username, mobile, text A, select B], B sits at i = 3
            // with tag 1, and it is the container's second child. http() relies on the same layout
            // when it reads entry i + 2 for row i.
            switch (extendBean.getInput().toString()) {
                case "text":
                    tmpTextObj = new EditText(this);
                    tmpTextObj.setTextSize(14f);
                    tmpTextObj.setMaxLines(1);
                    tmpTextObj.setHint("请输入" + extendBean.getName().toString());
                    tmpTextObj.setBackground(null);                       //这一句能去掉输入框的下滑线
                    tmpTextObj.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    tmpTextObj.setLayoutParams(extendLp);
                    llCustomControl.addView(createControl(extendBean.getName().toString(), tmpTextObj));
                    break;
                case "select":
                    tmpSelectObj = new TextView(this);
                    tmpSelectObj.setTextSize(14f);
                    tmpSelectObj.setMaxLines(1);
                    tmpSelectObj.setBackground(null);
                    tmpSelectObj.setTag(i - 2);                         //前两项为用户名和手机号，不生成控件，所以减2
                    tmpSelectObj.setText("请选择" + extendBean.getName().toString()); //设置提示语
                    tmpSelectObj.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    tmpSelectObj.setLayoutParams(extendLp);
                    llCustomControl.addView(createControl(extendBean.getName().toString(), tmpSelectObj));
                    // Options come as one comma-separated string, so "A,B,C" becomes three list
                    // items.
                    final String[] list = extendBean.getOption().split(",");
                    tmpSelectObj.setOnClickListener(new View.OnClickListener() { //按钮的点击事件，弹出底部窗口
                        @Override
                        public void onClick(View v) {
                            // The row index is recorded before the list opens so that onItemClick
                            // writes into this row.
                            controlPosition = (int) v.getTag();
                            showMenuPopwindow(list);
                        }
                    });
                    break;
                case "date":
                    tmpDateObj = new TextView(this);
                    tmpDateObj.setTextSize(14f);
                    tmpDateObj.setMaxLines(1);
                    tmpDateObj.setTag(i - 2);                         //前两项为用户名和手机号，不生成控件，所以减2
                    tmpDateObj.setText("请选择" + extendBean.getName().toString()); //设置提示语
                    tmpDateObj.setBackground(null);
                    tmpDateObj.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    tmpDateObj.setLayoutParams(extendLp);
                    llCustomControl.addView(createControl(extendBean.getName().toString(), tmpDateObj));
                    tmpDateObj.setOnClickListener(new View.OnClickListener() { //按钮的点击事件，弹出日期选择器
                        @Override
                        public void onClick(View v) {
                            controlPosition = (int) v.getTag();
                            canShowPreciseTime = false;
                            // The date picker opens on today's date.
                            mDatePicker.show(System.currentTimeMillis());
                        }
                    });
                    break;
                case "time":
                    tmpTimeObj = new TextView(this);
                    tmpTimeObj.setTextSize(14f);
                    tmpTimeObj.setMaxLines(1);
                    tmpTimeObj.setTag(i - 2);                         //前两项为用户名和手机号，不生成控件，所以减2
                    tmpTimeObj.setText("请选择" + extendBean.getName().toString()); //设置提示语
                    tmpTimeObj.setBackground(null);
                    
                    tmpTimeObj.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    tmpTimeObj.setLayoutParams(extendLp);
                    llCustomControl.addView(createControl(extendBean.getName().toString(), tmpTimeObj));
                    tmpTimeObj.setOnClickListener(new View.OnClickListener() { //按钮的点击事件，弹出时间选择器
                        @Override
                        public void onClick(View v) {
                            controlPosition = (int) v.getTag();
                            canShowPreciseTime = false;
                            // The time picker opens on the current time.
                            mTimerPicker.show(System.currentTimeMillis());
                        }
                    });
                    break;
                default:
                    break;
            }
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置蒙版的透明度0.7
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        menu_popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        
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
                // Only the two locked fields are checked for emptiness; the generated rows are
                // sent as they are.
                username = edUsername.getText().toString().trim();
                userphone = edUserphone.getText().toString().trim();
                if (username.isEmpty()) {
                    Toast.makeText(MyAreasActivity.this, "请输入用户名", Toast.LENGTH_SHORT).show();
                } else if (userphone.isEmpty()) {
                    Toast.makeText(MyAreasActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    http();
                }
            }
        });
    }
    
    private void initDatePicker() {
        // Fixes the selectable range to 2009-05-01 through 2080-05-01, with day precision.
        long beginTimestamp = DateFormatUtils.str2Long("2009-05-01", false);
        long endTimestamp = DateFormatUtils.str2Long("2080-05-01", false);
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Writes the chosen date into the input at index 1 of the row that opened the
                // picker.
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
        // Uses the same range as the date picker but with minutes. Only the hour and minute of the
        // result are kept.
        long beginTimestamp = DateFormatUtils.str2Long("2009-05-01 00:00", false);
        long endTimestamp = DateFormatUtils.str2Long("2080-05-01 00:00", false);
        // 通过时间戳初始化日期，毫秒级别
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                TextView tmpText = (TextView) ((LinearLayout) llCustomControl.getChildAt(controlPosition)).getChildAt(1);
                // For example, a timestamp at 14:05 local time is written as "14:05"; the pattern
                // uses the device's default locale.
                SimpleDateFormat DEFAULT_MIN_FORMAT = new SimpleDateFormat("HH:mm");
                String format = DEFAULT_MIN_FORMAT.format(new Date(timestamp));
                tmpText.setText(format);
            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        // 显示时和分
        mTimerPicker.setCanShowPreciseTime(true);
        // 不显示年份
        mTimerPicker.setCanShowYear(false);
        // 允许循环滚动
        mTimerPicker.setScrollLoop(true);
        // 不允许滚动动画
        mTimerPicker.setCanShowAnim(false);
    }
    
    /**
     * Bottom list of the select row's options; a picked item arrives in onItemClick. It is held in
     * select_popupWindow, so cancel closes only this list and the form stays open.
     */
    private void showMenuPopwindow(String[] list) {
        //实现的时候，将parent控件替换成ScrollView里的任意一个控件
        View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Every call inflates a new list and replaces select_popupWindow, so the cancel button
        // dismisses only the list opened last.
        View mView = LinearLayout.inflate(MyAreasActivity.this, R.layout.layout_dialog_menu, null);
        Button cancelBtn = (Button) mView.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_popupWindow.dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.dialog_menu_recy);
        select_popupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        select_popupWindow.setTouchable(true);
        select_popupWindow.setOutsideTouchable(true);
        select_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //实现屏幕拖动不点击屏幕或PopupWindow，PopupWindow不会消失
        select_popupWindow.getContentView().setFocusableInTouchMode(true);
        select_popupWindow.setFocusable(true);
        select_popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyAreasActivity.this));
        // A new adapter is created per opening. The activity itself is the item listener, so a
        // pick lands in onItemClick.
        myAreasSelectAdapter = new MyAreasSelectAdapter(MyAreasActivity.this);
        myAreasSelectAdapter.setOnItemClickListener(this);
        myAreasSelectAdapter.setList(list);
        recyclerView.setAdapter(myAreasSelectAdapter);
    }
    
    private LinearLayout createControl(String labelName, View tmoObj) {
        // Builds one form row: horizontal, 40dp high, 10dp top margin and 10dp side padding.
        LinearLayout tmpLL = new LinearLayout(MyAreasActivity.this);
        tmpLL.setBackground(getResources().getDrawable(R.drawable.background_linearlayout_big_yuanjiao_white));
        tmpLL.setPadding(UnitUtils.dp2px(MyAreasActivity.this, 10), UnitUtils.dp2px(MyAreasActivity.this, 0), UnitUtils.dp2px(MyAreasActivity.this, 10), UnitUtils.dp2px(MyAreasActivity.this, 0));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UnitUtils.dp2px(MyAreasActivity.this, 40));
        lp.setMargins(0, UnitUtils.dp2px(MyAreasActivity.this, 10), 0, 0);
        tmpLL.setLayoutParams(lp);
        TextView tmpLableTV = new TextView(MyAreasActivity.this);
        tmpLableTV.setTextColor(Color.BLACK);
        tmpLableTV.setTextSize(14f);
        tmpLableTV.setText("" + labelName);
        tmpLableTV.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tmpLableTV.setMaxLines(1);
        // The label has a fixed 60dp width so the inputs of all rows start at the same x position.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(UnitUtils.dp2px(MyAreasActivity.this, 60),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp2.setMargins(0, 0, 0, 0);
        tmpLableTV.setLayoutParams(lp2);
        tmpLL.setOrientation(LinearLayout.HORIZONTAL);
        // showDialog's pickers, onItemClick and http() all read the input through getChildAt(1),
        // so this add order must stay.
        tmpLL.addView(tmpLableTV);   //(TextView):tmpLL.getChildAt(0)
        tmpLL.addView(tmoObj);       //(EditText/TextView):tmpLL.getChildAt(1)
        return tmpLL;
    }
    
    //预约接口
    private void http() {
        // The user_id comes from getUser_2(), so callers reach this method only with a logged-in
        // user.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ADAPPOINTMENT, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("ad_id", adId);
        request.add("name", username);
        request.add("mobile", userphone);
        //自定义传参
        String extend = "[";
        if ("1".equals(getAdInfoBean.getData().getIs_extend())) {
            extend += "{\"input\":\"username\",\"name\":\"用户名\",\"option\":\"\",\"value\":" + JSONObject.quote(username) + "}";
            extend += ",{\"input\":\"mobile\",\"name\":\"手机号\",\"option\":\"\",\"value\":" + JSONObject.quote(userphone) + "}";
            for (int i = 0; i < llCustomControl.getChildCount(); i++) {
                String tmpInput = ((GetAdInfoBean.DataBean.ExtendBean) getAdInfoBean.getData().getExtend().get(i + 2)).getInput();
                String tmpName = ((GetAdInfoBean.DataBean.ExtendBean) getAdInfoBean.getData().getExtend().get(i + 2)).getName();
                String tmpOption = ((GetAdInfoBean.DataBean.ExtendBean) getAdInfoBean.getData().getExtend().get(i + 2)).getOption();
                LinearLayout tmpLL = (LinearLayout) llCustomControl.getChildAt(i);
                String tmpValue;
                if ("text".equals(tmpInput)) {
                    EditText tmpText = (EditText) tmpLL.getChildAt(1);
                    tmpValue = tmpText.getText().toString();
                } else {
                    TextView tmpText = (TextView) tmpLL.getChildAt(1);
                    tmpValue = tmpText.getText().toString();
                }
                extend += ",{\"input\":\"" + tmpInput + "\",\"name\":\"" + tmpName + "\",\"option\":\"" + tmpOption + "\",\"value\":" + JSONObject.quote(tmpValue) + "}";
            }
        }
        extend += "]";
        
        request.add("extend", extend);
        // Each appointment gets its own queue, which onFinish stops after this single request.
        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        requestQueue.add(HTTP_REQUEST, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }
            
            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == HTTP_REQUEST) {
                    try {
                        JSONObject jsonObject = response.get();
                        // On "200" the open popup is closed first. Then is_extend "1" shows the
                        // result popup, while is_pay "1" alone opens payment with the order
                        // number, the ad's pay_money, the title, prom_type "0" and the ad id.
                        if (jsonObject.getString("code").equals("200")) {
                            adAppointmentBean = new Gson().fromJson(response.get().toString(), AdAppointmentBean.class);
                            if (menu_popupWindow != null) {
                                menu_popupWindow.dismiss();
                            }
                            //有报名表
                            if ("1".equals(getAdInfoBean.getData().getIs_extend())) {
                                showHongbaoDialog();
                            } else if ("1".equals(getAdInfoBean.getData().getIs_pay())) {
                                //发起支付
                                Bundle bundle = new Bundle();
                                bundle.putString("orderSn", adAppointmentBean.getData().getOrder_sn());
                                bundle.putString("money", getAdInfoBean.getData().getPay_money());
                                bundle.putString("title", adAppointmentBean.getData().getTitle());
                                bundle.putString("prom_type", "0");
                                bundle.putString("commonid", adAppointmentBean.getData().getAd_id());
                                go(LuckDrawPayActivity.class, bundle);
                            }
                        } else if (jsonObject.getString("code").equals("404")) {
                            Toast.makeText(MyAreasActivity.this, "" + jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                            if (menu_popupWindow != null) {
                                menu_popupWindow.dismiss();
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
    
    private void showHongbaoDialog() {
        
        //实现的时候，将parent控件替换成ScrollView里的任意一个控件  ，用来控制弹框的位置
        View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Full-screen popup that replaces menu_popupWindow, so later dismiss() calls on that field
        // close this one.
        View view = View.inflate(MyAreasActivity.this, R.layout.dialog_common_style, null);
        ImageView imageBg = (ImageView) view.findViewById(R.id.image_bg);
        final TextView textRedMsg1 = (TextView) view.findViewById(R.id.text_red_msg_1);
        final TextView textRedMsg2 = (TextView) view.findViewById(R.id.text_red_msg_2);
        final TextView textRedMsg3 = (TextView) view.findViewById(R.id.text_red_msg_3);
        final TextView textRedMsg4 = (TextView) view.findViewById(R.id.text_red_msg_4);
        final TextView textRedMsg5 = (TextView) view.findViewById(R.id.text_red_msg_5);
        final TextView textPay = (TextView) view.findViewById(R.id.text_pay);
        LinearLayout llKongbai = (LinearLayout) view.findViewById(R.id.ll_kongbai);
        LinearLayout llKongbai2 = (LinearLayout) view.findViewById(R.id.ll_kongbai2);
        
        int width = new ScreenUtil(MyAreasActivity.this).getScreenSize("width");
        int height = new ScreenUtil(MyAreasActivity.this).getScreenSize("height");
        menu_popupWindow = new PopupWindow(view, width, height);
        
        menu_popupWindow.setTouchable(true);
        menu_popupWindow.setOutsideTouchable(true);
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //实现屏幕拖动不点击屏幕或PopupWindow，PopupWindow不会消失
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true);
        menu_popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置蒙版的透明度0.7
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        menu_popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        
        // The five message lines come straight from the appointment response.
        textRedMsg1.setText(adAppointmentBean.getData().getRed_msg_1());
        textRedMsg2.setText(adAppointmentBean.getData().getRed_msg_2());
        textRedMsg3.setText(adAppointmentBean.getData().getRed_msg_3());
        textRedMsg4.setText(adAppointmentBean.getData().getRed_msg_4());
        textRedMsg5.setText(adAppointmentBean.getData().getRed_msg_5());
        
        // Both blank areas of the layout close the popup.
        llKongbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_popupWindow.dismiss();
            }
        });
        llKongbai2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_popupWindow.dismiss();
            }
        });
        // is_pay "1" shows the pay background and button, and "0" shows the empty background with
        // no button. Any other value leaves the layout's own image and button state.
        if ("1".equals(adAppointmentBean.getData().getIs_pay())) {
            imageBg.setImageDrawable(getResources().getDrawable(R.drawable.hongbao_bg));
            textPay.setText("去支付");
            textPay.setVisibility(View.VISIBLE);
        } else if ("0".equals(adAppointmentBean.getData().getIs_pay())) {
            imageBg.setImageDrawable(getResources().getDrawable(R.drawable.hongbao_null));
            textPay.setVisibility(View.GONE);
        }
        
        textPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button acts on its own text: after "去支付" it opens payment, marked with
                // goActivity "myAreasActivity"; otherwise it only closes the popup.
                if ("去支付".equals(textPay.getText().toString())) {
                    Toast.makeText(MyAreasActivity.this, "去支付", Toast.LENGTH_SHORT).show();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", adAppointmentBean.getData().getOrder_sn());
                    bundle.putString("money", getAdInfoBean.getData().getPay_money());
                    bundle.putString("title", adAppointmentBean.getData().getTitle());
                    bundle.putString("goActivity", "myAreasActivity");
                    bundle.putString("prom_type", "0");
                    bundle.putString("commonid", adAppointmentBean.getData().getAd_id());
                    go(LuckDrawPayActivity.class, bundle);
                } else {
                    menu_popupWindow.dismiss();
                }
            }
        });
    }
    
    @Override
    public void onItemClick(View view, String id) {
        // id is the option text the user picked. It replaces the prompt in the row recorded by
        // controlPosition.
        TextView tmpText = (TextView) ((LinearLayout) llCustomControl.getChildAt(controlPosition)).getChildAt(1);
        tmpText.setText(id);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        // Stops and releases any playing video when the page leaves the screen.
        if (videoplayer != null) {
            JCVideoPlayerStandard.releaseAllVideos();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the info request queue that was created together with the activity.
        mQueue.stop();
    }
}
