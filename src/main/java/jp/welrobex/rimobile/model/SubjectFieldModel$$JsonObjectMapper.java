package jp.welrobex.rimobile.model;

import W.e_2;
import W.h_2;
import W.k_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * No parent mapper here, so keys other than examCount, fieldId and fieldNm are ignored.
 */
public final class SubjectFieldModel$$JsonObjectMapper extends JsonMapper<SubjectFieldModel> {

  @Override
  public SubjectFieldModel parse(h_2 jsonParser) throws IOException {
    SubjectFieldModel instance = new SubjectFieldModel();
    if (jsonParser.K() == null) {
      jsonParser.Z();
    }
    // Returns null for anything that is not a JSON object.
    if (jsonParser.K() != k_2.START_OBJECT) {
      jsonParser.a0();
      return null;
    }
    while (jsonParser.Z() != k_2.END_OBJECT) {
      String fieldName = jsonParser.J();
      jsonParser.Z();
      parseField(instance, fieldName, jsonParser);
      jsonParser.a0();
    }
    return instance;
  }

  @Override
  public void parseField(SubjectFieldModel instance, String fieldName, h_2 jsonParser) throws IOException {
    if ("examCount".equals(fieldName)) {
      instance.setExamCount(jsonParser.V());
    } else if ("fieldId".equals(fieldName)) {
      instance.setFieldId(jsonParser.X(null));
    } else if ("fieldNm".equals(fieldName)) {
      instance.setFieldNm(jsonParser.X(null));
    }
  }

  @Override
  public void serialize(SubjectFieldModel object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.V();
    }
    // examCount is always written, 0 included. fieldId and fieldNm are omitted when null.
    jsonGenerator.S("examCount", object.getExamCount());
    if (object.getFieldId() != null) {
      jsonGenerator.X("fieldId", object.getFieldId());
    }
    if (object.getFieldNm() != null) {
      jsonGenerator.X("fieldNm", object.getFieldNm());
    }
    if (writeStartAndEnd) {
      jsonGenerator.J();
    }
  }
}
