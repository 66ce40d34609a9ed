/*
 * The exam page for one specified question. A numeric input sits above the inherited list of
 * years. A tap on a year sends the subject, that year and the typed number to the specify API, and
 * the answer starts an exam of what it returns.
 */
package ui;

import android.text.InputType;
import android.widget.EditText;

import com.squareup.okhttp.Response;

import app.api.callback.SpecifyListCallback;
import common.StringRes;
import jp.welrobex.rimobile.activity.ExamMenuActivity;
import jp.welrobex.rimobile.model.ExamSpecifyRequestModel;
import jp.welrobex.rimobile.model.TopSubjectModel;

/**
 * The specified-question page: the question number typed above, then the year chosen below.
 */
public class SpecifyListView extends ExamPageView {
    private final EditText numberInput;

    public SpecifyListView(ExamMenuActivity activity, TopSubjectModel subject) {
        // The rows reuse YearListView's year formatting, built from the specify list instead of
        // the year list.
        super(activity, subject, YearListView.yearEntries(subject.getSpecifyList()));
        numberInput = new EditText(activity);
        numberInput.setHint(StringRes.questionNumberHint);
        // Only the keyboard is numeric. The text is sent as typed, and that includes an empty
        // string.
        numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Index 0 puts the input above the ListView, which stays the page's last child.
        addView(numberInput, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void requestExam(int position) {
        ExamSpecifyRequestModel requestModel = new ExamSpecifyRequestModel();
        requestModel.setSubjectId(subject.getSubjectId());
        requestModel.setExamYear(subject.getSpecifyList().get(position));
        requestModel.setExamNo(numberInput.getText().toString());
        request(StringRes.examSpecifyApi, requestModel, new SpecifyListCallback(this));
    }

    public void onResponse(Response response, String body) {
        startExam(body, "04", null, "＜問題指定");
    }
}
