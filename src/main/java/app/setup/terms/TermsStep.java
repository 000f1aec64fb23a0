/*
 * The contract every terms screen variant implements: setup, content binding, layout choice and
 * Continue handling.
 */
package app.setup.terms;

import android.os.Bundle;

public interface TermsStep {
    void bindContent();

    int getLayoutResId();

    void onClickContinue2();

    void onCreate2(Bundle bundle);
}
