package com.valreria.o2o.model;

/**
 * Answer of the receive-address request.
 */
public class ValreriaLianReceiveModel extends BaseActModel {
}
