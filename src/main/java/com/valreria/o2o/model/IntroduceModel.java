/*
 * Wraps one introduce text string with a getter and a setter.
 */
package com.valreria.o2o.model;

/**
 * 详情模型
 */

public class IntroduceModel {
    private String introduce;

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
