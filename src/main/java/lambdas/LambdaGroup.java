package lambdas;

import account.profile.ProfileSessionHolder;

import com.samsung.android.sdk.mobileservice.profile.ProfileApi;

import java.util.concurrent.Callable;

/**
 * Small pieces of work handed to the reactive sources; kind 4 opens the profile API on the
 * current account service session.
 */
public final class LambdaGroup implements Callable {
    public final int kind;

    public LambdaGroup(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 4:
                return new ProfileApi(ProfileSessionHolder.session);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
