package app.request;

import util.Constants;
import app.loader.DefaultHandler;
import app.loader.Lifecycle;
import app.loader.Host;
import app.loader.ModelLoader;
import app.loader.ModelLoaderRegistry;
import event.Event;
import java.util.ArrayDeque;

/**
 * Stays out of the build. These members of BaseRequest were merged in from library code (an image
 * loader's model loader factory, an analytics event queue of kind 8 with its constructor); they
 * name library classes under short names that exist nowhere, and nothing calls them or creates a
 * BaseRequest of kind 8. Their lines are kept here unchanged.
 */
abstract class BaseRequestUnjoined implements Lifecycle {
    public int kind;
    public Object payload;

    @Override
    public ModelLoader newHandler(ModelLoaderRegistry modelLoaderRegistry) {
        return new DefaultHandler(2, (Host) this.payload);
    }

    /**
     * The queue holds at most 20 events. Once full, new events are dropped and older ones are
     * never evicted.
     */
    public void enqueue(Event event) {
        ArrayDeque arrayDeque = (ArrayDeque) this.payload;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(event);
        }
    }

    public BaseRequestUnjoined() {
        this.kind = 8;
        char[] characters = Constants.characters;
        // The initial capacity is only a sizing hint. The 20-event limit is enforced in enqueue.
        this.payload = new ArrayDeque(20);
    }
}
