/*
 * Turns a list of Game2Model items into a grid of flags for one of four quiz kinds, fixed by the
 * type given to the constructor: country, capital, language or currency. getView loads each cell's
 * flag image from the assets path flags/<flagId>.png. It shows a check mark when the model's
 * status for the current kind is true. The adapter is also each cell's click listener: onClick
 * reads the model from the cell's tag and asks the hosting MainActivity to open a new
 * Game2Fragment. The fragment receives a Bundle holding flagId, game2TypeId and game2Checked.
 */
package com.priletor.worldquiz.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.priletor.worldquiz.MainActivity;
import com.priletor.worldquiz.R;
import com.priletor.worldquiz.fragments.Game2Fragment;
import com.priletor.worldquiz.models.Game2Model;

import java.io.InputStream;
import java.util.List;

public class CustomGame2LevelsAdapter extends ArrayAdapter<Game2Model> implements View.OnClickListener{

	/**
	 * These values are compared with the type given to the constructor, so 1 means country, 2
	 * capital, 3 language and 4 currency.
	 */
	private static final int CASE_COUNTRY = 1,
			 CASE_CAPITAL = 2, CASE_LANGUAGE = 3, CASE_CURRENCY = 4;
	Context context;
	int type;
	
	/**
	 * game2TypeId chooses which status flag drives the check marks and is also passed on to
	 * Game2Fragment; values outside 1 to 4 match no case in getView or onClick.
	 */
	public CustomGame2LevelsAdapter(Activity pActivity, List<Game2Model> objects, int game2TypeId) {
		super(pActivity, R.layout.game2_grid_row, objects);
		this.context = pActivity;
		this.type = game2TypeId;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.game2_grid_row, null);
			vh = new ViewHolder();
			vh.imgLevel = (LinearLayout) convertView.findViewById(R.id.imgLevel);
			vh.imgFlag = (ImageView) convertView.findViewById(R.id.imgFlag);
			vh.imgChecked = (ImageView) convertView.findViewById(R.id.imgChecked);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// Setting the tag on every call keeps a recycled cell from handing an older model to
		// onClick.
		vh.imgLevel.setTag(getItem(position));
		vh.imgLevel.setOnClickListener(this);
				
		// The four cases load the flag in the same way and differ only in which status getter sets
		// the check mark. With an unknown type, the flag image and check mark keep whatever the
		// view already showed.
		switch(type)
		{
			case CASE_COUNTRY:				
				// Load image from assets
				vh.imgFlag.setImageDrawable(loadFlag(String.valueOf(getItem(position).getFlagId())));
				// Both branches set the visibility, so a recycled cell does not keep a check mark
				// from an earlier flag. INVISIBLE keeps the mark's space in the layout.
				if(getItem(position).getCountryStatus())
				{
					vh.imgChecked.setVisibility(View.VISIBLE);
				}
				else
				{
					vh.imgChecked.setVisibility(View.INVISIBLE);
				}
				break;
			case CASE_CAPITAL:
				vh.imgFlag.setImageDrawable(loadFlag(String.valueOf(getItem(position).getFlagId())));
				if(getItem(position).getCapitalStatus())
				{
					vh.imgChecked.setVisibility(View.VISIBLE);
				}
				else
				{
					vh.imgChecked.setVisibility(View.INVISIBLE);
				}
				break;
			case CASE_LANGUAGE:
				vh.imgFlag.setImageDrawable(loadFlag(String.valueOf(getItem(position).getFlagId())));
				if(getItem(position).getLanguageStatus())
				{
					vh.imgChecked.setVisibility(View.VISIBLE);
				}
				else
				{
					vh.imgChecked.setVisibility(View.INVISIBLE);
				}
				break;
			case CASE_CURRENCY:
				vh.imgFlag.setImageDrawable(loadFlag(String.valueOf(getItem(position).getFlagId())));
				if(getItem(position).getCurrencyStatus())
				{
					vh.imgChecked.setVisibility(View.VISIBLE);
				}
				else
				{
					vh.imgChecked.setVisibility(View.INVISIBLE);
				}
				break;				
		}
		return convertView;
	}
	
	/**
	 * Builds the asset path from the flag id, so id 42 opens flags/42.png. The try-with-resources
	 * closes the stream, and the image is decoded again on every getView call. Any failure, such
	 * as a missing file, is printed and yields null, which leaves the ImageView without an image.
	 */
	private Drawable loadFlag(String filename) {
		Drawable d = null;
		try (InputStream stream = context.getAssets().open("flags/" + filename + ".png")) {
			d = Drawable.createFromStream(stream, null);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}

		return d;
	}

	protected static class ViewHolder {
		protected LinearLayout imgLevel;
		protected ImageView imgFlag, imgChecked;		
	}

	@Override
	public void onClick(View v) {
		Game2Model game2Model = (Game2Model) v.getTag();
		switch (v.getId())
		{
			case R.id.imgLevel:
				Bundle bd = new Bundle();
				// game2TypeId is copied so Game2Fragment knows which kind of question to ask for
				// this flag.
				bd.putInt("flagId", game2Model.getFlagId());
				bd.putInt("game2TypeId", type);
				// game2Checked is set to the status flag for the current type; for example, with
				// type 2 and getCapitalStatus() true it is true. Both branches open the same
				// fragment and differ only in this boolean.
				switch(type)
				{
					case CASE_COUNTRY:
						if(!game2Model.getCountryStatus())
						{
							bd.putBoolean("game2Checked", false);
							((MainActivity) context).getFragmentTransaction(
									new Game2Fragment(), "game2Fragment", true, bd);
						}
						else
						{
							bd.putBoolean("game2Checked", true);
							((MainActivity) context).getFragmentTransaction(
									new Game2Fragment(), "game2Fragment", true, bd);
						}					
						break;
					case CASE_CAPITAL:
						if(!game2Model.getCapitalStatus())
						{
							bd.putBoolean("game2Checked", false);
							((MainActivity) context).getFragmentTransaction(
									new Game2Fragment(), "game2Fragment", true, bd);
						}
						else
						{
							bd.putBoolean("game2Checked", true);
							((MainActivity) context).getFragmentTransaction(
									new Game2Fragment(), "game2Fragment", true, bd);
						}
						break;
					case CASE_LANGUAGE:
						if(!game2Model.getLanguageStatus())
						{
							bd.putBoolean("game2Checked", false);
							((MainActivity) context).getFragmentTransaction(
									new Game2Fragment(), "game2Fragment", true, bd);
						}
						else
						{
							bd.putBoolean("game2Checked", true);
							((MainActivity) context).getFragmentTransaction(
									new Game2Fragment(), "game2Fragment", true, bd);
						}
						break;
					case CASE_CURRENCY:
						if(!game2Model.getCurrencyStatus())
						{
							bd.putBoolean("game2Checked", false);
							((MainActivity) context).getFragmentTransaction(
									new Game2Fragment(), "game2Fragment", true, bd);
						}
						else
						{
							bd.putBoolean("game2Checked", true);
							((MainActivity) context).getFragmentTransaction(
									new Game2Fragment(), "game2Fragment", true, bd);
						}
						break;
				}
			// This break ends the outer imgLevel case after whichever inner case ran.
			break;
		}
	}
	

}
