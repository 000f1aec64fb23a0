package app.datacache;

/** Starts data loads. */
public interface Generator {
  /** Tries to start a load and returns whether one was started. */
  boolean startNext();

  /** Cancels the current load, if any. */
  void cancel();
}
