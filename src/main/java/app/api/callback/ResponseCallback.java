package app.api.callback;

import http.ApiResult;
import http.Request;

import java.io.IOException;

/**
 * onSuccess or onError is chosen by response status; onFailure is for requests that produced no
 * response.
 */
public interface ResponseCallback {

    void onError(ApiResult response, byte[] body);

    void onSuccess(ApiResult response, byte[] body);

    void onFailure(Request request, IOException e);
}
