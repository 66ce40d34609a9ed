/*
 * The exam page for years. Each row shows a year from the subject's year list, and a tap asks the
 * year exam API for that year's questions. The answer starts an exam with no field id.
 */
package ui;

import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.List;

import app.api.callback.YearListCallback;
import common.StringRes;
import jp.welrobex.rimobile.activity.ExamMenuActivity;
import jp.welrobex.rimobile.model.ExamYearRequestModel;
import jp.welrobex.rimobile.model.TopSubjectModel;

/**
 * The year page: an exam of all the questions of one year.
 */
public class YearListView extends ExamPageView {

    public YearListView(ExamMenuActivity activity, TopSubjectModel subject) {
        super(activity, subject, yearEntries(subject.getYearList()));
    }

    /**
     * Package-private so SpecifyListView can format its rows the same way; a year X becomes "X年度".
     */
    static List<String> yearEntries(List<String> years) {
        List<String> entries = new ArrayList<>();
        for (String year : years) {
            entries.add(year + "年度");
        }
        return entries;
    }

    @Override
    protected void requestExam(int position) {
        ExamYearRequestModel requestModel = new ExamYearRequestModel();
        requestModel.setSubjectId(subject.getSubjectId());
        // The year string is sent as the list holds it, without the "年度" suffix that the row
        // shows.
        requestModel.setExamYear(subject.getYearList().get(position));
        request(StringRes.examYearApi, requestModel, new YearListCallback(this));
    }

    public void onResponse(Response response, String body) {
        startExam(body, "01", null, "＜年度別");
    }
}
