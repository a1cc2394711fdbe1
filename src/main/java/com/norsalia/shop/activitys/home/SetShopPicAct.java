/*
 * Lets the user edit a shop's environment pictures, then saves them. initParms splits the
 * comma-separated URL string it receives into shopImgs, and doBusiness wraps each URL in a
 * LocalMedia in selectList, which feeds the four-column grid adapter. Adding a picture goes
 * through choosePhoto, then onActivityResult, then uploadImg; the uploaded URL returns through
 * mHandler and is appended to both lists. Deleting removes the same index from both lists. Saving
 * joins the selectList paths with commas and posts them. Network callbacks run off the main thread
 * and pass their results to mHandler as messages.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.xfxd.business.R;
import com.norsalia.shop.adapters.FullyGridLayoutManager;
import com.norsalia.shop.adapters.ShopImageAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.LocalMedia;
import com.norsalia.shop.beans.ResultBean;
import com.norsalia.shop.beans.SheetItemBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.ActionSheetDialog;
import com.norsalia.shop.ui.NoticeDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 店铺管理——环境图片
 */

public class SetShopPicAct extends BaseActivity {

    /**
     * Message codes handled by mHandler; 10001 is used as a separate literal code for request
     * failures.
     */
    private static final int DELETE_PIC = 1;
    private static final int UPDATE_SHOP_PIC = 5;
    private static final int UPLOAD_IMG_FAIL = 6;
    private static final int UPLOAD_IMG_SUCCESS = 7;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.shop_img_ll)
    LinearLayout shopImgLl;
    @BindView(R.id.add_logo_img)
    ImageView addLogoImg;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.save_btn)
    Button saveBtn;
    /**
     * Raw comma-separated picture string passed in under "shopPic"; it is only read in initParms.
     */
    private String shopPic = "";
    /**
     * Picture URLs kept index-aligned with selectList, so that a removal or addition at one index
     * hits the same picture in both; this list is what the preview screen receives.
     */
    private ArrayList<String> shopImgs = new ArrayList<>();
    private ShopImageAdapter adapter;
    /**
     * Adapter data for the grid; the paths in this list are what uploadShopImg sends.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String url;
    /**
     * Request code passed when opening PhotoSlideAct.
     */
    private int REQUEST_CHOOSE_PHOTO = 1;

    /**
     * Created during activity construction, so it binds to the main thread's looper and every
     * branch below may touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Failure of either request: a thrown IOException, a non-2xx status or an empty
                // upload body.
                case 10001:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                case DELETE_PIC:
                    hideLoading();
                    break;
                case UPDATE_SHOP_PIC:
                    hideLoading();
                    // The whole upload response body is used directly as the new picture URL;
                    // appending it to both lists keeps their indexes aligned.
                    url = (String) msg.obj;
                    LocalMedia media = new LocalMedia();
                    media.setPath(url);
                    selectList.add(media);
                    shopImgs.add(url);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                case UPLOAD_IMG_FAIL:
                    hideLoading();
                    toast(R.string.upload_img_fail_str);
                    break;
                case UPLOAD_IMG_SUCCESS:
                    ResultBean uploadBean = (ResultBean) msg.obj;
                    // Result code "0" means the save worked and the screen closes; any other code
                    // shows the server's description.
                    if ("0".equals(uploadBean.getResultcode())) {
                        finish();
                    } else {
                        toast(uploadBean.getResultdesc());
                    }
                    break;
            }
        }
    };

    @Override
    public void initParms(Bundle parms) {
        // For example "a.jpg,b.jpg" gives two entries, a value without a comma is added as it is,
        // and a null or empty value leaves shopImgs empty.
        shopPic = parms.getString("shopPic");
        if (!TextUtils.isEmpty(shopPic)) {
            if (shopPic.contains(",")) {
                String[] splits = shopPic.split(",");
                for (int i = 0; i < splits.length; i++) {
                    shopImgs.add(splits[i]);
                }
            } else {
                shopImgs.add(shopPic);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_set_shop_pic;
    }

    @Override
    public void initView(View view) {
        titleTv.setText("环境图片");
        backIv.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        addLogoImg.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Wraps each initial URL in a LocalMedia so the adapter shows the pictures that already
        // exist.
        for (int i = 0; i < shopImgs.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(shopImgs.get(i));
            selectList.add(localMedia);
        }
        // Four-column vertical grid.
        recycler.setLayoutManager(new FullyGridLayoutManager(SetShopPicAct.this, 4, GridLayoutManager.VERTICAL, false));
        adapter = new ShopImageAdapter(SetShopPicAct.this, onAddPicClickListener);
        adapter.setDelImgClickListener(new ShopImageAdapter.delImgClickListener() {
            @Override
            public void delImgClick(LocalMedia localMedia, final int index) {
                // The index is captured when the delete icon is clicked and is used only if the
                // user confirms.
                showNoticeDialog(getString(R.string.is_delete_pic), new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void cancelBtn() {
                        //取消
                    }

                    @Override
                    public void sureBtn() {
                        // Both lists drop the same index to stay parallel. notifyItemRangeChanged
                        // then rebinds the later items so their positions shift down by one.
                        selectList.remove(index);
                        shopImgs.remove(index);
                        adapter.setList(selectList);
                        adapter.notifyItemRemoved(index);
                        adapter.notifyItemRangeChanged(index, selectList.size());
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new ShopImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }

            @Override
            public void onItemClick(int position, List<LocalMedia> imgs) {
                // The preview gets the whole URL list and the tapped position; flag is set to 1.
                Bundle b = new Bundle();
                b.putInt("position", position);
                b.putStringArrayList("urls", shopImgs);
                b.putInt("flag", 1);
                startActivityForResult(PhotoSlideAct.class, b, REQUEST_CHOOSE_PHOTO);
            }
        });
        recycler.setAdapter(adapter);
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }

    private void uploadShopImg() {
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", ContactUtils.SHOPID);

        // For example, paths a and b build "a,b,", and the substring drops the trailing comma to
        // leave "a,b". With no pictures, environmentPic is sent as an empty string, which clears
        // the field.
        String picUrls = "";
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia localMedia = selectList.get(i);
                picUrls += localMedia.getPath() + ",";
            }
            picUrls = picUrls.substring(0, picUrls.length() - 1);
        }

        params.put("environmentPic", picUrls);   //店铺环境图
        showLoading();
        // Posts the update to the write interface with module "writeShop" and command
        // "appUpdateShopInfo".
        OkHttpUtils.getInstance().doPost("http://write.shop-api.example/write_interface/cmd/", "writeShop",
                "appUpdateShopInfo", params, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(10001);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            if (response.isSuccessful()) {
                                hideLoading();
                                String json = response.body().string();
                                // fastjson maps the body onto ResultBean; the handler then reads
                                // its result code and description.
                                ResultBean resultBean = JSON.parseObject(json, ResultBean.class);
                                Message msg = mHandler.obtainMessage();
                                msg.what = UPLOAD_IMG_SUCCESS;
                                msg.obj = resultBean;
                                mHandler.sendMessage(msg);
                            } else {
                                // A non-2xx response is closed without reading, which releases the
                                // connection, and is reported as a network failure.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Both request codes are handled as picker results. Each selected item goes through a
            // JSON round trip to convert the picker library's object into the app's own LocalMedia
            // bean. Its compressed path is then uploaded separately, so choosing several pictures
            // starts several uploads, and each success adds one tile.
            case PictureConfig.CHOOSE_REQUEST:
            case 909:
                // 图片选择结果回调
                for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                    LocalMedia localMedia = JSON.parseObject(JSON.toJSONString(PictureSelector.obtainMultipleResult(data).get(i)), LocalMedia.class);
                    String path = localMedia.getCompressPath();
                    uploadImg(path);
                }
                break;
        }
    }

    private void uploadImg(String path) {
        showLoading();

        // Uploads the local file as a multipart request to the common upload endpoint.
        OkHttpUtils.getInstance().doFile("http://comm.shop-api.example/universal_interface/upload", path, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseBody = response.body().string();
                    // An empty body carries no URL, so it is treated as a failure rather than
                    // adding a blank tile.
                    if (!TextUtils.isEmpty(responseBody)) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = UPDATE_SHOP_PIC;
                        msg.obj = responseBody;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(10001);
                    }
                } else {
                    response.close();
                    mHandler.sendEmptyMessage(10001);
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // The header back icon closes the screen without saving; the save button and the add image
        // each start their own flow.
        switch (v.getId()) {
            case R.id.save_btn:
                uploadShopImg();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_logo_img:
                choosePhoto();
                break;
        }
    }

    /**
     * Passed to the adapter so its add tile opens the same chooser as the add_logo_img view.
     */
    private ShopImageAdapter.onAddPicClickListener onAddPicClickListener = new ShopImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            choosePhoto();
        }
    };

    private void choosePhoto() {
        // which is 1 for the first sheet item ("拍照", take photo) and 2 for the second ("从相册选取",
        // choose from album). Both crop to a rectangle, and their results come back through
        // onActivityResult.
        showActionSheet("", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                switch (which) {
                    case 1:
                        Tools.takePhotoWithRectCrop(SetShopPicAct.this);
                        break;
                    case 2:
                        Tools.choosePhotoWithRectCorp(SetShopPicAct.this);
                        break;
                }
            }
        }, new SheetItemBean("拍照"), new SheetItemBean("从相册选取"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views.
        ButterKnife.bind(this);
    }

}
