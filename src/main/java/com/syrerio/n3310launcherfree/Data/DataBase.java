/*
 * Stores launcher data in SQLite at schema version 1: quick-dial app entries keyed by number,
 * hidden apps keyed by a key string, and contact name and number pairs. Each write method opens
 * the writable database, runs one insert, update or delete, and closes it. The read methods query
 * a whole table and map rows by column position into item objects, so column order in onCreate
 * must match the constructors' argument order. onUpgrade drops the tables and recreates them,
 * which loses stored data on any version change.
 */
package com.syrerio.n3310launcherfree.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.syrerio.n3310launcherfree.Constructor.item_hideapp;
import com.syrerio.n3310launcherfree.Constructor.item_quickapp;

import java.util.ArrayList;

public class DataBase extends SQLiteOpenHelper {

    public DataBase(Context con) {
        super(con, "data_nokia_3310_launcher_free", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE data_quick_app_number(check_quickapp TEXT )");
        // number is the primary key, so inserting a number that is already present fails.
        db.execSQL("CREATE TABLE data_quick_number(number TEXT PRIMARY KEY ,label TEXT ,componentName TEXT ,userHandle TEXT )");
        db.execSQL("CREATE TABLE data_hide_app(keyHideApp TEXT PRIMARY KEY ,label TEXT  ,componentName TEXT ,userHandle TEXT )");
        // number_contact is the primary key, so each phone number maps to at most one stored name.
        db.execSQL("CREATE TABLE data_contac(name_contact TEXT ,number_contact TEXT PRIMARY KEY )");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + "data_nokia_3310_launcher_free");
        // The tables that onCreate makes.
        db.execSQL("DROP TABLE IF EXISTS data_quick_app_number");
        db.execSQL("DROP TABLE IF EXISTS data_quick_number");
        db.execSQL("DROP TABLE IF EXISTS data_hide_app");
        db.execSQL("DROP TABLE IF EXISTS data_contac");
        // Runs after the drops, so the new schema starts empty.
        onCreate(db);
    }

    // ===================Data Quick App Number=================================

    //add app
    public void addQuickNumber(item_quickapp data) {
        Log.i("SQLite", "MyDatabaseHelper.addQuickNumber ... "
                + data);
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("number", data.getNumber());
        values.put("label", data.get_Label());
        values.put("componentName", data.get_componentName());
        values.put("userHandle", data.get_userHandle());
        // On a duplicate number, SQLiteDatabase.insert returns -1 and the row is left unchanged;
        // changing an existing entry goes through updateQuickNumber.
        db.insert("data_quick_number", null, values);

        db.close();
    }

    //update app
    public void updateQuickNumber(item_quickapp data) {
        Log.i("SQLite", "MyDatabaseHelper.updateQuickNumber ... " + data);
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("number", data.getNumber());
        values.put("label", data.get_Label());
        values.put("componentName", data.get_componentName());
        values.put("userHandle", data.get_userHandle());


        // Matches the row by number. If no row has that number, nothing is written, so a new entry
        // needs addQuickNumber first.
        db.update("data_quick_number", values, "number=?", new String[]{String.valueOf(data.getNumber())});
        db.close();
    }

    //get all data
    public ArrayList<item_quickapp> getDataQuickNumber() {

        ArrayList<item_quickapp> list = new ArrayList<item_quickapp>();
        SQLiteDatabase db = this.getWritableDatabase();
        //Select all Element
        String countQuery = "SELECT  * FROM " + "data_quick_number";
        Cursor cursor = db.rawQuery(countQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Column indexes follow onCreate: 0 number, 1 label, 2 componentName, 3
                // userHandle, which is the item_quickapp argument order.
                item_quickapp data = new item_quickapp(cursor.getString(0),
                        cursor.getString(1), cursor.getString(2), cursor.getString(3));
                list.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }

    //============================Data hide app=====================================

    //add hideapp
    public void addHideApp(item_hideapp data) {
        Log.i("SQLite", "MyDatabaseHelper.addHideApp ... "
                + data);
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("keyHideApp", data.get_key());
        values.put("label", data.get_Label());
        values.put("componentName", data.get_componentName());
        values.put("userHandle", data.get_userHandle());
        // A key that already exists makes the insert fail and return -1, leaving the stored row as
        // it was.
        db.insert("data_hide_app", null, values);

        db.close();
    }

    //delete app
    public void delHideApp(String key) {
        Log.i("SQLite", "MyDatabaseHelper.delHideApp ... "
                + key);
        SQLiteDatabase db = getWritableDatabase();
        // A key with no matching row deletes nothing and raises no error.
        db.delete("data_hide_app", "keyHideApp=?", new String[]{String.valueOf(key)});

        db.close();

    }

    //get all data
    public ArrayList<item_hideapp> getDataHideApp() {
        Log.i("SQLite", "MyDatabaseHelper.getDataHideApp ... ");
        ArrayList<item_hideapp> list = new ArrayList<item_hideapp>();
        SQLiteDatabase db = this.getWritableDatabase();
        //Select all Element
        String countQuery = "SELECT  * FROM " + "data_hide_app";
        Cursor cursor = db.rawQuery(countQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Indexes 0 to 3 are keyHideApp, label, componentName and userHandle, matching the
                // item_hideapp constructor.
                item_hideapp data = new item_hideapp(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3));

                list.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }

    //==================================contac===========================================

    //them danh ba
    public void addContact(String name, String number) {
        Log.i("SQLite", "MyDatabaseHelper.addNameHome ... "
                + name);
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("name_contact", name);
        values.put("number_contact", number);
        // A number that is already stored makes the insert fail, so the earlier name is kept and
        // not replaced.
        db.insert("data_contac", null, values);

        db.close();
    }

    //tim ten tu so dien thoai
    public String getNameContact(String number) {
        // Stays the empty string when no row has the given number.
        String name = "";
        SQLiteDatabase db = this.getWritableDatabase();
        //Select all Element
        String countQuery = "SELECT  * FROM " + "data_contac";
        Cursor cursor = db.rawQuery(countQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Scans every row instead of filtering in SQL. Because number_contact is unique,
                // at most one row matches.
                if (cursor.getString(1).equals(number)) {
                    name = cursor.getString(0);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return name;
    }


}
