/*
 * Holds the single bannerWebUrl string that its mapper reads from or writes to JSON; it starts
 * null.
 */
package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class BannerWebUrlModel {
    @JsonField
    private String bannerWebUrl;

    public BannerWebUrlModel() {

    }

    public String getBannerWebUrl() {
        return bannerWebUrl;
    }

    public void setBannerWebUrl(String bannerWebUrl) {
        this.bannerWebUrl = bannerWebUrl;
    }
}
