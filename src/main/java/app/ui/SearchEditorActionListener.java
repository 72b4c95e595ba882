/*
 * Handles the keyboard's Done action for one of three search fields, picked by index: 0 for
 * MainActivity, 1 for ListHideAppActivity, anything else for ListQuickAppActivity. Each branch
 * casts the activity to that type, runs that screen's search with its field's text and hides the
 * keyboard.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.Setting.ListHideAppActivity;
import com.syrerio.n3310launcherfree.Setting.ListQuickAppActivity;
import com.syrerio.n3310launcherfree.Support.KeyBoard;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public final int index;
  public final AppCompatActivity activity;
  
  public SearchEditorActionListener(AppCompatActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }
  
  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    switch (index) {
      case 0:
        MainActivity home = (MainActivity) activity;
        boolean handled = false;
        // Only IME_ACTION_DONE returns true and marks the action consumed; other actions return
        // false and get default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          String text = MainActivity.autocomplete.getText().toString();
          home.searchApp(text);
          KeyBoard.HideKey(v, home.getBaseContext());
          handled = true;
        }
        return handled;
      case 1:
        ListHideAppActivity listHide = (ListHideAppActivity) activity;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          listHide.searchHideApp(listHide.autocompleteHide.getText().toString());
          KeyBoard.HideKey(v, listHide.getBaseContext());
          return true;
        }
        return false;
      default:
        // Any index other than 0 or 1 lands here, so the activity must be a ListQuickAppActivity
        // or the cast throws ClassCastException.
        ListQuickAppActivity listQuick = (ListQuickAppActivity) activity;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          listQuick.searchQuickApp(listQuick.autocompleteQuick.getText().toString());
          KeyBoard.HideKey(v, listQuick.getBaseContext());
          return true;
        }
        return false;
    }
  }
}
