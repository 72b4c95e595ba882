/*
 * Builds PriorityThreads from the current name and priority fields, which are read at every
 * newThread call.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory
{
  
  public String name;
  public int priority;
  
  @Override
  public final Thread newThread(Runnable r)
  {
    return new PriorityThread(r, name, priority);
  }
}
