/*
 * Handles taps on MainActivity's keypad buttons, with action choosing the key: 0–3 type digits
 * 6–9, 11–15 type 0–4, unmatched values type 5, 4 and 5 are star and hash, 6 is select, 7 is
 * clear, 8 and 9 are down and up, and 10 closes the search view. State lives in MainActivity's
 * static fields, and the current screen is read from there on each tap. Digits go into numberPhone
 * while the menu is hidden and into numberApp while it is shown. Every key except 10 ends with
 * ActionNumberClick.showAction and instance.touch for feedback.
 */
package app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.Support.KeyBoard;
import com.syrerio.n3310launcherfree.Unit.ActionNumberClick;
import com.syrerio.n3310launcherfree.Unit.App;
import com.syrerio.n3310launcherfree.Unit.Menu;


public final class DialpadClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Host activity, used for context, feedback, starting activities, calling and ads; its shared
     * state is reached through MainActivity's static fields instead.
     */
    public final MainActivity instance;

    public DialpadClickListener(MainActivity instance, int action) {
        this.action = action;
        this.instance = instance;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The menu's visibility decides which buffer the digit goes to: numberPhone for
                // the dialled number, numberApp for an item number typed in the app menu.
                if(MainActivity.ll_menu.getVisibility()!=View.VISIBLE){
                    // Caps the dialled number at 30 characters: at 29 a press appends and makes
                    // 30, and at 30 the press is ignored and the display is not redrawn.
                    if (MainActivity.numberPhone.length() < 30) {
                        MainActivity.numberPhone =  MainActivity.numberPhone + "6";
                        ActionNumberClick.showNumber();
                    }
                }else{
                    // numberApp is capped at 10 characters, and each accepted digit passes the
                    // whole buffer to Menu.scrollToButton, so typing 1 then 2 passes "1" and then
                    // "12".
                    if(MainActivity.numberApp.length()<10){
                        MainActivity.numberApp=  MainActivity.numberApp + "6";
                        Menu.scrollToButton(MainActivity.numberApp);
                    }
                }
                // Feedback runs whether or not the digit was accepted, so a press past either cap
                // still gives feedback.
                ActionNumberClick.showAction("bt6",instance.getBaseContext());
                instance.touch(view);
                return;
            // Digits 7, 8 and 9 follow the same pattern as 6, differing only in the appended
            // character and the feedback key name.
            case 1:
                if(MainActivity.ll_menu.getVisibility()!=View.VISIBLE){
                    if (MainActivity.numberPhone.length() < 30) {
                        MainActivity.numberPhone =  MainActivity.numberPhone + "7";
                        ActionNumberClick.showNumber();
                    }
                }
                else{
                    if(MainActivity.numberApp.length()<10){
                        MainActivity.numberApp=  MainActivity.numberApp + "7";
                        Menu.scrollToButton( MainActivity.numberApp);
                    }
                }
                ActionNumberClick.showAction("bt7",instance.getBaseContext());
                instance.touch(view);
                return;
            case 2:
                if(MainActivity.ll_menu.getVisibility()!=View.VISIBLE){
                    if ( MainActivity.numberPhone.length() < 30) {
                        MainActivity.numberPhone =  MainActivity.numberPhone + "8";
                        ActionNumberClick.showNumber();
                    }
                }
                else{
                    if(MainActivity.numberApp.length()<10){
                        MainActivity.numberApp=  MainActivity.numberApp + "8";
                        Menu.scrollToButton(MainActivity.numberApp);
                    }
                }
                ActionNumberClick.showAction("bt8",instance.getBaseContext());
                instance.touch(view);
                return;
            case 3:
                if(MainActivity.ll_menu.getVisibility()!=View.VISIBLE){
                    if (MainActivity.numberPhone.length() < 30) {
                        MainActivity.numberPhone =  MainActivity.numberPhone + "9";
                        ActionNumberClick.showNumber();
                    }
                }
                else{
                    if(MainActivity.numberApp.length()<10){
                        MainActivity.numberApp=  MainActivity.numberApp + "9";
                        Menu.scrollToButton( MainActivity.numberApp);
                    }
                }
                ActionNumberClick.showAction("bt9",instance.getBaseContext());
                instance.touch(view);
                return;
            case 4:
                // Star here and hash in case 5 only ever go to numberPhone, so with the menu open
                // they change nothing. showNumber runs regardless, redrawing the unchanged number.
                if(MainActivity.ll_menu.getVisibility()!=View.VISIBLE){
                    if (MainActivity.numberPhone.length() < 30) {
                        MainActivity.numberPhone =  MainActivity.numberPhone + "*";
                    }
                }
                ActionNumberClick.showAction("btsao",instance.getBaseContext());
                ActionNumberClick.showNumber();
                instance.touch(view);
                return;
            case 5:
                if(MainActivity.ll_menu.getVisibility()!=View.VISIBLE){
                    if (MainActivity.numberPhone.length() < 30) {
                        MainActivity.numberPhone =  MainActivity.numberPhone + "#";
                    }
                }
                ActionNumberClick.showAction("btthang",instance.getBaseContext());
                ActionNumberClick.showNumber();
                instance.touch(view);
                return;
            case 6:
                // What select does depends on the screen name from getCurrentScreen. A name not
                // listed below runs no action but is still passed to showAction as the feedback
                // key.
                String screen = MainActivity.getCurrentScreen();
                switch(screen){
                    case "home":
                        // From home, the screen area is hidden and the app menu shown.
                        MainActivity.ll_screen.setVisibility(View.GONE);
                        MainActivity.ll_menu.setVisibility(View.VISIBLE);
                        break;
                    case "menu":
                        // Launches the entry at Menu.itemPosition in App.nonFilteredApps, which
                        // must be a valid index into that list or get throws.
                        App.opentApp(instance.getBaseContext(),
                                App.nonFilteredApps.get(Menu.itemPosition)._packageName,
                                App.nonFilteredApps.get(Menu.itemPosition)._componentName,
                                App.nonFilteredApps.get(Menu.itemPosition)._userHandle);
                        break;
                    case "about":
                        // Closes the about view and returns to the home view.
                        MainActivity.ll_phone.setVisibility(View.GONE);
                        MainActivity.ll_about.setVisibility(View.GONE);
                        MainActivity.ll_home.setVisibility(View.VISIBLE);
                        break;
                    case "call":
                        if (!MainActivity.numberPhone.isEmpty()) {
                            // A number equal to the saved hide-app password opens the hidden-app
                            // list instead of calling. pendingAction records the target, and the
                            // number is then cleared so the password does not stay on screen.
                            if (MainActivity.numberPhone.equals(MainActivity.prefsData.getPassHideApp())) {
                                instance.pendingAction="list_hide";
                                // The ad is shown only when one is loaded and getRemoveAd() is 0;
                                // otherwise intetnAds runs directly. AdDismissCallback mode 0
                                // calls intetnAds after its ad closes, so both paths can end
                                // there.
                                if (instance.interstitialAd != null && MainActivity.prefsData.getRemoveAd() ==0) {
                                    instance.interstitialAd.show(instance);
                                }else{
                                    instance.intetnAds();
                                }
                                MainActivity.numberPhone = "";
                                ActionNumberClick.showNumber();
                            }
                            else{
                                // Without CALL_PHONE nothing is dialled on this tap. The request
                                // carries instance.callPermissionRequestCode so the activity's
                                // permission result can be matched to it, and askForCallPermission
                                // also runs.
                                if (ContextCompat.checkSelfPermission(instance.getBaseContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(instance,new String[]{Manifest.permission.CALL_PHONE},instance.callPermissionRequestCode);
                                    instance.askForCallPermission();
                                } else {
                                    instance.CallNumber(MainActivity.numberPhone);
                                }
                            }
                        } else {
                            // Select on an empty number opens the call log, the same screen the
                            // clear key opens from home.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://call_log/calls"));
                            instance.startActivity(intent);
                        }
                        break;
                }
                // The feedback key is the screen name read before the switch, so it names the
                // screen that was active when the key was pressed, even if the action just changed
                // it.
                ActionNumberClick.showAction(screen,instance.getBaseContext());
                instance.touch(view);
                return;
            case 7:
                // Outside the dialler, clear acts as a back key: home opens the call log, menu and
                // about return to home, and call deletes the last digit.
                String screenId = MainActivity.getCurrentScreen();
                switch (screenId) {
                    case "home":
                        Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://call_log/calls"));
                        instance.startActivity(launchIntent);
                        break;
                    case "menu":
                    case "about":
                        // All five views are set, so leaving either the menu or about ends with
                        // only the screen area and home visible.
                        MainActivity.ll_screen.setVisibility(View.VISIBLE);
                        MainActivity.ll_menu.setVisibility(View.GONE);
                        MainActivity.ll_phone.setVisibility(View.GONE);
                        MainActivity.ll_about.setVisibility(View.GONE);
                        MainActivity.ll_home.setVisibility(View.VISIBLE);
                        break;
                    case "call":
                        // The empty check guards substring, which would throw on an end of -1; for
                        // "123" it yields "12".
                        if (!MainActivity.numberPhone.isEmpty()) {
                            MainActivity.numberPhone = MainActivity.numberPhone.substring(0, MainActivity.numberPhone.length() - 1);
                            ActionNumberClick.showNumber();
                        }
                        break;
                }
                ActionNumberClick.showAction("clear",instance.getBaseContext());
                instance.touch(view);
                return;
            // Unlike the digit keys, feedback runs before the action.
            case 8:
                ActionNumberClick.showAction("down",instance.getBaseContext());
                instance.touch(view);
                // In the menu, down moves the selection; on any other screen it opens the default
                // SMS app, found through the secure setting sms_default_application.
                if(MainActivity.getCurrentScreen().equals("menu")){
                    Menu.scrollToDown();
                }else{
                    String smsPackageName = Settings.Secure.getString(instance.getContentResolver(), "sms_default_application");
                    // With no default SMS app, or one that cannot be launched, the key does nothing.
                    Intent i = smsPackageName == null ? null : instance.getPackageManager().getLaunchIntentForPackage(smsPackageName);
                    if (i != null) {
                        // setFlags replaces any flags the launch intent already carried, leaving
                        // only FLAG_ACTIVITY_NEW_TASK.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        instance.startActivity(i);
                    }
                }
                return;
            case 9:
                ActionNumberClick.showAction("up",instance.getBaseContext());
                instance.touch(view);
                // Up mirrors down: it moves the menu selection, or elsewhere opens the contacts
                // list.
                if(MainActivity.getCurrentScreen().equals("menu")){
                    Menu.scrollToUp();
                }else {
                   Intent intent = new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    instance.startActivity(intent);
                }
                return;
            case 10:
                // Closes the search view: the keyboard is hidden and the full home layout shown
                // again. The scroll view is reset to the top before it is hidden, so it opens at
                // the top next time.
                KeyBoard.HideKey(MainActivity.autocomplete,instance.getBaseContext());
                MainActivity.ll_homefull.setVisibility(View.VISIBLE);
                MainActivity.nestedScrollView.scrollTo(0, 0);
                MainActivity.nestedScrollView.setVisibility(View.INVISIBLE);
                return;
            // Digits 0 to 4, cases 11 to 15, repeat the digit-6 pattern.
            case 11:
                if(MainActivity.ll_menu.getVisibility()!=View.VISIBLE){
                    if (MainActivity.numberPhone.length() < 30) {
                        MainActivity.numberPhone =  MainActivity.numberPhone + "0";
                        ActionNumberClick.showNumber();
                    }
                }
                else{
                    if(MainActivity.numberApp.length()<10){
                        MainActivity.numberApp=  MainActivity.numberApp + "0";
                        Menu.scrollToButton(MainActivity.numberApp);
                    }
                }
                ActionNumberClick.showAction("bt0",instance.getBaseContext());
                instance.touch(view);
                return;
            case 12:
                if(MainActivity.ll_menu.getVisibility()!=View.VISIBLE){
                    if (MainActivity.numberPhone.length() < 30) {
                        MainActivity.numberPhone =  MainActivity.numberPhone + "1";
                        ActionNumberClick.showNumber();
                    }
                }
                else{
                    if(MainActivity.numberApp.length()<10){
                        MainActivity.numberApp=  MainActivity.numberApp + "1";
                        Menu.scrollToButton(MainActivity.numberApp);
                    }
                }
                ActionNumberClick.showAction("bt1",instance.getBaseContext());
                instance.touch(view);
                return;
            case 13:
                if(MainActivity.ll_menu.getVisibility()!=View.VISIBLE){
                    if (MainActivity.numberPhone.length() < 30) {
                        MainActivity.numberPhone =  MainActivity.numberPhone + "2";
                        ActionNumberClick.showNumber();
                    }
                }
                else{
                    if(MainActivity.numberApp.length()<10){
                        MainActivity.numberApp=  MainActivity.numberApp + "2";
                        Menu.scrollToButton(MainActivity.numberApp);
                    }
                }
                ActionNumberClick.showAction("bt2",instance.getBaseContext());
                instance.touch(view);
                return;
            case 14:
                if(MainActivity.ll_menu.getVisibility()!=View.VISIBLE){
                    if (MainActivity.numberPhone.length() < 30) {
                        MainActivity.numberPhone =  MainActivity.numberPhone + "3";
                        ActionNumberClick.showNumber();
                    }
                }
                else{
                    if(MainActivity.numberApp.length()<10){
                        MainActivity.numberApp=  MainActivity.numberApp + "3";
                        Menu.scrollToButton(MainActivity.numberApp);
                    }
                }
                ActionNumberClick.showAction("bt3",instance.getBaseContext());
                instance.touch(view);
                return;
            case 15:
                if(MainActivity.ll_menu.getVisibility()!=View.VISIBLE){
                    if (MainActivity.numberPhone.length() < 30) {
                        MainActivity.numberPhone =  MainActivity.numberPhone + "4";
                        ActionNumberClick.showNumber();
                    }
                }
                else{
                    if(MainActivity.numberApp.length()<10){
                        MainActivity.numberApp=  MainActivity.numberApp + "4";
                        Menu.scrollToButton(MainActivity.numberApp);
                    }
                }
                ActionNumberClick.showAction("bt4",instance.getBaseContext());
                instance.touch(view);
                return;
            // Digit 5 has no case of its own and relies on this fallback, so any new key needs an
            // explicit case or it will type 5.
            default:
                if(MainActivity.ll_menu.getVisibility()!=View.VISIBLE){
                    if (MainActivity.numberPhone.length() < 30) {
                        MainActivity.numberPhone =  MainActivity.numberPhone + "5";
                        ActionNumberClick.showNumber();
                    }
                }
                else{
                    if(MainActivity.numberApp.length()<10){
                        MainActivity.numberApp=  MainActivity.numberApp + "5";
                        Menu.scrollToButton(MainActivity.numberApp);
                    }
                }
                ActionNumberClick.showAction("bt5",instance.getBaseContext());
                instance.touch(view);
                return;
        }
    }
}
