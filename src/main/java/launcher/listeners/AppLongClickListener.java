/*
 * Long-press listener that calls showAppOptionsDialog on its adapter. Action 0 casts the adapter
 * to AdapterMenuApp and any other value casts it to RecyclerListAppAdapter, so a mismatched
 * adapter throws ClassCastException on press.
 */
package launcher.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.n3310launcherfree.Constructor.item_App;
import com.syrerio.n3310launcherfree.Menu.AdapterMenuApp;
import com.syrerio.n3310launcherfree.Menu.RecyclerListAppAdapter;

public final class AppLongClickListener implements View.OnLongClickListener{
    public final int action;
    public final RecyclerView.Adapter adapter;
    public final item_App app;

    public AppLongClickListener(RecyclerView.Adapter adapter, item_App app, int action) {
        this.action = action;
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (action) {
            case 0:
                ((AdapterMenuApp) adapter).showAppOptionsDialog(v, app);
                break;
            default:
                ((RecyclerListAppAdapter) adapter).showAppOptionsDialog(v, app);
                break;
        }
        // Returning false reports the long press to the view as not consumed.
        return false;
    }
}
