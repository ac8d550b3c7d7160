/*
 * Response model for a referral total, a list of RebateModel entries and a PageModel, and it
 * caches a formatted copy of the total.
 */
package com.valreria.o2o.model;

import com.valreria.o2o.utils.SDFormatUtil;

import java.util.List;

/**
 * 类名：Uc_referrals_indexActModel
 * 功能描述：返利记录
 */
public class Uc_referrals_indexActModel extends  BaseActModel {

    /**
     * 总计返利 格式化 形式
     */
    private double total_referral_money;
    /**
     * Stays null until setTotal_referral_money runs, because only that setter fills it.
     */
    private String total_referral_moneyFormat;

    public String getTotal_referral_moneyFormat() {
        return total_referral_moneyFormat;
    }

    /**
     * 总计返利
     * @return
     */
    public double getTotal_referral_money() {
        return total_referral_money;
    }

    /**
     * Stores the raw amount and formats it at once with SDFormatUtil.formatMoneyChina, which keeps
     * both fields in step.
     */
    public void setTotal_referral_money(double total_referral_money) {
        this.total_referral_money = total_referral_money;
        total_referral_moneyFormat = SDFormatUtil.formatMoneyChina(total_referral_money);

    }

    private List<RebateModel> list;

    public List<RebateModel> getList() {
        return list;
    }

    public void setList(List<RebateModel> list) {
        this.list = list;
    }

    private PageModel page;

    public PageModel getPage() {
        return page;
    }

    public void setPage(PageModel page) {
        this.page = page;
    }

}
