/*
 * Reads and writes a BannerWebUrlModel as a JSON object with the single field bannerWebUrl. Other
 * names are ignored on input, and a null URL is left out on output.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class BannerWebUrlModel$$JsonObjectMapper extends JsonMapper<BannerWebUrlModel> {

  @Override
  public BannerWebUrlModel parse(JsonParser jsonParser) throws IOException {
    BannerWebUrlModel instance = new BannerWebUrlModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object returns null after its value is skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Runs until the matching END_OBJECT; skipChildren after each field steps over nested values
    // that were not consumed.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BannerWebUrlModel object, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString(null) turns a JSON null into a null URL.
    if ("bannerWebUrl".equals(fieldName)) {
      object.setBannerWebUrl(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(BannerWebUrlModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getBannerWebUrl() != null) {
      jsonGenerator.writeStringField("bannerWebUrl", object.getBannerWebUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
