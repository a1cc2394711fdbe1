/*
 * Shows one image picked from a list of URLs carried in the launch bundle. initParms fills
 * position and urls, and initView and doBusiness both read those fields, so it must run before
 * them. initView writes a 1-based counter into the title and wires the back icon. doBusiness then
 * loads the chosen URL into photo_iv, and any click routed to widgetClick closes the screen.
 */
package com.norsalia.shop.activitys.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xfxd.business.R;
import com.norsalia.shop.base.BaseActivity;
import com.norsalia.shop.tools.Tools;

import java.util.ArrayList;

/**
 * 查看图片：显示 urls 中第 position 张
 */
public class PhotoSlideAct extends BaseActivity {

    private int position;
    private ArrayList<String> urls;

    @Override
    public void initParms(Bundle parms) {
        // getInt returns 0 when the key is absent, so the first image is shown by default.
        position = parms.getInt("position");
        // The bundle must carry urls; getStringArrayList returns null when the key is absent, and
        // initView would then fail on urls.size().
        urls = parms.getStringArrayList("urls");
    }

    @Override
    public int getLayout() {
        return R.layout.act_photo_slide;
    }

    /**
     * With position 2 and five urls, the title reads 3/5; the +1 turns the 0-based index into a
     * count from 1.
     */
    @Override
    public void initView(View view) {
        // 标题显示 "当前/总数"
        ((TextView) findViewById(R.id.title_tv)).setText((position + 1) + "/" + urls.size());
        findViewById(R.id.back_iv).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The stored entry goes through Tools.getPngUrl before loading; position must lie inside
        // urls, or get throws.
        Tools.loadImg(this, Tools.getPngUrl(urls.get(position)), (ImageView) findViewById(R.id.photo_iv));
    }

    @Override
    public void widgetClick(View v) {
        // Only the back icon registers this listener here, so every click that arrives finishes
        // the screen without checking which view was clicked.
        finish();
    }
}
