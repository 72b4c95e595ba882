/*
 * Lists the apps from App.ListApps that App.checkHideApp marks as hidden, in a four-column grid
 * narrowed by a search box. Two lists are kept: ListAllHideApps holds every hidden app, and
 * ListHideApps holds the filtered subset that the adapter displays. getListHideApp rebuilds the
 * full list and then calls searchHideApp with the box's current text. searchHideApp refills the
 * shown list in place and notifies the adapter. Both methods need autocompleteHide and the adapter
 * to exist, so onCreate calls getListHideApp last. onResume posts an AppLoaderTask with code 19 to
 * the main looper.
 */
package com.syrerio.n3310launcherfree.Setting;

import handlers.AppLoaderTask;
import handlers.BackButtonClickListener;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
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
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerListHideAppAdapter;
import com.syrerio.n3310launcherfree.Unit.App;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.List;

import app.ui.SearchEditorActionListener;
import app.ui.SearchTextWatcher;

public class ListHideAppActivity extends AppCompatActivity {
    /**
     * A constant 0, assigned once in the static block below.
     */
    public static final int defaultValue;
    @SuppressLint("StaticFieldLeak")
    public AutoCompleteTextView autocompleteHide;
    public ProgressDialog progressDialog;
    @SuppressLint("StaticFieldLeak")
    public GridLayoutManager _mLayoutHideRecyclerAPpManager;
    @SuppressLint("StaticFieldLeak")
    public RecyclerListHideAppAdapter recyclerListHideAppAdapter;
    @SuppressLint("StaticFieldLeak")
    public RecyclerView recyclerApp_Hide;
    /**
     * ListAllHideApps is the unfiltered set. ListHideApps is the adapter's own list, so it is
     * cleared and refilled and never replaced.
     */
    public List<item_App> ListAllHideApps = new ArrayList<>();
    public List<item_App> ListHideApps = new ArrayList<>();

    static {
        defaultValue = 0;
    }

    public void getListHideApp() {
        String packageName;
        // Clearing first means repeated calls rebuild the list instead of appending duplicates.
        ListAllHideApps.clear();
        for(item_App hap :App.ListApps) {
            // The second key given to checkHideApp is the text form of the user handle, or an
            // empty string when the app has no handle.
            if (hap.get_userHandle() != null) packageName = String.valueOf(hap.get_userHandle());
            else packageName = "";
            if ( App.checkHideApp(hap._label.toString(),packageName))
                ListAllHideApps.add(hap);
        }
        // Re-applying the current query keeps the visible filter after the hidden set is rebuilt.
        searchHideApp(autocompleteHide.getText().toString());
        Log.d("CheckHideApp",App.ListApps.size()+" ----  "+ListAllHideApps.size());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_hide_app);
        View containerView = findViewById(R.id.content_wrapper_app);
        ViewCompat.setOnApplyWindowInsetsListener(containerView, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Apply the system bar insets as padding
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);

            return windowInsets;
        });
        // The blocking progress dialog is shown before any view lookup.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Làm ơn đợi trong khi tính toán...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        autocompleteHide = findViewById(R.id.autocompleteHide);
        recyclerApp_Hide = findViewById(R.id.recycler_app_hide);
        _mLayoutHideRecyclerAPpManager = new GridLayoutManager(getBaseContext(), 4, GridLayoutManager.VERTICAL, false);
        recyclerListHideAppAdapter = new RecyclerListHideAppAdapter(this,getBaseContext(), ListHideApps);
        recyclerApp_Hide.setLayoutManager(_mLayoutHideRecyclerAPpManager);
        recyclerApp_Hide.setAdapter(recyclerListHideAppAdapter);
        PushDownAnim.setPushDownAnimTo(findViewById(R.id.backbutton)).setOnClickListener(new BackButtonClickListener(this,5));

        // Code 1 is passed to both search listeners, the same value HideAppActivity's sibling
        // screens would not share. ListQuickAppActivity uses 2.
        autocompleteHide.addTextChangedListener(new SearchTextWatcher(this,1));

        autocompleteHide.setOnEditorActionListener(new SearchEditorActionListener(this,1));

        // Called last because it reads autocompleteHide and ends in notifying the adapter created
        // above.
        getListHideApp();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onResume() {
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new AppLoaderTask(this, 19));
        super.onResume();
    }
    @SuppressLint("NotifyDataSetChanged")
    public void searchHideApp(String searchValue) {
            int size;
            int i;
            ListHideApps.clear();
            for (i = 0, size = ListAllHideApps.size(); i < size; i++) {
                // An empty query skips the character test, so every hidden app is kept.
                if (!searchValue.isEmpty()) {
                    boolean existAll = true;
                    for (int j = 0; j < searchValue.length(); j++) {
                        String fi = String.valueOf(searchValue.charAt(j)).toLowerCase();
                        if (!ListAllHideApps.get(i).get_label().toString().toLowerCase().contains(fi)) {
                            existAll = false;
                            break;
                        }
                    }
                    if (existAll) {
                        ListHideApps.add(ListAllHideApps.get(i));
                    }
                } else {
                    ListHideApps.add(ListAllHideApps.get(i));
                }
            }
            // A full refresh is needed because the list contents were replaced wholesale.
            recyclerListHideAppAdapter.notifyDataSetChanged();

    }


}
