/*
 * Contract for a startup component: it lists its dependency classes, then creates its result from
 * a context.
 */
package app.startup;

import android.content.Context;

import java.util.List;

public interface Initializer {

    Object create(Context context);

    List dependencies();

}
