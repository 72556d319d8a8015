/*
 * Shows the user's system notification messages in a pull-to-refresh list that is loaded page by
 * page from the server, and opens a screen chosen by the jump code of a tapped message.
 * onActivityCreated sets up the adapter over the shared mList, loads the first page and attaches
 * the refresh listeners. Each list response appends to mList and advances pageFlag, and onFinish
 * redraws the adapter. Tapping an item first sends a read-mark request and then switches on the
 * jump code. Delete asks for confirmation and removes the row from mList once the server replies
 * with code 200.
 */
package com.lanritor.baixingguanjia.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseFragment;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.customView.CommonPromptDialog;
import com.lanritor.baixingguanjia.entity.Message;
import com.lanritor.baixingguanjia.entity.Order;
import com.lanritor.baixingguanjia.ui.activity.BrandPlanTurnoverActivity;
import com.lanritor.baixingguanjia.ui.activity.GoodsManagementActivity;
import com.lanritor.baixingguanjia.ui.activity.LoginActivity;
import com.lanritor.baixingguanjia.ui.activity.ServiceManagementActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.FeedBackDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.HotGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.MessageDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.my.MyAccountDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.my.MyAppointmentActivity;
import com.lanritor.baixingguanjia.ui.activity.my.MyFeedBackActivity;
import com.lanritor.baixingguanjia.ui.activity.my.MyReleaseActivity;
import com.lanritor.baixingguanjia.ui.activity.my_xiaojinku.HongBaoActivity;
import com.lanritor.baixingguanjia.ui.activity.my_xiaojinku.LiShiJiLuActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderManagementActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderManagementJindianActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderManagementJindianDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.release.AdvertisementActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.AllStateActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.MyHouseKepperActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.ShoppingActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.CommonListActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.EducationActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeJindianActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HousePropertyActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HousekeepingActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.IdleGoodsActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.PublicWelfareActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.RecruitActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.SecondhandCarActivity;
import com.lanritor.baixingguanjia.ui.adapter.MessageAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * initView registers this fragment with the adapter as its item click listener, so each row's taps
 * and delete presses arrive at onClick and onDeleteClick.
 */
public class SystematicNotificationFragment extends BaseFragment implements MessageAdapter.ItemClickLinstener {

    /**
     * ButterKnife.bind sets this in onCreateView and ButterKnife.unbind sets it to null in
     * onDestroyView, which is why the response callbacks check it for null before calling
     * onRefreshComplete.
     */
    @Bind(R.id.recyclerview)
    PullToRefreshListView recyclerview;
    /**
     * The next page to request, starting at 1. Pull-down resets it to 1, and every successful list
     * request adds one.
     */
    private int pageFlag = 1;
    /**
     * Created once in initView and handed to MessageAdapter; the callbacks change it in place by
     * clear, add and remove, and then call notifyDataSetChanged.
     */
    private List<Message.DataBean> mList;
    private MessageAdapter messageAdapter;
    /**
     * Kept in a field so that both button listeners can dismiss it; each showDeleteDialog call
     * replaces it.
     */
    CommonPromptDialog mDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_systematic_notification, container, false);
        // Binding here, before onActivityCreated runs, ensures recyclerview is set when initView
        // uses it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView creates mList and messageAdapter, which initData's callbacks
        // use, so they must exist before the first request is sent.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initRefreshListView(recyclerview);
        // Mode.BOTH enables both gestures: pull-down reloads from page 1 and pull-up loads the
        // next page, as handled in initListener.
        recyclerview.setMode(PullToRefreshBase.Mode.BOTH);
        mList = new ArrayList<>();
        messageAdapter = new MessageAdapter(getActivity(), R.layout.item_layout_systemmessage, mList);
        messageAdapter.setItemClickLinstener(this);
        recyclerview.setAdapter(messageAdapter);
    }

    private void initListener() {
        recyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        recyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes the next response clear mList before adding to it, so the
                // list is rebuilt instead of extended.
                pageFlag = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests whatever pageFlag the last successful request left behind.
                initData();
            }
        });
    }

    /**
     * Marks the message as read and opens the screen matching its jump type.
     */
    @Override
    public void onClick(int position, int jump, Message.DataBean dataBean) {

        // The read-mark request runs asynchronously and is not awaited, so navigation below goes
        // ahead whatever its result. Because the flag is not "delete", its success never changes
        // mList.
        httpSetChangeMessage(position, dataBean.getId(), "read");
        // One bundle is shared by the cases that call go(...); cases that start an Intent directly
        // build their own extras.
        Bundle bundle = new Bundle();
        // Jump codes with no case here, such as 6, 7, 14, 16, 31 and 33, only trigger the
        // read-mark request and open nothing.
        switch (jump) {
            //消息详情
            case 0:
                // intent is declared inside case 0 but the whole switch is one scope, so cases 19,
                // 44 to 48 and 51 reuse it after assigning it themselves.
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                intent.putExtra("messagetitle", dataBean.getTitle());
                intent.putExtra("messagecontent", dataBean.getContent());
                intent.putExtra("messageaddtime", dataBean.getAdd_time());
                startActivity(intent);
                break;
            //普通订单进入订单详情
            case 1:
            case 3:
            case 4:
            case 5:
                // For these order codes the message's parameter is passed straight through as the
                // order number, and no order lookup is made here.
                bundle.putString("orderSn", dataBean.getParameter());
                go(OrderDetailActivity.class, bundle);
                break;
            case 2:
                bundle.putString("orderSn", dataBean.getParameter());
                // Same orderSn extra as cases 1, 3, 4 and 5, but case 2 opens AllStateActivity.
                go(AllStateActivity.class, bundle);
                break;

            //进入历史记录
            case 8:
                // Case 54 opens the same LiShiJiLuActivity; the two cases differ only in this type
                // extra, "1" here and "3" there.
                bundle.putString("type", "1");

                go(LiShiJiLuActivity.class, bundle);
                break;
            //进入我的账户里面的 金币列表
            case 9:
                // Cases 9 and 10 open the same screen and differ only in viewFlag, "gold" or
                // "silver".
                bundle.putString("viewFlag", "gold");
                go(MyAccountDetailActivity.class, bundle);
                break;
            //进入我的账户里面的 葫芦币列表
            case 10:
                bundle.putString("viewFlag", "silver");
                go(MyAccountDetailActivity.class, bundle);
                break;
            //九宫格进入(按参数跳转)
            case 11:
                // Here the parameter is a grid code and not an order number. jumpModeList resolves
                // it, and any code it does not match is passed to CommonListActivity as the id.
                jumpModeList(dataBean.getParameter());
                break;
            //进入我的管家
            case 12:
                startActivity(new Intent(getActivity(), MyHouseKepperActivity.class));
                break;
            //金店铺商品管理--进入商品详情
            case 13:
                // A fresh bundle replaces the shared one; this makes no difference, because
                // nothing has been put in the shared bundle yet.
                bundle = new Bundle();
                bundle.putString("goodsId", dataBean.getParameter());
                // Started with an explicit Intent and putExtras instead of go, with goodsId taken
                // from the message parameter.
                bundle.putString("prom_type", "21");
                startActivity(new Intent(getActivity(), HotGoodsDetailActivity.class).putExtras(bundle));
                break;
            //金店铺发布商品---跳到商品管理
            case 15:
                // Cases 15, 20 and 23 all open GoodsManagementActivity and differ only in
                // prom_type: "21", "22" and "24".
                bundle.putString("prom_type", "21");
                go(GoodsManagementActivity.class, bundle);
                break;
            //金点铺订单管理
            case 17:
                // Cases 17 and 24 use OrderManagementActivity with prom_type "21" and "24", while
                // case 21, with "22", uses OrderManagementJindianActivity.
                bundle.putString("prom_type", "21");
                go(OrderManagementActivity.class, bundle);
                break;
            //金店铺订单通知--进入 订单详情
            case 18:
                // Cases 18, 22 and 25 share OrderManagementJindianDetailActivity; the message
                // parameter is the order number, and order_prom_type is "21", "22" or "24"
                // respectively.
                bundle.putString("orderSn", dataBean.getParameter());
                bundle.putString("order_prom_type", "21");
                go(OrderManagementJindianDetailActivity.class, bundle);
                break;
            //进入服务管理
            case 19:
                intent = new Intent(getActivity(), ServiceManagementActivity.class);
                startActivity(intent);
                break;
            //进店铺的商品管理
            case 20:
                bundle.putString("prom_type", "22");
                go(GoodsManagementActivity.class, bundle);
                break;
            //进店的订单管理
            case 21:
                bundle.putString("prom_type", "22");
                go(OrderManagementJindianActivity.class, bundle);
                break;
            //进店的订单详情
            case 22:
                bundle.putString("orderSn", dataBean.getParameter());
                bundle.putString("order_prom_type", "22");
                go(OrderManagementJindianDetailActivity.class, bundle);
                break;
            //进入商品管理
            case 23:
                bundle.putString("prom_type", "24");
                go(GoodsManagementActivity.class, bundle);
                break;
            //-社会通道--订单管理(进入全部订单列表)
            case 24:
                // The social channel's order list: prom_type 24, as for cases 23, 25 and 53.
                bundle.putString("prom_type", "24");
                go(OrderManagementActivity.class, bundle);
                break;
            //-社会通道--订单详情
            case 25:
                bundle.putString("orderSn", dataBean.getParameter());
                bundle.putString("order_prom_type", "24");
                go(OrderManagementJindianDetailActivity.class, bundle);
                break;
            //我的广告
            case 26:
                // Cases 26 and 27 open AdvertisementActivity with position 0 or 1.
                bundle.putInt("position", 0);
                go(AdvertisementActivity.class, bundle);
                break;
            //我的接青广告
            case 27:
                bundle.putInt("position", 1);
                go(AdvertisementActivity.class, bundle);
                break;
            case 28://我的接青快约
                bundle.putInt("position", 0);
                // Cases 28 and 29 do the same for MyAppointmentActivity, with position 0 or 1.
                go(MyAppointmentActivity.class, bundle);
                break;
            case 29://我的私人快约
                bundle.putInt("position", 1);
                go(MyAppointmentActivity.class, bundle);
                break;
            case 30://我的发布(已审核)
                bundle.putInt("position", 0);
                // MyReleaseActivity gets position 0 for case 30 and position 3 for case 32.
                go(MyReleaseActivity.class, bundle);
                break;
            case 32://我的发布(审核失败)
                bundle.putInt("position", 3);
                go(MyReleaseActivity.class, bundle);
                break;
            //我的反馈记录
            case 34:
                go(MyFeedBackActivity.class);
                break;
            case 35://---反馈详情中的点赞
                // Cases 35 and 36 open FeedBackDetailActivity with no extras, so the message's
                // parameter is not passed on.
                go(FeedBackDetailActivity.class);
                break;
            //我的反馈中收藏的
            case 36:
                go(FeedBackDetailActivity.class);
                break;
            case 37://房产销售
                // Cases 37 to 43 open the category screens directly. jumpModeList reaches the same
                // screens from grid codes "1", "2", "3", "6", "5", "7" and "8", in that order.
                startActivity(new Intent(getActivity(), HousePropertyActivity.class));
                break;
            case 38://家政服务
                startActivity(new Intent(getActivity(), HousekeepingActivity.class));
                break;
            case 39://闲置物品
                startActivity(new Intent(getActivity(), IdleGoodsActivity.class));
                break;
            case 40://教育培训
                startActivity(new Intent(getActivity(), EducationActivity.class));
                break;
            case 41://招聘求职
                startActivity(new Intent(getActivity(), RecruitActivity.class));
                break;
            case 42://二手车行
                startActivity(new Intent(getActivity(), SecondhandCarActivity.class));
                break;
            case 43://社区公益
                startActivity(new Intent(getActivity(), PublicWelfareActivity.class));
                break;
            case 44://客户端公意分类----特价商品
                intent = new Intent(getActivity(), CommonListActivity.class);
            	// Cases 44 to 48 each open CommonListActivity with a fixed id: 16, 17, 28, 29 and
            	// 34. jumpModeList's default branch opens the same screen using the grid code as
            	// the id.
            	Bundle b = new Bundle();
                b.putString("id", "16");
                intent.putExtras(b);
                startActivity(intent);
                break;
            case 45://客户端公意分类----紧急求助
                intent = new Intent(getActivity(), CommonListActivity.class);
            	// b is declared in case 44 and reused here; it is reassigned before use, so case
            	// 45 does not depend on case 44 having run.
            	b = new Bundle();
                b.putString("id", "17");
                intent.putExtras(b);
                startActivity(intent);
                break;
            case 46://客户端公意分类----同城正能量
                intent = new Intent(getActivity(), CommonListActivity.class);
            	b = new Bundle();
                b.putString("id", "28");
                intent.putExtras(b);
                startActivity(intent);
                break;
            case 47://客户端公意分类----违法违纪
                intent = new Intent(getActivity(), CommonListActivity.class);
            	b = new Bundle();
            	b.putString("id", "29");
                intent.putExtras(b);
                startActivity(intent);
                break;
            case 48:	//客户端公意分类----公益组织
                intent = new Intent(getActivity(), CommonListActivity.class);
            b = new Bundle();
            b.putString("id", "34");
                intent.putExtras(b);
                startActivity(intent);
                break;
            case 49://红包领取记录
                go(HongBaoActivity.class);
                break;
            //进入店铺销售额
            case 50:
                // Cases 50, 52 and 53 open BrandPlanTurnoverActivity with a title string and
                // prom_type "21", "22" or "24".
                bundle.putString("title", "商家");
                bundle.putString("prom_type", "21");
                go(BrandPlanTurnoverActivity.class, bundle);
                break;
            //进入服务管理
            case 51:
                // Opens ServiceManagementActivity exactly as case 19 does.
                intent = new Intent(getActivity(), ServiceManagementActivity.class);
                startActivity(intent);
                break;
            //进入店铺销售额
            case 52:
                bundle.putString("title", "进店");
                bundle.putString("prom_type", "22");
                go(BrandPlanTurnoverActivity.class, bundle);
                break;
            //进入社会通道销售额
            case 53:
                bundle.putString("title", "社区贸易");
                bundle.putString("prom_type", "24");
                go(BrandPlanTurnoverActivity.class, bundle);
                break;
            //进入银币
            case 54:
                // Same screen as case 8, with type "3" instead of "1".
                bundle.putString("type", "3");
                go(LiShiJiLuActivity.class, bundle);
                break;
        }

    }

    /**
     * Maps a grid code string to a screen. "-1" opens nothing, "0" needs a logged-in user, the
     * listed codes open fixed screens, and any other string becomes the CommonListActivity id.
     * Switching on a String throws NullPointerException if the parameter is null.
     */
    private void jumpModeList(String parameter) {
        switch (parameter) {
            case "-1":
                break;
            case "0":
                // When getUser_2() returns null, the user sees a toast and is sent to
                // LoginActivity instead of MyHouseKepperActivity.
                if (null == MyApplication.getUser_2()) {
                    Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MyHouseKepperActivity.class));
                }
                break;
            case "5":
                startActivity(new Intent(getActivity(), RecruitActivity.class));
                break;
            case "1":
                startActivity(new Intent(getActivity(), HousePropertyActivity.class));
                break;
            case "6":
                startActivity(new Intent(getActivity(), EducationActivity.class));
                break;
            case "2":
                startActivity(new Intent(getActivity(), HousekeepingActivity.class));
                break;
            case "7":
                startActivity(new Intent(getActivity(), SecondhandCarActivity.class));
                break;
            case "3":
                startActivity(new Intent(getActivity(), IdleGoodsActivity.class));
                break;
            case "8":
                startActivity(new Intent(getActivity(), PublicWelfareActivity.class));
                break;
            case "10":
                // Codes "10" and "11" share HomeJindianActivity and differ only in the promType
                // extra, "22" or "24"; this key is promType, whereas onClick uses prom_type.
                Intent intent = new Intent(getActivity(), HomeJindianActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("promType", "22");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "11":
                intent = new Intent(getActivity(), HomeJindianActivity.class);
                bundle = new Bundle();
                bundle.putString("promType", "24");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "12":
                startActivity(new Intent(getActivity(), ShoppingActivity.class));
                break;
            default:
                // Example: parameter "16" reaches this branch and opens CommonListActivity with id
                // "16", the same result as jump code 44.
                intent = new Intent(getActivity(), CommonListActivity.class);
                bundle = new Bundle();
                bundle.putString("id", parameter);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onDeleteClick(int position, String messageId) {
        // Nothing is sent yet; the delete request goes out only after the user confirms in
        // showDeleteDialog.
        showDeleteDialog(position, messageId);
    }

    /**
     * Fetches one order by order number for the current user. On code 200 it opens
     * OrderDetailActivity with the returned order number for jump 1, 3, 4 or 5, or
     * AllStateActivity with the whole Order as a Serializable extra for jump 2.
     */
    private void httpGetOrderdetail(String orderSn, final int jump) {
        Request<JSONObject> r = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_MY_ORDER_DETAILS, RequestMethod.POST);
        r.add("user_id", MyApplication.getUser_2().getUserid());
        r.add("order_sn", orderSn);
        RequestQueue requestQueue = NoHttp.newRequestQueue();
        // onSucceed checks for request id 2 and ignores responses carrying any other id.
        requestQueue.add(2, r, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                Bundle bundle = new Bundle();
                if (what == 2) {
                    Gson gson = new Gson();
                    try {
                        JSONObject jsonObject = response.get();
                        String resultCode = jsonObject.getString("code");
                        if (resultCode.equals("200")) {
                            JSONObject array = jsonObject.getJSONObject("data");
                            // The data object is parsed into an Order with Gson; for jump values
                            // outside 1 to 5 the order is parsed but nothing is opened.
                            Order mOrder = gson.fromJson(array.toString(), Order.class);
                            switch (jump) {
                                //普通订单进入订单详情
                                case 1:
                                case 3:
                                case 4:
                                case 5:
                                    bundle.putString("orderSn", mOrder.getOrder_sn());
                                    go(OrderDetailActivity.class, bundle);
                                    break;
                                case 2:
                                    bundle.putSerializable("order", mOrder);
                                    bundle.putString("shopName", mOrder.getSupermarket_name());
                                    go(AllStateActivity.class, bundle);
                                    break;
                            }
                            Log.e("订单详情", mOrder.toString());
                        } else if (resultCode.equals("201")) {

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
     * Requests page pageFlag of the current user's message list. Because it reads
     * getUser_2().getUserid() directly, it needs a logged-in user. It runs on creation and on each
     * pull gesture.
     */
    private void initData() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_MYNEWS_LIST, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        // Example: after the first load pageFlag is 2, so a pull-up requests page 2 and its items
        // are appended after page 1.
        request.add("page", pageFlag);
        // Each call creates its own queue, and onFinish stops it once this single request
        // completes.
        final RequestQueue mRequestQueue = NoHttp.newRequestQueue();
        mRequestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    // On page 1 the list is cleared before the response code is checked, so a
                    // page-1 reply with a code other than 200 leaves the list empty.
                    if (pageFlag == 1) {
                        mList.clear();
                    }
                    try {
                        Log.e("系统通知列表", response.get().toString());
                        if (jsonObject.getString("code").equals("200")) {
                            Gson gson = new Gson();
                            Message message = gson.fromJson(response.get().toString(), Message.class);
                            // Items are appended in server order; a code-200 reply with empty data
                            // adds nothing but still advances pageFlag.
                            for (int i = 0; i < message.getData().size(); i++) {
                                mList.add(message.getData().get(i));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs for every response that reaches this branch, including replies with a
                    // code other than 200 and JSON errors caught above.
                    pageFlag++;
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // Network or HTTP failures only show a toast; pageFlag stays unchanged, so the
                // next pull-up asks for the same page again.
                Toast.makeText(getActivity(), "暂无更多数据", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
                // recyclerview becomes null after onDestroyView, and this callback can arrive
                // after the view has gone.
                if (recyclerview != null) {
                    recyclerview.onRefreshComplete();
                }
                // The redraw happens in onFinish, so it runs after both success and failure.
                messageAdapter.notifyDataSetChanged();
                mRequestQueue.stop();
            }
        });

    }

    private void showDeleteDialog(final int position, final String messageId) {
        // A new dialog is built on each call: the first option only closes it, and the second
        // closes it and sends the delete.
        mDialog = new CommonPromptDialog(getActivity(), R.style.Dialog);
        mDialog.setMessage(getStrgRes(R.string.deleteMessage));
        mDialog.setOptionOneClickListener(getStrgRes(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDialog.dismiss();
            }
        });
        mDialog.setOptionTwoClickListener(getStrgRes(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDialog.dismiss();
                // position is the row index captured when delete was pressed; it is used to remove
                // that row once the server agrees.
                httpSetChangeMessage(position, messageId, "delete");
            }
        });
        mDialog.show();
    }

    /**
     * Sends one message id to the delete endpoint when flag is "delete", or to the change endpoint
     * for any other flag, such as "read" from onClick. Only the id is sent, not the flag.
     */
    public void httpSetChangeMessage(final int position, String messageId, final String flag) {
        Request<JSONObject> mRequest;
        if (flag.equals("delete")) {
            mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_DELETE_MYNEWS, RequestMethod.POST);
        } else {
            mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_MYNEWS_CHANGE, RequestMethod.POST);
        }
        mRequest.add("id", messageId);
        Log.d("参数", mRequest.getParamKeyValues().values().toString());
        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        requestQueue.add(1, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject object = response.get();
                    try {
                        // Only a delete with code 200 changes mList. Removal uses the captured
                        // position, so it requires the list not to have been reloaded or shifted
                        // since delete was pressed.
                        if (object.getString("code").equals("200") && flag.equals("delete")) {
                            mList.remove(position);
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
                hideLoading();
                if (recyclerview != null) {
                    recyclerview.onRefreshComplete();
                }
                // Runs for read-marks as well, so the list is redrawn after every change request.
                messageAdapter.notifyDataSetChanged();
                requestQueue.stop();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets recyclerview to null, so response callbacks that arrive later skip
        // onRefreshComplete.
        ButterKnife.unbind(this);
    }
}
