/*
 * Screen view that can also be closed through finish.
 */
package app.update.ui;

import app.update.screen.ScreenView;

public interface Finishable extends ScreenView {

	void finish();

}
