package com.valreria.o2o.activity;

/**
 * The pull-to-refresh scroll screen of the maker (创客) upgrade and pay flow; it loads on its own
 * and refreshes on pull-down, as its base.
 */
public class BasePullToRefreshScrollViewCkActivity extends BasePullToRefreshScrollViewActivity {
}
