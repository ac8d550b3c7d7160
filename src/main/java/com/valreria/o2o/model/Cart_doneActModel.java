package com.valreria.o2o.model;

/**
 * Answer of an order payment (status, info).
 */
public class Cart_doneActModel extends BaseActModel {
}
