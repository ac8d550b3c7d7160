/*
 * Response model with a picture path, a total amount, weekly and overall ranks, and a map from
 * level keys to money amounts that getMoneyByLevel reads.
 */
package com.valreria.o2o.model;

import java.util.Map;

public class Uc_top_indexActModel extends BaseActModel {
    private String pic_rel_url;
    private double total_money;
    private int rank_week;
    private int rank_all;
    /**
     * The keys are level numbers written as strings, which matches the lookup in getMoneyByLevel.
     */
    private Map<String,Double> my_money;

    public String getPic_rel_url() {
        return pic_rel_url;
    }

    public void setPic_rel_url(String pic_rel_url) {
        this.pic_rel_url = pic_rel_url;
    }

    /**
     * Converts level to a string key, so level 2 looks up "2"; when the map is null or the key is
     * missing, it returns 0 instead of failing.
     */
    public double getMoneyByLevel(int level){
        double money = 0;
        if(my_money != null){
            Double m = my_money.get(String.valueOf(level));
            if(m != null){
                money = m;
            }
        }
        return money;
    }

    public double getTotal_money() {
        return total_money;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public int getRank_week() {
        return rank_week;
    }

    public void setRank_week(int rank_week) {
        this.rank_week = rank_week;
    }

    public int getRank_all() {
        return rank_all;
    }

    public void setRank_all(int rank_all) {
        this.rank_all = rank_all;
    }

    public Map<String, Double> getMy_money() {
        return my_money;
    }

    public void setMy_money(Map<String, Double> my_money) {
        this.my_money = my_money;
    }

}
