/*
 * Turns a list of ObjectivesModel items into rows of objective names with no click handling. A
 * true status enables the row and draws the name struck through; a false status disables the row
 * and removes the strike.
 */
package com.priletor.worldquiz.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priletor.worldquiz.R;
import com.priletor.worldquiz.models.ObjectivesModel;
import com.priletor.worldquiz.utils.Commons;

import java.util.List;

public class CustomObjectivesAdapter extends ArrayAdapter<ObjectivesModel> {
	
	Context context;

	public CustomObjectivesAdapter(Activity pActivity, List<ObjectivesModel> objects) {
		super(pActivity, R.layout.objectives_row, objects);
		this.context = pActivity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder vh = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.objectives_row, null);
			vh = new ViewHolder();
			vh.linearObjective = (LinearLayout) convertView.findViewById(R.id.linearObjective);			
			vh.lblObjective = (TextView) convertView.findViewById(R.id.lblObjective);
			vh.lblObjective.setTypeface(Commons.getRobotoRegular(context));
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}		
		
		// Each branch sets both the enabled state and the strike flag, because a recycled row may
		// still hold the other state from an earlier objective.
		if(getItem(position).getStatus())
		{
			vh.linearObjective.setEnabled(true);
			vh.lblObjective.setText(getItem(position).getName());
			// OR adds the strike-through bit while keeping the TextView's other paint flags.
			vh.lblObjective.setPaintFlags(vh.lblObjective.getPaintFlags()
					| Paint.STRIKE_THRU_TEXT_FLAG);
			
		}
		else
		{
			vh.linearObjective.setEnabled(false);
			vh.lblObjective.setText(getItem(position).getName());
			// AND with the inverted bit clears only the strike-through flag and leaves the other
			// paint flags as they were.
			vh.lblObjective.setPaintFlags(vh.lblObjective.getPaintFlags()
					& ~Paint.STRIKE_THRU_TEXT_FLAG);
		}
		
		return convertView;
	}

	protected static class ViewHolder {
		protected LinearLayout linearObjective;
		protected TextView lblObjective;
		
	}
}
