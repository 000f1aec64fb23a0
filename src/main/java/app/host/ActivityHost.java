package app.host;

import page.Presenter;

/**
 * An activity that a page presenter drives (the progress screen's host).
 */
public interface ActivityHost extends Presenter {
}
