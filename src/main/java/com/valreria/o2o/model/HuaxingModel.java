/*
 * Plain holder of four strings, order_sn, ht_rank, format_update_time and format_luck_time, with
 * getters, setters and a readable toString.
 */
package com.valreria.o2o.model;

/**
 * 卖方商家
 */

public class HuaxingModel {

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getHt_rank() {
        return ht_rank;
    }

    public void setHt_rank(String ht_rank) {
        this.ht_rank = ht_rank;
    }

    public String getFormat_update_time() {
        return format_update_time;
    }

    public void setFormat_update_time(String format_update_time) {
        this.format_update_time = format_update_time;
    }

    public String getFormat_luck_time() {
        return format_luck_time;
    }

    public void setFormat_luck_time(String format_luck_time) {
        this.format_luck_time = format_luck_time;
    }


    /**
     * The fields are declared after their accessors, which Java permits, and all four start as
     * null until they are set.
     */
    private String order_sn;
    private String ht_rank;
    private String format_update_time;
    private String format_luck_time;

    @Override
    public String toString() {
        // Builds a bracketed summary; with only order_sn set to A1, it returns HuaxingModel
        // [order_sn=A1, ht_rank=null, format_update_time=null, format_luck_time=null].
        return "HuaxingModel [order_sn=" + order_sn + ", ht_rank=" + ht_rank
                + ", format_update_time=" + format_update_time
                + ", format_luck_time=" + format_luck_time + "]";
    }

}
