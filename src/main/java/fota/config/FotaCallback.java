/*
 * Two-method callback for signalling when an operation starts and when it finishes.
 */
package fota.config;

public interface FotaCallback {
  void notifyStarted();

  void notifyFinished();

}
