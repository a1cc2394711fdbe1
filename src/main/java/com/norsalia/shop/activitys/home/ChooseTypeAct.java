/*
 * Shows the goods types returned by the server for this shop and hands the one the user taps back
 * to the calling activity. onCreate reads shopType and a previously chosen id from the launching
 * intent, and doBusiness calls getTypeList. The network callback passes the parsed reply to
 * mHandler, so setTypeData and the adapter are built on the main thread. Tapping a row puts that
 * type's id and name under KEY_TYPE_ID and KEY_TYPE_NAME, sets RESULT_OK and finishes.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.xfxd.business.R;
import com.norsalia.shop.adapters.ChooseTypeAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.GoodsTypeBean;
import com.norsalia.shop.beans.GoodsTypeResultBean;
import com.norsalia.shop.net.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ChooseTypeAct extends BaseActivity {

    /**
     * Extra keys of the result intent. A caller reads the chosen type under these keys after
     * RESULT_OK.
     */
    public static final String KEY_TYPE_ID = "keyTypeId";
    public static final String KEY_TYPE_NAME = "keyTypeName";

    /**
     * Values of Message.what passed from the network callback to mHandler.
     */
    private static final int GET_TYPE_SUCCESS = 1;
    public static final int GET_TYPE_FAIL = 2;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.type_rv)
    RecyclerView typeRv;

    /**
     * Replaced as a whole by the server's list on each successful reply. It becomes null if the
     * reply's result carries no list, and setTypeData checks for that.
     */
    private List<GoodsTypeBean> typeBeens = new ArrayList<>();
    private String shopType;
    private String selectedId;
    private ChooseTypeAdapter chooseTypeAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both fields stay null when the activity starts without extras. A null selectedId means
        // no row is preselected, and a null shopType is still put into the request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shopType = bundle.getString("shopType");
            selectedId = bundle.getString("selectedId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_choose_good_type;
    }

    @Override
    public void initView(View view) {
        typeRv.setLayoutManager(new LinearLayoutManager(this));
        typeRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
    }

    @Override
    public void doBusiness(Context mContext) {
        titleTv.setText(R.string.set_type);
        backIv.setOnClickListener(this);
        getTypeList();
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
                case GET_TYPE_SUCCESS:
                    GoodsTypeResultBean typeResult = (GoodsTypeResultBean) msg.obj;
                    // Result code "0" means success, and any other code shows the server's
                    // description as a toast. A success with a null result sets no adapter, so the
                    // list stays empty.
                    if ("0".equals(typeResult.getResultcode())) {
                        if (typeResult.getResult() != null) {
                            typeBeens = typeResult.getResult().getList();
                            setTypeData();
                        }
                    } else {
                        toast(typeResult.getResultdesc());
                    }
                    break;
                case GET_TYPE_FAIL:
                    toast(R.string.bad_network);
                    break;
                default:
                    break;
            }
        }
    };

    private void setTypeData() {
        // Stays -1 when no id was given or nothing matches. Every row whose id equals selectedId
        // is checked, so with duplicates selectPos ends at the last match. For ids [a, b, c] and
        // selectedId b, it becomes 1.
        int selectPos = -1;
        if (null != typeBeens && null != selectedId) {
            for (int i = 0; i < typeBeens.size(); i++) {
                GoodsTypeBean typeBean = typeBeens.get(i);
                if (typeBean.getTypeId().equals(selectedId)) {
                    typeBean.setCheck(true);
                    selectPos = i;
                }
            }
        }
        // A new adapter is built on each call and replaces any earlier one on the RecyclerView.
        chooseTypeAdapter = new ChooseTypeAdapter(mContext, true, typeBeens);
        chooseTypeAdapter.setSelectedPosition(selectPos);
        chooseTypeAdapter.setTypeListClickListener(new ChooseTypeAdapter.TypeListClickListener() {
            @Override
            public void onClick(GoodsTypeBean data, int pos) {
                // The pos argument is not used. Only the tapped bean's id and name go back to the
                // caller.
                Intent intent = new Intent();
                intent.putExtra(KEY_TYPE_ID, data.getTypeId());
                intent.putExtra(KEY_TYPE_NAME, data.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        typeRv.setAdapter(chooseTypeAdapter);
    }

    private void getTypeList() {
        HashMap<String, Object> params = new HashMap<>(15);
        params.put("shopId", ContactUtils.SHOPID);
        params.put("shopType", shopType);
        // The callback does no UI work itself. Every outcome, including a non-success HTTP status
        // or a read error, becomes a message to mHandler, which was created with the activity on
        // the main thread.
        OkHttpUtils.getInstance().doPostWithObject("http://read.shop.example/read_interface/cmd/", "goods", "queryGoodsTypeByUp", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_TYPE_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        String rv = response.body().string();
                        GoodsTypeResultBean typeResult = JSON.parseObject(rv, GoodsTypeResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = GET_TYPE_SUCCESS;
                        msg.obj = typeResult;
                        msg.sendToTarget();
                    } else {
                        // Closes the unread body to release the connection before reporting the
                        // failure.
                        response.close();
                        mHandler.sendEmptyMessage(GET_TYPE_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(GET_TYPE_FAIL);
                }

            }
        });
    }

}
