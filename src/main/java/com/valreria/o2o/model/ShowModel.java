/*
 * Response model that carries an int is_agency flag and four agreement strings (two names, a URL
 * and a title), each with a getter and a setter.
 */
package com.valreria.o2o.model;

/**
 * 显示个数模型
 */

public class ShowModel extends BaseActModel {
    /**
     * is_agency reads 0 and each agreement string reads null until its matching setter runs, so
     * callers see these defaults when a response leaves a field out.
     */
    private int is_agency;
    private String agreement_name1;
    private String agreement_name2;
    private String agreement_url;
    private String agreement_title;

    public String getAgreement_name1() {
        return agreement_name1;
    }

    public void setAgreement_name1(String agreement_name1) {
        this.agreement_name1 = agreement_name1;
    }

    public String getAgreement_name2() {
        return agreement_name2;
    }

    public void setAgreement_name2(String agreement_name2) {
        this.agreement_name2 = agreement_name2;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public String getAgreement_title() {
        return agreement_title;
    }

    public void setAgreement_title(String agreement_title) {
        this.agreement_title = agreement_title;
    }

    public int getIs_agency() {
        return is_agency;
    }

    public void setIs_agency(int is_agency) {
        this.is_agency = is_agency;
    }

}
