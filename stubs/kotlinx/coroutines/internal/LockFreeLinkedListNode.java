package kotlinx.coroutines.internal;

/**
 * Stand-in for the coroutines library's list node; RemovedNode only holds and prints one.
 */
public class LockFreeLinkedListNode {
}
