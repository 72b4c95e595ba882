/*
 * Thread that sets its Android thread priority inside run, so the priority applies to the new
 * thread itself.
 */
package app.thread;

public final class PriorityThread extends Thread
{
  
  public final int priority;
  
  public PriorityThread(Runnable target, String name, int priority)
  {
    super(target, name);
    this.priority = priority;
  }
  
  @Override
  public final void run()
  {
    android.os.Process.setThreadPriority(priority);
    super.run();
  }
  
}
