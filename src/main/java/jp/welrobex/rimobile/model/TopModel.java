/*
 * Holds a publish date string, a notification, and lists of subjects and banners. Each field
 * carries @JsonField so TopModel$$JsonObjectMapper reads and writes it under the same name.
 */
package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class TopModel {
    @JsonField
    private String         publishDate;
    @JsonField
    private List<TopSubjectModel> subjectList;
    @JsonField
    private List<BannerModel>     bannerList;
    @JsonField
    private NotificationModel     notification;

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this model.
     */
    public List<BannerModel> getBannerList()
    {
        return bannerList;
    }

    public NotificationModel getNotification()
    {
        return notification;
    }

    public String getPublishDate()
    {
        return publishDate;
    }

    public List<TopSubjectModel> getSubjectList()
    {
        return subjectList;
    }

    public void setBannerList(List<BannerModel> bannerList)
    {
        this.bannerList = bannerList;
    }

    public void setNotification(NotificationModel notification)
    {
        this.notification = notification;
    }

    public void setPublishDate(String publishDate)
    {
        this.publishDate = publishDate;
    }

    public void setSubjectList(List<TopSubjectModel> subjectList)
    {
        this.subjectList = subjectList;
    }
}
