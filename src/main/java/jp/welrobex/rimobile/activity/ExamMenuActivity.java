/*
 * Shows an exam menu screen whose pages (year, field, random, specify) live in one ViewFlipper,
 * one page per non-empty list on the subject. Pages change by tab clicks or a horizontal fling,
 * and both routes end in showPage. showPage picks the slide direction from the fixed four-code
 * order, moves the flipper and records the shown code in the launching intent. While a slide runs,
 * the animating flag makes isInputEnabled false, which blocks clicks and flings. Tab states are
 * refreshed when the in-animation ends.
 */
package jp.welrobex.rimobile.activity;

import common.AnimIds;
import common.ColorIds;
import common.DrawableRes;
import common.LayoutIds;
import common.ViewIds;

import base.BaseActivity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

import ui.ExamPageView;
import ui.FieldListView;
import ui.RandomListView;
import ui.SpecifyListView;
import ui.YearListView;
import jp.welrobex.rimobile.model.TopSubjectModel;
import jp.welrobex.rimobile.widget.CustomFontIcon;

public class ExamMenuActivity extends BaseActivity implements View.OnClickListener, GestureDetector.OnGestureListener {

  protected Animation inFromLeft;
  protected ViewFlipper flipper;
  protected boolean animating = false;
  protected Animation inFromRight;
  protected Animation outToLeft;
  protected Animation outToRight;
  protected GestureDetector gestureDetector;
  protected TopSubjectModel subject;
  protected ViewGroup container;
  /**
   * Always holds all four codes "01" to "04" in tab order, even for tabs that have no page; it is
   * used only to decide the slide direction.
   */
  private List pageOrder;
  /**
   * Codes of the pages actually added to the flipper, in child order, so a code's index here is
   * its child index in the flipper.
   */
  private List childCodes;
  /**
   * Code of the page on screen. It starts from the intent extra and may be null or name a page
   * that was never built, in which case indexOf on either list returns -1.
   */
  private String currentCode;
  private List yearList;
  private List fieldList;
  private List randomList;
  private List specifyList;
  /**
   * Attached only to the two in-animations, so it runs once per page change; it refreshes the tabs
   * for the new page and then lets input through again.
   */
  private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
    @Override
    public void onAnimationEnd(Animation animation) {
      ExamMenuActivity.this.updateButtons(ExamMenuActivity.this.currentCode);
      ExamMenuActivity.this.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
  };

  /**
   * Returns to the top screen, passing the subject id so that screen can show this subject;
   * CLEAR_TOP removes activities stacked above an existing top screen.
   */
  private void openTopActivity() {
    Intent intent = new Intent(getApplicationContext(), TopActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("displayedsubject", this.subject.getSubjectId());
    startActivity(intent);
  }

  private void openFieldList() {
    showPage("02");
  }

  private void openRandomList() {
    showPage("03");
  }

  private void openSpecifyList() {
    showPage("04");
  }

  private void openYearList() {
    showPage("01");
  }

  /**
   * Sets animating before the flipper moves, so a second click or fling during the slide is
   * ignored until animationListener clears the flag.
   */
  private void showPage(String code) {
    int currentIndex = this.pageOrder.indexOf(this.currentCode);
    int newIndex = this.pageOrder.indexOf(code);
    this.animating = true;
    //先頭と末尾の間の移動は循環方向にアニメーション
    if ((currentIndex <= 0) && (newIndex + 1 >= this.pageOrder.size())) {
      this.flipper.setInAnimation(this.inFromLeft);
      this.flipper.setOutAnimation(this.outToRight);
    } else if ((newIndex <= 0) && (currentIndex + 1 >= this.pageOrder.size())) {
      this.flipper.setInAnimation(this.inFromRight);
      this.flipper.setOutAnimation(this.outToLeft);
    } else if (currentIndex < newIndex) {
      this.flipper.setInAnimation(this.inFromRight);
      this.flipper.setOutAnimation(this.outToLeft);
    } else {
      this.flipper.setInAnimation(this.inFromLeft);
      this.flipper.setOutAnimation(this.outToRight);
    }
    // Onscreen writes the shown code into the launching intent under the same extra that onCreate
    // reads, so the intent keeps tracking the current page.
    this.currentCode = code;
    getIntent().putExtra("displayedexammenu", this.currentCode);
    // Uses childCodes, not pageOrder, because tabs with no page have no child; with only "01" and
    // "03" built, "03" maps to child 1.
    this.flipper.setDisplayedChild(this.childCodes.indexOf(code));
  }

  /**
   * Must run after setContentView, since it looks up views. It reads the subject from the
   * "topsubject" extra, builds a page for each non-empty list in tab order and shows the page for
   * code.
   */
  protected void initViews(String code) {
    this.subject = (TopSubjectModel) getIntent().getExtras().get("topsubject");
    this.gestureDetector = new GestureDetector(this, this);
    this.flipper = ((ViewFlipper) findViewById(ViewIds.examFlipper));
    // The same view as the flipper, held as a ViewGroup; dispatchTouchEvent uses its on-screen
    // bounds to decide whether a touch may start a fling.
    this.container = ((ViewGroup) findViewById(ViewIds.examFlipper));
    this.inFromLeft = AnimationUtils.loadAnimation(this, AnimIds.inFromLeft);
    this.inFromRight = AnimationUtils.loadAnimation(this, AnimIds.inFromRight);
    this.outToLeft = AnimationUtils.loadAnimation(this, AnimIds.outToLeft);
    this.outToRight = AnimationUtils.loadAnimation(this, AnimIds.outToRight);

    this.inFromLeft.setAnimationListener(this.animationListener);
    this.inFromRight.setAnimationListener(this.animationListener);
    ((TextView) findViewById(ViewIds.subjectName)).setText(this.subject.getSubjectNm());
    this.yearList = this.subject.getYearList();
    this.fieldList = this.subject.getFieldList();
    this.randomList = this.subject.getRandomList();
    this.specifyList = this.subject.getSpecifyList();
    ((CustomFontIcon) findViewById(ViewIds.backIcon)).setOnClickListener(this);
    // Safe to call before the pages are built, because it only reads the four lists and the code.
    updateButtons(code);
    this.childCodes = new ArrayList();
    this.pageOrder = new ArrayList();
    if ((this.yearList != null) && (!this.yearList.isEmpty())) {
      YearListView page = new YearListView(this, this.subject);
      page.setId(ViewIds.yearListPage);
      this.flipper.addView(page);
      this.childCodes.add("01");
    }
    // Every code goes into pageOrder whether or not its page exists, so direction checks always
    // see four positions.
    this.pageOrder.add("01");
    if ((this.fieldList != null) && (!this.fieldList.isEmpty())) {
      FieldListView page = new FieldListView(this, this.subject);
      page.setId(ViewIds.fieldListPage);
      this.flipper.addView(page);
      this.childCodes.add("02");
    }
    this.pageOrder.add("02");
    if ((this.randomList != null) && (!this.randomList.isEmpty())) {
      RandomListView page = new RandomListView(this, this.subject);
      page.setId(ViewIds.randomListPage);
      this.flipper.addView(page);
      this.childCodes.add("03");
    }
    this.pageOrder.add("03");
    if ((this.specifyList != null) && (!this.specifyList.isEmpty())) {
      SpecifyListView page = new SpecifyListView(this, this.subject);
      page.setId(ViewIds.specifyListPage);
      this.flipper.addView(page);
      this.childCodes.add("04");
    }
    this.pageOrder.add("04");
    // If code has no page, indexOf gives -1, and ViewAnimator treats that as the last child.
    this.flipper.setDisplayedChild(this.childCodes.indexOf(code));
  }

  /**
   * Compares by identity, so it is true only for the exact view the flipper is showing.
   */
  public boolean isCurrentView(View view) {
    return getCurrentPage() == view;
  }

  /**
   * A tab is enabled when its list is non-null and non-empty, and it is selected when its code
   * equals code; a null code selects no tab.
   */
  protected void updateButtons(String code) {
    setButtonState(ViewIds.yearTab, (this.yearList != null) && (!this.yearList.isEmpty()), "01".equals(code));
    setButtonState(ViewIds.fieldTab, (this.fieldList != null) && (!this.fieldList.isEmpty()), "02".equals(code));
    setButtonState(ViewIds.randomTab, (this.randomList != null) && (!this.randomList.isEmpty()), "03".equals(code));
    setButtonState(ViewIds.specifyTab, (this.specifyList != null) && (!this.specifyList.isEmpty()), "04".equals(code));
  }


  /**
   * The selected state takes priority over enabled: the selected tab is shown with the selected
   * colour and disabled, so the current page cannot be picked again.
   */
  protected void setButtonState(int buttonId, boolean enabled, boolean selected) {
    View button = findViewById(buttonId);
    if (selected) {
      //選択表示
      button.setEnabled(false);
      button.setBackgroundColor(getResources().getColor(ColorIds.tabSelected));
      button.setOnClickListener(this);
      return;
    }
    //ベーススタイルを設定
    button.setBackground(getResources().getDrawable(DrawableRes.tabBackground));
    button.setEnabled(enabled);
    if (enabled) {
      //ボタン有効
      button.setAlpha(1);
      button.setOnClickListener(this);
    } else {
      //ボタン無効
      button.setAlpha(0.5F);
      // Removing the listener keeps a faded tab from reaching onClick even if something re-enables
      // it.
      button.setOnClickListener(null);
    }
  }

  /**
   * Gesture detection runs before normal dispatch, but the event is always passed on to super, so
   * the pages' own views still get every touch.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (isInputEnabled()) {
      float x = ev.getX();
      float y = ev.getY();
      Rect rect = new Rect();
      this.container.getGlobalVisibleRect(rect);
      // The point is compared with the container's global visible rect, so only touches that start
      // inside the flipper area are fed to the detector.
      if ((rect.left <= x) && (rect.right >= x) && (rect.top <= y) && (rect.bottom >= y)) {
        this.gestureDetector.onTouchEvent(ev);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Adds the animation lock on top of whatever the base class allows; both clicks and flings check
   * this method.
   */
  @Override
  public boolean isInputEnabled() {
    if (this.animating) {
      return false;
    }
    return super.isInputEnabled();
  }

  @Override
  public void onClick(View view) {
    if (isInputEnabled()) {
      //戻るボタン(メニューに戻る)
      if (view.getId() == ViewIds.backIcon) {
        openTopActivity();
        return;
      }
      //年度タブ
      if (view.getId() == ViewIds.yearTab) {
        openYearList();
        return;
      }
      //分野タブ
      if (view.getId() == ViewIds.fieldTab) {
        openFieldList();
        return;
      }
      //ランダムタブ
      if (view.getId() == ViewIds.randomTab) {
        openRandomList();
        return;
      }
      //指定タブ
      if (view.getId() == ViewIds.specifyTab) {
        openSpecifyList();
        return;
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activityExamMenu);
    this.currentCode = getIntent().getStringExtra("displayedexammenu");
    initViews(this.currentCode);
  }

  @Override
  public boolean onDown(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    // Counts as a page swipe only when the horizontal distance beats the vertical one and the
    // horizontal speed is over 1000 pixels per second; a missing start or end event rules it out.
    if ((e1 != null) && (e2 != null) && (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) && (Math.abs(velocityX) > 1000.0F)) {
      int current = this.flipper.getDisplayedChild();
      int count = this.flipper.getChildCount();
      if (velocityX > 0.0F) {
        // A rightward fling (positive velocity) goes to the previous page, wrapping. With 3 pages
        // on child 0, (0 - 1 + 3) % 3 = 2 selects the last page, and a leftward fling from child 2
        // gives (2 + 1) % 3 = 0.
        showPage((String) this.childCodes.get((current - 1 + count) % count));
        return true;
      }
      showPage((String) this.childCodes.get((current + 1) % count));
      return true;
    }
    return false;
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // The back key goes to the top screen instead of simply finishing, and returning true stops
    // the base handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      openTopActivity();
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public void onLongPress(MotionEvent e) {
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Forwards resume only to the page being shown; hidden pages are not told.
    getCurrentPage().resume();
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return false;
  }

  @Override
  public void onShowPress(MotionEvent e) {
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }

  /**
   * Casts the shown child, so every view added to the flipper must be an ExamPageView.
   */
  public ExamPageView getCurrentPage() {
    return (ExamPageView) this.flipper.getChildAt(this.flipper.getDisplayedChild());
  }
}
