/*
 * Shows one country's flag and facts, chosen by the int argument "flagId" that the caller puts in
 * the fragment's arguments. init styles six labels with the Roboto regular typeface from Commons
 * and fetches the record whose flag_id column equals that argument. It then loads the flag image
 * from assets and fills each label with a fixed prefix plus the matching field of the record.
 * loadFlag builds the asset path from the flag id, so a flag id of 42 reads flags/42.png.
 */
package com.priletor.worldquiz.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priletor.worldquiz.R;
import com.priletor.worldquiz.dao.DataDAO;
import com.priletor.worldquiz.models.DataModel;
import com.priletor.worldquiz.utils.Commons;

import java.io.InputStream;

public class ListDetailsFragment extends Fragment {

    View view;

    private ImageView imgFlag;
    private TextView lblCountry, lblCapital, lblLanguage, lblCurrency, lblContinent, lblEmbessyWebsite;

    int flagId;

    DataDAO dataDAO;
    DataModel dataModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_list_details, container, false);
        init();
        return view;
    }

    /**
     * Loads a Drawable from the assets with given country flag file name and returns this
     *
     * @param filename of the Flag
     * @return the Drawable, or null if loading failed
     */
    private Drawable loadFlag(final String filename) {

        // Stays null if opening or decoding throws, and null is what the method returns then.
        Drawable drawable = null;
        // try-with-resources closes the asset stream whether decoding succeeds or fails.
        try (InputStream stream = getActivity().getAssets().open("flags/" + filename + ".png")) {
            drawable = Drawable.createFromStream(stream, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }


    private void init() {

        imgFlag = (ImageView)view.findViewById(R.id.imgFlag);

        lblCountry = (TextView)view.findViewById(R.id.lblCountry);
        lblCountry.setTypeface(Commons.getRobotoRegular(getActivity()));
        lblCapital = (TextView)view.findViewById(R.id.lblCapital);
        lblCapital.setTypeface(Commons.getRobotoRegular(getActivity()));
        lblLanguage = (TextView)view.findViewById(R.id.lblLanguage);
        lblLanguage.setTypeface(Commons.getRobotoRegular(getActivity()));
        lblCurrency= (TextView)view.findViewById(R.id.lblCurrency);
        lblCurrency.setTypeface(Commons.getRobotoRegular(getActivity()));
        lblContinent = (TextView)view.findViewById(R.id.lblContinent);
        lblContinent.setTypeface(Commons.getRobotoRegular(getActivity()));
        lblEmbessyWebsite = (TextView)view.findViewById(R.id.lblEmbassyWebsite);
        lblEmbessyWebsite.setTypeface(Commons.getRobotoRegular(getActivity()));

        // getInt returns 0 when the arguments hold no flagId key.
        flagId = getArguments().getInt("flagId");

        dataDAO = DataDAO.getInstence(getActivity());
        dataModel = dataDAO.findByCol("flag_id", flagId);

        // The flag file name is the record's own flag id turned into a string, which loadFlag
        // turns into the path under flags/.
        imgFlag.setBackgroundDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));

        // Each label gets a prefix followed by the field value, and the embassy value goes on its
        // own line after a newline.
        if(dataModel != null){
            lblCountry.setText("Country- "+dataModel.getCountry());
            lblCapital.setText("Capital- "+dataModel.getCapital());
            lblLanguage.setText("Language- "+dataModel.getLanguage());
            lblCurrency.setText("Currency- "+dataModel.getCurrency());
            lblContinent.setText("Continent- "+dataModel.getContinent());
            lblEmbessyWebsite.setText("Embessy Website-\n"+dataModel.getEmbassy());
        }

    }
}
