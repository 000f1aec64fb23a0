package wearable.privacynotice;

import java.util.Locale;

/** The account's privacy notice (A01), shown with the end user licence agreement. */
public final class PrivacyNotice extends PrivacyNoticeBase {
    @Override
    public final String defaultNotice() {
        return "[A01] Galaxy Wearable Account Privacy Notice English.txt";
    }

    public PrivacyNotice(String str, Locale[] localeArr) {
        super(str, localeArr);
    }
}
