/*
 * Ranking entry that holds a name and a money amount, caches a formatted copy of the amount and
 * orders entries by money, highest first.
 */
package com.valreria.o2o.model;

import com.valreria.o2o.utils.SDFormatUtil;

/**
 * 描述：返利排行
 */
public class RebateRankModel implements Comparable<RebateRankModel> {
    private double money;
    private String moneyFormat;

    /**
     * 格式化之后的上周收入
     * @return
     */
    public String getMoneyFormat() {
        return moneyFormat;
    }

    /**
     * 上周收入
     * @return
     */
    public double getMoney() {
        return money;
    }

    /**
     * Also refreshes moneyFormat through SDFormatUtil.formatMoneyChina, so moneyFormat stays null
     * until this setter runs.
     */
    public void setMoney(double money) {
        this.money = money;
        moneyFormat = SDFormatUtil.formatMoneyChina(money);
    }

    /**
     * 姓名
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(RebateRankModel another) {
        // Sorts in descending order: 300 compared with 200 returns -1, so 300 sorts first, and
        // equal amounts return 0.
        return money>another.getMoney()?-1:(money==another.getMoney()?0:1);
    }

}
