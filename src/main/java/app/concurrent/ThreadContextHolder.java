/*
 * Holds a coroutine context with two parallel arrays of equal length contextSize, plus a mutable
 * index into them.
 */
package app.concurrent;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

public final class ThreadContextHolder {
    public int index;
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadContextElement[] elements;

    public ThreadContextHolder(CoroutineContext context, int contextSize) {
        this.context = context;
        values = new Object[contextSize];
        elements = new ThreadContextElement[contextSize];
    }
}
