/*
 * Request body that adds a single bannerImageUrl to the inherited packageCd, publishDate and
 * userCode; the URL is omitted from JSON while null.
 */
package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class BannerImageRequestModel extends AbstractRequestModel {
    @JsonField
    private String bannerImageUrl;

    public BannerImageRequestModel() {
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

}
