/*
 * Response model that adds one introduce text string with plain accessors.
 */
package com.valreria.o2o.model;

public class Tuikuan_introuduceModel extends BaseActModel{
private String introduce;

public String getIntroduce() {
	return introduce;
}

public void setIntroduce(String introduce) {
	this.introduce = introduce;
}
}
