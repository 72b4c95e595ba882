/*
 * Wraps one private SharedPreferences file, named by a string resource, with a typed getter and
 * setter per setting. Each getter returns a fixed default when its key has never been written.
 * Each setter puts its value through the single shared editor and then calls apply. The new value
 * is visible to reads at once, while the disk write happens in the background.
 */
package com.syrerio.n3310launcherfree.Data;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrerio.n3310launcherfree.R;

public class PrefsData {
    public final SharedPreferences prefs;
    /**
     * Made once and shared by every setter; each setter applies right after its own put.
     */
    public final SharedPreferences.Editor editor;
    public PrefsData(Context context) {
        this.prefs =  context.getSharedPreferences(context.getString(R.string.pref_name_prefkey), Context.MODE_PRIVATE);
        this.editor=prefs.edit();
    }

    /**
     * Defaults to true, so a fresh install reads as a first run until setFirtRun(false) is stored.
     */
    public boolean getFirtrun(){
        return prefs.getBoolean("Firtrun",true);
    }
    public void setFirtRun(boolean x){
        editor.putBoolean("Firtrun",x);
        editor.apply();
    }

    /**
     * Defaults to 0. The app open ad classes show and reload ads only while this is 0.
     */
    public int getRemoveAd(){
        return prefs.getInt("RemoveAd",0);
    }

    public void setRemoveAd(int x){
        editor.putInt("RemoveAd",x);
        editor.apply();
    }


    public boolean getBrightButtonClick() {
        return prefs.getBoolean("bright",true);
    }

    public void setBrightButtonClick(boolean brightButtonClick) {
        editor.putBoolean("bright",brightButtonClick);
        editor.apply();
    }
    public boolean getShowColorIcon() {
        return prefs.getBoolean("colorIcon",true);
    }

    public void setShowColorIcon(boolean show) {
        editor.putBoolean("colorIcon",show);
        editor.apply();
    }
    public boolean getColorBackground() {
        return prefs.getBoolean("colorBackground",true);
    }

    public void setColorBackground(boolean show) {
        editor.putBoolean("colorBackground",show);
        editor.apply();
    }
    /**
     * Empty string when no background link has been saved.
     */
    public String getLinkBackground() {
        return prefs.getString("linkBackground","");
    }

    public void setLinkBackground(String show) {
        editor.putString("linkBackground",show);
        editor.apply();
    }

    /**
     * Defaults to 1 when no color choice has been stored.
     */
    public int getChoiceColorBackground() {
        return prefs.getInt("choiceColor",1);
    }

    public void setChoiceColorBackground(int show) {
        editor.putInt("choiceColor",show);
        editor.apply();
    }

    /**
     * Unlike most flags here, this one defaults to false.
     */
    public boolean getName() {
        return prefs.getBoolean("name",false);
    }

    public void setName(boolean show) {
        editor.putBoolean("name",show);
        editor.apply();
    }

    public String getNamePhone() {
        return prefs.getString("namePhone","");
    }

    public void setNamePhone(String show) {
        editor.putString("namePhone",show);
        editor.apply();
    }


    /**
     * Defaults to false until set.
     */
    public boolean getColorNotifi() {
        return prefs.getBoolean("colorNotifi",false);
    }

    public void setColorNotifi(boolean show) {
        editor.putBoolean("colorNotifi",show);
        editor.apply();
    }

    /**
     * Empty string until a password has been stored.
     */
    public String getPassHideApp() {
        return prefs.getString("passHideApp","");
    }

    public void setPassHideApp(String pass) {
        editor.putString("passHideApp",pass);
        editor.apply();
    }

    public boolean getVibrate() {
        return prefs.getBoolean("vibrate",true);
    }

    public void setVibrate(boolean vibrate) {
        editor.putBoolean("vibrate",vibrate);
        editor.apply();
    }

    public boolean getHide_Navigation() {
        return prefs.getBoolean("navigation",true);
    }

    public void setHide_Navigation(boolean x) {
        editor.putBoolean("navigation",x);
        editor.apply();
    }

    public boolean getAudioApp() {
        return prefs.getBoolean("audio",true);
    }

    public void setAudioApp(boolean x) {
        editor.putBoolean("audio",x);
        editor.apply();
    }


    /**
     * Returns "hethong" until an icon pack name has been saved.
     */
    public String getIconPack(){
        return prefs.getString("iconPack", "hethong");
    }

    public void setIconPack(String name){
        editor.putString("iconPack", name);
        editor.apply();
    }
}
