/*
 * Request body that adds a bannerId to the inherited request fields; bannerId starts null and is
 * left out of the JSON while null.
 */
package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class BannerWebUrlRequestModel extends AbstractRequestModel {
    @JsonField
    private String bannerId;

    public BannerWebUrlRequestModel() {
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }
}
