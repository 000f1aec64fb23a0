package d3;

import com.google.android.gms.common.api.Status;

/**
 * A failure of a call to the play services, carrying its Status.
 */
public class j_2 extends Exception {
    public final Status status;

    public j_2(Status status) {
        super(status.toString());
        this.status = status;
    }
}
