package listener;

import android.os.RemoteException;

/**
 * Told which suggested search word was picked, so that a search for it starts.
 */
public interface SuggestionListener {
    void setSelectedSuggestionQuery(String query) throws RemoteException;
}
