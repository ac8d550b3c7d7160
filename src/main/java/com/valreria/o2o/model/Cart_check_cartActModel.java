/*
 * Response model that carries one User_infoModel as user_data, alongside the inherited
 * BaseActModel fields.
 */
package com.valreria.o2o.model;

/**
 * 更新购物车信息
 */
public class Cart_check_cartActModel extends BaseActModel {
    private User_infoModel user_data;

    public User_infoModel getUser_data() {
        return user_data;
    }

    public void setUser_data(User_infoModel user_data) {
        this.user_data = user_data;
    }
}
