/*
 * Shows the rows returned by App.db.getDataQuickNumber in a vertical list. onCreate only finds the
 * RecyclerView, resets the static checkButton to an empty string and wires the back button with
 * code 7. Every onResume reads the data again and attaches a new layout manager and adapter, so
 * edits made on other screens appear when the user returns.
 */
package com.syrerio.n3310launcherfree.Setting;

import handlers.BackButtonClickListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Constructor.item_quickapp;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerQuickAppAdapter;
import com.syrerio.n3310launcherfree.Unit.App;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;

public class QuickAppActivity extends AppCompatActivity{
    @SuppressLint("StaticFieldLeak")
    public static String checkButton;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayoutManager _mLayoutRecyclerAPpManager;
    /**
     * Replaced by the database result on every resume, not appended to.
     */
    public static ArrayList<item_quickapp> arrayListQuickApp=new ArrayList<>();

    public RecyclerQuickAppAdapter recyclerQuickAppAdapter;
    public RecyclerView recyclerQuickApp;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_app);
        View containerView = findViewById(R.id.content_wrapper_app);
        ViewCompat.setOnApplyWindowInsetsListener(containerView, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Apply the system bar insets as padding
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);

            return windowInsets;
        });
        recyclerQuickApp = findViewById(R.id.recycler_app);
        checkButton = "";
        PushDownAnim.setPushDownAnimTo(findViewById(R.id.backbutton)).setOnClickListener(new BackButtonClickListener(this,7));
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onResume() {
       // Reloading here rather than in onCreate picks up changes each time the screen comes back.
       arrayListQuickApp = App.db.getDataQuickNumber();
        _mLayoutRecyclerAPpManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        // A new adapter over the freshly loaded list, so the previous adapter's list is dropped.
        recyclerQuickAppAdapter = new RecyclerQuickAppAdapter(getBaseContext(), arrayListQuickApp);
        recyclerQuickApp.setLayoutManager(_mLayoutRecyclerAPpManager);
        recyclerQuickApp.setAdapter(recyclerQuickAppAdapter);
        super.onResume();
    }
}
