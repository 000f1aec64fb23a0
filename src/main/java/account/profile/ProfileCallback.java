/*
 * Single-method callback through which the profile lookup hands back its result object.
 */
package account.profile;

public interface ProfileCallback {
    void onResult(Object o);
}
