/*
 * Abstract Scheduler base that only holds a shared zero constant.
 */
package accessory.dm;

import io.reactivex.Scheduler;

public abstract class SchedulerBase extends Scheduler {
    public static final int ZERO;

  static {
    ZERO = 0;
  }
}
