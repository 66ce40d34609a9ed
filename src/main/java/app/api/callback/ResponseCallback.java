/*
 * Receives one of three outcomes per request: success or HTTP error with the read body, or a
 * transport failure.
 */
package app.api.callback;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.Request;

import java.io.IOException;

public interface ResponseCallback {

    void onError(Response response, byte[] body);

    void onSuccess(Response response, byte[] body);

    void onFailure(Request request, IOException e);
}
