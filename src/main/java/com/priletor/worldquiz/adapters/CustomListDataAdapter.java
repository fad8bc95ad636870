/*
 * Turns a list of DataModel items into rows that each show a country name; a null entry shows
 * "LOCKED" instead. The adapter is also the row click listener. onClick takes the model from the
 * row's tag and, for non-null models, asks the hosting MainActivity to open a ListDetailsFragment
 * with the model's flagId.
 */
package com.priletor.worldquiz.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priletor.worldquiz.MainActivity;
import com.priletor.worldquiz.R;
import com.priletor.worldquiz.fragments.ListDetailsFragment;
import com.priletor.worldquiz.models.DataModel;
import com.priletor.worldquiz.utils.Commons;

import java.util.List;

public class CustomListDataAdapter extends ArrayAdapter<DataModel> implements
		View.OnClickListener {

	Context context;

	/**
	 * pActivity must be a MainActivity, because onClick casts the stored context to it.
	 */
	public CustomListDataAdapter(Activity pActivity, List<DataModel> objects) {
		super(pActivity, R.layout.list_data_row, objects);
		this.context = pActivity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder vh = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_data_row, null);
			vh = new ViewHolder();
			vh.linearListData = (LinearLayout) convertView
					.findViewById(R.id.linearListData);
			vh.lblCountry = (TextView) convertView.findViewById(R.id.lblCountry);
			vh.lblCountry.setTypeface(Commons.getRobotoBold(context));
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		
		// For a null item the tag is null, and onClick then does nothing, so a "LOCKED" row cannot
		// be opened.
		vh.linearListData.setTag(getItem(position));
		vh.linearListData.setOnClickListener(this);
		
		// Null list entries are allowed here, so getItem can return null and is checked before its
		// country is read.
		if(getItem(position) != null){
			vh.lblCountry.setText(getItem(position).getCountry());
		} else {
			vh.lblCountry.setText("LOCKED");
		}
				
		return convertView;
	}

	protected static class ViewHolder {

		protected LinearLayout linearListData;
		protected TextView lblCountry;
	}

	@Override
	public void onClick(View v) {

		DataModel dataModel = (DataModel) v.getTag();
		switch (v.getId()) {
		case R.id.linearListData:
			if (dataModel != null) {
				Bundle bd = new Bundle();
				bd.putInt("flagId", dataModel.getFlagId());
				((MainActivity) context).getFragmentTransaction(
						new ListDetailsFragment(), "listDetailsFragment", true,
						bd);
			}
			break;
		}

	}
}
