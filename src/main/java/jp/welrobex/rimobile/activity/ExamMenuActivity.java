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

/**
 * Exam menu with four tabs shown as ViewFlipper pages. The codes "01" to "04" stand for year,
 * field, random and specify.
 */
public class ExamMenuActivity extends BaseActivity implements View.OnClickListener, GestureDetector.OnGestureListener {

  protected Animation inFromLeft;
  protected ViewFlipper flipper;
  /**
   * True from the start of a page change until its in-animation ends. While it is true, taps and
   * flings are ignored.
   */
  protected boolean animating = false;
  protected Animation inFromRight;
  protected Animation outToLeft;
  protected Animation outToRight;
  protected GestureDetector gestureDetector;
  protected TopSubjectModel subject;
  protected ViewGroup container;
  private List pageOrder;
  private List childCodes;
  private String currentCode;
  private List yearList;
  private List fieldList;
  private List randomList;
  private List specifyList;
  /**
   * Only the in-animations carry this listener. Their end refreshes the tab states and unlocks
   * input.
   */
  private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
    @Override
    public void onAnimationEnd(Animation paramAnonymousAnimation) {
      ExamMenuActivity.this.updateButtons(ExamMenuActivity.this.currentCode);
      ExamMenuActivity.this.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation paramAnonymousAnimation) {
    }

    @Override
    public void onAnimationStart(Animation paramAnonymousAnimation) {
    }
  };

  private void openTopActivity() {
    Intent localIntent = new Intent(getApplicationContext(), TopActivity.class);
    // Passes the subject id so the top screen can show this subject.
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    localIntent.putExtra("displayedsubject", this.subject.getSubjectId());
    startActivity(localIntent);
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

  private void showPage(String aCheckedId) {
    // pageOrder always holds all four codes and sets the slide direction. An unknown currentCode
    // gives -1 and counts as the first page.
    int i = this.pageOrder.indexOf(this.currentCode);
    int j = this.pageOrder.indexOf(aCheckedId);
    this.animating = true;
    //先頭と末尾の間の移動は循環方向にアニメーション
    if ((i <= 0) && (j + 1 >= this.pageOrder.size())) {
      this.flipper.setInAnimation(this.inFromLeft);
      this.flipper.setOutAnimation(this.outToRight);
    } else if ((j <= 0) && (i + 1 >= this.pageOrder.size())) {
      this.flipper.setInAnimation(this.inFromRight);
      this.flipper.setOutAnimation(this.outToLeft);
    } else if (i < j) {
      this.flipper.setInAnimation(this.inFromRight);
      this.flipper.setOutAnimation(this.outToLeft);
    } else {
      this.flipper.setInAnimation(this.inFromLeft);
      this.flipper.setOutAnimation(this.outToRight);
    }
    // Stored in the intent so that onCreate shows the same tab if the activity is created again
    // with this intent.
    this.currentCode = aCheckedId;
    getIntent().putExtra("displayedexammenu", this.currentCode);
    // Flipper child indexes match childCodes, not pageOrder, because pages without data have no
    // child.
    this.flipper.setDisplayedChild(this.childCodes.indexOf(aCheckedId));
  }

  protected void initViews(String aCheckedId) {
    TopSubjectModel localTopSubjectModel = (TopSubjectModel) getIntent().getExtras().get("topsubject");
    this.subject = localTopSubjectModel;
    // container and flipper are the same view. Gestures are detected only within its bounds.
    this.gestureDetector = new GestureDetector(this, this);
    this.flipper = ((ViewFlipper) findViewById(ViewIds.examFlipper));
    this.container = ((ViewGroup) findViewById(ViewIds.examFlipper));
    this.inFromLeft = AnimationUtils.loadAnimation(this, AnimIds.inFromLeft);
    this.inFromRight = AnimationUtils.loadAnimation(this, AnimIds.inFromRight);
    this.outToLeft = AnimationUtils.loadAnimation(this, AnimIds.outToLeft);
    this.outToRight = AnimationUtils.loadAnimation(this, AnimIds.outToRight);

    this.inFromLeft.setAnimationListener(this.animationListener);
    this.inFromRight.setAnimationListener(this.animationListener);
    ((TextView) findViewById(ViewIds.subjectName)).setText(localTopSubjectModel.getSubjectNm());
    this.yearList = localTopSubjectModel.getYearList();
    this.fieldList = localTopSubjectModel.getFieldList();
    this.randomList = localTopSubjectModel.getRandomList();
    this.specifyList = localTopSubjectModel.getSpecifyList();
    ((CustomFontIcon) findViewById(ViewIds.backIcon)).setOnClickListener(this);
    // Tab states are set before the pages are built. updateButtons depends only on the lists.
    updateButtons(aCheckedId);
    this.childCodes = new ArrayList();
    this.pageOrder = new ArrayList();
    // A page is added only when its list is non-empty. Its code still goes into pageOrder so the
    // slide direction stays fixed.
    if ((this.yearList != null) && (!this.yearList.isEmpty())) {
      YearListView localObject = new YearListView(this, localTopSubjectModel);
      ((View) localObject).setId(ViewIds.yearListPage);
      this.flipper.addView((View) localObject);
      this.childCodes.add("01");
    }
    this.pageOrder.add("01");
    if ((this.fieldList != null) && (!this.fieldList.isEmpty())) {
      FieldListView localObject = new FieldListView(this, localTopSubjectModel);
      ((View) localObject).setId(ViewIds.fieldListPage);
      this.flipper.addView((View) localObject);
      this.childCodes.add("02");
    }
    this.pageOrder.add("02");
    if ((this.randomList != null) && (!this.randomList.isEmpty())) {
      RandomListView localObject = new RandomListView(this, localTopSubjectModel);
      ((View) localObject).setId(ViewIds.randomListPage);
      this.flipper.addView((View) localObject);
      this.childCodes.add("03");
    }
    this.pageOrder.add("03");
    if ((this.specifyList != null) && (!this.specifyList.isEmpty())) {
      SpecifyListView localObject = new SpecifyListView(this, localTopSubjectModel);
      ((View) localObject).setId(ViewIds.specifyListPage);
      this.flipper.addView((View) localObject);
      this.childCodes.add("04");
    }
    this.pageOrder.add("04");
    // If aCheckedId has no page, indexOf gives -1, and ViewAnimator treats that as the last child.
    this.flipper.setDisplayedChild(this.childCodes.indexOf(aCheckedId));
  }

  public boolean isCurrentView(View paramView) {
    return getCurrentPage() == paramView;
  }

  protected void updateButtons(String paramString) {
    setButtonState(ViewIds.yearTab, (this.yearList != null) && (!this.yearList.isEmpty()), "01".equals(paramString));
    setButtonState(ViewIds.fieldTab, (this.fieldList != null) && (!this.fieldList.isEmpty()), "02".equals(paramString));
    setButtonState(ViewIds.randomTab, (this.randomList != null) && (!this.randomList.isEmpty()), "03".equals(paramString));
    setButtonState(ViewIds.specifyTab, (this.specifyList != null) && (!this.specifyList.isEmpty()), "04".equals(paramString));
  }


  protected void setButtonState(int paramInt, boolean paramBoolean1, boolean paramBoolean2) {
    View localButton = findViewById(paramInt);
    // The selected tab is disabled and coloured so it cannot reopen itself. Other tabs are enabled
    // only when they have data.
    if (paramBoolean2) {
      //選択表示
      localButton.setEnabled(false);
      localButton.setBackgroundColor(getResources().getColor(ColorIds.tabSelected));
      localButton.setOnClickListener(this);
      return;
    }
    //ベーススタイルを設定
    localButton.setBackground(getResources().getDrawable(DrawableRes.tabBackground));
    localButton.setEnabled(paramBoolean1);
    if (paramBoolean1) {
      //ボタン有効
      localButton.setAlpha(1);
      localButton.setOnClickListener(this);
    } else {
      //ボタン無効
      localButton.setAlpha(0.5F);
      localButton.setOnClickListener(null);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent paramMotionEvent) {
    if (isInputEnabled()) {
      float f1 = paramMotionEvent.getX();
      float f2 = paramMotionEvent.getY();
      Rect localRect = new Rect();
      this.container.getGlobalVisibleRect(localRect);
      // The gesture detector sees only touches inside the flipper. super still receives every
      // event, so the page content keeps working.
      if ((localRect.left <= f1) && (localRect.right >= f1) && (localRect.top <= f2) && (localRect.bottom >= f2)) {
        this.gestureDetector.onTouchEvent(paramMotionEvent);
      }
    }
    return super.dispatchTouchEvent(paramMotionEvent);
  }

  @Override
  public boolean isInputEnabled() {
    if (this.animating) {
      return false;
    }
    return super.isInputEnabled();
  }

  @Override
  public void onClick(View paramView) {
    if (isInputEnabled()) {
      //戻るボタン(メニューに戻る)
      if (paramView.getId() == ViewIds.backIcon) {
        openTopActivity();
        return;
      }
      //年度タブ
      if (paramView.getId() == ViewIds.yearTab) {
        openYearList();
        return;
      }
      //分野タブ
      if (paramView.getId() == ViewIds.fieldTab) {
        openFieldList();
        return;
      }
      //ランダムタブ
      if (paramView.getId() == ViewIds.randomTab) {
        openRandomList();
        return;
      }
      //指定タブ
      if (paramView.getId() == ViewIds.specifyTab) {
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
  public boolean onDown(MotionEvent paramMotionEvent) {
    return false;
  }

  @Override
  public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
    // Only fast flings (over 1000 px/s) that are mostly horizontal change the page.
    if ((paramMotionEvent1 != null) && (paramMotionEvent2 != null) && (Math.abs(paramMotionEvent1.getX() - paramMotionEvent2.getX()) > Math.abs(paramMotionEvent1.getY() - paramMotionEvent2.getY())) && (Math.abs(paramFloat1) > 1000.0F)) {
      int i = this.flipper.getDisplayedChild();
      int j = this.flipper.getChildCount();
      // A rightward fling goes to the previous page, with wrap-around. Example: child 0 of 3 gives
      // (0 - 1 + 3) % 3 = 2.
      if (paramFloat1 > 0.0F) {
        showPage((String) this.childCodes.get((i - 1 + j) % j));
        return true;
      }
      showPage((String) this.childCodes.get((i + 1) % j));
      return true;
    }
    return false;
  }

  @Override
  public boolean onKeyUp(int paramInt, KeyEvent paramKeyEvent) {
    if (paramInt == KeyEvent.KEYCODE_BACK) {
      // Back returns to the top screen instead of the previous activity.
      openTopActivity();
      return true;
    }
    return super.onKeyUp(paramInt, paramKeyEvent);
  }

  @Override
  public void onLongPress(MotionEvent paramMotionEvent) {
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Every flipper child must be an ExamPageView, or the cast in getCurrentPage fails.
    getCurrentPage().resume();
  }

  @Override
  public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
    return false;
  }

  @Override
  public void onShowPress(MotionEvent paramMotionEvent) {
  }

  @Override
  public boolean onSingleTapUp(MotionEvent paramMotionEvent) {
    return false;
  }

  public ExamPageView getCurrentPage() {
    return (ExamPageView) this.flipper.getChildAt(this.flipper.getDisplayedChild());
  }
}
