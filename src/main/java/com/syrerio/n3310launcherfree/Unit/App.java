/*
 * Holds the launcher's static app lists and the actions it takes on apps. AddAppToArr sorts each
 * loaded app into the lists, using checkHideApp to keep hidden apps out of nonFilteredApps.
 * opentApp, unApp and sortApp work directly on the caller's thread. GetAllApp, GetInforAppChPlay
 * and RemoveApp each start a runnable on a new thread and return at once. The lists are plain
 * static ArrayLists shared with other classes.
 */
package com.syrerio.n3310launcherfree.Unit;

import helpers.AppLabelComparator;

import tasks.ChPlayInfoRunnable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.UserHandle;

import com.syrerio.n3310launcherfree.Constructor.item_App;
import com.syrerio.n3310launcherfree.Constructor.item_hideapp;
import com.syrerio.n3310launcherfree.Data.DataBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import loaders.StartThreadRunnable;

import callbacks.RemoveAppRunnable;

public class App {
    /**
     * Set elsewhere; other classes use it for contact-name lookups, so it must be assigned before
     * they run.
     */
    public static DataBase db;
    /**
     * Apps not on the hidden list; QuickApp searches only this list.
     */
    public static List<item_App> nonFilteredApps = new ArrayList<>();
    /**
     * Apps with a user handle, excluding the "App Store" label and the "more_app" entry; this list
     * ignores the hidden list.
     */
    public static List<item_App> ListApps = new ArrayList<>();
    public static List<item_App> ListAllApps = new ArrayList<>();
    /**
     * Hidden entries matched on both label and user-handle text.
     */
    public static ArrayList<item_hideapp> ListHideApps = new ArrayList<>();

    /**
     * Opened for the "more_app" entry in opentApp and QuickApp.
     */
    public static String linkStore = "https://play.google.com/store/apps/dev?id=1234567890123456789";

    public static void AddAppToArr(item_App item_apps){
        String handle= "";
        // An app without a user handle is checked with an empty handle string, so only hidden
        // entries saved with an empty handle can hide it.
        if (item_apps.get_userHandle() != null){
            handle = item_apps.get_userHandle().toString();
        }
        if (!checkHideApp(item_apps.get_label().toString(),handle)){
            nonFilteredApps.add(item_apps);
        }
        // Apps without a user handle never reach ListApps, though they may still be added to
        // nonFilteredApps above.
        if (!item_apps._label.toString().equals("App Store")){
            if (item_apps._userHandle != null && !item_apps._userHandle.toString().equals("more_app")){
                ListApps.add(item_apps);
            }
        }
    }

    /**
     * Returns before StartThreadRunnable has run; the caller gets no result or completion signal
     * here.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "NotifyDataSetChanged"})
    public static void GetAllApp(Activity activity){
        Thread thread = new Thread(new StartThreadRunnable(activity,2));
        thread.start();
    }

    /**
     * Runs ChPlayInfoRunnable with argument 4 on a new thread and returns at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    public static void GetInforAppChPlay(Context context){
        Thread thread = new Thread(new ChPlayInfoRunnable(context,4));
        thread.start();
    }

    /**
     * Removal runs on a new thread through RemoveAppRunnable; the lists may still hold the package
     * right after this returns.
     */
    @SuppressLint("NotifyDataSetChanged")
    public static void RemoveApp(String packageName){
        Thread thread = new Thread(new RemoveAppRunnable(packageName,0));
        thread.start();
    }

    /**
     * Linear scan that stops at the first entry whose label and handle both equal the inputs
     * exactly; an empty hidden list gives false.
     */
    public static boolean checkHideApp(String label,String userHandle){
        boolean checkHide = false;
        for (int i = 0; i < ListHideApps.size();i++){
            if (ListHideApps.get(i)._Label.equals(label) && ListHideApps.get(i)._userHandle.equals(userHandle)){
                checkHide = true;
                break;
            }
        }
        return checkHide;
    }

    /**
     * Treats a package as a system app when its first signing certificate equals the first one of
     * the "android" package; a package that is not installed gives false.
     */
    public static boolean checkSystemt(Context context, String packageName){
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            PackageInfo sys = pm.getPackageInfo("android", PackageManager.GET_SIGNATURES);

            return info != null && info.signatures != null && sys.signatures[0].equals(info.signatures[0]);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * With a component, launches through LauncherApps for the given user profile, and a launch
     * that fails is silently ignored. Without one, the package name picks one of three intent
     * paths.
     */
    public static void opentApp(Context context,String packageName,ComponentName componentName,UserHandle handle){
        if (componentName != null){
            LauncherApps launcher = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            try {
                launcher.startMainActivity(componentName, handle, null, null);
            }catch (ActivityNotFoundException | NullPointerException | IllegalStateException | SecurityException ignored){
            }
        }else {
            // The snake game opens if installed, otherwise its store page through a market URI.
            if (packageName.equals("com.sampledev.nokiasnake")){
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (intent == null) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.sampledev.nokiasnake"));
                }
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if (packageName.equals("more_app")){
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(linkStore));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                // requireNonNull throws NullPointerException for a package with no launch intent,
                // and that reaches the caller.
                Objects.requireNonNull(launchIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            }
        }
    }

    /**
     * Sorts the given list in place with AppLabelComparator(6).
     */
    public static void sortApp(List<item_App>listAllApps){
        listAllApps.sort(new AppLabelComparator(6));
    }
    /**
     * ACTION_DELETE with a package: URI asks the system to show its uninstall prompt; nothing is
     * removed unless the user confirms.
     */
    public static void unApp(Context context,String packageName){
        Intent intent = new Intent(Intent.ACTION_DELETE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + packageName));
        context.startActivity(intent);
    }
}
