// Stand-in for the PictureSelector library's PictureSelector: opens the system camera or gallery for result
// CHOOSE_REQUEST, and turns the result's file URIs into LocalMedia with a smaller JPEG copy (no cropping is done).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final int MAX_SIDE = 1280;
    private final Activity activity;
    /** Where the camera was asked to write its picture; its result Intent names no file. */
    private static File cameraOutput;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public void openCamera(boolean circleCrop) {
        cameraOutput = new File(System.getProperty("java.io.tmpdir"), "camera_" + System.currentTimeMillis() + ".jpg");
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraOutput)), PictureConfig.CHOOSE_REQUEST);
    }

    public void openGallery(boolean circleCrop) {
        cameraOutput = null;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PictureConfig.CHOOSE_REQUEST);
    }

    /** The picked pictures (data URI and clip items, else the camera's file) that decode, each re-encoded smaller into java.io.tmpdir. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        if (data.getData() != null) uris.add(data.getData());
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            Uri uri = clip.getItemAt(i).getUri();
            if (uri != null && !uris.contains(uri)) uris.add(uri);
        }
        if (uris.isEmpty() && cameraOutput != null && cameraOutput.length() > 0) uris.add(Uri.fromFile(cameraOutput));
        for (Uri uri : uris) {
            String compressed = compress(uri.getPath());
            if (compressed == null) continue;
            LocalMedia media = new LocalMedia();
            media.setPath(uri.getPath());
            media.setCompressPath(compressed);
            media.setCompressed(true);
            result.add(media);
        }
        return result;
    }

    private static String compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        if (longSide <= 0) return null;
        int sample = 1;
        while (longSide > MAX_SIDE * sample) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        try {
            File out = File.createTempFile("pic", ".jpg", new File(System.getProperty("java.io.tmpdir")));
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
            }
            return out.getPath();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            bitmap.recycle();
        }
    }
}
