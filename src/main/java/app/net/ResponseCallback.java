/*
 * Receives a request's outcome: a response object on success, or a ServerException.
 */
package app.net;

/**
 * 回调
 */
public interface ResponseCallback {

    void onSuccess(Object response);

    void onError(ServerException e);
}
