/*
 * Converts TopModel to and from JSON with LoganSquare's streaming Jackson API. parse confirms it
 * is at an object, then walks the fields, passing each value to parseField. parseField matches
 * four names and hands banners, the notification and subjects to the mappers for those types.
 * serialize writes the same four names and leaves out any whose value is null. The three nested
 * mappers are looked up once when the class loads and are shared by every call.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TopModel$$JsonObjectMapper extends JsonMapper<TopModel> {
  private static final JsonMapper<TopSubjectModel> JP_WELROBEX_RIMOBILE_MODEL_TOPSUBJECTMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(TopSubjectModel.class);
  private static final JsonMapper<NotificationModel> JP_WELROBEX_RIMOBILE_MODEL_NOTIFICATIONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(NotificationModel.class);
  private static final JsonMapper<BannerModel> JP_WELROBEX_RIMOBILE_MODEL_BANNERMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(BannerModel.class);

  @Override
  public TopModel parse(JsonParser jsonParser) throws IOException {
    TopModel instance = new TopModel();
    // A fresh parser has no current token yet, so step once. A parser already on this object, as
    // when a parent mapper calls in, stays where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null or a string is skipped and yields null, not an empty
    // TopModel.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For a known field the parser already sits on a scalar or a closed structure, so this does
      // nothing. For an unknown field holding an object or array, it skips the whole value so the
      // loop resumes at the next name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TopModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bannerList".equals(fieldName)) {
      // Only a JSON array builds a list. An explicit null or any other value stores null, the same
      // as an absent field.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BannerModel> collection1 = new ArrayList<BannerModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null or non-object element parses to null and is still added, so the list has one
          // entry per array slot.
          BannerModel collection1__item_ = JP_WELROBEX_RIMOBILE_MODEL_BANNERMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(collection1__item_);
        }
        instance.setBannerList(collection1);
      } else {
        instance.setBannerList(null);
      }
    } else if ("notification".equals(fieldName)) {
      instance.setNotification(JP_WELROBEX_RIMOBILE_MODEL_NOTIFICATIONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("publishDate".equals(fieldName)) {
      instance.setPublishDate(jsonParser.getValueAsString(null));
    } else if ("subjectList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TopSubjectModel> collection2 = new ArrayList<TopSubjectModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TopSubjectModel collection2__item_ = JP_WELROBEX_RIMOBILE_MODEL_TOPSUBJECTMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(collection2__item_);
        }
        instance.setSubjectList(collection2);
      } else {
        instance.setSubjectList(null);
      }
    }
  }

  @Override
  public void serialize(TopModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list omits the key, while an empty list is still written as "bannerList":[].
    java.util.List<BannerModel> list = object.getBannerList();
    if (list != null) {
      jsonGenerator.writeFieldName("bannerList");
      jsonGenerator.writeStartArray();
      for (BannerModel bannerModelItem : list) {
        // Null elements are dropped here, so parsing [b, null] and writing it back gives a
        // one-element array.
        if (bannerModelItem != null) {
          JP_WELROBEX_RIMOBILE_MODEL_BANNERMODEL__JSONOBJECTMAPPER.serialize(bannerModelItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getNotification() != null) {
      jsonGenerator.writeFieldName("notification");
      JP_WELROBEX_RIMOBILE_MODEL_NOTIFICATIONMODEL__JSONOBJECTMAPPER.serialize(object.getNotification(), jsonGenerator, true);
    }
    if (object.getPublishDate() != null) {
      jsonGenerator.writeStringField("publishDate", object.getPublishDate());
    }
    java.util.List<TopSubjectModel> list1 = object.getSubjectList();
    if (list1 != null) {
      jsonGenerator.writeFieldName("subjectList");
      jsonGenerator.writeStartArray();
      for (TopSubjectModel topSubjectModelItem : list1) {
        if (topSubjectModelItem != null) {
          JP_WELROBEX_RIMOBILE_MODEL_TOPSUBJECTMODEL__JSONOBJECTMAPPER.serialize(topSubjectModelItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
