/*
 * Base for the request bodies: every subclass inherits a fixed packageCd, a publishDate copied
 * from AppConstants when the object is built, and a userCode that stays null until setUserCode is
 * called.
 */
package jp.welrobex.rimobile.model;

import common.AppConstants;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public abstract class AbstractRequestModel {
    @JsonField
    protected String packageCd = "01201705-0010";
    @JsonField
    protected String publishDate = AppConstants.publishDate;
    /**
     * While null it is left out of the JSON the mapper writes.
     */
    @JsonField
    protected String userCode;

    public AbstractRequestModel() {
    }

    public String getPackageCd() {
        return packageCd;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

}
