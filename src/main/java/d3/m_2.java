package d3;

import java.util.concurrent.Executor;

/**
 * i runs each piece of work at once on the calling thread.
 */
public final class m_2 {
    public static final Executor i = Runnable::run;
}
