package jp.welrobex.rimobile.model;

import W.e_2;
import W.h_2;
import W.k_2;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class ExamYearRequestModel$$JsonObjectMapper extends JsonMapper<ExamYearRequestModel> {
  /**
   * Parent mapper for the AbstractRequestModel fields, resolved once when the class loads.
   */
  private static final JsonMapper<AbstractRequestModel> parentObjectMapper = LoganSquare.mapperFor(AbstractRequestModel.class);
  @Override
  public ExamYearRequestModel parse(h_2 jsonParser) throws IOException {
    ExamYearRequestModel instance = new ExamYearRequestModel();
    if (jsonParser.K() == null) {
      jsonParser.Z();
    }
    if (jsonParser.K() != k_2.START_OBJECT) {
      jsonParser.a0();
      return null;
    }
    // Reads key and value pairs until the closing END_OBJECT. Each key goes through parseField.
    while (jsonParser.Z() != k_2.END_OBJECT) {
      String fieldName = jsonParser.J();
      jsonParser.Z();
      parseField(instance, fieldName, jsonParser);
      jsonParser.a0();
    }
    return instance;
  }

  @Override
  public void parseField(ExamYearRequestModel instance, String fieldName, h_2 jsonParser) throws IOException {
    if ("examYear".equals(fieldName)) {
      instance.setExamYear(jsonParser.X(null));
    } else if ("subjectId".equals(fieldName)) {
      instance.setSubjectId(jsonParser.X(null));
    } else {
      // Anything other than examYear and subjectId is left to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExamYearRequestModel object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.V();
    }
    if (object.getExamYear() != null) {
      jsonGenerator.X("examYear", object.getExamYear());
    }
    if (object.getSubjectId() != null) {
      jsonGenerator.X("subjectId", object.getSubjectId());
    }
    // With false, parent fields are appended inside this object instead of forming a separate one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.J();
    }
  }
}
