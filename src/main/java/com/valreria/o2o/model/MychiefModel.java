/*
 * Extends User_center_indexActModel with the info, is_pid, mobile and level_id fields, and
 * overrides the inherited info accessors.
 */
package com.valreria.o2o.model;

/**
 * 我是掌柜
 */

public class MychiefModel extends User_center_indexActModel {
    private String info;

    /**
     * Because getInfo and setInfo are overridden here, calls made through a
     * User_center_indexActModel reference also read and write this class's own info field.
     */
    @Override
    public String getInfo() {
        return info;
    }

    @Override
    public void setInfo(String info) {
        this.info = info;
    }

    private int is_pid;

    public int getIs_pid() {
        return is_pid;
    }

    public void setIs_pid(int is_pid) {
        this.is_pid = is_pid;
    }

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String level_id;

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

}
