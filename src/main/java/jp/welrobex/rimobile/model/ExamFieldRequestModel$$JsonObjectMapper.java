/*
 * Converts an ExamFieldRequestModel to and from JSON. parseField handles fieldId and subjectId and
 * passes every other name to the shared base request mapper. serialize writes the two non-null ids
 * first, then the inherited fields, into one object.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class ExamFieldRequestModel$$JsonObjectMapper extends JsonMapper<ExamFieldRequestModel> {
  /**
   * Base mapper for the inherited fields, fetched once when the class loads.
   */
  private static final JsonMapper<AbstractRequestModel> parentObjectMapper = LoganSquare.mapperFor(AbstractRequestModel.class);

  @Override
  public ExamFieldRequestModel parse(JsonParser jsonParser) throws IOException {
    ExamFieldRequestModel instance = new ExamFieldRequestModel();
    // A fresh parser has no current token yet, so it is advanced onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object input, such as a JSON null, is skipped and null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Reads name, then value, per pass; skipChildren discards nested values so the loop stays
    // aligned with the object's fields.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExamFieldRequestModel object, String fieldName, JsonParser jsonParser) throws IOException {
    // Both ids are read as strings; a JSON null leaves the field null.
    if ("fieldId".equals(fieldName)) {
      object.setFieldId(jsonParser.getValueAsString(null));
    } else if ("subjectId".equals(fieldName)) {
      object.setSubjectId(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(object, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExamFieldRequestModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getFieldId() != null) {
      jsonGenerator.writeStringField("fieldId", object.getFieldId());
    }
    if (object.getSubjectId() != null) {
      jsonGenerator.writeStringField("subjectId", object.getSubjectId());
    }
    // Writing with false places packageCd, publishDate and any non-null userCode after the two ids
    // inside the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
