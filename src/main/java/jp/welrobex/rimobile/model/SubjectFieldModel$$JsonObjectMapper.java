/*
 * Reads and writes SubjectFieldModel as a flat JSON object with examCount, fieldId and fieldNm.
 * There is no parent mapper, so names other than these three are dropped during parsing. parse
 * advances to the opening brace, passes each field to parseField and skips any nested value left
 * unread. serialize writes the count unconditionally and the two strings only when set.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class SubjectFieldModel$$JsonObjectMapper extends JsonMapper<SubjectFieldModel> {

  @Override
  public SubjectFieldModel parse(JsonParser jsonParser) throws IOException {
    SubjectFieldModel instance = new SubjectFieldModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Input that is not an object gives null; an array is consumed first so the parser is left
      // past it.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any object or array value so the loop resumes on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SubjectFieldModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("examCount".equals(fieldName)) {
      // getValueAsInt yields 0 for null or text that is not a number, so "abc" stores 0.
      instance.setExamCount(jsonParser.getValueAsInt());
    } else if ("fieldId".equals(fieldName)) {
      instance.setFieldId(jsonParser.getValueAsString(null));
    } else if ("fieldNm".equals(fieldName)) {
      instance.setFieldNm(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SubjectFieldModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // examCount is a primitive int, so it is always present in the output, as 0 when unset.
    jsonGenerator.writeNumberField("examCount", object.getExamCount());
    if (object.getFieldId() != null) {
      jsonGenerator.writeStringField("fieldId", object.getFieldId());
    }
    if (object.getFieldNm() != null) {
      jsonGenerator.writeStringField("fieldNm", object.getFieldNm());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
