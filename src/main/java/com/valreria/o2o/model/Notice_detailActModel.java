/*
 * Response model whose only added field is result, a single NoticeModel.
 */
package com.valreria.o2o.model;

/**
 * 类名：Notice_detailActModel
 */
public class Notice_detailActModel extends BaseActModel {
    private NoticeModel result;

    public NoticeModel getResult() {
        return result;
    }

    public void setResult(NoticeModel result) {
        this.result = result;
    }
}
