// Stand-in for the PictureSelector library's PictureSelector: opens the system camera or gallery for result
// CHOOSE_REQUEST, and turns the result's file URIs (or the camera's Bitmap) into LocalMedia with a smaller JPEG copy (no cropping is done).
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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final int MAX_SIDE = 1280;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** No EXTRA_OUTPUT: a file:// output URI cannot leave the app, so the camera hands back its picture as extra "data". */
    public void openCamera(boolean circleCrop) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PictureConfig.CHOOSE_REQUEST);
    }

    public void openGallery(boolean circleCrop) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PictureConfig.CHOOSE_REQUEST);
    }

    /** The picked pictures (data URI and clip items, else the camera's Bitmap) that decode, each re-encoded smaller into java.io.tmpdir. */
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
        Bitmap shot = data.getParcelableExtra("data");
        if (uris.isEmpty() && shot != null) {
            uris.add(Uri.fromFile(new File(save(shot))));
        }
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
        byte[] bytes;
        try { // read here, not with decodeFile: its stream close fails on the JVM host
            bytes = Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        if (longSide <= 0) return null;
        int sample = 1;
        while (longSide > MAX_SIDE * sample) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) return null;
        try {
            return save(bitmap);
        } finally {
            bitmap.recycle();
        }
    }

    private static String save(Bitmap bitmap) {
        try {
            File out = File.createTempFile("pic", ".jpg", new File(System.getProperty("java.io.tmpdir")));
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
            }
            return out.getPath();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
