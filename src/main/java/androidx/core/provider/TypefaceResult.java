/*
 * An immutable holder for one value of any type, set once in the constructor.
 */
package androidx.core.provider;

/**
 * The result that app.thread.PendingCallbackDispatcher hands to the consumers waiting on a key.
 */
public final class TypefaceResult {
    public final Object value;

    public TypefaceResult(Object value) {
        this.value = value;
    }
}
