package t7;

/**
 * A task handed to a worker (t7.b_2.b).
 */
public interface a_2 extends Runnable {
}
