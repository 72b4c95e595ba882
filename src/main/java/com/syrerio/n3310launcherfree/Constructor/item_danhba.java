/*
 * Holds a contact's name and phone number, the same pair of values that DataBase keeps in its
 * data_contac table.
 */
package com.syrerio.n3310launcherfree.Constructor;

public class item_danhba {
    public String name;
    public String number;


    public item_danhba(String name,String number){
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setNumber(String number) {
        this.number = number;
    }


}
