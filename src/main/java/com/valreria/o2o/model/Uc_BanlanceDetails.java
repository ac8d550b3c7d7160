/*
 * Paged response model that holds a city name, a PageModel and a list of Banlance entries, each
 * with plain accessors.
 */
package com.valreria.o2o.model;

import java.util.List;

public class Uc_BanlanceDetails extends BaseActModel {
    /**
     * page_size : 15
     * page : 1
     * page_total : 1
     */

    private String city_name;
    /**
     * page and list stay null until they are set, so callers need to check them before paging or
     * iterating.
     */
    private PageModel page;


    /**
     * user_id : 3
     * money : 1500
     * content : 按时返还
     * create_time_format : 10-01 08:21
     */
    // 参加活动列表
    private List<Banlance> list;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public PageModel getPage() {
        return page;
    }

    public void setPage(PageModel page) {
        this.page = page;
    }

    public List<Banlance> getList() {
        return list;
    }

    public void setList(List<Banlance> list) {
        this.list = list;
    }


}
