package datahandler;

/**
 * One MapItem of a Map command. The decoder reads its Target and Source past; the client keeps no
 * value of it, only the count of items.
 */
public class DataHandler {
}
