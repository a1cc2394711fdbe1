/*
 * Stacks three full-size, centered state views (empty, loading and network error) over a bound
 * content view and switches their visibility so that each show method leaves at most one of the
 * four visible. The constructor inflates each state layout from styled attributes, falls back to
 * built-in defaults, and hides all three. After bindView registers the content view, showEmpty,
 * showLoading and showError hide it, and showSuccess reveals it.
 */
package com.norsalia.shop.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.norsalia.city.shop.R;

/**
 * 这个layout 适用于listview 或者是scrollview 等需要加载网络的控件
 */
public class DefineErrorLayout extends FrameLayout {
    private Context mContext;
    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;
    private Button mBtnReset;
    private View mBindView;

    public DefineErrorLayout(Context context) {
        this(context, null);
    }

    public DefineErrorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefineErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        // Indices 0, 1 and 2 pick positions in the R.styleable.DefineErrorLayout array and are
        // read as the empty, error and loading layouts. An attribute that is not set falls back to
        // the default layout given.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DefineErrorLayout, 0, 0);
        int empty = ta.getResourceId(0, com.xfxd.business.R.layout.view_empty);
        mEmptyView = View.inflate(context, empty, null);
        addView(mEmptyView, params);

        int loading = ta.getResourceId(2, com.xfxd.business.R.layout.loadingdialog_layout);
        mLoadingView = View.inflate(context, loading, null);
        addView(mLoadingView, params);

        int error = ta.getResourceId(1, com.xfxd.business.R.layout.view_network_error);
        mErrorView = View.inflate(context, error, null);
        // A custom error layout needs a view with id reload_btn. Otherwise mBtnReset is null and
        // setOnButtonClick throws.
        mBtnReset = (Button) mErrorView.findViewById(com.xfxd.business.R.id.reload_btn);
        addView(mErrorView, params);
        ta.recycle();
        // Everything starts hidden, so the layout shows nothing of its own until a show method
        // runs.
        setGone();
    }

    /**
     * Without a bound view, the show methods only toggle the three state views.
     */
    public void bindView(View view) {
        this.mBindView = view;
    }

    public void showEmpty() {
        if (mBindView != null) {
            mBindView.setVisibility(View.GONE);
        }
        setGone();
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public void showError() {
        if (mBindView != null) {
            mBindView.setVisibility(View.GONE);
        }
        setGone();
        mErrorView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        if (mBindView != null) {
            mBindView.setVisibility(View.GONE);
        }
        setGone();
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void setOnButtonClick(OnClickListener onClickListener) {
        mBtnReset.setOnClickListener(onClickListener);
    }

    private void setGone() {
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    public void showSuccess() {
        if (mBindView != null) {
            mBindView.setVisibility(View.VISIBLE);
        }
        setGone();
    }

    /**
     * A parent that asks whether this layout can scroll gets the content view's answer while that
     * view is visible, and the FrameLayout default otherwise.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        //判断主页视图是可见状态
        return mBindView != null && mBindView.getVisibility() == View.VISIBLE ? mBindView.canScrollVertically(direction) : super.canScrollVertically(direction);
    }
}
