/*
 * Shows three order pages in a ViewPager, with a row of three tab TextViews and an underline view
 * slid along by translationX. After the first layout pass, the underline and each tab are sized to
 * a third of the screen width. Page scrolling moves the underline in step and recolors the tabs.
 * Tapping a tab animates the underline and switches the page. The fields x and fromX hold the
 * underline's last target position and are shared by the scroll and click handlers.
 */
package com.valreria.o2o.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valreria.o2o.R;
import com.valreria.o2o.adapter.MyOrderPagerAdapter;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.fragment.AlreadyPayFragment;
import com.valreria.o2o.fragment.BasePullToRefreshListViewFragment;
import com.valreria.o2o.fragment.StorePayFragment;
import com.valreria.o2o.fragment.UnBalanceFragment;
import com.valreria.o2o.utils.DisplayUtil;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

	@ViewInject(R.id.view_pager)
	private ViewPager view_pager;
	@ViewInject(R.id.line_view)
	private View view;
	@ViewInject(R.id.tab_ly)
	private LinearLayout tab_ly;
	/**
	 * Last translationX target set by onPageScrolled.
	 */
	private int fromX;
	/**
	 * Last underline position from either scrolling or a tab click; click animations start from
	 * here.
	 */
	private int x;
	/**
	 * Screen width in pixels, set in initLayout, and zero before that call.
	 */
	private int width;

	private MyOrderPagerAdapter adapter;

	private List<BasePullToRefreshListViewFragment> list = new ArrayList<BasePullToRefreshListViewFragment>();

	/**
	 * Used only by the click handler; onPageScrolled builds its own local animator.
	 */
	ObjectAnimator animator;
	private TextView one;
	private TextView two;
	private TextView three;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.new_act_my_order);
		mTitle.setMiddleTextTop("我的订单");

		// List order gives page indices 0 to 2, which must match the tab children's order in
		// tab_ly and the click cases.
		list.add(new UnBalanceFragment());
		list.add(new AlreadyPayFragment());
		list.add(new StorePayFragment());

		// Sets width before the adapter and scroll listener can use it.
		initLayout();

		adapter = new MyOrderPagerAdapter(getSupportFragmentManager(), list);

		view_pager.setAdapter(adapter);
		view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Every child of tab_ly is cast to TextView; the child at the selected page index
				// is highlighted and the rest turn gray.
				for (int i = 0; i < tab_ly.getChildCount(); i++) {
					if (position == i) {
						((TextView) tab_ly.getChildAt(i)).setTextColor(getResources().getColor(R.color.ligth_bule));
					} else {
						((TextView) tab_ly.getChildAt(i)).setTextColor(getResources()
								.getColor(R.color.gray));
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// position is the page at the left of the scroll. Its tab's window x plus
				// positionOffset times a third of the width gives the target. Example: width 1080,
				// tab at x 360, offset 0.5 gives 360 + 1080*0.5/3 = 540.
				TextView tv = ((TextView) tab_ly.getChildAt(position));
				int[] location = new int[2];
				tv.getLocationInWindow(location);
				ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", fromX, location[0] + width
						* positionOffset / 3);
				if (animator.isRunning()) {
					animator.cancel();
				}
				// Saved as the start of the next scroll step and also as x, so a later tab click
				// starts from where scrolling left the underline.
				fromX = (int) (location[0] + width * positionOffset / 3);
				x = fromX;
				animator.setDuration(50);
				animator.start();

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		one = (TextView) findViewById(R.id.one);
		two = (TextView) findViewById(R.id.two);
		three = (TextView) findViewById(R.id.three);

		one.setOnClickListener(onClickListener);
		two.setOnClickListener(onClickListener);
		three.setOnClickListener(onClickListener);

	}

	private void initLayout() {
		width = DisplayUtil.getScreenMetrics(this).x;// 得到宽的尺寸
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
				// Set once: setting them on every pass would ask for another layout each time.
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				// One third of the screen, e.g. 1080 px gives a 360 px underline, matching each
				// tab's width set below.
				params.width = width / 3;
				view.setLayoutParams(params);
			}
		});
		tab_ly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				tab_ly.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				// Giving every tab a third of the width puts tab i at i*width/3, the same offsets
				// the click handler animates to.
				for (int i = 0; i < tab_ly.getChildCount(); i++) {
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab_ly.getChildAt(i)
							.getLayoutParams();
					params.width = width / 3;
					tab_ly.getChildAt(i).setLayoutParams(params);
				}
			}
		});
	}

	/**
	 * Animates the underline from x to the tapped tab's slot and selects the matching page. The
	 * targets are 0, width/3 and width*2/3 using integer division, e.g. 0, 360 and 720 for 1080
	 * px.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Ids one, two and three map to pages 0, 1 and 2.
			switch (v.getId()) {
			case R.id.one:
				animator = ObjectAnimator.ofFloat(view, "translationX", x, 0);
				if (animator.isRunning()) {
					animator.cancel();
				}
				x = 0;
				view_pager.setCurrentItem(0);
				animator.setDuration(100);
				animator.start();
				break;
			case R.id.two:
				animator = ObjectAnimator.ofFloat(view, "translationX", x, width / 3);
				x = width / 3;
				if (animator.isRunning()) {
					animator.cancel();
				}
				view_pager.setCurrentItem(1);
				animator.setDuration(100);
				animator.start();

				break;
			case R.id.three:
				animator = ObjectAnimator.ofFloat(view, "translationX", x, width * 2 / 3);
				x = width * 2 / 3;
				if (animator.isRunning()) {
					animator.cancel();
				}
				animator.setDuration(100);
				view_pager.setCurrentItem(2);
				animator.start();

				break;
			default:
				break;
			}
		}
	};

}
