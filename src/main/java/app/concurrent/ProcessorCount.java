/*
 * Holds the processor count, read once when the class initializes, so later changes are not seen.
 */
package app.concurrent;

public abstract class ProcessorCount {
  public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
