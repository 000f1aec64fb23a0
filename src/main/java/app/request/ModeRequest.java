/*
 * A kind-0 request holding an IndexedValues payload, whose behaviour depends on a fixed variant.
 * Variant 2 uses a 40-second timeout and starts a registration task on reset. Variant 0 is allowed
 * only when the package name from d_2.f differs from one fixed plugin package.
 */
package app.request;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;

import net.RequestSpec;

import com.bumptech.glide.d_2;

import app.fota.FotaUtils;
import app.indexing.IndexedValues;
import app.injection.Response;

import java.util.concurrent.TimeUnit;

public final class ModeRequest extends BaseRequest {
    /**
     * RequestFactory creates 0, 1 or 2; any other value takes the default branches.
     */
    public final int variant;

    public ModeRequest(IndexedValues indexedValues, int i) {
        super(0, indexedValues);
        this.variant = i;
    }

    @Override
    public long getTimeout() {
        switch (this.variant) {
            case 2:
                return TimeUnit.SECONDS.toMillis(40L);
            default:
                return super.getTimeout();
        }
    }

    @Override
    public void reset() {
        switch (this.variant) {
            case 2:
                FotaUtils.startRegistrationTask();
                return;
            default:
                // Other variants start the base connection check.
                super.reset();
                return;
        }
    }

    @Override
    public final boolean isAllowed() {
        switch (this.variant) {
            case 0:
                return !"com.samsung.android.neatplugin".equals(d_2.f.getPackageName());
            case 1:
                return true;
            default:
                return true;
        }
    }

    // The remaining base members are not provided by this request kind.
    @Override
    public void configure(NotificationBuilderWithBuilderAccessor callback) {
        throw new AbstractMethodError();
    }

    @Override
    public Response doRequest(RequestSpec requestSpec) {
        throw new AbstractMethodError();
    }

    @Override
    public String getTemplate() {
        throw new AbstractMethodError();
    }

    @Override
    public int getType() {
        throw new AbstractMethodError();
    }

    @Override
    public void prepare() {
        throw new AbstractMethodError();
    }

    @Override
    public boolean isEnabled() {
        throw new AbstractMethodError();
    }

    @Override
    public void setToken(String str) {
        throw new AbstractMethodError();
    }

    @Override
    public boolean validate(String str) {
        throw new AbstractMethodError();
    }
}
