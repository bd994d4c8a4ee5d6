/*
 * Feeds a ViewPager one new ImageView per page, each showing the recipe's image id at that
 * position. Each view also serves as its own page key, so instantiateItem, isViewFromObject and
 * destroyItem all deal with the same ImageView.
 */
package com.telrivik.recetteskabyles;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One ImageView a page, showing the recipe's pictures in order.
 */
public class CustomPagerAdapter extends PagerAdapter
{

	Context context;
	int nbImages;
	List<Integer> idImages;

	/**
	 * nbImages alone sets the page count, so it must not exceed the size of the recipe's id list,
	 * or instantiateItem asks for a missing index.
	 */
	public CustomPagerAdapter(Context context, int nbImages, Recette recette)
	{
		this.context = context;
		this.nbImages = nbImages;
		this.idImages = recette.getIdImages();
	}

	@Override
	public int getCount()
	{
		return nbImages;
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		ImageView image = new ImageView(context);
		image.setImageResource(idImages.get(position));
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}

}
