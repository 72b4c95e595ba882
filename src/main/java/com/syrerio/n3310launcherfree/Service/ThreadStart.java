/*
 * Runs StartThreadRunnable, built with the given activity and 0, on a new background thread and
 * returns at once; the static fields are public holders for an audio manager, receivers and intent
 * filters.
 */
package com.syrerio.n3310launcherfree.Service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentFilter;
import android.media.AudioManager;

import loaders.StartThreadRunnable;

public class ThreadStart {
    static public AudioManager audioManager;
    static public BatteryReceiver batteryReceiver;
    static public IntentFilter batteryFilter, networkFilter, appFilter;
    static public NetWordReceiver networkBroadcastReceiver;

    @SuppressLint("StaticFieldLeak")
    static public AppChangedReceiver appChangedReceiver;

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public static void RunThreadStart(Activity activity) {
        Thread set_actionBluetooth = new Thread(new StartThreadRunnable(activity, 0));
        set_actionBluetooth.start();
    }
}
