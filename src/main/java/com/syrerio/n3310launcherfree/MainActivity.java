/*
 * Builds and runs the main keypad-style screen: a row of favourite apps, an all-apps grid with
 * search, a notification strip, a phone-style key grid with side buttons, and status icons for
 * clock, battery and signal. Most views, adapters and settings flags sit in static fields, so
 * other classes can read and change them while this activity is alive. onCreate binds those views
 * and attaches the key, scroll, search and window listeners, and starts app loading on a
 * background thread. onResume reloads the saved settings into static flags and redraws the
 * background. It also restarts the periodic work, seeds the quick-number table and shows the
 * permission and home-app prompts. Back presses, resumes and focus changes reset the layout or
 * re-hide the system bars.
 */
package com.syrerio.n3310launcherfree;

import tasks.HideSystemBarsTask;
import app.listeners.WindowInsetsListener;
import handlers.AppLoaderTask;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.n3310launcherfree.Constructor.item_quickapp;
import com.syrerio.n3310launcherfree.Data.DataBase;
import com.syrerio.n3310launcherfree.Data.PrefsData;
import com.syrerio.n3310launcherfree.Intro.MyIntro;
import com.syrerio.n3310launcherfree.Menu.AdapterMenuApp;
import com.syrerio.n3310launcherfree.Menu.RecyclerListAppAdapter;
import com.syrerio.n3310launcherfree.Notification.GridElementAdapter;
import com.syrerio.n3310launcherfree.Service.ThreadStart;
import com.syrerio.n3310launcherfree.Setting.ListHideAppActivity;
import com.syrerio.n3310launcherfree.Setting.QuickAppActivity;
import com.syrerio.n3310launcherfree.Setting.SettingActivity;
import com.syrerio.n3310launcherfree.Support.KeyBoard;
import com.syrerio.n3310launcherfree.Support.PersionSupport;
import com.syrerio.n3310launcherfree.Unit.ActionNumberClick;
import com.syrerio.n3310launcherfree.Unit.App;
import com.syrerio.n3310launcherfree.Unit.Menu;
import com.syrerio.n3310launcherfree.Unit.Volume;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.iamverycute.iconpackmanager.IconPackManager;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.List;

import app.ui.DialpadClickListener;
import app.ui.DismissDialogListener;
import app.ui.InterstitialLoadListener;
import app.ui.NumberKeyLongClickListener;
import app.ui.ScrollChangeTimerListener;
import app.ui.SearchDelayTimer;
import app.ui.SearchEditorActionListener;
import app.ui.SearchTextWatcher;
import app.ui.SettingsOpenListener;
import app.ui.SystemUiVisibilityListener;
import app.ui.VolumeKeyTimer;

public class MainActivity extends AppCompatActivity {
    @SuppressLint("StaticFieldLeak")
    public static NestedScrollView nestedScrollView;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout ll_screen, ll_phone, ll_widget, ll_menu, ll_home, ll_about, ll_background, ll_homefull;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout layout_volum;
    /**
     * Static, so it counts resumes across every instance in the process; onResume decrements it
     * before it checks the home-app prompt.
     */
    public static int homePromptCountdown = 5;
    @SuppressLint("StaticFieldLeak")
    public static TextView text_clock, text_volum, txt_show_infor, txt_show_phone, text_name_phone;
    @SuppressLint("StaticFieldLeak")
    public static ImageView image_backgroud, image_volum, img_battery, img_signal;
    @SuppressLint("StaticFieldLeak")
    public static ImageView bt0, bt1, bt2, bt3, bt4, bt5, bt6, bt7, bt8, bt9, btsao, btthang;
    public ImageView btnSide1, btnSide2, btnSide3, btnSide4;
    public static GridLayoutManager _mLayoutManager;
    @SuppressLint("StaticFieldLeak")
    public static AdapterMenuApp adapterMenuApp;
    public static IconPackManager ipm;
    @SuppressLint("StaticFieldLeak")
    public static PrefsData prefsData;
    @SuppressLint("StaticFieldLeak")
    public static CameraManager cameraManager;
    @SuppressLint("StaticFieldLeak")
    public static Activity home;
    @SuppressLint("StaticFieldLeak")
    public static RecyclerView recyclerApp;
    @SuppressLint("StaticFieldLeak")
    public static AutoCompleteTextView autocomplete;
    @SuppressLint("StaticFieldLeak")
    public static RecyclerView recyclerApp_All;
    @SuppressLint("StaticFieldLeak")
    public static RecyclerListAppAdapter recyclerListAppAdapter;
    @SuppressLint("StaticFieldLeak")
    public static GridLayoutManager _mLayoutRecyclerAPpManager;
    public static TextToSpeech mTTs;

    /**
     * Only arr_notification below is handed to the notification adapter, so the strip draws
     * whatever that list holds at its next refresh.
     */
    public static List<StatusBarNotification> arr_all_notification = new ArrayList<>();
    public static List<StatusBarNotification> arr_notification = new ArrayList<>();
    @SuppressLint("StaticFieldLeak")
    public static GridElementAdapter gridElementAdapter;
    @SuppressLint("StaticFieldLeak")
    public static String numberApp = "0";

    public static TelephonyManager telephonyManager;
    public static String namePhone = "";
    /**
     * Holds the number typed on the keypad; onRequestPermissionsResult dials it once the call
     * permission arrives, and CallNumber clears it after dialling.
     */
    @SuppressLint("StaticFieldLeak")
    public static String numberPhone = "";

    public static CountDownTimer timerAction, timerScroll;

    public static boolean checkNotification = false;
    public MediaPlayer mediaPlayer;
    public RecyclerView recyclerNotification;
    public LinearLayoutManager notificationLayoutManager;
    public InterstitialAd interstitialAd;
    public static String AD_UNIT_ID_OPENT = "ca-app-pub-0000000000000000/2222222222";
    /**
     * The ad unit that loadAd requests.
     */
    public static final String AD_UNIT_ID_INTENT = "ca-app-pub-0000000000000000/1111111111";
    public View decorView;
    public boolean callAllowed = false;
    /**
     * Recreated on each resume; the old one is cancelled first, so at most one timer started here
     * is running at a time.
     */
    public CountDownTimer signalTimer = null;

    /**
     * Sent with the call-permission request and matched in onRequestPermissionsResult; results
     * with any other code are ignored there.
     */
    public final int callPermissionRequestCode = 1;
    /**
     * Read by intetnAds: "setting" and "list_hide" each open a screen, and any other value,
     * including the initial empty string, does nothing.
     */
    public String pendingAction = "";
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread.
     */
    public final Handler handler = new Handler();

    /**
     * Cancelled on every key-down, then replaced only when the key is a volume key.
     */
    public CountDownTimer volumeTimer = null;
    public final HideSystemBarsTask hideSystemBarsTask = new HideSystemBarsTask(this, 29);

    /**
     * Returns "" when no known layout is visible. Inside ll_screen the checks overwrite each
     * other, so a later visible layout wins: with ll_home and ll_about both visible the result is
     * "about". When ll_screen is not visible, only the menu is checked. The static views are bound
     * in onCreate, so a call made before that throws a NullPointerException.
     */
    public static String getCurrentScreen() {
        String screen = "";
        if (ll_screen.getVisibility() == View.VISIBLE) {
            if (ll_home.getVisibility() == View.VISIBLE) {
                screen = "home";
            }

            if (ll_phone.getVisibility() == View.VISIBLE) {
                screen = "call";
            }

            if (ll_about.getVisibility() == View.VISIBLE) {
                screen = "about";
            }
        } else {
            if (ll_menu.getVisibility() == View.VISIBLE) {
                screen = "menu";
            }
        }

        return screen;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public static void setColorBackground(Context context, int is) {
        switch (is) {
            case 2:
                image_backgroud.setColorFilter(context.getResources().getColor(R.color.color2));
                layout_volum.setBackground(context.getResources().getDrawable(R.drawable.backgroud2));
                break;
            case 3:
                image_backgroud.setColorFilter(context.getResources().getColor(R.color.color3));
                layout_volum.setBackground(context.getResources().getDrawable(R.drawable.backgroud3));
                break;
            case 4:
                image_backgroud.setColorFilter(context.getResources().getColor(R.color.color4));
                layout_volum.setBackground(context.getResources().getDrawable(R.drawable.backgroud4));
                break;
            case 5:
                image_backgroud.setColorFilter(context.getResources().getColor(R.color.color5));
                layout_volum.setBackground(context.getResources().getDrawable(R.drawable.backgroud5));
                break;
            case 6:
                image_backgroud.setColorFilter(context.getResources().getColor(R.color.color6));
                layout_volum.setBackground(context.getResources().getDrawable(R.drawable.backgroud6));
                break;
            default:
                image_backgroud.setColorFilter(context.getResources().getColor(R.color.color));
                layout_volum.setBackground(context.getResources().getDrawable(R.drawable.backgroud));
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    @SuppressLint({"ShowToast", "UseCompatLoadingForDrawables", "CutPasteId", "SourceLockedOrientationActivity"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Other classes reach the current activity through this static reference.
        home = this;
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The insets listener goes on the root view with R.id.screen, and its behaviour is chosen
        // by the code 27.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.screen), new WindowInsetsListener(27));

        // Settings must load before the first-run check below and before any flag is read from
        // them.
        prefsData = new PrefsData(getApplicationContext());
        // The intro shows until it is done or skipped.
        if (prefsData.getFirtrun()) {
            // The intro is started on top of this activity, and the setup below still runs, so the
            // screen is ready when the intro closes.
            startActivity(new Intent(this, MyIntro.class));
        }

        // Kept so that onWindowFocusChanged can reapply the system UI flags to the same view.
        decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(MainActivity.this, 0));

        ipm = new IconPackManager(this);
        // Read here as well as in onResume, so the flag is already set while the views are being
        // built.
        ActionNumberClick.checkColorBackground = prefsData.getColorBackground();

        text_name_phone = findViewById(R.id.text_name_phone);

        image_backgroud = findViewById(R.id.image_backgroud);

        ll_screen = findViewById(R.id.ll_screen);
        ll_menu = findViewById(R.id.ll_menu);


        nestedScrollView = findViewById(R.id.nestScroll);

        ll_homefull = findViewById(R.id.ll_screen_menu);
        layout_volum = findViewById(R.id.layout_volum);
        image_volum = findViewById(R.id.image_volum);
        text_volum = findViewById(R.id.text_volum);


        bt0 = findViewById(R.id.bt0);
        bt1 = findViewById(R.id.bt1);
        bt2 = findViewById(R.id.bt2);
        bt3 = findViewById(R.id.bt3);
        bt4 = findViewById(R.id.bt4);
        bt5 = findViewById(R.id.bt5);
        bt6 = findViewById(R.id.bt6);
        bt7 = findViewById(R.id.bt7);
        bt8 = findViewById(R.id.bt8);
        bt9 = findViewById(R.id.bt9);
        btsao = findViewById(R.id.btsao);
        btthang = findViewById(R.id.btthang);
        text_clock = findViewById(R.id.text_clock);

        ll_phone = findViewById(R.id.ll_phone);
        ll_widget = findViewById(R.id.ll_widget);
        ll_home = findViewById(R.id.ll_home);
        ll_about = findViewById(R.id.ll_about);

        txt_show_phone = findViewById(R.id.txt_show_phone);
        txt_show_infor = findViewById(R.id.txt_show_infor);
        img_battery = findViewById(R.id.img_battery);
        img_signal = findViewById(R.id.img_signal);

        btnSide1 = findViewById(R.id.btnSide1);
        btnSide2 = findViewById(R.id.btnSide2);
        btnSide3 = findViewById(R.id.btnSide3);
        btnSide4 = findViewById(R.id.btnSide4);

        ll_background = findViewById(R.id.ll_background);

        recyclerApp = findViewById(R.id.Recycler_App);
        // One horizontal span makes a single row that scrolls sideways.
        _mLayoutManager = new GridLayoutManager(this.getBaseContext(), 1, GridLayoutManager.HORIZONTAL, false);
        // The adapter is given App.nonFilteredApps itself, the list that GetAllApp fills below
        // when it is empty.
        adapterMenuApp = new AdapterMenuApp(this.getBaseContext(), App.nonFilteredApps);
        recyclerApp.setLayoutManager(_mLayoutManager);
        recyclerApp.setAdapter(adapterMenuApp);

        // Scrolling the app row is handled by ScrollChangeTimerListener with this activity.
        recyclerApp.setOnScrollChangeListener(new ScrollChangeTimerListener(MainActivity.this));
        // The database object is set on App before the app list is read below and before the
        // loader thread starts.
        App.db = new DataBase(this.getBaseContext());
        if (App.nonFilteredApps.isEmpty()) {
            App.GetAllApp(this);
        }

        // AppLoaderTask runs on its own thread, so its work stays off the UI thread; it is told
        // its job by the code 15.
        Thread t = new Thread(new AppLoaderTask(MainActivity.this, 15));
        t.start();

        // Each key gets a click code and a long-click code, and the two listeners pick their
        // action from that code. Click codes 0 to 16 are each used once across these keys and
        // btnBack; long-click codes 0 to 15 are each used once. From bt5 onward the two codes of a
        // key differ, so bt5 clicks with 16 but long-clicks with 0, and changing one listener's
        // mapping does not change the other's.
        PushDownAnim.setPushDownAnimTo(bt0).setOnClickListener(new DialpadClickListener(MainActivity.this,11)).setOnLongClickListener(new NumberKeyLongClickListener(MainActivity.this,11));
        PushDownAnim.setPushDownAnimTo(bt1).setOnClickListener(new DialpadClickListener(MainActivity.this,12)).setOnLongClickListener(new NumberKeyLongClickListener(MainActivity.this,12));
        PushDownAnim.setPushDownAnimTo(bt2).setOnClickListener(new DialpadClickListener(MainActivity.this,13)).setOnLongClickListener(new NumberKeyLongClickListener(MainActivity.this,13));
        PushDownAnim.setPushDownAnimTo(bt3).setOnClickListener(new DialpadClickListener(MainActivity.this,14)).setOnLongClickListener(new NumberKeyLongClickListener(MainActivity.this,14));
        PushDownAnim.setPushDownAnimTo(bt4).setOnClickListener(new DialpadClickListener(MainActivity.this,15)).setOnLongClickListener(new NumberKeyLongClickListener(MainActivity.this,15));
        PushDownAnim.setPushDownAnimTo(bt5).setOnClickListener(new DialpadClickListener(MainActivity.this,16)).setOnLongClickListener(new NumberKeyLongClickListener(MainActivity.this,0));
        PushDownAnim.setPushDownAnimTo(bt6).setOnClickListener(new DialpadClickListener(MainActivity.this,0)).setOnLongClickListener(new NumberKeyLongClickListener(MainActivity.this,1));
        PushDownAnim.setPushDownAnimTo(bt7).setOnClickListener(new DialpadClickListener(MainActivity.this,1)).setOnLongClickListener(new NumberKeyLongClickListener(MainActivity.this,2));
        PushDownAnim.setPushDownAnimTo(bt8).setOnClickListener(new DialpadClickListener(MainActivity.this,2)).setOnLongClickListener(new NumberKeyLongClickListener(MainActivity.this,3));
        PushDownAnim.setPushDownAnimTo(bt9).setOnClickListener(new DialpadClickListener(MainActivity.this,3)).setOnLongClickListener(new NumberKeyLongClickListener(MainActivity.this,4));
        PushDownAnim.setPushDownAnimTo(btsao).setOnClickListener(new DialpadClickListener(MainActivity.this,4)).setOnLongClickListener(new NumberKeyLongClickListener(MainActivity.this,5));
        PushDownAnim.setPushDownAnimTo(btthang).setOnClickListener(new DialpadClickListener(MainActivity.this,5)).setOnLongClickListener(new NumberKeyLongClickListener(MainActivity.this,6));
        PushDownAnim.setPushDownAnimTo(btnSide4).setOnClickListener(new DialpadClickListener(MainActivity.this,6)).setOnLongClickListener(new NumberKeyLongClickListener(MainActivity.this,7));
        PushDownAnim.setPushDownAnimTo(btnSide3).setOnClickListener(new DialpadClickListener(MainActivity.this,7)).setOnLongClickListener(new NumberKeyLongClickListener(MainActivity.this,8));
        PushDownAnim.setPushDownAnimTo(btnSide2).setOnClickListener(new DialpadClickListener(MainActivity.this,8)).setOnLongClickListener(new NumberKeyLongClickListener(MainActivity.this,9));
        PushDownAnim.setPushDownAnimTo(btnSide1).setOnClickListener(new DialpadClickListener(MainActivity.this,9)).setOnLongClickListener(new NumberKeyLongClickListener(MainActivity.this,10));


        recyclerApp_All = findViewById(R.id.recycler_App_All);
        // Four columns, scrolling vertically.
        _mLayoutRecyclerAPpManager = new GridLayoutManager(this.getBaseContext(), 4, GridLayoutManager.VERTICAL, false);
        // searchApp clears and refills App.ListAllApps in place and then notifies this adapter, so
        // the adapter has to keep this same list object.
        recyclerListAppAdapter = new RecyclerListAppAdapter(this.getBaseContext(), App.ListAllApps);
        recyclerApp_All.setLayoutManager(_mLayoutRecyclerAPpManager);
        recyclerApp_All.setAdapter(recyclerListAppAdapter);

        ImageView btnBack = findViewById(R.id.btnBack);
        PushDownAnim.setPushDownAnimTo(btnBack).setOnClickListener(new DialpadClickListener(MainActivity.this,10));

        autocomplete = findViewById(R.id.autocomplete);

        // Runs only while the static mTTs is still null.
        if (mTTs == null) {
            ActionNumberClick.TaklTime(this.getBaseContext());
        }

        // Needs autocomplete to be bound first, since it attaches listeners to it.
        search();

        recyclerNotification = findViewById(R.id.recyclerNotification);
        // The adapter is built on the static arr_notification list.
        gridElementAdapter = new GridElementAdapter(this.getBaseContext(), arr_notification);
        notificationLayoutManager = new LinearLayoutManager(this.getBaseContext());
        // The GridLayoutManager constant is inherited from LinearLayoutManager, so this makes a
        // sideways strip of notifications.
        notificationLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        recyclerNotification.setLayoutManager(notificationLayoutManager);
        recyclerNotification.setAdapter(gridElementAdapter);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Cancelling first means repeated volume presses restart the one-second delay instead of
        // stacking timers.
        if (volumeTimer != null) {
            volumeTimer.cancel();
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                Volume.ChangVolum("up", this.getBaseContext());
                // Duration and tick interval are both 1000 ms. The last argument tells
                // VolumeKeyTimer which volume key fired: 0 for up, 1 for down.
                volumeTimer = new VolumeKeyTimer(1000L, 1000L,0).start();
                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                Volume.ChangVolum("down", this.getBaseContext());
                volumeTimer = new VolumeKeyTimer(1000L, 1000L,1).start();
                break;

            case KeyEvent.KEYCODE_BACK:
                // Back is passed to the default key handling.
                return super.onKeyDown(keyCode, event);
        }
        // Every other key-down is consumed, including keys not handled above, so none reach the
        // default handling. Back takes the default, which calls onBackPressed on its key-up.
        return true;
    }

    @Override
    public void onResume() {
        // Each resume runs all the steps below, so changes made on the settings screens take
        // effect when the user returns here.
        super.onResume();
        // Ads are requested only while the remove-ad setting is 0. The loaded ad is handled by
        // InterstitialLoadListener.
        if (prefsData.getRemoveAd() == 0) {
            loadAd();
        }

        // The settings are copied into static flags that the key, menu and settings classes read.
        ActionNumberClick.checkAudioClick = prefsData.getAudioApp();
        ActionNumberClick.checkVibrateClick = prefsData.getVibrate();
        ActionNumberClick.checkBrightClick = prefsData.getBrightButtonClick();
        ActionNumberClick.checkColorApp = prefsData.getShowColorIcon();
        namePhone = prefsData.getNamePhone();
        SettingActivity.checkNameApp = prefsData.getName();
        SettingActivity.setColorNotifi = prefsData.getColorNotifi();
        ActionNumberClick.checkColorBackground = prefsData.getColorBackground();
        Menu.itemChoiceColor = prefsData.getChoiceColorBackground();
        SettingActivity.linkImage = prefsData.getLinkBackground();

        // The picked image is used only when the colour background is off and a link is saved;
        // otherwise the colour at index Menu.itemChoiceColor is applied.
        if (!ActionNumberClick.checkColorBackground && !SettingActivity.linkImage.isEmpty()) {
            image_backgroud.setImageURI(Uri.parse(SettingActivity.linkImage));
        } else {
            MainActivity.setColorBackground(this.getBaseContext(), Menu.itemChoiceColor);
        }

        // chay luon thread
        ThreadStart.RunThreadStart(MainActivity.this);

        //khoi tao am thanh click
        if (mediaPlayer == null) {
            // Created once per instance and released in onDestroy; touch() checks it for null
            // before use.
            mediaPlayer = MediaPlayer.create(this, R.raw.audio_click);
        }

        if (cameraManager == null) {
            // Static, so the service is fetched once per process and reused by later instances.
            cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        }

        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        }

        // The signal refresh timer is restarted only when a telephony service exists.
        if (telephonyManager != null) {
            if (signalTimer != null) {
                signalTimer.cancel();
            }
            signalTimer = new SearchDelayTimer(this).start();
        }

        if (SettingActivity.checkNameApp) {
            text_name_phone.setVisibility(View.VISIBLE);
        } else {
            text_name_phone.setVisibility(View.GONE);
        }
        text_name_phone.setText(namePhone);
        // Both lists are read again from the database, so edits made in the settings screens show
        // up.
        App.ListHideApps = App.db.getDataHideApp();
        QuickAppActivity.arrayListQuickApp = App.db.getDataQuickNumber();
        // An empty table is seeded with eleven rows: keys "1" to "9", "up" and "down", each with
        // empty fields.
        if (QuickAppActivity.arrayListQuickApp.isEmpty()) {
            App.db.addQuickNumber(new item_quickapp("1", "", "", ""));
            App.db.addQuickNumber(new item_quickapp("2", "", "", ""));
            App.db.addQuickNumber(new item_quickapp("3", "", "", ""));
            App.db.addQuickNumber(new item_quickapp("4", "", "", ""));
            App.db.addQuickNumber(new item_quickapp("5", "", "", ""));
            App.db.addQuickNumber(new item_quickapp("6", "", "", ""));
            App.db.addQuickNumber(new item_quickapp("7", "", "", ""));
            App.db.addQuickNumber(new item_quickapp("8", "", "", ""));
            App.db.addQuickNumber(new item_quickapp("9", "", "", ""));
            App.db.addQuickNumber(new item_quickapp("up", "", "", ""));
            App.db.addQuickNumber(new item_quickapp("down", "", "", ""));
        }

        // The dialog cannot be dismissed by tapping outside it, and it comes back on every resume
        // while notification access is missing.
        if (!PersionSupport.checkNotifiPersion(getBaseContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setIcon(android.R.drawable.stat_notify_chat);
            builder.setTitle(getString(R.string.notification));
            builder.setMessage(getString(R.string.must_show_notification));
            builder.setPositiveButton(getBaseContext().getString(R.string.ok), new DismissDialogListener(0));
            builder.setNeutralButton(getBaseContext().getString(R.string.persion), new SettingsOpenListener(MainActivity.this,0));
            builder.setCancelable(false);
            builder.show();
        }

        homePromptCountdown--;
        // homePromptCountdown is static and starts at 5, so the home-app prompt first appears on
        // the fifth resume of the process, when it reaches 0. Its OK button sets it to 6, so it
        // then waits six more resumes.
        if (SettingActivity.isHomeApp(this.getBaseContext()) && homePromptCountdown < 1) {
            AlertDialog.Builder bd = new AlertDialog.Builder(MainActivity.this);
            bd.setIcon(android.R.drawable.ic_menu_help);
            bd.setTitle(getString(R.string.message));
            bd.setMessage(getString(R.string.message_holder_app));
            bd.setPositiveButton(getBaseContext().getString(R.string.persion), new SettingsOpenListener(MainActivity.this,1));
            bd.setNegativeButton(getBaseContext().getString(R.string.ok), new DismissDialogListener(1));
            bd.setCancelable(false);
            bd.show();
        }

        // Same reset as onBackPressed: hide the keyboard, show the full home layout, and hide the
        // scroll view after returning it to the top.
        KeyBoard.HideKey(autocomplete, this.getBaseContext());

        ll_homefull.setVisibility(View.VISIBLE);
        nestedScrollView.scrollTo(0, 0);
        nestedScrollView.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // The super method is not called, so Back never closes this activity; it only returns the
        // screen to the home layout.
        KeyBoard.HideKey(autocomplete, this.getBaseContext());
        ll_homefull.setVisibility(View.VISIBLE);
        nestedScrollView.scrollTo(0, 0);
        nestedScrollView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        // Releasing the click player frees it, and setting it to null makes touch() skip the sound
        // afterwards.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are applied again on each focus gain, because the system clears the hide flags
        // once the bars are shown. When the setting is off, nothing is changed here.
        if (hasFocus) {
            if (prefsData.getHide_Navigation()) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }
    }

    /**
     * A '#' in a URI starts a fragment, so it is encoded. Example: "*#06#" becomes
     * "tel:*%2306%23". ACTION_CALL needs the CALL_PHONE permission, or startActivity throws a
     * SecurityException. After the call starts, the stored number is cleared and the display is
     * redrawn.
     */
    public void CallNumber(String number) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + number.replace("#", "%23")));
        this.startActivity(callIntent);
        MainActivity.numberPhone = "";
        ActionNumberClick.showNumber();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public static void showSignalStrength(Context context) {
        if (telephonyManager.getSignalStrength() != null && img_signal != null) {
            int level = telephonyManager.getSignalStrength().getLevel();
            switch (level) {
                case 1:
                    img_signal.setImageDrawable(context.getDrawable(R.drawable.signal1));
                    break;

                case 2:
                    img_signal.setImageDrawable(context.getDrawable(R.drawable.signal2));
                    break;

                case 3:
                    img_signal.setImageDrawable(context.getDrawable(R.drawable.signal3));
                    break;

                case 4:
                case 5:
                    img_signal.setImageDrawable(context.getDrawable(R.drawable.signal4));
                    break;
                default:
                    img_signal.setImageDrawable(context.getDrawable(R.drawable.signal));
            }
        } else {
            img_signal.setImageDrawable(context.getDrawable(R.drawable.signal));
        }
    }

    /**
     * Loading is asynchronous, and the result goes to InterstitialLoadListener, not back to this
     * method.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        //khoi taọ
        InterstitialAd.load(this.getBaseContext()
                , AD_UNIT_ID_INTENT
                , adRequest
                , new InterstitialLoadListener(MainActivity.this, 0)
        );
    }

    /**
     * Acts on pendingAction and does not reset it. "setting" opens the settings in a new task and
     * finishes this activity; "list_hide" opens the hidden-apps list and keeps this activity.
     */
    public void intetnAds() {

        switch (pendingAction) {
            case "setting":
                //mở setting
                Intent i0 = new Intent(this.getBaseContext(), SettingActivity.class);
                i0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i0);
                this.finish();
                break;
            case "list_hide":
                //mở ds ứng dụng ẩn
                Intent i2 = new Intent(this.getBaseContext(), ListHideAppActivity.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i2);
                break;
        }
    }

    //xin quyen goi dien
    public void askForCallPermission() {
        // The user's answer comes back in onRequestPermissionsResult with this request code.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CALL_PHONE},
                callPermissionRequestCode);
    }

    //quyen goi dien
    @SuppressLint({"MissingPermission", "MissingSuperCall", "IntentReset"})
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty grantResults means the request was cancelled, and it is treated the same as a
        // denial. When granted, the number still held in numberPhone is dialled.
        if (requestCode == callPermissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Quyền đã được cấp, thực hiện cuộc gọi
                CallNumber(numberPhone);
            } else {
                // Quyền bị từ chối, hiển thị thông báo
                Toast.makeText(this, getString(R.string.persion_call_phone), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void search() {
        // Both listeners are given this activity, which is how typing reaches searchApp.
        autocomplete.addTextChangedListener(new SearchTextWatcher(MainActivity.this, 0));
        autocomplete.setOnEditorActionListener(new SearchEditorActionListener(MainActivity.this, 0));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void searchApp(String keyword) {
        String check;
        Log.d("CheckSearch", keyword);
        // The list is cleared in place, because the all-apps adapter holds this same list object.
        App.ListAllApps.clear();
        if (!keyword.isEmpty()) {
            for (int i = 0; i < App.nonFilteredApps.size(); i++) {
                boolean found = true;
                for (int j = 0; j < keyword.length(); j++) {
                    // toLowerCase() with no argument uses the default locale, on both the keyword
                    // and the labels.
                    check = String.valueOf(keyword.charAt(j)).toLowerCase();
                    if (!App.nonFilteredApps.get(i).get_label().toString().toLowerCase().contains(check)) {
                        found = false;
                        break;
                    }
                }
                if (found) {
                    App.ListAllApps.add(App.nonFilteredApps.get(i));
                }
            }
        }
        if (App.ListAllApps.isEmpty()) {
            App.ListAllApps.addAll(App.nonFilteredApps);
        }
        recyclerListAppAdapter.notifyDataSetChanged();
    }

    // am thanh click
    public void touch(View v) {

        // The sound plays only when the player exists and click audio is on. A click that is still
        // playing is paused and then resumed by start().
        if (mediaPlayer != null && ActionNumberClick.checkAudioClick) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }

            mediaPlayer.start();
        }

        // rung click
        if (ActionNumberClick.checkVibrateClick) {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }
}
