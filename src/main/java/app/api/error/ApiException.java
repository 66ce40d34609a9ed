/*
 * Abstract base for API errors. It keeps the request Source and passes its location, or null when
 * there is no request, to BaseException with the message and optional cause.
 */
package app.api.error;

import core.BaseException;
import core.Source;

public abstract class ApiException extends BaseException {
    /**
     * Transient, so Java serialization skips it.
     */
    protected transient Source request;

    public ApiException(Source request, String message) {
        super(message, request == null ? null : request.getLocation());
        this.request = request;
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    public ApiException(Source request, String message, Throwable cause) {
        super(message, request == null ? null : request.getLocation(), cause);
        this.request = request;
    }
}
