/*
 * Shows two toggles, for sound and vibration, and keeps their state in the private preferences
 * file "data" under "sound_on" and "vibrate_on". init reads both flags and treats a missing key as
 * off. onClick writes the new state back on each tap.
 */
package com.priletor.worldquiz.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.priletor.worldquiz.MainActivity;
import com.priletor.worldquiz.R;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    View view;

    ToggleButton tgbtnSound;
    ToggleButton tgbtnVibration;

    /**
     * Opened in init, and onClick relies on it already being set.
     */
    SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_settings, container, false);

        init();

        return view;
    }

    @Override
    public void onClick(View v) {
        // A fresh editor is created for each tap. For ids not handled below, it is discarded
        // unused.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        switch (v.getId()) {
            case R.id.tgbtnSound:
                // A ToggleButton flips its checked state before its click listener runs, so
                // isChecked here is the state the user just chose.
                if (((ToggleButton) v).isChecked()) {
                    editor.putBoolean("sound_on", true);
                    // commit writes synchronously, so the flag is saved before the handler
                    // returns.
                    editor.commit();
                } else {
                    editor.putBoolean("sound_on", false);
                    editor.commit();
                }

                break;
            case R.id.tgbtnVibration:
                if (((ToggleButton) v).isChecked()) {
                    editor.putBoolean("vibrate_on", true);
                    editor.commit();
                } else {
                    editor.putBoolean("vibrate_on", false);
                    editor.commit();
                }

                break;
        }
    }

    private void init() {
        ((MainActivity) getActivity()).setActionBarOthers(getActivity().getResources().getString(R.string.settings));

        tgbtnSound = (ToggleButton) view.findViewById(R.id.tgbtnSound);
        tgbtnVibration = (ToggleButton) view.findViewById(R.id.tgbtnVibration);

        sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        // A missing key reads as false, so on a first run both toggles show off.
        if (sharedPreferences.getBoolean("sound_on", false)) {
            tgbtnSound.setChecked(true);
        } else {
            tgbtnSound.setChecked(false);
        }

        if (sharedPreferences.getBoolean("vibrate_on", false)) {
            tgbtnVibration.setChecked(true);
        } else {
            tgbtnVibration.setChecked(false);
        }

        tgbtnSound.setOnClickListener(this);
        tgbtnVibration.setOnClickListener(this);
    }
}
