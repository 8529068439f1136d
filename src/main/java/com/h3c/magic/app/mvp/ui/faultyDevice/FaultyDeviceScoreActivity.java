/*
 * Shows a rating form for one gateway serial number and sends the answers through the SDK user
 * service. The form has two questions with two options each, a star score, and tags the user can
 * toggle. initData sets up the wait dialog and the star listener, then loads the tags. The loaded
 * tags are split into a good list and a bad list and drawn as clickable text views, and each tag's
 * scored flag records whether it is selected. The star score decides which tag panel is visible.
 * At submit, it also decides which list's selected codes are joined and sent with both answers,
 * the token and gwSn. On success the activity sets RESULT_OK and finishes.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonListEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.app.mvp.model.entity.ScoreEntity;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.view.AutoLinechangeLayout;
import com.h3c.magic.commonres.view.ScoreStarLayout;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FaultyDeviceScoreActivity extends BaseActivity implements IView
{

    /**
     * Filled by ARouter.getInstance().inject in setupActivityComponent. Both SDK calls read the
     * token from it, so it must be set before either observable is subscribed.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    @BindView(R.id.header_title)
    TextView tvTitle;
    @BindView(R.id.score_star_layout)
    ScoreStarLayout scoreStarLayout;
    @BindView(R.id.fourth_question_rl_bad)
    LinearLayout badQuestionLayout;
    @BindView(R.id.fourth_question_rl_good)
    LinearLayout goodQuestionLayout;
    @BindView(R.id.first_question_rg)
    RadioGroup firstQuestionRg;
    @BindView(R.id.second_question_rg)
    RadioGroup secondQuestionRg;
    @BindView(R.id.first_question_first_rb)
    RadioButton firstQuestionFirstRb;
    @BindView(R.id.first_question_second_rb)
    RadioButton firstQuestionSecondRb;
    @BindView(R.id.second_question_first_rb)
    RadioButton secondQuestionFirstRb;
    @BindView(R.id.second_question_second_rb)
    RadioButton secondQuestionSecondRb;
    @BindView(R.id.bad_label_layout)
    AutoLinechangeLayout badLabelLayout;
    @BindView(R.id.good_label_layout)
    AutoLinechangeLayout goodLabelLayout;
    @BindView(R.id.ll_bad_other_layout)
    LinearLayout badOtherLayout;
    @BindView(R.id.ll_good_other_layout)
    LinearLayout goodOtherLayout;
    @BindView(R.id.et_good_other_msg)
    EditText goodOtherMsg;
    @BindView(R.id.et_bad_other_msg)
    EditText badOtherMsg;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.btn_submit)
    Button submitBtn;

    /**
     * 0 means the first radio button of the question and 1 means the second. Both are assigned
     * only in submit, after validation shows one button is checked.
     */
    private int firstAnswer, secondAnswer;
    /**
     * 1 when the star score is above 3, otherwise 0. It chooses which tag list is read at submit
     * and is sent alongside the raw score.
     */
    private int scoreLevel;
    /**
     * Rebuilt from empty on every submit attempt, then read as a string inside the submit
     * observable.
     */
    private StringBuilder selectedTags;
    /**
     * The same ScoreEntity objects back the label views, so their scored flags are the only record
     * of which tags are selected.
     */
    private List<ScoreEntity> goodTags = new ArrayList<>();
    private List<ScoreEntity> badTags = new ArrayList<>();
    /**
     * otherMessage starts empty and is overwritten only when the special free-text tag is selected
     * at submit. gwSn comes from the launching intent.
     */
    private String otherMessage = "", gwSn;

    private WaitDialog waitDialog;
    /**
     * Passed to each ErrorHandleSubscriber so failures, including GlobalErrorThrowable from the
     * SDK callbacks, go to the app-wide handler.
     */
    RxErrorHandler errorHandler;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {
        // Runs the generated injector, which assigns userInfoService from the registered service
        // path.
        ARouter.getInstance().inject(this);
        errorHandler = appComponent.rxErrorHandler();
        // Null when the activity was started without the "gwSn" extra; the value is passed through
        // unchanged to submitScore.
        gwSn = getIntent().getStringExtra("gwSn");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.gray_bg));
        return R.layout.activity_device_replace_score;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        // Created here, so showLoading and hideLoading check for null in case they run before
        // initData.
        waitDialog = new WaitDialog(this);
        tvTitle.setText(getString(R.string.device_replace_score_title));
        setupScoreListener();
        loadScoreTags();
    }

    /**
     * Puts the serial under the "gwSn" key, the same key setupActivityComponent reads back.
     */
    public static void actionStart(Context context, String gwSn)
    {
        Intent intent = new Intent(context, FaultyDeviceScoreActivity.class);
        intent.putExtra("gwSn", gwSn);
        context.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message)
    {
        ArmsUtils.makeText(this, message);
    }

    public void launchActivity(@NonNull Intent intent)
    {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself()
    {
        finish();
    }

    @Override
    public void showLoading()
    {
        // Shows the dialog only when it is not already visible, so repeated calls do not stack
        // dialogs.
        if(waitDialog != null && !waitDialog.isVisible())
        {
            waitDialog.showDialog();
        }
    }

    @Override
    public void hideLoading()
    {
        // Dismisses the dialog only when it is visible, so an extra call or a call with no dialog
        // open does nothing.
        if(waitDialog != null && waitDialog.isVisible())
        {
            waitDialog.dismissDialog();
        }
    }

    private void loadScoreTags()
    {
        // Wraps the SDK's callback API in an Observable so the result reaches the main-thread
        // subscriber below, and errors reach errorHandler.
        Observable.create(new ObservableOnSubscribe<List<ScoreEntity>>()
        {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<List<ScoreEntity>> emitter) throws Exception
            {
                // The token is read when the observable is subscribed, not when loadScoreTags is
                // called.
                ServiceFactory.getUserService().getScoreLabels(userInfoService.getUserInfo().getToken()
                        , null, new ISDKCallBack()
                        {
                            @Override
                            public void onSuccess(CallResultEntity callResultEntity)
                            {
                                // Only a CommonListEntity result is converted and emitted; any
                                // other result type produces no onNext and no onComplete.
                                if(callResultEntity instanceof CommonListEntity)
                                {
                                    List<com.h3c.app.sdk.entity.ScoreEntity> entities = ((CommonListEntity) callResultEntity).getList();

                                    List<ScoreEntity> scoreEntities = new ArrayList<>();
                                    for(com.h3c.app.sdk.entity.ScoreEntity scoreEntity : entities)
                                    {
                                        ScoreEntity entity = new ScoreEntity();
                                        // The ScoreEntity fields are reused: score holds the tag
                                        // type, comment holds the display text, and totalScore
                                        // holds the tag code sent at submit.
                                        entity.score = scoreEntity.getTagType();
                                        entity.comment = scoreEntity.getTagContent();
                                        entity.totalScore = scoreEntity.getTagCode();
                                        // Every tag starts unselected, which matches the
                                        // unselected state of the freshly created label views.
                                        entity.scored = false;
                                        scoreEntities.add(entity);
                                    }
                                    emitter.onNext(scoreEntities);
                                    emitter.onComplete();
                                }
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String s)
                            {
                                // tryOnError drops the error instead of raising an
                                // undeliverable-error exception if the subscriber has already been
                                // disposed, for example after the screen closed.
                                emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode(), s));
                            }
                        });
            }
        }).compose(RxUtil.applySchedulersWithLoading(FaultyDeviceScoreActivity.this, false))
                .subscribe(new ErrorHandleSubscriber<List<ScoreEntity>>(errorHandler)
                {
                    @Override
                    public void onNext(@NonNull List<ScoreEntity> scoreEntities)
                    {
                        // Clearing first keeps a repeated load from duplicating tags in either
                        // list.
                        goodTags.clear();
                        badTags.clear();
                        // tag type 0 belongs to the low-score question, 1 to the high-score question
                        for(ScoreEntity entity : scoreEntities)
                        {
                            // Tags with any type other than 0 or 1 are left out of both lists and
                            // never shown.
                            if(entity.score == 0)
                            {
                                badTags.add(entity);
                            }
                            else if(entity.score == 1)
                            {
                                goodTags.add(entity);
                            }
                        }

                        // The submit button and the form are made visible only after tags arrive,
                        // including an empty tag list.
                        submitBtn.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.VISIBLE);

                        // Redraws both label panels from the freshly split lists.
                        refreshLabels();
                    }
                });
    }

    private void setupScoreListener()
    {
        scoreStarLayout.setOnClickListener(new ScoreStarLayout.ClickListener()
        {
            @Override
            public void onScoreSelected(int score)
            {
                // A score of 4 shows the good-tag panel and a score of 3 or less shows the bad
                // one; submit uses the same threshold to pick scoreLevel and the tag list.
                if(score > 3)
                {
                    badQuestionLayout.setVisibility(View.GONE);
                    goodQuestionLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    badQuestionLayout.setVisibility(View.VISIBLE);
                    goodQuestionLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void refreshLabels()
    {
        // Clearing both panels lets this method run again without duplicating label views.
        goodLabelLayout.removeAllViews();
        badLabelLayout.removeAllViews();
        for(int i = 0; i < goodTags.size(); ++i)
        {
            final ScoreEntity tag = goodTags.get(i);
            TextView textView = new TextView(this);
            // The id is the index within its own list, so a good tag and a bad tag can share an
            // id; the click handler does not use ids.
            textView.setId(i);
            textView.setText(tag.comment);
            textView.setBackground(getResources().getDrawable(R.drawable.selector_main_check_box_bg_stroke_gray_blue));
            // Sets 12dp horizontal and 6dp vertical padding, converted to pixels and truncated to
            // int.
            textView.setPadding((int) Utils.dp2px(this, 12f), (int) Utils.dp2px(this, 6f)
                    , (int) Utils.dp2px(this, 12f), (int) Utils.dp2px(this, 6f));
            textView.setTextColor(Color.parseColor("#5F7292"));
            textView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(v instanceof TextView)
                    {
                        // Selection is kept on the view itself. The text colour is then set by
                        // hand to the selected or unselected colour.
                        v.setSelected(!v.isSelected());
                        TextView selectedView = (TextView) v;
                        selectedView.setTextColor((Color.parseColor(v.isSelected() ? "#0052D9" : "#5F7292")));

                        // Only the tag whose text equals this literal opens the extra message box,
                        // and deselecting it hides the box again.
                        if(tag.comment.equals("其他"))
                        {
                            goodOtherLayout.setVisibility(v.isSelected() ? View.VISIBLE : View.GONE);
                        }

                        // Finds the tag by matching text instead of by index. Only the first tag
                        // with equal text gets the new flag, and the loop returns after it.
                        for(int j = 0; j < goodTags.size(); ++j)
                        {
                            if(selectedView.getText().equals(goodTags.get(j).comment))
                            {
                                goodTags.get(j).scored = v.isSelected();
                                return;
                            }
                        }
                    }
                }
            });
            goodLabelLayout.addView(textView);
        }

        for(int i = 0; i < badTags.size(); ++i)
        {
            final ScoreEntity tag = badTags.get(i);
            TextView textView = new TextView(this);
            textView.setId(i);
            textView.setText(tag.comment);
            textView.setBackground(getResources().getDrawable(R.drawable.selector_main_check_box_bg_stroke_gray_blue));
            textView.setPadding((int) Utils.dp2px(this, 12f), (int) Utils.dp2px(this, 6f)
                    , (int) Utils.dp2px(this, 12f), (int) Utils.dp2px(this, 6f));
            // The bad labels start from a colour-state resource, but the first click replaces it
            // with the same fixed colours the good labels use.
            textView.setTextColor(getResources().getColor(R.color.common_text_gray_blue_selector));
            textView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(v instanceof TextView)
                    {
                        v.setSelected(!v.isSelected());
                        TextView selectedView = (TextView) v;
                        selectedView.setTextColor((Color.parseColor(v.isSelected() ? "#0052D9" : "#5F7292")));

                        // Same rule as for the good tags, applied to the bad-panel message box.
                        if(tag.comment.equals("其他"))
                        {
                            badOtherLayout.setVisibility(v.isSelected() ? View.VISIBLE : View.GONE);
                        }

                        // Copies the view's selection into the first bad tag with the same text,
                        // the only state submit reads.
                        for(int j = 0; j < badTags.size(); ++j)
                        {
                            if(selectedView.getText().equals(badTags.get(j).comment))
                            {
                                badTags.get(j).scored = v.isSelected();
                                return;
                            }
                        }
                    }
                }
            });
            badLabelLayout.addView(textView);
        }
    }

    @OnClick(R.id.header_back)
    public void back()
    {
        finish();
    }

    @OnClick({R.id.btn_submit})
    public void submit()
    {
        // Each question must have one of its two buttons checked; otherwise a hint is shown and
        // nothing is sent.
        if(!firstQuestionFirstRb.isChecked() && !firstQuestionSecondRb.isChecked())
        {
            showMessage(getString(R.string.device_replace_score_no_select_hint));
            return;
        }

        if(!secondQuestionFirstRb.isChecked() && !secondQuestionSecondRb.isChecked())
        {
            showMessage(getString(R.string.device_replace_score_no_select_hint));
            return;
        }

        // Valid to read here because the checks above proved that one button of each pair is
        // checked.
        if(firstQuestionFirstRb.isChecked()) firstAnswer = 0;
        else if(firstQuestionSecondRb.isChecked()) firstAnswer = 1;

        if(secondQuestionFirstRb.isChecked()) secondAnswer = 0;
        else if(secondQuestionSecondRb.isChecked()) secondAnswer = 1;

        // Uses the same threshold as the star listener, so the list read here matches the panel
        // the user saw.
        if(scoreStarLayout.getScore() > 3) scoreLevel = 1;
        else scoreLevel = 0;

        // comma-separated codes of the selected tags
        selectedTags = new StringBuilder("");
        // Only the list for the current level is read; selections left in the hidden panel are
        // ignored.
        if(scoreLevel == 1)
        {
            for(ScoreEntity entity : goodTags)
            {
                if(entity.scored)
                {
                    // Appends codes with no leading comma. For example, selected tags with codes 3
                    // and 7 give "3,7".
                    if(selectedTags.length() == 0) selectedTags.append(entity.totalScore);
                    else selectedTags.append(",").append(entity.totalScore);

                    // Copies the free text only when that tag is selected in the list being
                    // submitted.
                    if(entity.comment.equals("其他")) otherMessage = goodOtherMsg.getText().toString();
                }
            }
        }
        else
        {
            for(ScoreEntity entity : badTags)
            {
                if(entity.scored)
                {
                    if(selectedTags.length() == 0) selectedTags.append(entity.totalScore);
                    else selectedTags.append(",").append(entity.totalScore);

                    if(entity.comment.equals("其他")) otherMessage = badOtherMsg.getText().toString();
                }
            }
        }

        // At least one tag from the visible panel is required before anything is sent.
        if(selectedTags.length() == 0)
        {
            showMessage(getString(R.string.device_replace_score_no_select_hint));
            return;
        }

        // The emitted value carries no data; the subscriber only needs to know that the SDK
        // reported success.
        Observable.create(new ObservableOnSubscribe<NullPointerException>()
        {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<NullPointerException> emitter) throws Exception
            {
                // The token and the star score are read when the observable is subscribed. Both
                // the raw score and scoreLevel are sent.
                ServiceFactory.getUserService().submitScore(userInfoService.getUserInfo().getToken(),
                        firstAnswer, secondAnswer, scoreStarLayout.getScore(), scoreLevel
                        , selectedTags.toString(), gwSn
                        , otherMessage
                        , new ISDKCallBack()
                        {
                            @Override
                            public void onSuccess(CallResultEntity callResultEntity)
                            {
                                // onNext followed by onComplete makes the subscriber's onNext run
                                // once for each successful submit.
                                emitter.onNext(new NullPointerException());
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String s)
                            {
                                emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode(), s));
                            }
                        });
            }
        }).compose(RxUtil.applySchedulersWithLoading(FaultyDeviceScoreActivity.this, false))
                .subscribe(new ErrorHandleSubscriber<NullPointerException>(errorHandler)
                {
                    // The argument is not read. A success message is shown, RESULT_OK is returned
                    // to the caller, and the screen closes.
                    @Override
                    public void onNext(@NonNull NullPointerException e)
                    {
                        showMessage(getString(R.string.device_replace_sucess_tip));
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        killMyself();
                    }
                });

    }

    @OnClick({R.id.first_question_first_rb, R.id.first_question_second_rb, R.id.second_question_first_rb, R.id.second_question_second_rb})
    void click(View view)
    {
        // Checks the tapped button and clears its partner, so each question holds exactly one
        // answer when submit reads the buttons.
        switch (view.getId())
        {
            case R.id.first_question_first_rb:
                firstQuestionFirstRb.setChecked(true);
                firstQuestionSecondRb.setChecked(false);
                break;
            case R.id.first_question_second_rb:
                firstQuestionFirstRb.setChecked(false);
                firstQuestionSecondRb.setChecked(true);
                break;
            case R.id.second_question_first_rb:
                secondQuestionFirstRb.setChecked(true);
                secondQuestionSecondRb.setChecked(false);
                break;
            case R.id.second_question_second_rb:
                secondQuestionFirstRb.setChecked(false);
                secondQuestionSecondRb.setChecked(true);
                break;
        }
    }
}
