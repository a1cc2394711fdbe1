package com.norsalia.shop.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.net.OkHttpUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Small helpers: screen sizes, pictures, dates and the photo picker.
 */
public class Tools {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Fetches the picture off the main thread and sets it on the ImageView on the main thread. A
     * failed fetch or an undecodable body leaves the ImageView as it is.
     */
    public static void loadImg(Context context, String url, final ImageView imageView) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).build();
        OkHttpUtils.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean ok = response.isSuccessful();
                byte[] bytes = response.body().bytes();
                if (!ok) {
                    return;
                }
                final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }

    /**
     * A stored path becomes its URL on the picture host, e.g. "/a/b.png" and "a/b.png" both give
     * PIC_HOST + "a/b.png"; a URL starting with http is returned as it is.
     */
    public static String getPngUrl(String path) {
        if (path.startsWith("http")) {
            return path;
        }
        return ContactUtils.PIC_HOST + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * True only when the "yyyy-MM-dd" date end is after start; false when either cannot be read.
     */
    public static boolean compareTime(String start, String end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            return sdf.parse(end).after(sdf.parse(start));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * The four photo methods open the camera or the gallery for result 188; the round ones crop
     * the picture round.
     */
    public static void takePhotoWithRoundCrop(Activity activity) {
        PictureSelector.create(activity).openCamera(true);
    }

    public static void choosePhotoWithRoundCorp(Activity activity) {
        PictureSelector.create(activity).openGallery(true);
    }

    public static void takePhotoWithRectCrop(Activity activity) {
        PictureSelector.create(activity).openCamera(false);
    }

    public static void choosePhotoWithRectCorp(Activity activity) {
        PictureSelector.create(activity).openGallery(false);
    }
}
