/*
 * Lists the country records from DataDAO, showing only the first 20 until MainActivity reports the
 * list as unlocked. When the list is locked, init builds a separate list of those 20 records
 * followed by 200 null entries, hands it to CustomListDataAdapter and leaves the unlock panel
 * visible. When it is unlocked, init hides the panel and shows the full list. Tapping the unlock
 * image calls MainActivity.unlockListData and then leaves the screen with onBackPressed, so the
 * full list appears the next time this fragment is built.
 */
package com.priletor.worldquiz.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.priletor.worldquiz.MainActivity;
import com.priletor.worldquiz.R;
import com.priletor.worldquiz.adapters.CustomListDataAdapter;
import com.priletor.worldquiz.dao.DataDAO;
import com.priletor.worldquiz.models.DataModel;

import java.util.ArrayList;
import java.util.List;

public class ListDataFragment extends Fragment implements View.OnClickListener {

    View view;
    ListView lstData;
    LinearLayout linearUnlockData;
    DataDAO dataDAO;
    List<DataModel> dataModelList;
    /**
     * Holds the shortened list handed to the adapter in the locked case.
     */
    List<DataModel> tempModelList;

    ImageView imgUnlockData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_list_data, container, false);
        init();
        return view;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.imgUnlockData:
                ((MainActivity)getActivity()).unlockListData();
                getActivity().onBackPressed();
                break;
        }
    }

    private void init() {

        ((MainActivity)getActivity()).setActionBarOthers(getActivity().getResources().getString(R.string.list));

        lstData = (ListView)view.findViewById(R.id.lstData);
        linearUnlockData = (LinearLayout)view.findViewById(R.id.linearUnlockData);
        imgUnlockData = (ImageView)view.findViewById(R.id.imgUnlockData);

        dataDAO = DataDAO.getInstence(getActivity());
        dataModelList = dataDAO.findAll();

        // Locked case example: the adapter receives 220 items, with indices 0 to 19 holding
        // records and 20 to 219 holding null.
        if (!((MainActivity)getActivity()).isUnlockedListData()) {
            tempModelList = new ArrayList<DataModel>();
            for (int i = 0; i < 20; i++) {
                tempModelList.add(dataModelList.get(i));
            }
            for (int i = 0; i < 200; i++) {
                tempModelList.add(null);
            }

            if (dataModelList != null) {
                lstData.setAdapter(new CustomListDataAdapter(getActivity(), tempModelList));
            }
        } else {
            // GONE removes the unlock panel from the layout, not just from sight, so the list can
            // use its space.
            linearUnlockData.setVisibility(View.GONE);
            lstData.setAdapter(new CustomListDataAdapter(getActivity(), dataModelList));
        }

        imgUnlockData.setOnClickListener(this);
    }
}
