/*
 * Shows and edits the bank account holder, card number, bank and branch. initView loads the four
 * values from the ShopRegistBean in the arguments into text boxes. refreshBankInfo later writes
 * the box contents into the bean the caller supplies, which need not be the argument bean. The
 * boxes are only looked up in initView, so that must run first.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.EditText;

import com.xfxd.business.R;
import com.norsalia.shop.base.BaseFragment;
import com.norsalia.shop.beans.ShopRegistBean;

/**
 * 银行卡信息：开户人、卡号、开户行、支行
 */
public class ChooseBankFragment extends BaseFragment {

    private EditText accountHolderEt;
    private EditText bankCardEt;
    private EditText openingBankEt;
    private EditText branchEt;

    @Override
    protected int getLayout() {
        return R.layout.fragment_choose_bank;
    }

    @Override
    protected void initView(View view) {
        // Requires a bean under "shopRegistBean" in the arguments. A missing bean makes the later
        // setText calls fail on null.
        ShopRegistBean bean = (ShopRegistBean) getArguments().getSerializable("shopRegistBean");
        accountHolderEt = (EditText) view.findViewById(R.id.account_holder_et);
        bankCardEt = (EditText) view.findViewById(R.id.bank_card_et);
        openingBankEt = (EditText) view.findViewById(R.id.opening_bank_et);
        branchEt = (EditText) view.findViewById(R.id.branch_et);
        accountHolderEt.setText(bean.getAccountHolder());
        bankCardEt.setText(bean.getBankCard());
        openingBankEt.setText(bean.getOpeningBank());
        branchEt.setText(bean.getBranch());
        // 不可编辑时只显示
        initForm(view.findViewById(R.id.save_btn), 18, accountHolderEt, bankCardEt, openingBankEt, branchEt);
    }

    /**
     * 把编辑后的银行卡信息写入 bean
     */
    public void refreshBankInfo(ShopRegistBean bean) {
        // Each value is the box text, so an emptied box becomes "" in the bean rather than null.
        bean.setAccountHolder(accountHolderEt.getText().toString());
        bean.setBankCard(bankCardEt.getText().toString());
        bean.setOpeningBank(openingBankEt.getText().toString());
        bean.setBranch(branchEt.getText().toString());
    }
}
