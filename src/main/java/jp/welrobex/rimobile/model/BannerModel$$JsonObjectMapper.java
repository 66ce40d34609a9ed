/*
 * Reads and writes a BannerModel as a flat JSON object of four fields. There is no parent mapper,
 * so any other field names in the input are ignored.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class BannerModel$$JsonObjectMapper extends JsonMapper<BannerModel> {

  @Override
  public BannerModel parse(JsonParser jsonParser) throws IOException {
    BannerModel instance = new BannerModel();
    // Moves a fresh parser onto its first token before checking for the start of an object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object has its value skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends at the matching END_OBJECT; skipChildren after each field passes over nested
    // values that no branch consumed.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BannerModel object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bannerId".equals(fieldName)) {
      object.setBannerId(jsonParser.getValueAsString(null));
    } else if ("bannerImageUrl".equals(fieldName)) {
      object.setBannerImageUrl(jsonParser.getValueAsString(null));
    } else if ("bannerPosition".equals(fieldName)) {
      object.setBannerPosition(jsonParser.getValueAsString(null));
    } else if ("bannerTiming".equals(fieldName)) {
      // bannerTiming is the only numeric field. A JSON null becomes a null Integer rather than 0,
      // and any other token is read with getIntValue, so 5 becomes Integer 5.
      object.setBannerTiming(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    }
  }

  @Override
  public void serialize(BannerModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getBannerId() != null) {
      jsonGenerator.writeStringField("bannerId", object.getBannerId());
    }
    if (object.getBannerImageUrl() != null) {
      jsonGenerator.writeStringField("bannerImageUrl", object.getBannerImageUrl());
    }
    if (object.getBannerPosition() != null) {
      jsonGenerator.writeStringField("bannerPosition", object.getBannerPosition());
    }
    // The null check keeps an absent timing out of the output entirely; a set value is unboxed for
    // writeNumberField.
    if (object.getBannerTiming() != null) {
      jsonGenerator.writeNumberField("bannerTiming", object.getBannerTiming());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
