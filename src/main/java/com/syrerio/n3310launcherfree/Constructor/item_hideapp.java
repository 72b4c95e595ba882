/*
 * Holds one row of the data_hide_app table as four strings: key, label, component name and user
 * handle. These are in the column order that DataBase.getDataHideApp reads them.
 * DataBase.addHideApp writes the fields back through the getters, and delHideApp matches rows by
 * the key alone.
 */
package com.syrerio.n3310launcherfree.Constructor;

public class item_hideapp {
    public String _key;
    public String _Label;
    /**
     * Kept as text rather than a ComponentName, so turning it back into one is left to the reader.
     */
    public String _componentName;
    public String _userHandle;


    public item_hideapp(String _key,String _Label,String _componentName,String _userHandle) {
        this._key = _key;

        this._Label = _Label;
        this._componentName = _componentName;
        this._userHandle = _userHandle;
    }

    public String get_key() {
        return _key;
    }

    public void set_key(String _key) {
        this._key = _key;
    }

    public String get_Label() {
        return _Label;
    }

    public void set_Label(String _Label) {
        this._Label = _Label;
    }

    public String get_componentName() {
        return _componentName;
    }

    public void set_componentName(String _componentName) {
        this._componentName = _componentName;
    }

    public String get_userHandle() {
        return _userHandle;
    }

    public void set_userHandle(String _userHandle) {
        this._userHandle = _userHandle;
    }
}
