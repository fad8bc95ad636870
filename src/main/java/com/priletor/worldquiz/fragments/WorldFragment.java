/*
 * Menu screen offering two games and a challenges screen as three shaking images. onCreateView
 * inflates the layout and runs init, which titles the action bar through MainActivity, starts one
 * shake animation on all three images and registers this fragment as their click listener. onClick
 * then maps the tapped view's id to a new fragment opened through
 * MainActivity.getFragmentTransaction.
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

public class WorldFragment extends Fragment implements View.OnClickListener {

    View view;
    ImageView imgGame1, imgGame2, imgChallenges;
    Animation shakeAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_world, container, false);
        init();
        return view;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // Dispatch is by view id; a click from a view whose id is not listed falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.imgBack:
                getActivity().onBackPressed();
                break;
            // Each tap builds a fresh fragment instance rather than reusing one, so no fragment
            // state carries over from an earlier visit.
            case R.id.imgGame1:
                ((MainActivity) getActivity()).getFragmentTransaction(new Game1LevelsFragment(), "game1LevelsFragment", true, null);
                break;
            case R.id.imgGame2:
                ((MainActivity) getActivity()).getFragmentTransaction(new Game2TypeSelectFragment(), "game2TypeSelectFragment", true, null);
                break;
            case R.id.imgChallenges:
                ((MainActivity) getActivity()).getFragmentTransaction(new ChallengesFragment(), "challangesFragment", true, null);
                break;
        }

    }

    @SuppressWarnings("deprecation")
    private void init() {
        ((MainActivity) getActivity()).setActionBarOthers(getActivity().getResources().getString(R.string.world));
        imgGame1 = (ImageView) view.findViewById(R.id.imgGame1);
        imgGame2 = (ImageView) view.findViewById(R.id.imgGame2);
        imgChallenges = (ImageView) view.findViewById(R.id.imgChallenges);

        // The animation is loaded once and the same instance is started on all three images, so a
        // change to shake_slow affects them together.
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_slow);
        imgGame1.startAnimation(shakeAnimation);
        imgGame2.startAnimation(shakeAnimation);
        imgChallenges.startAnimation(shakeAnimation);

        // Listeners are set after the views are bound, because onClick relies on these ids
        // reaching it.
        imgGame1.setOnClickListener(this);
        imgGame2.setOnClickListener(this);
        imgChallenges.setOnClickListener(this);
    }

}
