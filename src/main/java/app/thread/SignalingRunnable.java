/*
 * Runs a Callable and stores its result in a shared AtomicReference. Then, under the shared lock,
 * it sets the shared flag to false and signals the condition once. If the call throws, the
 * reference keeps its earlier value.
 */
package app.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class SignalingRunnable implements Runnable
{
  public final AtomicReference result;
  public final Callable callable;
  public final ReentrantLock lock;
  public final AtomicBoolean done;
  public final Condition condition;
  
  public SignalingRunnable(AtomicReference result, Callable callable, ReentrantLock lock, AtomicBoolean done, Condition condition) {
    this.result = result;
    this.callable = callable;
    this.lock = lock;
    this.done = done;
    this.condition = condition;
  }
  
  @Override
  public final void run() {
    try {
      // Execute the task and store the result
      Object taskResult = callable.call();
      result.set(taskResult);
    } catch (Exception e) {
      // Ignored; the waiting thread is signalled regardless
    }
  
    // Signal the waiting thread
    lock.lock();
    try {
      done.set(false);
      condition.signal();
    } finally {
      lock.unlock();
    }
  }
}
