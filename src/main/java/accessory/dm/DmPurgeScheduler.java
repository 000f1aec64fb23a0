/*
 * Runs one shared scheduled executor that periodically runs a DmEventTask of type 0, which purges
 * cancelled tasks from each executor registered in the executors map and drops the ones already
 * shut down. Whether it runs and how often are read once from system properties when the class is
 * initialized.
 */
package accessory.dm;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import threads.LabeledThreadFactory;

public abstract class DmPurgeScheduler {
    /**
     * Holds the single purge executor; it is set only through compareAndSet, so at most one is
     * ever scheduled.
     */
    public static final AtomicReference executorRef = new AtomicReference<>();
    /**
     * Keys are the ScheduledThreadPoolExecutors to purge; the purge task reads only the keys.
     */
    public static final ConcurrentHashMap executors = new ConcurrentHashMap<>();
    /**
     * True when the property is absent or unreadable; when present, only the exact string "true"
     * enables purging.
     */
    public static final boolean purgeEnabled;
    /**
     * Always at least 1; an absent, unparsable or non-positive value becomes 1.
     */
    public static final int purgePeriodSeconds;

    // Reads the purge settings from system properties and starts the shared purge executor once.
    static {
        boolean equals;
        try {
            String property = System.getProperty("rx2.purge-enabled");
            if (property != null) {
                equals = "true".equals(property);
            } else {
                equals = true;
            }
        } catch (Throwable e) {
            equals = true;
        }
        purgeEnabled = equals;
        int parseInt;
        try {
            if (equals) {
                String property = System.getProperty("rx2.purge-period-seconds");
                if (property != null) {
                    parseInt = Integer.parseInt(property);
                    if (parseInt <= 0) {
                        parseInt = 1;
                    }
                } else {
                    parseInt = 1;
                }
            } else {
                parseInt = 1;
            }
        } catch (Throwable e) {
            parseInt = 1;
        }
        purgePeriodSeconds = parseInt;
        if (purgeEnabled) {
            outer:
            while (true) {
                AtomicReference ref = executorRef;
                ScheduledExecutorService service = (ScheduledExecutorService) ref.get();
                if (service != null) {
                    break;
                }
                ScheduledExecutorService newService = Executors.newScheduledThreadPool(1, new LabeledThreadFactory("RxSchedulerPurge"));
                do {
                    // Only the thread whose compareAndSet succeeds schedules the purge task; a
                    // losing thread shuts its own executor down and loops to find the winner's.
                    if (ref.compareAndSet(service, newService)) {
                        DmEventTask task = new DmEventTask(0);
                        long period = purgePeriodSeconds;
                        // The first run waits one full period, so with the default of 1 the first
                        // purge comes after 1 second and then every second.
                        newService.scheduleAtFixedRate(task, period, period, TimeUnit.SECONDS);
                        break outer;
                    }
                } while (ref.get() == service);
                newService.shutdownNow();
            }
        }
    }
}
