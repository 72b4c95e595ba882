/*
 * Covers the hidden-app and quick-app settings screens. Each test installs fake apps and starts
 * the home screen through LauncherTestBase, which loads the static App lists and App.db. It then
 * opens a settings activity with Robolectric and taps rows and dialog buttons. The results are
 * read back from App.db, PrefsData and the static lists, so a change made on one screen shows up
 * in the lists other screens use.
 */
package com.syrerio.n3310launcherfree;

import android.app.Dialog;
import android.os.Process;
import android.view.View;
import android.widget.EditText;

import com.syrerio.n3310launcherfree.Constructor.item_hideapp;
import com.syrerio.n3310launcherfree.Constructor.item_quickapp;
import com.syrerio.n3310launcherfree.Data.PrefsData;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerHideAppAdapter;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerListHideAppAdapter;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerListQuickAppAdapter;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerQuickAppAdapter;
import com.syrerio.n3310launcherfree.Setting.HideAppActivity;
import com.syrerio.n3310launcherfree.Setting.ListHideAppActivity;
import com.syrerio.n3310launcherfree.Setting.ListQuickAppActivity;
import com.syrerio.n3310launcherfree.Setting.QuickAppActivity;
import com.syrerio.n3310launcherfree.Setting.SettingActivity;
import com.syrerio.n3310launcherfree.Unit.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HiddenAndQuickAppsTest extends LauncherTestBase {
    /**
     * Hidden-app records are keyed by label together with this user-handle string. It is also
     * appended to the component text to build a record's id.
     */
    public String handle() {
        return Process.myUserHandle().toString();
    }

    @Test
    public void hideAppGridHidesAnAppAndShowsItAgain() throws Exception {
        installApp("com.example.camera", "Camera");
        installApp("com.example.music", "Music");
        startHome();
        HideAppActivity hide = Robolectric.buildActivity(HideAppActivity.class).setup().get();
        // Lets the activity finish its background loading, so the grid is shown and its progress
        // dialog has closed before any row is read.
        settle();
        assertEquals(View.VISIBLE, hide.recyclerHideApp.getVisibility());
        assertFalse(hide.progressDialog.isShowing());
        RecyclerHideAppAdapter.SimpleViewHolder row = (RecyclerHideAppAdapter.SimpleViewHolder) rowAt(hide.recyclerHideApp, 0);
        // The grid follows App.ListApps order, so row 0 is that list's first entry.
        String label = App.ListApps.get(0).get_label().toString();
        assertEquals(label, row.textView.getText().toString());
        click(row.layout_grid_list);
        // An alpha of 0.3 marks a hidden row. Tapping it again puts it back to 1 and removes the
        // database record.
        assertEquals(0.3f, row.layout_grid_list.getAlpha(), 0.01);
        assertTrue(App.checkHideApp(label, handle()));
        assertEquals(label, App.db.getDataHideApp().get(0).get_Label());
        // Hiding also takes the app out of nonFilteredApps, the list the home menu is built from.
        assertFalse(App.nonFilteredApps.contains(App.ListApps.get(0)));
        click(row.layout_grid_list);
        assertEquals(1f, row.layout_grid_list.getAlpha(), 0.01);
        assertTrue(App.db.getDataHideApp().isEmpty());
        assertTrue(App.nonFilteredApps.contains(App.ListApps.get(0)));
        click(hide.backButton);
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void hiddenAppsPasswordChangesOnlyWithTheOldOne() throws Exception {
        // A password is saved first, so the dialog has to check the old one before it accepts a
        // new one.
        new PrefsData(context).setPassHideApp("1234");
        startHome();
        HideAppActivity hide = Robolectric.buildActivity(HideAppActivity.class).setup().get();
        click(hide.actionText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtPassWord)).setText("0000");
        ((EditText) dialog.findViewById(R.id.edtRePassWord)).setText("5678");
        click(dialog.findViewById(R.id.btDialogYes));
        assertEquals(context.getString(R.string.hideAppError1), ShadowToast.getTextOfLatestToast());
        assertEquals("1234", new PrefsData(context).getPassHideApp());
        ((EditText) dialog.findViewById(R.id.edtPassWord)).setText("1234");
        click(dialog.findViewById(R.id.btDialogYes));
        assertEquals("5678", new PrefsData(context).getPassHideApp());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hiddenListSearchesAndOpensTheTappedApp() throws Exception {
        installApp("com.example.camera", "Camera");
        installApp("com.example.maps", "Maps");
        installApp("com.example.music", "Music");
        startHome();
        for (String name : new String[]{"camera", "maps"}) {
            String component = "ComponentInfo{com.example." + name + "/com.example." + name + ".Main}";
            // Each record id is the component text plus the handle. Its label is the name with the
            // first letter upper-cased, so "maps" gives "Maps".
            App.db.addHideApp(new item_hideapp(component + handle(), name.substring(0, 1).toUpperCase() + name.substring(1), component, handle()));
        }
        // Pausing and resuming home reloads the lists, so the records added straight to the
        // database are picked up.
        controller.pause().resume();
        ListHideAppActivity list = Robolectric.buildActivity(ListHideAppActivity.class).setup().get();
        settle();
        assertEquals(2, list.ListHideApps.size());
        // "ps" appears in "Maps" but not in "Camera", so one row is left. The filter runs after a
        // delay, which idleFor covers.
        list.autocompleteHide.setText("ps");
        idleFor(200);
        assertEquals(1, list.ListHideApps.size());
        click(((RecyclerListHideAppAdapter.SimpleViewHolder) rowAt(list.recyclerApp_Hide, 0)).layout_grid_list);
        // StartedLauncherApps collects the components the launcher starts through the
        // launcher-apps service, in order.
        assertEquals("com.example.maps", StartedLauncherApps.started.get(0).getPackageName());
        click(list.findViewById(R.id.backbutton));
        assertTrue(list.isFinishing());
    }

    @Test
    public void quickAppSlotsOpenThePickerAndRefuseSixToNineWhileUnpaid() throws Exception {
        startHome();
        QuickAppActivity quick = Robolectric.buildActivity(QuickAppActivity.class).setup().get();
        // The quick-app screen always lists eleven slots, with or without any apps installed.
        assertEquals(11, quick.recyclerQuickAppAdapter.getItemCount());
        // Position 0 stores "1" as the chosen slot and starts the picker.
        click(((RecyclerQuickAppAdapter.SimpleViewHolder) rowAt(quick.recyclerQuickApp, 0)).img_change_app);
        assertEquals("1", QuickAppActivity.checkButton);
        assertEquals(ListQuickAppActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(((RecyclerQuickAppAdapter.SimpleViewHolder) rowAt(quick.recyclerQuickApp, 5)).img_change_app);
        // Slot six while unpaid only shows this toast, and nothing is started, so nextStarted()
        // returns null.
        assertEquals(context.getString(R.string.con_quangcao), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void quickAppPickerSearchesAndSavesTheChosenApp() throws Exception {
        installApp("com.example.camera", "Camera");
        installApp("com.example.music", "Music");
        startHome();
        // The picker saves into whichever slot checkButton names. Slot "2" is read back below at
        // index 1 of getDataQuickNumber().
        QuickAppActivity.checkButton = "2";
        ListQuickAppActivity picker = Robolectric.buildActivity(ListQuickAppActivity.class).setup().get();
        assertEquals(4, picker.ListAllQuickApps.size());
        // Only "Music" contains "mu", so the filtered list drops to one row and that row is the
        // app tapped.
        picker.autocompleteQuick.setText("mu");
        idleFor(200);
        assertEquals(1, picker.ListAllQuickApps.size());
        click(((RecyclerListQuickAppAdapter.SimpleViewHolder) rowAt(picker.recyclerApp_Quick, 0)).layout_grid_list);
        item_quickapp slot = App.db.getDataQuickNumber().get(1);
        assertEquals("Music", slot.get_Label());
        assertEquals("ComponentInfo{com.example.music/com.example.music.Main}", slot.get_componentName());
        assertTrue(picker.isFinishing());
    }
}
