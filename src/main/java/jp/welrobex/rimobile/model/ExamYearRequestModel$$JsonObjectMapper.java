/*
 * Maps ExamYearRequestModel to and from JSON. subjectId and examYear are handled as strings here,
 * and all other names are delegated to the AbstractRequestModel mapper returned by LoganSquare.
 * parse advances to the opening brace, feeds each field to parseField, and returns null for input
 * that is not an object. serialize writes the non-null strings and then the parent's fields inside
 * the same braces.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class ExamYearRequestModel$$JsonObjectMapper extends JsonMapper<ExamYearRequestModel> {
  /**
   * Fetched once and shared; the inherited fields pass only through this mapper.
   */
  private static final JsonMapper<AbstractRequestModel> parentObjectMapper = LoganSquare.mapperFor(AbstractRequestModel.class);
  @Override
  public ExamYearRequestModel parse(JsonParser jsonParser) throws IOException {
    ExamYearRequestModel instance = new ExamYearRequestModel();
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
      // Skips over nested objects or arrays that parseField did not read, so the next token is
      // again a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExamYearRequestModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("examYear".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null and for an object or array value,
      // which the loop then skips.
      instance.setExamYear(jsonParser.getValueAsString(null));
    } else if ("subjectId".equals(fieldName)) {
      instance.setSubjectId(jsonParser.getValueAsString(null));
    } else {
      // Any other name, known or not, is handed to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExamYearRequestModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out instead of being written as JSON null.
    if (object.getExamYear() != null) {
      jsonGenerator.writeStringField("examYear", object.getExamYear());
    }
    if (object.getSubjectId() != null) {
      jsonGenerator.writeStringField("subjectId", object.getSubjectId());
    }
    // With false, the parent's fields are written inside this object rather than in a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
