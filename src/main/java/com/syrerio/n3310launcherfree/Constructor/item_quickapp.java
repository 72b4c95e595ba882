/*
 * Holds one row of the data_quick_number table: number, label, component name and user handle, all
 * as strings. They follow the column order that DataBase.getDataQuickNumber reads them.
 * DataBase.updateQuickNumber finds the row by number, so number serves as the key, matching the
 * table's primary key.
 */
package com.syrerio.n3310launcherfree.Constructor;

public class item_quickapp {
    public String number;
    public String _Label;
    public String _componentName;
    public String _userHandle;



    public item_quickapp(String number,String _Label,String _componentName,String _userHandle) {
        this.number = number;
        this._Label = _Label;
        this._componentName = _componentName;
        this._userHandle = _userHandle;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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
