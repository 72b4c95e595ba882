/*
 * Turns battery broadcasts into the status-bar battery icon in MainActivity. getInforBattery maps
 * the status extra to a text label and passes it with the level to hienthi, which on charging
 * restarts a ChargingCountDownTimer and on discharging cancels it and picks one of five icons by
 * level. Nothing is drawn while MainActivity.img_battery is null.
 */
package com.syrerio.n3310launcherfree.Service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.CountDownTimer;
import android.util.Log;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;

import callbacks.ChargingCountDownTimer;

public class BatteryReceiver extends BroadcastReceiver {

    /**
     * At most one charging timer runs at a time; each new Charging broadcast cancels the old one
     * before starting another.
     */
    public CountDownTimer chargingTimer = null;
    public int lastLevel = 0;

    public void getInforBattery(Intent intent, Context context) {
        // Exceptions from reading extras or drawing are only logged, leaving the icon as it was.
        try {
            // A missing level reads as 0 and a missing status as -1, which matches no case and
            // leaves the label at No Data.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            String statusText = "No Data";

            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                statusText = "Charging";
            }

            if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) {
                statusText = "Discharging";
            }

            if (status == BatteryManager.BATTERY_STATUS_FULL) {
                statusText = "Full";
            }

            if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                statusText = "Not Charging";
            }

            if (status == BatteryManager.BATTERY_STATUS_UNKNOWN) {
                statusText = "Unknown";
            }
            if (MainActivity.img_battery != null) {
                hienthi(statusText, level, context);
            }
        } catch (Exception e) {
            Log.d("Battery", "Battery Info Error");
        }
    }


    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public void hienthi(String tinhTrang, int level, Context context) {
        // Only Charging and Discharging change anything; Full, Not Charging, Unknown and No Data
        // leave the timer and icon as they are.
        if (tinhTrang.equals("Charging")) {
            if (chargingTimer != null) {
                chargingTimer.cancel();
            }
            chargingTimer = new ChargingCountDownTimer(this, context).start();
        } else {
            if (tinhTrang.equals("Discharging")) {
                if (chargingTimer != null) {
                    chargingTimer.cancel();
                }
                // Thresholds are inclusive upper bounds: level 45 fails 5 and 30, meets 60 and
                // shows ic_battery_60; anything above 90 shows ic_battery_100.
                if (level <= 5) {
                    MainActivity.img_battery.setImageDrawable(context.getDrawable(R.drawable.ic_battery));
                } else if (level <= 30) {
                    MainActivity.img_battery.setImageDrawable(context.getDrawable(R.drawable.ic_battery_30));
                } else if (level <= 60) {
                    MainActivity.img_battery.setImageDrawable(context.getDrawable(R.drawable.ic_battery_60));
                } else if (level <= 90) {
                    MainActivity.img_battery.setImageDrawable(context.getDrawable(R.drawable.ic_battery_90));
                } else {
                    MainActivity.img_battery.setImageDrawable(context.getDrawable(R.drawable.ic_battery_100));
                }
            }
        }
    }


    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        getInforBattery(intent, context);
    }
}
