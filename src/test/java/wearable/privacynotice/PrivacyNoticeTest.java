package wearable.privacynotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The regions' privacy notices, created as the app creates them: region code and the user's locales. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyNoticeTest {

    @Test
    public void noticeReadsTheFileOfTheFirstLocaleItServes() {
        PrivacyNoticeBase notice = new WearableNoticeP08("P08", new Locale[]{Locale.FRANCE, Locale.JAPAN});
        assertFileName("[P08]", " Japanese.txt", notice.fileName());
        assertTrue(notice.content.startsWith("Privacy Notice (P08)"));
    }

    @Test
    public void regionKeysAndFallBackToTheDefaultFile() {
        // P03 keys carry the region: en-US matches "en-rUS", plain English and French do not.
        assertFileName("[P03]", " P03.03.03 English_US.txt", new WearableNoticeP03("P03", new Locale[]{Locale.US}).fileName());
        PrivacyNoticeBase other = new WearableNoticeP03("P03", new Locale[]{Locale.FRANCE});
        assertEquals(other.defaultNotice(), other.fileName());
        assertTrue(other.content.startsWith("Privacy Notice (P03)"));
        // A notice with no language table always reads its default file.
        assertTrue(new DefaultRegionHandler("P01", new Locale[]{Locale.JAPAN}).content.startsWith("Privacy Notice (P01)"));
    }

    @Test
    public void koreanNoticeWithConsentOnlyAfterSetup() {
        PrivacyNoticeBase before = new WearableNoticeP04("P04", new Locale[]{Locale.KOREA});
        assertFileName("[P04]", " P04.04.03 Korean.txt", before.fileName());
        assertTrue(before.content.startsWith("Privacy Notice (P04)"));
        com.samsung.accessory.hearablemgr.Application.setupState.setLastAddress("00:11:22:33:44:55");
        com.samsung.accessory.hearablemgr.Application.setupState.setFinished(true);
        assertFileName("[P04][Consent]", " P04.04.04 Korean.txt", new WearableNoticeP04("P04", new Locale[]{Locale.KOREA}).fileName());
    }

    @Test
    @Config(qualifiers = "vi")
    public void languageChangeReadsTheNoticeAgain() {
        PrivacyNoticeBase notice = new WearableNoticeP10("P10", new Locale[]{Locale.ENGLISH});
        assertFileName("[P10]", " P10.03.01 English.txt", notice.fileName());
        notice.handleDefault();
        assertFileName("[P10]", " P10.03.01 Vietnamese.txt", notice.fileName());
        assertTrue(notice.content.startsWith("Privacy Notice (P10)"));
    }

    /** The notice file of a region and language: its region tag first, its version and language last. */
    static void assertFileName(String region, String tail, String fileName) {
        assertTrue(fileName, fileName.startsWith(region) && fileName.endsWith("Privacy Notice" + tail));
    }
}
