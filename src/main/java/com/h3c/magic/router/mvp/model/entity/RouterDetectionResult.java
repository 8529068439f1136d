/*
 * Models a finished router diagnosis as a tree. The top object holds CPU and memory usage, an item
 * count and a list of ItemResult. Each ItemResult holds an item code, a level, a description,
 * result text, an option count with a list of OptionResult groups, and a list of OptProblem
 * entries giving a problem, its impact text, a repair code and a command string. The counts
 * itemNum and optionNum are stored apart from their lists, so nothing here keeps them equal to the
 * list sizes. Each nested class is Serializable and copies itself through the clone inherited from
 * CloneObject.
 */
package com.h3c.magic.router.mvp.model.entity;

import com.h3c.app.sdk.entity.CloneObject;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes the itemResult list and its elements, so
 * ItemResult and the types it holds must stay Serializable, as they are.
 */
public class RouterDetectionResult implements Serializable, Cloneable {

    /**
     * Null until setItemResult is called. The setter stores the caller's list itself, not a copy.
     */
    private List<RouterDetectionResult.ItemResult> itemResult;

    /*
     * CPU 占用率
     */
    private int cpuUsage;

    /*
     * 诊断项目个数
     */
    private int itemNum;

    /*
     * 内存占用率
     */
    private int memUsage;


    public int getCpuUsage() {
        return cpuUsage;
    }

    public int getItemNum() {
        return itemNum;
    }

    public List<RouterDetectionResult.ItemResult> getItemResult() {
        return itemResult;
    }

    public int getMemUsage() {
        return memUsage;
    }

    /**
     * Usage values are stored as given, and no range such as 0 to 100 is enforced.
     */
    public void setCpuUsage(int cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    /**
     * Stored apart from itemResult. Setting a list of 4 items does not change this count, which
     * keeps whatever value was last set here.
     */
    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public void setItemResult(List<RouterDetectionResult.ItemResult> itemResult) {
        this.itemResult = itemResult;
    }

    public void setMemUsage(int memUsage) {
        this.memUsage = memUsage;
    }

    /**
     * item uses the codes of RouterDetectionEnum.RouterDetectionItemEnum and level those of
     * RouterDetectionEnum.RouterDetectionFaultLevelEnum; both are plain ints with no check.
     */
    public static class ItemResult extends CloneObject implements Serializable {
        /**
         * 诊断项,0-设备运行状态，1-网络连通性，2-ap状态、3-版本状态
         */
        private int item;
        /**
         * 诊断级别：0-无故障，1-提示故障，2-严重故障
         */
        private int level;
        /**
         * 诊断内容的描述
         */
        private String describe;
        /**
         * 诊断结果
         */
        private String result;

        /**
         * 包含的option个数
         */
        private int optionNum;
        /**
         * 诊断内容项结果列表
         */
        private List<OptionResult> optionResultList;

        /**
         * Problems found for this item. Like the other lists it is null until set and is kept by
         * reference.
         */
        private List<OptProblem> optProblemList;

        public String getDescribe() {
            return describe;
        }

        public int getItem() {
            return item;
        }

        public int getLevel() {
            return level;
        }

        public List<OptProblem> getOptProblemList() {
            return optProblemList;
        }

        public int getOptionNum() {
            return optionNum;
        }

        public List<OptionResult> getOptionResultList() {
            return optionResultList;
        }

        public String getResult() {
            return result;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setItem(int item) {
            this.item = item;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setOptProblemList(List<OptProblem> optProblemList) {
            this.optProblemList = optProblemList;
        }

        /**
         * Like itemNum, this count is independent of optionResultList and is never recomputed from
         * it.
         */
        public void setOptionNum(int optionNum) {
            this.optionNum = optionNum;
        }

        public void setOptionResultList(List<OptionResult> optionResultList) {
            this.optionResultList = optionResultList;
        }

        public void setResult(String result) {
            this.result = result;
        }

        /**
         * Covariant override, so callers in this package get an ItemResult without a cast. Whether
         * the two lists are copied or shared is decided by the inherited clone.
         */
        @Override
        protected ItemResult clone() {
            return (ItemResult) super.clone();
        }
    }

    /**
     * Reached through ItemResult.optionResultList. problemNum is a count stored as given and is
     * not derived from any list here.
     */
    public static class OptionResult extends CloneObject implements Serializable {

        // 诊断内容的检测项目组名称
        private String name;

        /**
         * Has the same int type as ItemResult.level, but nothing here ties it to that field's
         * codes or checks its range.
         */
        private int level;

        // 异常的诊断内容项个数
        private int problemNum;

        // 诊断内容项的描述
        private String describe;

        public String getDescribe() {
            return describe;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public int getProblemNum() {
            return problemNum;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProblemNum(int problemNum) {
            this.problemNum = problemNum;
        }

        @Override
        protected OptionResult clone() {
            return (OptionResult) super.clone();
        }
    }

    /**
     * Reached through ItemResult.optProblemList. repair is an int code and cmdString a text
     * command, both stored as given without checks.
     */
    public static class OptProblem extends CloneObject implements Serializable {
        /**
         * 问题名称
         */
        private String problem;

        // 问题影响描述
        private String suggest;

        // 问题修复方法
        private int repair;

        // 修复命令
        private String cmdString;


        public String getCmdString() {
            return cmdString;
        }

        public String getProblem() {
            return problem;
        }

        public int getRepair() {
            return repair;
        }

        public String getSuggest() {
            return suggest;
        }

        public void setCmdString(String cmdString) {
            this.cmdString = cmdString;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }

        public void setRepair(int repair) {
            this.repair = repair;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        @Override
        protected OptProblem clone() {
            return (OptProblem) super.clone();
        }
    }


}
