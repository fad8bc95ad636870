/*
 * Shows the Game2 levels for one question type. init reads the "game2TypeId" argument, loads all
 * rows from Game2DAO and passes them, with the type, to CustomGame2LevelsAdapter for the grid.
 */
package com.priletor.worldquiz.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.priletor.worldquiz.MainActivity;
import com.priletor.worldquiz.R;
import com.priletor.worldquiz.adapters.CustomGame2LevelsAdapter;
import com.priletor.worldquiz.dao.Game2DAO;
import com.priletor.worldquiz.models.Game2Model;

import java.util.List;

public class Game2LevelsFragment extends Fragment {

    View view;
    GridView gridGame2;
    Game2DAO game2DAO;
    List<Game2Model> game2ModelList;

    int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_game2_levels, container, false);
        init();
        return view;
    }

    private void init() {

        ((MainActivity) getActivity()).setActionBarOthers(getActivity().getResources().getString(R.string.game2));
        gridGame2 = (GridView) view.findViewById(R.id.gridGame2);
        // A missing key reads as 0 through the Bundle default.
        type = getArguments().getInt("game2TypeId");

        game2DAO = Game2DAO.getInstence(getActivity());
        // When the table is empty, no adapter is set and the grid stays blank.
        if (game2DAO.isNotEmpty()) {
            game2ModelList = game2DAO.findAll();
            gridGame2.setAdapter(new CustomGame2LevelsAdapter(getActivity(), game2ModelList, type));
        }
    }
}
