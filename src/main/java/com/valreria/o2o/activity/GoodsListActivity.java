/*
 * Hosts a goods list fragment under a title bar whose three areas close the screen, open the
 * search screen or open the map search, and sets the search box label. init attaches the click
 * listeners and places a GoodsListFragmentGai in the container. onNewIntent runs init again, so a
 * repeat launch rebuilds the screen with the new intent.
 */
package com.valreria.o2o.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valreria.o2o.R;
import com.valreria.o2o.fragment.GoodsListFragmentGai;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 商品列表
 */
public class GoodsListActivity extends BaseActivity
{
	@ViewInject(R.id.frag_home_title_bar_ll_earn)
	private LinearLayout frag_home_title_bar_ll_earn;
	@ViewInject(R.id.iv_location)
	private LinearLayout iv_location;
	@ViewInject(R.id.search_rl)
	private RelativeLayout search_rl;
	@ViewInject(R.id.tv_name)
	private TextView tv_name;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_tuan_list);
		init();
	}

	private void init()
	{
		registerClick();
		getSDFragmentManager().replace(R.id.act_tuan_list_fl_container, GoodsListFragmentGai.class);
	}

	private void registerClick()
	{
		frag_home_title_bar_ll_earn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				clickBack();
			}
		});
		search_rl.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				clickSearch();
			}
		});
		iv_location.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				clickMap();
			}
		});
		tv_name.setText("搜索商品");
	}

	private void clickMap()
	{
		Intent intent = new Intent(this, MapSearchActivity.class);
		intent.putExtra("extra_search_type", 2);
		startActivity(intent);

	}

	private void clickSearch()
	{
		Intent intent = new Intent(this, HomeSearchActivity.class);
		// CLEAR_TOP brings an existing HomeSearchActivity in this task to the front and closes the
		// screens above it, instead of stacking a second copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("extra_search_type", 5);
		startActivity(intent);

	}

	private void clickBack()
	{
		finish();
	}

	/**
	 * 页面已存在时再次跳转到同一页面不会新建页面，这里用新的intent重新初始化
	 * 
	 */
	@Override
	protected void onNewIntent(Intent intent)
	{
		setIntent(intent);// 必须要调用这句
		// init runs after setIntent so that anything reading getIntent sees the new extras.
		init();
		super.onNewIntent(intent);
	}

}
