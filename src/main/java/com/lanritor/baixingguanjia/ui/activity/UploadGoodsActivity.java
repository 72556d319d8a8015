/*
 * Runs a form for creating or editing one goods listing and saves it with a single multipart POST.
 * On start it queues a request for raffle percentages and shows the blocks that the prom_type
 * extra selects. It loads categories for the variants that need them and, when a goods id is
 * given, fills the form from the server and downloads the existing pictures back into local files.
 * Each picture passes through a chooser, then the camera or the gallery, then a crop step, and
 * islunbotu decides whether the crop goes to the carousel grid (imgPaths for display, fileList for
 * upload) or becomes the main picture file. Saving runs judgeData, which validates and snapshots
 * the fields, and only then http, which sends them.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.Manifest;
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
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.bean.RaffleSettingBean;
import com.lanritor.baixingguanjia.entity.CategoryBean;
import com.lanritor.baixingguanjia.entity.ChoujiangBean;
import com.lanritor.baixingguanjia.entity.HomeJindianGoodsDetailBean;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.others.MessageEvent;
import com.lanritor.baixingguanjia.ui.adapter.UploadGoodsPicSelectAdapter;
import com.lanritor.baixingguanjia.ui.adapter.my.MyDialogClassifyAdapter;
import com.lanritor.baixingguanjia.ui.adapter.my.MyDialogClassifyAdapter2;
import com.lanritor.baixingguanjia.utils.FilePathUtils;
import com.lanritor.baixingguanjia.utils.FileUtil;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.baixingguanjia.utils.MultiPhotoViewActivity;
import com.lanritor.baixingguanjia.utils.ScreenUtil;
import com.lanritor.baixingguanjia.utils.SelectPicPopupWindow;
import com.lanritor.baixingguanjia.utils.SelectVideoPopupWindow;
import com.lanritor.baixingguanjia.utils.UploadGoodsDialog;
import com.lanritor.baixingguanjia.widget.filter.MoneyValueFilter;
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
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with the picture grid adapter for add, view and delete taps, and with the
 * second-level category adapter for final category picks.
 */
public class UploadGoodsActivity extends BaseActivity implements UploadGoodsPicSelectAdapter.PicSelectClickListener, MyDialogClassifyAdapter2.OnItemClickListener{

    /**
     * Fields marked with Bind are filled by ButterKnife.bind in onCreate and must not be used
     * before that call.
     */
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.but_ok)
    Button butOk;
    @Bind(R.id.ll_b)
    LinearLayout llB;
    @Bind(R.id.ed_biaoti)
    EditText edBiaoti;
    @Bind(R.id.tv_yuan)
    TextView tvYuan;
    @Bind(R.id.ed_shop_price)
    EditText edShopPrice;
    @Bind(R.id.tv_yuan2)
    TextView tvYuan2;
    @Bind(R.id.ed_market_price)
    EditText edMarketPrice;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.ll_wenzhangxiangqing)
    RelativeLayout llWenzhangxiangqing;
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
    @Bind(R.id.ed_kucun)
    EditText edKucun;
    @Bind(R.id.text_jiangpin1)
    TextView textJiangpin1;
    @Bind(R.id.text_jiangpin2)
    TextView textJiangpin2;
    @Bind(R.id.text_jiangpin3)
    TextView textJiangpin3;
    @Bind(R.id.text_jiangpin4)
    TextView textJiangpin4;
    @Bind(R.id.image)
    ImageView image;


    /**
     * Request codes for startActivityForResult, dispatched in onActivityResult; the video recorder
     * and video picker use the bare codes 3 and 4 instead of constants.
     */
    private static final int REQUESTCODE_PICK = 0; // 相册选图标记
    private static final int REQUESTCODE_TAKE = 1; // 相机拍照标记
    private static final int REQUESTCODE_CUTTING = 2; // 图片裁切标记
    private static final int REQUESTCODE_WEBVIEW = 6;
    private static final int REQUEST_CODE = 0;
    private SelectPicPopupWindow selectPicPopupWindow;
    private SelectVideoPopupWindow selectVideoPopupWindow;
    /**
     * Built once in initView, so every camera shot during this activity's lifetime targets the
     * same file name on external storage, and the crop step reads that file back after each shot.
     */
    private String IMAGE_FILE_NAME;
    /**
     * Copied from the extras; initView calls equals on it, so the screen needs a prom_type extra
     * to start.
     */
    private String prom_type;
    /**
     * Main picture sent as original_img; set by setPicToView after a crop, or by the download
     * thread when editing.
     */
    private File file;
    /**
     * Chosen video; while it is null no video part is added to the save request, and a picked
     * video that fails the length check is reset to null.
     */
    private File filevideo;
    /**
     * One queue carries every request of this screen and is stopped in onDestroy.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Snapshot of the form taken by judgeData; http reads these fields, so it must only run after
     * judgeData has refreshed them.
     */
    private String edtitle,marketprice,shopprice,chandi,changjia;
    private String edkucun;
    /**
     * HTML for the detail section; empty means nothing written yet, and the editor is then opened
     * without an initial text.
     */
    private String wenzhangxiangqing = "";
    @Bind(R.id.homeservicebtn)
    CheckBox homeservicebtn;
    @Bind(R.id.video)
    ImageView video;
    @Bind(R.id.ll_homeservice)
    ConstraintLayout llHomeservice;
    /**
     * Stays null until the home-service check box changes, then holds "1" or "0"; http sends
     * whatever value it has.
     */
    private String home_service;
    private final static int LIMIT_PIC_NUM = 5;
    /**
     * Entries shown in the picture grid: remote URLs after an edit load, local file paths after
     * picks, and an empty string as the add slot, which the code here keeps at the end while fewer
     * than LIMIT_PIC_NUM pictures are present.
     */
    public ArrayList<String> imgPaths;
    private UploadGoodsPicSelectAdapter uploadGoodsPicSelectAdapter;
    /**
     * Files sent as goods_images[0], goods_images[1] and so on, in list order; filled by
     * setselectPicToView and, when editing, by the download thread in setViewData.
     */
    List<File> fileList;
    private String userid;
    //抽奖相关
    private String is_raffle="0";
    private String edzhongjiang1,edzhongjiang2,edzhongjiang3,edzhongjiang4,edzhongjiang5,edzhongjiang6,edjiangpin1,edjiangpin2;
    private ChoujiangBean  choujiangBean1,choujiangBean2,choujiangBean3,choujiangBean4,choujiangBean5,choujiangBean6;
    /**
     * JSON array text of the six raffle rows, built by judgeData just before http sends it.
     */
    private String jsonlist;
    private DecimalFormat decimalFormat;
    /**
     * Latest shop price parsed by the price watcher, 0 for empty text.
     */
    private float price;
    @Bind(R.id.gridview)
    RecyclerView gridview;
    @Bind(R.id.ed_chandi)
    EditText edChandi;
    @Bind(R.id.ll_chandi)
    LinearLayout llChandi;
    @Bind(R.id.ed_changjia)
    EditText edChangjia;
    @Bind(R.id.ll_changjia)
    LinearLayout llChangjia;
    @Bind(R.id.text_classify)
    TextView textClassify;
    @Bind(R.id.iv_classify)
    ImageView ivClassify;
    @Bind(R.id.layout_classify)
    LinearLayout layoutClassify;
    private int imagePosition = 1;
    /**
     * Grid index of the tapped add slot; setselectPicToView uses it when deciding whether to
     * append a new add slot.
     */
    private int picPosition;
    private String urlpath;
    private boolean isfilevideo = false;
    /**
     * Null until getraffleSetting succeeds; the price watcher skips the prize labels while it is
     * null.
     */
    private RaffleSettingBean raffleSettingBean;
    private  Thread thread;
    /**
     * True once a main picture file exists, from a crop or a finished download; judgeData refuses
     * to save while it is false.
     */
    private boolean isupdateimage;
    private String goodsId;
    HomeJindianGoodsDetailBean homeJindianGoodsDetailBean;
    List<String> imageUrls;
    /**
     * Routes the shared camera, gallery and crop flow: true sends the cropped picture to the
     * carousel grid, false makes it the main picture. It is set before the chooser opens and read
     * both when the crop intent is built and when its result arrives.
     */
    private boolean islunbotu;
    /**
     * Category tree from getCategory; null until that response arrives, and handed as is to the
     * popup adapters.
     */
    private List<CategoryBean.DataBean> list;
    private MyDialogClassifyAdapter myDialogClassifyAdapter;
    private MyDialogClassifyAdapter2 myDialogClassifyAdapter2;
    /**
     * Holds whichever category popup was shown last; the cancel button and item clicks dismiss
     * through this field.
     */
    private PopupWindow menu_popupWindow;
    /**
     * Empty means no category chosen; judgeData requires a value when prom_type is "21" or "24".
     */
    private String categoryId = "";
    /**
     * Screen height in pixels; category popups use height / 2 - 30, so a 1920 pixel screen gives
     * popups 930 pixels tall.
     */
    private int height;
    private UploadGoodsDialog uploadGoodsDialog;

    /**
     * Binding must come before initView, which touches the views, and initView reads prom_type, so
     * getBundleExtras must already have stored the extras when this runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_goods);
        ButterKnife.bind(this);
        height = new ScreenUtil(this).getScreenSize("height");
        // The raffle settings request is queued first; its result is only read later, when the
        // shop price text changes.
        getraffleSetting();
        initView();
        // An existing goods id switches to edit mode; the load is queued after initView so
        // imgPaths, fileList and the grid adapter exist when the response is applied.
        if (!"".equals(goodsId)) {
            httpGetList();
        }
    }

    /**
     * Receives the start extras; prom_type selects the layout variant and goodsId, when present,
     * the goods to edit.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            prom_type = extras.getString("prom_type");
            Log.e("uploadprom_type", prom_type);
            goodsId = extras.getString("goodsId");
        }
    }

    /**
     * Sets up per-variant visibility, the check box and price listeners, and the picture grid
     * seeded with a single add slot.
     */
    private void initView() {
        userid = MyApplication.getUser_2().getUserid();
        // Formats prize amounts with exactly two decimals, so 2.5 becomes 2.50.
        decimalFormat = new DecimalFormat("0.00");
        //用当前时间给拍取的照片命名
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        IMAGE_FILE_NAME = format.format(date) + "baixingImage.jpg";
        fileList = new ArrayList<>();
        // Each known prom_type shows its own block: "22" the home-service row, "24" the category
        // row, "21" the category row plus chandi and changjia, "25" only a title. "21" and "24"
        // also start the category request that the popups read; any other value keeps the layout
        // defaults.
        if (prom_type.equals("22")) {
            title.setText("进店");
            llHomeservice.setVisibility(View.VISIBLE);
        } else if (prom_type.equals("24")) {
            title.setText("社区贸易");
            getCategory();
            layoutClassify.setVisibility(View.VISIBLE);
        } else if (prom_type.equals("21")) {
            title.setText("商家");
            getCategory();
            layoutClassify.setVisibility(View.VISIBLE);
            llChandi.setVisibility(View.VISIBLE);
            llChangjia.setVisibility(View.VISIBLE);
        } else if (prom_type.equals("25")) {
            title.setText("私人管家");
        }
        //抽奖
        choujiangbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking also clears all raffle inputs and resets the labels through
                // emptyView, so a later re-check starts from empty fields.
                if (b) {
                    llChoujian.setVisibility(View.VISIBLE);
                    is_raffle = "1";
                } else {
                    llChoujian.setVisibility(View.GONE);
                    is_raffle = "0";
                    emptyView();
                }
            }
        });
        //同城服务
        homeservicebtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Only this listener sets home_service, so an untouched check box leaves it null.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    home_service = "1";
                } else {
                    home_service = "0";
                }
            }
        });


        //限制两位小数
        edShopPrice.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        edMarketPrice.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});

        // Recomputes price on every edit and, once the raffle settings are loaded, the three
        // computed prize labels; setText calls from setViewData trigger it as well.
        edShopPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String trim = editable.toString();
                // Empty text, such as after every digit is deleted, counts as a price of 0.
                if (trim.equals("") && trim.isEmpty()) {
                    price = 0.00f;
                } else {
                    price = Float.parseFloat(trim);
                }

                // The check covers gold only; cash and silver are parsed from the same settings
                // object.
                if (raffleSettingBean != null && raffleSettingBean.getData().getGold() != null && !"".equals(raffleSettingBean.getData().getGold())) {
                    // Each setting is a percentage of the shop price: a gold setting of 10 with a
                    // price of 25.00 gives 10 * 25 / 100 = 2.5, shown as 2.50.
                    float gold = Float.parseFloat(raffleSettingBean.getData().getGold()) * price / 100;
                    float price3 = Float.parseFloat(raffleSettingBean.getData().getCash()) * price / 100;
                    float price2 = Float.parseFloat(raffleSettingBean.getData().getSilver()) * price / 100;
                    // textJiangpin4 is not computed here; setViewData fills it when editing.
                    textJiangpin1.setText(decimalFormat.format(gold) + "两黄金");
                    textJiangpin2.setText(decimalFormat.format(price2) + "两白银");
                    textJiangpin3.setText(decimalFormat.format(price3) + "元现金");
                }

            }
        });
        // With five columns, five entries fill one row.
        gridview.setLayoutManager(new GridLayoutManager(this, 5));
        gridview.addItemDecoration(new GridSpacingItemDecoration(5, 20,
                true));
        gridview.setHasFixedSize(true);
        imgPaths = new ArrayList<>();
        imageUrls = new ArrayList<>();
        // The empty entry is the add slot; addPicselect treats an empty path as a request to add a
        // picture.
        imgPaths.add("");
        uploadGoodsPicSelectAdapter = new UploadGoodsPicSelectAdapter(this);
        uploadGoodsPicSelectAdapter.setPicSelectClickListener(this);
        uploadGoodsPicSelectAdapter.setmList(imgPaths);
        gridview.setAdapter(uploadGoodsPicSelectAdapter);
        // The callback is empty, so image list changes reported by the adapter trigger nothing
        // here.
        uploadGoodsPicSelectAdapter.setImagesDataChanged(new UploadGoodsPicSelectAdapter.ImagesDataChanged() {
            @Override
            public void imagesChanged() {
            }
        });

    }

    /**
     * A tap on the add slot starts the carousel pick flow; a tap on a picture opens the viewer
     * with every non-empty path and the tapped index. Because the lists built here keep the add
     * slot last, the tapped index lines up with picString.
     */
    @Override
    public void addPicselect(int position) {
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
     * Removes the file at the tapped index from fileList; the loop matches at most one index, and
     * an index past the end removes nothing. For example, with three files and position 1 the
     * second file goes and two remain. imgPaths is not changed here.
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

    /**
     * Resets both prize names, all six probabilities and the three computed labels to a zero
     * amount with their unit text.
     */
    private void emptyView() {
        edJiangpin1.setText("");
        edJiangpin2.setText("");
        edZhongjian1.setText("");
        edZhongjian2.setText("");
        edZhongjian3.setText("");
        edZhongjian4.setText("");
        edZhongjian5.setText("");
        edZhongjian6.setText("");
        textJiangpin1.setText("0"+"两黄金");
        textJiangpin2.setText("0"+"两白银");
        textJiangpin3.setText("0"+"元现金");
    }

    /**
     * Checks the form top to bottom and stops at the first problem with a toast; only a form that
     * passes every check reaches http. The order is title, both prices, chandi and changjia for
     * "21", category for "21" and "24", stock, main picture, carousel pictures, then the raffle
     * rows when that box is checked.
     */
    private void judgeData() {
        edtitle = edBiaoti.getText().toString().trim();
        // Prices and the other fields are read untrimmed, unlike the title.
        shopprice = edShopPrice.getText().toString();
        marketprice = edMarketPrice.getText().toString();
        chandi = edChandi.getText().toString();
        changjia = edChangjia.getText().toString();
        edkucun = edKucun.getText().toString();

        if (TextUtils.isEmpty(edtitle)) {
            showToast("请输入商品名称");
        } else if (TextUtils.isEmpty(shopprice)) {
            showToast("请输入商品售价");
        } else if (TextUtils.isEmpty(marketprice)) {
            showToast("请输入商品市场价");
        }  else {
            if (prom_type.equals("21") || prom_type.equals("24")) {
                if (prom_type.equals("21")) {
                    if (TextUtils.isEmpty(chandi)) {
                        showToast("请输入产地");
                        return;
                    } else if (TextUtils.isEmpty(changjia)) {
                        showToast("请输入厂家");
                        return;
                    }
                }

                if ("".equals(categoryId)) {
                    showToast("请选择商品分类");
                    return;
                }
            }

            if (TextUtils.isEmpty(edkucun)) {
                showToast("请输入库存");
            }  else if(!isupdateimage){
                showToast("请上传图片");
            }else if (adjustList(fileList)){
                if (choujiangbtn.isChecked()) {

                    edzhongjiang1 = edZhongjian1.getText().toString();
                    edzhongjiang2 = edZhongjian2.getText().toString();
                    edzhongjiang3 = edZhongjian3.getText().toString();
                    edzhongjiang4 = edZhongjian4.getText().toString();
                    edzhongjiang5 = edZhongjian5.getText().toString();
                    edzhongjiang6 = edZhongjian6.getText().toString();
                    edjiangpin1 = edJiangpin1.getText().toString();
                    edjiangpin2 = edJiangpin2.getText().toString();
                    // All six probability fields must be filled; values are sent as typed, with no
                    // numeric or total check here.
                    if (TextUtils.isEmpty(edzhongjiang1) || TextUtils.isEmpty(edzhongjiang2) || TextUtils.isEmpty(edzhongjiang3) || TextUtils.isEmpty(edzhongjiang4) || TextUtils.isEmpty(edzhongjiang5) || TextUtils.isEmpty(edzhongjiang6)) {
                        showToast("请输入中奖概率");
                        return;
                    } else if (TextUtils.isEmpty(edjiangpin1) || TextUtils.isEmpty(edjiangpin2)) {
                        showToast("请填写奖品");
                        return;
                    } else {
                        // Rows 1 to 4 take their key from the displayed prize labels and rows 5
                        // and 6 from the typed prize names; each row's value is its probability.
                        // The six Gson strings are then joined by hand into one JSON array.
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

                        jsonlist = "[" + json1 + "," + json2 + "," + json3 + "," + json4 + "," + json5 + "," + json6 + "]";
                        Log.e("jsonlist", jsonlist + "");

                    }

                }
                // Reached for goods with or without a raffle, once the raffle checks, if any,
                // pass.
                http();
            }  else {
                showToast("请至少上传一张轮播图片");
            }
        }
    }

    /**
     * Sends the snapshot taken by judgeData as one multipart POST; files go in as file parts, and
     * optional parts are added only when they apply.
     */
    private void http() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.SVAEGOODS, RequestMethod.POST);
        // goods_id is only sent when a goods id came in the extras.
        if (goodsId != null) {
            request.add("goods_id", goodsId);
        }
        request.add("goods_name", edtitle);
        request.add("shop_price", shopprice);
        request.add("market_price", marketprice);
        request.add("store_count", edkucun);
        request.add("goods_content", wenzhangxiangqing);
        // original_img always carries the main picture; judgeData has already required
        // isupdateimage, which is only set together with file.
        request.add("original_img", file);
        if (filevideo!=null) {
            request.add("video", filevideo);
        }
        // Parts are named by index, so the first file becomes goods_images[0] and the third
        // goods_images[2].
        for (int i = 0; i < fileList.size(); i++) {
            request.add("goods_images[" + i+"]", fileList.get(i));
        }
        request.add("prom_type", prom_type);
        request.add("user_id", userid);
        if ("21".equals(prom_type) || "24".equals(prom_type)) {
            if ("21".equals(prom_type)) {
                request.add("chandi", chandi);
                request.add("changjia", changjia);
            }
            request.add("cat_id", categoryId);
        }
        //是否是同城服务
        request.add("home_service",home_service);
        //是否抽奖
        request.add("is_raffle", is_raffle);
        // raffle is only sent when is_raffle is "1", and jsonlist is only rebuilt when
        // choujiangbtn is checked, which keeps the two in step.
        if ("1".equals(is_raffle)) {
            request.add("raffle", jsonlist);
        }
        // what is 1 for this request; each request here has its own listener, so the check in
        // onSucceed only guards against an unexpected id.
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {

                    try {
                        JSONObject jsonObject = response.get();
                        // A code of "200" shows the server's info text and posts a MessageEvent
                        // carrying isuploadgoods on the default EventBus; the screen closes only
                        // when info equals one specific success text, and otherwise it stays open.
                        if (jsonObject.getString("code").equals("200")) {
                            Toast.makeText(UploadGoodsActivity.this, "" + jsonObject.optString("info"), Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new MessageEvent("isuploadgoods"));
                            if (jsonObject.optString("info").equals("商品保存成功")) {
                                finish();
                            }
                        } else {
                            Toast.makeText(UploadGoodsActivity.this, "" + jsonObject.optString("info"), Toast.LENGTH_SHORT).show();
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
                hideLoading();
            }
        });
    }

    /**
     * 上传数据成功之后的提示
     */
    private void showBaocunchenggong() {
        // Builds the confirm dialog, whose button dismisses it and closes the screen; this method
        // does not show the dialog.
        uploadGoodsDialog = new UploadGoodsDialog(this, R.style.goods_info_dialog);
        uploadGoodsDialog.setYesOnclickListener(new UploadGoodsDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                uploadGoodsDialog.dismiss();
                finish();
            }
        });
    }

    //文章详情webview页面
    private void setWebview(String html) {
        // Renders the given HTML directly, with no base URL, fitted to one column, with pinch zoom
        // on and the zoom buttons hidden.
        WebSettings webSettings = webview.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * One handler for the six clickable views. The picture and video cases request camera and
     * storage permission when the camera is not granted, then open their popup in the same tap;
     * the picture case sets islunbotu to false so the crop result becomes the main picture.
     */
    @OnClick({R.id.image, R.id.back, R.id.video, R.id.ll_wenzhangxiangqing, R.id.layout_classify, R.id.but_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                islunbotu = false;
                selectPicPopupWindow = new SelectPicPopupWindow(this, popPicitemsOnClick);
                selectPicPopupWindow.showAtLocation(findViewById(R.id.rl_act),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.video:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                selectVideoPopupWindow = new SelectVideoPopupWindow(this, popVideoitemsOnClick);
                selectVideoPopupWindow.showAtLocation(findViewById(R.id.rl_act),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            // The detail editor receives the current HTML only when some exists, and its result
            // returns under REQUESTCODE_WEBVIEW.
            case R.id.ll_wenzhangxiangqing:
                Intent intent3 = new Intent(UploadGoodsActivity.this, RichTextActivity.class);
                if (!wenzhangxiangqing.isEmpty()) {
                    intent3.putExtra("mEditortext", wenzhangxiangqing);
                }
                startActivityForResult(intent3, REQUESTCODE_WEBVIEW);
                break;
            // "24" uses the one-level popup; any other variant that shows this row, which is "21"
            // here, uses the two-level one.
            case R.id.layout_classify:
                if ("24".equals(prom_type)) {
                    showOneMenuPopwindow();
                } else {
                    showMenuPopwindow();
                }

                break;
            case R.id.but_ok:
                judgeData();
                break;
        }

    }
    /**
     * Loads the category tree for the current prom_type into list under what 0; failures are
     * ignored and leave list null.
     */
    private void getCategory() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.CATEGORY_LIST, RequestMethod.POST);
        request.add("prom_type", prom_type);
        request.add("client", "android");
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
                            Gson gson = new Gson();
                            CategoryBean categoryBean = gson.fromJson(jsonObject.toString(), CategoryBean.class);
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
     * 选择一级分类
     */
    private void showOneMenuPopwindow() {
        // Shows a bottom popup listing first-level categories; choosing one stores its id and
        // name, hides the arrow icon and closes the popup.
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        // 一个自定义的布局，作为显示的内容
        View mView = LinearLayout.inflate(this, R.layout.layout_dialog_menu, null);
        Button cancelBtn = (Button) mView.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_popupWindow.dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.dialog_menu_recy);
        menu_popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, height / 2 - 30);
        // 设置弹出窗体可点击
        menu_popupWindow.setTouchable(true);
        menu_popupWindow.setOutsideTouchable(true);
        // A background drawable, even one with no bitmap, is what lets the popup close on an
        // outside touch.
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true);
        // 这里就可以定义PopupWindow弹出的位置
        // 在底部居中弹出
        menu_popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myDialogClassifyAdapter = new MyDialogClassifyAdapter(this);

        myDialogClassifyAdapter.setOnItemClickListener(new MyDialogClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String id, String name) {
                if (menu_popupWindow != null) {
                    menu_popupWindow.dismiss();

                }
                textClassify.setText(name);
                categoryId = id;
                ivClassify.setVisibility(View.GONE);
            }
        });
        myDialogClassifyAdapter.setList(list);
        recyclerView.setAdapter(myDialogClassifyAdapter);
    }

    /**
     * 选择二级分类
     */
    private void showMenuPopwindow() {
        // Shows a bottom popup with two lists: a first-level tap through the iii listener fills
        // the second list with that entry's children and name, a first-level item click selects
        // that entry directly, and a second-level pick arrives in onItemClick.
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        // 一个自定义的布局，作为显示的内容
        View mView = LinearLayout.inflate(this, R.layout.layout_dialog_twocategory, null);
        Button cancelBtn = (Button) mView.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_popupWindow.dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.dialog_menu_recy);
        // Final because the iii listener below sets its adapter later.
        final RecyclerView recyclerView2 = (RecyclerView) mView.findViewById(R.id.dialog_menu_recy2);
        menu_popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, height / 2 - 30);
        // 设置弹出窗体可点击
        menu_popupWindow.setTouchable(true);
        menu_popupWindow.setOutsideTouchable(true);
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true);
        // 这里就可以定义PopupWindow弹出的位置
        // 在底部居中弹出
        menu_popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        myDialogClassifyAdapter = new MyDialogClassifyAdapter(this);
        myDialogClassifyAdapter2 = new MyDialogClassifyAdapter2(this);

        myDialogClassifyAdapter.setOnItemClickListeneriii(new MyDialogClassifyAdapter.OnItemClickListeneriii() {
            @Override
            public void onItemClickiii(View view, String id, String name, List<CategoryBean.DataBean.ListBean> list) {
                myDialogClassifyAdapter2.setList(list);
                myDialogClassifyAdapter2.setName(name);
                recyclerView2.setAdapter(myDialogClassifyAdapter2);
            }
        });
        myDialogClassifyAdapter.setOnItemClickListener(new MyDialogClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String id, String name) {
                if (menu_popupWindow != null) {
                    menu_popupWindow.dismiss();
                }
                textClassify.setText(name);
                categoryId = id;
                ivClassify.setVisibility(View.GONE);
            }
        });
        // Second-level picks come back to this activity's onItemClick, which labels the choice
        // with both names.
        myDialogClassifyAdapter2.setOnItemClickListener(this);
        myDialogClassifyAdapter.setList(list);
        recyclerView.setAdapter(myDialogClassifyAdapter);
    }

    /**
     * Handles a second-level pick: closes the popup, stores the id and shows name1 and name joined
     * by a long dash, so name1 A and name B read A——B.
     */
    @Override
    public void onItemClick(View view, String id, String name, String name1) {
        if (menu_popupWindow != null) {
            menu_popupWindow.dismiss();
        }
        textClassify.setText(name1 + "——" + name);
        categoryId = id;
        ivClassify.setVisibility(View.GONE);

    }
    /**
     * 修改资料的时候
     */
    private void httpGetList() {
        // Loads the goods being edited. On code "200" it rebuilds imgPaths from the returned image
        // paths prefixed with REQUESTURL_IMAGE, adds the add slot when room is left, refreshes the
        // grid and fills the form; other codes and JSON errors change nothing.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GETGOODS, RequestMethod.POST);
        request.add("prom_type", prom_type);
        request.add("goods_id", goodsId);
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getString("code").equals("200")) {

                            Log.e("返回数据", "商品onSucceed: " + response.get().toString());
                            Gson gson = new Gson();
                            homeJindianGoodsDetailBean = gson.fromJson(response.get().toString(), HomeJindianGoodsDetailBean.class);
                            imgPaths.clear();
                            for (int i = 0; i < homeJindianGoodsDetailBean.getData().getImages().size(); i++) {
                                imgPaths.add(ConnectUrl.REQUESTURL_IMAGE + homeJindianGoodsDetailBean.getData().getImages().get(i));
                            }
                            // For example, three returned images give three URLs, below
                            // LIMIT_PIC_NUM, so an add slot makes four entries; with five images
                            // the slot is added only when adjustList rejects the list.
                            if (!adjustList(imgPaths) || imgPaths.size() < LIMIT_PIC_NUM) {
                                imgPaths.add("");
                            }

                            uploadGoodsPicSelectAdapter.notifyDataSetChanged();
                            setViewData();

                        } else if (jsonObject.getInt("code") == 202) {
                        }
                    } catch (JSONException e) {
                    }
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
     * Copies the loaded goods into the form; setting the shop price here runs the price watcher
     * before any saved raffle labels are applied below.
     */
    private void setViewData() {
        edBiaoti.setText(homeJindianGoodsDetailBean.getData().getGoods_name());
        edShopPrice.setText(homeJindianGoodsDetailBean.getData().getShop_price());
        edMarketPrice.setText(homeJindianGoodsDetailBean.getData().getMarket_price());
        edKucun.setText(homeJindianGoodsDetailBean.getData().getStore_count());
        ImageUtils.setImage(image, ConnectUrl.REQUESTURL_IMAGE + homeJindianGoodsDetailBean.getData().getOriginal_img());
        if (!TextUtils.isEmpty(homeJindianGoodsDetailBean.getData().getVideo())) {
            // The frame comes back through runOnUiThread because the ImageView may only be changed
            // on the main thread.
            final String videoUrl = ConnectUrl.REQUESTURL_IMAGE + homeJindianGoodsDetailBean.getData().getVideo();
            // The frame is read over the network, so off the main thread. A video picked
            // meanwhile keeps its own frame.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap frame = getNetVideoBitmap(videoUrl);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (filevideo == null) {
                                video.setImageBitmap(frame);
                            }
                        }
                    });
                }
            }).start();
        }
        setWebview(homeJindianGoodsDetailBean.getData().getGoods_content2());
        wenzhangxiangqing = homeJindianGoodsDetailBean.getData().getGoods_content2();
        // As in initView, "21" shows chandi and changjia, and both "21" and "24" restore the
        // category so judgeData's category check can pass without a new pick.
        if ("21".equals(prom_type) || "24".equals(prom_type)) {
            if ("21".equals(prom_type)) {
                llChandi.setVisibility(View.VISIBLE);
                llChangjia.setVisibility(View.VISIBLE);
                edChandi.setText(homeJindianGoodsDetailBean.getData().getChandi());
                edChangjia.setText(homeJindianGoodsDetailBean.getData().getChangjia());
            }
            textClassify.setText(homeJindianGoodsDetailBean.getData().getCat_name());
            categoryId = homeJindianGoodsDetailBean.getData().getCat_id();
        }
        if("1".equals(homeJindianGoodsDetailBean.getData().getIs_raffle())){
            // Checking the box fires its listener when the state changes, which shows llChoujian
            // and sets is_raffle to "1". The saved raffle must hold at least six rows, read by
            // index 0 to 5, and its first four keys replace the labels the price watcher just
            // computed.
            choujiangbtn.setChecked(true);
            llChangjia.setVisibility(View.VISIBLE);
            textJiangpin1.setText(homeJindianGoodsDetailBean.getData().getRaffle().get(0).getKey());
            textJiangpin2.setText(homeJindianGoodsDetailBean.getData().getRaffle().get(1).getKey());
            textJiangpin3.setText(homeJindianGoodsDetailBean.getData().getRaffle().get(2).getKey());
            textJiangpin4.setText(homeJindianGoodsDetailBean.getData().getRaffle().get(3).getKey());

            edJiangpin1.setText(homeJindianGoodsDetailBean.getData().getRaffle().get(4).getKey());
            edJiangpin2.setText(homeJindianGoodsDetailBean.getData().getRaffle().get(5).getKey());

            edZhongjian1.setText(homeJindianGoodsDetailBean.getData().getRaffle().get(0).getValue());
            edZhongjian2.setText(homeJindianGoodsDetailBean.getData().getRaffle().get(1).getValue());
            edZhongjian3.setText(homeJindianGoodsDetailBean.getData().getRaffle().get(2).getValue());
            edZhongjian4.setText(homeJindianGoodsDetailBean.getData().getRaffle().get(3).getValue());
            edZhongjian5.setText(homeJindianGoodsDetailBean.getData().getRaffle().get(4).getValue());
            edZhongjian6.setText(homeJindianGoodsDetailBean.getData().getRaffle().get(5).getValue());
        }
        // 后台下载已有图片并保存为本地文件，供重新上传
        thread = new Thread(new Runnable() {
            // Downloads the main picture to temp.jpg and every grid URL to temp plus its index,
            // for example index 2 to temp2.jpg, so an unchanged edit can upload the same pictures
            // again as files. Until this finishes, isupdateimage stays false unless a new main
            // picture is cropped, and fileList holds only the pictures downloaded so far.
            public void run() {
                Bitmap bitmap =  returnBitMap(ConnectUrl.REQUESTURL_IMAGE+homeJindianGoodsDetailBean.getData().getOriginal_img());
                // A picture that fails to download leaves the main picture to be chosen again.
                if (bitmap != null) {
                    file = getFile(bitmap,Environment.getExternalStorageDirectory()  + "/temp.jpg");
                    isupdateimage = true;
                }
                Log.e("download", "" + file);
                for (int i = 0; i < imgPaths.size(); i++) {
                    String tmpImgPath = imgPaths.get(i);
                    // The add slot is skipped, and a failed download adds no file, so later files
                    // move down one place in fileList.
                    if (tmpImgPath!=null && !"".equals(tmpImgPath)) {
                        Bitmap bitmap1 =  returnBitMap(tmpImgPath);
                        if (bitmap1 != null) {
                            File file = getFile(bitmap1,Environment.getExternalStorageDirectory()  + "/temp" + i +".jpg");
                            fileList.add(file);
                        }
                    }

                }

            }
        });
    thread.start();

    }

    /**
     * Reads a frame from a remote video without touching any view, so it can run off the main
     * thread; an IllegalArgumentException from the data source leaves the result null.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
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
     * Every chooser, camera, crop, video and editor result lands here; a cancelled result is
     * ignored, and each other case hands its data to the next step of its flow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 用户没有选择图片，返回
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        String path;// 图片路径
        Uri uri = null;
        switch (requestCode) {
            // A gallery pick goes on to cropping; a null data Intent throws before cropping starts
            // and is caught, which ends the flow.
            case REQUESTCODE_PICK:// 直接从相册获取
                try {
                    startPhotoZoom(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();// 用户点击取消操作
                }
                break;
            case REQUESTCODE_TAKE:// 调用相机拍照
                // Reads the same path the camera intent was told to write to, so the shot must be
                // saved under IMAGE_FILE_NAME.
                File temp = new File(Environment.getExternalStorageDirectory() + "/"
                        + IMAGE_FILE_NAME);
                startPhotoZoom(Uri.fromFile(temp));
                break;
            case REQUESTCODE_CUTTING:// 取得裁剪后的图片
                if (data != null) {
                    // islunbotu, set when the chooser opened, decides whether the crop lands in
                    // the grid or becomes the main picture.
                    if (islunbotu) {
                        setselectPicToView(data);
                    } else {
                        setPicToView(data); //数据回显
                    }

                }
                break;
            case 3:
                //从视频录制出来之后选择此目录
                if (data!=null) {
                    // The recorder reports its file through a videoUrl extra rather than a Uri.
                    path = data.getStringExtra("videoUrl").toString();
                    setPickVideo(requestCode, path);
                }
                break;
            case 4:
                //从选择存储介质选择文件之后选择此目录
                if (data != null) {
                    uri = data.getData();
                    // A picked video comes back as a content Uri and is turned into a file path,
                    // which setPickVideo needs to build filevideo.
                    path = FilePathUtils.getPath(this, uri);
                    setPickVideo(requestCode, path);
                }
                break;
            case REQUESTCODE_WEBVIEW:
                if (data != null) {
                    // The editor returns the new HTML, which replaces the stored text and is shown
                    // at once.
                    wenzhangxiangqing = data.getStringExtra("wenzhangxiangqing");
                    setWebview(wenzhangxiangqing);
                }
                break;

        }
    }

    /**
     * 1相机拍照2相册返回选择图片
     **/
    private View.OnClickListener popPicitemsOnClick = new View.OnClickListener() {
        // Both branches of each islunbotu test start the same intent; the flag only matters later,
        // in startPhotoZoom and in the crop result.
        public void onClick(View v) {
            selectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.takePhotoBtn:// 拍照
                    if (islunbotu) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // 指定调用相机拍照后照片的储存路径
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(Environment
                                        .getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                        // The photo is written to IMAGE_FILE_NAME instead of coming back in the
                        // result, which is why REQUESTCODE_TAKE reads that file.
                        startActivityForResult(intent, REQUESTCODE_TAKE);

                    } else {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // 指定调用相机拍照后照片的储存路径
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(Environment
                                        .getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                        startActivityForResult(intent, REQUESTCODE_TAKE);
                    }

                    break;
                case R.id.pickPhotoBtn:// 相册选择图片
                    if (islunbotu) {
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(pickIntent, REQUESTCODE_PICK);
                    } else {
                        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(pickIntent, REQUESTCODE_PICK);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 1视频
     */
    private View.OnClickListener popVideoitemsOnClick = new View.OnClickListener() {
        // Recording goes to VideoTapeActivity under code 3, and picking goes to any app offering
        // video content under code 4; onActivityResult tells the two apart by these numbers.
        public void onClick(View v) {
            selectVideoPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.takePhotoBtn:// 视频
                    Intent intent = new Intent(UploadGoodsActivity.this, VideoTapeActivity.class);
                    startActivityForResult(intent, 3);
                    break;
                case R.id.pickPhotoBtn:
                    Intent intent2 = new Intent();
                    intent2.setType("video/*");
                    intent2.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent2, 4); // 一定要记得写requestCode
                    break;
            }
        }
    };

    /**
     * 选择照片
     */
    private void selectorImage() {
        if (imgPaths.size() != 0) {
            for (int i = 0; i < imgPaths.size(); i++) {
                if (imgPaths.get(i).equals("")) {
                    int selCount = LIMIT_PIC_NUM - imgPaths.size() + 1;
                    break;
                } else if (i == imgPaths.size()) {
                    int selCount = LIMIT_PIC_NUM - imgPaths.size();
                }
            }
        }

        // islunbotu is already true here from addPicselect, so the shared picture popup feeds the
        // grid.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        selectPicPopupWindow = new SelectPicPopupWindow(this, popPicitemsOnClick);
        selectPicPopupWindow.showAtLocation(findViewById(R.id.rl_act),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * //设置轮播图
     *
     * @param picdata
     */
    private void setselectPicToView(Intent picdata) {
        // Adds one cropped carousel picture. The bitmap is saved under a name built from the
        // current time in milliseconds and its file is appended to fileList. Then the trailing add
        // slot is dropped and the new path appended, and a new add slot follows unless the grid
        // holds exactly five entries or picPosition is 5 or more.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            urlpath = FileUtil.saveFile(this, System.currentTimeMillis()+"head.jpg", photo);
            File file = new File(urlpath);
            fileList.add(fileList.size(), file);
            ArrayList<String> mSelectPath = new ArrayList<>();
            mSelectPath.add(urlpath);
            if (mSelectPath != null && mSelectPath.size() != 0) {
                // For example, with picPosition below 5, ["a", ""] becomes ["a"], then ["a", "b"]
                // after the append, and ["a", "b", ""] since its size is 2; starting from four
                // pictures and a slot ends with five pictures and no slot.
                if (imgPaths.get(imgPaths.size()-1).equals("")) {
                    imgPaths.remove(imgPaths.size() - 1);
                }

            }

            for (int i = 0; i < mSelectPath.size(); i++) {

                imgPaths.add(mSelectPath.get(i));
            }
            if (imgPaths.size() != 5 && picPosition < 5) {
                imgPaths.add("");
            }
            uploadGoodsPicSelectAdapter.notifyDataSetChanged();
            imagePosition++;
        }
    }

    /**
     * 填充视频
     *
     * @param requestCode
     * @param path
     */
    private void setPickVideo(int requestCode, String path) {
        // Accepts a recorded (code 3) or picked (code 4) video: stores it as filevideo, reads one
        // frame and the duration in milliseconds, then shows the frame. Only picked videos are
        // checked for length.
        String myPath = path;
        filevideo = new File(myPath);
        isfilevideo = true;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(myPath);
        Bitmap bitmap = mmr.getFrameAtTime();
        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try { mmr.release(); } catch (IOException ignored) { }
        if (requestCode == 4) {
            // A duration above 16000 ms is refused: 15800 passes, while 16200 shows a toast,
            // clears filevideo and keeps the old preview.
            if (Integer.parseInt(duration) > 16000) {
                Toast.makeText(getApplicationContext(), "视频时长已超过15秒，请重新选择", Toast.LENGTH_SHORT).show();
                filevideo = null; // the refused video is not to be sent
                return;
            }
        }
        video.setImageBitmap(bitmap);
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Crops through the com.android.camera.action.CROP intent and asks for the bitmap back in
        // the result extras under data, which setPicToView and setselectPicToView both read.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        if (islunbotu) {
            // Carousel pictures use a 1:1 crop frame, the main picture a 5:2 frame.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        } else {
            intent.putExtra("aspectX", 5);
            intent.putExtra("aspectY", 2);
        }

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 300);
        // Both frames ask for 300 by 300 output, so a 5:2 crop is also requested at square size.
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
        // Shows the cropped main picture and saves it under the fixed name head1.jpg, then points
        // file at it and sets isupdateimage for judgeData.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            image.setImageBitmap(photo);
            // 保存本地
            urlpath = FileUtil.saveFile(this, "head1.jpg", photo);
            file = new File(urlpath);
            isupdateimage = true;
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 50 to the given path by compressing into memory and
     * copying in 100 KB chunks. On any exception the trace is printed and the same File is still
     * returned, so callers cannot tell from the result whether writing finished.
     */
    public File getFile(Bitmap bitmap, String filename) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        //以下内容是重点:利用InputSystream读取ByteArrayOutputStream写入的内容
        File file = new File(filename);
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
//字节数组获取数据
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            byte[] b = new byte[100 * 1024];
            int x = 0;
            while ((x = is.read(b)) != -1) {
                fos.write(b, 0, x);
            }
            fos.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 从网络地址下载图片，按二分之一采样解码
     */
    public final Bitmap returnBitMap(String url) {
        // Downloads and decodes an image, or returns null on an IOException or on data the decoder
        // cannot read.
        Bitmap bitmap = null;
        try {
            URL myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            int length = conn.getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // Without a Content-Length (-1) the stream takes the default buffer.
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 2 halves both sides, so an 800 by 600 image decodes to 400 by 300 and
            // needs a quarter of the memory.
            options.inSampleSize = 2;
            // rect only receives the image's padding, if any, from the decoder.
            Rect rect = new Rect(0, 0, 0, 0);
            bitmap = BitmapFactory.decodeStream(bis, rect, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Fetches the raffle percentages used by the price watcher, under what 0, and stores them only
     * on code "200".
     */
    private void getraffleSetting() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.RAFFLESETTING, RequestMethod.POST);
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
                            Gson gson = new Gson();
                            raffleSettingBean = gson.fromJson(response.get().toString(), RaffleSettingBean.class);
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
                hideLoading();
            }
        });
    }

    /**
     * Stops the request queue along with the screen; the download and frame threads are not tied
     * to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQueue.stop();
    }
}
