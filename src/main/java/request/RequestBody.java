package request;

/**
 * The options of a user-interaction Alert (UI confirm, choice list): first and second hold the
 * option settings (HeaderParser), items the choice texts (String[]) and count how many of them
 * are set.
 */
public class RequestBody {
    public Object first;
    public Object second;
    public Object items;
    public int count;

    public RequestBody(int count) {
        this.count = count;
    }
}
