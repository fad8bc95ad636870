/*
 * Shows four shaking image buttons that pick a quiz category for the second game, then opens the
 * levels screen for that category. onCreateView inflates the layout and calls init. init sets the
 * action bar title, loads one shake animation for all four images and registers this fragment as
 * their click listener. onClick maps the tapped image to a category number from 1 to 4, puts it in
 * a Bundle under the key "game2TypeId" and asks MainActivity to swap in a new Game2LevelsFragment
 * with that Bundle. The host activity must be a MainActivity, since every call casts getActivity()
 * to it.
 */
package com.priletor.worldquiz.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.priletor.worldquiz.MainActivity;
import com.priletor.worldquiz.R;

public class Game2TypeSelectFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view kept so init can look up the child widgets; onCreateView assigns it before init
     * runs.
     */
    View view;
    ImageView imgCountry, imgCapital, imgLanguage, imgCurrency;
    Animation shakeAnimation;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_game2_type_select, container, false);
        // init reads the view field, so it must run after the inflate above.
        init();
        return view;
    }

    @Override
    public void onClick(View view) {

        Bundle bd;

        // Each branch builds a fresh Bundle; for example, tapping the capital image sends
        // game2TypeId 2. Taps on views with any other id match no case and do nothing.
        switch (view.getId()) {

            case R.id.imgCountry:
                bd = new Bundle();
                // This Bundle reaches the new fragment through the last argument of
                // getFragmentTransaction, so the key name is what the receiving side has to read.
                bd.putInt("game2TypeId", 1);
                ((MainActivity) getActivity()).getFragmentTransaction(new Game2LevelsFragment(), "game2LevelsFragment", true, bd);
                break;

            case R.id.imgCapital:
                bd = new Bundle();
                bd.putInt("game2TypeId", 2);
                ((MainActivity) getActivity()).getFragmentTransaction(new Game2LevelsFragment(), "game2LevelsFragment", true, bd);
                break;

            case R.id.imgLanguage:
                bd = new Bundle();
                bd.putInt("game2TypeId", 3);
                ((MainActivity) getActivity()).getFragmentTransaction(new Game2LevelsFragment(), "game2LevelsFragment", true, bd);
                break;

            case R.id.imgCurrency:
                bd = new Bundle();
                bd.putInt("game2TypeId", 4);
                ((MainActivity) getActivity()).getFragmentTransaction(new Game2LevelsFragment(), "game2LevelsFragment", true, bd);
                break;
        }
    }

    private void init() {

        ((MainActivity)getActivity()).setActionBarOthers(getActivity().getResources().getString(R.string.game2));

        imgCountry = (ImageView)view.findViewById(R.id.imgCountry);
        imgCapital = (ImageView)view.findViewById(R.id.imgCapital);
        imgLanguage = (ImageView)view.findViewById(R.id.imgLanguage);
        imgCurrency = (ImageView)view.findViewById(R.id.imgCurrency);

        // load the animation
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_slow);

        // One Animation instance is started on all four images, so they share its timing.
        imgCountry.startAnimation(shakeAnimation);
        imgCapital.startAnimation(shakeAnimation);
        imgLanguage.startAnimation(shakeAnimation);
        imgCurrency.startAnimation(shakeAnimation);

        // Listeners are set last, and onClick tells the images apart by view id.
        imgCountry.setOnClickListener(this);
        imgCapital.setOnClickListener(this);
        imgLanguage.setOnClickListener(this);
        imgCurrency.setOnClickListener(this);
    }
}
