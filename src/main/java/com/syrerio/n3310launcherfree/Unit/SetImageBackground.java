/*
 * Lets the settings screen pick a background picture. pickImage opens the system document picker
 * for images when the read permission for this Android version is already granted; otherwise it
 * requests that permission under SettingActivity's request code, so the caller must call it again
 * after the grant. The picked image comes back to the activity's result callback under
 * SELECT_PICTURE.
 */
package com.syrerio.n3310launcherfree.Unit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syrerio.n3310launcherfree.Setting.SettingActivity;

public class SetImageBackground {
    /**
     * Request code that the activity's result handler must compare against; it is a non-final
     * static.
     */
    public static int SELECT_PICTURE = 200;

    /**
     * The permission that askForCallPermissionImage requests on this Android version.
     */
    public static final String IMAGE_PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Asks for READ_MEDIA_IMAGES from Android 13 on and READ_EXTERNAL_STORAGE before that, the
     * same choice as IMAGE_PERMISSION, so the check in pickImage and this request stay in step.
     */
    public static void askForCallPermissionImage(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES}, SettingActivity.READ_EXTERNAL_STORAGE_REQUEST_CODE);
        }else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, SettingActivity.READ_EXTERNAL_STORAGE_REQUEST_CODE);
        }
    }

    @SuppressLint("IntentReset")
    public static void pickImage(Activity activity){
        if (ContextCompat.checkSelfPermission(activity.getBaseContext(),
                IMAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED){
            Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            i.setType("image/*");
            i.putExtra("crop", false);
            i.putExtra("scale", true);
            activity.startActivityForResult(i, SetImageBackground.SELECT_PICTURE);
        }else {
            // Starts no picker; the permission result goes to the activity under
            // READ_EXTERNAL_STORAGE_REQUEST_CODE.
            askForCallPermissionImage(activity);
        }
    }
}
