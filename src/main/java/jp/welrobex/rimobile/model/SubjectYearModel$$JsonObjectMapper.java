package jp.welrobex.rimobile.model;

import W.e_2;
import W.h_2;
import W.k_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class SubjectYearModel$$JsonObjectMapper extends JsonMapper<SubjectYearModel> {

  @Override
  public SubjectYearModel parse(h_2 jsonParser) throws IOException {
    SubjectYearModel instance = new SubjectYearModel();
    if (jsonParser.K() == null) {
      jsonParser.Z();
    }
    // Non-object input returns null, not an empty model.
    if (jsonParser.K() != k_2.START_OBJECT) {
      jsonParser.a0();
      return null;
    }
    // Each key is passed to parseField. Keys other than the four model fields are ignored.
    while (jsonParser.Z() != k_2.END_OBJECT) {
      String fieldName = jsonParser.J();
      jsonParser.Z();
      parseField(instance, fieldName, jsonParser);
      jsonParser.a0();
    }
    return instance;
  }

  @Override
  public void parseField(SubjectYearModel instance, String fieldName, h_2 jsonParser) throws IOException {
    if ("examCount".equals(fieldName)) {
      // A JSON null keeps examCount null instead of turning it into a number. Any other value is
      // boxed with Long.valueOf.
      instance.setExamCount(jsonParser.K() != k_2.VALUE_NULL ? Long.valueOf(jsonParser.W()) : null);
    } else if ("packageYear".equals(fieldName)) {
      instance.setPackageYear(jsonParser.X(null));
    } else if ("subjectId".equals(fieldName)) {
      instance.setSubjectId(jsonParser.X(null));
    } else if ("subjectNm".equals(fieldName)) {
      instance.setSubjectNm(jsonParser.X(null));
    }
  }

  @Override
  public void serialize(SubjectYearModel object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.V();
    }
    // A null count is left out rather than written. Parsing likewise turns a JSON null back into
    // null.
    if (object.getExamCount() != null) {
      jsonGenerator.T("examCount", object.getExamCount());
    }
    if (object.getPackageYear() != null) {
      jsonGenerator.X("packageYear", object.getPackageYear());
    }
    if (object.getSubjectId() != null) {
      jsonGenerator.X("subjectId", object.getSubjectId());
    }
    if (object.getSubjectNm() != null) {
      jsonGenerator.X("subjectNm", object.getSubjectNm());
    }
    if (writeStartAndEnd) {
      jsonGenerator.J();
    }
  }
}
