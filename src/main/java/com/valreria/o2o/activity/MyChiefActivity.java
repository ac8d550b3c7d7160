/*
 * Shows the user's referrer, fetched from the uc_pid controller, and lets a user who has none bind
 * one by mobile number. The first pull-down refresh calls request(false), which uses act index.
 * When is_pid is 1, the reply fills the avatar, texts and rating bar; otherwise an input dialog
 * asks for the referrer's mobile. Confirming calls request(true) with act bind_pid: status 1 loads
 * the index again and status 0 closes the screen. The Google API client is connected and an
 * app-indexing view started in onStart, and both are ended in onStop.
 */
package com.valreria.o2o.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnShowListener;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fanwe.library.dialog.SDDialogManager;
import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewBinder;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.R;
import com.valreria.o2o.circledialog.CircleDialog;
import com.valreria.o2o.circledialog.callback.ConfigInput;
import com.valreria.o2o.circledialog.params.InputParams;
import com.valreria.o2o.circledialog.view.listener.OnInputClickListener;
import com.valreria.o2o.common.ImageLoaderManager;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.MychiefModel;
import com.valreria.o2o.model.RequestModel;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MyChiefActivity extends BasePullToRefreshScrollViewActivity
{
	@ViewInject(R.id.iv_user_avatar)
	private CircularImageView ivUserAvatar = null;

	@ViewInject(R.id.my_chief_tv_username)
	private TextView myChiefTvUsername = null;

	@ViewInject(R.id.my_chief_tv_tel)
	private TextView myChiefTvTel = null;

	@ViewInject(R.id.my_chief_tv_level)
	private TextView myChiefTvLevel = null;

	@ViewInject(R.id.ratingbar)
	private RatingBar ratingBar = null;
	@ViewInject(R.id.ratingbar_name)
	private TextView ratingbar_name = null;
	/**
	 * Holds the number last submitted from the dialog() input.
	 */
	private String shuRu = null;

	/**
	 * Both are rebuilt each time dialog() runs; the submit and cancel handlers act on tempDialog.
	 */
	AlertDialog.Builder alertDialog;

	AlertDialog tempDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_mychief);
		mTitle.setMiddleTextTop("推荐人");
		init();
		client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
	}

	private void init()
	{
		setRefreshing();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshScrollView view)
	{
		request(false, null, null);
	}

	/**
	 * bangding chooses the call: true binds the mobile in shuru, false loads the current referrer.
	 * Both paths show the progress dialog and call onRefreshComplete in onFinish, so the refresh
	 * indicator stops even when binding started from a dialog.
	 */
	private void request(boolean bangding, String shuru, final AlertDialog dialog)
	{
		RequestModel model = new RequestModel();
		if (bangding)
		{
			model.putAct("bind_pid");
			model.putCtl("uc_pid");

			model.put("pid_mobile", shuru);
			SDRequestCallBack<MychiefModel> handler = new SDRequestCallBack<MychiefModel>()
			{
				@Override
				public void onStart()
				{
					SDDialogManager.showProgressDialog("请稍候");
					super.onStart();
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo)
				{
					// Status 1 reloads the index, which binds the data if the server now reports a
					// referrer. Status 0 closes the screen. Any other status only reaches
					// onFinish.
					if (actModel.getStatus() == 1)
					{
						request(false, null, null);
					} else if (actModel.getStatus() == 0)
					{
						finish();
					}
				}

				@Override
				public void onFinish()
				{
					SDDialogManager.dismissProgressDialog();
					onRefreshComplete();
				}
			};
			InterfaceServer.getInstance().requestInterface(model, handler);

		} else
		{
			model.putAct("index");
			model.putCtl("uc_pid");
			SDRequestCallBack<MychiefModel> handler = new SDRequestCallBack<MychiefModel>()
			{
				@Override
				public void onStart()
				{
					SDDialogManager.showProgressDialog("请稍候");
					super.onStart();
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo)
				{
					// Any is_pid other than 1, including 0, shows the input dialog, so the dialog
					// appears again on each refresh while no referrer is bound.
					if (actModel.getIs_pid() == 1)
					{
						bindData(actModel);
					} else
					{
						showDialog();
					}
				}

				@Override
				public void onFinish()
				{
					SDDialogManager.dismissProgressDialog();
					onRefreshComplete();
				}
			};
			InterfaceServer.getInstance().requestInterface(model, handler);

		}
	}

	protected void showDialog()
	{
		// The typed text is sent unchanged with no empty check. Negative closes the whole screen,
		// not just the dialog.
		new CircleDialog.Builder(this).setCanceledOnTouchOutside(false).setCancelable(true).setTitle("请输入手机号").setInputHint("请输入上级手机号").setInputHeight(130).setCancelable(false).configInput(new ConfigInput()
		{

			@Override
			public void onConfig(InputParams params)
			{

			}
		}).setNegative("取消", new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		}).setPositiveInput("确定", new OnInputClickListener()
		{

			@Override
			public void onClick(String text, View v)
			{

				request(true, text, null);
			}
		}).show();
	}

	// 输入推荐人手机号的对话框
	protected void dialog()
	{

		// The inflated act_dialog view replaces the default dialog content with zero padding.
		alertDialog = new AlertDialog.Builder(this);
		tempDialog = alertDialog.create();

		// 替换布局
		View alertDialogView = View.inflate(this, R.layout.act_dialog, null);
		final EditText et_phone = (EditText) alertDialogView.findViewById(R.id.input_et);

		TextView tv_submit = (TextView) alertDialogView.findViewById(R.id.submit_tv);

		tv_submit.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				shuRu = et_phone.getText().toString();

				// Empty input only shows a toast and keeps the dialog open.
				if (TextUtils.isEmpty(shuRu))
				{
					SDToast.showToast("手机号为空!");
				} else
				{
					request(true, shuRu, tempDialog);
				}

			}
		});
		TextView tv_cancel = (TextView) alertDialogView.findViewById(R.id.cancel_tv);
		tv_cancel.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				tempDialog.dismiss();
				finish();
			}
		});

		tempDialog.setCanceledOnTouchOutside(false);
		tempDialog.setView(alertDialogView, 0, 0, 0, 0);
		// The soft keyboard is requested as soon as the dialog appears, so typing can start on the
		// phone field at once.
		tempDialog.setOnShowListener(new OnShowListener()
		{
			@Override
			public void onShow(DialogInterface dialog)
			{
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(et_phone, InputMethodManager.SHOW_IMPLICIT);
			}
		});
		// Cancelling with back closes the screen, like the cancel button; touching outside does
		// nothing because it is disabled above.
		tempDialog.setOnCancelListener(new OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface arg0)
			{
				finish();
			}
		});
		tempDialog.show();

	}

	protected void bindData(MychiefModel actModel)
	{

		SDViewBinder.setImageView(actModel.getUser_avatar(), ivUserAvatar, ImageLoaderManager.getOptionsNoCacheNoResetViewBeforeLoading());

		SDViewBinder.setTextView(myChiefTvUsername, actModel.getUser_name(), "未找到");

		SDViewBinder.setTextView(myChiefTvTel, actModel.getMobile(), "未找到");

		SDViewBinder.setTextView(myChiefTvLevel, actModel.getLevel_id(), "未找到");
		// Level 0 hides the bar. Otherwise the star count and the rating both equal the level, so
		// the bar is always full: level 3 gives three of three stars filled, in steps of one.
		if (actModel.getHm_level() == 0)
		{
			ratingBar.setVisibility(View.GONE);
		} else
		{
			ratingBar.setVisibility(View.VISIBLE);
			ratingBar.setNumStars(actModel.getHm_level());
			ratingBar.setRating(actModel.getHm_level());
			ratingBar.setStepSize(1);
		}

	}

	/**
	 * Set in onCreate, which the lifecycle runs before onStart, so it exists when connect() is
	 * called.
	 */
	private GoogleApiClient client;

	/**
	 * Builds a new view Action on each call; onStart and onStop each build their own, with the
	 * same name and type.
	 */
	public Action getIndexApiAction()
	{
		Thing object = new Thing.Builder().setName("MyChief Page")
				.setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
				.build();
		return new Action.Builder(Action.TYPE_VIEW).setObject(object).setActionStatus(Action.STATUS_TYPE_COMPLETED).build();
	}

	@Override
	public void onStart()
	{
		super.onStart();

		client.connect();
		AppIndex.AppIndexApi.start(client, getIndexApiAction());
	}

	@Override
	public void onStop()
	{
		super.onStop();

		// Ends the indexing view before disconnecting, the reverse of the order used in onStart.
		AppIndex.AppIndexApi.end(client, getIndexApiAction());
		client.disconnect();
	}
}
