package com.valreria.o2o.activity;

/**
 * Web page screen for the shop entry, online service and details pages; same extras as
 * AppWebViewActivity (callers may also put a flag).
 */
public class ShoperRuzhuActivity extends AppWebViewActivity
{
}
