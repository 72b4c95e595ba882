/*
 * Holds one launchable activity for the app list: its icon, label, package and class names, and
 * application info, plus user handle and component name where known. It can be filled from a
 * ResolveInfo, from a LauncherActivityInfo, or from values given directly. The ResolveInfo path
 * leaves _userHandle and _componentName null, so code that reads them must handle that case. Every
 * field is public and also has a getter and setter.
 */
package com.syrerio.n3310launcherfree.Constructor;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

public class item_App {
    public Drawable _icon;
    public ApplicationInfo _applicationInfo;
    public String _packageName;
    public String _className;
    public CharSequence _label;
    public ComponentName _componentName;
    public UserHandle _userHandle;

    /**
     * Icon and label are loaded through the PackageManager, and the label is turned into a String.
     * The component name and user handle are not set here.
     */
    public item_App(PackageManager packageManager,ResolveInfo info) {
        this._icon=info.loadIcon(packageManager);
        this._label=info.loadLabel(packageManager).toString();
        ActivityInfo activityInfo = info.activityInfo;
        this._packageName=activityInfo.packageName;
        this._className=activityInfo.name;
        this._applicationInfo=activityInfo.applicationInfo;
    }
    /**
     * LauncherActivityInfo exists only from Android API 21, so callers must be on that level or
     * above. The annotation only silences the lint check.
     */
    @SuppressLint("NewApi")
    public item_App(PackageManager packageManager,LauncherActivityInfo info)
    {
        // Density 0 asks for the icon at the default density.
        this._icon=info.getIcon(0);
        this._label=info.getLabel();
        this._packageName=info.getComponentName().getPackageName();
        this._className=info.getName();
        this._userHandle=info.getUser();
        this._componentName=info.getComponentName();
        this._applicationInfo=info.getApplicationInfo();
    }


    /**
     * Stores each value as given, with no checks, so any field may be null.
     */
    public item_App(Drawable icon, CharSequence label, String packageName, String className, UserHandle userHandle, ComponentName componentName, ApplicationInfo applicationInfo) {
        this._icon=icon;
        this._label=label;
        this._packageName=packageName;
        this._className=className;
        this._userHandle=userHandle;
        this._componentName=componentName;
        this._applicationInfo=applicationInfo;
    }

    public Drawable get_icon() {
        return _icon;
    }

    public void set_icon(Drawable _icon) {
        this._icon = _icon;
    }

    public String get_packageName() {
        return _packageName;
    }

    /**
     * Despite the parameter name, the value stored is the package name.
     */
    public void set_packageName(String _resolveInfo) {
        this._packageName = _resolveInfo;
    }

    public String get_className() {
        return _className;
    }

    public void set_className(String _className) {
        this._className = _className;
    }

    public CharSequence get_label() {
        return _label;
    }

    public void set_label(CharSequence _label) {
        this._label = _label;
    }

    public UserHandle get_userHandle() {
        return _userHandle;
    }

    public void set_userHandle(UserHandle _userHandle) {
        this._userHandle = _userHandle;
    }

    public ComponentName get_componentName() {
        return _componentName;
    }

    public void set_componentName(ComponentName _componentName) {
        this._componentName = _componentName;
    }

    public ApplicationInfo get_applicationInfo() {
        return _applicationInfo;
    }

    public void set_applicationInfo(ApplicationInfo _applicationInfo) {
        this._applicationInfo = _applicationInfo;
    }
}
