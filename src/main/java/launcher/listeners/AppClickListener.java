/*
 * The mode says which adapter class the held adapter is, and that adapter's context field supplies
 * the context for opening the app by package, component and user. Passing an adapter of the other
 * class throws ClassCastException.
 */
package launcher.listeners;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.n3310launcherfree.Constructor.item_App;
import com.syrerio.n3310launcherfree.Menu.AdapterMenuApp;
import com.syrerio.n3310launcherfree.Menu.RecyclerListAppAdapter;
import com.syrerio.n3310launcherfree.Unit.App;

/**
 * Opens the tapped app of the menu (1) or of the all-apps grid (2).
 */
public final class AppClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final item_App app;

    public AppClickListener(int mode, RecyclerView.Adapter adapter, item_App app) {
        this.mode = mode;
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        switch (mode) {
            case 1:
                // The context is read from the adapter at click time, not from the clicked view.
                context = ((AdapterMenuApp) adapter).context;
                break;
            default:
                context = ((RecyclerListAppAdapter) adapter).context;
                break;
        }
        App.opentApp(context, app._packageName, app._componentName, app._userHandle);
    }
}
