/*
 * Gives every test the same starting point and the tools to drive the launcher. Before each test,
 * the app's static lists, flags and handles are set back to their starting values. Tests then
 * install fake apps or icon packs into the shadow package manager and LauncherApps, and call
 * startHome to run MainActivity and wait for its threads. The click, idle and layout helpers all
 * run the main looper's queued work, so an action's effects are visible when they return.
 */
package com.syrerio.n3310launcherfree;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.view.View;

import com.syrerio.n3310launcherfree.Service.ThreadStart;
import com.syrerio.n3310launcherfree.Setting.QuickAppActivity;
import com.syrerio.n3310launcherfree.Setting.SettingActivity;
import com.syrerio.n3310launcherfree.Unit.ActionNumberClick;
import com.syrerio.n3310launcherfree.Unit.App;
import com.syrerio.n3310launcherfree.Unit.Menu;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the app's static state put back before each test, apps installed for the
 * launcher to find, and the start of the home screen as the HOME intent starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LauncherTestBase.StartedLauncherApps.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class LauncherTestBase {
    /**
     * Records the components that LauncherApps was asked to start, which Robolectric drops.
     */
    @Implements(LauncherApps.class)
    public static class StartedLauncherApps extends ShadowLauncherApps {
        /**
         * Static, so tests read it without reaching the shadow instance; it is shared by every
         * test in the JVM, hence the clear in resetState.
         */
        public static final List<ComponentName> started = new ArrayList<>();

        @Implementation
        protected void startMainActivity(ComponentName component, UserHandle user, Rect sourceBounds, Bundle opts) {
            // Records instead of starting anything, in call order, so tests read index 0 for the
            // first start.
            started.add(component);
        }
    }

    public Application context;
    public ActivityController<MainActivity> controller;

    /**
     * Static fields keep their values from one test to the next, so every one the launcher reads
     * or fills is set back here; a field left out would let an earlier test's apps, numbers or
     * receivers leak into later assertions.
     */
    @Before
    public void resetState() {
        context = RuntimeEnvironment.getApplication();
        StartedLauncherApps.started.clear();
        App.nonFilteredApps.clear();
        App.ListApps.clear();
        App.ListAllApps.clear();
        App.ListHideApps.clear();
        // A fresh list rather than clear(), replacing whatever list object an earlier test left
        // there.
        QuickAppActivity.arrayListQuickApp = new ArrayList<>();
        MainActivity.numberPhone = "";
        MainActivity.numberApp = "0";
        MainActivity.homePromptCountdown = 5;
        MainActivity.checkNotification = false;
        MainActivity.mTTs = null;
        MainActivity.cameraManager = null;
        MainActivity.telephonyManager = null;
        MainActivity.arr_notification.clear();
        MainActivity.arr_all_notification.clear();
        MainActivity.timerAction = null;
        ThreadStart.batteryReceiver = null;
        Menu.itemPosition = 1;
        ActionNumberClick.checkBrightClick = true;
        SettingActivity.checkNameApp = false;
        SettingActivity.checkIconPack = false;
        SettingActivity.setHideNavigation = false;
    }

    /**
     * Installs a package with one launchable activity, as LauncherApps lists it.
     */
    public LauncherActivityInfo installApp(String packageName, String label) throws Exception {
        // The activity is named after the package plus .Main, which is the component a label-based
        // launch in the tests is expected to start.
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = packageName;
        activity.applicationInfo.nonLocalizedLabel = label;
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = activity;
        // Registered for the launcher intent scoped to this package, so a query for the package's
        // launchable activity finds it.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), resolveInfo);
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = activity.applicationInfo;
        packageInfo.activities = new ActivityInfo[]{activity};
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        // Neither this internal class nor the LauncherActivityInfo constructor that takes it is
        // public API, so both are reached through reflection; the result is the form LauncherApps
        // hands back for the current user.
        Class<?> internalClass = Class.forName("android.content.pm.LauncherActivityInfoInternal");
        Object internal = ReflectionHelpers.callConstructor(internalClass,
                ClassParameter.from(ActivityInfo.class, activity),
                ClassParameter.from(IncrementalStatesInfo.class, new IncrementalStatesInfo(false, 1f, 0)),
                ClassParameter.from(UserHandle.class, Process.myUserHandle()));
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context), ClassParameter.from(internalClass, internal));
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        shadowOf(launcherApps).addActivity(Process.myUserHandle(), info);
        return info;
    }

    /**
     * Installs an icon pack, found through the launcher-theme intent action.
     */
    public void installIconPack(String packageName, String label) {
        ActivityInfo theme = new ActivityInfo();
        theme.packageName = packageName;
        theme.name = packageName + ".Theme";
        theme.applicationInfo = new ApplicationInfo();
        theme.applicationInfo.packageName = packageName;
        theme.applicationInfo.nonLocalizedLabel = label;
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = theme;
        // Only the application carries the label, and that is the name the settings list is
        // expected to show; the resolve info answers only this exact themes action.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), info);
    }

    /**
     * Lets the launcher's background threads finish and runs what they posted to the UI thread.
     */
    public void settle() throws InterruptedException {
        // Ten rounds of 20 ms, about 200 ms of real time; each idle runs what the background
        // threads posted since the last round, and later rounds catch work that those posts
        // started.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs the UI thread's work until the condition holds, for at most five seconds.
     */
    public void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms make the five seconds; on timeout it returns without failing, so the
        // caller's own assertions report the problem.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Starts the home screen as the HOME intent does, with the intro already seen.
     */
    public MainActivity startHome() throws Exception {
        // commit writes synchronously, so the flag is stored before the activity is built.
        context.getSharedPreferences(context.getString(R.string.pref_name_prefkey), Context.MODE_PRIVATE)
                .edit().putBoolean("Firtrun", false).commit();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // setup takes the activity through create, start, resume and becoming visible in one call.
        controller = Robolectric.buildActivity(MainActivity.class, home).setup();
        // The app loader always adds its two entries; the other threads post the notification and
        // register the receivers.
        waitFor(() -> !App.nonFilteredApps.isEmpty() && MainActivity.checkNotification && ThreadStart.batteryReceiver != null);
        // The extra settle runs what was posted after the last of the three conditions became
        // true.
        settle();
        return controller.get();
    }

    public void click(View view) {
        view.performClick();
        // Idling after the click runs any work the click posted, so callers can assert on its
        // effect straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void idleFor(long millis) {
        // Moves the paused main looper's clock forward, running delayed messages that fall due
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lays the list out at a phone's size, so that its rows are bound as they are on screen.
     */
    public RecyclerView.ViewHolder rowAt(RecyclerView list, int position) {
        // Exact 320 by 2000 specs give the list a size; without measure and layout no row is bound
        // and the lookup returns null, as it also does for positions beyond the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    public void longClick(View view) {
        view.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Intent nextStarted() {
        // Each call takes the next intent off the recorded queue, so consecutive calls see
        // successive starts, and null comes back once none are left.
        return shadowOf(context).getNextStartedActivity();
    }
}
