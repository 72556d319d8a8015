/*
 * Shows one already published ad in full detail and lets its owner revoke it. onCreate binds the
 * views and builds the revoke dialog. It then sends two independent POST requests, one for the
 * unit price and one for the ad's content, and installs the checkbox and text listeners. The
 * content response is parsed into a GetAdInfoBean held in a field and pushed into the views by
 * setView, which fills the optional appointment rows and raffle entries and starts a background
 * thread for the video preview. The unit price and the copy count are shared between the price
 * response and the copy-count watcher, which multiplies them into the estimate shown in textYuji.
 */
package com.lanritor.baixingguanjia.ui.activity.release.publishadvertisement;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.customView.CommonCancelOrderDialog;
import com.lanritor.baixingguanjia.entity.GetAdInfoBean;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.baixingguanjia.utils.MyWebViewClient;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已发布的广告详情
 */
public class PublishAdvertisement2Activity extends BaseActivity {
    /**
     * Used as the what code of both the price request and the revoke request; each request gets
     * its own queue, so the shared value does not mix their responses.
     */
    private static final int REQUEST_CODE = 0x00;

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.header_layout)
    RelativeLayout headerLayout;
    @Bind(R.id.ed_biaoti)
    EditText edBiaoti;
    @Bind(R.id.image_one)
    ImageView imageOne;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.ll_wenzhangxiangqing)
    RelativeLayout llWenzhangxiangqing;
    @Bind(R.id.LinearLayout_main)
    LinearLayout LinearLayoutMain;
    @Bind(R.id.tv_tianjialeixing)
    TextView tvTianjialeixing;
    @Bind(R.id.zhifubtn)
    CheckBox zhifubtn;
    @Bind(R.id.ed_money)
    EditText edMoney;
    @Bind(R.id.ll_zhifujine)
    RelativeLayout llZhifujine;
    @Bind(R.id.text_bankuai)
    TextView textBankuai;
    @Bind(R.id.layout_bankuai)
    RelativeLayout layoutBankuai;
    @Bind(R.id.text_quyu)
    TextView textQuyu;
    @Bind(R.id.layout_quyu)
    RelativeLayout layoutQuyu;
    @Bind(R.id.tv_kaishi)
    TextView tvKaishi;
    @Bind(R.id.layout_kaishi)
    RelativeLayout layoutKaishi;
    @Bind(R.id.tv_jieshu)
    TextView tvJieshu;
    @Bind(R.id.layout_jieshu)
    RelativeLayout layoutJieshu;
    @Bind(R.id.ed_toufangfenshu)
    EditText edToufangfenshu;
    @Bind(R.id.text_yuji)
    TextView textYuji;
    @Bind(R.id.but_ok)
    TextView butOk;
    @Bind(R.id.ll_b)
    LinearLayout llB;
    @Bind(R.id.image_xiajiantoukaishi)
    ImageView imageXiajiantoukaishi;
    @Bind(R.id.image_xiajiantoujieshu)
    ImageView imageXiajiantoujieshu;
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
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.text_bai1)
    TextView textBai1;
    @Bind(R.id.text_bai2)
    TextView textBai2;
    @Bind(R.id.text_bai3)
    TextView textBai3;
    @Bind(R.id.text_bai4)
    TextView textBai4;
    @Bind(R.id.text_bai5)
    TextView textBai5;
    @Bind(R.id.text_bai6)
    TextView textBai6;
    @Bind(R.id.rl_act)
    RelativeLayout rlAct;

    /**
     * Set only by getBundleExtras from the "adId" extra; it is sent with the content and revoke
     * requests and passed on to the appointment list.
     */
    private String adId;
    /**
     * Null until the content request succeeds with code 200. setView and its helpers read it
     * without a null check, so they must only run after that point.
     */
    private GetAdInfoBean getAdInfoBean;

    //加页视图
    private LinearLayout tmpAddViewLL;
    //广告单价
    private float adunitPrice;
    private float price;
    //预计金额
    private String paymoney;
    /**
     * Built up in setView by appending each plate name followed by a comma, so two plates A and B
     * give the text "A,B,".
     */
    private String bankuainame = "";
    private CommonCancelOrderDialog commonCancelOrderDialog;
    //数量
    private int adunitnum;
    /**
     * is_extend, is_pay and is_raffle mirror the three checkboxes as 1 or 0 and are written only
     * by their change listeners.
     */
    private int is_extend;
    private int is_pay;
    private int is_raffle;
    /**
     * Created in onCreate with the pattern 0.00, so every estimate shows exactly two decimal
     * places.
     */
    private DecimalFormat decimalFormat;//格式化小数

    /**
     * Order matters here. ButterKnife.bind must run after setContentView so the views exist, and
     * decimalFormat must be created before initListener installs the watcher that uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_advertisement);
        ButterKnife.bind(this);
        title.setText("发布广告");
        rightText.setText("预约列表");
        rightText.setVisibility(View.VISIBLE);
        decimalFormat = new DecimalFormat("0.00");
        initView();
        // Both requests are sent without waiting for each other, so the price and the content can
        // arrive in either order. The estimate uses whatever adunitPrice holds when the copy count
        // changes, which is 0 if the price has not arrived yet.
        getAdUnitPrice();
        httpGetAdContent();
        initListener();
    }

    /**
     * Prepares the revoke confirmation dialog once: button one sends the revoke request, and
     * button two only closes the dialog.
     */
    private void initView() {
        commonCancelOrderDialog = new CommonCancelOrderDialog(PublishAdvertisement2Activity.this, R.style.goods_info_dialog);
        commonCancelOrderDialog.setTexttitle("客官");
        commonCancelOrderDialog.setTextTv("确定撤销此广告吗？");
        commonCancelOrderDialog.setImage(getResources().getDrawable(R.drawable.ruzhu));
        commonCancelOrderDialog.setNotext("再看看");
        commonCancelOrderDialog.setOktext("立即撤销");
        commonCancelOrderDialog.setOptionOneClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The revoke request is only queued here; the screen closes later, in the response
                // handler, and only when the server answers with code 200.
                httpRevoke();
                commonCancelOrderDialog.dismiss();
            }
        });
        commonCancelOrderDialog.setOptionTwoClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                commonCancelOrderDialog.dismiss();
            }
        });
    }


    /**
     * Each checkbox listener keeps its flag and the visibility of its section in step with the
     * box's checked state.
     */
    private void initListener() {
        //预约
        yuyuebtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_extend = 1;
                    llTijiaoziliao.setVisibility(View.VISIBLE);
                } else {
                    is_extend = 0;
                    llTijiaoziliao.setVisibility(View.GONE);
                }
            }
        });
        //支付金额
        zhifubtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning payment on shows the amount row and empties it, so any amount has to be
                // written after the box is checked.
                if (isChecked) {
                    is_pay = 1;
                    llZhifujine.setVisibility(View.VISIBLE);
                    edMoney.setText("");
                    choujiangbtn.setEnabled(true);
                } else {
                    // Turning payment off also unchecks and disables the raffle box. If that box
                    // was checked, its own listener then hides the raffle section and sets
                    // is_raffle to 0.
                    is_pay = 0;
                    llZhifujine.setVisibility(View.GONE);
                    edMoney.setText("");
                    choujiangbtn.setChecked(false);
                    choujiangbtn.setEnabled(false);
                }
            }
        });
        //抽奖
        choujiangbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llChoujian.setVisibility(View.VISIBLE);
                    is_raffle = 1;
                } else {
                    llChoujian.setVisibility(View.GONE);
                    is_raffle = 0;
                }
            }
        });
        //监听投放份数
        edToufangfenshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as zero copies; otherwise the text is parsed as an int.
                if (s.toString().isEmpty() && s.toString().equals("")) {
                    adunitnum = 0;
                } else {
                    adunitnum = Integer.parseInt(s.toString());
                }
                // The estimate is copies times unit price in two decimals: 3 copies at a price of
                // 1.5 give "4.50", shown as 预计：4.50元.
                paymoney = decimalFormat.format(adunitnum * adunitPrice);
                textYuji.setText("预计：" + paymoney + "元");
            }
        });
    }


    /**
     * 获取该条信息
     */
    private void httpGetAdContent() {
        // Asks the server for this ad's details with the ad id and the current user's id; the
        // response is handled under what code 1.
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.GETADINFO, RequestMethod.POST);
        mRequest.add("ad_id", adId);
        mRequest.add("user_id", MyApplication.getUser_2().getUserid());
        Log.d("参数", mRequest.getParamKeyValues().values().toString());
        // A new queue is created for this one request and stopped in onFinish once the request is
        // done.
        final RequestQueue mQueue = NoHttp.newRequestQueue();
        mQueue.add(1, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        Log.e("result", response.get().toString());
                        // Only code "200" leads to parsing and filling the screen; any other code
                        // leaves the views as they were, and the JSON is still logged below.
                        if (jsonObject.getString("code").equals("200")) {
                            Gson gson = new Gson();
                            // The whole response text, not only its data object, is mapped onto
                            // GetAdInfoBean.
                            getAdInfoBean = gson.fromJson(response.get().toString(), GetAdInfoBean.class);
                            //填充界面
                            setView();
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
                // onFinish follows both success and failure, so the loading indicator is hidden
                // and the queue stopped in either case.
                mQueue.stop();
                hideLoading();
            }
        });
    }

    /**
     * 填充界面
     */
    private void setView() {
        //标题
        edBiaoti.setText(getAdInfoBean.getData().getAd_name() + "");
        //图片
        ImageUtils.setImage(imageOne, ConnectUrl.REQUESTURL_IMAGE + getAdInfoBean.getData().getAd_code());
        //webview
        setWebview(getAdInfoBean.getData().getContent());
        //是否预约
        if ("1".equals(getAdInfoBean.getData().getIs_extend())) {
            // Checking the box fires the appointment listener when its state changes, and
            // setyuyueView then adds the extra rows.
            yuyuebtn.setChecked(true);
            setyuyueView();
        } else {
            yuyuebtn.setChecked(false);
        }
        //是否收款
        if ("1".equals(getAdInfoBean.getData().getIs_pay())) {
            zhifubtn.setChecked(true);
            // Written after setChecked, so the pay listener's clearing of this field does not wipe
            // the loaded amount.
            edMoney.setText(getAdInfoBean.getData().getMoney());
        } else {
            zhifubtn.setChecked(false);
        }

        //抽奖
        if ("1".equals(getAdInfoBean.getData().getIs_raffle())) {
            // Raffle entries are filled only when the flag is "1"; setchoujiangView reads six list
            // positions.
            choujiangbtn.setChecked(true);
            //设置抽奖内容
            setchoujiangView();
        } else {
            choujiangbtn.setChecked(false);
        }

        //板块名称
        for (int i = 0; i < getAdInfoBean.getData().getPlate().size(); i++) {
            bankuainame = bankuainame + getAdInfoBean.getData().getPlate().get(i).getName() + ",";
        }
        textBankuai.setText(bankuainame);
        //时间
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // Start and end times arrive as strings of seconds since the epoch. Multiplying by 1000
        // gives the milliseconds Date expects, so "90" becomes 90000 ms.
        long datastart = Long.parseLong(getAdInfoBean.getData().getStart_time());
        String strtime = sd.format(new Date(datastart * 1000)); // 时间戳转换日期
        tvKaishi.setText(strtime);
        long dataend = Long.parseLong(getAdInfoBean.getData().getEnd_time());
        String endtime = sd.format(new Date(dataend * 1000));// 时间戳转换日期
        tvJieshu.setText(endtime);

        //投放份数
        edToufangfenshu.setText(getAdInfoBean.getData().getStore_count());
        // The setText above fires the copy-count watcher, which writes its own estimate into
        // textYuji; this line then replaces that estimate with 0.
        textYuji.setText("预计：" + 0 + "元");

        // The confirm button is relabelled for revoking, and onViewClicked opens the confirmation
        // dialog when it is tapped.
        butOk.setText("撤销");

        //视频
        if (!"".equals(getAdInfoBean.getData().getVideo())) {
            // A video field that is empty skips the preview; any other value is fetched from the
            // network, off the main thread, to draw its first frame.
            final String videoUrl = ConnectUrl.REQUESTURL_IMAGE + getAdInfoBean.getData().getVideo();
            // Only the setImageBitmap call goes back to the UI thread; if no frame could be read,
            // the bitmap passed is null.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap frame = getNetVideoBitmap(videoUrl);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imagevideo.setImageBitmap(frame);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * 获取视频第一帧
     *
     * @param videoUrl
     * @return
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        // Returns a representative frame chosen by the retriever, or null when setDataSource or
        // getFrameAtTime throws an IllegalArgumentException for the URL. The empty header map
        // means no extra HTTP headers are sent with the fetch.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try { retriever.release(); } catch (java.io.IOException ignored) { } // release() throws IOException since API 29
        }
        return bitmap;
    }

    /**
     * 设置抽奖内容
     */
    private void setchoujiangView() {
        // Positions 0 to 3 supply the keys for the four fixed text views, and positions 4 and 5
        // the keys for the two editable ones. The values of positions 0 to 5 go to edZhongjian1 to
        // edZhongjian6, so the raffle list needs at least six entries.
        textJiangpin1.setText(getAdInfoBean.getData().getRaffle().get(0).getKey());
        textJiangpin2.setText(getAdInfoBean.getData().getRaffle().get(1).getKey());
        textJiangpin3.setText(getAdInfoBean.getData().getRaffle().get(2).getKey());
        textJiangpin4.setText(getAdInfoBean.getData().getRaffle().get(3).getKey());
        edJiangpin1.setText(getAdInfoBean.getData().getRaffle().get(4).getKey());
        edJiangpin2.setText(getAdInfoBean.getData().getRaffle().get(5).getKey());

        edZhongjian1.setText(getAdInfoBean.getData().getRaffle().get(0).getValue());
        edZhongjian2.setText(getAdInfoBean.getData().getRaffle().get(1).getValue());
        edZhongjian3.setText(getAdInfoBean.getData().getRaffle().get(2).getValue());
        edZhongjian4.setText(getAdInfoBean.getData().getRaffle().get(3).getValue());
        edZhongjian5.setText(getAdInfoBean.getData().getRaffle().get(4).getValue());
        edZhongjian6.setText(getAdInfoBean.getData().getRaffle().get(5).getValue());
    }

    /**
     * 预约内容
     */
    private void setyuyueView() {
        // Each entry from index 2 onward gets a new row appended to LinearLayout_main; with five
        // extend entries, three rows are added.
        int paramsize = getAdInfoBean.getData().getExtend().size();
        for (int i = 2; i < paramsize; i++) {
            //动态添加条目
            LayoutInflater inflater = LayoutInflater.from(PublishAdvertisement2Activity.this);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.LinearLayout_main);
            View paramsView = inflater.inflate(R.layout.layout_addview, null);
            final LinearLayout paramelayout = (LinearLayout) paramsView.findViewById(R.id.LinearLayout_item);
            linearLayout.addView(paramelayout);
            //内容赋值
            String input = getAdInfoBean.getData().getExtend().get(i).getInput();
            String name = getAdInfoBean.getData().getExtend().get(i).getName();
            String option = getAdInfoBean.getData().getExtend().get(i).getOption();

            //选择类型设置
            final TextView text_leixing = (TextView) paramelayout.findViewById(R.id.text_leixing);
            //名称设置
            final EditText ed_name = (EditText) paramelayout.findViewById(R.id.ed_name);
            ed_name.setText(name);
            //选择视图监听
            text_leixing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the row that owns the tapped type label, found two parents up from
                    // the label.
                    tmpAddViewLL = (LinearLayout) v.getParent().getParent();
                }
            });
            //加条目
            ImageView image_jia = (ImageView) paramelayout.findViewById(R.id.image_jia);
            // Each tap on the plus icon appends one more empty child row to this entry's
            // LinearLayout_item_item.
            image_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater inflater = LayoutInflater.from(PublishAdvertisement2Activity.this);
                    LinearLayout linearLayout = (LinearLayout) paramelayout.findViewById(R.id.LinearLayout_item_item);
                    View paramsView = inflater.inflate(R.layout.layout_addchildview, null);
                    LinearLayout childlayout = (LinearLayout) paramsView.findViewById(R.id.LinearLayout_childitem);
                    linearLayout.addView(childlayout);
                }
            });
            //判定是文本还是选择等等
            if (input.equals("text")) {
                text_leixing.setText("文本");
            } else if (input.equals("select")) {
                final LinearLayout child_layout = (LinearLayout) paramelayout.findViewById(R.id.layout_xuanxiang);
                child_layout.setVisibility(View.VISIBLE);
                text_leixing.setText("选择");
                // Options arrive comma separated: "red,green,blue" puts "red" into ed_xuanxiang1
                // and adds one child row for each of the other two.
                final String[] split = option.split(",");
                for (int j = 0; j < split.length; j++) {
                    if (j == 0) {
                        EditText editText = (EditText) child_layout.findViewById(R.id.ed_xuanxiang1);
                        editText.setText(split[j]);
                    } else {
                        LayoutInflater inflater_child = LayoutInflater.from(PublishAdvertisement2Activity.this);
                        LinearLayout linearLayout_child = (LinearLayout) child_layout.findViewById(R.id.LinearLayout_item_item);
                        View paramsView_child = inflater_child.inflate(R.layout.layout_addchildview, null);
                        LinearLayout childlayout = (LinearLayout) paramsView_child.findViewById(R.id.LinearLayout_childitem);
                        linearLayout_child.addView(childlayout);

                        // After adding a row, the code reads child j of the container and fills
                        // that child's first view, so option j lands in the row at position j.
                        LinearLayout ll_tmp = (LinearLayout) linearLayout_child.getChildAt(j);
                        EditText ed_xuanxiang = (EditText) ll_tmp.getChildAt(0);
                        ed_xuanxiang.setText(split[j]);

                    }
                }
            } else if (input.equals("date")) {
                text_leixing.setText("日期");
            } else {
                // Any input kind other than text, select or date falls back to the time label.
                text_leixing.setText("时间");
            }
        }
    }


    /**
     * 设置webview
     */
    private void setWebview(String html) {
        // Renders the ad body as static HTML with JavaScript and zoom off and a single-column
        // layout. With the null base URL, relative links in the body resolve against about:blank.
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);

        webview.setVerticalScrollBarEnabled(false);
        webview.setWebViewClient(new MyWebViewClient(webview));
        webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }


    /**
     * 获取广告单价
     */
    private void getAdUnitPrice() {
        // Fetches the price per copy. The server returns it as a string in data, which is parsed
        // to a float and also shown directly as the first estimate.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GETADUNITPRICE, RequestMethod.POST);
        final RequestQueue mQueue = NoHttp.newRequestQueue();
        mQueue.add(REQUEST_CODE, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == REQUEST_CODE) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getString("code").equals("200")) {
                            String adunitprice = jsonObject.getString("data");
                            adunitPrice = Float.parseFloat(adunitprice);
                            textYuji.setText("预计：" + adunitprice + "元");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("返回数据", "广告单价: " + response.get().toString());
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
     * Reads the ad id passed by the caller; when no extras are given, adId stays null.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            adId = extras.getString("adId");
        }
    }


    @OnClick({R.id.back, R.id.right_text, R.id.but_ok})
    public void onViewClicked(View view) {
        // Dispatches the three clicks wired in the view binder. Back closes the screen, the right
        // text opens the appointment list with the same adId, and the bottom button shows the
        // revoke dialog.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_text:
                Bundle bundle = new Bundle();
                bundle.putString("adId", adId);
                go(AppointmentListActivity.class, bundle);
                break;
            case R.id.but_ok:
                commonCancelOrderDialog.show();
                break;
        }
    }


    /**
     * 广告撤销
     */
    private void httpRevoke() {
        // Sends the revoke with enabled set to 0. A code of 200 closes the screen, and any other
        // code shows the server's info text as a toast.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GETADREVOKE, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("ad_id", adId);
        request.add("enabled", "0");

        final RequestQueue mQueue = NoHttp.newRequestQueue();
        mQueue.add(REQUEST_CODE, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == REQUEST_CODE) {
                    JSONObject jsonObject = response.get();
                    try {
                        // Unlike the other two responses, code is read as an int here; getInt also
                        // accepts the string "200", so either form of the field passes.
                        if (jsonObject.getInt("code") == 200) {
                            finish();
                        } else {
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("返回数据", "广告撤销: " + response.get().toString());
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


}
