/*
 * Result of adding or removing a favorite; is_collect reads 0 when the response never set it,
 * because int fields default to zero.
 */
package com.valreria.o2o.model;

/**
 * 类名：Deal_add_collectActModel
 * 功能描述：添加或取消收藏 返回结果
 */
public class Deal_add_collectActModel extends BaseActModel {
    /**
     * 0为没有添加,1为已添加
     */
    private int is_collect;

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
