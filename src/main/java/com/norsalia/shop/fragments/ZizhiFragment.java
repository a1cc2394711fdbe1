/*
 * Shows whether the owner's ID card and business licence have been supplied and, when the audit
 * failed, why. The page itself edits nothing. initView reads the ShopRegistBean from the arguments
 * and sets each status text from whether the needed fields are non-empty. refreshZizhiInfo copies
 * the identity and licence fields from that argument bean, not from any view, into the caller's
 * bean. It therefore does not depend on initView having run.
 */
package com.norsalia.shop.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xfxd.business.R;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.beans.ShopRegistBean;

/**
 * 资质信息：身份证、营业执照的上传状态，审核未通过原因
 */
public class ZizhiFragment extends BaseFragment {

    // Filled by ZizhiFragment_ViewBinding
    TextView cardState;
    LinearLayout icCardLayout;
    TextView qualityState;
    LinearLayout businessCardLayout;
    LinearLayout qualityLayout;
    Button nextBtn;
    TextView reasonTv;
    LinearLayout aduitFailReasonLl;

    @Override
    protected int getLayout() {
        return R.layout.fragment_zizhi;
    }

    @Override
    protected void initView(View view) {
        ShopRegistBean shopRegistBean = (ShopRegistBean) getArguments().getSerializable("shopRegistBean");
        // Both card sides are needed: with idPics set and idPics1 empty, the card shows as not
        // uploaded.
        boolean cardDone = !TextUtils.isEmpty(shopRegistBean.getIdPics()) && !TextUtils.isEmpty(shopRegistBean.getIdPics1());
        // oLicNo and oLicLocation are not part of this test, so the licence can show as uploaded
        // while they are empty.
        boolean qualityDone = !TextUtils.isEmpty(shopRegistBean.getbLicNo()) && !TextUtils.isEmpty(shopRegistBean.getbLicLocation())
                && !TextUtils.isEmpty(shopRegistBean.getcPics());
        cardState.setText(cardDone ? R.string.uploaded : R.string.not_uploaded);
        qualityState.setText(qualityDone ? R.string.uploaded : R.string.not_uploaded);
        // 只有审核未通过时显示原因
        if (TextUtils.isEmpty(shopRegistBean.getReason())) {
            aduitFailReasonLl.setVisibility(View.GONE);
        } else {
            aduitFailReasonLl.setVisibility(View.VISIBLE);
            reasonTv.setText(getString(R.string.aduit_fail_reason, shopRegistBean.getReason()));
        }
        // Unlike the other two pages, no text fields are passed here, so initForm receives only
        // the next button and the number 9.
        initForm(nextBtn, 9);
    }

    /**
     * 把本页持有的资质信息写入 bean
     */
    public void refreshZizhiInfo(ShopRegistBean bean) {
        // Reads the arguments again rather than a stored field, so the copied values are the ones
        // the page was created with. Nothing typed elsewhere changes them.
        ShopRegistBean shopRegistBean = (ShopRegistBean) getArguments().getSerializable("shopRegistBean");
        bean.setLegalPersonName(shopRegistBean.getLegalPersonName());
        bean.setLegalPersonId(shopRegistBean.getLegalPersonId());
        bean.setIdPics(shopRegistBean.getIdPics());
        bean.setIdPics1(shopRegistBean.getIdPics1());
        bean.setoLicNo(shopRegistBean.getoLicNo());
        bean.setoLicLocation(shopRegistBean.getoLicLocation());
        bean.setbLicNo(shopRegistBean.getbLicNo());
        bean.setbLicLocation(shopRegistBean.getbLicLocation());
        bean.setcPics(shopRegistBean.getcPics());
    }
}
