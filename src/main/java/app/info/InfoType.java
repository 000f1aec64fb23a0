package app.info;

import app.update.screen.ScreenView;

/**
 * A screen that shows information about an update rather than asking to confirm one.
 */
public interface InfoType extends ScreenView {
}
