/*
 * Tests the exam menu from start to finish against the server replacement. openMenu opens the menu
 * through a subject button on the top screen. choose taps a row of the current page and reads the
 * ExamData that the started ExamActivity carries. The tests check each page's questions and quest
 * type, the server's message when no question matches, moving between pages by tab, fling and
 * back, and a maintenance answer that goes back through the top screen.
 */
package jp.welrobex.rimobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ViewFlipper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import common.ExamData;
import common.ExamQuestion;
import common.ViewIds;
import jp.welrobex.rimobile.activity.ExamActivity;
import jp.welrobex.rimobile.activity.ExamMenuActivity;
import jp.welrobex.rimobile.activity.TopActivity;
import ui.ExamPageView;
import ui.FieldListView;
import ui.SpecifyListView;

public class ExamMenuTest extends AppTestBase {

    /** Opens the exam menu from the button of the top screen's subject page. */
    private ExamMenuActivity openMenu(String subjectId, int button) throws InterruptedException {
        TopActivity top = launch(TopActivity.class, new Intent().putExtra("displayedsubject", subjectId));
        // The subject page and its buttons exist only after the top answer has arrived, which is
        // what enabling input signals.
        settle(top::isInputEnabled);
        ((ViewFlipper) top.findViewById(ViewIds.viewFlipper)).getCurrentView().findViewById(button).performClick();
        return launch(ExamMenuActivity.class, nextStarted());
    }

    /** Chooses the entry of the menu's current page and returns the exam it starts, or null. */
    private ExamData choose(ExamMenuActivity menu, int position) throws InterruptedException {
        // The ListView is the page's last child; on SpecifyListView the number input comes before
        // it.
        ExamPageView page = menu.getCurrentPage();
        ((ListView) page.getChildAt(page.getChildCount() - 1)).performItemClick(null, position, position);
        // The request disables input until its answer has been handled, so waiting for input means
        // the answer is done.
        settle(menu::isInputEnabled);
        Intent exam = nextStarted();
        // No started activity means no exam began, as when the server answers with a message
        // instead.
        if (exam == null) {
            return null;
        }
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        return (ExamData) exam.getSerializableExtra("intentData");
    }

    private static List<String> examIds(ExamData examData) {
        List<String> ids = new ArrayList<>();
        for (ExamQuestion question : examData.getQuestions()) {
            ids.add(question.getExamId());
        }
        return ids;
    }

    @Test
    public void yearEntryStartsTheYearsExam() throws Exception {
        ExamData examData = choose(openMenu("S01", ViewIds.yearButton), 0);
        // Year row 0 of subject S01 must give exactly questions E0103 and E0104, in that order.
        assertEquals(List.of("E0103", "E0104"), examIds(examData));
        assertEquals("01", examData.getQuestType());
        assertEquals("S01", examData.getSubjectId());
        assertEquals("物理学", examData.getSubjectName());
    }

    @Test
    public void fieldEntryStartsTheFieldsExam() throws Exception {
        // Field row 1 of S01 is field F02, whose questions are E0102 and E0104.
        ExamData examData = choose(openMenu("S01", ViewIds.fieldButton), 1);
        assertEquals(List.of("E0102", "E0104"), examIds(examData));
        assertEquals("02", examData.getQuestType());
        assertEquals("F02", examData.getFieldId());
    }

    @Test
    public void randomEntryStartsAsManyQuestionsAsItSays() throws Exception {
        ExamData examData = choose(openMenu("S01", ViewIds.randomButton), 1);
        // Random row 1 must give three different questions, all from the subject's four.
        assertEquals(3, new HashSet<>(examIds(examData)).size());
        assertTrue(List.of("E0101", "E0102", "E0103", "E0104").containsAll(examIds(examData)));
        assertEquals("03", examData.getQuestType());
    }

    @Test
    public void specifiedQuestionStartsOrShowsTheServersMessage() throws Exception {
        ExamMenuActivity menu = openMenu("S01", ViewIds.specifyButton);
        EditText number = (EditText) ((SpecifyListView) menu.getCurrentPage()).getChildAt(0);
        number.setText("9");
        // Number 9 in year row 1 matches nothing, so no exam starts and a dialog shows the
        // server's message.
        assertNull(choose(menu, 1));
        assertEquals("該当する問題がありません。", latestDialogMessage());
        number.setText("2");
        ExamData examData = choose(menu, 1);
        assertEquals(List.of("E0102"), examIds(examData));
        assertEquals("04", examData.getQuestType());
    }

    @Test
    public void tabsFlingsAndBackMoveBetweenPagesAndToTheTop() throws Exception {
        ExamMenuActivity menu = openMenu("S02", ViewIds.yearButton);
        // S02 opens on the year page, whose own tab is disabled while it is shown; the test also
        // expects the random tab to be disabled for this subject.
        assertFalse(menu.findViewById(ViewIds.yearTab).isEnabled());
        assertFalse(menu.findViewById(ViewIds.randomTab).isEnabled());
        assertTrue(menu.findViewById(ViewIds.specifyTab).isEnabled());

        menu.findViewById(ViewIds.specifyTab).performClick();
        assertTrue(menu.getCurrentPage() instanceof SpecifyListView);
        // The flip has to end before the specify tab is disabled and the intent records "04" as
        // the displayed menu.
        endFlip(menu.findViewById(ViewIds.examFlipper));
        assertFalse(menu.findViewById(ViewIds.specifyTab).isEnabled());
        assertEquals("04", menu.getIntent().getStringExtra("displayedexammenu"));

        // The finger moves 400 pixels to the left; the velocity passed to onFling decides the
        // direction.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 100, 0);
        MotionEvent up = MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 0, 110, 0);
        // A leftward fling from the specify page goes on to the year page, as the "01" below
        // shows.
        assertTrue(menu.onFling(down, up, -2000, 0));
        endFlip(menu.findViewById(ViewIds.examFlipper));
        assertEquals("01", menu.getIntent().getStringExtra("displayedexammenu"));
        assertTrue(menu.onFling(down, up, 2000, 0));
        assertTrue(menu.getCurrentPage() instanceof SpecifyListView);
        endFlip(menu.findViewById(ViewIds.examFlipper));
        // A rightward fling from the specify page lands on the field page, passing over the random
        // page, whose tab is disabled for S02.
        assertTrue(menu.onFling(down, up, 2000, 0));
        assertTrue(menu.getCurrentPage() instanceof FieldListView);
        endFlip(menu.findViewById(ViewIds.examFlipper));

        // The back key and the back icon both return to the top screen with the menu's subject,
        // S02, as the displayed subject.
        menu.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Intent top = nextStarted();
        assertEquals(TopActivity.class.getName(), top.getComponent().getClassName());
        assertEquals("S02", top.getStringExtra("displayedsubject"));
        menu.findViewById(ViewIds.backIcon).performClick();
        assertEquals("S02", nextStarted().getStringExtra("displayedsubject"));
    }

    @Test
    public void maintenanceFromTheMenuGoesThroughTheTopScreen() throws Exception {
        ExamMenuActivity menu = openMenu("S01", ViewIds.yearButton);
        server.maintenance = true;
        ((ListView) menu.getCurrentPage().getChildAt(0)).performItemClick(null, 0, 0);
        settle(menu::isInputEnabled);
        Intent top = nextStarted();
        assertEquals(TopActivity.class.getName(), top.getComponent().getClassName());
        // The menu does not open the maintenance screen itself; it sends the top screen the
        // "maintenance" extra.
        assertTrue(top.getBooleanExtra("maintenance", false));
    }
}
