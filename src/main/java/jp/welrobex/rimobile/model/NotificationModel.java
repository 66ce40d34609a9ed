package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The notification of the top response: the marquee message and the page its tap opens.
 */
@JsonObject
public class NotificationModel {
    @JsonField
    private String message;

    @JsonField
    private String url;

    public NotificationModel() {
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
