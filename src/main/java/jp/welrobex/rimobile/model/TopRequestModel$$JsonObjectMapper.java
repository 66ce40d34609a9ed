/*
 * Maps TopRequestModel to and from JSON by handing every field to the AbstractRequestModel mapper,
 * since the subclass declares no fields of its own. This mapper only supplies the object
 * boundaries and the concrete instance.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class TopRequestModel$$JsonObjectMapper extends JsonMapper<TopRequestModel> {
  private static final JsonMapper<AbstractRequestModel> parentObjectMapper = LoganSquare.mapperFor(AbstractRequestModel.class);

  @Override
  public TopRequestModel parse(JsonParser jsonParser) throws IOException {
    // The instance is built here rather than by the parent mapper so the result is a
    // TopRequestModel. The parent only fills fields into it.
    TopRequestModel instance = new TopRequestModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any object or array value the parent left unread, so the loop lands on
      // the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TopRequestModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every name, known or not, goes to the parent to store or ignore.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(TopRequestModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // false keeps the parent from writing braces of its own, because this method opens and closes
    // the object when asked to.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
