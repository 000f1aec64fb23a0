package logfile;

import java.util.ArrayList;

/**
 * The rotating log files, in the order they are filled.
 */
public final class LogFileSet {
    public ArrayList<String> paths = new ArrayList<>();
}
