/*
 * Callback reporting a load outcome: the URL with its LoadResult, or an error message.
 */
package app.listeners;

import model.LoadResult;

public interface LoadCallback {
    void onSuccess(String url, LoadResult data);
    void onError(String message);
}
