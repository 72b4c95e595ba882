package androidx.core.provider;

/**
 * The result that app.thread.PendingCallbackDispatcher hands to the consumers waiting on a key.
 */
public final class g_2 {
    public final Object value;

    public g_2(Object value) {
        this.value = value;
    }
}
