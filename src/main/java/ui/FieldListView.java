/*
 * The exam page for fields. It lists each field of the subject with its question count, and a tap
 * on a row asks the field exam API for that field's questions. The chosen field's id is kept
 * between requestExam and onResponse so that the exam started from the answer records which field
 * it was.
 */
package ui;

import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.List;

import app.api.callback.FieldListCallback;
import common.StringRes;
import jp.welrobex.rimobile.activity.ExamMenuActivity;
import jp.welrobex.rimobile.model.ExamFieldRequestModel;
import jp.welrobex.rimobile.model.SubjectFieldModel;
import jp.welrobex.rimobile.model.TopSubjectModel;

/**
 * The field page: an exam of the questions of one field, listed with their count.
 */
public class FieldListView extends ExamPageView {
    /**
     * Set on each request. A second tap before the first answer arrives overwrites it, and the
     * first answer is then labelled with the newer id.
     */
    private String fieldId;

    public FieldListView(ExamMenuActivity activity, TopSubjectModel subject) {
        super(activity, subject, fieldEntries(subject.getFieldList()));
    }

    private static List<String> fieldEntries(List<SubjectFieldModel> fields) {
        List<String> entries = new ArrayList<>();
        for (SubjectFieldModel field : fields) {
            // A field named X with 12 questions becomes "X（12問）", with full-width parentheses.
            entries.add(field.getFieldNm() + "（" + field.getExamCount() + "問）");
        }
        return entries;
    }

    @Override
    protected void requestExam(int position) {
        // A row's position is also its index in getFieldList, because fieldEntries built the rows
        // in that same order.
        fieldId = subject.getFieldList().get(position).getFieldId();
        ExamFieldRequestModel requestModel = new ExamFieldRequestModel();
        requestModel.setSubjectId(subject.getSubjectId());
        requestModel.setFieldId(fieldId);
        request(StringRes.examFieldApi, requestModel, new FieldListCallback(this));
    }

    public void onResponse(Response response, String body) {
        startExam(body, "02", fieldId, "＜分野別");
    }
}
