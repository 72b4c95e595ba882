package app.thread;

import androidx.core.provider.PendingReplies;
import androidx.core.provider.TypefaceResult;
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
    TypefaceResult result = (TypefaceResult) o;
    ArrayList callbacks;
    // The list is fetched and removed under PendingReplies.LOCK, so only one accept gets it. The
    // consumers then run outside the lock.
    synchronized (PendingReplies.LOCK) {
      callbacks = (ArrayList) PendingReplies.PENDING_REPLIES.get(mKey);
      if (callbacks == null) {
        return;
      }
      // Remove the callbacks associated with this key
      PendingReplies.PENDING_REPLIES.remove(mKey);
    }
    for (int i = 0; i < callbacks.size(); ++i) {
      ((Consumer) callbacks.get(i)).accept(result);
    }
  }
}
