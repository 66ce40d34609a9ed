/*
 * An ApiException that also carries a Decoder and a model class, both fixed at construction.
 */
package app.api.error;

import core.Decoder;
import core.Source;

public class TypedApiException extends ApiException {
    protected final Decoder decoder;
    protected final Class modelClass;

    public TypedApiException(Source request, String message, Decoder decoder, Class modelClass) {
        super(request, message);
        this.decoder = decoder;
        this.modelClass = modelClass;
    }
}
