package com.valreria.o2o.model;

/**
 * 地图服务逻辑模型
 *
 */
public class DrivingRouteModel extends MapBaseRouteModel{

	
}
