/*
 * Runs one JSON POST off the UI thread and reports the outcome back on it. onPreExecute shows
 * progress and counts the request as started on the activity. doInBackground serializes the model,
 * sends it and reads the body. onPostExecute dismisses progress and routes the result to
 * onResponse or onFailure on the wrapped callback.
 */
package api;

import android.os.AsyncTask;

import com.bluelinelabs.logansquare.LoganSquare;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.api.callback.ActivityApiCallback;
import app.api.callback.ResponseCallback;
import base.BaseActivity;
import common.AppConstants;
import jp.welrobex.rimobile.model.AbstractRequestModel;

/**
 * POSTs a request model as JSON to an API and hands the answer to its callback on the UI thread.
 * Progress shows and input stays locked while it runs.
 */
public class ApiRequestTask extends AsyncTask<Void, Void, Response> {
    private final BaseActivity activity;
    private final String url;
    private final AbstractRequestModel requestModel;
    private final ActivityApiCallback callback;
    /**
     * Set in doInBackground and read in onPostExecute. It stays null if serialization throws
     * before the builder runs, so onFailure can receive a null request.
     */
    private Request request;
    /**
     * Holds the IOException caught in the background step. It is only meaningful when
     * doInBackground returned null.
     */
    private IOException error;

    public ApiRequestTask(BaseActivity activity, String url, AbstractRequestModel requestModel, ResponseCallback callback) {
        this.activity = activity;
        this.url = url;
        this.requestModel = requestModel;
        this.callback = new ActivityApiCallback(activity, callback, true);
    }

    @Override
    protected void onPreExecute() {
        activity.showLoading();
        // Raises the activity's running-request count, so isInputEnabled reports false from here
        // on.
        activity.onRequestStarted();
    }

    @Override
    protected Response doInBackground(Void... params) {
        try {
            // Serialization runs inside the try, so a LoganSquare IOException takes the same
            // failure path as a network error.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), LoganSquare.serialize(requestModel));
            request = new Request.Builder()
                    .url(url)
                    .header("User-Agent", AppConstants.userAgent)
                    .post(body)
                    .build();
            // Each task builds its own client, so the two 10-second timeouts apply to this call
            // alone.
            OkHttpClient client = new OkHttpClient();
            client.setConnectTimeout(10L, TimeUnit.SECONDS);
            client.setReadTimeout(10L, TimeUnit.SECONDS);
            Response response = client.newCall(request).execute();
            // The body is read here on the background thread, before the task returns to the UI
            // thread.
            callback.readBody(response);
            return response;
        } catch (IOException e) {
            // Returning null is what tells onPostExecute to call onFailure. Any response, whatever
            // its status code, goes to onResponse.
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(Response response) {
        // Progress is dismissed before either branch, so it closes on success and on failure
        // alike.
        callback.dismissProgress();
        if (response == null) {
            callback.onFailure(request, error);
        } else {
            callback.onResponse(response);
        }
    }
}
