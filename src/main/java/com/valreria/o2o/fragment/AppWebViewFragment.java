package com.valreria.o2o.fragment;

import com.fanwe.library.fragment.WebViewFragment;

/**
 * The app's web page fragment.
 */
public class AppWebViewFragment extends WebViewFragment
{
}
