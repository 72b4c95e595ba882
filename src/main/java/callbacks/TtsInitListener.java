/*
 * Acts on MainActivity's static mTTs rather than on an engine handed in, so that field must be
 * set, and a failed start leaves the language as it was.
 */
package callbacks;

import android.speech.tts.TextToSpeech;

import com.syrerio.n3310launcherfree.MainActivity;

import java.util.Locale;

/**
 * Once text-to-speech has started, speaks in the default locale.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS && MainActivity.mTTs != null) {
            MainActivity.mTTs.setLanguage(Locale.getDefault());
        }
    }
}
