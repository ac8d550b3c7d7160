/*
 * Response model that adds reply_data, one Do_replyDataModel, with a getter and a setter.
 */
package com.valreria.o2o.model;

/**
 * 类名：Uc_home_do_replyActModel
 * 功能描述：添加回复／取消支持返回数据
 */
public class Uc_home_do_replyActModel extends BaseActModel {
    private Do_replyDataModel reply_data;

    public Do_replyDataModel getReply_data() {
        return reply_data;
    }

    public void setReply_data(Do_replyDataModel reply_data) {
        this.reply_data = reply_data;
    }
}
