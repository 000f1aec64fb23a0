package accessory.dm;

import reactive.Scheduler;

public abstract class SchedulerBase extends Scheduler {
    /**
     * ZERO is always 0, assigned once in the static initializer.
     */
    public static final int ZERO;

  static {
    ZERO = 0;
  }
}
