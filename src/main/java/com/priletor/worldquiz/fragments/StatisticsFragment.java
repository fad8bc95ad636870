/*
 * Shows four saved profile figures for the current user: right answers, wrong answers, coins added
 * and coins deducted. onCreateView inflates the layout into the view field and then calls init.
 * init titles the action bar through the host MainActivity, binds and styles the labels, loads the
 * profile through ProfileDAO and writes the figures once; nothing else here updates them while the
 * fragment stays on screen.
 */
package com.priletor.worldquiz.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priletor.worldquiz.MainActivity;
import com.priletor.worldquiz.R;
import com.priletor.worldquiz.dao.ProfileDAO;
import com.priletor.worldquiz.models.ProfileModel;
import com.priletor.worldquiz.utils.Commons;

public class StatisticsFragment extends Fragment implements View.OnClickListener {

    View view;
    TextView lblRightAns, lblWrongAns, lblCoinsAdded, lblCoinsDeducted;
    ProfileDAO profileDAO;
    ProfileModel profileModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. init must run after this assignment, since every label lookup goes
        // through view.findViewById.
        view = inflater.inflate(R.layout.fragment_statistics, container, false);
        init();
        return view;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                getActivity().onBackPressed();
                break;
        }

    }

    /**
     * The host activity must be a MainActivity, or the cast in the first line throws
     * ClassCastException.
     */
    @SuppressWarnings("deprecation")
    private void init() {
        ((MainActivity) getActivity()).setActionBarOthers(getActivity().getResources().getString(R.string.statistics));

        lblRightAns = (TextView) view.findViewById(R.id.lblRightAns);
        lblRightAns.setTypeface(Commons.getRobotoRegular(getActivity()));
        lblWrongAns = (TextView) view.findViewById(R.id.lblWrongAns);
        lblWrongAns.setTypeface(Commons.getRobotoRegular(getActivity()));
        lblCoinsAdded = (TextView) view.findViewById(R.id.lblCoinsAdded);
        lblCoinsAdded.setTypeface(Commons.getRobotoRegular(getActivity()));
        lblCoinsDeducted = (TextView) view.findViewById(R.id.lblCoinsDeducted);
        lblCoinsDeducted.setTypeface(Commons.getRobotoRegular(getActivity()));

        profileDAO = ProfileDAO.getInstence(getActivity());
        // The profile is found by matching the username column against the username Commons holds.
        // The setters below use the result without a null check, so a row for that user must
        // exist.
        profileModel = profileDAO.findByCol("username", Commons.getUsername(getActivity()));

        // String.valueOf hands setText text; if a getter returns an int, passing it straight would
        // pick the resource-id overload of setText.
        lblRightAns.setText(String.valueOf(profileModel.getRightAns()));
        lblWrongAns.setText(String.valueOf(profileModel.getWrongAns()));
        lblCoinsAdded.setText(String.valueOf(profileModel.getCoinsAdded()));
        lblCoinsDeducted.setText(String.valueOf(profileModel.getCoinsDeducted()));
    }

}
