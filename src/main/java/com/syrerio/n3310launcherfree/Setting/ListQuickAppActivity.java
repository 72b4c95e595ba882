/*
 * Shows the apps in App.nonFilteredApps in a four-column grid narrowed by a search box whose
 * listeners receive code 2. searchQuickApp refills ListAllQuickApps, the list the adapter holds,
 * and then notifies the adapter. When nothing matches, the whole app list is shown instead of an
 * empty grid. onCreate runs the first search itself, and onResume does no reloading of its own.
 */
package com.syrerio.n3310launcherfree.Setting;

import handlers.BackButtonClickListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Constructor.item_App;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerListQuickAppAdapter;
import com.syrerio.n3310launcherfree.Unit.App;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.List;

import app.ui.SearchEditorActionListener;
import app.ui.SearchTextWatcher;

public class ListQuickAppActivity extends AppCompatActivity {
    /**
     * A constant 0, set in the static block.
     */
    public static final int defaultValue;

    @SuppressLint("StaticFieldLeak")
    public AutoCompleteTextView autocompleteQuick;
    @SuppressLint("StaticFieldLeak")
    public GridLayoutManager _mLayoutQuickRecyclerAPpManager;
    @SuppressLint("StaticFieldLeak")
    public RecyclerListQuickAppAdapter recyclerListQuickAppAdapter;
    @SuppressLint("StaticFieldLeak")
    public RecyclerView recyclerApp_Quick;
    /**
     * This is the adapter's backing list and is only refilled in place. Despite its name, it holds
     * the current search result.
     */
    public List<item_App> ListAllQuickApps = new ArrayList<>();

    static {
        defaultValue = 0;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_quick_app);
        View containerView = findViewById(R.id.content_wrapper_app);
        ViewCompat.setOnApplyWindowInsetsListener(containerView, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Apply the system bar insets as padding
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);

            return windowInsets;
        });
        autocompleteQuick = findViewById(R.id.autocompleteQuick);
        recyclerApp_Quick = findViewById(R.id.recycler_app_quick);
        _mLayoutQuickRecyclerAPpManager = new GridLayoutManager(getBaseContext(), 4, GridLayoutManager.VERTICAL, false);
        // The adapter must exist before the searchQuickApp call at the end of onCreate, which
        // notifies it.
        recyclerListQuickAppAdapter = new RecyclerListQuickAppAdapter(this, getBaseContext(), ListAllQuickApps);
        recyclerApp_Quick.setLayoutManager(_mLayoutQuickRecyclerAPpManager);
        recyclerApp_Quick.setAdapter(recyclerListQuickAppAdapter);
        PushDownAnim.setPushDownAnimTo(findViewById(R.id.backbutton)).setOnClickListener(new BackButtonClickListener(this,6));

        autocompleteQuick.addTextChangedListener(new SearchTextWatcher(this, 2));

        autocompleteQuick.setOnEditorActionListener(new SearchEditorActionListener(this,2));
        // Fills the grid once, using whatever text the box holds at this point.
        searchQuickApp(autocompleteQuick.getText().toString());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @SuppressLint("NotifyDataSetChanged")
    public void searchQuickApp(String searchValue) {
        // Uses the same rule as the hide-app search: every query character, lowercased, must occur
        // somewhere in the lowercased label.
        ListAllQuickApps.clear();
        // With an empty query the loop is skipped and the list stays empty, which leads to the
        // fallback below.
        if(!searchValue.isEmpty()){
            for(int i = 0,size = App.nonFilteredApps.size();i<size;i++){
                boolean existAll = true;
                for (int j=0;j<searchValue.length();j++) {
                    String fi = String.valueOf(searchValue.charAt(j)).toLowerCase();
                    if (!App.nonFilteredApps.get(i).get_label().toString().toLowerCase().contains(fi)) {
                        existAll=false;
                        break;
                    }
                }
                if (existAll) {
                ListAllQuickApps.add(App.nonFilteredApps.get(i));
            }
            }
        }
        // A result with no matches and an empty query look the same: "xq" with no matching label
        // shows every app.
        if(ListAllQuickApps.isEmpty())
        ListAllQuickApps.addAll(App.nonFilteredApps);
        recyclerListQuickAppAdapter.notifyDataSetChanged();
    }
}
