/*
 * Callback interface for domain-check, IDM entry-point and general results, each delivered as a
 * Bundle.
 */
package com.sybebex.app.signin.sasdk.response;

import android.os.Bundle;

public interface ISaAPIResponse {
    void handleCheckDomainResponse(Bundle bundle);

    void handleGetEntryPointOfIdmResponse(Bundle bundle);

    void handleResponse(Bundle bundle);
}
