/*
 * Drives the settings screen after the home screen has started, checking what each control stores
 * in the preferences or database and which screen it opens. A content provider answers for the
 * contacts and media authorities, so imports and picture choices return known rows. Permissions
 * are granted through the shadow application only when a test needs the granted path. Dialogs,
 * toasts and started intents are read back through Robolectric's shadows.
 */
package com.syrerio.n3310launcherfree;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.syrerio.n3310launcherfree.Data.PrefsData;
import com.syrerio.n3310launcherfree.Setting.HideAppActivity;
import com.syrerio.n3310launcherfree.Setting.QuickAppActivity;
import com.syrerio.n3310launcherfree.Setting.SettingActivity;
import com.syrerio.n3310launcherfree.Unit.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends LauncherTestBase {
    /**
     * The phone's contacts and its pictures, as their system providers answer.
     */
    public static class PhoneProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Any query on the contacts authority gets both rows, whatever the projection or
            // selection; the two numbers differ only in formatting.
            if (uri.getAuthority().equals(ContactsContract.AUTHORITY)) {
                MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER});
                contacts.addRow(new Object[]{"Mum", "(012) 345-678"});
                contacts.addRow(new Object[]{"Mother", "012345678"});
                return contacts;
            }
            MatrixCursor pictures = new MatrixCursor(new String[]{"_data"});
            // Every other authority is answered like the media store: only the selection argument
            // 42 returns a file path, and otherwise the cursor is empty; selectionArgs must not be
            // null here.
            if ("42".equals(selectionArgs[0])) {
                pictures.addRow(new Object[]{"/sdcard/Pictures/beach.png"});
            }
            return pictures;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    public SettingActivity openSettings() throws Exception {
        // Home is started first, as when settings is reached from the launcher, and settle lets
        // the settings screen's own background work finish.
        startHome();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle();
        return settings;
    }

    @Test
    public void fiveTogglesFlipTheirPreferences() throws Exception {
        SettingActivity settings = openSettings();
        // Each switch is clicked once, so the four that now read false were on, and the
        // colour-notification one was off.
        click(settings.switchVibrate);
        click(settings.switchAudio);
        click(settings.switchBrightness);
        click(settings.switchColorApp);
        click(settings.switchColorNotification);
        PrefsData prefs = new PrefsData(context);
        assertFalse(prefs.getVibrate());
        assertFalse(prefs.getAudioApp());
        assertFalse(prefs.getBrightButtonClick());
        assertFalse(prefs.getShowColorIcon());
        assertTrue(prefs.getColorNotifi());
    }

    @Test
    public void phoneNameAndIconPacksAreRefusedWhileUnpaid() throws Exception {
        SettingActivity settings = openSettings();
        // Without a purchase the switch is turned back off with an upgrade toast, and the latest
        // dialog holds no phone-name field.
        click(settings.switchNameApp);
        assertFalse(settings.switchNameApp.isChecked());
        assertEquals(context.getString(R.string.upgrade_feature), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.edx_name_mobile));
        click(settings.switchIconPack);
        assertFalse(settings.switchIconPack.isChecked());
        // The icon-pack preference keeps its default value.
        assertEquals("hethong", new PrefsData(context).getIconPack());
    }

    @Test
    public void installedIconPacksAreListed() throws Exception {
        installIconPack("com.example.pack", "Round Pack");
        SettingActivity settings = openSettings();
        // Only the installed pack answers the themes action, so the list has exactly one entry,
        // named by its application label.
        assertEquals(1, SettingActivity.arrIconPack.size());
        assertEquals("Round Pack", SettingActivity.arrIconPack.get(0).getName());
    }

    @Test
    public void colourSwatchesAndThePictureBackground() throws Exception {
        // Registered under media so that the picked document's id can be looked up for a file
        // path.
        Robolectric.setupContentProvider(PhoneProvider.class, "media");
        SettingActivity settings = openSettings();
        click(settings.imageColor4);
        // Swatch 4 is stored as the choice, and the picked swatch shows a different drawable from
        // an unpicked one such as swatch 1.
        assertEquals(4, new PrefsData(context).getChoiceColorBackground());
        assertEquals(R.drawable.cancel_logo_cuoc_goi, shadowOf(settings.imageColor4.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bg_chont_mau, shadowOf(settings.imageColor1.getDrawable()).getCreatedFromResId());
        click(settings.switchNoColorBackground);
        // Turning colour off asks for READ_MEDIA_IMAGES, hides the colour scroller and clears the
        // colour preference.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(View.GONE, settings.colorScrollView.getVisibility());
        assertFalse(new PrefsData(context).getColorBackground());
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(settings.switchColorBackground);
        click(settings.switchColorBackground);
        assertEquals(View.VISIBLE, settings.buttonChooseBackground.getVisibility());
        click(settings.buttonChooseBackground);
        // The choose button opens the system document picker for a result.
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // The returned document id image%3A42 decodes to image:42, whose id 42 is the one the
        // provider answers with a file path, so that path becomes the saved background link.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/image%3A42")));
        assertEquals("/sdcard/Pictures/beach.png", new PrefsData(context).getLinkBackground());
    }

    @Test
    public void hiddenAppsPasswordIsSetThenAsked() throws Exception {
        SettingActivity settings = openSettings();
        // While no password exists, the dialog asks for it twice; different entries give a
        // mismatch toast and nothing is saved.
        click(settings.layoutChooseBackground);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edx_password_set)).setText("1234");
        ((EditText) dialog.findViewById(R.id.edx_re_password_set)).setText("4321");
        click(dialog.findViewById(R.id.button_ok_dialog));
        assertEquals(context.getString(R.string.pass_not_match), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edx_re_password_set)).setText("1234");
        // Matching entries save the password and open the hidden-apps screen.
        click(dialog.findViewById(R.id.button_ok_dialog));
        assertEquals("1234", new PrefsData(context).getPassHideApp());
        assertEquals(HideAppActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(dialog.findViewById(R.id.button_cancel_dialog));
        click(settings.layoutChooseBackground);
        dialog = ShadowDialog.getLatestDialog();
        // Once a password is set, the confirmation field is hidden and the single entry is checked
        // against the saved one.
        assertEquals(View.GONE, dialog.findViewById(R.id.edx_re_password_set).getVisibility());
        ((EditText) dialog.findViewById(R.id.edx_password_set)).setText("9999");
        click(dialog.findViewById(R.id.button_ok_dialog));
        assertEquals(context.getString(R.string.pass_not_match), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edx_password_set)).setText("1234");
        click(dialog.findViewById(R.id.button_ok_dialog));
        assertEquals(HideAppActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The right password opens the screen and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hideNavigationSwitchHidesAndShowsTheBar() throws Exception {
        SettingActivity settings = openSettings();
        click(settings.switchHideNavigation);
        // Idling 100 ms of looper time lets any delayed work from the switch run before the window
        // flags are read.
        idleFor(100);
        assertTrue(new PrefsData(context).getHide_Navigation());
        // Only the hide-navigation bit is compared, so other UI flags set alongside it do not
        // matter.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, settings.decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        click(settings.switchHideNavigation);
        idleFor(100);
        assertFalse(new PrefsData(context).getHide_Navigation());
        assertEquals(0, settings.decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Test
    public void rowsOpenHomeSettingsQuickAppsAndMoreApps() throws Exception {
        SettingActivity settings = openSettings();
        assertEquals(context.getString(R.string.setting_home_status_2), settings.textHomeStatus.getText().toString());
        click(settings.layoutSetLauncher);
        assertEquals(Settings.ACTION_HOME_SETTINGS, nextStarted().getAction());
        click(settings.layoutHomeApp);
        assertEquals(QuickAppActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(settings.layoutContactName);
        // This row opens the store link held in App.linkStore.
        assertEquals(Uri.parse(App.linkStore), nextStarted().getData());
    }

    @Test
    public void contactNamesAreImportedOncePerNumber() throws Exception {
        Robolectric.setupContentProvider(PhoneProvider.class, ContactsContract.AUTHORITY);
        SettingActivity settings = openSettings();
        // Opening settings asks for the contacts permission straight away.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The first row's number must be stored without its brackets, space and dash to be found
        // as 012345678, and the second row's identical number then leaves the first name in place.
        click(settings.layoutCustomGesture);
        assertEquals("Mum", App.db.getNameContact("012345678"));
        assertEquals(context.getString(R.string.setting_complete_get_contact), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removeAdsPurchaseAndGiftStayUnpaid() throws Exception {
        SettingActivity settings = openSettings();
        assertEquals(View.VISIBLE, settings.layoutRemoveAdPurchase.getVisibility());
        assertEquals(View.GONE, settings.layoutRemoveAdGift.getVisibility());
        click(settings.layoutRemoveAdPurchase);
        click(settings.layoutRemoveAdGift);
        assertEquals(0, new PrefsData(context).getRemoveAd());
        // Neither the purchase row nor the gift row completes a purchase here: the flag stays 0
        // and the billing-finished toast never appears.
        assertNotEquals(context.getString(R.string.billing_finish), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backGoesHomeAfterTheAd() throws Exception {
        SettingActivity settings = openSettings();
        // The home button starts MainActivity and finishes the settings screen.
        click(settings.imageHome);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
