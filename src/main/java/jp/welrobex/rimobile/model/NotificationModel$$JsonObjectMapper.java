/*
 * Reads and writes a NotificationModel as a JSON object with the keys "message" and "url". parse
 * moves to the first token when none is current and returns null unless the value is an object. It
 * then walks the object's keys, letting parseField fill the two known ones. serialize writes only
 * the fields that are not null, inside braces only when writeStartAndEnd asks for them.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class NotificationModel$$JsonObjectMapper extends JsonMapper<NotificationModel> {

  @Override
  public NotificationModel parse(JsonParser jsonParser) throws IOException {
    NotificationModel instance = new NotificationModel();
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
      // Any nested array or object that parseField left unread is skipped here, so the loop ends
      // on this object's own END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NotificationModel object, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys other than these two are ignored, and getValueAsString(null) leaves a field null when
    // its value is not a scalar.
    if ("message".equals(fieldName)) {
      object.setMessage(jsonParser.getValueAsString(null));
    } else if ("url".equals(fieldName)) {
      object.setUrl(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(NotificationModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out rather than written as JSON null, so parsing the output gives the
    // same null back.
    if (object.getMessage() != null) {
      jsonGenerator.writeStringField("message", object.getMessage());
    }
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
