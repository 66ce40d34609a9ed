/*
 * Reads and writes a BannerImageRequestModel as JSON. parse walks the object one field at a time.
 * parseField handles bannerImageUrl itself and passes every other name to the shared base mapper.
 * serialize writes bannerImageUrl and then the inherited fields into one object.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class BannerImageRequestModel$$JsonObjectMapper extends JsonMapper<BannerImageRequestModel> {
  /**
   * Fetched once from LoganSquare when the class loads, then reused for the inherited packageCd,
   * publishDate and userCode.
   */
  private static final JsonMapper<AbstractRequestModel> parentObjectMapper = LoganSquare.mapperFor(AbstractRequestModel.class);

  @Override
  public BannerImageRequestModel parse(JsonParser jsonParser) throws IOException {
    BannerImageRequestModel instance = new BannerImageRequestModel();
    // A fresh parser has no current token yet, so it is advanced once; a parser already sitting on
    // START_OBJECT, as for a nested value, is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other token, such as a JSON null, array or scalar, is skipped whole and null is
    // returned, so the caller gets null rather than an empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name and steps onto its value. After parseField, skipChildren passes
    // over any nested object or array that value held, so an unknown structured field cannot throw
    // the loop off.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BannerImageRequestModel object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bannerImageUrl".equals(fieldName)) {
      object.setBannerImageUrl(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(object, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BannerImageRequestModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getBannerImageUrl() != null) {
      jsonGenerator.writeStringField("bannerImageUrl", object.getBannerImageUrl());
    }
    // false stops the base mapper from opening a second object, so its fields follow
    // bannerImageUrl in the same one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
