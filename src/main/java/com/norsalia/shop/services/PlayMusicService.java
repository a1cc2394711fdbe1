/*
 * Each start command creates its own MediaPlayer for the new_order sound, so overlapping starts
 * play overlapping copies. START_NOT_STICKY keeps a killed service from being restarted.
 */
package com.norsalia.shop.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.xfxd.business.R;

/**
 * 播放新订单/呼叫骑手的本地提示音，播完即停止
 */
public class PlayMusicService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        MediaPlayer player = MediaPlayer.create(this, R.raw.new_order);
        if (player == null) { // 无法播放时直接停止
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // stopSelf(startId) ends the service only if no later start has arrived, so an
                // earlier sound finishing does not cut off a later one.
                stopSelf(startId);
            }
        });
        player.start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
