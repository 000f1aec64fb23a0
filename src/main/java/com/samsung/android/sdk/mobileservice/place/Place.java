package com.samsung.android.sdk.mobileservice.place;

import android.os.Bundle;

/**
 * A place as the agent reports it in a result bundle: its name and the time of the change.
 */
public class Place {
    public final String name;
    public final long time;

    public Place(Bundle bundle) {
        this.name = bundle.getString("name");
        this.time = bundle.getLong("time");
    }
}
