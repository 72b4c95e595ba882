/*
 * Wraps one LockFreeLinkedListNode and prints it as the node's own text inside Removed[...].
 */
package app.concurrent;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedNode {
    public final LockFreeLinkedListNode node;

    public RemovedNode(LockFreeLinkedListNode node) {
        this.node = node;
    }

    @Override
    public final String toString() {
        return "Removed[" + node + "]";
    }
}
