/*
 * Serves constructor lookups from one shared ClassValueCtorCache$cache$1 object and casts whatever
 * it returns for a class to a Function1.
 */
package app.concurrent;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ClassValueCtorCache$cache$1;
import kotlinx.coroutines.internal.CtorCache;

public final class ClassValueCache extends CtorCache {
    public static final ClassValueCache INSTANCE = new ClassValueCache();
    /**
     * Static, so every caller shares it, including INSTANCE.
     */
    public static final ClassValueCtorCache$cache$1 cache = new ClassValueCtorCache$cache$1();

    @Override
    public final Function1 get(Class clazz) {
        return (Function1) cache.get(clazz);
    }
}
