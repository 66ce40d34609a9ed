package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Body of a 400 answer: the message to show the user.
 */
@JsonObject
public class ErrorModel {
    @JsonField
    private String message;

    public ErrorModel() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
