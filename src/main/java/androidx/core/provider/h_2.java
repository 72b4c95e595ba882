package androidx.core.provider;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The consumers waiting on each key for a g_2 result, guarded by the lock c.
 */
public final class h_2 {
    public static final Object c = new Object();
    public static final HashMap<String, ArrayList<Consumer<g_2>>> d = new HashMap<>();
}
