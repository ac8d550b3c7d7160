/*
 * Login response model that adds the int flag is_android_pwd_login, which reads 0 until it is set.
 */
package com.valreria.o2o.model;

/**
 * 登录返回值
 */

public class LoginModel extends BaseActModel {
    private int is_android_pwd_login;

    public int getIs_android_pwd_login() {
        return is_android_pwd_login;
    }

    public void setIs_android_pwd_login(int is_android_pwd_login) {
        this.is_android_pwd_login = is_android_pwd_login;
    }
}
