/*
 * Settings screen for the shop. It sends row clicks to other screens and lets the user replace the
 * shop logo. A logo click opens a two-item sheet that starts a round-cropped camera capture or
 * album pick. The picker result returns in onActivityResult, and uploadImg sends the first
 * compressed image. The upload callback never touches views: it posts to mHandler, which hides the
 * loading indicator and then either loads the returned image into shopLogoIv or shows a
 * network-error toast.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xfxd.business.R;
import com.norsalia.shop.activitys.join.ApplyRecordAct;
import com.norsalia.shop.activitys.login.ChangePassAct;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.beans.SheetItemBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.ActionSheetDialog;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SettingAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.shop_logo_iv)
    ImageView shopLogoIv;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.pass_tv)
    TextView passTv;
    @BindView(R.id.shop_check_tv)
    TextView shopCheckTv;
    @BindView(R.id.print_tv)
    TextView printTv;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.logout_btn)
    Button logoutBtn;
    @BindView(R.id.shop_logo_ll)
    LinearLayout shopLogoLl;
    @BindView(R.id.shop_pass_ll)
    LinearLayout shopPassLl;
    @BindView(R.id.shop_audit_ll)
    LinearLayout shopAuditLl;
    @BindView(R.id.print_ll)
    LinearLayout printLl;

    /**
     * Message code for a finished upload, with the response body string in msg.obj; 10001 is the
     * code that every failed upload branch sends.
     */
    private static final int UPDATE_SHOP_PIC = 1;


    /**
     * The no-argument Handler attaches to the looper of the thread that builds this activity, so
     * handleMessage can update views; the upload callback therefore sends messages here instead of
     * touching views itself.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case UPDATE_SHOP_PIC: {
                    hideLoading();
                    String rv = (String) msg.obj;
                    // rv is the raw upload response body; Tools.getPngUrl turns it into the
                    // address that Tools.loadImg shows in the logo view.
                    Tools.loadImg(SettingAct.this, Tools.getPngUrl(rv), shopLogoIv);
                    break;
                }

                // Sent for a transport failure, a non-success status or an empty body; all three
                // end with the same toast.
                case 10001: {
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                }

            }
        }
    };

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_setting;
    }

    @Override
    public void initView(View view) {


    }

    @Override
    public void doBusiness(Context mContext) {
        // Each listener is this activity, so every click lands in widgetClick, which dispatches by
        // view id.
        titleTv.setText(R.string.setting);
        backIv.setOnClickListener(this);
        shopCheckTv.setOnClickListener(this);
        shopLogoLl.setOnClickListener(this);
        shopPassLl.setOnClickListener(this);
        shopAuditLl.setOnClickListener(this);
        printLl.setOnClickListener(this);

    }


    @Override
    public void widgetClick(View v) {

        // shop_check_tv and shop_audit_ll share a case, so both open ApplyRecordAct; an id with no
        // case here, such as print_ll, does nothing.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.shop_check_tv:
            case R.id.shop_audit_ll:
                startActivity(ApplyRecordAct.class);
                break;
            case R.id.shop_logo_ll:
                choosePhoto();
                break;
            case R.id.shop_pass_ll:
                startActivity(ChangePassAct.class);
                break;

        }
    }


    /**
     * 选择头像
     */
    private void choosePhoto() {
        // Cases 1 and 2 pair with the two SheetItemBean items in the order they are passed; any
        // other value leaves the switch with no action. Both Tools calls start the picker from
        // this activity, so its result comes back to onActivityResult.
        showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            case 1:
                                Tools.takePhotoWithRoundCrop(SettingAct.this);
                                break;
                            case 2:
                                Tools.choosePhotoWithRoundCorp(SettingAct.this);
                                break;
                        }
                    }
                }, new SheetItemBean("拍照"),
                new SheetItemBean("从相册选取")
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped, and only PictureConfig.CHOOSE_REQUEST is
        // handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used; if it has no compressed copy, nothing
                    // is uploaded and no loading indicator is shown.
                    LocalMedia localMedia = selectList.get(0);
                    if (localMedia.isCompressed()) {
                        // 已压缩
                        String path = localMedia.getCompressPath();


                        uploadImg(path);

                    }
                    break;

            }
        }
    }


    /**
     * The loading indicator shown here is hidden when UPDATE_SHOP_PIC or 10001 is handled.
     */
    private void uploadImg(String path) {
        // Each branch of the callback below ends by sending exactly one message to mHandler, and
        // that message is what hides this indicator.
        showLoading();
        OkHttpUtils.getInstance().doFile("http://comm.shop-service.example/universal_interface/upload", path, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() reads the whole body; an empty body is reported the same way as
                // a transport error.
                if (response.isSuccessful()) {
                    String rv = response.body().string();
                    if (!TextUtils.isEmpty(rv)) {
                        // 展示图片
                        Message msg = mHandler.obtainMessage();
                        msg.what = UPDATE_SHOP_PIC;
                        msg.obj = rv;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(10001);
                    }
                } else {
                    // On a non-success status the body is never read, so the response is closed
                    // here before the failure is reported.
                    response.close();
                    mHandler.sendEmptyMessage(10001);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind looks up each @BindView id in the activity's window and throws if a
        // view is missing, so it has to run after super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
