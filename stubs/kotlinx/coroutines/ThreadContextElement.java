package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for the coroutines library's thread-context element; ThreadContextHolder only keeps an
 * array of them.
 */
public interface ThreadContextElement<S> extends CoroutineContext.Element {
}
