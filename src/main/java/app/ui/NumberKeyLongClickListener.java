/*
 * Handles long presses on keypad buttons and one drag helper, with the branch picked by index.
 * Indices 0 to 15 cast target to MainActivity, pass a key name to ActionNumberClick.showAction,
 * call touch and then run that key's own step. Digits and up/down go to QuickApp.checkQuickApp.
 * Other keys speak the clock, open settings behind an ad, start search, clear the dialled number
 * or toggle the torch. Any other index forwards to DragStartHelper.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.DragStartHelper;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Unit.ActionNumberClick;
import com.syrerio.n3310launcherfree.Unit.QuickApp;

public final class NumberKeyLongClickListener implements View.OnLongClickListener {
  public final int index;
  /**
   * Either a MainActivity or a DragStartHelper, depending on index; a mismatch makes the cast in
   * onLongClick throw ClassCastException.
   */
  public final Object target;
  
  public NumberKeyLongClickListener(Object target, int index) {
    this.index = index;
    this.target = target;
  }
  
  @Override
  public final boolean onLongClick(View view) {
    // Indices do not follow key order: 0 to 4 serve keys 5 to 9, 11 is key 0 and 12 to 15 serve
    // keys 1 to 4. Returning true consumes the long press, so no click follows.
    switch (index) {
      case 0: {
        MainActivity home = (MainActivity) target;
        ActionNumberClick.showAction("bt5", home.getBaseContext());
        home.touch(view);
        QuickApp.checkQuickApp(home.getBaseContext(), "5");
        return true;
      }
      case 1:{
        MainActivity home = (MainActivity) target;
        ActionNumberClick.showAction("bt6", home.getBaseContext());
        home.touch(view);
        QuickApp.checkQuickApp(home.getBaseContext(), "6");
        return true;
      }
      case 2:{
        MainActivity home = (MainActivity) target;
        ActionNumberClick.showAction("bt7", home.getBaseContext());
        home.touch(view);
        QuickApp.checkQuickApp(home.getBaseContext(), "7");
        return true;
      }
      case 3:{
        MainActivity home = (MainActivity) target;
        ActionNumberClick.showAction("bt8", home.getBaseContext());
        home.touch(view);
        QuickApp.checkQuickApp(home.getBaseContext(), "8");
        return true;
      }
      case 4: {
        MainActivity home = (MainActivity) target;
        ActionNumberClick.showAction("bt9", home.getBaseContext());
        home.touch(view);
        QuickApp.checkQuickApp(home.getBaseContext(), "9");
        return true;
      }
      case 5: {
        MainActivity home = (MainActivity) target;
        // Here touch runs before showAction, unlike the other cases, and the clock's current text
        // goes to speakVoice.
        home.touch(view);
        ActionNumberClick.showAction("btsao", home.getBaseContext());
        ActionNumberClick.speakVoice(MainActivity.text_clock.getText().toString());
        return true;
      }
      case 6: {
        MainActivity home = (MainActivity) target;
        ActionNumberClick.showAction("btthang", home.getBaseContext());
        home.touch(view);
        // Set before the branch, so it holds "setting" whichever path follows.
        home.pendingAction = "setting";
        // The interstitial is shown only when it is non-null and getRemoveAd returns 0; a return
        // of 1, for example, skips it and calls intetnAds.
        if(home.interstitialAd != null && MainActivity.prefsData.getRemoveAd() == 0) {
          home.interstitialAd.show(home);
        } else {
          home.intetnAds();
        }
        return true;
      }
      case 7: {
        MainActivity home = (MainActivity) target;
        ActionNumberClick.showAction(MainActivity.getCurrentScreen(), home.getBaseContext());
        home.touch(view);
        // The field is cleared first, so searchApp gets the field's text as it reads right after
        // clearing.
        MainActivity.autocomplete.setText("");
        home.searchApp(MainActivity.autocomplete.getText().toString());
        MainActivity.ll_homefull.setVisibility(View.GONE);
        MainActivity.nestedScrollView.setVisibility(View.VISIBLE);
        MainActivity.nestedScrollView.scrollTo(0, 0);
        return true;
      }
      case 8: {
        MainActivity home = (MainActivity) target;
        // The number is reset before showNumber, so the display refreshes from the cleared value.
        MainActivity.numberPhone = "";
        ActionNumberClick.showAction("clear", home.getBaseContext());
        ActionNumberClick.showNumber();
        home.touch(view);
        return true;
      }
      case 9: {
        MainActivity home = (MainActivity) target;
        ActionNumberClick.showAction("down", home.getBaseContext());
        home.touch(view);
        QuickApp.checkQuickApp(home.getBaseContext(), "down");
        return true;
      }
      case 10: {
        MainActivity home = (MainActivity) target;
        ActionNumberClick.showAction("up", home.getBaseContext());
        home.touch(view);
        QuickApp.checkQuickApp(home.getBaseContext(), "up");
        return true;
      }
      case 11: {
        MainActivity home = (MainActivity) target;
        ActionNumberClick.showAction("bt0", home.getBaseContext());
        home.touch(view);
        // Each missing feature gets its own toast: no camera shows camera_error, and a camera
        // without flash shows flash_error.
        if(home.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
          if(home.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            try {
              String cameraId = MainActivity.cameraManager.getCameraIdList()[0];
              // callAllowed tracks the torch here: true turns it off and false turns it on. The
              // flag flips only after setTorchMode returns without throwing.
              if(home.callAllowed) {
                MainActivity.cameraManager.setTorchMode(cameraId, false);
                home.callAllowed = false;
              } else {
                // Both catches only log, so a failed call leaves callAllowed unchanged.
                try{
                  MainActivity.cameraManager.setTorchMode(cameraId, true);
                  home.callAllowed = true;
                } catch (CameraAccessException e) {
                  Log.d("Check", e.toString());
                }
              }
            } catch (CameraAccessException e) {
              Log.d("Check", e.toString());
            }
          } else {
            Toast.makeText(home, home.getString(R.string.flash_error), Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(home, home.getString(R.string.camera_error), Toast.LENGTH_SHORT).show();
        }
        return true;
      }
      case 12: {
        MainActivity home = (MainActivity) target;
        ActionNumberClick.showAction("bt1", home.getBaseContext());
        home.touch(view);
        QuickApp.checkQuickApp(home.getBaseContext(), "1");
        return true;
      }
      case 13: {
        MainActivity home = (MainActivity) target;
        ActionNumberClick.showAction("bt2", home.getBaseContext());
        home.touch(view);
        QuickApp.checkQuickApp(home.getBaseContext(), "2");
        return true;
      }
      case 14: {
        MainActivity home = (MainActivity) target;
        ActionNumberClick.showAction("bt3", home.getBaseContext());
        home.touch(view);
        QuickApp.checkQuickApp(home.getBaseContext(), "3");
        return true;
      }
      case 15: {
        MainActivity home = (MainActivity) target;
        ActionNumberClick.showAction("bt4", home.getBaseContext());
        home.touch(view);
        QuickApp.checkQuickApp(home.getBaseContext(), "4");
        return true;
      }
      default:
        // The drag helper's return value decides whether the long press is consumed.
        return ((DragStartHelper) target).onLongClick(view);
    }
  }
}
