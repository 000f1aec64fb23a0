package app.block;

/** The one state in which the network may be used: nothing to tell. */
public final class NoBlockingState extends BlockingState {
    NoBlockingState() {
        super("NO_BLOCKING");
    }

    @Override
    public void handle(int step) {
    }
}
