/*
 * Static, process-wide state with no instances: PendingCallbackDispatcher delivers one result to
 * every consumer listed under a key, then drops that key.
 */
package androidx.core.provider;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The consumers waiting on each key for a TypefaceResult, guarded by LOCK.
 */
public final class PendingReplies {
    public static final Object LOCK = new Object();
    public static final HashMap<String, ArrayList<Consumer<TypefaceResult>>> PENDING_REPLIES = new HashMap<>();
}
