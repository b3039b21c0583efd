/*
 * Mutable holder for one parsed function entry: a type string, the left and right function
 * positions, and a list of integer function values.
 */
package com.huawei.audiodevicekit.laboratory.bean;

import java.util.List;

public class ParseDataBean {
    /**
     * 功能类型
     */
    private String functionType;

    /**
     * 左耳功能位 默认-1
     */
    private int leftFunction = -1;

    /**
     * 右耳功能位 默认-1
     */
    private int rightFunction = -1;

    /**
     * 对应的多功能集合
     */
    private List<Integer> functionList;

    /**
     * Returns null until setFunctionList is called; the list is stored and returned as given, not
     * copied.
     */
    public List<Integer> getFunctionList() {
        return functionList;
    }

    public String getFunctionType() {
        return functionType;
    }

    /**
     * Both sides start at -1, so -1 is what a side reads when its setter was never called.
     */
    public int getLeftFunction() {
        return leftFunction;
    }

    public int getRightFunction() {
        return rightFunction;
    }

    public void setFunctionList(List<Integer> functionList) {
        this.functionList = functionList;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public void setLeftFunction(int leftFunction) {
        this.leftFunction = leftFunction;
    }

    public void setRightFunction(int rightFunction) {
        this.rightFunction = rightFunction;
    }
}
