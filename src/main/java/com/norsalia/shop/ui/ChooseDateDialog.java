/*
 * Builds a centered dialog that lists the seven weekdays in a RecyclerView and sets each day's
 * check state from a list of labels passed in. The constructor inflates the layout, binds the
 * views and sizes the window. It then runs initData, which rebuilds the shared static dateBeens
 * list and attaches a DateAdapter. Cancel only dismisses, while sure notifies the registered
 * DialogBtnClickListener, if one is set, and then dismisses.
 */
package com.norsalia.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xfxd.business.R;
import com.norsalia.shop.adapters.DateAdapter;
import com.norsalia.shop.beans.DateBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseDateDialog extends Dialog {

    private LayoutInflater mInflater;
    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DateAdapter dateAdapter = null;
    /**
     * Static, so every instance shares one list, and each new dialog clears and refills it. Being
     * public, it can be read without a reference to any dialog.
     */
    public static List<DateBean> dateBeens = new ArrayList<>();
    private DialogBtnClickListener dialogBtnClick;
    private Context mContext;
    /**
     * Entries are compared by exact string equality with the day labels built in initData.
     */
    private List<String> weekList = new ArrayList<>();	//传入选中的时间

    public ChooseDateDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    /**
     * list must not be null, because initData calls size() on it. The one-argument constructor
     * leaves the list empty, which checks every day.
     */
    public ChooseDateDialog(@NonNull Context context, @StyleRes int themeResId, List<String> list) {
        super(context, themeResId);
        this.mContext = context;
        weekList = list;
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        View view = mInflater.inflate(R.layout.view_date_dialog, null);
        // ButterKnife.bind fills the @BindView fields, so it must run before recyclerView is used
        // below.
        ButterKnife.bind(this, view);
        setContentView(view);
        //获得dialog窗口的属性，以及设置大小
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();     //获取对话框当前的参数值
        // For example, a display 1080 pixels wide gives 864, and the int cast drops any fraction.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        // A touch outside does not close the dialog, but back still can, because cancelable is
        // left at its default.
        this.setCanceledOnTouchOutside(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        initData();
    }

    private void initData() {
        dateBeens.clear();
        // Index 0 is 周日 and index 6 is 周六, so the list runs Sunday to Saturday, and every day
        // starts unchecked.
        for (int i = 0; i < 7; i++) {
            DateBean dateBean = new DateBean();

            dateBean.setCheck(false);
            if (i==0){
                dateBean.setDate("周日");
            }if (i==1){
                dateBean.setDate("周一");
            }if (i==2){
                dateBean.setDate("周二");
            }if (i==3){
                dateBean.setDate("周三");
            }if (i==4){
                dateBean.setDate("周四");
            }if (i==5){
                dateBean.setDate("周五");
            }if (i==6){
                dateBean.setDate("周六");
            }
            dateBeens.add(dateBean);
        }
        // When labels are given, a day is checked if any entry equals its label. For example,
        // ["周一","周三"] checks positions 1 and 3, and a duplicate label just sets the same flag
        // again. An empty list checks all seven days.
        for (int i=0;i<7;i++){
            if (weekList.size()!=0){
                for (int j=0;j<weekList.size();j++){
                    if (dateBeens.get(i).getDate().equals(weekList.get(j))){
                        dateBeens.get(i).setCheck(true);
                    }
                }
            }else {
                dateBeens.get(i).setCheck(true);
            }
        }
        // A single entry "每天" matches no day label in the loop above, so this block checks all
        // seven days for it.
        if (weekList.size()==1&&weekList.get(0).equals("每天")){
            for (int i=0;i<7;i++){
                dateBeens.get(i).setCheck(true);
            }
        }
        dateAdapter = new DateAdapter(mContext, R.layout.view_date_item);
        recyclerView.addItemDecoration(new ItemDecoration(1, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        recyclerView.setAdapter(dateAdapter);
    }

    public void setDialogBtnClick(DialogBtnClickListener dialogBtnClick) {
        this.dialogBtnClick = dialogBtnClick;
    }

    /**
     * On sure, the listener runs before dismiss. sureBtn carries no data, so the choice has to be
     * read elsewhere, for example from the static dateBeens.
     */
    @OnClick({R.id.cancel_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                if (dialogBtnClick != null) {
                    dialogBtnClick.sureBtn();
                }
                dismiss();
                break;
        }
    }

    public interface DialogBtnClickListener {
        void sureBtn();
    }
}
