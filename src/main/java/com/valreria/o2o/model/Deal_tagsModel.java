/*
 * Holds a deal tag as a numeric kind k plus its text v, and getIcon turns k into a drawable
 * resource id for display.
 */
package com.valreria.o2o.model;

import com.valreria.o2o.R;

/**
 * 描述：商品标签
 * K取值0,1,2,3,4,5,6,7,8,9
 */
public class Deal_tagsModel {

    private int k;
    /**
     * 标签描述
     */
    private String v;

    public int getK() {
        return k;
    }

    public void setK(int k) {
        this.k = k;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    /**
     * Maps k through the switch to one drawable for each value from 0 to 9; for example, k = 8
     * gives ic_tag_free_freight. Any k outside that range matches no case and leaves icon at 0, so
     * callers receive 0 instead of a resource id.
     */
    public int getIcon(){
        int icon = 0;
        switch (k){
            case 0:
                icon = R.drawable.ic_tag_free_lottery;
                break;
            case 1:
                // 可免费预约
                icon = R.drawable.ic_tag_free_reservation;
                break;
            case 2:
                icon = R.drawable.ic_tag_multi_packages;
                break;
            case 3:
                icon = R.drawable.ic_tag_can_reservation;
                break;
            case 4:
                icon = R.drawable.ic_tag_discount_tickets;
                break;
            case 5:
                icon = R.drawable.ic_tag_expired_refund;
                break;
            case 6:
                icon = R.drawable.ic_tag_any_refund;
                break;
            case 7:
                icon = R.drawable.ic_tag_week_refund;
                break;
            case 8:
                icon = R.drawable.ic_tag_free_freight;
                break;
                case 9:
                    icon = R.drawable.ic_tag_full_minus;
                    break;
        }
        return icon;
    }
}
