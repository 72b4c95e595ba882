/*
 * Reacts to package install and removal broadcasts by updating App: a removed package is dropped
 * by name, while an added one triggers App.GetInforAppChPlay with the context.
 */
package com.syrerio.n3310launcherfree.Service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syrerio.n3310launcherfree.Unit.App;

import java.util.Objects;

public class AppChangedReceiver extends BroadcastReceiver {
    @SuppressLint({"NotifyDataSetChanged", "LongLogTag"})
    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // For a package URI such as package:com.example.app the scheme-specific part is
        // com.example.app; an intent without data throws here.
        String packageName = Objects.requireNonNull(data).getEncodedSchemeSpecificPart();
        if (Objects.equals(intent.getAction(), "android.intent.action.PACKAGE_REMOVED")) {
            App.RemoveApp(packageName);
        } else if (Objects.equals(intent.getAction(), "android.intent.action.PACKAGE_ADDED")) {
            App.GetInforAppChPlay(context);
        }
    }
}
