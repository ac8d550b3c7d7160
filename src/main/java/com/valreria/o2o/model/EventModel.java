package com.valreria.o2o.model;

/**
 * An event of the event list.
 */
public class EventModel {
}
