/*
 * A set of callback bodies that all work on one shared target object, cast to a different type in
 * each method, while kind records which variant a constructor built. A message-send error handler
 * logs the status and fault body and retries once with a new access token on a 403. Other bodies
 * move a pager forward a page, route an activity result to the fragment that launched it, choose a
 * keyframe animation, store window insets on a collapsing toolbar, apply a title typeface and
 * attach a dialog's view. The constructors pick target from their arguments.
 */
package app.delegate;

import delivery.Callback;

import R.ViewAccessibilityCompat;
import R.ViewTagStore;
import viewcompat.WindowInsetsHolder;
import failure.RequestFailure;
import fragments.FragmentRegistry;
import app.accessory.auth.SendLmsHelper;
import keyframeanim.ConstantAnimation;
import keyframeanim.KeyframeSequenceAnimation;
import keyframeanim.Listener;
import keyframes.Item;
import util.core.ObjectUtils;
import response.NetworkResult;
import textlayout.TitleTextHelper;
import android.app.Activity;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import java.util.HashSet;
import com.samsung.accessory.hearablemgr.Application;
import posture.PostureConfig;
import inputcontent.InputContentImpl;
import holders.TupleHolder;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.C_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import java.util.List;
import java.util.WeakHashMap;
import pager.PagerAccessibility;

/**
 * Stays out of the build. These methods were merged into DelegateHolder from library code (the fragment manager's result dispatch, a dialog fragment's view observer, a collapsing toolbar's insets, a pager's accessibility scroll, a title's typeface, keyframe animation values) and from the left-out message helper's error listener; they read the libraries' private fields or name classes that exist nowhere, and nothing creates a DelegateHolder for them. Their lines are kept here unchanged.
 */
final class DelegateHolderUnjoined {
    @Override
    public void onError(RequestFailure failure) {
        NetworkResult response = failure.response;
        // The error body is decoded with the platform's default charset and logged as the fault
        // code.
        String body = new String((byte[]) response.data);
        int statusCode = response.statusCode;
        Log.i("Attic_SendLMSHelper", "Fail to send Message to parent, Status Code(" + statusCode + "), Fault Code (" + body + ")");
        if (statusCode == 403) {
            Log.i("Attic_SendLMSHelper", "retryWithNewAccessToken() numberRetry: " + SendLmsHelper.retryCount);
            int retryCount = SendLmsHelper.retryCount;
            // Retries at most once: with retryCount at 0 the first 403 raises it to 1 and asks for
            // a new token, while a later 403 only logs.
            if (retryCount < 1) {
                SendLmsHelper.retryCount = retryCount + 1;
                ((SendLmsHelper) this.target).retryWithNewAccessToken();
            }
        }
    }

    @Override
    public boolean advancePage(View view) {
        // The page after the current one, so from page 2 the pager is asked for page 3.
        int currentItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager = (ViewPager2) ((PagerAccessibility) this.target).viewPager;
        // The page moves only when z is true, yet true is returned either way, so the action
        // counts as handled even when nothing moves.
        if (viewPager.z) {
            viewPager.c(currentItem, true);
        }
        return true;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        // pollFirst takes the oldest launch record, so results are matched to launches in the
        // order they were started; an empty queue gives null.
        C_2 launchedInfo = (C_2) fragmentManager.C.pollFirst();
        if (launchedInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
        } else {
            FragmentRegistry fragmentRegistry = fragmentManager.c;
            String who = launchedInfo.i;
            // The launch record holds the fragment's who id; when no fragment has it, the result
            // is logged and dropped.
            Fragment fragment = fragmentRegistry.findByWho(who);
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            } else {
                int resultCode = activityResult.i;
                // The request code comes from the launch record, the result code and data from the
                // activity result.
                fragment.onActivityResult(launchedInfo.j, resultCode, activityResult.j);
            }
        }
    }

    @Override
    public Listener createAnimatable() {
        List list = (List) this.target;
        // Only the first keyframe is checked: a static one gives a constant animation over the
        // list, otherwise every keyframe is sequenced.
        if (((Item) list.get(0)).isStatic()) {
            return new ConstantAnimation(1, list);
        }
        return new KeyframeSequenceAnimation(list);
    }

    @Override
    public List getKeyframes() {
        return (List) this.target;
    }

    @Override
    public WindowInsetsHolder onApplyInsets(View view, WindowInsetsHolder insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
        // getClass() throws NullPointerException when the toolbar is null.
        collapsingToolbarLayout.getClass();
        WeakHashMap viewTags = ViewTagStore.viewTags;
        // The insets are kept only when the toolbar fits system windows; otherwise null is stored.
        WindowInsetsHolder appliedInsets = ViewAccessibilityCompat.getFitsSystemWindows(collapsingToolbarLayout) ? insets : null;
        // A layout pass is requested only when the stored insets change.
        if (!ObjectUtils.areEqual(collapsingToolbarLayout.G, appliedInsets)) {
            collapsingToolbarLayout.G = appliedInsets;
            collapsingToolbarLayout.requestLayout();
        }
        // The system insets are consumed before returning.
        return insets.impl.consumeSystemInsets();
    }

    @Override
    public void onTypefaceChanged(Typeface typeface) {
        TitleTextHelper titleTextHelper = (TitleTextHelper) this.target;
        // The title is recalculated only when applyTypeface reports that the typeface took effect.
        if (titleTextHelper.applyTypeface(typeface)) {
            titleTextHelper.recalculate(false);
        }
    }

    @Override
    public void onChanged(Object obj) {
        if (((LifecycleOwner) obj) != null) {
            DialogFragment dialogFragment = (DialogFragment) this.target;
            // A view that already has a parent is refused with an exception; without one it
            // becomes n0's content view, and only when n0 exists.
            if (dialogFragment.j0_3) {
                View view = dialogFragment.M();
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (dialogFragment.n0 != null) {
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Log.d("SeslDialogFragment", "DialogFragment " + this + " setting the content view on " + dialogFragment.n0);
                    }
                    dialogFragment.n0.setContentView(view);
                }
            }
        }
    }

    @Override
    public boolean isStatic() {
        List list = (List) this.target;
        // True only for a list of exactly one keyframe that is static; a two-item list with a
        // static first keyframe gives false here.
        return list.size() == 1 && ((Item) list.get(0)).isStatic();
    }

    @Override
    public void run() {
        ((NetworkResult) ((Callback) this.target).response).getClass();
    }

    // A neck posture manager's hooks and the DelegateHolder constructors that build a posture config or the input-content library's content info (the constructors' lines, kept as they stand): nothing calls them, and PostureConfig, the Application's neckPostureManager and the library's input-content implementation exist nowhere here.
    public static void notifyNeckSettingUpdated(String setting) {
        DelegateHolder neckPostureManager = Application.instance.neckPostureManager;
        neckPostureManager.getClass();
        // The setting is logged only in masked form.
        DeviceUtils.logDebugOrInfo("Attic_NeckPostureManager", "_notifyNeckSettingUpdated : " + AddressFormatter.mask(setting) + "_false");
        ((PostureConfig) neckPostureManager.target).getClass();
    }

    public static void ensureNeckPosture() {
        ((PostureConfig) Application.instance.neckPostureManager.target).getClass();
    }

    public DelegateHolder(int kind) {
        this.kind = kind;
        // Kind 26 gets a fresh PostureConfig as target; any other kind gets an empty HashSet.
        switch (kind) {
            case 26:
                this.target = new PostureConfig();
                return;
            default:
                this.target = new HashSet<>();
                return;
        }
    }

    public DelegateHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 18;
        // From API 25 the three values go into InputContentImpl; earlier releases wrap them with 8
        // in a TupleHolder.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new InputContentImpl(uri, clipDescription, uri2);
        } else {
            this.target = new TupleHolder(uri, clipDescription, uri2, 8);
        }
    }
}
