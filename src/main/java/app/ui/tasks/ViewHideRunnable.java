/*
 * Runs one of two UI steps picked by taskId: id 0 passes value to a ConnectionListener, while any
 * other id hides a DeviceBar and clears its animating flag.
 */
package app.ui.tasks;

import android.view.ViewGroup;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.module.home.DeviceBar;

public final class ViewHideRunnable implements Runnable {
    public final int taskId;
    public final Object target;
    public final int value;

    public ViewHideRunnable(int value, int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                ((ConnectionListener) this.target).onValueChanged(this.value);
                break;
            // The parent is faded to alpha 0 and the frame made INVISIBLE (4), which keeps its
            // layout space; value then goes to e_2.G with the frame.
            default:
                ((DeviceBar) this.target).parent.setAlpha(0.0F);
                ViewGroup container = ((DeviceBar) this.target).frame;
                container.setVisibility(4);
                e_2.G(container, this.value);
                ((DeviceBar) this.target).animating = false;
        }

    }
}
