package kotlinx.coroutines.internal;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the coroutines library's exception-constructor cache base: get gives the function
 * that copies an exception of the class.
 */
public abstract class CtorCache {
    public abstract Function1 get(Class clazz);
}
