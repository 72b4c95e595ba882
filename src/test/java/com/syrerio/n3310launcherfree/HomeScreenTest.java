/*
 * Exercises the keypad home screen of the launcher in Robolectric: dialing and number display,
 * service codes, the app menu and all-apps grid, long-press shortcuts, status icons, ads, prompts
 * and the notification strip. Each test starts MainActivity through LauncherTestBase. It then
 * presses the static key views of MainActivity and reads the static views, lists and screen name
 * that the activity keeps. Because that state is static and shared, each assertion relies on the
 * keys pressed before it in the same test. Helpers here turn a key string into clicks, read
 * drawable resource ids and post fake notifications.
 */
package com.syrerio.n3310launcherfree;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.syrerio.n3310launcherfree.Ads.MyApplication;
import com.syrerio.n3310launcherfree.Constructor.item_App;
import com.syrerio.n3310launcherfree.Constructor.item_quickapp;
import com.syrerio.n3310launcherfree.Data.PrefsData;
import com.syrerio.n3310launcherfree.Intro.MyIntro;
import com.syrerio.n3310launcherfree.Menu.AdapterMenuApp;
import com.syrerio.n3310launcherfree.Menu.RecyclerListAppAdapter;
import com.syrerio.n3310launcherfree.Notification.GridElementAdapter;
import com.syrerio.n3310launcherfree.Service.NotifycationReceive;
import com.syrerio.n3310launcherfree.Service.ThreadStart;
import com.syrerio.n3310launcherfree.Setting.ListHideAppActivity;
import com.syrerio.n3310launcherfree.Setting.SettingActivity;
import com.syrerio.n3310launcherfree.Unit.App;
import com.syrerio.n3310launcherfree.Unit.Menu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends LauncherTestBase {
    /**
     * Pulls the labels out of a launcher list so the content and order can be compared against a
     * plain list of names.
     */
    public List<String> labels(List<item_App> apps) {
        List<String> labels = new ArrayList<>();
        for (item_App app : apps) {
            labels.add(app.get_label().toString());
        }
        return labels;
    }

    /**
     * Presses one keypad button for each character. '*' and '#' have their own buttons, and a
     * digit indexes the ten-button array by its value, so '7' gives bt7. Only digits, '*' and '#'
     * are expected.
     */
    public void type(String keys) {
        for (char key : keys.toCharArray()) {
            ImageView button;
            switch (key) {
                case '*': button = MainActivity.btsao; break;
                case '#': button = MainActivity.btthang; break;
                default: button = new ImageView[]{MainActivity.bt0, MainActivity.bt1, MainActivity.bt2, MainActivity.bt3,
                        MainActivity.bt4, MainActivity.bt5, MainActivity.bt6, MainActivity.bt7, MainActivity.bt8,
                        MainActivity.bt9}[key - '0'];
            }
            click(button);
        }
    }

    public int resId(Drawable drawable) {
        // Robolectric records the resource each drawable was loaded from, so tests compare icons
        // by this id rather than by the drawable objects.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void startShowsTheKeypadHomeWithTheLoadedApps() throws Exception {
        installApp("com.example.camera", "Camera");
        startHome();
        assertEquals("home", MainActivity.getCurrentScreen());
        assertEquals(View.GONE, MainActivity.ll_phone.getVisibility());
        assertEquals(View.GONE, MainActivity.ll_menu.getVisibility());
        assertEquals(View.INVISIBLE, MainActivity.nestedScrollView.getVisibility());
        assertEquals(View.GONE, MainActivity.layout_volum.getVisibility());
        // The full list holds two entries that are always present, "App Store" and "Snake",
        // alongside installed apps, sorted by label. ListApps holds only the installed ones. The
        // menu adapter shows all three.
        assertEquals(List.of("App Store", "Camera", "Snake"), labels(App.nonFilteredApps));
        assertEquals(List.of("Camera"), labels(App.ListApps));
        assertEquals(3, MainActivity.adapterMenuApp.getItemCount());
    }

    @Test
    public void firstRunOpensTheIntroWhichLeadsHome() throws Exception {
        // Without the startHome setup the run counts as a first run, so MainActivity hands over to
        // the intro at once.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intro = nextStarted();
        assertEquals(MyIntro.class.getName(), intro.getComponent().getClassName());
        MyIntro myIntro = Robolectric.buildActivity(MyIntro.class, intro).setup().get();
        settle();
        // Six presses of next walk from the first page to the last, which is the only one that
        // shows the done button.
        for (int page = 1; page < 7; page++) {
            click(myIntro.nextButton);
        }
        assertEquals(View.VISIBLE, myIntro.doneButton.getVisibility());
        click(myIntro.doneButton);
        assertFalse(new PrefsData(context).getFirtrun());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(myIntro.isFinishing());
        // The second pass repeats the intro with the purchase flag set, to show that done still
        // returns home and finishes when no ad is involved.
        new PrefsData(context).setRemoveAd(1);
        MyIntro withoutAds = Robolectric.buildActivity(MyIntro.class, intro).setup().get();
        for (int page = 1; page < 7; page++) {
            click(withoutAds.nextButton);
        }
        click(withoutAds.doneButton);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(withoutAds.isFinishing());
    }

    @Test
    public void typedNumberShowsInLinesOfTenOrAsTheSavedContactName() throws Exception {
        startHome();
        // Fourteen digits are shown with the last ten on their own line and the first four above
        // them, which gives "0123\n4567890123".
        type("01234567890123");
        assertEquals("call", MainActivity.getCurrentScreen());
        assertEquals("0123\n4567890123", MainActivity.txt_show_phone.getText().toString());
        // The saved contact has fifteen digits. The display switches to the name only after the
        // typed number matches it in full, here once the final "4" is typed.
        App.db.addContact("Mum", "012345678901234");
        type("4");
        assertEquals("Mum", MainActivity.txt_show_phone.getText().toString());
    }

    @Test
    public void clearDropsTheLastDigitAndLongPressClearsTheNumber() throws Exception {
        MainActivity home = startHome();
        type("123");
        // Side key three deletes one digit per click, and a long press empties the number and
        // returns to home. With no number left, a click opens the call log instead.
        click(home.btnSide3);
        assertEquals("12", MainActivity.txt_show_phone.getText().toString());
        longClick(home.btnSide3);
        assertEquals("", MainActivity.numberPhone);
        assertEquals("home", MainActivity.getCurrentScreen());
        click(home.btnSide3);
        assertEquals(Uri.parse("content://call_log/calls"), nextStarted().getData());
    }

    @Test
    public void callAsksForPermissionThenDialsWithTheHashEscaped() throws Exception {
        MainActivity home = startHome();
        type("*123#");
        click(home.btnSide4);
        // The first call press only asks for the permission. A denial answered through
        // onRequestPermissionsResult shows a toast, and nothing is dialed.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(context.getString(R.string.persion_call_phone), ShadowToast.getTextOfLatestToast());
        shadowOf(context).grantPermissions(Manifest.permission.CALL_PHONE);
        click(home.btnSide4);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // '#' is percent-encoded in the tel: URI, so "*123#" goes out as "*123%23". '*' stays as
        // typed.
        assertEquals("tel:*123%23", call.getData().toString());
        assertEquals("home", MainActivity.getCurrentScreen());
    }

    @Test
    public void serviceCodesShowTheAboutPanel() throws Exception {
        MainActivity home = startHome();
        // A service code takes effect as soon as its final '#' is typed, without the call key, and
        // it clears the typed number.
        type("*#06#");
        assertEquals("about", MainActivity.getCurrentScreen());
        assertTrue(MainActivity.txt_show_infor.getText().toString().startsWith("IME\n"));
        assertEquals("", MainActivity.numberPhone);
        click(home.btnSide4);
        assertEquals("home", MainActivity.getCurrentScreen());
        type("*#0000#");
        assertEquals("V06.00\n03\u201310\u201300\nNSE-8/9", MainActivity.txt_show_infor.getText().toString());
        // Typing a digit while the info panel is showing moves back to the call screen.
        type("5");
        assertEquals("call", MainActivity.getCurrentScreen());
    }

    @Test
    public void hiddenAppsPasscodeOpensTheHiddenList() throws Exception {
        new PrefsData(context).setPassHideApp("2580");
        MainActivity home = startHome();
        // When the typed digits equal the saved hidden-apps passcode, the call key opens the
        // hidden list instead of dialing, and the number is cleared.
        type("2580");
        click(home.btnSide4);
        assertEquals(ListHideAppActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", MainActivity.numberPhone);
    }

    @Test
    public void appMenuMovesWithTheKeysAndOpensTheChosenApp() throws Exception {
        installApp("com.example.alpha", "Alpha");
        installApp("com.example.beta", "Beta");
        installApp("com.example.gamma", "Gamma");
        MainActivity home = startHome();
        click(home.btnSide4);
        assertEquals("menu", MainActivity.getCurrentScreen());
        // rowAt forces a layout pass, so the menu rows exist before the keys move the selection.
        rowAt(MainActivity.recyclerApp, 0);
        for (int press = 0; press < 2; press++) {
            click(home.btnSide2);
            rowAt(MainActivity.recyclerApp, 0);
            // Each move scrolls the list, and the wait lets that finish before the next press. Two
            // presses from 0 land on position 2.
            idleFor(500);
        }
        assertEquals(2, Menu.itemPosition);
        click(home.btnSide4);
        // With sorted labels Alpha, App Store, Beta, Gamma and Snake, position 2 is Beta.
        assertEquals(new ComponentName("com.example.beta", "com.example.beta.Main"), StartedLauncherApps.started.get(0));
        // A typed digit jumps to position digit minus one, so "4" selects position 3, Gamma. After
        // the wait, the typed-number buffer goes back to "0".
        type("4");
        idleFor(1000);
        rowAt(MainActivity.recyclerApp, 0);
        idleFor(500);
        assertEquals(3, Menu.itemPosition);
        assertEquals("0", MainActivity.numberApp);
        click(home.btnSide4);
        assertEquals("com.example.gamma", StartedLauncherApps.started.get(1).getPackageName());
        click(home.btnSide3);
        assertEquals("home", MainActivity.getCurrentScreen());
    }

    @Test
    public void allAppsGridSearchesByLettersAndOpensTheTappedApp() throws Exception {
        installApp("com.example.camera", "Camera");
        installApp("com.example.music", "Music");
        MainActivity home = startHome();
        // A long press on side key four opens the all-apps grid, which lists the two installed
        // apps and the two built-in entries.
        longClick(home.btnSide4);
        assertEquals(View.VISIBLE, MainActivity.nestedScrollView.getVisibility());
        assertEquals(4, App.ListAllApps.size());
        // "am" is found only in "Camera", so the filtered list shrinks to that app. The filter
        // runs after a short delay.
        MainActivity.autocomplete.setText("am");
        idleFor(200);
        assertEquals(List.of("Camera"), labels(App.ListAllApps));
        RecyclerListAppAdapter.SimpleViewHolder row = (RecyclerListAppAdapter.SimpleViewHolder) rowAt(MainActivity.recyclerApp_All, 0);
        click(row.layout_grid_list);
        assertEquals("com.example.camera", StartedLauncherApps.started.get(0).getPackageName());
        click(home.findViewById(R.id.btnBack));
        assertEquals(View.INVISIBLE, MainActivity.nestedScrollView.getVisibility());
        longClick(home.btnSide4);
        // The system back key, sent as a down and up pair, closes the grid just as the on-screen
        // back button does.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.INVISIBLE, MainActivity.nestedScrollView.getVisibility());
    }

    @Test
    public void longPressOnAnAppOffersUninstallInfoHideAndCancel() throws Exception {
        installApp("com.example.camera", "Camera");
        startHome();
        // Position 0 is "App Store", so Camera sits at position 1. Scrolling there first makes
        // sure its row has been laid out.
        MainActivity.recyclerApp.scrollToPosition(1);
        AdapterMenuApp.SimpleViewHolder row = (AdapterMenuApp.SimpleViewHolder) rowAt(MainActivity.recyclerApp, 1);
        // Every long press opens a new options dialog, so each option below is reached from a
        // fresh dialog.
        longClick(row.image_app);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Camera", ((TextView) dialog.findViewById(R.id.mes)).getText().toString());
        click(dialog.findViewById(R.id.uninstall));
        Intent uninstall = nextStarted();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.camera", uninstall.getData().toString());
        longClick(row.image_app);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.edit_Name));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        longClick(row.image_app);
        dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.cancel));
        assertFalse(dialog.isShowing());
        longClick(row.image_app);
        // Hiding from this dialog takes Camera out of nonFilteredApps and stores a hidden record
        // under its label.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.hide_App));
        assertEquals(List.of("App Store", "Snake"), labels(App.nonFilteredApps));
        assertEquals("Camera", App.db.getDataHideApp().get(0).get_Label());
    }

    @Test
    public void longPressOnADigitOpensItsQuickApp() throws Exception {
        installApp("com.example.camera", "Camera");
        startHome();
        App.db.updateQuickNumber(new item_quickapp("1", "Camera", "ComponentInfo{com.example.camera/com.example.camera.Main}",
                android.os.Process.myUserHandle().toString()));
        // The slot is written straight to the database, so a pause and resume is needed for home
        // to load it before bt1 is long-pressed.
        controller.pause().resume();
        longClick(MainActivity.bt1);
        assertEquals("com.example.camera", StartedLauncherApps.started.get(0).getPackageName());
    }

    @Test
    public void longPressZeroTogglesTheTorch() throws Exception {
        MainActivity home = startHome();
        // With a camera but no flash feature, the torch cannot be switched on and only a toast is
        // shown.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        longClick(MainActivity.bt0);
        assertEquals(context.getString(R.string.flash_error), ShadowToast.getTextOfLatestToast());
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // Once a flash is reported and camera "0" exists, each long press on zero flips that
        // camera's torch mode.
        shadowOf(MainActivity.cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        longClick(MainActivity.bt0);
        assertTrue(shadowOf(MainActivity.cameraManager).getTorchMode("0"));
        assertTrue(home.callAllowed);
        longClick(MainActivity.bt0);
        assertFalse(shadowOf(MainActivity.cameraManager).getTorchMode("0"));
    }

    @Test
    public void longPressStarSpeaksTheClock() throws Exception {
        startHome();
        longClick(MainActivity.btsao);
        // The text spoken is exactly the text the clock view shows.
        assertEquals(MainActivity.text_clock.getText().toString(), shadowOf(MainActivity.mTTs).getLastSpokenText());
    }

    @Test
    public void longPressHashOpensTheSettingsAfterTheAd() throws Exception {
        MainActivity home = startHome();
        // An interstitial ad is loaded when home starts. Opening settings through the '#' long
        // press uses it up, leaves the field null and finishes home.
        assertNotNull(home.interstitialAd);
        longClick(MainActivity.btthang);
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(home.interstitialAd);
        assertTrue(home.isFinishing());
    }

    @Test
    public void upOpensContactsAndDownTheSmsApp() throws Exception {
        installApp("com.example.sms", "Messages");
        MainActivity home = startHome();
        // With no default SMS app set, and then with one set to a package that is not installed,
        // the down key starts nothing.
        click(home.btnSide2);
        assertNull(nextStarted());
        Settings.Secure.putString(context.getContentResolver(), "sms_default_application", "com.example.nolauncher");
        click(home.btnSide2);
        assertNull(nextStarted());
        Settings.Secure.putString(context.getContentResolver(), "sms_default_application", "com.example.sms");
        click(home.btnSide1);
        assertEquals(ContactsContract.Contacts.CONTENT_URI, nextStarted().getData());
        click(home.btnSide2);
        assertEquals("com.example.sms", nextStarted().getComponent().getPackageName());
    }

    @Test
    public void volumeKeysShowThePopupUntilTheyStop() throws Exception {
        MainActivity home = startHome();
        // The volume starts at 3, so one press of volume up shows "4". The popup hides again once
        // a second passes with no further key.
        ThreadStart.audioManager.setStreamVolume(android.media.AudioManager.STREAM_SYSTEM, 3, 0);
        home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(View.VISIBLE, MainActivity.layout_volum.getVisibility());
        assertEquals("4", MainActivity.text_volum.getText().toString());
        idleFor(1000);
        assertEquals(View.GONE, MainActivity.layout_volum.getVisibility());
    }

    @Test
    public void batteryChargingAndAirplaneBroadcastsChangeTheIcons() throws Exception {
        startHome();
        // Level 45 while discharging, status 3, maps to the 60 icon.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_STATUS, 3));
        settle();
        assertEquals(R.drawable.ic_battery_60, resId(MainActivity.img_battery.getDrawable()));
        // Status 2 means charging. The icon then cycles on a timer, so two reads 500 ms apart give
        // different resources.
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_STATUS, 2));
        settle();
        idleFor(1000);
        int first = resId(MainActivity.img_battery.getDrawable());
        idleFor(500);
        assertNotSame(first, resId(MainActivity.img_battery.getDrawable()));
        // The airplane icon depends on the intent's "state" extra, and false restores the normal
        // signal icon.
        context.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
        settle();
        assertEquals(R.drawable.ic_signal_airplane, resId(MainActivity.img_signal.getDrawable()));
        context.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", false));
        settle();
        assertEquals(R.drawable.signal, resId(MainActivity.img_signal.getDrawable()));
    }

    @Test
    public void installedAndRemovedPackagesUpdateTheLists() throws Exception {
        startHome();
        installApp("com.example.newbie", "Newbie");
        // The package broadcasts are handled off the main thread, so waitFor polls until the list
        // sizes change instead of asserting at once.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.newbie")));
        waitFor(() -> App.nonFilteredApps.size() == 3);
        assertEquals(List.of("App Store", "Newbie", "Snake"), labels(App.nonFilteredApps));
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.newbie")));
        waitFor(() -> App.ListAllApps.size() == 2);
        assertEquals(List.of("App Store", "Snake"), labels(App.ListAllApps));
    }

    @Test
    public void notificationAccessPromptOpensTheListenerSettings() throws Exception {
        startHome();
        // Home asks for notification access when it starts. The neutral button opens the system
        // listener settings.
        android.app.AlertDialog prompt = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        click(prompt.getButton(android.app.AlertDialog.BUTTON_NEUTRAL));
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", nextStarted().getAction());
    }

    @Test
    public void backgroundIsTheChosenColourOrThePicture() throws Exception {
        PrefsData prefs = new PrefsData(context);
        // Colour choice 3 tints the background image with color3 and gives the volume popup the
        // backgroud3 drawable.
        prefs.setChoiceColorBackground(3);
        startHome();
        assertEquals(context.getColor(R.color.color3), ((PorterDuffColorFilter) MainActivity.image_backgroud.getColorFilter()).getColor());
        assertEquals(R.drawable.backgroud3, resId(MainActivity.layout_volum.getBackground()));
        File picture = File.createTempFile("background", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Turning the colour mode off and saving a picture path makes the next resume load that
        // file as a bitmap background.
        prefs.setColorBackground(false);
        prefs.setLinkBackground(picture.getPath());
        controller.pause().resume();
        assertTrue(MainActivity.image_backgroud.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void navigationBarIsHiddenAgainWhenItComesBack() throws Exception {
        MainActivity home = startHome();
        home.onWindowFocusChanged(true);
        // When focus returns, home applies this set of system UI flags. If the system clears them
        // to 0, they are applied again after a short delay.
        assertEquals(4359, home.decorView.getSystemUiVisibility());
        home.decorView.setSystemUiVisibility(0);
        home.decorView.dispatchSystemUiVisibilityChanged(0);
        idleFor(100);
        assertEquals(4359, home.decorView.getSystemUiVisibility());
    }

    @Test
    public void keyPressHighlightsTheKeyAndGivesFeedback() throws Exception {
        // The click sound is registered with ShadowMediaPlayer so the player created for it can
        // reach the started state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + BuildConfig.APPLICATION_ID + "/" + R.raw.audio_click),
                new ShadowMediaPlayer.MediaInfo(30, 0));
        MainActivity home = startHome();
        click(MainActivity.bt5);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(home.mediaPlayer).getState());
        // A pressed key swaps to its highlighted drawable, and the screen frame changes as well.
        // After 300 ms both are back to their normal drawables.
        assertEquals(R.drawable.bt5_n_c, shadowOf(MainActivity.bt5.getDrawable()).getCreatedFromResId());
        assertEquals(android.view.HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(MainActivity.bt5).lastHapticFeedbackPerformed());
        click(home.btnSide3);
        assertEquals(R.drawable.vienmanhinh_clear, resId(MainActivity.ll_background.getBackground()));
        idleFor(300);
        assertEquals(R.drawable.bt5, resId(MainActivity.bt5.getDrawable()));
        assertEquals(R.drawable.vien_man_hinh, resId(MainActivity.ll_background.getBackground()));
    }

    @Test
    public void launcherPostsItsOwnOngoingNotificationOnce() throws Exception {
        startHome();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Starting home posts exactly one notification, under id 1, and marks it ongoing.
        assertEquals(1, shadowOf(manager).size());
        assertTrue((shadowOf(manager).getNotification(1).flags & android.app.Notification.FLAG_ONGOING_EVENT) != 0);
        assertTrue(MainActivity.checkNotification);
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackToTheForeground() throws Exception {
        // Registering this initializer starts process-wide lifecycle tracking, without which the
        // app never sees it going to the background or coming back.
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
        startHome();
        MyApplication application = (MyApplication) context;
        Object first = application.appOpenAdManager.appOpenAd;
        assertNotNull(first);
        controller.pause().stop();
        idleFor(1000);
        controller.restart().start().resume();
        settle();
        assertNotNull(application.appOpenAdManager.appOpenAd);
        // Returning to the foreground shows the loaded open-app ad and loads a new one in its
        // place.
        assertNotSame(first, application.appOpenAdManager.appOpenAd);
    }

    @Test
    public void defaultHomePromptShowsOnTheFifthResumeAndItsOkWaitsSixMore() throws Exception {
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "com.example.otherhome";
        other.activityInfo.name = "com.example.otherhome.Home";
        // A second app also answers the home intent, so the launcher is not the only home and the
        // default-home prompt applies.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), other);
        startHome();
        // Together with the start, these four resumes make five, and the prompt appears on the
        // fifth.
        for (int resume = 2; resume <= 5; resume++) {
            controller.pause().resume();
        }
        android.app.AlertDialog prompt = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.message_holder_app), shadowOf(prompt).getMessage().toString());
        click(prompt.getButton(android.app.AlertDialog.BUTTON_NEGATIVE));
        // The negative button sets the countdown to 6. Each later resume takes one off, so five
        // resumes leave 1 and the sixth shows a new prompt.
        assertEquals(6, MainActivity.homePromptCountdown);
        for (int resume = 1; resume <= 5; resume++) {
            controller.pause().resume();
        }
        assertEquals(1, MainActivity.homePromptCountdown);
        controller.pause().resume();
        assertNotSame(prompt, org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
    }

    public StatusBarNotification post(NotifycationReceive listener, String packageName, int id) {
        // The content intent carries an action of the package name plus ".OPEN", so the test can
        // tell which notification a tap opened.
        PendingIntent open = PendingIntent.getActivity(context, id, new Intent(packageName + ".OPEN"), PendingIntent.FLAG_IMMUTABLE);
        android.app.Notification notification = new NotificationCompat.Builder(context, "chat")
                .setSmallIcon(R.mipmap.ic_launcher).setContentIntent(open).build();
        StatusBarNotification posted = new StatusBarNotification(packageName, packageName, id, null, 0, 0,
                notification, android.os.Process.myUserHandle(), null, 0);
        // The notification is added to the shadow's active set before the listener is called, so
        // anything the listener reads from getActiveNotifications sees it.
        shadowOf(listener).addActiveNotification(posted);
        listener.onNotificationPosted(posted);
        return posted;
    }

    @Test
    public void notificationStripShowsOneIconAPackageWithItsCountAndATapOpensAndClearsIt() throws Exception {
        MainActivity home = startHome();
        NotifycationReceive listener = Robolectric.setupService(NotifycationReceive.class);
        listener.onListenerConnected();
        StatusBarNotification first = post(listener, "com.example.chat", 1);
        StatusBarNotification second = post(listener, "com.example.chat", 2);
        post(listener, "com.example.mail", 3);
        // Three notifications from two packages give two icons, one for each package.
        assertEquals(2, MainActivity.arr_notification.size());
        GridElementAdapter.SimpleViewHolder chat = (GridElementAdapter.SimpleViewHolder) rowAt(home.recyclerNotification, 0);
        // The chat icon shows its count of 2, and the mail icon, with a single notification, hides
        // the count.
        assertEquals("2", chat.number_notification.getText().toString());
        assertEquals(View.GONE, ((GridElementAdapter.SimpleViewHolder) rowAt(home.recyclerNotification, 1)).number_notification.getVisibility());
        click(chat.imageView);
        assertEquals("com.example.chat.OPEN", nextStarted().getAction());
        // Opening chat leaves two of the three notifications active.
        assertEquals(2, listener.getActiveNotifications().length);
        // Removing the first chat notification leaves two in the full list, and the chat icon now
        // points at the second one.
        listener.onNotificationRemoved(first);
        assertEquals(2, MainActivity.arr_all_notification.size());
        assertEquals(second.getKey(), MainActivity.arr_notification.get(0).getKey());
        assertEquals("com.example.mail", MainActivity.arr_notification.get(1).getPackageName());
    }
}
