package fota;

import app.availability.DeviceInfoProvider;
import app.fota2.FotaMainManager;
import app.shape.AtticManager;

/**
 * The firmware update module of this process, set up once by AppInitializer.initialize: the
 * module's texts, its object pool and the three main managers of the update flow.
 */
public final class FotaController {
    /** Set once initialisation has finished. */
    public static FotaController instance;

    public final int kind;
    public DeviceInfoProvider deviceInfoProvider;
    public AtticManager atticManager;
    public FotaMainManager firstMainManager;
    public FotaMainManager secondMainManager;
    public FotaMainManager thirdMainManager;

    public FotaController(int kind) {
        this.kind = kind;
    }
}
