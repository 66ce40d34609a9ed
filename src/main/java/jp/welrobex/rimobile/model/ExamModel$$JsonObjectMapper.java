/*
 * Converts ExamModel objects to and from JSON objects using the Jackson streaming parser and
 * generator through the LoganSquare mapper API. parse walks the fields of one object and hands
 * each value to parseField, which matches the name against five keys and calls the matching
 * setter; names outside those five are ignored. serialize writes the same five keys back. The two
 * int fields are always written, and the three strings only when non-null.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class ExamModel$$JsonObjectMapper extends JsonMapper<ExamModel> {

  @Override
  public ExamModel parse(JsonParser jsonParser) throws IOException {
    ExamModel instance = new ExamModel();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // token before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Input that is not an object yields null rather than a partly filled model; if that input
      // is an array, skipChildren consumes it first.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not read, this jumps to its
      // closing token so the next nextToken lands on a field name; for scalar values it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExamModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ansNo".equals(fieldName)) {
      // getValueAsInt gives 0 for null or non-numeric values, so {"ansNo": null}, {"ansNo": "x"}
      // and a missing ansNo all leave 0.
      instance.setAnsNo(jsonParser.getValueAsInt());
    } else if ("examId".equals(fieldName)) {
      instance.setExamId(jsonParser.getValueAsString(null));
    } else if ("examNo".equals(fieldName)) {
      instance.setExamNo(jsonParser.getValueAsInt());
    } else if ("examYear".equals(fieldName)) {
      instance.setExamYear(jsonParser.getValueAsString(null));
    } else if ("htmlMakeDate".equals(fieldName)) {
      instance.setHtmlMakeDate(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ExamModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("ansNo", object.getAnsNo());
    if (object.getExamId() != null) {
      jsonGenerator.writeStringField("examId", object.getExamId());
    }
    jsonGenerator.writeNumberField("examNo", object.getExamNo());
    if (object.getExamYear() != null) {
      jsonGenerator.writeStringField("examYear", object.getExamYear());
    }
    if (object.getHtmlMakeDate() != null) {
      jsonGenerator.writeStringField("htmlMakeDate", object.getHtmlMakeDate());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
