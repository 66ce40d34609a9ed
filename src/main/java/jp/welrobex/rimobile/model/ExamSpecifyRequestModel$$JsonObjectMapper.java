package jp.welrobex.rimobile.model;

import W.e_2;
import W.h_2;
import W.k_2;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class ExamSpecifyRequestModel$$JsonObjectMapper extends JsonMapper<ExamSpecifyRequestModel> {
  /**
   * Parent mapper for the AbstractRequestModel fields, looked up once and shared.
   */
  private static final JsonMapper<AbstractRequestModel> parentObjectMapper = LoganSquare.mapperFor(AbstractRequestModel.class);
  @Override
  public ExamSpecifyRequestModel parse(h_2 jsonParser) throws IOException {
    ExamSpecifyRequestModel instance = new ExamSpecifyRequestModel();
    if (jsonParser.K() == null) {
      jsonParser.Z();
    }
    // A non-object value gives null instead of a half-filled request.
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
  public void parseField(ExamSpecifyRequestModel instance, String fieldName, h_2 jsonParser) throws IOException {
    if ("examNo".equals(fieldName)) {
      instance.setExamNo(jsonParser.X(null));
    } else if ("examYear".equals(fieldName)) {
      instance.setExamYear(jsonParser.X(null));
    } else if ("subjectId".equals(fieldName)) {
      instance.setSubjectId(jsonParser.X(null));
    } else {
      // Keys not matched above are passed to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExamSpecifyRequestModel object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.V();
    }
    // All three fields are strings and are omitted when null, so an unset field is absent from the
    // output rather than sent as null.
    if (object.getExamNo() != null) {
      jsonGenerator.X("examNo", object.getExamNo());
    }
    if (object.getExamYear() != null) {
      jsonGenerator.X("examYear", object.getExamYear());
    }
    if (object.getSubjectId() != null) {
      jsonGenerator.X("subjectId", object.getSubjectId());
    }
    // Written with false so the parent adds its fields to this object without its own start and
    // end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.J();
    }
  }
}
