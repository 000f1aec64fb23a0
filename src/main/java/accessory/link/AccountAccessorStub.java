/*
 * Base for local AccountAccessor implementations, built on Stub with a null argument.
 */
package accessory.link;

import app.parcel.Stub;

public abstract class AccountAccessorStub extends Stub implements AccountAccessor {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected AccountAccessorStub() {
        super(null);
    }
}
