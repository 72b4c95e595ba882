/*
 * Dispatches every tap on the settings screen, by its action number, to the matching
 * SettingActivity method or to shared static flags. Actions 0 to 3 record a pending navigation and
 * run it behind an interstitial ad unless ads are removed. Actions 4 to 6 handle the contacts
 * permission and purchases. Actions 7 and 18 and the default case toggle premium or display
 * options, and 7 and the default persist the new value to MainActivity.prefsData. Actions 8 to 16
 * control the background color or image.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Setting.SettingActivity;
import com.syrerio.n3310launcherfree.Unit.ActionNumberClick;
import com.syrerio.n3310launcherfree.Unit.Menu;
import com.syrerio.n3310launcherfree.Unit.SetImageBackground;

public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final com.syrerio.n3310launcherfree.Setting.SettingActivity activity;

    public SettingClickListener(com.syrerio.n3310launcherfree.Setting.SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        com.syrerio.n3310launcherfree.Setting.SettingActivity activityRef = this.activity;
        switch (action) {
            case 0:
                // pendingAction is set before either branch runs, so the value is in place whether
                // the ad is shown or intetnAds is called at once.
                activityRef.pendingAction = "set_launcher";
                // The ad is shown only when one is loaded and getRemoveAd() is 0. A null ad or any
                // non-zero removeAd value goes straight to intetnAds.
                if (activityRef.interstitialAd != null && MainActivity.prefsData.getRemoveAd() == 0) {
                    activityRef.interstitialAd.show(activityRef);
                } else {
                    activityRef.intetnAds();
                }
                break;
            case 1:
                activityRef.pendingAction = "back";
                if (activityRef.interstitialAd != null && MainActivity.prefsData.getRemoveAd() == 0) {
                    activityRef.interstitialAd.show(activityRef);
                } else {
                    activityRef.intetnAds();
                }
                break;
            case 2:
                activityRef.pendingAction = "quick_app";
                if (activityRef.interstitialAd != null && MainActivity.prefsData.getRemoveAd() == 0) {
                    activityRef.interstitialAd.show(activityRef);
                } else {
                    activityRef.intetnAds();
                }
                break;
            case 3:
                activityRef.pendingAction = "more_app";
                if (activityRef.interstitialAd != null && MainActivity.prefsData.getRemoveAd() == 0) {
                    activityRef.interstitialAd.show(activityRef);
                } else {
                    activityRef.intetnAds();
                }
                break;
            case 4:
                if (ContextCompat.checkSelfPermission(activityRef.getBaseContext(), "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                    // The permission request is asynchronous, so askForRedPhonePermission runs
                    // before the user answers. getNamePhone is called directly only when the
                    // permission is already granted.
                    ActivityCompat.requestPermissions(activityRef, new String[]{"android.permission.READ_CONTACTS"}, SettingActivity.READ_PHONE_PERMISSION_REQUEST_CODE);
                    activityRef.askForRedPhonePermission();
                } else {
                    SettingActivity.getNamePhone(activityRef.getBaseContext());
                }
                break;
            case 5:
                activityRef.storePlay();
                break;
            case 6:
                activityRef.storePlayGift();
                break;
            case 7:
                // A non-zero removeAd marks the paid tier. Without it, the switch is forced back
                // off and the upgrade message is shown.
                if (MainActivity.prefsData.getRemoveAd() != 0) {
                    // The flag is read before it flips, so the name dialog opens only when the
                    // option is being turned on.
                    if (!com.syrerio.n3310launcherfree.Setting.SettingActivity.checkNameApp) {
                        activityRef.showDialogInputNameMobile(activityRef);
                    }
                    com.syrerio.n3310launcherfree.Setting.SettingActivity.checkNameApp = !com.syrerio.n3310launcherfree.Setting.SettingActivity.checkNameApp;
                    MainActivity.prefsData.setName(com.syrerio.n3310launcherfree.Setting.SettingActivity.checkNameApp);
                } else {
                    this.activity.switchNameApp.setChecked(false);
                    Toast.makeText(activityRef.getBaseContext(), activityRef.getString(R.string.upgrade_feature), Toast.LENGTH_SHORT).show();
                }
                break;
            case 8:
                // checkColorBackground is read here before it flips. True means color is being
                // turned off, so the image chooser is shown if the image permission is granted, or
                // the permission is requested if not. False means color is being turned on, so the
                // chooser hides and Menu.itemChoiceColor is applied.
                if (ActionNumberClick.checkColorBackground) {
                    if (ContextCompat.checkSelfPermission(activityRef.getBaseContext(), SetImageBackground.IMAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                        activityRef.buttonChooseBackground.setVisibility(View.VISIBLE);
                    } else {
                        activityRef.buttonChooseBackground.setVisibility(View.GONE);
                        SetImageBackground.askForCallPermissionImage(activityRef);
                    }
                } else {
                    activityRef.buttonChooseBackground.setVisibility(View.GONE);
                    activityRef.hienThiLuaChonMau(Menu.itemChoiceColor);
                }
                // After the flip, the new value is persisted and mirrored to the switch and the
                // color list. For example, true becomes false, the color list hides and
                // switchColorBackground unchecks.
                ActionNumberClick.checkColorBackground = !ActionNumberClick.checkColorBackground;
                MainActivity.prefsData.setColorBackground(ActionNumberClick.checkColorBackground);
                activityRef.switchColorBackground.setChecked(ActionNumberClick.checkColorBackground);
                if (ActionNumberClick.checkColorBackground) {
                    activityRef.colorScrollView.setVisibility(View.VISIBLE);
                } else {
                    activityRef.colorScrollView.setVisibility(View.GONE);
                }
                break;
            case 9:
                // Unlike action 8, this flips first and then tests the new value, which reaches
                // the same outcomes. It mirrors the inverse to switchNoColorBackground, so a new
                // value of false leaves that switch checked.
                ActionNumberClick.checkColorBackground = !ActionNumberClick.checkColorBackground;
                MainActivity.prefsData.setColorBackground(ActionNumberClick.checkColorBackground);
                if (ActionNumberClick.checkColorBackground) {
                    activityRef.colorScrollView.setVisibility(View.VISIBLE);
                } else {
                    activityRef.colorScrollView.setVisibility(View.GONE);
                }
                if (!ActionNumberClick.checkColorBackground) {
                    if (ContextCompat.checkSelfPermission(activityRef.getBaseContext(), SetImageBackground.IMAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                        activityRef.buttonChooseBackground.setVisibility(View.VISIBLE);
                    } else {
                        activityRef.buttonChooseBackground.setVisibility(View.GONE);
                        SetImageBackground.askForCallPermissionImage(activityRef);
                    }
                } else {
                    activityRef.buttonChooseBackground.setVisibility(View.GONE);
                    activityRef.hienThiLuaChonMau(Menu.itemChoiceColor);
                }
                activityRef.switchNoColorBackground.setChecked(!ActionNumberClick.checkColorBackground);
                break;
            case 10:
                // Actions 10 to 15 map, in the same order, to color indices 1 to 6.
                activityRef.hienThiLuaChonMau(1);
                break;
            case 11:
                activityRef.hienThiLuaChonMau(2);
                break;
            case 12:
                activityRef.hienThiLuaChonMau(3);
                break;
            case 13:
                activityRef.hienThiLuaChonMau(4);
                break;
            case 14:
                activityRef.hienThiLuaChonMau(5);
                break;
            case 15:
                activityRef.hienThiLuaChonMau(6);
                break;
            case 16:
                SetImageBackground.pickImage(activityRef);
                break;
            case 17:
                activityRef.showDialogInputPassword(activityRef);
                break;
            case 18:
                if (MainActivity.prefsData.getRemoveAd() != 0) {
                    // Only the static flag flips here. checkHienThi is what applies it, and this
                    // branch writes nothing to preferences.
                    SettingActivity.checkIconPack = !SettingActivity.checkIconPack;
                    activityRef.checkHienThi();
                } else {
                    this.activity.switchIconPack.setChecked(false);
                    Toast.makeText(activityRef.getBaseContext(), activityRef.getString(R.string.upgrade_feature), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Any action not listed above, including negative ones, toggles navigation hiding.
                SettingActivity.setHideNavigation = !SettingActivity.setHideNavigation;
                MainActivity.prefsData.setHide_Navigation(SettingActivity.setHideNavigation);
                if (SettingActivity.setHideNavigation) {
                    // Removing the queued runnable before posting keeps quick repeated taps from
                    // stacking runs. Each run applies about 100 ms later on its handler.
                    activityRef.mainHandler.removeCallbacks(activityRef.hideNavigationAction);
                    activityRef.mainHandler.postDelayed(activityRef.hideNavigationAction, 100L);
                } else {
                    activityRef.secondaryHandler.removeCallbacks(activityRef.showNavigationAction);
                    activityRef.secondaryHandler.postDelayed(activityRef.showNavigationAction, 100L);
                }
                break;
        }
    }
}
