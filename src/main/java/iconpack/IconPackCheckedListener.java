/*
 * Reacts to a row's checkbox in the icon-pack list by comparing the new state with the pack stored
 * in MainActivity.prefsData. Only a real change writes the preference. It then redraws this
 * adapter and, when they exist, the menu and all-apps adapters, so their icons are loaded again.
 */
package iconpack;

import android.widget.CompoundButton;

import com.syrerio.n3310launcherfree.Constructor.item_iconpack;
import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerIconPackAdapter;

/**
 * Checking a pack stores its name; unchecking the stored pack stores "hethong". The list is then
 * redrawn, so at most one box stays checked, and the app lists follow the new icons.
 */
public final class IconPackCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RecyclerIconPackAdapter adapter;
    public final item_iconpack iconPack;
    public final RecyclerIconPackAdapter.SimpleViewHolder holder;

    public IconPackCheckedListener(RecyclerIconPackAdapter adapter, item_iconpack iconPack, RecyclerIconPackAdapter.SimpleViewHolder holder) {
        this.adapter = adapter;
        this.iconPack = iconPack;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Example: with "A" stored, checking row "B" gives isChecked true and stored false, so "B"
        // is saved and the redraw clears the box of "A".
        boolean stored = iconPack.getName().equals(MainActivity.prefsData.getIconPack());
        // The adapter's own setChecked on binding matches the stored choice and changes nothing.
        if (isChecked == stored) {
            return;
        }
        // Unchecking a row that is not the stored pack never gets this far, because both values
        // are then false.
        MainActivity.prefsData.setIconPack(isChecked ? iconPack.getName() : "hethong");
        adapter.notifyDataSetChanged();
        if (MainActivity.adapterMenuApp != null) {
            MainActivity.adapterMenuApp.notifyDataSetChanged();
        }
        if (MainActivity.recyclerListAppAdapter != null) {
            MainActivity.recyclerListAppAdapter.notifyDataSetChanged();
        }
    }
}
