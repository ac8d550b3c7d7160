/*
 * Binds LocalImageModel entries to item_select_image cells. Each cell is either a picked image
 * with a delete button or an add tile when isAddImage is true. A delete tap removes the entry from
 * the adapter's list and then notifies the optional SelectImageAdapterListener with the bound
 * position.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.SDViewBinder;
import com.fanwe.library.utils.SDViewUtil;
import com.valreria.o2o.R;
import com.valreria.o2o.common.ImageLoaderManager;
import com.valreria.o2o.model.LocalImageModel;

import java.util.List;

/**
 * 选择图片适配器
 * 
 *
 */
public class SelectImageAdapter extends SDSimpleAdapter<LocalImageModel>
{

	/**
	 * Optional; when null, deletes still remove the item but no callback runs.
	 */
	private SelectImageAdapterListener mListener;

	public void setmListener(SelectImageAdapterListener listener)
	{
		mListener = listener;
	}

	public SelectImageAdapter(List<LocalImageModel> listModel, Activity activity)
	{
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent)
	{
		return R.layout.item_select_image;
	}

	@Override
	public void bindData(final int position, View convertView, ViewGroup parent, LocalImageModel model)
	{

		ImageView iv_image = get(R.id.iv_image, convertView);
		ImageView iv_delete = get(R.id.iv_delete, convertView);

		// Both branches set the delete button's visibility, the scale type and the image, since a
		// recycled cell can switch between a picked image and the add tile.
		if (!model.isAddImage())
		{
			SDViewUtil.show(iv_delete);
			iv_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			SDViewBinder.setImageView("file://" + model.getPath(), iv_image, ImageLoaderManager.getOptionsNoCache());
			iv_delete.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// Removal runs before the callback, so the listener sees a list already
					// without the item; position is the one captured at bind time.
					removeItem(position);
					if (mListener != null)
					{
						mListener.onClickDelete(position, v);
					}
				}
			});
		} else
		{
			SDViewUtil.hide(iv_delete);
			iv_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			iv_image.setImageResource(R.drawable.bg_add_comment_image);
		}
	}

	/**
	 * Registered through setmListener to learn which cell's delete was tapped.
	 */
	public interface SelectImageAdapterListener
	{
		public void onClickDelete(int position, View v);
	}

}
