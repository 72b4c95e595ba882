/*
 * Three jobs in one runnable, chosen by mode and sharing static state in ThreadStart and App. Mode
 * 0 stores the audio manager on every run, but builds and registers the three receivers only while
 * ThreadStart.batteryReceiver is null, so running it again registers nothing twice. Mode 2 makes
 * one item_App for each launcher activity of each user profile, adds two fixed entries, and posts
 * a mode-3 copy carrying the same list to the main looper. Mode 3 rebuilds the shared lists there,
 * sorted, and refreshes whichever adapters exist.
 */
package loaders;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.os.UserManager;

import com.syrerio.n3310launcherfree.Constructor.item_App;
import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Service.AppChangedReceiver;
import com.syrerio.n3310launcherfree.Service.BatteryReceiver;
import com.syrerio.n3310launcherfree.Service.NetWordReceiver;
import com.syrerio.n3310launcherfree.Service.ThreadStart;
import com.syrerio.n3310launcherfree.Unit.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode 0 sets the audio manager and, the first time only, registers the battery, airplane-mode and
 * package receivers on the application context. Mode 2 loads every launchable app off the UI
 * thread and hands the list to mode 3, which reads the hidden apps and refills the app lists on
 * the UI thread.
 */
public final class StartThreadRunnable implements Runnable {
    public final int mode;
    public final Context context;
    public final List<item_App> apps;

    public StartThreadRunnable(Context context, int mode) {
        // Modes 0 and 2 start with a fresh empty list; mode 2 fills it and hands it to mode 3, so
        // mode 3 must be built with the three-argument constructor.
        this(context, mode, new ArrayList<>());
    }

    public StartThreadRunnable(Context context, int mode, List<item_App> apps) {
        this.mode = mode;
        this.context = context;
        this.apps = apps;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ThreadStart.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (ThreadStart.batteryReceiver == null) {
                    // The receivers are registered on the application context, so the registration
                    // outlives the activity that ran this.
                    Context application = context.getApplicationContext();
                    ThreadStart.batteryReceiver = new BatteryReceiver();
                    ThreadStart.batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                    ThreadStart.networkBroadcastReceiver = new NetWordReceiver();
                    ThreadStart.networkFilter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
                    ThreadStart.appChangedReceiver = new AppChangedReceiver();
                    ThreadStart.appFilter = new IntentFilter();
                    ThreadStart.appFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
                    ThreadStart.appFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                    // The package actions carry a package: URI, and a filter without this scheme
                    // would not match them.
                    ThreadStart.appFilter.addDataScheme("package");
                    application.registerReceiver(ThreadStart.batteryReceiver, ThreadStart.batteryFilter);
                    application.registerReceiver(ThreadStart.networkBroadcastReceiver, ThreadStart.networkFilter);
                    application.registerReceiver(ThreadStart.appChangedReceiver, ThreadStart.appFilter);
                }
                break;
            case 2:
                LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
                for (UserHandle user : userManager.getUserProfiles()) {
                    // A null package asks for the launcher activities of every package for that
                    // user.
                    for (LauncherActivityInfo info : launcherApps.getActivityList(null, user)) {
                        apps.add(new item_App(context.getPackageManager(), info));
                    }
                }
                // Two entries that App.opentApp opens without a component.
                apps.add(new item_App(context.getDrawable(R.drawable.icon_app_snake), "Snake", "com.sampledev.nokiasnake", "", null, null, null));
                apps.add(new item_App(context.getDrawable(R.drawable.playstore), "App Store", "more_app", "", null, null, null));
                // The list is built on this thread and handed over whole; the shared App lists are
                // changed in mode 3 on the main thread, not here.
                new Handler(Looper.getMainLooper()).post(new StartThreadRunnable(context, 3, apps));
                break;
            default:
                // Hidden apps are read first, so AddAppToArr keeps them out of the menu. The
                // database is read here on the UI thread, where its writers close it.
                App.ListHideApps = App.db.getDataHideApp();
                // The lists are emptied before refilling, so a reload after an install or a
                // removal replaces the entries instead of doubling them.
                App.nonFilteredApps.clear();
                App.ListApps.clear();
                App.ListAllApps.clear();
                for (item_App app : apps) {
                    App.AddAppToArr(app);
                }
                App.sortApp(App.nonFilteredApps);
                // ListAllApps is filled from the sorted list, so the entries copied here come in
                // that order.
                App.ListAllApps.addAll(App.nonFilteredApps);
                if (MainActivity.adapterMenuApp != null) {
                    MainActivity.adapterMenuApp.notifyDataSetChanged();
                }
                if (MainActivity.recyclerListAppAdapter != null) {
                    MainActivity.recyclerListAppAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
