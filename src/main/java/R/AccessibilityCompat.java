package R;

import android.view.accessibility.AccessibilityManager;

/**
 * How long a message with text and icons should stay, as the user's accessibility settings ask.
 */
public final class AccessibilityCompat {
    private AccessibilityCompat() {
    }

    public static int getRecommendedTimeout(AccessibilityManager manager, int originalTimeout) {
        return manager.getRecommendedTimeoutMillis(originalTimeout,
                AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
