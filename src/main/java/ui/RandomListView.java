/*
 * The exam page for random exams. Each row is one question count from the subject's random list,
 * and a tap asks the random exam API for that many questions of the subject. The answer starts an
 * exam with no field id.
 */
package ui;

import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.List;

import app.api.callback.RandomListCallback;
import common.StringRes;
import jp.welrobex.rimobile.activity.ExamMenuActivity;
import jp.welrobex.rimobile.model.ExamRandomRequestModel;
import jp.welrobex.rimobile.model.TopSubjectModel;

/**
 * The random page: an exam of as many questions as the entry says, chosen by the server.
 */
public class RandomListView extends ExamPageView {

    public RandomListView(ExamMenuActivity activity, TopSubjectModel subject) {
        super(activity, subject, countEntries(subject.getRandomList()));
    }

    private static List<String> countEntries(List<Integer> counts) {
        List<String> entries = new ArrayList<>();
        for (Integer count : counts) {
            // A count of 10 becomes the row "10問".
            entries.add(count + "問");
        }
        return entries;
    }

    @Override
    protected void requestExam(int position) {
        ExamRandomRequestModel requestModel = new ExamRandomRequestModel();
        requestModel.setSubjectId(subject.getSubjectId());
        // The count is read from the list at the tapped position, which is the same order the rows
        // were built in.
        requestModel.setExamCount(subject.getRandomList().get(position));
        request(StringRes.examRandomApi, requestModel, new RandomListCallback(this));
    }

    public void onResponse(Response response, String body) {
        // The random exam belongs to no single field, so the field id passed on is null.
        startExam(body, "03", null, "＜ランダム");
    }
}
