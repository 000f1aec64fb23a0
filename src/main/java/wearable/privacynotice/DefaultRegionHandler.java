package wearable.privacynotice;

import java.util.Locale;

/** The privacy notice of every region no other notice serves (P01). */
public final class DefaultRegionHandler extends PrivacyNoticeBase {
    @Override
    public final String defaultNotice() {
        return "[P01] Galaxy Wearable Privacy Notice English.txt";
    }

    public DefaultRegionHandler(String str, Locale[] localeArr) {
        super(str, localeArr);
    }
}
