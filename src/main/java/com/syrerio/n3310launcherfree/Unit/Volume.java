/*
 * Steps the device volume one notch up or down and shows the new level in the volume overlay on
 * MainActivity. It changes the music stream while music is playing and the system stream
 * otherwise, through the AudioManager held on ThreadStart, which must be set before the first
 * call.
 */
package com.syrerio.n3310launcherfree.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Service.ThreadStart;

public class Volume {

    @SuppressLint("UseCompatLoadingForDrawables")
    public static void ChangVolum(String CheckVol , Context context){
        // Any value other than "up" or "down" changes nothing and shows no overlay.
        switch (CheckVol){
            case "up":
                if (ThreadStart.audioManager.isMusicActive()){
                    // Flags of 0 show no system volume UI. The level is read back after the change
                    // rather than reusing the computed value, so the overlay shows what the stream
                    // now reports.
                    ThreadStart.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,ThreadStart.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1, 0);
                    showPopUp(ThreadStart.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),context);
                }else {
                    ThreadStart.audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,ThreadStart.audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) + 1, 0);
                    showPopUp(ThreadStart.audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM),context);
                }
                break;
            case "down":
                if (ThreadStart.audioManager.isMusicActive()){
                    ThreadStart.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,ThreadStart.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1, 0);
                    showPopUp(ThreadStart.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),context);
                }else {
                    ThreadStart.audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,ThreadStart.audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) - 1, 0);
                    showPopUp(ThreadStart.audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM),context);
                }
                break;
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public static void showPopUp(int volum , Context context){
        MainActivity.text_volum.setText(String.valueOf(volum));
        if (volum == 0) {
            MainActivity.text_volum.setVisibility(View.GONE);
            MainActivity.image_volum.setImageDrawable(context.getDrawable(R.drawable.icon_volum_mute));
        } else if (volum > 0 && volum <= 5) {
            MainActivity.text_volum.setVisibility(View.VISIBLE);
            MainActivity.image_volum.setImageDrawable(context.getDrawable(R.drawable.icon_volum_low));
        } else if (volum > 5 && volum <= 10) {
            MainActivity.text_volum.setVisibility(View.VISIBLE);
            MainActivity.image_volum.setImageDrawable(context.getDrawable(R.drawable.icon_volum_nomal));
        } else {
            MainActivity.text_volum.setVisibility(View.VISIBLE);
            MainActivity.image_volum.setImageDrawable(context.getDrawable(R.drawable.icon_volum_maxx));
        }
        // The overlay is made visible here but never hidden in this class.
        MainActivity.layout_volum.setVisibility(View.VISIBLE);
    }
}
