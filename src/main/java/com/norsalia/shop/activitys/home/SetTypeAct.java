/*
 * Edits the goods categories of one shop and shop type. The list loaded from the read interface is
 * shown in a vertical RecyclerView. Rows can be dragged by a handle to reorder, tapped to rename,
 * deleted unless marked default, or added up to 20 in total. Every edit changes typeList in memory
 * and notifies the adapter built from it; nothing reaches the server until saveTypeList, which
 * numbers the rows by position and posts the whole list. Network callbacks hand their results to
 * mHandler on the main thread.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.xfxd.business.R;
import com.norsalia.shop.adapters.SetTypeAdapter;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.GoodsTypeBean;
import com.norsalia.shop.beans.GoodsTypeResultBean;
import com.norsalia.shop.beans.ResultBean;
import com.norsalia.shop.beans.SheetItemBean;
import com.norsalia.shop.net.OkHttpUtils;
import com.norsalia.shop.ui.ActionSheetDialog;
import com.norsalia.shop.ui.SetTypeDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置商品分类
 */

public class SetTypeAct extends BaseActivity implements SetTypeAdapter.TypeTouchListener {
    /**
     * Message codes for mHandler; ON_FAIL is the only public one.
     */
    private static final int GET_TYPE_SUCCESS = 1;
    private static final int UPDATE_LIST = 3;
    public static final int ON_FAIL = 2;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.type_rv)
    RecyclerView typeRv;
    @BindView(R.id.add_type_btn)
    Button addTypeBtn;

    /**
     * Working copy of the categories. It is replaced by the server's list on a successful load and
     * handed to the adapter when the adapter is first built.
     */
    private List<GoodsTypeBean> typeList = new ArrayList<GoodsTypeBean>();
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Sent with both the load and the save requests; null when the launch intent carries no
     * extras.
     */
    private String shopType;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_TYPE_SUCCESS:
                    GoodsTypeResultBean typeResult = (GoodsTypeResultBean) msg.obj;
                    // Result code "0" with a non-null result replaces typeList and builds the
                    // adapter; any other code shows the server's description.
                    if ("0".equals(typeResult.getResultcode())) {
                        if (typeResult.getResult() != null) {
                            typeList = typeResult.getResult().getList();
                            setTypeData(typeList);
                        }
                    } else {
                        toast(typeResult.getResultdesc());
                    }
                    break;
                case ON_FAIL:
                    toast(R.string.bad_network);
                    break;
                case UPDATE_LIST:
                    ResultBean resultBean = (ResultBean) msg.obj;
                    // On success, RESULT_OK tells the calling screen that the categories changed
                    // before this screen closes.
                    if ("0".equals(resultBean.getResultcode())) {
                        setResult(RESULT_OK);
                        toast(R.string.save_success);
                        finish();
                    } else {
                        toast(resultBean.getResultdesc());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // shopType is read from the launch intent before super.onCreate runs.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            shopType = extras.getString("shopType");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_set_type;
    }

    @Override
    public void initView(View view) {
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.save);
        typeRv.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider of size 1 in color_ededed between rows.
        typeRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_ededed)
                .size(1)
                .build());

        // 创建ItemTouchHelper
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            /**
             * 是否处理滑动事件 以及拖拽和滑动的方向 如果是列表类型的RecyclerView的只存在UP和DOWN，如果是网格类RecyclerView则还应该多有LEFT和RIGHT
             * @param recyclerView
             * @param viewHolder
             * @return
             */
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // A grid may drag in all four directions and a list only up and down; a swipe flag
                // of 0 disables swiping in both cases. This screen uses a LinearLayoutManager, so
                // only up and down apply here.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }

            }

            /**
             * 当用户拖拽或者滑动Item的时候需要回调的方法
             * @param recyclerView RecyclerView
             * @param viewHolder 拖拽的ViewHolder
             * @param target 目标位置的ViewHolder
             * @return 如果Item被拖动到新位置，则为True。
             */
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {

                // ItemTouchHelper calls this each time the dragged row passes another row.
                // Dragging row 0 down to row 2 therefore swaps (0,1) and then (1,2), which leaves
                // typeList in the order shown on screen.
                int sourcePosition = viewHolder.getAdapterPosition();
                int targetPosition = target.getAdapterPosition();

                Collections.swap(typeList, sourcePosition, targetPosition);
                typeRv.getAdapter().notifyItemMoved(sourcePosition, targetPosition);

                return true;
            }

            /**
             * 当用户左右滑动Item时会调用的方法，此处不处理
             * @param viewHolder 滑动的ViewHolder
             * @param direction
             */
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            /**
             * 是否允许长按拖拽Item
             * @return
             */
            @Override
            public boolean isLongPressDragEnabled() {
                // Long press does not start a drag; a drag starts only through onMoveImgTouch when
                // the row's move handle is touched.
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
            }
        });
        mItemTouchHelper.attachToRecyclerView(typeRv);
    }

    @Override
    public void doBusiness(Context mContext) {

        titleTv.setText(R.string.set_type);
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        addTypeBtn.setOnClickListener(this);
        // Starts loading the category list once the listeners are attached.
        getTypeList();
    }

    private void getTypeList() {
        HashMap<String, Object> params = new HashMap<>(15);
        params.put("shopId", ContactUtils.SHOPID);
        params.put("shopType", shopType);
        // Queries the read interface with module "goods" and command "queryGoodsTypeByUp" for this
        // shop and shop type.
        OkHttpUtils.getInstance().doPostWithObject("http://read.shop-api.example/read_interface/cmd/", "goods", "queryGoodsTypeByUp", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ON_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        GoodsTypeResultBean typeResult = JSON.parseObject(json, GoodsTypeResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = GET_TYPE_SUCCESS;
                        msg.obj = typeResult;
                        msg.sendToTarget();
                    } else {
                        response.close();
                        mHandler.sendEmptyMessage(ON_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(ON_FAIL);
                }
            }
        });
    }

    private void setTypeData(List<GoodsTypeBean> typeBeen) {
        // The adapter is built only once; later calls do nothing, so any list change after that
        // must be followed by an adapter notify call.
        if (typeRv.getAdapter() == null) {
            SetTypeAdapter setTypeAdapter = new SetTypeAdapter(mContext, typeBeen);
            setTypeAdapter.setTypeTouchListener(this);
            typeRv.setAdapter(setTypeAdapter);
        }
    }

    private void showDelDialog(final int position) {
        // The sheet warns that goods in a deleted category move to other categories; which is 1
        // for its single item, "删除分类" (delete category).
        showActionSheet("删除分类后，分类内的商品将移至其他分类内", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                switch (which) {
                    case 1:
                        deleteType(position);
                        break;
                }
            }
        }, new SheetItemBean("删除分类"));
    }

    private void deleteType(int position) {
        // Removes the category locally only; the server sees the change when the list is saved.
        typeList.remove(position);
        typeRv.getAdapter().notifyItemRemoved(position);
    }

    private void addTypeDialog() {
        // Once the list holds 20 entries, adding is refused with a toast.
        if (null != typeList && typeList.size() == 20) {
            toast(getString(R.string._20_type_at_most));
        } else {
            // Category names are limited to 12 characters, and spaces inside the name are allowed.
            SetTypeDialog setTypeDialog = new SetTypeDialog.Builder(SetTypeAct.this)
                    .setMaxLength(12)
                    .setSpaceInnerAllowed(true)
                    .setTitleName("添加分类")
                    .build();
            setTypeDialog.setAddTypeListener(new SetTypeDialog.AddTypeListener() {
                @Override
                public void updateType(String replyContent) {
                    GoodsTypeBean typeBean = new GoodsTypeBean();
                    typeBean.setName(replyContent);
                    // The new bean has only a name; its sort value is set at save time.
                    typeList.add(typeBean);
                    setTypeData(typeList); // the list has no adapter yet when the load failed
                    typeRv.getAdapter().notifyItemInserted(typeList.size() - 1);
                }
            });
            setTypeDialog.show();
        }
    }

    private void changeTypeDialog(final int position) {
        // The bean is renamed in place, so the change is kept in typeList and sent at save.
        final GoodsTypeBean typeBean = typeList.get(position);
        SetTypeDialog setTypeDialog = new SetTypeDialog.Builder(SetTypeAct.this)
                .setMaxLength(12)
                .setSpaceInnerAllowed(true)
                .setTitleName("修改分类")
                .setHintName(typeBean.getName())
                .build();
        setTypeDialog.setAddTypeListener(new SetTypeDialog.AddTypeListener() {
            @Override
            public void updateType(String replyContent) {
                typeBean.setName(replyContent);
                typeRv.getAdapter().notifyItemChanged(position);
            }
        });
        setTypeDialog.show();
    }

    private void saveTypeList() {
        if (typeList != null) {
            // Sort values start at 1 and follow the current row order; for example, rows A, B, C
            // get sort 1, 2 and 3.
            for (int i = 0; i < typeList.size(); i++) {
                GoodsTypeBean typeBean = typeList.get(i);
                typeBean.setSort(i + 1);
            }
            HashMap<String, Object> params = new HashMap<>(15);
            params.put("shopId", ContactUtils.SHOPID);
            params.put("shopType", shopType);
            params.put("list", typeList);
            // Posts the whole list to the write interface with module "goods" and command
            // "updateShopGoodsType".
            OkHttpUtils.getInstance().doPostWithObject("http://write.shop-api.example/write_interface/cmd/", "goods", "updateShopGoodsType", params, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mHandler.sendEmptyMessage(ON_FAIL);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        Message message = mHandler.obtainMessage();
                        // The body is parsed into ResultBean, and the handler checks its result
                        // code.
                        ResultBean resultBean = JSON.parseObject(response.body().string(), ResultBean.class);
                        message.what = UPDATE_LIST;
                        message.obj = resultBean;
                        message.sendToTarget();
                    } else {
                        response.close();
                        mHandler.sendEmptyMessage(ON_FAIL);
                    }
                }
            });
        }
    }

    @Override
    public void onDeleteClick(final int position) {
        final GoodsTypeBean typeBean = typeList.get(position);
        // A category with isDefault 1 cannot be deleted; any other row goes to the confirmation
        // sheet.
        if (typeBean.getIsDefault() == 1) {
            toast("默认分类不能删除");
        } else {
            showDelDialog(position);
        }
    }

    @Override
    public void onMoveImgTouch(RecyclerView.ViewHolder viewHolder) {
        // Adapter callback for touching a row's move handle; it starts the drag by hand because
        // long-press dragging is turned off.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemClick(int position) {
        // Tapping a row opens the rename dialog for that row.
        changeTypeDialog(position);
    }

    @Override
    public void widgetClick(View v) {
        // Back closes without saving, the add button opens the add dialog, and the header's right
        // text saves the list.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_type_btn:
                addTypeDialog();
                break;
            case R.id.right_tv:
                saveTypeList();
                break;
        }
    }
}
