/*
 * Shows every app in the shared App.ListApps in a four-column grid, with a back button and an
 * action text that both go to HideAppButtonListener. The listener gets code 0 for the back button
 * and 1 for the action text. onCreate builds the views and then shows a progress dialog that
 * cannot be cancelled. Each onResume posts an AppLoaderTask with code 18 to the main looper. The
 * task therefore runs after the current lifecycle callback has returned, not inside it.
 * showDialogInputPassword builds a separate two-field password dialog whose buttons are handled by
 * listener classes outside this activity.
 */
package com.syrerio.n3310launcherfree.Setting;

import handlers.AppLoaderTask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.n3310launcherfree.R;
import com.syrerio.n3310launcherfree.Setting.Adapter.RecyclerHideAppAdapter;
import com.syrerio.n3310launcherfree.Unit.App;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.Objects;

import launcher.listeners.DialogDismissClickListener;
import launcher.listeners.MultiActionClickListener;
import app.listeners.HideAppButtonListener;

public class HideAppActivity extends AppCompatActivity {
    /**
     * The field is static, so every instance shares one grid manager, and each onCreate replaces
     * it with a new one built on the base context.
     */
    @SuppressLint("StaticFieldLeak")
    public static GridLayoutManager _mLayoutRecyclerAPpManager;
    public ImageView backButton;
    public TextView actionText;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerHideApp;
    public RecyclerHideAppAdapter recyclerHideAppAdapter;
    public ProgressBar progressBar;
    @Override
    public void onBackPressed() {
        // The visible grid decides the path: if it is visible, back reopens SettingActivity and
        // finishes this screen; otherwise it only shows the Hiden toast.
        if (recyclerHideApp.getVisibility() == View.VISIBLE) {
            Intent iResume = new Intent(getBaseContext(), SettingActivity.class);
            iResume.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(iResume);
            finish();
        }
        else                Toast.makeText(getBaseContext(),getString(R.string.Hiden),Toast.LENGTH_SHORT).show();
        // The default back handling runs in both branches, so the toast branch still closes the
        // activity.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_app);
        View containerView = findViewById(R.id.content_wrapper_app);
        // Pads the container by the system bar insets and returns the insets unconsumed, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(containerView, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Apply the system bar insets as padding
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);

            return windowInsets;
        });
        actionText = findViewById(R.id.action_text);
        recyclerHideApp = findViewById(R.id.recycler_app);
        _mLayoutRecyclerAPpManager = new GridLayoutManager(getBaseContext(), 4, GridLayoutManager.VERTICAL, false);
        // The adapter holds App.ListApps itself, so changes made to that shared list show up once
        // the adapter is notified.
        recyclerHideAppAdapter = new RecyclerHideAppAdapter(getBaseContext(), App.ListApps);
        recyclerHideApp.setLayoutManager(_mLayoutRecyclerAPpManager);
        recyclerHideApp.setAdapter(recyclerHideAppAdapter);
        backButton = findViewById(R.id.backbutton);
        progressBar = findViewById(R.id.progressBar);

        // The codes 0 and 1 are the only thing that tells HideAppButtonListener which of the two
        // controls was tapped.
        PushDownAnim.setPushDownAnimTo(backButton).setOnClickListener(new HideAppButtonListener(this, 0));
        PushDownAnim.setPushDownAnimTo(actionText).setOnClickListener(new HideAppButtonListener(this, 1));
        // setCancelable(false) stops back or an outside tap from closing the dialog while it is
        // showing.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Làm ơn đợi trong khi tính toán...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onResume() {
        // Posting rather than running the task directly defers AppLoaderTask until onResume,
        // including super.onResume, has finished.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new AppLoaderTask(this, 18));
        super.onResume();
    }


    public void showDialogInputPassword(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        // A titleless dialog that cannot be cancelled, so it closes only through its two buttons.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);        //khong cho hien thi tieu de
        dialog.setCancelable(false);                                // khong the huy bo
        dialog.setContentView(R.layout.dialog_input_password);
        // requireNonNull throws at once if the dialog has no window, before the background is set.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EditText passwordInput = dialog.findViewById(R.id.edtPassWord);
        EditText rePasswordInput = dialog.findViewById(R.id.edtRePassWord);

        Button cancelButton = dialog.findViewById(R.id.btDialogNo);
        Button confirmButton = dialog.findViewById(R.id.btDialogYes);

        // The confirm listener gets both fields, the dialog and code 1, so it can compare the two
        // entries and then act on the dialog.
        confirmButton.setOnClickListener(new MultiActionClickListener(this, passwordInput, rePasswordInput, dialog, 1));

        cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 2));

        dialog.show();
    }
}
