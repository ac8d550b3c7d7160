/*
 * Response model that adds a single fx_mall_bg string with a getter and a setter.
 */
package com.valreria.o2o.model;

/**
 * 类名：Uc_fx_upload_bgActModel
 * 功能描述：保存背景图片
 */
public class Uc_fx_upload_bgActModel extends BaseActModel {

    private String fx_mall_bg;

    public String getFx_mall_bg() {
        return fx_mall_bg;
    }

    public void setFx_mall_bg(String fx_mall_bg) {
        this.fx_mall_bg = fx_mall_bg;
    }
}
