package register;

import androidx.core.util.Pair;

/**
 * Hands the register job's scheduled work to InitDeviceWork's worker: first is the register type,
 * second the register service.
 */
public final class RegisterStateHolder {

    public static final RegisterStateHolder instance = new RegisterStateHolder();

    public volatile Pair<FotaDeviceInfo, Object> workResult;
}
