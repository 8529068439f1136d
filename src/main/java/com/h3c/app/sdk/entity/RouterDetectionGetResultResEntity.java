/*
 * Models a detection result as a tree: top-level CPU and memory usage with a list of ItemResult;
 * each item holds OptionResult entries, and each of those holds OptProblem entries. Every level
 * keeps an explicit count (itemNum, optionNum, problemNum) beside its list, set by its own setter,
 * so nothing keeps a count equal to its list size. Each class overrides clone only to narrow the
 * return type, deferring to CloneObject.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

public class RouterDetectionGetResultResEntity extends CloneObject{
	int cpuUsage;
	int itemNum;
	List<ItemResult> itemResult;
	int memUsage;

	public int getCpuUsage() {
		return cpuUsage;
	}

	public int getItemNum() {
		return itemNum;
	}

	public List<ItemResult> getItemResult() {
		return itemResult;
	}

	public int getMemUsage() {
		return memUsage;
	}

	public void setCpuUsage(int cpuUsage) {
		this.cpuUsage = cpuUsage;
	}

	public void setItemNum(int num) {
		this.itemNum = num;
	}

	/**
	 * Despite the parameter name itemLevel, this stores the given list reference, so later edits
	 * to the caller's list show through this object.
	 */
	public void setItemResult(List<ItemResult> itemLevel) {
		this.itemResult = itemLevel;
	}

	public void setMemUsage(int memUsage) {
		this.memUsage = memUsage;
	}

	/**
	 * This override only casts, so whether the nested lists get copied depends on
	 * CloneObject.clone; being protected, it can be called only from this package and from
	 * subclasses.
	 */
	@Override
	protected RouterDetectionGetResultResEntity clone() {
		return (RouterDetectionGetResultResEntity) super.clone();
	}

	/**
	 * Middle level: one checked item, with an int id, a level, description and result text, and
	 * its option entries.
	 */
	public static class ItemResult extends CloneObject {
		private String describe;
		private int item;
		private int level;
		private String result;
		/**
		 * Count of options, set apart from optionResult and not checked against it.
		 */
		private int optionNum;
		private List<OptionResult> optionResult;
		public String getDescribe() {
			return describe;
		}

		public int getItem() {
			return item;
		}

		public int getLevel() {
			return level;
		}

		public int getOptionNum() {
			return optionNum;
		}

		public List<OptionResult> getOptionResult() {
			return optionResult;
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
		public void setOptionNum(int optionNum) {
			this.optionNum = optionNum;
		}
		public void setOptionResult(List<OptionResult> optionResult) {
			this.optionResult = optionResult;
		}
		public void setResult(String result) {
			this.result = result;
		}
		@Override
		protected ItemResult clone() {
			return (ItemResult) super.clone();
		}
	}

	/**
	 * Second level under an item: a named option with its description, its level and the problems
	 * found for it.
	 */
	public static class OptionResult extends CloneObject{
		private String describe;
		private int level;
		private String name;
		private List<OptProblem> optProblem;
		/**
		 * Count of problems, kept separately from optProblem, which may be null or of a different
		 * size.
		 */
		private int problemNum;

		public String getDescribe() {
			return describe;
		}
		public int getLevel() {
			return level;
		}


		public String getName() {
			return name;
		}
		public List<OptProblem> getOptProblem() {
			return optProblem;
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

		public void setOptProblem(List<OptProblem> optProblem) {
			this.optProblem = optProblem;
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
	 * Leaf level: a problem text, an int repair value and a suggestion text.
	 */
	public static class OptProblem extends CloneObject{
		private String problem;
		private int repair;
		private String suggest;

		public String getProblem() {
			return problem;
		}
		public int getRepair() {
			return repair;
		}

		public String getSuggest() {
			return suggest;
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
