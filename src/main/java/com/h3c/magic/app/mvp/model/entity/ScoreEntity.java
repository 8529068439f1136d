package com.h3c.magic.app.mvp.model.entity;

/**
 * 评价Entity
 */
public class ScoreEntity {
    /** 评价得分 */
    public int score;
    /** 总分 */
    public int totalScore;
    /** 评语 */
    public String comment;
    /** 是否评价过 */
    public boolean scored;

}
