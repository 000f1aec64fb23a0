/*
 * Builds the single shared SendLMSHelper at class initialisation, naming its secret key
 * "client_secret" and giving it a type-0 ServiceConnectionHandler that points back at it.
 */
package app.accessory.auth;

public abstract class TokenConfig {
    public static final SendLMSHelper config;

    static {
        SendLMSHelper helper = new SendLMSHelper();
        helper.samsungService = null;
        helper.authCode = null;
        helper.secretKey = "client_secret";
        helper.serviceConnection = new ServiceConnectionHandler(0, helper);
        config = helper;
    }
}
