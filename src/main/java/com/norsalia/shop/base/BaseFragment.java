package com.norsalia.shop.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.norsalia.shop.interfaces.FragemtsClickListener;

/**
 * Fragment that inflates getLayout(), binds its views and hands the root to initView.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayout();

    protected abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * The audit forms' shared part: unless the form is editable its fields are read-only and its
     * save button is hidden; save hands saveType to the activity's sendOnClick.
     */
    protected void initForm(View saveBtn, final int saveType, View... fields) {
        boolean isEditable = getArguments().getBoolean("isEditable");
        for (View field : fields) {
            field.setEnabled(isEditable);
        }
        saveBtn.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FragemtsClickListener) getActivity()).sendOnClick(saveType, null);
            }
        });
    }
}
