/*
 * Shows the home screen, where two shaking images lead to the world screen and the profile screen,
 * and asks the user to share the app until they have done so. onCreateView inflates the layout and
 * runs init, which opens the private "data" SharedPreferences. Only after that does it check the
 * "share" flag, so the check depends on that order. While the flag is false, each creation of the
 * view shows a dialog that back or an outside touch cannot dismiss. Its only button sends a
 * plain-text share intent and sets the flag.
 */
package com.priletor.worldquiz.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class HomeFragment extends Fragment implements View.OnClickListener {

    View view;
    ImageView imgWorld, imgProfile;
    Animation shakeAnimation;

    SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_home, container, false);
        init();

        // sharedPreferences is assigned inside init, so this check must follow init.
        if (!sharedPreferences.getBoolean("share", false)) {
            showShareDialog();
        }

        return view;
    }

    @Override
    public void onClick(View v) {

        // Both targets are opened through MainActivity with a null Bundle, since they are given no
        // arguments.
        switch (v.getId()) {

            case R.id.imgWorld:
                ((MainActivity)getActivity()).getFragmentTransaction(new WorldFragment(), "worldFragment", true, null);
                break;

            case R.id.imgProfile:
                ((MainActivity)getActivity()).getFragmentTransaction(new ProfileFragment(), "profileFragment", true, null);
                break;
        }
    }

    /**
     * The dialog has only a positive button and setCancelable(false), so the share button is the
     * only way to close it.
     */
    private void showShareDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Alert!")
                .setMessage("You must share application only once to play the game")
                .setCancelable(false)
                .setPositiveButton("Share", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT, "Download Worldquiz now. One of the best quiz games ever!"+"\n");
                        share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.priletor.worldquiz");
                        // createChooser lets the user pick the sending app. The flag below is set
                        // as soon as the chooser starts, whether or not a share is actually sent.
                        startActivity(Intent.createChooser(share, "Share"));

                        // commit stores the flag synchronously, so the next onCreateView skips the
                        // dialog.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("share", true);
                        editor.commit();

                    }
                })
                .show();
    }


    private void init() {

        ((MainActivity)getActivity()).setActionBarHome();

        imgWorld = (ImageView)view.findViewById(R.id.imgWorld);
        imgProfile = (ImageView)view.findViewById(R.id.imgProfile);

        // load the animation
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_slow);

        // Opened here because onCreateView reads it right after init returns.
        sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);

        imgWorld.startAnimation(shakeAnimation);
        imgProfile.startAnimation(shakeAnimation);

        imgWorld.setOnClickListener(this);
        imgProfile.setOnClickListener(this);

    }
}
