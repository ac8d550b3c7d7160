/*
 * Turns a map of ranking entries into a list sorted by money, highest first, and keeps the map and
 * a PageModel alongside it.
 */
package com.valreria.o2o.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 类名：Uc_top_top_listActModel
 * 功能描述：排行榜列表
 */
public class Uc_top_top_listActModel extends  BaseActModel {

    /**
     * 排名 -> 排行项（name, money）
     */
    private Map<String, RebateRankModel> list;
    private List<RebateRankModel> listRebateRank;

    /**
     * 获取 list 数据
     * @return
     */
    public List<RebateRankModel> getListRebateRank() {
        return listRebateRank;
    }

    public Map<String, RebateRankModel> getList() {
        return list;
    }

    /**
     * Copies each map value into listRebateRank and sorts the list by money through
     * RebateRankModel.compareTo, so map order does not matter. A null or empty map leaves the list
     * untouched, and a later call appends to the existing entries.
     */
    public void setList(Map<String, RebateRankModel> list) {
        this.list = list;
        if( list != null){
            if(!list.isEmpty()){
                if(listRebateRank == null){
                    listRebateRank = new ArrayList<>();
                }

                for(Map.Entry<String,RebateRankModel> item:list.entrySet()){
                    listRebateRank.add(item.getValue());
                }
                Collections.sort(listRebateRank);
            }
        }
    }



    private PageModel page;

    public PageModel getPage() {
        return page;
    }

    public void setPage(PageModel page) {
        this.page = page;
    }

}
