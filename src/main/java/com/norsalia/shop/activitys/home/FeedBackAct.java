/*
 * Shows the shop's feedback list one page at a time, with pull-to-refresh and load-more from a
 * SpringView. getFeedBackList posts the page number, and its callback turns each outcome into a
 * message for mHandler. A list reply either builds a new adapter or appends to the current one,
 * then advances page. After each accepted reply, lookFeedBack tells the server the feedback was
 * viewed. Failures use code 10001 and show the error layout, whose retry button reloads from page
 * 1.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.xfxd.business.R;
import com.norsalia.shop.adapters.FeedBackRecyclerAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.FanKuiBean;
import com.norsalia.shop.beans.FanKuiResultBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.norsalia.shop.ui.ItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FeedBackAct extends BaseActivity {

    /**
     * Not read in this class. mHandler is passed to the adapter, which may post this code.
     */
    public static final int FEEDBACK_DETAIL = 1;
    private static final int FEEDBACK_LIST = 0;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;

    /**
     * The next page to request. It starts at 1, resets to 1 on refresh and grows only after a
     * non-empty page. A refresh asks for page 1, and ten items back make page 2. A later empty
     * page leaves it at 2.
     */
    private int page = 1;
    private FeedBackRecyclerAdapter feedBackRecyclerAdapter = null;
    /**
     * Holds only the most recent page, not the whole list.
     */
    private ArrayList<FanKuiBean> fanKuiBean = new ArrayList<>();
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_feed_back;
    }

    @Override
    public void initView(View view) {

        titleTv.setText(R.string.fankui);
        backIv.setOnClickListener(this);
        // bindView links the error layout to the SpringView. Its retry button reloads from page 1
        // with the loading view shown.
        errorLayout.bindView(springView);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFeedBackList(true, true);
            }
        });

        springView =  findViewById(R.id.spring_view);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down refreshes from page 1 and pull-up loads the next page. Neither gesture
                // shows the loading view.
                getFeedBackList(true, false);
            }

            @Override
            public void onLoadmore() {
                getFeedBackList(false, false);
            }
        });

        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // A 1-pixel divider in color_e0e0e0, with a 15dp value passed to ItemDecoration.
        recyclerView.addItemDecoration(new ItemDecoration(1,
                ContextCompat.getColor(this, R.color.color_e0e0e0), Tools.dip2px(this, 15)));
    }

    @Override
    public void doBusiness(Context mContext) {
        getFeedBackList(true, true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FEEDBACK_LIST:
                    // The spinner stops and the success state shows before the result code is
                    // checked, so a non-"0" reply also clears the error view.
                    springView.onFinishFreshAndLoad();
                    errorLayout.showSuccess();
                    FanKuiResultBean resultBean = (FanKuiResultBean)msg.obj;
                    if ("0".equals(resultBean.getResultcode())) {
                        fanKuiBean = resultBean.getResult().getList();
                        if(fanKuiBean!=null && fanKuiBean.size()>0){
                            page++;
                            // After a refresh the adapter is null, so the first non-empty page
                            // builds a new one that replaces the old list. Later pages go to
                            // loadMore.
                            if(feedBackRecyclerAdapter==null){
                                feedBackRecyclerAdapter = new FeedBackRecyclerAdapter(FeedBackAct.this, R.layout.item_feed_back, fanKuiBean, mHandler);
                                recyclerView.setAdapter(feedBackRecyclerAdapter);
                            }else{
                                feedBackRecyclerAdapter.loadMore(fanKuiBean);
                            }
                        }else{
                            // An empty page counts as "no feedback" only when it is the first
                            // page. An empty load-more page just stops adding rows.
                            if(page==1){
                                errorLayout.showEmpty();
                            }
                        }
                        // Runs after every accepted reply, including empty pages.
                        lookFeedBack();
                    } else {
                        toast(resultBean.getResultdesc());
                    }
                    break;
                // 10001 is the failure code that getFeedBackList's callback sends for both network
                // and HTTP errors.
                case 10001:
                    hideLoading();
                    springView.onFinishFreshAndLoad();
                    toast(R.string.bad_network);
                    errorLayout.showError();
                    break;
            }
        }
    };

    /**
     * 查看后需要修改状态
     */
    private void lookFeedBack() {
        // Sends only the shop id and ignores the outcome. A failure is dropped, and a response is
        // closed unread.
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        OkHttpUtils.getInstance().doPost("http://write.shop.example/write_interface/cmd/", "orderafter", "updateOrderAfter", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });
    }

    /**
     * 获取反馈列表
     * @param isRefresh
     * @param isShowLoading
     */
    private void getFeedBackList(boolean isRefresh, boolean isShowLoading) {
        // A refresh restarts at page 1 and drops the adapter, so the next non-empty page replaces
        // the list instead of appending to it.
        if(isRefresh){
            page = 1;
            feedBackRecyclerAdapter = null;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);
        params.put("page", String.valueOf(page));
        if(isShowLoading)
            showLoading();
        OkHttpUtils.getInstance().doPost("http://read.shop.example/read_interface/cmd/", "readShop", "queryOrderAfter", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // Loading is hidden here on success. On failure it is hidden by the 10001
                        // case in mHandler.
                        hideLoading();
                        String str = response.body().string();
                        FanKuiResultBean fanKuiResultBean = JSON.parseObject(str, FanKuiResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = FEEDBACK_LIST;
                        msg.obj = fanKuiResultBean;
                        mHandler.sendMessage(msg);
                    } else {
                        response.close();
                        mHandler.sendEmptyMessage(10001);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(10001);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views of this activity.
        ButterKnife.bind(this);
    }
}
