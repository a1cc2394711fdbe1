/*
 * Shows one settlement bill: a header with the bill time and settled amount, plus a paged list of
 * its entries that supports pull-to-refresh and load-more. initParms takes the bill id, initView
 * wires the refresh layout, error layout and list, and doBusiness loads page 1. Each load posts
 * billId and mPage and parses the JSON reply in the network callback. It then hands the bean to
 * mHandler, which updates the totals, builds or extends the adapter, advances mPage and closes the
 * refresh or load-more state. Tapping an entry opens OrderDetailAct for its order id.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xfxd.business.R;
import com.norsalia.shop.activitys.order.OrderDetailAct;
import com.norsalia.shop.adapters.SettleInfoAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.beans.SettleDetailResultBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.norsalia.shop.ui.ItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SettleDetailAct extends BaseActivity {


    /**
     * Handler message codes: GET_SETTLE_SUCCESS carries the parsed SettleDetailResultBean in
     * msg.obj, and GET_SETTLE_FAIL carries nothing.
     */
    private static final int GET_SETTLE_SUCCESS = 0;
    private static final int GET_SETTLE_FAIL = 1;


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.date_total_tv)
    TextView dateTotalTv;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;
    @BindView(R.id.total_ll)
    LinearLayout totalLl;
    @BindView(R.id.settlement_rv)
    RecyclerView settlementRv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.total_amount_tv)
    TextView totalAmountTv;
    @BindView(R.id.spring_view)
    SmartRefreshLayout springView;
    @BindView(R.id.dispatch_tv)
    TextView dispatchTv;

    /**
     * A null adapter means the next successful load builds a new one; settleData clears it on
     * refresh so page 1 replaces the old list instead of being appended.
     */
    private SettleInfoAdapter settleInfoAdapter;
    private String billId;
    /**
     * Holds only the entries of the most recent response; it is reassigned on every successful
     * load.
     */
    private List<SettleDetailResultBean.ResultBean.ListBean> cashBeans = new ArrayList<>();
    /**
     * Set by amountData from the response info before the adapter is created, then passed to the
     * adapter constructor.
     */
    private String isShow;


    /**
     * Next page to request, starting at 1. It advances only when a page comes back full: a
     * 20-entry page moves it from 1 to 2, while a 7-entry page leaves it and marks no more data.
     * pageSize is never sent to the server; it is only compared with the returned count.
     */
    private int mPage = 1;
    private int pageSize = 20;

    @Override
    public void initParms(Bundle parms) {
        // A missing key leaves billId null, and that null goes into the request parameters as it
        // is.
        billId = parms.getString("billId");
    }

    @Override
    public int getLayout() {
        return R.layout.act_settle_desc;
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv.setOnClickListener(this);
        titleTv.setText(R.string.settle_detail);//结算详情
        // The error layout is attached to the content area; its retry button reloads from page 1,
        // like a pull-to-refresh.
        errorLayout.bindView(contentLl);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settleData(true);
            }
        });
        springView.setEnableOverScrollBounce(false);//是否启用越界回弹
        springView.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        springView.setEnableFooterFollowWhenLoadFinished(true);//全部加载完成后Footer是否跟随内容
        springView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                settleData(true);
            }
        });
        springView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                settleData(false);
            }
        });
        settlementRv.addItemDecoration(new ItemDecoration(1, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        settlementRv.setLayoutManager(new LinearLayoutManager(this));
    }



    @Override
    public void doBusiness(Context mContext) {

        settleData(true);
    }

    private void settleData(final boolean isRefresh) {
        // A refresh resets paging and drops the adapter; a load-more keeps both and requests the
        // current mPage.
        if (isRefresh) {
            settleInfoAdapter = null;
            mPage = 1;
        }

        Map<String, String> params = new HashMap<>();
        params.put("billId", billId);
        params.put("page", String.valueOf(mPage));
        // Only the parsed bean reaches the handler; a failed call, a non-success status and an
        // empty body all send GET_SETTLE_FAIL instead.
        OkHttpUtils.getInstance().doPost("http://read.shop-service.example/read_interface/cmd/", "readSettle", "queryPcSettleDetail", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_SETTLE_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String rv = response.body().string();
                    if (!TextUtils.isEmpty(rv)) {
                        SettleDetailResultBean settlementResult = JSON.parseObject(rv, SettleDetailResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = GET_SETTLE_SUCCESS;
                        msg.obj = settlementResult;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_SETTLE_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_SETTLE_FAIL);
                }
            }
        });

    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case GET_SETTLE_SUCCESS:
                    SettleDetailResultBean settlementResult = (SettleDetailResultBean) msg.obj;
                    // Only resultcode "0" with a non-null result is treated as data; any other answer
                    // is a failure. The totals are updated before the list is checked.
                    if ("0".equals(settlementResult.getResultcode()) && settlementResult.getResult() != null) {
                        // amountData runs before the adapter is built, so isShow is already set
                        // when it is handed to SettleInfoAdapter.
                        amountData(settlementResult.getResult().getInfo());
                        cashBeans = settlementResult.getResult().getList();
                        if (cashBeans != null && cashBeans.size() > 0) {
                            springView.finishRefresh(true);
                            errorLayout.showSuccess();
                            // A short page closes load-more with no more data; a full page
                            // advances mPage for the next load-more.
                            if (cashBeans.size() < pageSize) {
                                springView.finishLoadmore(0, true, true);
                            } else {
                                mPage++;
                            }
                            // A null adapter means a first load or refresh: a new adapter replaces
                            // the list and registers the item-click handler. Otherwise the page is
                            // appended with loadMore, and load-more is closed, with no-more-data
                            // set when the page is short.
                            if (settleInfoAdapter == null) {
                                settleInfoAdapter = new SettleInfoAdapter(mContext, cashBeans,isShow);
                                settlementRv.setAdapter(settleInfoAdapter);
                                settleInfoAdapter.setSettleClickListener(new SettleInfoAdapter.SettleClickListener() {
                                    @Override
                                    public void settleClick(SettleDetailResultBean.ResultBean.ListBean listBean) {
                                        // Passes the entry's order id under "orderId" to
                                        // OrderDetailAct.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId",listBean.getOrderId());
                                        startActivity(OrderDetailAct.class,bundle);
                                    }
                                });
                            } else {
                                if (cashBeans != null) {
                                    settleInfoAdapter.loadMore(cashBeans);
                                    if (cashBeans.size() < pageSize) {
                                        springView.finishLoadmore(0, true, true);
                                    } else {
                                        springView.finishLoadmore(0, true, false);
                                    }
                                } else {
                                    springView.finishLoadmore(false);
                                }

                            }
                        } else {
                            // An empty first page shows the empty view. An empty later page leaves
                            // the list as it is and ends load-more with no more data.
                            if (mPage == 1) {
                                springView.finishRefresh(false);
                                errorLayout.showEmpty();
                            } else {
                                springView.finishLoadmore(0, true, true);
                            }
                        }
                    } else {
                        // A result code other than "0" or a null result reaches the same failure
                        // case by re-posting to this handler, so it runs after the current
                        // message.
                        mHandler.sendEmptyMessage(GET_SETTLE_FAIL);
                    }
                    break;
                case GET_SETTLE_FAIL:
                    // Both refresh and load-more are closed because either may be in progress; the
                    // error view appears even when earlier pages are already listed.
                    springView.finishRefresh();
                    springView.finishLoadmore();
                    errorLayout.showError();
                    break;
            }
        }
    };

    /**
     * Fills the header with the bill time and the settled amount after a fixed label and yen sign.
     * isShow "1" shows dispatchTv; any other value hides it.
     */
    private void amountData(SettleDetailResultBean.ResultBean.InfoBean info) {
        dateTotalTv.setText(info.getBillTime());
        totalAmountTv.setText("结算金额：¥" + info.getSAmount());
        isShow = info.getIsShow();
        if (isShow.equals("1")) {
            dispatchTv.setVisibility(View.VISIBLE);
        } else {
            dispatchTv.setVisibility(View.GONE);
        }

    }


    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow super.onCreate, because the views are looked up in the activity's
        // window.
        ButterKnife.bind(this);
    }
}
