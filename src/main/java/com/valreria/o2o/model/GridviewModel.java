/*
 * Holds center_info as a list of lists of GridviewitemModel and prints it through toString, which
 * relies on each list's own toString.
 */
package com.valreria.o2o.model;

import java.util.List;

/**
 * 首页分类
 */

public class GridviewModel extends BaseActModel {
    private List<List<GridviewitemModel>> center_info;

    public List<List<GridviewitemModel>> getCenter_info() {
        return center_info;
    }

    public void setCenter_info(List<List<GridviewitemModel>> center_info) {
        this.center_info = center_info;
    }

    @Override
    public String toString() {
        return "GridviewModel{" +
                "center_info=" + center_info +
                '}';
    }
}
