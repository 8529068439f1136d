/*
 * A five-star rating picker: it inflates a layout of five clickable rows, each holding a text view
 * whose selected state shows the star as chosen. setScore selects the stars up to the given score
 * and stores that score. Each row's click handler first sets its own score and then reports it
 * through ClickListener. The score starts at 5.
 */
package com.h3c.magic.commonres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3c.magic.commonres.R;

/**
 * 评价的5个星星布局
 */
public class ScoreStarLayout extends FrameLayout
{
    /**
     * These are the clickable containers for stars one to five. bindClickListeners binds each one
     * to set its own score.
     */
    protected LinearLayout starOneBtn;
    protected LinearLayout starTwoBtn;
    protected LinearLayout starThreeBtn;
    protected LinearLayout starFourBtn;
    protected LinearLayout starFiveBtn;
    /**
     * These are the star views whose selected state marks a star as chosen. setScore updates all
     * five of them.
     */
    protected TextView starOneTv;
    protected TextView starTwoTv;
    protected TextView starThreeTv;
    protected TextView starFourTv;
    protected TextView starFiveTv;
    private int score = 5;
    private ClickListener clickListener;

    public ScoreStarLayout(@NonNull Context context)
    {
        this(context, null);
    }

    public ScoreStarLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ScoreStarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so the inflated root is added explicitly. The findViewById
        // lookups below then search inside it.
        View view = inflater.inflate(R.layout.layout_score_star_select, this, false);
        this.addView(view);

        starOneBtn = (LinearLayout) findViewById(R.id.score_one_star_btn);
        starTwoBtn = (LinearLayout) findViewById(R.id.score_two_star_btn);
        starThreeBtn = (LinearLayout) findViewById(R.id.score_three_star_btn);
        starFourBtn = (LinearLayout) findViewById(R.id.score_four_star_btn);
        starFiveBtn = (LinearLayout) findViewById(R.id.score_five_star_btn);
        starOneTv = (TextView) findViewById(R.id.score_one_star_tv);
        starTwoTv = (TextView) findViewById(R.id.score_two_star_tv);
        starThreeTv = (TextView) findViewById(R.id.score_three_star_tv);
        starFourTv = (TextView) findViewById(R.id.score_four_star_tv);
        starFiveTv = (TextView) findViewById(R.id.score_five_star_tv);

        initDefaultScore();
        bindClickListeners();
    }

    private void initDefaultScore()
    {
        setScore(5);
    }

    public int getScore()
    {
        return this.score;
    }

    /**
     * This overload takes the score callback, not a View.OnClickListener. It must be set before
     * any star is tapped, because every row calls it directly.
     */
    public void setOnClickListener(ClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    public void setScore(int score)
    {
        // Star one is always selected, so any score below 2, even 0 or a negative value, shows one
        // star. Stars above the score are cleared; for example, score 3 selects stars one to three
        // and clears four and five. The value is stored as given, without range checks.
        starOneTv.setSelected(true);
        starTwoTv.setSelected(score > 1);
        starThreeTv.setSelected(score > 2);
        starFourTv.setSelected(score > 3);
        starFiveTv.setSelected(score > 4);
        this.score = score;
    }

    private void bindClickListeners()
    {
        // setScore runs before the callback, so getScore already equals the reported value when
        // the listener runs.
        starOneBtn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setScore(1);
                clickListener.onScoreSelected(1);
            }
        });
        starTwoBtn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setScore(2);
                clickListener.onScoreSelected(2);
            }
        });
        starThreeBtn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setScore(3);
                clickListener.onScoreSelected(3);
            }
        });
        starFourBtn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setScore(4);
                clickListener.onScoreSelected(4);
            }
        });
        starFiveBtn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setScore(5);
                clickListener.onScoreSelected(5);
            }
        });
    }

    /**
     * This is the callback for a star tap. It receives the chosen score, from 1 to 5.
     */
    public interface ClickListener
    {
        void onScoreSelected(int score);
    }
}
