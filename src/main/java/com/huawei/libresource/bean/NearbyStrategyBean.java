/*
 * Holds one display strategy: ids, start and end time strings, a priority, a type, a force flag,
 * and cooling and show-day limits. Two getters derive their values instead of returning a field.
 * getMaxShowDays substitutes 15 when the stored value is zero. getCoolingDay chooses among three
 * single cycle fields, a stored array and a built-in default.
 */
package com.huawei.libresource.bean;

import java.util.Arrays;

/**
 * Nearby strategy bean
 *
 */
public class NearbyStrategyBean {
    private static final int DEFAULT_MAX_SHOW_DAY = 15;
    /**
     * Fallback for getCoolingDay; its length of three is also the exact length a stored coolingDay
     * array must have to be used.
     */
    private static final int[] DEFAULT_COOLING_DAY = new int[] {3, 5, 10};
    private String endTime;
    private int[] coolingDay = DEFAULT_COOLING_DAY;
    private int maxShowDays;
    private int priority;
    private String startTime;
    private String strategyId;
    private String modelId;
    /**
     * Starts at 3 rather than 0, so an object never given a type reports 3.
     */
    private int type = 3;
    private boolean forceShow;
    /**
     * -1 marks a cycle as unset; getCoolingDay uses these fields only when all three differ from
     * -1.
     */
    private int coolCycleOne = -1;
    private int coolCycleTwo = -1;
    private int coolCycleThreePlus = -1;

    public int getCoolCycleOne() {
        return coolCycleOne;
    }

    public int getCoolCycleThreePlus() {
        return coolCycleThreePlus;
    }

    public int getCoolCycleTwo() {
        return coolCycleTwo;
    }

    public int[] getCoolingDay() {
        // Example: cycles 2, 4, 7 give a new array {2, 4, 7}. Cycles 2, 4, -1 with coolingDay {1,
        // 2} fall through, fail the length check and yield {3, 5, 10}. The last two branches
        // return the stored or the shared default array itself, so writing into the result changes
        // what later calls return.
        if (coolCycleOne != -1 && coolCycleTwo != -1 && coolCycleThreePlus != -1) {
            return new int[]{coolCycleOne, coolCycleTwo, coolCycleThreePlus};
        }
        return (coolingDay != null && coolingDay.length == DEFAULT_COOLING_DAY.length) ? coolingDay : DEFAULT_COOLING_DAY;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getMaxShowDays() {
        // Only exactly zero is replaced by 15; negative values are returned as stored.
        return maxShowDays == 0 ? DEFAULT_MAX_SHOW_DAY : maxShowDays;
    }

    public String getModelId() {
        return modelId;
    }

    public int getPriority() {
        return priority;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public int getType() {
        return type;
    }

    public boolean isForceShow() {
        return forceShow;
    }

    public void setCoolCycleOne(int coolCycleOne) {
        this.coolCycleOne = coolCycleOne;
    }

    public void setCoolCycleThreePlus(int coolCycleThreePlus) {
        this.coolCycleThreePlus = coolCycleThreePlus;
    }

    public void setCoolCycleTwo(int coolCycleTwo) {
        this.coolCycleTwo = coolCycleTwo;
    }

    public void setCoolingDay(int[] coolingDay) {
        this.coolingDay = coolingDay;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
    }

    public void setMaxShowDays(int maxShowDays) {
        this.maxShowDays = maxShowDays;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the raw coolingDay field rather than the getCoolingDay result, and leaves out
        // modelId, type, maxShowDays and forceShow.
        return "NearbyStrategyBean{strategyId='" + strategyId
            + "', startTime='" + startTime
            + "', endTime='" + endTime
            + "', priority=" + priority
            + "', coolingDay=" + Arrays.toString(coolingDay)
            + "', coolCycleOne=" + coolCycleOne
            + "', coolCycleTwo=" + coolCycleTwo
            + "', coolCycleThreePlus=" + coolCycleThreePlus
            + "}";
    }
}
