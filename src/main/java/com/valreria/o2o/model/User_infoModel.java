package com.valreria.o2o.model;

/**
 * Answer of a saved user change (status, info).
 */
public class User_infoModel extends BaseActModel {
}
