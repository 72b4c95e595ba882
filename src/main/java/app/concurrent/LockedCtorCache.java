/*
 * Caches one constructor function per class in a static WeakHashMap that a static read-write lock
 * guards. get looks up the class under the read lock first. On a miss it takes the write lock,
 * checks again, and otherwise builds the function with ExceptionsConstructorKt and stores it.
 */
package app.concurrent;

import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.CtorCache;
import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class LockedCtorCache extends CtorCache {
    public static final LockedCtorCache INSTANCE = new LockedCtorCache();
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static final WeakHashMap cache = new WeakHashMap<>();

    @Override
    public final Function1 get(Class clazz) {
        // Try to hit read-lock
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        Function1 ctor;
        try {
            ctor = (Function1) cache.get(clazz);
        } finally {
            readLock.unlock();
        }
        if (ctor != null) {
            return ctor;
        }

        // Otherwise acquire write lock and update the cache
        ReentrantReadWriteLock.ReadLock heldReadLock = lock.readLock();
        int readHoldCount;
        // A thread that already owns the write lock keeps its read holds. Any other thread drops
        // every read hold it has, because ReentrantReadWriteLock cannot upgrade a read hold to a
        // write lock and would block forever.
        if (lock.getWriteHoldCount() == 0) {
            readHoldCount = lock.getReadHoldCount();
        } else {
            readHoldCount = 0;
        }
        // Release read holds before taking the write lock, restore them afterwards
        for (int i = 0; i < readHoldCount; i++) {
            heldReadLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        Function1 newCtor;
        try {
            // Another thread may have filled the entry between the read unlock and the write lock.
            Function1 cached = (Function1) cache.get(clazz);
            if (cached != null) {
                return cached;
            }
            newCtor = ExceptionsConstructorKt.access$createConstructor(clazz);
            cache.put(clazz, newCtor);
        } finally {
            // Taking the read holds back while still owning the write lock is allowed, and it
            // stops another writer from getting in between.
            for (int i = 0; i < readHoldCount; i++) {
                heldReadLock.lock();
            }
            writeLock.unlock();
        }
        return newCtor;
    }
}
