/*
 * Shows the game 1 level grid. init gets the Game1DAO through getInstence, and only when
 * isNotEmpty reports data does it load findAll into a CustomGame1LevelsAdapter for the grid. The
 * host must be MainActivity, which also receives the action bar title.
 */
package com.priletor.worldquiz.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.priletor.worldquiz.MainActivity;
import com.priletor.worldquiz.R;
import com.priletor.worldquiz.adapters.CustomGame1LevelsAdapter;
import com.priletor.worldquiz.dao.Game1DAO;
import com.priletor.worldquiz.models.Game1Model;

import java.util.List;

public class Game1LevelsFragment extends Fragment implements AdapterView.OnItemClickListener {

    View view;
    GridView gridGame1;
    List<Game1Model> game1ModelList;
    Game1DAO game1Dao;
    Game1Model game1Model;

    public Game1LevelsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_game1_levels, container, false);
        init();
        return view;
    }

    private void init() {

        // Init Menu Bar Title
        ((MainActivity) getActivity()).setActionBarOthers(getActivity().getResources().getString(R.string.game1));

        gridGame1 = (GridView) view.findViewById(R.id.gridGame1);
        game1Dao = Game1DAO.getInstence(getActivity());
        // When the DAO reports empty, the grid gets no adapter and shows no items, and
        // game1ModelList stays null.
        if (game1Dao.isNotEmpty()) {
            // The list goes to the adapter unchanged, so which levels appear and in what order
            // follows findAll.
            game1ModelList = game1Dao.findAll();
            gridGame1.setAdapter(new CustomGame1LevelsAdapter(getActivity(), game1ModelList));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
