package contentinfo;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * The content a view receives (pasted, dropped or inserted by the keyboard): its clip, its flags,
 * where it came from, and the platform object it stands for.
 */
public interface ContentInfoSource {

    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
