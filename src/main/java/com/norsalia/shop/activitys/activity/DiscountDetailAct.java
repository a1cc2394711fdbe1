/*
 * Shows one shop discount activity, loaded by shopActId, and lets the user change its dates, its
 * limit and the discounts of its goods, save those changes, or cancel the activity. doBusiness
 * requests the detail. Each of the three network calls posts its parsed reply to mHandler, which
 * changes the views on the main thread, and transport failures arrive as message 10001. setInfo
 * and onResume make dataBeanList the same list as the static ChooseGoodsAct.chooseBeen, so goods
 * picked on that screen come back here. paramDiscountBeans is a flat goodsId/discount copy of that
 * list and must be rebuilt after each list change, since updateActivity sends it as it stands.
 */
package com.norsalia.shop.activitys.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.xfxd.business.R;
import com.norsalia.shop.adapters.DiscountActivityAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.beans.ActDetailResultBean;
import com.norsalia.shop.beans.DiscountTypeBean;
import com.norsalia.shop.beans.GoodsBean;
import com.norsalia.shop.beans.JoinActivityBean;
import com.norsalia.shop.beans.ParamDiscountBean;
import com.norsalia.shop.beans.ResultBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.tools.Tools;
import com.norsalia.shop.ui.DiscountEditDialog;
import com.norsalia.shop.ui.NoticeDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Description : 活动详情界面
 */

public class DiscountDetailAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.limit_num_tv)
    TextView limitNumTv;
    @BindView(R.id.add_good_iv)
    ImageView addGoodIv;
    @BindView(R.id.goods_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.change_btn)
    Button changeBtn;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.discount_btn)
    Button discountBtn;
    @BindView(R.id.edit_btn)
    Button editBtn;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.commit_ll)
    LinearLayout commitLl;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.limit_ll)
    LinearLayout limitLl;

    /**
     * Rebuilt on each date click. The finish and cancel listeners in the custom layout reach the
     * picker through this field, so it is assigned before show is called.
     */
    private TimePickerView pvCustomTime;
    /**
     * Replaced rather than updated whenever the list or the mode changes. The last constructor
     * argument is 0 when editing starts or after a unit discount, 1 for viewing, and 2 from
     * onResume while the save bar is visible.
     */
    private DiscountActivityAdapter discountAdapter;

    /**
     * Read from the launching bundle in initParms. It is the only parameter of the detail and
     * cancel requests and the activity key of the update request.
     */
    private String shopActId;
    /**
     * Both date strings are copied from the date views only when commit_btn is pressed, just
     * before updateActivity reads them.
     */
    private String startTimeStr = "";
    private String endTimeStr = "";
    /**
     * This is sent as limitNum: the loaded limit, or the value picked in the limit picker.
     */
    private String limitStr = "1";
    /**
     * Only the back button reads this flag: while it is true, leaving asks for confirmation first.
     */
    private boolean editable = false;     //是否处于编辑状态

    /**
     * Holds the last successful detail result. Apart from the setInfo call that follows its
     * assignment, nothing in this class reads it.
     */
    private JoinActivityBean baseJoinActivityBean = null;

    /**
     * Groups of goods, each with its own goods list. After setInfo or onResume this is the very
     * object ChooseGoodsAct.chooseBeen refers to, so changes made on either screen show on the
     * other until unitDiscount swaps in a new list.
     */
    private List<DiscountTypeBean> dataBeanList = new ArrayList<>();
    /**
     * Flat request payload with one entry per goods item across all groups, in group order and
     * then item order.
     */
    private List<ParamDiscountBean> paramDiscountBeans = new ArrayList<>();
    /**
     * These are message codes for mHandler, beside DiscountActivityAdapter.DISCOUNT_CHANGED and
     * 10001 (network failure).
     */
    public static final int ACTIVITY_DETAIL = 0;
    public static final int CANCEL_ACTIVITY = 1;
    public static final int UPDATE_ACTIVITY = 2;

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString gives null when the key is absent, and that null is then put into every
        // request map.
        shopActId = parms.getString("shopActId");
    }

    @Override
    public int getLayout() {
        return R.layout.act_goods_discount;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The screen starts in view mode with edit_layout shown and commit_ll hidden. change_btn
        // and a successful save swap these two.
        editLayout.setVisibility(View.VISIBLE);
        commitLl.setVisibility(View.GONE);
        limitLl.setOnClickListener(this);
        titleTv.setText(R.string.discount);
        backIv.setOnClickListener(this);
        changeBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        discountBtn.setOnClickListener(this);
        editBtn.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        limitNumTv.setOnClickListener(this);
        startDate.setOnClickListener(this);
        endDate.setOnClickListener(this);
        // Disabled views deliver no clicks, so the date and limit pickers stay closed until
        // change_btn enables these views for editing.
        startDate.setEnabled(false);
        endDate.setEnabled(false);
        limitNumTv.setEnabled(false);
        limitLl.setEnabled(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The request is asynchronous; the views are filled later, when mHandler receives
        // ACTIVITY_DETAIL.
        getDetail();
    }

    private DiscountEditDialog noticeWithEditDialog;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Flag 0 makes the picked date the start date and flag 1 makes it the end date; see
            // updateActTime.
            case R.id.start_date:
                // 时间选择器
                initTimePicker(0);
                break;
            case R.id.end_date:
                // 时间选择器
                initTimePicker(1);
                break;
            case R.id.back_iv:
                // While editing, leaving needs confirmation. The dialog's cancelBtn callback is
                // the one that finishes and clears the shared chooseBeen, while sureBtn does
                // nothing, so the screen stays. Leaving outside edit mode keeps chooseBeen as it
                // is.
                if (editable) {
                    activityBackNoticeDialog("是否放弃此次编辑？", new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {

                        }

                        @Override
                        public void cancelBtn() {
                            DiscountDetailAct.this.finish();
                            ChooseGoodsAct.chooseBeen.clear();
                        }
                    });
                } else {
                    finish();
                }
                break;

            case R.id.cancel_btn:
                // Only the sureBtn callback sends the cancel request, and its reply comes back to
                // mHandler as CANCEL_ACTIVITY.
                showNoticeDialog(getString(R.string.yes_cancel), new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        cancelActivity();
                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
                break;

            case R.id.discount_btn:
                // The dialog is built on the first tap and reused after that, so its title,
                // filters and listener are set only once.
                if (noticeWithEditDialog == null) {
                    noticeWithEditDialog = new DiscountEditDialog(this, R.style.ActionSheetDialogStyle);
                    noticeWithEditDialog.setDialogTitleTv(R.string.unite_discount);
                    noticeWithEditDialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    // Signed digits of at most two characters allow input such as 85, 5 or -5. The
                    // range check below rejects the negative values.
                    noticeWithEditDialog.setLengthFilter(2);
                    noticeWithEditDialog.setDialogBtnClick(new DiscountEditDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn(String editStr) {//确定统一折扣
                            // Empty or unparsable text falls back to 0, which the range check
                            // rejects. For example, 85 passes while 0 and -5 fail. unitDiscount
                            // receives the original string rather than the parsed int, so 05
                            // passes and is stored as 05.
                            int discountValue;
                            try {
                                discountValue = Integer.parseInt(editStr);
                            } catch (NumberFormatException e) {
                                discountValue = 0;
                            }
                            if (discountValue > 0 && discountValue < 100) {
                                unitDiscount(editStr);
                            } else {
                                toast("请输入1~99之间的整数");
                            }
                        }

                        @Override
                        public void cancelBtn() {

                        }
                    });
                }
                noticeWithEditDialog.show();
                break;
            case R.id.edit_btn:
                // Opens goods selection. The chosen goods come back through the static chooseBeen,
                // which onResume reads.
                startActivity(ChooseGoodsAct.class);
                break;
            // The limit row and its text open the same picker, and both are enabled only in edit
            // mode.
            case R.id.limit_ll:
            case R.id.limit_num_tv:
                initOptionPicker();
                break;
            case R.id.change_btn:
                // Enters edit mode and opens goods selection at once. commit_ll is made visible in
                // this same click, so the onResume that follows the return from ChooseGoodsAct
                // rebuilds the list in mode 2 instead of the mode 0 set here.
                editable = true;
                startDate.setEnabled(true);
                endDate.setEnabled(true);
                limitNumTv.setEnabled(true);
                limitLl.setEnabled(true);
                discountAdapter = new DiscountActivityAdapter(this, dataBeanList, mHandler, 0);
                mRecyclerView.setAdapter(discountAdapter);
                startActivity(ChooseGoodsAct.class);
                discountBtn.setVisibility(View.VISIBLE);
                editBtn.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.GONE);
                commitLl.setVisibility(View.VISIBLE);
                commitBtn.setText("保存活动");
                break;
            case R.id.commit_btn:
                // The dates sent are whatever the views show, which are the loaded values if no
                // new date was picked.
                startTimeStr = startDate.getText().toString();
                endTimeStr = endDate.getText().toString();
                // With no goods groups only a notice appears. Otherwise the current limit and
                // paramDiscountBeans are sent without further checks.
                if (dataBeanList.size() == 0) {
                    activityNoticeDialog("请先添加商品！", new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {

                        }

                        @Override
                        public void cancelBtn() {

                        }
                    });
                } else {
                    updateActivity();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes the same discount string onto each goods item of each group, collects the groups into
     * a new list, shows it in mode 0 and rebuilds the payload. For example, two groups with 3 and
     * 2 items and input 80 give five payload entries, each with discount 80.
     */
    private void unitDiscount(String discount) {
        List<DiscountTypeBean> tempBeans = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            DiscountTypeBean discountTypeBean = dataBeanList.get(i);
            List<GoodsBean> goodsBeens = new ArrayList<>();
            for (int j = 0; j < dataBeanList.get(i).getGoodsList().size(); j++) {
                GoodsBean goodsBean = dataBeanList.get(i).getGoodsList().get(j);
                goodsBean.setDiscountAmount(discount);
                goodsBeens.add(goodsBean);
            }
            discountTypeBean.setGoodsList(goodsBeens);
            tempBeans.add(discountTypeBean);
        }
        // From here dataBeanList is a new list object rather than ChooseGoodsAct.chooseBeen. The
        // group objects it holds are the same ones the previous list held.
        dataBeanList = tempBeans;
        discountAdapter = new DiscountActivityAdapter(this, dataBeanList, mHandler, 0);
        mRecyclerView.setAdapter(discountAdapter);
        initParamList();
    }

    /**
     * Flattens dataBeanList into one goodsId/discount pair per goods item. Clearing first keeps
     * entries from an earlier build out of the payload. A group with an empty goods list adds
     * nothing, but every group needs a non-null goods list, because size is called on it.
     */
    private void initParamList() {
        paramDiscountBeans.clear();
        for (int i = 0; i < dataBeanList.size(); i++) {
            for (int j = 0; j < dataBeanList.get(i).getGoodsList().size(); j++) {
                ParamDiscountBean paramDiscountBean = new ParamDiscountBean();
                GoodsBean goodsBean = dataBeanList.get(i).getGoodsList().get(j);
                paramDiscountBean.setGoodsId(goodsBean.getGoodsId());
                paramDiscountBean.setDiscountAmount(goodsBean.getDiscountAmount());
                paramDiscountBeans.add(paramDiscountBean);
            }
        }
    }

    /**
     * Fills the views from a detail result and makes its goods list both dataBeanList and the
     * static ChooseGoodsAct.chooseBeen, so the selection screen starts from the loaded goods. A
     * non-empty list is shown in mode 1 and the payload is built from it; an empty list shows the
     * empty layout. getList must not return null, since size is called on it.
     */
    private void setInfo(JoinActivityBean joinActivityBean) {
        startDate.setText(joinActivityBean.getStartTime());
        endDate.setText(joinActivityBean.getEndTime());
        limitNumTv.setText(joinActivityBean.getLimit());
        limitStr = joinActivityBean.getLimit();
        dataBeanList = joinActivityBean.getList();
        ChooseGoodsAct.chooseBeen = dataBeanList;

        if (dataBeanList.size() != 0) {
            emptyLl.setVisibility(View.GONE);
            contentLl.setVisibility(View.VISIBLE);
            discountAdapter = new DiscountActivityAdapter(this, dataBeanList, mHandler, 1);
            mRecyclerView.setAdapter(discountAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            initParamList();
        } else {
            emptyLl.setVisibility(View.VISIBLE);
            contentLl.setVisibility(View.GONE);
        }
    }

    /**
     * 请求结果回调
     */
    Handler mHandler = new Handler() {
        // mHandler is created as a field of the activity, so this runs on the main thread. The
        // network callbacks therefore only parse and post, and all view changes happen here. For
        // each request a result code of "0" counts as success, and any other code shows the
        // server's description as a toast.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case ACTIVITY_DETAIL:
                    ActDetailResultBean resultBean = (ActDetailResultBean) msg.obj;
                    if ("0".equals(resultBean.getResultcode())) {
                        baseJoinActivityBean = resultBean.getResult();
                        setInfo(baseJoinActivityBean);
                    } else {
                        toast(resultBean.getResultdesc());
                    }
                    break;

                case CANCEL_ACTIVITY:
                    ResultBean returnBean = (ResultBean) msg.obj;
                    if ("0".equals(returnBean.getResultcode())) {
                        toast(R.string.cancel_act_success);
                        // Clears the shared selection so that the next goods selection does not
                        // start with this activity's goods.
                        ChooseGoodsAct.chooseBeen.clear();
                        finish();
                    } else {
                        toast(returnBean.getResultdesc());
                    }
                    break;

                case UPDATE_ACTIVITY:
                    ResultBean addBean = (ResultBean) msg.obj;
                    if ("0".equals(addBean.getResultcode())) {
                        toast("修改活动成功");
                        // After a successful save edit mode ends: the list goes back to mode 1, and
                        // the edit-only buttons are hidden.
                        editable = false;
                        startDate.setEnabled(false);
                        endDate.setEnabled(false);
                        limitNumTv.setEnabled(false);
                        limitLl.setEnabled(false);
                        discountAdapter = new DiscountActivityAdapter(DiscountDetailAct.this, dataBeanList, mHandler, 1);
                        mRecyclerView.setAdapter(discountAdapter);
                        discountBtn.setVisibility(View.GONE);
                        editBtn.setVisibility(View.GONE);
                        editLayout.setVisibility(View.VISIBLE);
                        commitLl.setVisibility(View.GONE);
                    } else {
                        toast(addBean.getResultdesc());
                    }
                    break;

                case DiscountActivityAdapter.DISCOUNT_CHANGED:
                    // 列表折扣变化后重建请求参数
                    initParamList();
                    break;
                case 10001:
                    // 网络错误
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * date 时间选择器
     */
    private void initTimePicker(int flag) {

        // The picker opens on the current system date and allows only the fixed range set by the
        // two Calendars below. These locals hide the startDate and endDate view fields inside this
        // method, and the callback reaches the views through updateActTime.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        pvCustomTime = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // setType shows only the year, month and day wheels, so the text is
                        // formatted as yyyy-MM-dd.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String dateStr = sdf.format(date);
                        // flag is captured from the call: 0 edits the start date and 1 edits the
                        // end date.
                        updateActTime(flag, dateStr);
                    }
                })
                .setDate(selectedDate)//系统时间
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_choose_date, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onTimeSelect with the selected
                                // wheel values. The cancel icon only dismisses, which leaves both
                                // dates unchanged.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        pvCustomTime.show();
    }

    /**
     * view 条件选择器
     */
    private void initOptionPicker() {//条件选择器初始化，自定义布局
        // The choices are the strings 1 to 10, so options1 is an index one lower than the value:
        // index 0 gives 1 and index 9 gives 10.
        final List<String> datas = new ArrayList<>();
        for (int i = 1; i < 11; i++) {
            datas.add(String.valueOf(i));
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String selectedLimit = datas.get(options1);
                // Apart from setInfo, this is the only place limitStr changes, and it is set
                // together with the view, so the shown limit and the sent limit stay the same.
                limitStr = selectedLimit;
                limitNumTv.setText(selectedLimit);
            }
        })

                .setContentTextSize(20)
                .setDividerColor(Color.GRAY)
                .setSelectOptions(1)
                .setBgColor(Color.WHITE)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.GRAY)
                .setTextColorCenter(0xffcccccc)
                .isCenterLabel(true)
                .setBackgroundId(0x00ffffff) //设置外部遮罩颜色
                .build();
        // Index 1, the value 2, is preselected on the built picker as well as on the builder,
        // whatever limit is currently shown.
        pvOptions.setSelectOptions(1);
        pvOptions.setPicker(datas);
        pvOptions.show();
    }

    /**
     * 修改活动
     */
    private void updateActivity() {
        // Sends the whole edit at once: both dates, the limit and the flat goods payload. The map
        // holds Object values because list is a List of beans, and it goes through
        // doPostWithObject; the other two requests use doPost with a String map.
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopActId", shopActId);
        params.put("startTime", startTimeStr);
        params.put("endTime", endTimeStr);
        params.put("limitNum", limitStr);
        params.put("list", paramDiscountBeans);

        // The loading view is hidden on success or on an HTTP error below, or through message
        // 10001 after a transport failure.
        showLoading();

        OkHttpUtils.getInstance().doPostWithObject("http://write.api.example/xtwl_write_interface/cmd/", "wactivity", "updateAppActivityGoods", params,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(10001);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // Only a 2xx status is parsed. Any other status is reported the same
                            // way as a transport failure.
                            if (response.isSuccessful()) {
                                hideLoading();
                                // The body is read here; an IOException from reading it is caught
                                // below and reported as a network failure.
                                String json = response.body().string();
                                // fastjson fills ResultBean from the body, and the main thread
                                // then checks its result code.
                                ResultBean resultBean = JSON.parseObject(json, ResultBean.class);

                                Message msg = mHandler.obtainMessage();
                                msg.what = UPDATE_ACTIVITY;
                                msg.obj = resultBean;
                                mHandler.sendMessage(msg);
                            } else {
                                hideLoading();
                                mHandler.sendEmptyMessage(10001);
                            }
                        } catch (IOException e) {
                            hideLoading();
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(10001);
                        }
                    }
                });
    }

    /**
     * 取消活动
     */
    private void cancelActivity() {
        // Sends only the activity id with the updateAppActivityStatus command. The reply is
        // handled as CANCEL_ACTIVITY, which closes the screen on success.
        HashMap<String, String> params = new HashMap<>();
        params.put("shopActId", shopActId);

        showLoading();

        OkHttpUtils.getInstance().doPost("http://write.api.example/xtwl_write_interface/cmd/", "wactivity", "updateAppActivityStatus", params,
                new Callback() {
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
                                ResultBean resultBean = JSON.parseObject(json, ResultBean.class);

                                Message msg = mHandler.obtainMessage();
                                msg.what = CANCEL_ACTIVITY;
                                msg.obj = resultBean;
                                mHandler.sendMessage(msg);
                            } else {
                                // No hideLoading call is made here; the loading view is hidden
                                // when mHandler handles 10001.
                                mHandler.sendEmptyMessage(10001);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(10001);
                        }
                    }
                });
    }

    /**
     * 获取活动详情
     */
    private void getDetail() {
        // Loads the activity for shopActId. The reply reaches setInfo through ACTIVITY_DETAIL.
        HashMap<String, String> params = new HashMap<>();
        params.put("shopActId", shopActId);

        showLoading();

        OkHttpUtils.getInstance().doPost("http://read.api.example/xtwl_read_interface/cmd/", "ractivity", "queryAppActivityDetail", params,
                new Callback() {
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

                                // ActDetailResultBean carries the JoinActivityBean under result,
                                // and the handler passes it to setInfo.
                                ActDetailResultBean actDetailResultBean = JSON.parseObject(json, ActDetailResultBean.class);

                                Message msg = mHandler.obtainMessage();
                                msg.what = ACTIVITY_DETAIL;
                                msg.obj = actDetailResultBean;
                                mHandler.sendMessage(msg);
                            } else {
                                mHandler.sendEmptyMessage(10001);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(10001);
                        }
                    }
                });
    }

    /**
     * 更新活动时间
     */
    private void updateActTime(int flag, String dateTime) {
        // A new start date is accepted without any comparison. A new end date is kept only when
        // Tools.compareTime returns true for the current start text and the new end. Otherwise a
        // notice is shown and the old end date stays.
        if (flag == 0) {
            startDate.setText(dateTime);
        }
        if (flag == 1) {
            String startEdit = startDate.getText().toString();
            if (!Tools.compareTime(startEdit, dateTime)) {
                activityNoticeDialog("活动结束时间必须大于开始时间！", new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {

                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
            } else {
                endDate.setText(dateTime);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on each return to this screen, including after ChooseGoodsAct, and takes the static
        // selection as the list. Mode 2 is used while the save bar is visible and mode 1
        // otherwise. The payload loop builds the same pairs as initParamList. A null or empty
        // selection shows the empty layout even if dataBeanList still holds goods.
        if (ChooseGoodsAct.chooseBeen != null) {//返回之后刷新商品列表
            if (ChooseGoodsAct.chooseBeen.size() != 0) {
                dataBeanList = ChooseGoodsAct.chooseBeen;
                contentLl.setVisibility(View.VISIBLE);
                emptyLl.setVisibility(View.GONE);
                if (commitLl.getVisibility() == View.VISIBLE) {
                    discountAdapter = new DiscountActivityAdapter(this, dataBeanList, mHandler, 2);
                } else {
                    discountAdapter = new DiscountActivityAdapter(this, dataBeanList, mHandler, 1);
                }
                mRecyclerView.setAdapter(discountAdapter);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

                paramDiscountBeans.clear();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    for (int j = 0; j < dataBeanList.get(i).getGoodsList().size(); j++) {
                        GoodsBean goodsBean = dataBeanList.get(i).getGoodsList().get(j);
                        ParamDiscountBean paramDiscountBean = new ParamDiscountBean();
                        paramDiscountBean.setGoodsId(goodsBean.getGoodsId());
                        paramDiscountBean.setDiscountAmount(goodsBean.getDiscountAmount());
                        paramDiscountBeans.add(paramDiscountBean);
                    }
                }
            } else {
                emptyLl.setVisibility(View.VISIBLE);
                contentLl.setVisibility(View.GONE);
            }

        } else {
            emptyLl.setVisibility(View.VISIBLE);
            contentLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns each BindView field from this activity's views.
        ButterKnife.bind(this);
    }
}
