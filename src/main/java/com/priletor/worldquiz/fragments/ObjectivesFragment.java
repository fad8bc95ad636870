/*
 * Shows the list of objectives stored by ObjectivesDAO. onCreateView inflates the layout and runs
 * init. init sets the action bar title through MainActivity, reads every objective with findAll
 * and binds them to a CustomObjectivesAdapter.
 */
package com.priletor.worldquiz.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.priletor.worldquiz.MainActivity;
import com.priletor.worldquiz.R;
import com.priletor.worldquiz.adapters.CustomObjectivesAdapter;
import com.priletor.worldquiz.dao.ObjectivesDAO;
import com.priletor.worldquiz.models.ObjectivesModel;

import java.util.List;

public class ObjectivesFragment extends Fragment {

    View view;
    ListView lstObjectives;

    ObjectivesDAO objectivesDAO;
    List<ObjectivesModel> objectivesModelList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_objectives, container, false);
        init();
        return view;
    }


    private void init() {

        ((MainActivity)getActivity()).setActionBarOthers(getActivity().getResources().getString(R.string.objectives));

        lstObjectives = (ListView)view.findViewById(R.id.lstObjectives);

        objectivesDAO = ObjectivesDAO.getInstence(getActivity());
        objectivesModelList = objectivesDAO.findAll();

        // If findAll returns null, the list view is left without an adapter and shows nothing.
        if (objectivesModelList != null) {
            lstObjectives.setAdapter(new CustomObjectivesAdapter(getActivity(), objectivesModelList));
        }
    }
}
