package app.core;

/** The app's shared state object that the DM client looks up before building the DevInfo tree. */
public final class AppState {
    public static final AppState instance = new AppState();

    private AppState() {
    }
}
