package http;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

/**
 * A parsed media type such as "application/xml; charset=UTF-8": the whole string, its type in
 * lower case, and its parameters as name, value, name, value. com.bumptech.glide.d_2.h parses it.
 */
public final class RegisterInfo {
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    private static final String QUOTED = "\"([^\"]*)\"";
    public static final Pattern TYPE_SUBTYPE = Pattern.compile(TOKEN + "/" + TOKEN);
    public static final Pattern PARAMETER = Pattern.compile(";\\s*(?:" + TOKEN + "=(?:" + TOKEN + "|" + QUOTED + "))?");

    public final String mediaType;
    public final String type;
    private final String[] parameterNamesAndValues;

    public RegisterInfo(String mediaType, String type, String[] parameterNamesAndValues) {
        this.mediaType = mediaType;
        this.type = type;
        this.parameterNamesAndValues = parameterNamesAndValues;
    }

    /** The value of the named parameter, ignoring case, or null. */
    public String parameter(String name) {
        for (int i = 0; i + 1 < parameterNamesAndValues.length; i += 2) {
            if (parameterNamesAndValues[i].equalsIgnoreCase(name)) {
                return parameterNamesAndValues[i + 1];
            }
        }
        return null;
    }

    /** The charset parameter, or defaultValue when it is missing or unknown. */
    public Charset charset(Charset defaultValue) {
        String name = parameter("charset");
        if (name == null) {
            return defaultValue;
        }
        try {
            return Charset.forName(name);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
