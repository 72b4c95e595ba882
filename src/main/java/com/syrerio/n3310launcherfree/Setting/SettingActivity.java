/*
 * Runs the launcher's settings screen. onCreate binds switches, color pickers and option rows,
 * seeds each switch from static flags and preferences, and gives every control a numbered
 * SettingClickListener or SettingToggleListener, most of which also receive this activity.
 * onResume reloads the shared MainActivity.prefsData, loads an ad, asks for contacts permission
 * and refreshes the default-home text. Navigation that may be preceded by an interstitial ad is
 * recorded in pendingAction and carried out by intetnAds. Icon-pack state lives in the static
 * arrIconPack list and checkIconPack flag, which getPackIcon, iconPackAction and checkHienThi
 * update in that order.
 */
package com.syrerio.n3310launcherfree.Setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.syrerio.n3310launcherfree.Constructor.item_iconpack;
import com.syrerio.n3310launcherfree.Data.PrefsData;
import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerIconPackAdapter;
import com.syrerio.n3310launcherfree.Support.RealPathUtil;
import com.syrerio.n3310launcherfree.Unit.ActionNumberClick;
import com.syrerio.n3310launcherfree.Unit.App;
import com.syrerio.n3310launcherfree.Unit.Menu;
import com.syrerio.n3310launcherfree.Unit.SetImageBackground;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.InterstitialLoadListener;
import app.ui.SystemUiVisibilityListener;

import launcher.listeners.DialogDismissClickListener;

import app.listeners.WindowInsetsListener;
import app.listeners.SettingBillingListener;
import app.listeners.SettingClickListener;
import app.listeners.PasswordDialogListener;
import app.listeners.NameDialogListener;
import app.listeners.IconPackCollector;
import app.listeners.SettingToggleListener;
import app.listeners.BillingConnectionListener;
import app.listeners.NavigationBarHider;

public class SettingActivity extends AppCompatActivity {
    /**
     * Request code passed with every READ_CONTACTS permission request made from this activity.
     */
    public static int READ_PHONE_PERMISSION_REQUEST_CODE = 2;
    public static int READ_EXTERNAL_STORAGE_REQUEST_CODE = 3;
    // Icon Pack
    public static ArrayList<item_iconpack> arrIconPack = new ArrayList<>();
    /**
     * Set by iconPackAction to true only when a non-"hethong" pack is stored and at least one pack
     * was found; checkHienThi reads it.
     */
    public static boolean checkIconPack;
    /**
     * These static flags are only read here, in onCreate, to set the initial state of their
     * switches.
     */
    public static boolean setColorNotifi;
    public static boolean setHideNavigation;
    public static boolean checkNameApp;
    public static String linkImage = "";
    /**
     * Handlers bound to the thread that creates the activity.
     */
    public final Handler mainHandler = new Handler();
    public final Handler secondaryHandler = new Handler();
    // UI Elements - Switches
    public Switch switchVibrate;
    public Switch switchAudio;
    public Switch switchBrightness;
    public Switch switchColorApp;
    public Switch switchNameApp;
    public Switch switchColorBackground;
    public Switch switchNoColorBackground;
    public Switch switchColorNotification;
    public Switch switchHideNavigation;
    public Switch switchIconPack;
    public ImageView imageHome;
    public LinearLayout layoutSetLauncher;
    public LinearLayout layoutHomeApp;
    public LinearLayout layoutContactName;
    public LinearLayout layoutCustomGesture;
    // UI Elements - Colors & Backgrounds
    public LinearLayout layoutChooseBackground;
    public LinearLayout layoutRemoveAdPurchase;
    public LinearLayout layoutRemoveAdGift;
    public TextView textHomeStatus;
    public TextView textHomeStatusDescription;
    public BillingClient billingClient;
    /**
     * Names the navigation intetnAds performs; the empty default makes intetnAds do nothing until
     * an action is recorded.
     */
    public String pendingAction = "";
    // Delayed Actions
    public final NavigationBarHider hideNavigationAction = new NavigationBarHider(this, 0);
    public final NavigationBarHider showNavigationAction = new NavigationBarHider(this, 1);
    /**
     * Captured in onCreate and reused by onWindowFocusChanged to reapply the immersive flags.
     */
    public View decorView;
    public ImageView imageColor1;
    public ImageView imageColor2;
    public ImageView imageColor3;
    public ImageView imageColor4;
    public ImageView imageColor5;
    public ImageView imageColor6;
    // Ad
    public InterstitialAd interstitialAd;
    public RecyclerView iconPackList;
    public RecyclerIconPackAdapter iconPackAdapter;
    public LinearLayoutManager iconPackLayoutManager;
    public HorizontalScrollView colorScrollView;
    public AppCompatButton buttonChooseBackground;

    @SuppressLint("Range")
    public static void getNamePhone(Context activity) {
        Cursor phones = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        while (Objects.requireNonNull(phones).moveToNext()) {
            String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            // Strips parentheses, whitespace and hyphens before the lookup, so "(555) 123-4567"
            // and "555-123-4567" both become "5551234567" and are treated as one number.
            phoneNumber = phoneNumber.replaceAll("[()\\s-]+", "");

            if (App.db.getNameContact(phoneNumber).isEmpty()) {
                App.db.addContact(name, phoneNumber);
            }
        }
        // The cursor is closed only after all rows are read, and the completion toast is shown
        // once at the end, not once per contact.
        phones.close();
        Toast.makeText(activity, activity.getString(R.string.setting_complete_get_contact), Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves which activity handles the HOME intent and returns true when nothing resolves or
     * when the handler belongs to another package; it returns false only when this app is the
     * default home app.
     */
    public static boolean isHomeApp(Context context) {
        Intent is = new Intent(Intent.ACTION_MAIN);
        is.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(is, 0);

        return (resolveInfo.activityInfo == null || !context.getPackageName().equals(resolveInfo.activityInfo.packageName));
    }

    public void askForRedPhonePermission() {
        ActivityCompat.requestPermissions(
                SettingActivity.this,
                new String[]{Manifest.permission.READ_CONTACTS},
                READ_PHONE_PERMISSION_REQUEST_CODE
        );
    }

    /**
     * Applies checkIconPack to the list. When it is on but no packs were found, the list's
     * visibility is left as it was and only a toast is shown. When it is off, the stored pack is
     * reset to "hethong", the adapter is refreshed, and the list is hidden.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void checkHienThi() {
        if (checkIconPack) {
            if (arrIconPack.isEmpty()) {
                Toast.makeText(getBaseContext(), getString(R.string.setting_check_icon_pack_toast), Toast.LENGTH_SHORT).show();
            } else {
                iconPackList.setVisibility(View.VISIBLE);
            }
        } else {
            MainActivity.prefsData.setIconPack("hethong");
            iconPackAdapter.notifyDataSetChanged();
            // Hide icon pack list
            iconPackList.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void getPackIcon() {
        // The static list is cleared first, so repeated calls (each onCreate) don't pile up
        // duplicate packs.
        arrIconPack.clear();
        ArrayList<item_iconpack> infos = new ArrayList<>();
        // Collect supported icon packs
        MainActivity.ipm.isSupportedIconPacks().forEach(new IconPackCollector(infos));

        // Packs are gathered into a local list and added in one step, so the adapter is notified
        // once for the whole set.
        arrIconPack.addAll(infos);
        iconPackAdapter.notifyDataSetChanged();

        // Must run after the list is refilled, because iconPackAction derives the switch state
        // from whether arrIconPack is empty.
        iconPackAction();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void hienThiLuaChonMau(int int_vt_mau) {
        Menu.itemChoiceColor = int_vt_mau;
        MainActivity.prefsData.setChoiceColorBackground(Menu.itemChoiceColor);

        imageColor1.setImageDrawable(getDrawable(R.drawable.bg_chont_mau));
        imageColor2.setImageDrawable(getDrawable(R.drawable.bg_chont_mau));
        imageColor3.setImageDrawable(getDrawable(R.drawable.bg_chont_mau));
        imageColor4.setImageDrawable(getDrawable(R.drawable.bg_chont_mau));
        imageColor5.setImageDrawable(getDrawable(R.drawable.bg_chont_mau));
        imageColor6.setImageDrawable(getDrawable(R.drawable.bg_chont_mau));

        // Case 1 shares the default branch, so any value outside 2 to 6 marks the first swatch.
        // For example, 0 or 7 highlights imageColor1, although the raw value is what gets stored.
        switch (int_vt_mau) {
            case 1:
            default:
                imageColor1.setImageDrawable(getDrawable(R.drawable.cancel_logo_cuoc_goi));
                break;
            case 2:
                imageColor2.setImageDrawable(getDrawable(R.drawable.cancel_logo_cuoc_goi));
                break;
            case 3:
                imageColor3.setImageDrawable(getDrawable(R.drawable.cancel_logo_cuoc_goi));
                break;
            case 4:
                imageColor4.setImageDrawable(getDrawable(R.drawable.cancel_logo_cuoc_goi));
                break;
            case 5:
                imageColor5.setImageDrawable(getDrawable(R.drawable.cancel_logo_cuoc_goi));
                break;
            case 6:
                imageColor6.setImageDrawable(getDrawable(R.drawable.cancel_logo_cuoc_goi));
                break;

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void iconPackAction() {

        // Example: stored pack "hethong" gives false; a stored pack name with an empty arrIconPack
        // also gives false; a stored pack name with one or more packs found gives true.
        checkIconPack = !(MainActivity.prefsData.getIconPack().equals("hethong") || arrIconPack.isEmpty());
        switchIconPack.setChecked(checkIconPack);

        // Check hiển thị recycler
        checkHienThi();

        // Icon pack switch click
        switchIconPack.setOnClickListener(new SettingClickListener(this, 18));
    }

    /**
     * Carries out the navigation recorded in pendingAction. Unknown values, including the empty
     * default, fall to the default branch and do nothing. "back" starts MainActivity as a new task
     * and then finishes this screen, and "more_app" opens App.linkStore in a viewer.
     */
    public void intetnAds() {
        switch (pendingAction) {
            case "quick_app":
                startActivity(new Intent(getBaseContext(), QuickAppActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "set_launcher":
                Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case "back":
                Intent intentBack = new Intent(getBaseContext(), MainActivity.class);
                intentBack.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentBack);
                finish();
                break;
            case "more_app":
                Intent intentMoreApp = new Intent(Intent.ACTION_VIEW, Uri.parse(App.linkStore));
                intentMoreApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentMoreApp);
                break;
            default:
                break;
        }
    }

    /**
     * Starts an asynchronous interstitial load and passes this activity and code 2 to the result
     * listener. onBackPressed shows an ad only when the interstitialAd field is non-null, so if no
     * ad has been assigned, navigation goes ahead directly.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getBaseContext(), "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialLoadListener(this, 2));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful SELECT_PICTURE result is handled; cancelled picks and other request
        // codes leave the background unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SetImageBackground.SELECT_PICTURE) {
                Uri selectedImageUri = data.getData();
                // The resolved file path is kept in the static linkImage and in preferences, and
                // is applied straight to MainActivity's background image so the home screen
                // matches the new choice.
                linkImage = RealPathUtil.getRealPathFromURI_API19(getBaseContext(), selectedImageUri);
                MainActivity.prefsData.setLinkBackground(linkImage);
                MainActivity.image_backgroud.setImageURI(Uri.parse(RealPathUtil.getRealPathFromURI_API19(getBaseContext(), selectedImageUri)));
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        pendingAction = "back";
        // The ad is shown only when one is loaded and ads have not been removed (getRemoveAd() ==
        // 0); otherwise the recorded action runs at once.
        if (interstitialAd != null && MainActivity.prefsData.getRemoveAd() == 0) {
            interstitialAd.show(this);
        } else {
            intetnAds();
        }
    }

    @SuppressLint({"WrongViewCast", "NotifyDataSetChanged", "CutPasteId"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        // WindowInsets && Hide StatusBar
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout_setting), new WindowInsetsListener(4));

        decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, 1));

        imageHome = findViewById(R.id.image_home);

        // Switch
        switchVibrate = findViewById(R.id.switch_vibrate);
        switchAudio = findViewById(R.id.switch_audio);
        switchBrightness = findViewById(R.id.switch_brightness);
        switchColorApp = findViewById(R.id.switch_color_app);
        switchNameApp = findViewById(R.id.switch_name_app);
        switchColorBackground = findViewById(R.id.switch_color_background);
        switchNoColorBackground = findViewById(R.id.switch_no_color_background);
        switchColorNotification = findViewById(R.id.switch_color_notification);
        switchHideNavigation = findViewById(R.id.switch_hide_navigation);

        // Icon pack
        switchIconPack = findViewById(R.id.switch_icon_pack);
        iconPackList = findViewById(R.id.recycle_icon_pack);
        // The adapter is built over the static arrIconPack, so getPackIcon's refill shows up once
        // notifyDataSetChanged is called.
        iconPackLayoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        iconPackAdapter = new RecyclerIconPackAdapter(arrIconPack);
        iconPackList.setLayoutManager(iconPackLayoutManager);
        iconPackList.setAdapter(iconPackAdapter);
        iconPackList.setHasFixedSize(true);
        iconPackList.setNestedScrollingEnabled(false);

        colorScrollView = findViewById(R.id.color_scroll_view);
        buttonChooseBackground = findViewById(R.id.button_choose_background_setting);
        layoutChooseBackground = findViewById(R.id.layout_choose_background_setting);
        layoutCustomGesture = findViewById(R.id.layout_custom_gesture);
        layoutHomeApp = findViewById(R.id.layout_home_app);
        layoutContactName = findViewById(R.id.layout_contact_name);
        layoutRemoveAdPurchase = findViewById(R.id.layout_remove_ad_purchase);
        layoutSetLauncher = findViewById(R.id.layout_set_launcher);
        layoutRemoveAdGift = findViewById(R.id.layout_remove_ad_gift);
        textHomeStatus = findViewById(R.id.text_home_status);
        textHomeStatusDescription = findViewById(R.id.text_home_status_description);
        // ImageView
        imageColor1 = findViewById(R.id.image_color1);
        imageColor2 = findViewById(R.id.image_color2);
        imageColor3 = findViewById(R.id.image_color3);
        imageColor4 = findViewById(R.id.image_color4);
        imageColor5 = findViewById(R.id.image_color5);
        imageColor6 = findViewById(R.id.image_color6);

        // Switch

        switchVibrate.setChecked(ActionNumberClick.checkVibrateClick);
        switchAudio.setChecked(ActionNumberClick.checkAudioClick);
        switchBrightness.setChecked(ActionNumberClick.checkBrightClick);
        switchColorApp.setChecked(ActionNumberClick.checkColorApp);
        switchNameApp.setChecked(checkNameApp);
        // The two background switches are seeded as opposites from the same flag, so exactly one
        // starts checked.
        switchNoColorBackground.setChecked(!ActionNumberClick.checkColorBackground);
        switchColorBackground.setChecked(ActionNumberClick.checkColorBackground);
        switchColorNotification.setChecked(setColorNotifi);
        switchHideNavigation.setChecked(setHideNavigation);

        // color menu
        PushDownAnim.setPushDownAnimTo(imageColor1).setOnClickListener(new SettingClickListener(this, 10));
        PushDownAnim.setPushDownAnimTo(imageColor2).setOnClickListener(new SettingClickListener(this, 11));
        PushDownAnim.setPushDownAnimTo(imageColor3).setOnClickListener(new SettingClickListener(this, 12));
        PushDownAnim.setPushDownAnimTo(imageColor4).setOnClickListener(new SettingClickListener(this, 13));
        PushDownAnim.setPushDownAnimTo(imageColor5).setOnClickListener(new SettingClickListener(this, 14));
        PushDownAnim.setPushDownAnimTo(imageColor6).setOnClickListener(new SettingClickListener(this, 15));


        // color background
        PushDownAnim.setPushDownAnimTo(buttonChooseBackground).setOnClickListener(new SettingClickListener(this, 16));
        PushDownAnim.setPushDownAnimTo(layoutChooseBackground).setOnClickListener(new SettingClickListener(this, 17));

        // Setting view background
        if (ActionNumberClick.checkColorBackground) {
            colorScrollView.setVisibility(View.VISIBLE);
            buttonChooseBackground.setVisibility(View.GONE);
        } else {
            colorScrollView.setVisibility(View.GONE);
            buttonChooseBackground.setVisibility(View.VISIBLE);
        }

        // choice color
        hienThiLuaChonMau(Menu.itemChoiceColor);

        // Switch ClickListener
        switchVibrate.setOnClickListener(new SettingToggleListener(0));
        switchAudio.setOnClickListener(new SettingToggleListener(1));
        switchBrightness.setOnClickListener(new SettingToggleListener(2));
        switchColorApp.setOnClickListener(new SettingToggleListener(3));
        switchColorNotification.setOnClickListener(new SettingToggleListener(4));
        switchHideNavigation.setOnClickListener(new SettingClickListener(this, 19));

        // Set launcher
        PushDownAnim.setPushDownAnimTo(layoutSetLauncher).setOnClickListener(new SettingClickListener(this, 0));

        // home image
        PushDownAnim.setPushDownAnimTo(imageHome).setOnClickListener(new SettingClickListener(this, 1));

        // Layout Home App
        PushDownAnim.setPushDownAnimTo(layoutHomeApp).setOnClickListener(new SettingClickListener(this, 2));

        // Layout Contact name
        PushDownAnim.setPushDownAnimTo(layoutContactName).setOnClickListener(new SettingClickListener(this, 3));

        // Layout custom gesture
        PushDownAnim.setPushDownAnimTo(layoutCustomGesture).setOnClickListener(new SettingClickListener(this, 4));

        // Gỡ quảng cáo purchase

        if (MainActivity.prefsData.getRemoveAd() == 0) {
            layoutRemoveAdPurchase.setVisibility(View.VISIBLE);
        } else {
            layoutRemoveAdPurchase.setVisibility(View.GONE);
        }

        PushDownAnim.setPushDownAnimTo(layoutRemoveAdPurchase).setOnClickListener(new SettingClickListener(this, 5));

        // Gỡ quảng cáo gift
        if (MainActivity.prefsData.getRemoveAd() != 0) {
            layoutRemoveAdGift.setVisibility(View.VISIBLE);
        } else {
            layoutRemoveAdGift.setVisibility(View.GONE);
        }

        PushDownAnim.setPushDownAnimTo(layoutRemoveAdGift).setOnClickListener(new SettingClickListener(this, 6));

        // Name app
        switchNameApp.setOnClickListener(new SettingClickListener(this, 7));

        // Không màu nền
        switchNoColorBackground.setOnClickListener(new SettingClickListener(this, 8));

        // Màu nền
        switchColorBackground.setOnClickListener(new SettingClickListener(this, 9));

        getPackIcon();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();

        // load data
        MainActivity.prefsData = new PrefsData(getApplicationContext());

        // The interstitial is reloaded on every resume only while ads are active, so after a
        // purchase no new ad is requested.
        if (MainActivity.prefsData.getRemoveAd() == 0) {
            loadAd();
        }

        // Xin cấp quyền
        if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, READ_PHONE_PERMISSION_REQUEST_CODE);
            askForRedPhonePermission();
        }

        // isHomeApp is true when this app is not the default home handler, so the "_1" texts show
        // in that case and the "_2" texts when this app is the default.
        if (isHomeApp(getBaseContext())) {
            textHomeStatus.setText(getString(R.string.setting_home_status_1));
            textHomeStatusDescription.setText(getString(R.string.setting_home_description_1));
        } else {
            textHomeStatus.setText(getString(R.string.setting_home_status_2));
            textHomeStatusDescription.setText(getString(R.string.setting_home_description_2));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain while hide-navigation is enabled, so the immersive flags are
        // applied again whenever the window gets focus back, for example after a dialog closes.
        if (hasFocus && MainActivity.prefsData.getHide_Navigation()) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    /**
     * Opens a non-cancelable dialog, so the back key and outside touches don't close it; only the
     * OK and Cancel buttons have handlers, which are NameDialogListener codes 0 and 1 given the
     * field and the dialog.
     */
    public void showDialogInputNameMobile(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_input_name_mobile);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EditText edxName = dialog.findViewById(R.id.edx_name_mobile);

        // The field is pre-filled with the stored name only when one exists, so a first-time user
        // sees the layout's empty field.
        if (!MainActivity.prefsData.getNamePhone().isEmpty()) {
            String number = MainActivity.prefsData.getNamePhone();
            edxName.setText(number);
        }

        Button btnOK = dialog.findViewById(R.id.button_ok_dialog);
        Button btnCancel = dialog.findViewById(R.id.button_cancel_dialog);

        btnOK.setOnClickListener(new NameDialogListener(edxName, dialog, 0));

        btnCancel.setOnClickListener(new NameDialogListener(edxName, dialog, 1));
        dialog.show();
    }

    /**
     * Chooses between two modes. With a stored password, only the first field is shown and
     * checkLogin is false. With no password yet, both the entry and the confirmation field are
     * shown and checkLogin is true. The mode and both fields go to PasswordDialogListener for the
     * OK button.
     */
    public void showDialogInputPassword(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_input_password_setting);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EditText edxPass = dialog.findViewById(R.id.edx_password_set);
        EditText edxRePass = dialog.findViewById(R.id.edx_re_password_set);

        // Mặc định
        boolean checkLogin;

        if (!MainActivity.prefsData.getPassHideApp().isEmpty()) {
            edxPass.setVisibility(View.VISIBLE);
            edxRePass.setVisibility(View.GONE);
            checkLogin = false;
        } else {
            edxPass.setVisibility(View.VISIBLE);
            edxRePass.setVisibility(View.VISIBLE);
            checkLogin = true;
        }

        @SuppressLint("CutPasteId") Button btnOK = dialog.findViewById(R.id.button_ok_dialog);
        @SuppressLint("CutPasteId") Button btnCancel = dialog.findViewById(R.id.button_cancel_dialog);

        btnOK.setOnClickListener(new PasswordDialogListener(this, checkLogin, edxPass, edxRePass, dialog));

        btnCancel.setOnClickListener(new DialogDismissClickListener(dialog, 3));
        dialog.show();
    }

    public void storePlay() {
        // Each call builds a new BillingClient and replaces the field. The purchase flow uses
        // listener code 1 and connection code 0, while storePlayGift uses the opposite pair. The
        // connection completes asynchronously through BillingConnectionListener.
        billingClient = BillingClient.newBuilder(getApplicationContext()).setListener(new SettingBillingListener(this, 1)).enablePendingPurchases().build();

        billingClient.startConnection(new BillingConnectionListener(this, 0));
    }

    public void storePlayGift() {
        billingClient = BillingClient.newBuilder(getApplicationContext()).setListener(new SettingBillingListener(this, 0)).enablePendingPurchases().build();
        billingClient.startConnection(new BillingConnectionListener(this, 1));
    }
}
