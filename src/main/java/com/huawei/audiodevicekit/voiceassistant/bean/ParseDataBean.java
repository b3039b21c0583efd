/*
 * Mutable holder for a left and right function value, a left and right sub-mode value, a function
 * type string and a list of integers. All of them are read and written through plain getters and
 * setters.
 */
package com.huawei.audiodevicekit.voiceassistant.bean;

import java.util.List;

/**
 * ParseDataBean
 *
 */
public class ParseDataBean {
    /**
     * All four int fields start at -1, so a getter returns -1 until a setter assigns another
     * value.
     */
    private int leftFunction = -1;
    private int rightFunction = -1;
    private int leftSubMode = -1;
    private int rightSubMode = -1;
    /**
     * functionType and functionList stay null until their setters run.
     */
    private String functionType;
    private List<Integer> functionList;

    public List<Integer> getFunctionList() {
        return functionList;
    }

    public String getFunctionType() {
        return functionType;
    }

    public int getLeftFunction() {
        return leftFunction;
    }

    public int getLeftSubMode() {
        return leftSubMode;
    }

    public int getRightFunction() {
        return rightFunction;
    }

    public int getRightSubMode() {
        return rightSubMode;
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

    public void setLeftSubMode(int leftSubMode) {
        this.leftSubMode = leftSubMode;
    }

    public void setRightFunction(int rightFunction) {
        this.rightFunction = rightFunction;
    }

    public void setRightSubMode(int rightSubMode) {
        this.rightSubMode = rightSubMode;
    }
}
