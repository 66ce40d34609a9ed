package ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import api.ApiRequestTask;
import app.api.callback.ResponseCallback;
import common.ExamData;
import common.ExamQuestion;
import common.UserCodeProvider;
import jp.welrobex.rimobile.activity.ExamActivity;
import jp.welrobex.rimobile.activity.ExamMenuActivity;
import jp.welrobex.rimobile.model.AbstractRequestModel;
import jp.welrobex.rimobile.model.ExamModel;
import jp.welrobex.rimobile.model.TopSubjectModel;

/**
 * A page of the exam menu: the subject's entries for one mode. Choosing an entry asks the server
 * for its questions, and the answer starts the exam.
 */
public abstract class ExamPageView extends LinearLayout implements AdapterView.OnItemClickListener {
    protected final ExamMenuActivity activity;
    protected final TopSubjectModel subject;
    private final ArrayAdapter<String> adapter;

    protected ExamPageView(ExamMenuActivity activity, TopSubjectModel subject, List<String> entries) {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        this.subject = subject;
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, entries);
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public ExamMenuActivity getActivity() {
        return activity;
    }

    /** Called when the menu screen comes back with this page shown: the rows are drawn again. */
    public void resume() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.isInputEnabled()) {
            requestExam(position);
        }
    }

    /** Asks the server for the questions of the entry at the position. */
    protected abstract void requestExam(int position);

    protected void request(int apiUrlId, AbstractRequestModel requestModel, ResponseCallback callback) {
        requestModel.setUserCode(UserCodeProvider.getUserCode(activity.getApplicationContext()));
        new ApiRequestTask(activity, activity.getString(apiUrlId), requestModel, callback).execute();
    }

    /** Starts the exam on the questions of the answer, if this page is still the one shown. */
    protected void startExam(String body, String questType, String fieldId, String label) {
        if (!activity.isCurrentView(this)) {
            return;
        }
        try {
            List<ExamQuestion> questions = new ArrayList<>();
            for (ExamModel exam : LoganSquare.parseList(body, ExamModel.class)) {
                questions.add(new ExamQuestion(exam));
            }
            ExamData examData = new ExamData(subject.getSubjectId(), subject.getSubjectNm(), fieldId, questType, label, questions);
            Intent intent = new Intent(activity.getApplicationContext(), ExamActivity.class);
            intent.putExtra("intentData", examData);
            activity.startActivity(intent);
        } catch (IOException ignored) {
        }
    }
}
