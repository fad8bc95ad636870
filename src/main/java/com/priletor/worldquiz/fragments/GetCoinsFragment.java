/*
 * Shows a screen of coin-bag images plus a rate-the-app image, each started with a slow shake and
 * routed through one click handler. A coin-bag tap goes straight to the matching getCoinBag method
 * on MainActivity. The rate tap opens the app's store page, trying the market: scheme first and
 * falling back to the web page if no activity handles it. The first such tap on an install also
 * adds 10000 coins to the current user's profile. The one-time rule is kept by a boolean
 * "coinsForRate" in the private "data" SharedPreferences file, which init opens before any click
 * can arrive.
 */
package com.priletor.worldquiz.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import com.priletor.worldquiz.dao.ProfileDAO;
import com.priletor.worldquiz.models.ProfileModel;
import com.priletor.worldquiz.utils.Commons;

public class GetCoinsFragment extends Fragment implements View.OnClickListener {

    View view;

    private ImageView imgCoin1, imgCoin2, imgCoin3, imgCoin4, imgCoin5, imgCoin10, imgRate;
    Animation shakeAnimation;

    /**
     * Opened in init; onClick reads and writes the coinsForRate flag here.
     */
    SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_get_coins, container, false);
        init();
        return view;
    }

    @Override
    public void onClick(View view) {

        // Each coin image id maps to its own getCoinBag method on MainActivity, and ids not listed
        // are ignored.
        switch (view.getId()) {

            case R.id.imgCoin1:
                ((MainActivity)getActivity()).getCoinBag1();
                break;

            case R.id.imgCoin2:
                ((MainActivity)getActivity()).getCoinBag2();
                break;

            case R.id.imgCoin3:
                ((MainActivity)getActivity()).getCoinBag3();
                break;

            case R.id.imgCoin4:
                ((MainActivity)getActivity()).getCoinBag4();
                break;

            case R.id.imgCoin5:
                ((MainActivity)getActivity()).getCoinBag5();
                break;

            case R.id.imgCoin10:
                ((MainActivity)getActivity()).getCoinBag10();
                break;

            case R.id.imgRate:
                // ActivityNotFoundException is thrown when no installed app handles the market:
                // link, and the same page is then opened as an ordinary web URL.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.priletor.worldquiz")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.priletor.worldquiz")));
                }

                // The reward runs only while the flag is false, and it is granted right after the
                // store intent starts, whichever branch opened it.
                if (!sharedPreferences.getBoolean("coinsForRate", false)) {
                    ProfileDAO profileDAO = ProfileDAO.getInstence(getActivity());
                    // The profile row is found by the username from Commons, and the update below
                    // uses the same column and value, so it rewrites that same row.
                    ProfileModel profileModel = profileDAO.findByCol("username", Commons.getUsername(getActivity()));

                    int prevCoins = profileModel.getCoins();

                    // Example: a profile holding 2500 coins is saved with 12500.
                    profileModel.setCoins(prevCoins + 10000);
                    profileDAO.updateWhereCol(profileModel, "username", Commons.getUsername(getActivity()));
                    // The flag is written only after the profile update, using commit so it is
                    // stored synchronously before the click handler returns.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("coinsForRate", true);
                    editor.commit();
                }
                break;
        }
    }

    private void init() {

        ((MainActivity)getActivity()).setActionBarOthers(getActivity().getResources().getString(R.string.get_coins));

        imgCoin1 = (ImageView)view.findViewById(R.id.imgCoin1);
        imgCoin2 = (ImageView)view.findViewById(R.id.imgCoin2);
        imgCoin3 = (ImageView)view.findViewById(R.id.imgCoin3);
        imgCoin4 = (ImageView)view.findViewById(R.id.imgCoin4);
        imgCoin5 = (ImageView)view.findViewById(R.id.imgCoin5);
        imgCoin10 = (ImageView)view.findViewById(R.id.imgCoin10);
        imgRate = (ImageView)view.findViewById(R.id.imgRate);

        // load the animation
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_slow);

        // All seven images share one Animation instance and start together.
        imgCoin1.startAnimation(shakeAnimation);
        imgCoin2.startAnimation(shakeAnimation);
        imgCoin3.startAnimation(shakeAnimation);
        imgCoin4.startAnimation(shakeAnimation);
        imgCoin5.startAnimation(shakeAnimation);
        imgCoin10.startAnimation(shakeAnimation);
        imgRate.startAnimation(shakeAnimation);

        // Opened before the listeners are set below, so onClick never sees this field unset.
        sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);

        imgCoin1.setOnClickListener(this);
        imgCoin2.setOnClickListener(this);
        imgCoin3.setOnClickListener(this);
        imgCoin4.setOnClickListener(this);
        imgCoin5.setOnClickListener(this);
        imgCoin10.setOnClickListener(this);
        imgRate.setOnClickListener(this);
    }
}
