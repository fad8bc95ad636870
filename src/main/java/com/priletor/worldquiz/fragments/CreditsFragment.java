/*
 * Shows the credits screen: it sets the action bar title through the host MainActivity and gives
 * the title and info labels the bold and regular Roboto typefaces from Commons.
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
import com.priletor.worldquiz.utils.Commons;

public class CreditsFragment extends Fragment {

    View view;
    TextView lblTitle, lblInfo;

    public CreditsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_credits, container, false);
        init();
        return view;
    }

    /**
     * Casts getActivity() to MainActivity, so the fragment must be attached to that activity when
     * onCreateView calls this. No label text is set here.
     */
    private void init() {
        ((MainActivity) getActivity()).setActionBarOthers(getActivity().getResources().getString(R.string.credits));
        lblTitle = (TextView) view.findViewById(R.id.lblTitle);
        lblTitle.setTypeface(Commons.getRobotoBold(getActivity()));
        lblInfo = (TextView) view.findViewById(R.id.lblInfo);
        lblInfo.setTypeface(Commons.getRobotoRegular(getActivity()));
    }
}
