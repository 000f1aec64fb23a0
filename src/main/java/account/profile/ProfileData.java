/*
 * Mutable profile holder whose three text fields all start as empty strings.
 */
package account.profile;

public final class ProfileData {
    public String displayName = "";
    public String email = "";
    public String imageUrl = "";

    public ProfileData() {}
}
