/*
 * Collects icon packs into a list supplied by the caller: each accept call appends an
 * item_iconpack built from the pack's name and package name.
 */
package app.listeners;

import com.syrerio.n3310launcherfree.Constructor.item_iconpack;
import com.iamverycute.iconpackmanager.IconPackManager;

import java.util.ArrayList;
import java.util.function.BiConsumer;

public final class IconPackCollector implements BiConsumer {
    public final ArrayList items;

    public IconPackCollector(ArrayList items) {
        this.items = items;
    }

    @Override
    public final void accept(Object packageName, Object iconPack) {
        // The first argument is ignored. A second argument that is not an IconPack throws
        // ClassCastException.
        IconPackManager.IconPack iconPackEntry = (IconPackManager.IconPack) iconPack;
        items.add(new item_iconpack(iconPackEntry.getName(), iconPackEntry.getPackageName()));
    }
}
