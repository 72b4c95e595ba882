/*
 * Opens the app bound to a speed-dial number. checkQuickApp finds the first saved entry with that
 * number and passes its label, component and user-handle strings to oppentQuickApp, which searches
 * App.nonFilteredApps for the app and starts it.
 */
package com.syrerio.n3310launcherfree.Unit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syrerio.n3310launcherfree.Setting.QuickAppActivity;

import java.util.Objects;

public class QuickApp {
    public static void checkQuickApp(Context context,String number){
        for (int i = 0; i < QuickAppActivity.arrayListQuickApp.size();i++){
            // Objects.equals also matches a null number to an entry whose number is null; only the
            // first match is opened, and no match does nothing.
            if (Objects.equals(QuickAppActivity.arrayListQuickApp.get(i).getNumber(), number)){
                oppentQuickApp(context,
                        QuickAppActivity.arrayListQuickApp.get(i).get_Label(),
                        QuickAppActivity.arrayListQuickApp.get(i).get_componentName(),
                        QuickAppActivity.arrayListQuickApp.get(i).get_userHandle());
                return;
            }
        }
    }

    /**
     * Picks the comparison per loaded app: when that app has a component and a handle and both
     * saved strings are non-empty, both toString forms must match; otherwise the label alone
     * decides. Example: a saved entry with an empty component is matched to "Camera" by label
     * only. Hidden apps are not in nonFilteredApps, so they cannot open this way. The search stops
     * at the first match.
     */
    public static void oppentQuickApp(Context context,String label,String componentName,String userHandle){
        for (int i = 0; i < App.nonFilteredApps.size();i++){
            if (App.nonFilteredApps.get(i).get_componentName() != null &&
                    App.nonFilteredApps.get(i).get_userHandle() != null &&
                    !componentName.isEmpty() && !userHandle.isEmpty()){
                if (App.nonFilteredApps.get(i).get_componentName().toString().equals(componentName) &&
                        App.nonFilteredApps.get(i).get_userHandle().toString().equals(userHandle)){
                    // Passes the live component and handle, so the app starts through LauncherApps
                    // in the right profile.
                    App.opentApp(context,
                            App.nonFilteredApps.get(i).get_packageName(),
                            App.nonFilteredApps.get(i).get_componentName(),
                            App.nonFilteredApps.get(i).get_userHandle());
                    return;
                }
            }else {
                // A label match is started by package name even when the app has a component,
                // which repeats opentApp's three no-component paths.
                if (App.nonFilteredApps.get(i).get_label().equals(label)){
                    if (App.nonFilteredApps.get(i).get_packageName().equals("com.sampledev.nokiasnake")){
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage(App.nonFilteredApps.get(i).get_packageName());
                        if (intent == null) {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=com.sampledev.nokiasnake"));
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }else if (App.nonFilteredApps.get(i).get_packageName().equals("more_app")){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(App.linkStore));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }else {
                        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(App.nonFilteredApps.get(i).get_packageName());
                        // Throws NullPointerException when the matched package has no launch
                        // intent.
                        Objects.requireNonNull(launchIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                    }
                    return;
                }
            }
        }
    }
}
