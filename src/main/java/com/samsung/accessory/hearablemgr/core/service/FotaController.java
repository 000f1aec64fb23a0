/*
 * Interface for firmware updates: starting one, checking progress, switching background mode on or
 * off, running a background update, and teardown.
 */
package com.samsung.accessory.hearablemgr.core.service;

public interface FotaController {
    public boolean isBackgroundFota();

    public boolean isInProgress();

    public void setBackgroundFota(boolean enabled);

    public void runBackgroundUpdate();

    public void startFota(String str);

    public void destroy();
}
