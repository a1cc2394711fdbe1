/*
 * Edits one section of a shop registration: shop info, qualification info or bank info, picked by
 * editType 2, 3 or 4. initFragment adds all three fragments to one container, and each gets a
 * bundle holding the shared mShopRegistBean. showFragment then shows only the chosen fragment. The
 * fragments report actions through sendOnClick. The activity passes the shared bean to the active
 * fragment and posts it as a save with isCommit "0". When the server answers "0" and isFinish is
 * set, mHandler returns the bean to the caller with editType as the result code.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.xfxd.business.R;
import com.norsalia.shop.activitys.join.JoinBusinessAct;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.ResultBean;
import com.norsalia.shop.beans.ShopRegistBean;
import com.norsalia.shop.fragments.AddShopInfoFragment;
import com.norsalia.shop.fragments.ChooseBankFragment;
import com.norsalia.shop.fragments.ZizhiFragment;
import com.norsalia.shop.interfaces.FragemtsClickListener;
import com.norsalia.shop.net.AbstractPriorityRunnable;
import com.norsalia.shop.net.MyThreadPoolExecutor;
import com.norsalia.shop.net.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Fragments send their actions through the FragemtsClickListener callback sendOnClick.
 */
public class EditShopAduitActivity extends BaseActivity implements FragemtsClickListener {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Holds all three fragments in the order they were added. showOrHideFragment uses this list to
     * decide which fragments to hide.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private ZizhiFragment zizhiFragment;
    private ChooseBankFragment chooseBankFragment;
    private AddShopInfoFragment addShopInfoFragment;
    /**
     * The one bean object that initParms gives to every fragment and that doSubmit sends to the
     * server.
     */
    private ShopRegistBean mShopRegistBean;
    /**
     * When false, the screen is read-only. Back just finishes, and sendOnClick ignores every
     * action.
     */
    private boolean isEditable;
    /**
     * Chooses the fragment in doBusiness and is also used as the result code in setResult. A
     * caller therefore sees 2, 3 or 4, not RESULT_OK.
     */
    private int editType;
    private static final int ADD_SHOP_INFO_SUCCESS = 1;
    private static final int ADD_SHOP_INFO_FAIL = 2;
    private static final int SAVE_SHOP_INFO_SUCCESS = 3;
    /**
     * Decides whether a successful save closes the screen with a result. Each save path sets it
     * first, because the server reply arrives later.
     */
    private boolean isFinish = true;

    @Override
    public void initParms(Bundle parms) {
        editType = parms.getInt("editType");
        isEditable = parms.getBoolean("isEditable");
        // An absent bean is replaced by an empty one, so doSubmit always has a non-null bean to
        // send.
        if (parms.getSerializable("shopRegistBean") != null) {
            mShopRegistBean = (ShopRegistBean) parms.getSerializable("shopRegistBean");
        } else {
            mShopRegistBean = new ShopRegistBean();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_edit_shop_aduit;
    }

    @Override
    public void initView(View view) {

        backIv.setOnClickListener(this);
        setSheetStatusBar();
    }

    @Override
    public void doBusiness(Context mContext) {

        initFragment();
        // Any other editType shows no fragment and sets no title.
        switch (editType) {
            case 2:
                showFragment(addShopInfoFragment, R.string.shop_info);
                break;
            case 3:
                showFragment(zizhiFragment, R.string.quality_info);
                break;
            case 4:
                showFragment(chooseBankFragment, R.string.bank_info);
                break;
        }
    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            case R.id.back_iv:
                // In editable mode, back saves first. The screen closes only after the server
                // replies "0". On a failure it shows a toast and stays open.
                if (isEditable) { // 是否可编辑
                    isFinish = true;
                    saveAndBack();
                } else {
                    finish();
                }
                break;
        }
    }

    private void initFragment() {
        // All three fragments share this one Bundle, so each receives the same bean, isEdit true,
        // and the current isEditable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("shopRegistBean", mShopRegistBean);
        bundle.putBoolean("isEdit", true);
        bundle.putBoolean("isEditable", isEditable);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The null checks make repeated calls add nothing new. Only the first call fills the
        // container and the fragments list.
        if (addShopInfoFragment == null) {
            addShopInfoFragment = new AddShopInfoFragment();
            addShopInfoFragment.setArguments(bundle);
            ft.add(R.id.aduit_info_ll, addShopInfoFragment);
            fragments.add(addShopInfoFragment);
        }
        if (zizhiFragment == null) {
            zizhiFragment = new ZizhiFragment();
            zizhiFragment.setArguments(bundle);
            ft.add(R.id.aduit_info_ll, zizhiFragment);
            fragments.add(zizhiFragment);
        }

        if (chooseBankFragment == null) {
            chooseBankFragment = new ChooseBankFragment();
            chooseBankFragment.setArguments(bundle);
            ft.add(R.id.aduit_info_ll, chooseBankFragment);
            fragments.add(chooseBankFragment);
        }
        // commit schedules the transaction on the main thread rather than running it at once.
        ft.commit();
    }

    /**
     * 显示指定Fragement
     *
     * @param showFragment
     */
    private void showFragment(final BaseFragment showFragment, @StringRes final int titleRes) {
        titleTv.setText(titleRes);
        // A one-thread pool runs a single task, which only posts showOrHideFragment back to the UI
        // thread. The call therefore runs as a later main-thread task instead of inline with
        // doBusiness.
        ExecutorService singleThreadPool = new MyThreadPoolExecutor(1, 1, 0,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        singleThreadPool.execute(new AbstractPriorityRunnable(android.R.attr.priority) {
            @Override
            public void doSth() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showOrHideFragment(showFragment, fragments);
                    }
                });

            }
        });
        singleThreadPool.shutdown(); // the queued task still runs; the thread then ends
    }

    /**
     * 提交新开店
     *
     * @param isCommit
     * @param shopRegistBean
     */
    private void doSubmit(final boolean isCommit, ShopRegistBean shopRegistBean) {

        // With a null bean, nothing is sent, no message reaches mHandler and no loading is shown.
        if (shopRegistBean != null) {
            // Every bean field is sent whether or not the user filled it, so one request carries
            // all three sections. Empty fields go as null values.
            Map<String, String> params = new HashMap<>();
            params.put("shopId", ContactUtils.SHOPID);
            params.put("isCommit", isCommit ? "1" : "0");
            params.put("custId", ContactUtils.CUSTID);
            params.put("shopName", shopRegistBean.getShopName());
            params.put("address", shopRegistBean.getAddress());
            params.put("longitude", shopRegistBean.getLongitude());
            params.put("latitude", shopRegistBean.getLatitude());
            params.put("linkmanName", shopRegistBean.getLinkmanName());
            params.put("linkmanTel", shopRegistBean.getLinkmanTel());
            // 证照相关
            params.put("legalPersonName", shopRegistBean.getLegalPersonName());
            params.put("legalPersonId", shopRegistBean.getLegalPersonId());
            params.put("idPics", shopRegistBean.getIdPics());
            params.put("idPics1", shopRegistBean.getIdPics1());
            params.put("oLicNo", shopRegistBean.getoLicNo());
            params.put("oLicLocation", shopRegistBean.getoLicLocation());
            params.put("bLicNo", shopRegistBean.getbLicNo());
            params.put("bLicLocation", shopRegistBean.getbLicLocation());
            params.put("cPics", shopRegistBean.getcPics());

            params.put("accountHolder", shopRegistBean.getAccountHolder());
            params.put("bankCard", shopRegistBean.getBankCard());
            params.put("openingBank", shopRegistBean.getOpeningBank());
            params.put("branch", shopRegistBean.getBranch());

            // Only a final commit shows the loading view. A save runs quietly, but mHandler still
            // calls hideLoading for both.
            if (isCommit) {
                showLoading();
            }
            OkHttpUtils.getInstance().doPost("https://write.shop.example/write_interface/cmd/", "writeShop", "addShopInfo", params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mHandler.sendEmptyMessage(ADD_SHOP_INFO_FAIL);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        String rv = response.body().string();
                        Message msg = mHandler.obtainMessage();
                        ResultBean rb = JSON.parseObject(rv, ResultBean.class);
                        // The same endpoint serves both a commit and a save. isCommit only decides
                        // which message the reply becomes, and so what happens after it.
                        if (isCommit) {
                            msg.what = ADD_SHOP_INFO_SUCCESS;
                        } else {
                            msg.what = SAVE_SHOP_INFO_SUCCESS;
                        }
                        msg.obj = rb;
                        msg.sendToTarget();
                    } else {
                        response.close();
                        // A failed commit and a failed save both end as ADD_SHOP_INFO_FAIL, which
                        // shows the network toast.
                        mHandler.sendEmptyMessage(ADD_SHOP_INFO_FAIL);
                    }
                }
            });
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ADD_SHOP_INFO_SUCCESS:
                    ResultBean rb = (ResultBean) msg.obj;
                    hideLoading();
                    // A committed registration that is accepted opens JoinBusinessAct through
                    // startActivityFinishThis.
                    if ("0".equals(rb.getResultcode())) {
                        startActivityFinishThis(JoinBusinessAct.class);
                    } else {
                        toast(rb.getResultdesc());
                    }
                    break;
                case ADD_SHOP_INFO_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                case SAVE_SHOP_INFO_SUCCESS:
                    ResultBean resultBean = (ResultBean) msg.obj;
                    hideLoading();
                    if ("0".equals(resultBean.getResultcode())) {
                        // With isFinish false, an accepted save leaves the screen open and sets no
                        // result.
                        if (isFinish) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // Returns the edited bean so the caller can refresh its copy without a
                            // new request.
                            bundle.putSerializable("shopRegistBean", mShopRegistBean);
                            intent.putExtras(bundle);
                            setResult(editType, intent);
                            finish();
                        }
                    } else {
                        toast(resultBean.getResultdesc());
                    }
                    break;
            }
        }
    };

    /**
     * 保存基本信息并返回
     */
    private void saveAndBack() {
        doSubmit(false, mShopRegistBean);
    }

    @Override
    public void sendOnClick(int type, Bundle bundle) {
        // Action codes from the fragments. 6 saves shop info, 18 saves bank info, and both close
        // on success. 16 saves qualification info and stays open. 9 saves qualification info and
        // finishes right after sending, without waiting for the reply, so no result is set. Other
        // codes do nothing.
        switch (type) {
            case 6:
                if (isEditable) {
                    // The shared bean is passed to the fragment's refresh method before saving, so
                    // the request carries what the fragment holds.
                    addShopInfoFragment.refreshRegistBean(mShopRegistBean);
                    isFinish = true;
                    saveAndBack();
                }

                break;
            case 9:
                if (isEditable) {
                    zizhiFragment.refreshZizhiInfo(mShopRegistBean);
                    isFinish = false;
                    saveAndBack();
                    // finish runs before the save reply arrives. Because isFinish is false,
                    // mHandler will not call setResult when the reply comes.
                    finish();
                }
                break;
            case 16:
                if (isEditable) {
                    zizhiFragment.refreshZizhiInfo(mShopRegistBean);
                    isFinish = false;
                    saveAndBack();
                }
                break;
            case 18:
                if (isEditable) {
                    chooseBankFragment.refreshBankInfo(mShopRegistBean);
                    isFinish = true;
                    saveAndBack();
                }
                break;
        }
    }
}
