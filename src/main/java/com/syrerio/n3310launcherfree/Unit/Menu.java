/*
 * Scrolls the app list on MainActivity. Up and down move one row from the first visible item and
 * store the target in itemPosition. scrollToButton hands a digit to a ScrollTimer kept in
 * timerScrollBoton, cancelling any earlier timer first so only one is running.
 */
package com.syrerio.n3310launcherfree.Unit;

import android.os.CountDownTimer;

import com.syrerio.n3310launcherfree.MainActivity;

import callbacks.ScrollTimer;

public class Menu {
    public static int itemPosition = 1;
    public static int itemChoiceColor = 1;

    public static CountDownTimer timerScrollBoton;

    public static int posttionItem(){
        return MainActivity._mLayoutManager.findFirstVisibleItemPosition();
    }

    public static void scrollToButton(String number){
        // Non-digit text makes parseInt throw NumberFormatException, so callers pass key digits.
        int num = Integer.parseInt(number);
        if (MainActivity.recyclerApp.getLayoutManager() != null){
            if (Menu.timerScrollBoton != null){
                Menu.timerScrollBoton.cancel();
            }
            Menu.timerScrollBoton = new ScrollTimer(num).start();
        }
    }
    public static void scrollToUp(){
        if (MainActivity.recyclerApp.getLayoutManager() != null){
            // Counts from the first visible row rather than from the stored itemPosition, so it
            // follows the list after a touch scroll.
            itemPosition = MainActivity._mLayoutManager.findFirstVisibleItemPosition() - 1;
            MainActivity.recyclerApp.getLayoutManager().scrollToPosition(itemPosition);
        }
    }

    public static void scrollToDown(){
        if (MainActivity.recyclerApp.getLayoutManager() != null){
            itemPosition = MainActivity._mLayoutManager.findFirstVisibleItemPosition() + 1;
            MainActivity.recyclerApp.getLayoutManager().scrollToPosition(itemPosition);
        }
    }

}
