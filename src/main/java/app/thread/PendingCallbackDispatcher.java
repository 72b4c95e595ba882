package app.thread;

import androidx.core.provider.g_2;
import androidx.core.provider.h_2;
import androidx.core.util.Consumer;

import java.util.ArrayList;

/**
 * Delivers a result to every consumer registered under the key.
 */
public final class PendingCallbackDispatcher implements Consumer {
  public final String mKey;

  public PendingCallbackDispatcher(String key) {
    mKey = key;
  }

  @Override
  public final void accept(Object o) {
    g_2 result = (g_2) o;
    ArrayList callbacks;
    // The list is fetched and removed under h_2.c, so only one accept gets it. The consumers then
    // run outside the lock.
    synchronized (h_2.c) {
      callbacks = (ArrayList) h_2.d.get(mKey);
      if (callbacks == null) {
        return;
      }
      // Remove the callbacks associated with this key
      h_2.d.remove(mKey);
    }
    for (int i = 0; i < callbacks.size(); ++i) {
      ((Consumer) callbacks.get(i)).accept(result);
    }
  }
}
