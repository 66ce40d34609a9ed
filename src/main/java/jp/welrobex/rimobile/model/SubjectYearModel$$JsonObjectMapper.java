/*
 * Reads and writes SubjectYearModel as a JSON object with examCount, packageYear, subjectId and
 * subjectNm; unknown names are ignored. Unlike the int counts in the other mappers, examCount here
 * is a nullable Long, so a JSON null is read as null and then omitted on output instead of turning
 * into 0. parse advances to the opening brace, calls parseField for each name and skips nested
 * values it did not read.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class SubjectYearModel$$JsonObjectMapper extends JsonMapper<SubjectYearModel> {

  @Override
  public SubjectYearModel parse(JsonParser jsonParser) throws IOException {
    SubjectYearModel instance = new SubjectYearModel();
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
      // Skips any unread object or array value so the next token is a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SubjectYearModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("examCount".equals(fieldName)) {
      // An explicit null token gives a null Long; any other value goes through getValueAsLong, so
      // 42 gives 42L and a non-numeric string gives 0L.
      instance.setExamCount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null);
    } else if ("packageYear".equals(fieldName)) {
      instance.setPackageYear(jsonParser.getValueAsString(null));
    } else if ("subjectId".equals(fieldName)) {
      instance.setSubjectId(jsonParser.getValueAsString(null));
    } else if ("subjectNm".equals(fieldName)) {
      instance.setSubjectNm(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SubjectYearModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The null check comes first because the Long is unboxed for writeNumberField, and unboxing
    // null would throw NullPointerException.
    if (object.getExamCount() != null) {
      jsonGenerator.writeNumberField("examCount", object.getExamCount());
    }
    // String fields that are null are left out of the output entirely.
    if (object.getPackageYear() != null) {
      jsonGenerator.writeStringField("packageYear", object.getPackageYear());
    }
    if (object.getSubjectId() != null) {
      jsonGenerator.writeStringField("subjectId", object.getSubjectId());
    }
    if (object.getSubjectNm() != null) {
      jsonGenerator.writeStringField("subjectNm", object.getSubjectNm());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
