package app.sync.auth;

import app.log2.Logger2;
import request.RequestBody;
import app.sync.EventType;
import app.sync.SyncNodeNames;
import accessory.dm.DmEventTask;

import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class AuthUtils implements SyncNodeNames {

    public static final Object dmLock = new Object();
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final Object uiLock = new Object();

    public static String authTypeToString(int i) {
        switch (i) {
            case 0:
                return "calnezo:auth-basic";
            case 1:
                return "calnezo:auth-md5";
            case 2:
                return "calnezo:auth-MAC";
            default:
                Logger2.error("Not Support Auth Type");
                return null;
        }
    }

    public static String charsToString(char[] chars) {
        if (chars.length <= 0) {
            return null;
        }
        int string_size = 0;
        while (chars.length > string_size && chars[string_size] != '\u0000') {
            string_size++;
        }
        char[] tmp = new char[string_size];
        for (int i = 0; i < string_size; i++) {
            tmp[i] = chars[i];
        }
        return String.valueOf(tmp);
    }

    public static String computeCredential(int authType, String userName, String passWord, byte[] nonceChars, int nonceLength, byte[] packetBody, long bodyLength) {
        MessageDigest messageDigest = null;
        String cred = null;
        if (authType != 0) {
            if (authType != 1) {
                if (authType != 2 && authType != 3) {
                    Logger2.debug("Not Support Auth Type");
                    return null;
                }
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(passWord) || nonceChars == null || nonceLength <= 0 || packetBody == null || bodyLength <= 0L) {
                    Logger2.error("userName or passWord or nonce or nonceLength or packetBody or bodyLength is NULL");
                    return null;
                }
            } else if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(passWord) || nonceChars == null || nonceLength <= 0) {
                Logger2.error("userName or passWord or nonce or nonceLength is NULL");
                return null;
            }
        } else if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(passWord)) {
            Logger2.error("userName or passWord is NULL");
            return null;
        }
        if (authType != 0) {
            if (authType != 1) {
                if (authType == 2 || authType == 3) {
                    MessageDigest macDigest;
                    try {
                        macDigest = MessageDigest.getInstance("MD5");
                    } catch (NoSuchAlgorithmException e) {
                        Logger2.error(e.toString());
                        macDigest = null;
                    }
                    if (macDigest == null) {
                        return null;
                    }
                    String strCred = userName.concat(":").concat(passWord);
                    macDigest.reset();
                    String credHash = Base64.encodeToString(macDigest.digest(strCred.getBytes()), 2);
                    String bodyHash = Base64.encodeToString(macDigest.digest(packetBody), 2);
                    String authString = credHash.concat(":").concat(new String(nonceChars, Charset.defaultCharset())).concat(":").concat(bodyHash);
                    if (authType == 2) {
                        cred = Base64.encodeToString(macDigest.digest(authString.getBytes()), 2);
                    } else {
                        cred = new String(macDigest.digest(authString.getBytes()), Charset.defaultCharset());
                    }
                }
            } else {
                String strCred = userName.concat(":").concat(passWord);
                try {
                    messageDigest = MessageDigest.getInstance("MD5");
                    messageDigest.reset();
                } catch (NoSuchAlgorithmException e) {
                    Logger2.error(e.toString());
                }
                String credHash = Base64.encodeToString(messageDigest.digest(strCred.getBytes()), 2).concat(":");
                int length = credHash.getBytes().length;
                byte[] digestInput = new byte[nonceChars.length + length];
                System.arraycopy(credHash.getBytes(), 0, digestInput, 0, length);
                System.arraycopy(nonceChars, 0, digestInput, length, nonceChars.length);
                cred = Base64.encodeToString(messageDigest.digest(digestInput), 2);
                Logger2.info("XDM_CRED_TYPE_MD5 nonce= " + new String(nonceChars, Charset.defaultCharset()));
            }
        } else {
            String strCred = userName.concat(":").concat(passWord);
            cred = Base64.encodeToString(strCred.getBytes(Charset.defaultCharset()), 2);
            Logger2.info("XDM_CRED_TYPE_BASIC");
        }
        return cred;
    }

    public static byte[] decodeBase64(String base64String) {
        return Base64.decode(base64String.getBytes(Charset.defaultCharset()), 2);
    }

    public static String parseUicOption(String param_uicoptions, RequestBody uicoption) {
        char[] chars = param_uicoptions.toCharArray();
        Logger2.debug("pUicOptions :".concat(param_uicoptions));
        Logger2.debug("uicOption :" + uicoption.toString());
        if (chars.length == 0 || chars[0] == '\u0000') {
            return String.valueOf(chars);
        }
        int index = 0;
        while (index < chars.length) {
            char first = chars[index];
            if (first != ' ' && first != '\t') {
                // locate '='; the value starts right after it
                int k = 0;
                int valueStart;
                while (true) {
                    valueStart = index + k;
                    if (valueStart >= chars.length || chars[valueStart] == '=') {
                        break;
                    }
                    k++;
                }
                char[] argname = new char[chars.length - index];
                String.valueOf(chars).getChars(index, chars.length, argname, 0);
                if (valueStart >= chars.length) {
                    return String.valueOf(argname);
                }
                String name = String.valueOf(chars, index, valueStart - index);
                int valueLength;
                char delimiter;
                if (name.contains("MINDT") || name.contains("MDT")) {
                    valueStart++;
                    valueLength = 0;
                    int valueEnd;
                    while (true) {
                        valueEnd = valueStart + valueLength;
                        if (valueEnd >= chars.length) {
                            break;
                        }
                        char ch = chars[valueEnd];
                        if (ch == '&' || ch == '\u0000') {
                            break;
                        }
                        valueLength++;
                    }
                    if (valueEnd < chars.length) {
                        delimiter = chars[valueEnd];
                        chars[valueEnd] = '\u0000';
                    } else {
                        delimiter = '\u0000';
                    }
                    String wordstr = String.valueOf(chars).substring(valueStart, valueEnd);
                    try {
                        Integer.valueOf(wordstr).getClass();
                    } catch (Exception e) {
                        Logger2.error(e.toString());
                    }
                } else if (name.contains("MAXDT")) {
                    valueStart++;
                    valueLength = 0;
                    int valueEnd;
                    while (true) {
                        valueEnd = valueStart + valueLength;
                        if (valueEnd >= chars.length) {
                            break;
                        }
                        char ch = chars[valueEnd];
                        if (ch == '&' || ch == '\u0000') {
                            break;
                        }
                        valueLength++;
                    }
                    if (valueEnd < chars.length) {
                        delimiter = chars[valueEnd];
                        chars[valueEnd] = '\u0000';
                    } else {
                        delimiter = '\u0000';
                    }
                    String wordstr = String.valueOf(chars).substring(valueStart, valueEnd);
                    Logger2.debug("temp :" + wordstr);
                    try {
                        Integer.valueOf(wordstr).getClass();
                    } catch (Exception e) {
                        Logger2.error(e.toString());
                    }
                } else if (name.contains("DR")) {
                    valueStart++;
                    valueLength = 0;
                    int valueEnd;
                    while (true) {
                        valueEnd = valueStart + valueLength;
                        if (valueEnd >= chars.length) {
                            break;
                        }
                        char ch = chars[valueEnd];
                        if (ch == '&' || ch == '\u0000') {
                            break;
                        }
                        valueLength++;
                    }
                    if (valueEnd < chars.length) {
                        delimiter = chars[valueEnd];
                        chars[valueEnd] = '\u0000';
                    } else {
                        delimiter = '\u0000';
                    }
                    String value = String.valueOf(chars).substring(valueStart, valueEnd);
                    HeaderParser headerParser = (HeaderParser) uicoption.first;
                    int length = value.length();
                    int required = headerParser.count + length;
                    if (headerParser.length < required) {
                        String text = headerParser.text;
                        headerParser.length = required;
                        headerParser.text = text;
                    }
                    headerParser.text = value;
                    headerParser.count = length;
                    uicoption.first = headerParser;
                } else if (name.contains("MAXLEN")) {
                    valueStart++;
                    valueLength = 0;
                    int valueEnd;
                    while (true) {
                        valueEnd = valueStart + valueLength;
                        if (valueEnd >= chars.length) {
                            break;
                        }
                        char ch = chars[valueEnd];
                        if (ch == '&' || ch == '\u0000') {
                            break;
                        }
                        valueLength++;
                    }
                    if (valueEnd < chars.length) {
                        delimiter = chars[valueEnd];
                        chars[valueEnd] = '\u0000';
                    } else {
                        delimiter = '\u0000';
                    }
                    String wordstr = String.valueOf(chars).substring(valueStart, valueEnd);
                    try {
                        Integer.valueOf(wordstr).getClass();
                    } catch (Exception e) {
                        Logger2.error(e.toString());
                    }
                } else if (name.contains("IT")) {
                    valueStart++;
                    valueLength = 0;
                    int valueEnd;
                    while (true) {
                        valueEnd = valueStart + valueLength;
                        if (valueEnd >= chars.length) {
                            break;
                        }
                        char ch = chars[valueEnd];
                        if (ch == '&' || ch == '\u0000') {
                            break;
                        }
                        valueLength++;
                    }
                    if (valueEnd < chars.length) {
                        delimiter = chars[valueEnd];
                        chars[valueEnd] = '\u0000';
                    } else {
                        delimiter = '\u0000';
                    }
                    argname = new char[valueLength];
                    String.valueOf(chars).getChars(valueStart, valueEnd, argname, 0);
                    char firstValueChar = valueLength > 0 ? chars[valueStart] : '\u0000';
                } else if (name.contains("ET")) {
                    valueStart++;
                    valueLength = 0;
                    int valueEnd;
                    while (true) {
                        valueEnd = valueStart + valueLength;
                        if (valueEnd >= chars.length) {
                            break;
                        }
                        char ch = chars[valueEnd];
                        if (ch == '&' || ch == '\u0000') {
                            break;
                        }
                        valueLength++;
                    }
                    if (valueEnd < chars.length) {
                        delimiter = chars[valueEnd];
                        chars[valueEnd] = '\u0000';
                    } else {
                        delimiter = '\u0000';
                    }
                    argname = new char[valueLength];
                    String.valueOf(chars).getChars(valueStart, valueEnd, argname, 0);
                    char firstValueChar = valueLength > 0 ? chars[valueStart] : '\u0000';
                } else {
                    return String.valueOf(argname);
                }
                if (delimiter == '&') {
                    int restStart = valueStart + valueLength + 1;
                    char[] rest = new char[chars.length - restStart];
                    String.valueOf(chars).getChars(restStart, chars.length, rest, 0);
                    return parseUicOption(new String(rest), uicoption);
                }
                return String.valueOf(argname);
            }
            index++;
        }
        return null;
    }

    public static void sendDmMessage(EventType event, Object obj) {
        ServiceCallbacks dmTask = null;
        if (obj != null) {
            dmTask = new ServiceCallbacks(12, false);
            dmTask.target = obj;
        }
        synchronized (dmLock) {
            MessageEnvelope env = new MessageEnvelope();
            if (DmEventTask.handler == null) {
                for (int i = 0; i < 2; i++) {
                    try {
                        Logger2.debug("waiting for DM_TaskHandler create");
                        dmLock.wait(300);
                    } catch (InterruptedException ex) {
                        Logger2.error(ex.toString());
                    }
                    if (DmEventTask.handler != null) {
                        break;
                    }
                }
            }
            try {
                env.event = event;
                env.task = dmTask;
                Message msg = DmEventTask.handler.obtainMessage();
                msg.what = event.ordinal();
                msg.obj = env;
                DmEventTask.handler.sendMessage(msg);
            } catch (Exception e) {
                Logger2.error("Can't send message");
            }
        }
    }

    public static void sendUiMessage(Enum evt, Long data) {
        ServiceCallbacks task = null;
        if (data != null) {
            task = new ServiceCallbacks(12, false);
            task.target = data;
        }
        synchronized (uiLock) {
            MessageEnvelope env = new MessageEnvelope();
            if (DmEventTask.handler == null) {
                for (int i = 0; i < 2; i++) {
                    try {
                        Logger2.debug("waiting for hUITask create");
                        uiLock.wait(300);
                    } catch (InterruptedException ex) {
                        Logger2.error(ex.toString());
                    }
                    if (DmEventTask.handler != null) {
                        break;
                    }
                }
            }
            try {
                env.event = evt;
                env.task = task;
                Message msg = DmEventTask.handler.obtainMessage();
                msg.obj = env;
                DmEventTask.handler.sendMessage(msg);
            } catch (Exception e) {
                Logger2.error("Can't send UI message");
            }
        }
    }

    public static String splitOnChar(char[] text, char symbol, char[] outputBuffer) {
        if (text == null) {
            return null;
        }
        if (text.length == 0) {
            return null;
        }
        int size = text.length;
        int symbolPosition;
        int i;
        for (symbolPosition = 0; symbolPosition < size; symbolPosition++) {
            if (text[symbolPosition] == symbol) {
                outputBuffer[symbolPosition] = 0;
                char[] dataBuffer = new char[(text.length - (symbolPosition + 1))];
                for (i = 0; i < text.length - (symbolPosition + 1); i++) {
                    dataBuffer[i] = text[symbolPosition + i + 1];
                }
                return String.valueOf(dataBuffer);
            }
            outputBuffer[symbolPosition] = text[symbolPosition];
        }
        return null;
    }

    public static String substringFrom(String str, String sintax) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        int index = str.indexOf(sintax);
        return index == -1 ? null : str.substring(index);
    }

    public static int parseAuthType(String auth_type) {
        if ("BASIC".compareTo(auth_type) == 0) {
            return 0;
        }
        if ("DIGEST".compareTo(auth_type) == 0) {
            return 1;
        }
        if ("HMAC".compareTo(auth_type) == 0) {
            return 2;
        }
        return -1;
    }

    public static IntHolder wrapInt(int value) {
        IntHolder intHolder = new IntHolder();
        intHolder.value = value;
        return intHolder;
    }
}
