/*
 * Sets the image of one app row from the icon pack chosen in MainActivity.prefsData, and is called
 * once per offered name and pack pair. Calls whose pack name differs from the stored choice do
 * nothing. For a match, the pack's icon is used when the app has ApplicationInfo and the pack
 * returns a drawable; otherwise the app's own get_icon() is used. ActionNumberClick.checkColorApp
 * then decides between setting that drawable as is and setting a bitmap passed through
 * IconCache.toGrayscale. The action decides which adapter's view holder is cast and how large that
 * bitmap is.
 */
package launcher.listeners;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.n3310launcherfree.Constructor.item_App;
import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.Menu.AdapterMenuApp;
import com.syrerio.n3310launcherfree.Menu.RecyclerListAppAdapter;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerHideAppAdapter;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerListHideAppAdapter;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerListQuickAppAdapter;
import com.syrerio.n3310launcherfree.Support.IconCache;
import com.syrerio.n3310launcherfree.Unit.ActionNumberClick;
import com.iamverycute.iconpackmanager.IconPackManager;

import java.util.Objects;
import java.util.function.BiConsumer;

public final class IconPackApplyConsumer implements BiConsumer<String, IconPackManager.IconPack> {
    /**
     * Action 0 is an AdapterMenuApp row with 300 by 300 bitmaps. Action 1 is
     * RecyclerListAppAdapter, 2 is RecyclerHideAppAdapter, 3 is RecyclerListHideAppAdapter, and
     * any other value is RecyclerListQuickAppAdapter, all with 100 by 100 bitmaps.
     */
    public final int action;
    public final item_App app;
    /**
     * Must be the SimpleViewHolder of the adapter that action names. Each branch casts it without
     * a check, so a mismatch throws ClassCastException on the first call whose pack matches.
     */
    public final RecyclerView.ViewHolder holder;

    /**
     * Stores references only, and no pack or icon is read until accept runs.
     */
    public IconPackApplyConsumer(item_App app, RecyclerView.ViewHolder holder, int action) {
        this.action = action;
        this.app = app;
        this.holder = holder;
    }

    @Override
    public final void accept(String s, IconPackManager.IconPack iconPack) {
        // Every case runs the same decision tree; only the holder cast, the image field name and
        // the bitmap size change.
        switch (action) {
            case 0:
                // The preference is read on each call, so a pack chosen after construction is
                // honoured. If no offered pack matches, the view keeps the image it already had.
                if (iconPack.getName().equals(MainActivity.prefsData.getIconPack())) {
                    // Without ApplicationInfo the pack cannot be asked, so the app's own icon is
                    // used.
                    if (app._applicationInfo != null) {
                        // loadIcon runs here as a test and again inside the branch, so a matched
                        // row resolves its pack icon twice.
                        if (iconPack.loadIcon(app._applicationInfo) != null) {
                            // checkColorApp is a static flag read at call time; when true, the
                            // drawable is set unchanged.
                            if (ActionNumberClick.checkColorApp) {
                                ((AdapterMenuApp.SimpleViewHolder) holder).image_app.setImageDrawable(iconPack.loadIcon(app._applicationInfo));
                            } else {
                                // Objects.requireNonNull checks the second loadIcon result and
                                // throws NullPointerException if it is null even though the first
                                // call was not. The drawable becomes a 300 by 300 bitmap before
                                // IconCache.toGrayscale.
                                Bitmap bit = IconCache.convertToBitmap(Objects.requireNonNull(iconPack.loadIcon(app._applicationInfo)),
                                        300, 300);
                                ((AdapterMenuApp.SimpleViewHolder) holder).image_app.setImageBitmap(IconCache.toGrayscale(bit));
                            }
                        } else {
                            // The pack has no icon for this app, so get_icon() is shown under the
                            // same colour rule.
                            if (ActionNumberClick.checkColorApp) {
                                ((AdapterMenuApp.SimpleViewHolder) holder).image_app.setImageDrawable(app.get_icon());
                            } else {
                                // Kept at 300 by 300 like the pack path, so menu icons share one
                                // size whichever source supplies them.
                                Bitmap bit = IconCache.convertToBitmap(app.get_icon(),
                                        300, 300);
                                ((AdapterMenuApp.SimpleViewHolder) holder).image_app.setImageBitmap(IconCache.toGrayscale(bit));
                            }
                        }
                    } else {
                        // With no ApplicationInfo, the same fallback applies as when the pack
                        // returns no icon.
                        if (ActionNumberClick.checkColorApp) {
                            ((AdapterMenuApp.SimpleViewHolder) holder).image_app.setImageDrawable(app.get_icon());
                        } else {
                            Bitmap bit = IconCache.convertToBitmap(app.get_icon(),
                                    300, 300);
                            ((AdapterMenuApp.SimpleViewHolder) holder).image_app.setImageBitmap(IconCache.toGrayscale(bit));
                        }
                    }
                }
                // Each case ends in break, because falling into the next case would cast the
                // holder to another adapter's class.
                break;
            // Example: with action 1, a matching pack name, checkColorApp false and loadIcon
            // returning a drawable, imageView gets a 100 by 100 bitmap through toGrayscale.
            case 1:
                if (iconPack.getName().equals(MainActivity.prefsData.getIconPack())) {
                    if (app._applicationInfo != null) {
                        // As in case 0, a second loadIcon call follows to get the drawable
                        // actually shown.
                        if (iconPack.loadIcon(app._applicationInfo) != null) {
                            if (ActionNumberClick.checkColorApp) {
                                ((RecyclerListAppAdapter.SimpleViewHolder) holder).imageView.setImageDrawable(iconPack.loadIcon(app._applicationInfo));
                            } else {
                                Bitmap bit = IconCache.convertToBitmap(Objects.requireNonNull(iconPack.loadIcon(app._applicationInfo)),
                                        100, 100);
                                ((RecyclerListAppAdapter.SimpleViewHolder) holder).imageView.setImageBitmap(IconCache.toGrayscale(bit));
                            }
                        } else {
                            // RecyclerListAppAdapter rows fall back to get_icon() under the same
                            // colour rule.
                            if (ActionNumberClick.checkColorApp) {
                                ((RecyclerListAppAdapter.SimpleViewHolder) holder).imageView.setImageDrawable(app.get_icon());
                            } else {
                                Bitmap bit = IconCache.convertToBitmap(app.get_icon(),
                                        100, 100);
                                ((RecyclerListAppAdapter.SimpleViewHolder) holder).imageView.setImageBitmap(IconCache.toGrayscale(bit));
                            }
                        }
                    } else {
                        if (ActionNumberClick.checkColorApp) {
                            ((RecyclerListAppAdapter.SimpleViewHolder) holder).imageView.setImageDrawable(app.get_icon());
                        } else {
                            Bitmap bit = IconCache.convertToBitmap(app.get_icon(),
                                    100, 100);
                            ((RecyclerListAppAdapter.SimpleViewHolder) holder).imageView.setImageBitmap(IconCache.toGrayscale(bit));
                        }
                    }
                }
                break;
            // RecyclerHideAppAdapter rows use the same tree and the same 100 by 100 size as case
            // 1.
            case 2:
                if (iconPack.getName().equals(MainActivity.prefsData.getIconPack())) {
                    if (app._applicationInfo != null) {
                        if (iconPack.loadIcon(app._applicationInfo) != null) {
                            if (ActionNumberClick.checkColorApp) {
                                ((RecyclerHideAppAdapter.SimpleViewHolder) holder).imageView.setImageDrawable(iconPack.loadIcon(app._applicationInfo));
                            } else {
                                // Here too, a null second loadIcon result throws through
                                // Objects.requireNonNull.
                                Bitmap bit = IconCache.convertToBitmap(Objects.requireNonNull(iconPack.loadIcon(app._applicationInfo)),
                                        100, 100);
                                ((RecyclerHideAppAdapter.SimpleViewHolder) holder).imageView.setImageBitmap(IconCache.toGrayscale(bit));
                            }
                        } else {
                            if (ActionNumberClick.checkColorApp) {
                                ((RecyclerHideAppAdapter.SimpleViewHolder) holder).imageView.setImageDrawable(app.get_icon());
                            } else {
                                Bitmap bit = IconCache.convertToBitmap(app.get_icon(),
                                        100, 100);
                                ((RecyclerHideAppAdapter.SimpleViewHolder) holder).imageView.setImageBitmap(IconCache.toGrayscale(bit));
                            }
                        }
                    } else {
                        // A missing ApplicationInfo again falls back to get_icon().
                        if (ActionNumberClick.checkColorApp) {
                            ((RecyclerHideAppAdapter.SimpleViewHolder) holder).imageView.setImageDrawable(app.get_icon());
                        } else {
                            Bitmap bit = IconCache.convertToBitmap(app.get_icon(),
                                    100, 100);
                            ((RecyclerHideAppAdapter.SimpleViewHolder) holder).imageView.setImageBitmap(IconCache.toGrayscale(bit));
                        }
                    }
                }
                break;
            // RecyclerListHideAppAdapter rows are handled like case 2.
            case 3:
                if (iconPack.getName().equals(MainActivity.prefsData.getIconPack())) {
                    if (app._applicationInfo != null) {
                        if (iconPack.loadIcon(app._applicationInfo) != null) {
                            if (ActionNumberClick.checkColorApp) {
                                ((RecyclerListHideAppAdapter.SimpleViewHolder) holder).imageView.setImageDrawable(iconPack.loadIcon(app._applicationInfo));
                            } else {
                                Bitmap bit = IconCache.convertToBitmap(Objects.requireNonNull(iconPack.loadIcon(app._applicationInfo)),
                                        100, 100);
                                ((RecyclerListHideAppAdapter.SimpleViewHolder) holder).imageView.setImageBitmap(IconCache.toGrayscale(bit));
                            }
                        } else {
                            // When the pack returns no drawable, the app's own icon is used, in
                            // colour or grayscale according to the flag.
                            if (ActionNumberClick.checkColorApp) {
                                ((RecyclerListHideAppAdapter.SimpleViewHolder) holder).imageView.setImageDrawable(app.get_icon());
                            } else {
                                Bitmap bit = IconCache.convertToBitmap(app.get_icon(),
                                        100, 100);
                                ((RecyclerListHideAppAdapter.SimpleViewHolder) holder).imageView.setImageBitmap(IconCache.toGrayscale(bit));
                            }
                        }
                    } else {
                        if (ActionNumberClick.checkColorApp) {
                            ((RecyclerListHideAppAdapter.SimpleViewHolder) holder).imageView.setImageDrawable(app.get_icon());
                        } else {
                            Bitmap bit = IconCache.convertToBitmap(app.get_icon(),
                                    100, 100);
                            ((RecyclerListHideAppAdapter.SimpleViewHolder) holder).imageView.setImageBitmap(IconCache.toGrayscale(bit));
                        }
                    }
                }
                break;
            // Any action other than 0 to 3, negative values included, treats the holder as a
            // RecyclerListQuickAppAdapter row.
            default:
                if (iconPack.getName().equals(MainActivity.prefsData.getIconPack())) {
                    if (app._applicationInfo != null) {
                        if (iconPack.loadIcon(app._applicationInfo) != null) {
                            if (ActionNumberClick.checkColorApp) {
                                ((RecyclerListQuickAppAdapter.SimpleViewHolder) holder).imageView.setImageDrawable(iconPack.loadIcon(app._applicationInfo));
                            } else {
                                // The grayscale path uses 100 by 100, the same size as cases 1 to
                                // 3.
                                Bitmap bit = IconCache.convertToBitmap(Objects.requireNonNull(iconPack.loadIcon(app._applicationInfo)),
                                        100, 100);
                                ((RecyclerListQuickAppAdapter.SimpleViewHolder) holder).imageView.setImageBitmap(IconCache.toGrayscale(bit));
                            }
                        } else {
                            if (ActionNumberClick.checkColorApp) {
                                ((RecyclerListQuickAppAdapter.SimpleViewHolder) holder).imageView.setImageDrawable(app.get_icon());
                            } else {
                                Bitmap bit = IconCache.convertToBitmap(app.get_icon(),
                                        100, 100);
                                ((RecyclerListQuickAppAdapter.SimpleViewHolder) holder).imageView.setImageBitmap(IconCache.toGrayscale(bit));
                            }
                        }
                    } else {
                        // Example: for an app without ApplicationInfo with checkColorApp true,
                        // get_icon() is set directly and no bitmap is made.
                        if (ActionNumberClick.checkColorApp) {
                            ((RecyclerListQuickAppAdapter.SimpleViewHolder) holder).imageView.setImageDrawable(app.get_icon());
                        } else {
                            Bitmap bit = IconCache.convertToBitmap(app.get_icon(),
                                    100, 100);
                            ((RecyclerListQuickAppAdapter.SimpleViewHolder) holder).imageView.setImageBitmap(IconCache.toGrayscale(bit));
                        }
                    }
                }
                break;
        }
    }
}
