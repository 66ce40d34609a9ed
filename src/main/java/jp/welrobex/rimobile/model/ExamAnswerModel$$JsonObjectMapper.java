/*
 * Reads and writes an ExamAnswerModel as a JSON object with one boolean field, result. Other field
 * names are ignored.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class ExamAnswerModel$$JsonObjectMapper extends JsonMapper<ExamAnswerModel> {

  @Override
  public ExamAnswerModel parse(JsonParser jsonParser) throws IOException {
    ExamAnswerModel instance = new ExamAnswerModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Input that is not an object returns null after its value is skipped.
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

  @Override
  public void parseField(ExamAnswerModel object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // getValueAsBoolean() gives false for a JSON null or any value it cannot read as a boolean.
      object.setResult(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(ExamAnswerModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // result is a primitive, so unlike the nullable fields elsewhere it is always written, as
    // false when never set.
    jsonGenerator.writeBooleanField("result", object.isResult());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
