package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.EditText;

import com.xfxd.business.R;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.beans.ShopRegistBean;
import com.norsalia.shop.interfaces.FragemtsClickListener;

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
        ShopRegistBean bean = (ShopRegistBean) getArguments().getSerializable("shopRegistBean");
        boolean isEditable = getArguments().getBoolean("isEditable");
        shopNameEt = (EditText) view.findViewById(R.id.shop_name_et);
        addressEt = (EditText) view.findViewById(R.id.address_et);
        linkmanNameEt = (EditText) view.findViewById(R.id.linkman_name_et);
        linkmanTelEt = (EditText) view.findViewById(R.id.linkman_tel_et);
        shopNameEt.setText(bean.getShopName());
        addressEt.setText(bean.getAddress());
        linkmanNameEt.setText(bean.getLinkmanName());
        linkmanTelEt.setText(bean.getLinkmanTel());
        // 不可编辑时只显示
        shopNameEt.setEnabled(isEditable);
        addressEt.setEnabled(isEditable);
        linkmanNameEt.setEnabled(isEditable);
        linkmanTelEt.setEnabled(isEditable);
        View saveBtn = view.findViewById(R.id.save_btn);
        saveBtn.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FragemtsClickListener) getActivity()).sendOnClick(6, null);
            }
        });
    }

    /**
     * 把编辑后的店铺信息写入 bean（经纬度保持原样）
     */
    public void refreshRegistBean(ShopRegistBean bean) {
        bean.setShopName(shopNameEt.getText().toString());
        bean.setAddress(addressEt.getText().toString());
        bean.setLinkmanName(linkmanNameEt.getText().toString());
        bean.setLinkmanTel(linkmanTelEt.getText().toString());
    }
}
