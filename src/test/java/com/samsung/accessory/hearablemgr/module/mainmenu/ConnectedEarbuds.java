package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;

import earbuds.Earbuds;

import org.robolectric.Robolectric;

/** Test helper: the earbuds stand-in connected to the core service, as a user's earbuds are. */
public final class ConnectedEarbuds {

    public static Earbuds connect() throws Exception {
        String address = "00:11:22:33:44:55";
        ui.view.SingleClickListener.clickBlocked = false; // a tap an earlier test left blocked would be dropped
        Application.setupState.setLastAddress(address);
        Application.setupState.setFinished(true);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName("Buds");
        CoreServiceController controller = Application.coreService;
        controller.connect(device);
        Earbuds earbuds = com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest.attachEarbuds(controller);
        for (int i = 0; i < 300 && controller.getConnectionState() != 2; i++) {
            Thread.sleep(10);
        }
        idle();
        return earbuds;
    }

    /** The launcher hands on to the home screen, whose cards are then laid out as on a phone. */
    public static HomeActivity startHome() {
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        HomeActivity home = follow(launcher, HomeActivity.class);
        layOut(home);
        return home;
    }

    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with this id, as a user's tap does, and lets the main thread run. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null && activity instanceof HomeActivity) {
            // A card below the screen: the user scrolls down to it.
            androidx.recyclerview.widget.RecyclerView cards = activity.findViewById(R.id.recyclerView);
            cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
            layOut(activity);
            view = activity.findViewById(id);
        }
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        // Past the half second in which the app's single-click listeners take no second click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** Whether a view of the activity's window shows this text. */
    public static boolean shows(Activity activity, CharSequence text) {
        return shows(activity.getWindow().getDecorView(), text.toString());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the earbuds answer and the main thread take the answer in. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the activity the given one started last, as the system does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
