/*
 * Pairs an icon pack's display name with its package name. The no-argument constructor leaves both
 * null, to be filled through the setters.
 */
package com.syrerio.n3310launcherfree.Constructor;

public class item_iconpack {
    public String name;
    public String packageName;

    public item_iconpack(){
        super();
    }
    public item_iconpack(String name,String packageName){
        this.name = name;
        this.packageName = packageName;

    }
    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
