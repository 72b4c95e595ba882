/*
 * Drives the keypad screen held in static views on MainActivity. showAction shows a pressed key's
 * image or a frame for the screen, then restarts a shared ActionTimer. showNumber picks the
 * visible panel (home, dialed number or info) from the typed number and formats the digits.
 * speakVoice reads text through the TextToSpeech engine that TaklTime stores on MainActivity.
 * Every method reads or writes those static fields, so they must be set before any call.
 */
package com.syrerio.n3310launcherfree.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syrerio.n3310launcherfree.MainActivity;
import com.syrerio.n3310launcherfree.R;

import callbacks.TtsInitListener;
import callbacks.ActionTimer;

public class ActionNumberClick {
    /**
     * Public static flags; checkBrightClick is the only one of these five that is read in this
     * class.
     */
    public static boolean checkAudioClick = true;
    public static boolean checkVibrateClick = true;
    /**
     * When false, showAction does nothing at all: no image or frame change and no timer restart.
     */
    public static boolean checkBrightClick = true;

    public static boolean checkColorApp = true;

    public static boolean checkColorBackground = true;

    /**
     * Replaces MainActivity.mTTs with a new engine on every call; TtsInitListener is told when
     * initialisation finishes, while speakVoice checks only that the field is not null.
     */
    public static void TaklTime(Context context){
        // Khởi tạo TextToSpeech
        MainActivity.mTTs = new TextToSpeech(context, new TtsInitListener());
    }

     /**
      * Returns the device's Settings.Secure ANDROID_ID; showNumber shows it when the *#06# code is
      * typed.
      */
     @SuppressLint("HardwareIds")
     public static String getDeviceUniqueID(Context context){
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * A digit, star or hash key name such as "bt5" swaps that button to its pressed image bt5_n_c;
     * menu, call, back, home and about share one frame drawable for ll_background, while up, down
     * and clear each have their own. An unknown name changes nothing but still restarts the timer.
     */
    public static void showAction(String action,Context context){
        if (checkBrightClick){
            switch (action){
                case "bt0":
                    MainActivity.bt0.setImageResource(R.drawable.bt0_n_c);
                    break;
                case "bt1":
                    MainActivity.bt1.setImageResource(R.drawable.bt1_n_c);
                    break;
                case "bt2":
                    MainActivity.bt2.setImageResource(R.drawable.bt2_n_c);
                    break;
                case "bt3":
                    MainActivity.bt3.setImageResource(R.drawable.bt3_n_c);
                    break;
                case "bt4":
                    MainActivity.bt4.setImageResource(R.drawable.bt4_n_c);
                    break;
                case "bt5":
                    MainActivity.bt5.setImageResource(R.drawable.bt5_n_c);
                    break;
                case "bt6":
                    MainActivity.bt6.setImageResource(R.drawable.bt6_n_c);
                    break;
                case "bt7":
                    MainActivity.bt7.setImageResource(R.drawable.bt7_n_c);
                    break;
                case "bt8":
                    MainActivity.bt8.setImageResource(R.drawable.bt8_n_c);
                    break;
                case "bt9":
                    MainActivity.bt9.setImageResource(R.drawable.bt9_n_c);
                    break;
                case "btsao":
                    MainActivity.btsao.setImageResource(R.drawable.btsao_n_c);
                    break;
                case "btthang":
                    MainActivity.btthang.setImageResource(R.drawable.btthang_n_c);
                    break;
                case "menu":
                case "call":
                case "back":
                case "home":
                case "about":
                    MainActivity.ll_background.setBackground(ContextCompat.getDrawable(context,R.drawable.vienmanhinh_action));
                    break;
                case "up":
                    MainActivity.ll_background.setBackground(ContextCompat.getDrawable(context,R.drawable.vienmanhinh_up));
                    break;
                case "down":
                    MainActivity.ll_background.setBackground(ContextCompat.getDrawable(context,R.drawable.vienmanhinh_down));
                    break;
                case "clear":
                    MainActivity.ll_background.setBackground(ContextCompat.getDrawable(context,R.drawable.vienmanhinh_clear));
                    break;
            }
            // Cancelling first keeps one timer in the shared field, so each press restarts the
            // countdown rather than an earlier timer firing mid-sequence.
            if (MainActivity.timerAction != null){
                MainActivity.timerAction.cancel();
            }
            MainActivity.timerAction = new ActionTimer(context).start();
        }
    }

    @SuppressLint("SetTextI18n")
    public static void showNumber(){
        // The two service codes show the info panel instead of the dialer; any other number,
        // including a partly typed code, stays on the dialer path.
        if (!MainActivity.numberPhone.equals("*#06#") && !MainActivity.numberPhone.equals("*#0000#")) {
            if (!MainActivity.numberPhone.isEmpty()) {
                // Panels switch only while home or about is visible, so an already visible phone
                // panel is left as it is.
                if (MainActivity.ll_home.getVisibility() == View.VISIBLE || MainActivity.ll_about.getVisibility() == View.VISIBLE) {
                    MainActivity.ll_home.setVisibility(View.GONE);
                    MainActivity.ll_about.setVisibility(View.GONE);
                    MainActivity.ll_phone.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty number, for example after the last digit is cleared, returns to the
                // home panel.
                if (MainActivity.ll_phone.getVisibility() == View.VISIBLE || MainActivity.ll_about.getVisibility() == View.VISIBLE) {
                    MainActivity.ll_about.setVisibility(View.GONE);
                    MainActivity.ll_phone.setVisibility(View.GONE);
                    MainActivity.ll_home.setVisibility(View.VISIBLE);
                }
            }
        }else {
            MainActivity.ll_home.setVisibility(View.GONE);
            MainActivity.ll_phone.setVisibility(View.GONE);
            MainActivity.ll_about.setVisibility(View.VISIBLE);
            // *#06# shows the device ID under an "IME" heading; *#0000# shows fixed version text.
            if (MainActivity.numberPhone.equals("*#06#")){
                MainActivity.txt_show_infor.setText("IME\n" + ActionNumberClick.getDeviceUniqueID(MainActivity.txt_show_infor.getContext()));
            }else {
                // Hiển thị thông tin nhà sản xuất
                MainActivity.txt_show_infor.setText("V06.00\n03\u201310\u201300\nNSE-8/9");
            }
            // Clearing the number after an info code means the next key press starts a fresh
            // entry.
            MainActivity.numberPhone = "";
        }
        // Breaks long numbers into lines of at most ten digits counted from the end. Example: 23
        // digits give num1 = first 3, num2 = digits 4 to 13, num3 = last 10; 15 digits give the
        // first 5, then the last 10. Anything beyond 30 digits stays on the first line, so 35
        // digits start with a 15-digit line.
        if (MainActivity.ll_phone.getVisibility() == View.VISIBLE){
            String showNumber ;
            if (MainActivity.numberPhone.length() > 20){
                String num1 = MainActivity.numberPhone.substring(0,MainActivity.numberPhone.length() - 20);
                String num2 = MainActivity.numberPhone.substring(num1.length(),MainActivity.numberPhone.length() - 10);
                String num3 = MainActivity.numberPhone.substring(num1.length() + num2.length());
                showNumber = num1 + "\n" + num2 + "\n" + num3;
            }else if (MainActivity.numberPhone.length() > 10){
                String num1 = MainActivity.numberPhone.substring(0,MainActivity.numberPhone.length() - 10);
                String num2 = MainActivity.numberPhone.substring(num1.length());
                showNumber = num1 + "\n" + num2;
            }else {
                showNumber = MainActivity.numberPhone;
            }
            // When App.db finds a contact name for the raw number, the name replaces the formatted
            // digits; the lookup runs twice, once to test and once to show.
            if (!App.db.getNameContact(MainActivity.numberPhone).isEmpty()){
                MainActivity.txt_show_phone.setText(App.db.getNameContact(MainActivity.numberPhone));
            }else {
                MainActivity.txt_show_phone.setText(showNumber);
            }

        }
    }

    /**
     * Logs the engine reference under the tag CheckVoice and speaks only when an engine exists;
     * QUEUE_FLUSH drops any speech still queued, so each new text interrupts the previous one.
     * Pitch and rate of 1 are the engine's normal values.
     */
    public static void speakVoice(String text){
        Log.d("CheckVoice",""+MainActivity.mTTs);
        if (MainActivity.mTTs != null){
            MainActivity.mTTs.setPitch(1);
            MainActivity.mTTs.setSpeechRate(1);
            MainActivity.mTTs.speak(text, TextToSpeech.QUEUE_FLUSH, null,null);
        }
    }
}
