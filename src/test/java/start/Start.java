package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.samsung.android.fotaagent.JobHost;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start driver: does the host's part. Robolectric boots the app from the manifest
 * (Application first, once the phone has set up the server stand-ins, Phone.App); the phone pairs
 * the earbuds and the host manager registers them (Phone), and the launcher is started for them
 * as the host starts this plug-in (the "deviceid" extra), or the activity class or intent action
 * given as -Dstart=... The driver follows the activities each hands on to, handing a finished
 * one's result back, runs the jobs the app enqueues, and taps, as a user would, the views named
 * in -Dtap=id,id,... (on a dialog in front, else on the screen, scrolled to) one after another
 * once the screen has settled. It prints the texts on screen and saves a PNG of the window as
 * target/start.png.
 * Run: mvn test -Dtest=Start [-Dstart=class.or.action] [-Dtap=id,id,...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Phone.App.class, shadows = JobHost.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class Start {

    @After
    public void tearDown() {
        Phone.stopApp();
    }
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("start: application " + app.getClass().getName());
        Phone.pairEarbuds();
        String what = System.getProperty("start", "");
        Intent intent;
        if (what.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else if (what.contains(".") && Character.isUpperCase(what.charAt(what.lastIndexOf('.') + 1))) {
            intent = new Intent().setClassName(app, what);
        } else {
            intent = new Intent(what).setPackage(app.getPackageName());
        }
        if (intent == null) {
            System.out.println("start: the manifest names no launcher activity");
            return;
        }
        intent.putExtra("deviceid", Phone.EARBUDS);
        String taps = System.getProperty("tap", "");
        Activity activity = run(intent, taps.isEmpty() ? new String[0] : taps.split(","));
        if (activity == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2220, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2220);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2220, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: window saved as " + png.getPath());
    }

    /** The activities open, the last in front, each with the intent that started it. */
    private static final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    /** Starts the intent's activity, settles, then taps each view named in turn; returns the activity in front. */
    public static Activity run(Intent intent, String... taps) throws Exception {
        screens.clear();
        if (!open(intent)) {
            return null;
        }
        settle();
        for (String tap : taps) {
            if (screens.isEmpty()) {
                break;
            }
            View view = find(tap);
            System.out.println("start: tap " + tap + (view == null ? ": no such view on screen" : ""));
            if (view != null) {
                view.performClick();
                settle();
            }
        }
        return screens.isEmpty() ? null : screens.peekLast().get();
    }

    private static boolean open(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            System.out.println("start: no activity answers " + intent);
            return false;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        intent.setClassName(app, cls.getName());
        System.out.println("start: activity " + cls.getName());
        screens.addLast(Robolectric.buildActivity(cls, intent).setup());
        return true;
    }

    /**
     * Lets the screens run (the clock goes on five times as fast as the earbuds' thread) until
     * nothing has been started or finished for ten seconds: opens what the one in front
     * starts, and closes a finished one, handing its result to the one below.
     */
    private static void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int quiet = 0; quiet < 100 && !screens.isEmpty(); quiet++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (Phone.runJob()) {
                quiet = 0;
            }
            Activity top = screens.peekLast().get();
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                open(next);
                quiet = 0;
            } else if (top.isFinishing()) {
                screens.removeLast().pause().stop().destroy();
                if (!screens.isEmpty()) {
                    try {
                        shadowOf(screens.peekLast().get()).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started without asking for a result
                    }
                }
                quiet = 0;
            }
        }
    }

    /** The view of that id name on the dialog in front, else on the screen in front. */
    private static View find(String name) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view != null) {
            return view;
        }
        View screen = screens.peekLast().get().getWindow().getDecorView();
        // A view below the end of a list is only made once the list is scrolled to it, as a user scrolls.
        for (View list = scrollable(screen); (view = screen.findViewById(id)) == null && list != null && list.canScrollVertically(1); ) {
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    /** The first view on screen that scrolls down, or null. */
    private static View scrollable(View view) {
        if (view.isShown() && view.canScrollVertically(1)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrollable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
