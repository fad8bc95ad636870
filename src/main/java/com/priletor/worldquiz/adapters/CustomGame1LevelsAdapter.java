/*
 * Turns a list of Game1Model items into grid cells for picking a level, and the adapter itself
 * handles the cell clicks. getView fills each cell from its model: when status is true, the cell
 * shows the level number and can be clicked; when false, it is disabled and blank. On a click,
 * onClick reads the model back from the cell's tag and asks the hosting MainActivity to show a new
 * Game1Fragment with the level number in a Bundle under "level_id".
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
import com.priletor.worldquiz.fragments.Game1Fragment;
import com.priletor.worldquiz.models.Game1Model;
import com.priletor.worldquiz.utils.Commons;

import java.util.List;

public class CustomGame1LevelsAdapter extends ArrayAdapter<Game1Model>
		implements View.OnClickListener {

	Context context;

	/**
	 * The Activity passed here must be a MainActivity, because onClick casts the stored context to
	 * that class.
	 */
	public CustomGame1LevelsAdapter(Activity pActivity,
			List<Game1Model> objects) {
		super(pActivity, R.layout.game1_grid_row, objects);
		this.context = pActivity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.game1_grid_row, null);
			vh = new ViewHolder();
			vh.imgLevel = (LinearLayout) convertView
					.findViewById(R.id.imgLevel);
			vh.lblLevel = (TextView) convertView.findViewById(R.id.lblLevel);
			vh.lblLevel.setTypeface(Commons.getRobotoBold(context));
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// The tag is set on every call, not only when the view is inflated, because recycled cells
		// would otherwise keep the model of the row they showed before.
		vh.imgLevel.setTag(getItem(position));
		vh.imgLevel.setOnClickListener(this);

		// Both branches set the background, enabled state and label visibility, so a recycled cell
		// never carries over the look of an earlier level; a disabled cell does not deliver clicks
		// to onClick.
		if (getItem(position).getStatus()) {
			vh.imgLevel
					.setBackgroundResource(R.drawable.game1_level_enabled_selector);
			vh.imgLevel.setEnabled(true);
			vh.lblLevel.setVisibility(View.VISIBLE);
			vh.lblLevel.setText(String.valueOf(getItem(position).getLevel()));
		} else {
			vh.imgLevel
					.setBackgroundResource(R.drawable.game1_level_disabled_selector);
			vh.imgLevel.setEnabled(false);
			vh.lblLevel.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	protected static class ViewHolder {
		protected LinearLayout imgLevel;
		protected TextView lblLevel;
	}

	@Override
	public void onClick(View v) {
		// A cell's tag is always the Game1Model set in getView.
		Game1Model game1Model = (Game1Model) v.getTag();

		switch (v.getId()) {
		case R.id.imgLevel:
			Bundle bd = new Bundle();
			bd.putInt("level_id", game1Model.getLevel());
			((MainActivity) context).getFragmentTransaction(
					new Game1Fragment(), "game1Fragment", true, bd);
			break;

		default:
			break;
		}

	}

}
