/*
 * Shows and edits the shop's name, address, contact name and phone. initView copies those four
 * fields from the ShopRegistBean in the fragment's arguments into text boxes. refreshRegistBean
 * later copies the boxes back into whatever bean the caller passes. initView must run before
 * refreshRegistBean, because the boxes are only looked up there.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.EditText;

import com.xfxd.business.R;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.beans.ShopRegistBean;

/**
 * 店铺信息：名称、地址、联系人、联系电话
 */
public class AddShopInfoFragment extends BaseFragment {

    private EditText shopNameEt;
    private EditText addressEt;
    private EditText linkmanNameEt;
    private EditText linkmanTelEt;

    @Override
    protected int getLayout() {
        return R.layout.fragment_add_shop_info;
    }

    @Override
    protected void initView(View view) {
        // The arguments must hold the bean under "shopRegistBean". Without it the cast yields null
        // and the setText calls below throw.
        ShopRegistBean bean = (ShopRegistBean) getArguments().getSerializable("shopRegistBean");
        shopNameEt = (EditText) view.findViewById(R.id.shop_name_et);
        addressEt = (EditText) view.findViewById(R.id.address_et);
        linkmanNameEt = (EditText) view.findViewById(R.id.linkman_name_et);
        linkmanTelEt = (EditText) view.findViewById(R.id.linkman_tel_et);
        shopNameEt.setText(bean.getShopName());
        addressEt.setText(bean.getAddress());
        linkmanNameEt.setText(bean.getLinkmanName());
        linkmanTelEt.setText(bean.getLinkmanTel());
        // 不可编辑时只显示
        initForm(view.findViewById(R.id.save_btn), 6, shopNameEt, addressEt, linkmanNameEt, linkmanTelEt);
    }

    /**
     * 把编辑后的店铺信息写入 bean（经纬度保持原样）
     */
    public void refreshRegistBean(ShopRegistBean bean) {
        // A cleared box is stored as an empty string, not null, because getText().toString() never
        // returns null.
        bean.setShopName(shopNameEt.getText().toString());
        bean.setAddress(addressEt.getText().toString());
        bean.setLinkmanName(linkmanNameEt.getText().toString());
        bean.setLinkmanTel(linkmanTelEt.getText().toString());
    }
}
