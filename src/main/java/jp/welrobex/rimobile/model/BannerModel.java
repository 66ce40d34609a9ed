/*
 * Plain holder for a banner's id, image URL, position and timing, read and written through its
 * JSON mapper.
 */
package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class BannerModel {
    @JsonField
    private String bannerId;

    @JsonField
    private String bannerImageUrl;

    @JsonField
    private String bannerPosition;

    /**
     * Boxed so that a missing or null timing stays null and can be told apart from 0; the mapper
     * leaves it out of the output while null.
     */
    @JsonField
    private Integer bannerTiming;

    public BannerModel() {
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getBannerPosition() {
        return bannerPosition;
    }

    public Integer getBannerTiming() {
        return bannerTiming;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setBannerPosition(String bannerPosition) {
        this.bannerPosition = bannerPosition;
    }

    public void setBannerTiming(Integer bannerTiming) {
        this.bannerTiming = bannerTiming;
    }

}
