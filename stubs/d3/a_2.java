// Stand-in for the play services' messaging Rpc: b() sends a request bundle to the play services
// app. This host has none, so the request fails as it does on a device without it.
package d3;

import android.os.Bundle;

import java.io.IOException;

import x3.Task;
import x3.h_2;

public class a_2 {

    public Task b(Bundle request) {
        h_2 result = new h_2();
        result.b(new IOException("MISSING_INSTANCEID_SERVICE"));
        return result.a;
    }
}
