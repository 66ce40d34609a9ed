/*
 * Converts a BannerWebUrlRequestModel to and from JSON. Its own bannerId field is handled here and
 * every other name goes to the shared base request mapper. The output object holds bannerId
 * followed by the non-null inherited fields.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class BannerWebUrlRequestModel$$JsonObjectMapper extends JsonMapper<BannerWebUrlRequestModel> {
  /**
   * Base mapper for the inherited fields, fetched once when the class loads.
   */
  private static final JsonMapper<AbstractRequestModel> parentObjectMapper = LoganSquare.mapperFor(AbstractRequestModel.class);

  @Override
  public BannerWebUrlRequestModel parse(JsonParser jsonParser) throws IOException {
    BannerWebUrlRequestModel instance = new BannerWebUrlRequestModel();
    // Advances a fresh parser onto its first token so the START_OBJECT check below sees real
    // input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object returns null after its value is skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Only bannerId is matched here; packageCd, publishDate, userCode and unknown names all go to
   * the base mapper, which drops names it does not recognise.
   */
  @Override
  public void parseField(BannerWebUrlRequestModel object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bannerId".equals(fieldName)) {
      object.setBannerId(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(object, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BannerWebUrlRequestModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getBannerId() != null) {
      jsonGenerator.writeStringField("bannerId", object.getBannerId());
    }
    // Passing false writes the inherited fields into the object opened above instead of nesting a
    // new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
