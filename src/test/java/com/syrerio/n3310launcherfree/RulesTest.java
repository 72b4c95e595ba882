/*
 * Pins down the launcher's small rules at their edges. These are search fallback, phone-number
 * layout, screen precedence, key limits, hidden-app matching, database key handling, quick-app
 * launching, battery and volume icon ranges, notification filtering and app-open ad age. Most
 * tests start the home screen first so that the static views the rules write to exist. They then
 * call the rule directly and check the static state or the drawable resource it picked.
 */
package com.syrerio.n3310launcherfree;

import android.app.Notification;
import android.content.ComponentName;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.syrerio.n3310launcherfree.Ads.AppOpenAdManager;
import com.syrerio.n3310launcherfree.Constructor.item_App;
import com.syrerio.n3310launcherfree.Constructor.item_hideapp;
import com.syrerio.n3310launcherfree.Constructor.item_quickapp;
import com.syrerio.n3310launcherfree.Data.DataBase;
import com.syrerio.n3310launcherfree.Service.BatteryReceiver;
import com.syrerio.n3310launcherfree.Service.NotifycationReceive;
import com.syrerio.n3310launcherfree.Unit.ActionNumberClick;
import com.syrerio.n3310launcherfree.Unit.App;
import com.syrerio.n3310launcherfree.Unit.QuickApp;
import com.syrerio.n3310launcherfree.Unit.Volume;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RulesTest extends LauncherTestBase {
    /**
     * Reads which drawable resource the view was given, through the drawable's shadow; the view
     * must be an ImageView.
     */
    public int resId(View view) {
        return shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void searchFallsBackToTheFullListWhenNothingMatches() throws Exception {
        installApp("com.example.camera", "Camera");
        MainActivity home = startHome();
        // Nothing matches zzz, so the list falls back to everything: the installed Camera plus the
        // loader's two entries, three in all.
        home.searchApp("zzz");
        assertEquals(3, App.ListAllApps.size());
        home.searchApp("AC");
        assertEquals(1, App.ListAllApps.size());
        home.searchApp("");
        assertEquals(3, App.ListAllApps.size());
    }

    @Test
    public void longNumbersSplitIntoThreeLinesCountedFromTheRight() throws Exception {
        startHome();
        // 23 digits: the last ten form the bottom line, the ten before them the middle, and the
        // three left over, 123, the top.
        MainActivity.numberPhone = "12345678901234567890123";
        ActionNumberClick.showNumber();
        assertEquals("123\n4567890123\n4567890123", MainActivity.txt_show_phone.getText().toString());
    }

    @Test
    public void currentScreenPrefersAboutThenCallThenHomeAndMenuOnlyOffScreen() throws Exception {
        startHome();
        MainActivity.ll_phone.setVisibility(View.VISIBLE);
        assertEquals("call", MainActivity.getCurrentScreen());
        MainActivity.ll_about.setVisibility(View.VISIBLE);
        assertEquals("about", MainActivity.getCurrentScreen());
        MainActivity.ll_menu.setVisibility(View.VISIBLE);
        assertEquals("about", MainActivity.getCurrentScreen());
        // With the main screen gone the menu wins although the about panel is still visible; with
        // the menu also gone no screen is named.
        MainActivity.ll_screen.setVisibility(View.GONE);
        assertEquals("menu", MainActivity.getCurrentScreen());
        MainActivity.ll_menu.setVisibility(View.GONE);
        assertEquals("", MainActivity.getCurrentScreen());
    }

    @Test
    public void keysStopAtThirtyDigitsAndTenMenuDigits() throws Exception {
        MainActivity home = startHome();
        MainActivity.numberPhone = "123456789012345678901234567890";
        // At the 30-digit cap a further key press is ignored.
        click(MainActivity.bt7);
        assertEquals(30, MainActivity.numberPhone.length());
        click(home.btnSide4);
        MainActivity.numberPhone = "";
        MainActivity.ll_phone.setVisibility(View.GONE);
        click(home.btnSide4);
        // numberApp is capped at ten characters, so the 7 key leaves this ten-character value
        // unchanged.
        MainActivity.numberApp = "0123456789";
        click(MainActivity.bt7);
        assertEquals("0123456789", MainActivity.numberApp);
    }

    @Test
    public void hiddenAppNeedsBothLabelAndUser() {
        App.ListHideApps.add(new item_hideapp("key", "Camera", "component", "UserHandle{0}"));
        // Both the label and the user string must match; either one alone is not enough.
        assertTrue(App.checkHideApp("Camera", "UserHandle{0}"));
        assertFalse(App.checkHideApp("Camera", "UserHandle{10}"));
        assertFalse(App.checkHideApp("Music", "UserHandle{0}"));
    }

    @Test
    public void databaseKeepsTheFirstRowForAKey() {
        DataBase db = new DataBase(context);
        // A second add with the same key 1 is dropped rather than replacing the row; only update
        // changes it.
        db.addQuickNumber(new item_quickapp("1", "Camera", "", ""));
        db.addQuickNumber(new item_quickapp("1", "Music", "", ""));
        assertEquals("Camera", db.getDataQuickNumber().get(0).get_Label());
        db.updateQuickNumber(new item_quickapp("1", "Music", "c", "u"));
        assertEquals("Music", db.getDataQuickNumber().get(0).get_Label());
        db.addHideApp(new item_hideapp("k", "Camera", "c", "u"));
        db.addHideApp(new item_hideapp("k", "Music", "c", "u"));
        assertEquals("Camera", db.getDataHideApp().get(0).get_Label());
        db.delHideApp("k");
        assertTrue(db.getDataHideApp().isEmpty());
        // The same number stored twice keeps the first name, and an unknown number gives an empty
        // string rather than null.
        db.addContact("Mum", "0123");
        db.addContact("Dad", "0123");
        assertEquals("Mum", db.getNameContact("0123"));
        assertEquals("", db.getNameContact("9999"));
        // Upgrading from version 1 to 2 leaves both quick numbers and contacts empty.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertTrue(db.getDataQuickNumber().isEmpty());
        assertEquals("", db.getNameContact("0123"));
    }

    @Test
    public void quickAppMatchesComponentAndUserElseLabel() throws Exception {
        installApp("com.example.mail", "Mail");
        ComponentName work = new ComponentName("com.example.mail", "com.example.mail.Work");
        ComponentName home = new ComponentName("com.example.mail", "com.example.mail.Home");
        // The two Mail entries share label and user and differ only in component, with Home first,
        // so a label match alone would pick Home; starting Work shows that component and user are
        // matched first.
        App.nonFilteredApps.add(new item_App(null, "Mail", "com.example.mail", "", Process.myUserHandle(), home, null));
        App.nonFilteredApps.add(new item_App(null, "Mail", "com.example.mail", "", Process.myUserHandle(), work, null));
        App.nonFilteredApps.add(new item_App(null, "Snake", "com.sampledev.nokiasnake", "", null, null, null));
        QuickApp.oppentQuickApp(context, "Mail", work.toString(), Process.myUserHandle().toString());
        assertEquals(work, StartedLauncherApps.started.get(0));
        // With no component or user, the label match starts the installed package's .Main activity
        // through an ordinary intent, not through LauncherApps.
        QuickApp.oppentQuickApp(context, "Mail", "", "");
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.Main"), nextStarted().getComponent());
        // Snake is listed but no package was installed for it, so the launch goes to the store
        // page for its package name.
        QuickApp.oppentQuickApp(context, "Snake", "", "");
        assertEquals("market://details?id=com.sampledev.nokiasnake", nextStarted().getData().toString());
    }

    @Test
    public void batteryIconBoundsAreInclusiveOnTheRawLevel() throws Exception {
        startHome();
        BatteryReceiver receiver = new BatteryReceiver();
        // Each pair is a raw level and its expected icon; 30 and 90 sit on the upper edges of
        // their bands, and 31 and 91 are just past them.
        int[][] cases = {{5, R.drawable.ic_battery}, {30, R.drawable.ic_battery_30}, {31, R.drawable.ic_battery_60},
                {90, R.drawable.ic_battery_90}, {91, R.drawable.ic_battery_100}};
        for (int[] level : cases) {
            receiver.hienthi("Discharging", level[0], context);
            assertEquals(level[1], resId(MainActivity.img_battery));
        }
        // A Full status shows the full icon whatever the level, here 5.
        receiver.hienthi("Full", 5, context);
        assertEquals(R.drawable.ic_battery_100, resId(MainActivity.img_battery));
    }

    public StatusBarNotification notification(String packageName, int id, String tag, String group, String category) {
        Notification notification = new Notification.Builder(context, "c").setGroup(group).setCategory(category).build();
        return new StatusBarNotification(packageName, packageName, id, tag, 0, 0, notification, Process.myUserHandle(), null, 0);
    }

    @Test
    public void notificationStripSkipsItsOwnServersRankerGroupsAndServices() throws Exception {
        startHome();
        NotifycationReceive listener = new NotifycationReceive();
        // Each of these four is dropped for a single reason: the launcher's own package, the
        // server-push tag, the ranker_group group, and the service category.
        listener.onNotificationPosted(notification(BuildConfig.APPLICATION_ID, 1, null, null, null));
        listener.onNotificationPosted(notification("com.example.sync", 2, "server-push", null, null));
        listener.onNotificationPosted(notification("com.example.news", 3, null, "ranker_group", null));
        listener.onNotificationPosted(notification("com.example.music", 4, null, null, Notification.CATEGORY_SERVICE));
        assertTrue(MainActivity.arr_all_notification.isEmpty());
        StatusBarNotification chat = notification("com.example.chat", 5, null, null, Notification.CATEGORY_MESSAGE);
        listener.onNotificationPosted(chat);
        // Posting the same notification twice still leaves a single entry in each list.
        listener.onNotificationPosted(chat);
        assertEquals(1, MainActivity.arr_all_notification.size());
        assertEquals(1, MainActivity.arr_notification.size());
    }

    @Test
    public void volumePopupPicksItsIconByRange() throws Exception {
        startHome();
        // 5 is the top of the low band, 6 and 10 are the ends of the normal band, and 11 is the
        // first maximum value.
        int[][] cases = {{0, R.drawable.icon_volum_mute}, {5, R.drawable.icon_volum_low}, {6, R.drawable.icon_volum_nomal},
                {10, R.drawable.icon_volum_nomal}, {11, R.drawable.icon_volum_maxx}};
        for (int[] volume : cases) {
            Volume.showPopUp(volume[0], context);
            assertEquals(volume[1], resId(MainActivity.image_volum));
        }
        Volume.showPopUp(0, context);
        // At zero the number text is hidden while the popup itself shows.
        assertEquals(View.GONE, MainActivity.text_volum.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.layout_volum.getVisibility());
    }

    @Test
    public void appOpenAdIsShownOnlyWithinFourHoursOfItsLoad() throws Exception {
        MainActivity home = startHome();
        List<String> completed = new ArrayList<>();
        AppOpenAdManager manager = new AppOpenAdManager();
        AppOpenAd fresh = new AppOpenAd();
        manager.appOpenAd = fresh;
        // 4 * 3600000 ms is four hours; one minute inside that age, the ad is shown and gets its
        // callback.
        manager.loadTime = System.currentTimeMillis() - 4 * 3600000L + 60000;
        manager.showAdIfAvailable(home, () -> completed.add("fresh"));
        assertNotNull(fresh.callback);
        AppOpenAd stale = new AppOpenAd();
        manager.appOpenAd = stale;
        // One millisecond past four hours, the ad is not shown and its callback stays null.
        manager.loadTime = System.currentTimeMillis() - 4 * 3600000L - 1;
        manager.showAdIfAvailable(home, () -> completed.add("stale"));
        assertNull(stale.callback);
        // The completion callback runs in both cases, whether the ad was shown or not.
        assertEquals(List.of("fresh", "stale"), completed);
        settle();
        // After settling, the stale ad has been replaced by a newly loaded one.
        assertNotNull(manager.appOpenAd);
        assertTrue(manager.appOpenAd != stale);
        manager.loadTime = System.currentTimeMillis();
        // With removeAd set to 1, nothing is shown even for a fresh load time, but the callback
        // still runs.
        MainActivity.prefsData.setRemoveAd(1);
        manager.showAdIfAvailable(home, () -> completed.add("removed"));
        assertEquals(List.of("fresh", "stale", "removed"), completed);
    }
}
