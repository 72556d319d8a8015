/*
 * Collects a new ad and sends it to SAVE_AD in one request. onCreate fetches the unit price, the
 * raffle rates and the sections, and each successful reply reruns figures, so the estimate and the
 * prize labels catch up with whichever reply came last. The pickers fill in fields as they return:
 * the cover from camera or gallery through a crop, the video, the HTML body, the area through an
 * EventBus event, and the times through a date picker. publish checks the form through missing,
 * builds the request, and on success passes the order number and amount to
 * PublishAdvertisementOrderActivity and closes.
 */
package com.lanritor.baixingguanjia.ui.activity.release.publishadvertisement;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.base.ReplyListener;
import com.lanritor.baixingguanjia.bean.RaffleSettingBean;
import com.lanritor.baixingguanjia.entity.CategoryBean;
import com.lanritor.baixingguanjia.entity.EventFlag;
import com.lanritor.baixingguanjia.entity.Sheng;
import com.lanritor.baixingguanjia.ui.activity.RichTextActivity;
import com.lanritor.baixingguanjia.ui.activity.VideoTapeActivity;
import com.lanritor.baixingguanjia.ui.activity.order.PublishAdvertisementOrderActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeAreaSearchRewriteActivity;
import com.lanritor.baixingguanjia.ui.adapter.MyGuanggaoClassifyAdapter;
import com.lanritor.baixingguanjia.utils.FilePathUtils;
import com.lanritor.baixingguanjia.utils.FileUtil;
import com.lanritor.baixingguanjia.utils.SelectPicPopupWindow;
import com.lanritor.baixingguanjia.utils.SelectTypePopupWindow;
import com.lanritor.baixingguanjia.utils.SelectVideoPopupWindow;
import com.lanritor.baixingguanjia.utils.VideoFrameAtTime;
import com.lanritor.baixingguanjia.widget.CustomDatePicker;
import com.lanritor.baixingguanjia.widget.DateFormatUtils;
import com.lanritor.baixingguanjia.widget.filter.MoneyValueFilter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布广告: a new ad's title, cover, video, body, booking form, payment with its raffle, the
 * sections it shows on, its area, start and end, and how many shares (the estimate at
 * GETADUNITPRICE's price). SAVE_AD keeps it with an unpaid order, which
 * PublishAdvertisementOrderActivity then pays (sn, paymoney).
 */
public class PublishAdvertisementActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell the pickers' results apart; PICK and TAKE
     * are followed by CROP.
     */
    private static final int PICK = 0, TAKE = 1, CROP = 2, RECORD = 3, PICK_VIDEO = 4, BODY = 5;
    /** The booking rows' kinds, as sent, and the type popup's choices for them. */
    private static final String[] KINDS = {"text", "select", "date", "time"};
    /**
     * Same order as KINDS and KIND_LABELS: index i of the popup's button gives both the label and
     * the kind sent. Index 1, "select", is the only kind that shows the options area.
     */
    private static final int[] KIND_CHOICES = {R.id.textBtn, R.id.xuanzeBtn, R.id.dateBtn, R.id.timeBtn};
    private static final int[] KIND_LABELS = {R.string.field_text, R.string.field_select, R.string.field_date, R.string.field_time};

    ImageView back;
    TextView title;
    RelativeLayout headerLayout;
    EditText edBiaoti;
    ImageView imageOne;
    WebView webview;
    RelativeLayout llWenzhangxiangqing;
    LinearLayout LinearLayoutMain;
    TextView tvTianjialeixing;
    CheckBox zhifubtn;
    EditText edMoney;
    RelativeLayout llZhifujine;
    TextView textBankuai;
    RelativeLayout layoutBankuai;
    TextView textQuyu;
    RelativeLayout layoutQuyu;
    TextView tvKaishi;
    RelativeLayout layoutKaishi;
    TextView tvJieshu;
    RelativeLayout layoutJieshu;
    EditText edToufangfenshu;
    TextView textYuji;
    TextView butOk;
    LinearLayout llB;
    ImageView imageXiajiantoukaishi;
    ImageView imageXiajiantoujieshu;
    CheckBox choujiangbtn;
    /**
     * edZhongjian1 to 6 are the raffle chances; publish pairs them by index with textJiangpin1 to
     * 4, then edJiangpin1 and edJiangpin2.
     */
    EditText edZhongjian1;
    EditText edZhongjian2;
    EditText edZhongjian3;
    EditText edZhongjian4;
    EditText edJiangpin1;
    EditText edZhongjian5;
    EditText edJiangpin2;
    EditText edZhongjian6;
    LinearLayout llChoujian;
    TextView textJiangpin1;
    TextView textJiangpin2;
    TextView textJiangpin3;
    TextView textJiangpin4;
    CheckBox yuyuebtn;
    LinearLayout llTijiaoziliao;
    ImageView imagevideo;

    private final RequestQueue queue = NoHttp.newRequestQueue();
    private final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Stays 0 until GETADUNITPRICE answers, so the estimate reads 0.00 until then.
     */
    private float unitPrice;
    /**
     * Null until RAFFLESETTING answers; figures skips the prize labels while it is null.
     */
    private RaffleSettingBean raffleSetting;
    /**
     * Replaced when CATEGORY_LIST answers. The ischecked flags on these beans carry the choice
     * from choosePlates to publish.
     */
    private List<CategoryBean.DataBean> plates = new ArrayList<>();
    /**
     * Ids of province, city, district and community, in the order publish sends them. missing only
     * checks the last one.
     */
    private final String[] area = new String[4];
    /**
     * HTML from RichTextActivity, sent as content. It is "" until the editor returns.
     */
    private String body = "";
    private File cover;
    private File video;
    /**
     * The camera's output Uri, kept so the TAKE result can hand the same image to the crop.
     */
    private Uri photo;
    private SelectPicPopupWindow picPopup;
    /**
     * Non-null only while the video popup is open; pickers uses it to decide which popup a click
     * came from.
     */
    private SelectVideoPopupWindow videoPopup;
    private SelectTypePopupWindow typePopup;
    /**
     * The type label tapped last. The kinds listener writes the chosen kind to it.
     */
    private TextView typeLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_advertisement);
        ButterKnife.bind(this);
        title.setText(R.string.entry_publish_ad);
        edMoney.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        // A raffle goes with a payment: its gold, silver and cash are shares of the amount.
        choujiangbtn.setEnabled(false);
        // One listener for all three boxes rebuilds every visibility from the current states.
        // Unchecking payment also unchecks the raffle, which fires this listener once more with
        // nothing left to change.
        CompoundButton.OnCheckedChangeListener boxes = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton box, boolean checked) {
                llTijiaoziliao.setVisibility(yuyuebtn.isChecked() ? View.VISIBLE : View.GONE);
                llZhifujine.setVisibility(zhifubtn.isChecked() ? View.VISIBLE : View.GONE);
                choujiangbtn.setEnabled(zhifubtn.isChecked());
                if (!zhifubtn.isChecked()) {
                    choujiangbtn.setChecked(false);
                }
                llChoujian.setVisibility(choujiangbtn.isChecked() ? View.VISIBLE : View.GONE);
            }
        };
        yuyuebtn.setOnCheckedChangeListener(boxes);
        zhifubtn.setOnCheckedChangeListener(boxes);
        choujiangbtn.setOnCheckedChangeListener(boxes);
        edMoney.addTextChangedListener(new Changed());
        edToufangfenshu.addTextChangedListener(new Changed());
        // These three requests run independently and may answer in any order, which is why each
        // answer reruns figures.
        post(NoHttp.createJsonObjectRequest(ConnectUrl.GETADUNITPRICE, RequestMethod.POST), new Answer() {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                unitPrice = Float.parseFloat(reply.getString("data"));
            }
        });
        post(NoHttp.createJsonObjectRequest(ConnectUrl.RAFFLESETTING, RequestMethod.POST), new Answer() {
            @Override
            public void ok(JSONObject reply) {
                raffleSetting = new Gson().fromJson(reply.toString(), RaffleSettingBean.class);
            }
        });
        Request<JSONObject> sections = NoHttp.createJsonObjectRequest(ConnectUrl.CATEGORY_LIST, RequestMethod.POST);
        sections.add("prom_type", "0");
        post(sections, new Answer() {
            @Override
            public void ok(JSONObject reply) {
                plates = new Gson().fromJson(reply.toString(), CategoryBean.class).getData();
            }
        });
    }

    /** What a reply with code "200" does; the estimate and the prizes are then shown again. */
    private abstract class Answer {
        abstract void ok(JSONObject reply) throws JSONException;
    }

    /**
     * Replies with any code other than "200" are dropped without a message.
     */
    private void post(Request<JSONObject> request, final Answer answer) {
        queue.add(0, request, new ReplyListener(this) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                if (reply.getString("code").equals("200")) {
                    answer.ok(reply);
                    figures();
                }
            }
        });
    }

    /** Any typing in the amount or the shares shows the estimate and the prizes again. */
    private class Changed implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            figures();
        }
    }

    /** 预计: shares × the unit price; the raffle's gold, silver and cash: their shares of the amount. */
    private void figures() {
        String shares = edToufangfenshu.getText().toString();
        // Empty shares count as 0. For example, a unit price of 0.5 and shares "12" give 0.5 × 12
        // = 6, shown as "预计：6.00元".
        textYuji.setText("预计：" + decimalFormat.format(unitPrice * (shares.isEmpty() ? 0 : Integer.parseInt(shares))) + "元");
        if (raffleSetting != null) {
            String amount = edMoney.getText().toString();
            float price = amount.isEmpty() ? 0 : Float.parseFloat(amount);
            RaffleSettingBean.DataBean rates = raffleSetting.getData();
            // The rates are percentages of the amount. For example, gold "10" and an amount of 50
            // give 10 × 50 / 100 = 5.00两黄金.
            textJiangpin1.setText(decimalFormat.format(Float.parseFloat(rates.getGold()) * price / 100) + "两黄金");
            textJiangpin2.setText(decimalFormat.format(Float.parseFloat(rates.getSilver()) * price / 100) + "两白银");
            textJiangpin3.setText(decimalFormat.format(Float.parseFloat(rates.getCash()) * price / 100) + "元现金");
        }
    }

    /**
     * Handles taps, routed by view id; every popup is shown at the bottom of rl_act.
     */
    public void onViewClicked(View view) {
        View anchor = findViewById(R.id.rl_act);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.image_one:
                // Clearing the video popup makes pickers treat the next click as a cover choice.
                videoPopup = null;
                picPopup = new SelectPicPopupWindow(this, pickers);
                picPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.imagevideo:
                // Setting videoPopup sends the next pickers click down the video branch.
                videoPopup = new SelectVideoPopupWindow(this, pickers);
                videoPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_wenzhangxiangqing:
                // The editor starts from the current body, and its result comes back under BODY.
                startActivityForResult(new Intent(this, RichTextActivity.class).putExtra("mEditortext", body), BODY);
                break;
            case R.id.tv_tianjialeixing:
                addRow();
                break;
            case R.id.layout_bankuai:
                choosePlates();
                break;
            case R.id.layout_quyu:
                // The chosen area does not come back as a result; it arrives through onEvent.
                go(HomeAreaSearchRewriteActivity.class);
                break;
            case R.id.layout_kaishi:
            case R.id.layout_jieshu:
                // Both date rows share one picker; time is the label that the picked moment is
                // written to.
                final TextView time = view.getId() == R.id.layout_kaishi ? tvKaishi : tvJieshu;
                long now = System.currentTimeMillis();
                CustomDatePicker picker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
                    @Override
                    public void onTimeSelected(long timestamp) {
                        time.setText(DateFormatUtils.long2Str(timestamp, true));
                    }
                }, now - now % 60000, now + 365L * 24 * 3600 * 1000);
                picker.setCanShowPreciseTime(true);
                picker.show(now);
                break;
            case R.id.but_ok:
                publish();
                break;
        }
    }

    /** The cover's camera or gallery (then cropped), and the video's recorder or gallery. */
    private final View.OnClickListener pickers = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both popups use takePhotoBtn, so whether videoPopup is open decides what the button
            // means.
            if (videoPopup != null) {
                videoPopup.dismiss();
                videoPopup = null;
                if (v.getId() == R.id.takePhotoBtn) {
                    // VideoTapeActivity returns the recording's path in the "videoUrl" extra,
                    // which onActivityResult reads.
                    startActivityForResult(new Intent(PublishAdvertisementActivity.this, VideoTapeActivity.class), RECORD);
                } else {
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK_VIDEO);
                }
                return;
            }
            picPopup.dismiss();
            if (v.getId() == R.id.takePhotoBtn) {
                // The camera writes the photo through a content Uri that it is granted.
                photo = FileProvider.getUriForFile(PublishAdvertisementActivity.this, getPackageName() + ".fileprovider",
                        new File(getFilesDir(), "ad_photo.jpg"));
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photo)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION), TAKE);
            } else {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), PICK);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the cover, video and body unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PICK || requestCode == TAKE) {
            // A gallery pick crops the returned Uri. A photo crops the saved photo Uri, because
            // with EXTRA_OUTPUT the camera writes to that Uri instead of returning the image in
            // the result.
            Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(requestCode == PICK ? data.getData() : photo, "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Asks for a 1:1 crop at 300×300, with the bitmap returned in the "data" extra, which
            // the CROP branch reads.
            startActivityForResult(crop.putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1)
                    .putExtra("outputX", 300).putExtra("outputY", 300).putExtra("return-data", true), CROP);
        } else if (requestCode == CROP && data != null && data.getExtras() != null) {
            Bitmap picture = data.getExtras().getParcelable("data");
            imageOne.setImageBitmap(picture);
            // The bitmap is saved to a file because publish uploads the cover as a file under
            // ad_code.
            cover = new File(FileUtil.saveFile(this, "ad_cover.jpg", picture));
        } else if ((requestCode == RECORD || requestCode == PICK_VIDEO) && data != null) {
            // A recording returns a path directly; a gallery video returns a Uri that is turned
            // into a path.
            String path = requestCode == RECORD ? data.getStringExtra("videoUrl") : FilePathUtils.getPath(this, data.getData());
            video = new File(path);
            imagevideo.setImageBitmap(VideoFrameAtTime.getNetVideoBitmap(path));
        } else if (requestCode == BODY && data != null) {
            body = data.getStringExtra("wenzhangxiangqing");
            webview.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
        }
    }

    /** A booking-form row: its kind (from the type popup), its name, and a choice's options. */
    private void addRow() {
        // Inflating with the parent but without attaching it gives the row the parent's layout
        // params before addView adds it.
        final View row = LayoutInflater.from(this).inflate(R.layout.layout_addview, LinearLayoutMain, false);
        LinearLayoutMain.addView(row);
        row.findViewById(R.id.text_leixing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which row's label was tapped, so the kinds listener knows where to write
                // the kind.
                typeLabel = (TextView) v;
                typePopup = new SelectTypePopupWindow(PublishAdvertisementActivity.this, kinds);
                typePopup.showAtLocation(findViewById(R.id.rl_act), Gravity.BOTTOM, 0, 0);
            }
        });
        row.findViewById(R.id.image_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup options = (ViewGroup) row.findViewById(R.id.LinearLayout_item_item);
                // Each plus tap adds one option entry to this row's option list.
                options.addView(LayoutInflater.from(PublishAdvertisementActivity.this).inflate(R.layout.layout_addchildview, options, false));
            }
        });
        row.findViewById(R.id.text_shanchu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rows reads only the rows still on screen, so a deleted row is never sent.
                LinearLayoutMain.removeView(row);
            }
        });
    }

    private final View.OnClickListener kinds = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag set here is the kind that rows sends, and only "select" (index 1) shows
            // layout_xuanxiang, found two levels above the label.
            typePopup.dismiss();
            for (int i = 0; i < KIND_CHOICES.length; i++) {
                if (v.getId() == KIND_CHOICES[i]) {
                    typeLabel.setText(KIND_LABELS[i]);
                    typeLabel.setTag(KINDS[i]);
                    ((View) typeLabel.getParent().getParent()).findViewById(R.id.layout_xuanxiang).setVisibility(i == 1 ? View.VISIBLE : View.GONE);
                }
            }
        }
    };

    /** The form's rows as SAVE_AD takes them: [{input, name, option}], a choice's options comma separated. */
    private JSONArray rows() throws JSONException {
        // Reads rows in screen order. A row whose kind was never picked counts as "text", and
        // options are read only for "select", so options hidden by a later kind change are left
        // out. For example, select "Size" with options A and B gives
        // {"input":"select","name":"Size","option":"A,B"}, and a text row gives option "".
        JSONArray rows = new JSONArray();
        for (int i = 0; i < LinearLayoutMain.getChildCount(); i++) {
            View row = LinearLayoutMain.getChildAt(i);
            Object kind = row.findViewById(R.id.text_leixing).getTag();
            String input = kind == null ? KINDS[0] : kind.toString();
            List<String> options = new ArrayList<>();
            ViewGroup list = (ViewGroup) row.findViewById(R.id.LinearLayout_item_item);
            for (int j = 0; input.equals("select") && j < list.getChildCount(); j++) {
                View option = list.getChildAt(j);
                // An option view is either the EditText itself or a group whose first child holds
                // the text.
                options.add(((TextView) (option instanceof EditText ? option : ((ViewGroup) option).getChildAt(0))).getText().toString().trim());
            }
            rows.put(new JSONObject().put("input", input).put("name", ((TextView) row.findViewById(R.id.ed_name)).getText().toString().trim())
                    .put("option", TextUtils.join(",", options)));
        }
        return rows;
    }

    /** The sections to show on, several at once (MyGuanggaoClassifyAdapter keeps the ticks). */
    private void choosePlates() {
        // Builds a new list over the same beans each time. The label only updates on Done, but
        // publish reads the beans' flags directly.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        MyGuanggaoClassifyAdapter adapter = new MyGuanggaoClassifyAdapter(this);
        adapter.setList(plates);
        list.setAdapter(adapter);
        new AlertDialog.Builder(this).setTitle(R.string.ad_plates_hint).setView(list)
                .setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<String> names = new ArrayList<>();
                        for (CategoryBean.DataBean plate : plates) {
                            if (plate.isIschecked()) {
                                names.add(plate.getName());
                            }
                        }
                        // With no section ticked, the label goes back to its hint.
                        textBankuai.setText(names.isEmpty() ? getString(R.string.ad_plates_hint) : TextUtils.join(",", names));
                    }
                }).show();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onDestroy() {
        queue.stop();
        super.onDestroy();
    }

    /** The area chosen on HomeAreaSearchRewriteActivity: province, city, district, community. */
    @Subscribe
    public void onEvent(EventFlag eventFlag) {
        // Only "updateLocation" events are handled, and their object must be a Sheng.
        if (eventFlag.getFlag().equals("updateLocation")) {
            Sheng sheng = (Sheng) eventFlag.getObject();
            area[0] = sheng.getId();
            area[1] = sheng.getShi().getId();
            area[2] = sheng.getQu().getId();
            area[3] = sheng.getXiaoqu().getId();
            // The label joins the four names with no separator.
            textQuyu.setText(sheng.getName() + sheng.getShi().getName() + sheng.getQu().getName() + sheng.getXiaoqu().getName());
        }
    }

    /** What is still to fill in, checked top to bottom; null when nothing is. */
    private String missing(EditText[] chances, List<String> plateIds) {
        // Checks run in order and only the first missing field is reported. The amount is required
        // only with payment on, and the chances and the two editable prizes only with the raffle
        // on.
        if (edBiaoti.getText().toString().trim().isEmpty()) {
            return "请填写广告标题";
        }
        if (cover == null) {
            return "请上传广告封面";
        }
        if (zhifubtn.isChecked() && edMoney.getText().length() == 0) {
            return "请输入支付金额";
        }
        for (int i = 0; choujiangbtn.isChecked() && i < chances.length; i++) {
            if (chances[i].getText().length() == 0) {
                return "请输入中奖概率";
            }
        }
        if (choujiangbtn.isChecked() && (edJiangpin1.getText().length() == 0 || edJiangpin2.getText().length() == 0)) {
            return "请填写奖品";
        }
        if (plateIds.isEmpty()) {
            return "请选择投放板块";
        }
        if (area[3] == null) {
            return "请选择投放区域";
        }
        // A time label still showing its hint means no time was picked.
        if (tvKaishi.getText().toString().equals(getString(R.string.ad_start_hint))) {
            return "请选择开始时间";
        }
        if (tvJieshu.getText().toString().equals(getString(R.string.upload_end_time_hint))) {
            return "请选择结束时间";
        }
        // The shares field is the last check; null tells publish everything is filled in.
        return edToufangfenshu.getText().length() == 0 ? "请输入投放份数" : null;
    }

    private void publish() {
        EditText[] chances = {edZhongjian1, edZhongjian2, edZhongjian3, edZhongjian4, edZhongjian5, edZhongjian6};
        // The first four prizes are computed labels and the last two are typed; each is paired
        // with the chance at the same index.
        TextView[] prizes = {textJiangpin1, textJiangpin2, textJiangpin3, textJiangpin4, edJiangpin1, edJiangpin2};
        List<String> plateIds = new ArrayList<>();
        for (CategoryBean.DataBean plate : plates) {
            if (plate.isIschecked()) {
                plateIds.add(plate.getId());
            }
        }
        String missing = missing(chances, plateIds);
        if (missing != null) {
            showToast(missing);
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.SAVE_AD, RequestMethod.POST);
        try {
            // The raffle list and the booking rows are always sent; is_raffle and is_extend tell
            // the server whether they apply.
            JSONArray raffle = new JSONArray();
            for (int i = 0; i < prizes.length; i++) {
                raffle.put(new JSONObject().put("key", prizes[i].getText().toString().trim()).put("value", chances[i].getText().toString()));
            }
            request.add("raffle", raffle.toString());
            request.add("extend", rows().toString());
        } catch (JSONException e) {
            showToast(e.getMessage());
            return;
        }
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("ad_name", edBiaoti.getText().toString().trim());
        // The cover is added as a file upload; the video is added only when one was chosen.
        request.add("ad_code", cover);
        if (video != null) {
            request.add("video", video);
        }
        request.add("content", body);
        request.add("is_extend", yuyuebtn.isChecked() ? "1" : "0");
        request.add("is_pay", zhifubtn.isChecked() ? "1" : "0");
        // The amount is sent as typed, even with payment off, where is_pay is "0".
        request.add("money", edMoney.getText().toString());
        request.add("is_raffle", choujiangbtn.isChecked() ? "1" : "0");
        request.add("plate", TextUtils.join(",", plateIds));
        String[] areaKeys = {"province_id", "city_id", "district_id", "community_id"};
        for (int i = 0; i < areaKeys.length; i++) {
            request.add(areaKeys[i], area[i]);
        }
        request.add("start_time", tvKaishi.getText().toString());
        request.add("end_time", tvJieshu.getText().toString());
        request.add("store_count", edToufangfenshu.getText().toString());
        queue.add(1, request, new ReplyListener(this) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                // The server's info is shown whatever the code.
                showToast(reply.getString("info"));
                if (reply.getString("code").equals("200")) {
                    Bundle bundle = new Bundle();
                    // order_sn and money from the reply's data become the order screen's sn and
                    // paymoney.
                    bundle.putString("sn", reply.getJSONObject("data").getString("order_sn"));
                    bundle.putString("paymoney", reply.getJSONObject("data").getString("money"));
                    go(PublishAdvertisementOrderActivity.class, bundle);
                    // Closing this screen means going back from the order does not return to the
                    // filled form.
                    finish();
                }
            }
        });
    }
}
