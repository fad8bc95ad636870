/*
 * Builds the challenge picker screen and, each time its view is created, works out from the device
 * calendar which tiles can be used. The current day of the week picks one of seven day tiles, and
 * the Monday-based week of the month picks one of four week tiles. Each chosen tile shakes and is
 * enabled, its siblings are disabled, and the scores of the other slots in the "data" preferences
 * file are set to zero. The radio group swaps the Daily and Weekly panels. A tile click sends a
 * Bundle with its day_id or week_id to the host MainActivity, which shows the matching game
 * fragment.
 */
package com.priletor.worldquiz.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.priletor.worldquiz.MainActivity;
import com.priletor.worldquiz.R;

import java.util.Calendar;

/**
 * Challenge picker with a Daily panel of seven day tiles and a Weekly panel of four week tiles.
 * Only the tile for today and the tile for the current week are enabled. The stored scores for
 * every other day and week are zeroed each time the view is built. In a week 0, 5 or 6 no week
 * tile is enabled and no week score is reset.
 */
public class ChallengesFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{

    /**
     * Root view inflated in onCreateView. init looks up every child through it, so it must be set
     * before init runs.
     */
    View view;
    RadioGroup rGroup;
    RadioButton rbtnDaily, rbtnWeekly;
    ImageView imgSun,imgMon,imgTues,imgWed,imgThus,imgFri,imgSat;
    ImageView imgWeek1,imgWeek2,imgWeek3,imgWeek4;
    LinearLayout linearDaily, linearWeekly;
    /**
     * Loaded once in init and started on both today's day tile and the current week tile, so one
     * Animation object drives both views.
     */
    Animation shakeAnimation;

    /**
     * Opened in init on the private "data" file, and every score reset in init writes through it.
     */
    SharedPreferences sharedPreferences;
    /**
     * day holds Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday. week holds
     * WEEK_OF_MONTH counted from Monday. Both are read fresh on every init run.
     */
    int day,week;

    public ChallengesFragment() {
        // Required empty public constructor
    }

    /**
     * init runs right after inflation, so the enabled tiles and the score resets are redone every
     * time this fragment's view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_challenges, container, false);
        init();
        return view;
    }

    @Override
    public void onClick(View v) {
        // A new Bundle is made per click and gets a single key, so the game fragment receives only
        // the id of the tapped tile.
        Bundle bd = new Bundle();
        // Touches reach here only from enabled tiles, because init disables all the others. The
        // day ids follow Calendar numbering (Sunday=1 through Saturday=7), so day_id equals the
        // DAY_OF_WEEK value that enabled the tile.
        switch (v.getId()) {
            case R.id.imgSun:
                bd.putInt("day_id", 1);
                ((MainActivity) getActivity()).getFragmentTransaction(new ChallengesDailyGameFragment(), "challangesGameFragment", true, bd);
                break;
            case R.id.imgMon:
                bd.putInt("day_id", 2);
                ((MainActivity) getActivity()).getFragmentTransaction(new ChallengesDailyGameFragment(), "challangesGameFragment", true, bd);
                break;
            case R.id.imgTues:
                bd.putInt("day_id", 3);
                ((MainActivity) getActivity()).getFragmentTransaction(new ChallengesDailyGameFragment(), "challangesGameFragment", true, bd);
                break;
            case R.id.imgWed:
                bd.putInt("day_id", 4);
                ((MainActivity) getActivity()).getFragmentTransaction(new ChallengesDailyGameFragment(), "challangesGameFragment", true, bd);
                break;
            case R.id.imgThus:
                bd.putInt("day_id", 5);
                ((MainActivity) getActivity()).getFragmentTransaction(new ChallengesDailyGameFragment(), "challangesGameFragment", true, bd);
                break;
            case R.id.imgFri:
                bd.putInt("day_id", 6);
                ((MainActivity) getActivity()).getFragmentTransaction(new ChallengesDailyGameFragment(), "challangesGameFragment", true, bd);
                break;
            case R.id.imgSat:
                bd.putInt("day_id", 7);
                ((MainActivity) getActivity()).getFragmentTransaction(new ChallengesDailyGameFragment(), "challangesGameFragment", true, bd);
                break;
            // week_id 1 to 4 matches the WEEK_OF_MONTH values that enable a week tile in init. In
            // weeks 0, 5 and 6 every week tile is disabled, so no weekly game opens from a touch.
            case R.id.imgWeek1:
                bd.putInt("week_id", 1);
                ((MainActivity) getActivity()).getFragmentTransaction(new ChallengesWeeklyGameFragment(), "challangesGameFragment", true, bd);
                break;
            case R.id.imgWeek2:
                bd.putInt("week_id", 2);
                ((MainActivity) getActivity()).getFragmentTransaction(new ChallengesWeeklyGameFragment(), "challangesGameFragment", true, bd);
                break;
            case R.id.imgWeek3:
                bd.putInt("week_id", 3);
                ((MainActivity) getActivity()).getFragmentTransaction(new ChallengesWeeklyGameFragment(), "challangesGameFragment", true, bd);
                break;
            case R.id.imgWeek4:
                bd.putInt("week_id", 4);
                ((MainActivity) getActivity()).getFragmentTransaction(new ChallengesWeeklyGameFragment(), "challangesGameFragment", true, bd);
                break;
            default:
                break;
        }
    }

    /**
     * Swaps the two panels when the user toggles the radio group. It fires only for changes made
     * after init attaches it.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is the newly checked button's id. Clearing the group passes -1, which reaches
        // default and leaves both panels as they are.
        switch (checkedId) {
            case R.id.rbtnDaily:
                showDailyLayout();
                break;
            case R.id.rbtnWeekly:
                showWeeklyLayout();
                break;
            default:
                break;
        }
    }

    // Show the selected layout and hide the other one
    private void showDailyLayout() {
        // GONE rather than INVISIBLE takes the hidden panel out of layout, so the shown panel gets
        // its space.
        linearWeekly.setVisibility(View.GONE);
        linearDaily.setVisibility(View.VISIBLE);
    }

    private void showWeeklyLayout() {
        linearDaily.setVisibility(View.GONE);
        linearWeekly.setVisibility(View.VISIBLE);
    }

    /**
     * Needs the inflated view and an attached MainActivity host, because it casts getActivity()
     * and opens preferences through it. Any other host activity throws ClassCastException on the
     * first line.
     */
    private void init() {

        // Init Menu Bar Title
        ((MainActivity) getActivity()).setActionBarOthers("Challenges");

        // Each lookup needs the id to exist in fragment_challenges. A missing id gives null, and
        // the later calls on that field throw.
        rGroup = (RadioGroup) view.findViewById(R.id.rGroup);
        rbtnDaily = (RadioButton) view.findViewById(R.id.rbtnDaily);
        rbtnWeekly = (RadioButton) view.findViewById(R.id.rbtnWeekly);

        linearDaily = (LinearLayout) view.findViewById(R.id.linearDaily);
        linearWeekly = (LinearLayout) view.findViewById(R.id.linearWeekly);

        imgSun = (ImageView) view.findViewById(R.id.imgSun);
        imgMon = (ImageView) view.findViewById(R.id.imgMon);
        imgTues = (ImageView) view.findViewById(R.id.imgTues);
        imgWed = (ImageView) view.findViewById(R.id.imgWed);
        imgThus = (ImageView) view.findViewById(R.id.imgThus);
        imgFri = (ImageView) view.findViewById(R.id.imgFri);
        imgSat = (ImageView) view.findViewById(R.id.imgSat);

        imgWeek1 = (ImageView) view.findViewById(R.id.imgWeek1);
        imgWeek2 = (ImageView) view.findViewById(R.id.imgWeek2);
        imgWeek3 = (ImageView) view.findViewById(R.id.imgWeek3);
        imgWeek4 = (ImageView) view.findViewById(R.id.imgWeek4);

        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_slow);
        rbtnDaily.setChecked(true);

        // Code that reads these score keys must open the same file name, or it will not see the
        // zeros written below.
        sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);

        // Uses the default time zone and locale and yields 1 (SUNDAY) to 7 (SATURDAY). Every
        // possible value has a case, so the switch has no default.
        day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Each case enables only its own tile and zeros the six other day keys, so today's score
        // is kept. For example, on a Wednesday (4) imgWed shakes, the sun, mon, tues, thus, fri
        // and sat scores become 0, and wed_challenges_score keeps its value.
        switch (day) {
            case Calendar.SUNDAY:
                imgSun.startAnimation(shakeAnimation);
                imgSun.setEnabled(true);
                imgMon.setEnabled(false);
                imgTues.setEnabled(false);
                imgWed.setEnabled(false);
                imgThus.setEnabled(false);
                imgFri.setEnabled(false);
                imgSat.setEnabled(false);
                // to set all other scores to 0
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("mon_challenges_score", 0);
                editor.putInt("tues_challenges_score", 0);
                editor.putInt("wed_challenges_score", 0);
                editor.putInt("thus_challenges_score", 0);
                editor.putInt("fri_challenges_score", 0);
                editor.putInt("sat_challenges_score", 0);
                // commit writes synchronously on the calling thread. Its boolean success result is
                // ignored here.
                editor.commit();
                break;
            case Calendar.MONDAY:
                imgMon.startAnimation(shakeAnimation);
                imgSun.setEnabled(false);
                imgMon.setEnabled(true);
                imgTues.setEnabled(false);
                imgWed.setEnabled(false);
                imgThus.setEnabled(false);
                imgFri.setEnabled(false);
                imgSat.setEnabled(false);
                // to set all other scores to 0
                editor = sharedPreferences.edit();
                editor.putInt("sun_challenges_score", 0);
                editor.putInt("tues_challenges_score", 0);
                editor.putInt("wed_challenges_score", 0);
                editor.putInt("thus_challenges_score", 0);
                editor.putInt("fri_challenges_score", 0);
                editor.putInt("sat_challenges_score", 0);
                editor.commit();
                break;
            case Calendar.TUESDAY:
                imgTues.startAnimation(shakeAnimation);
                imgSun.setEnabled(false);
                imgMon.setEnabled(false);
                imgTues.setEnabled(true);
                imgWed.setEnabled(false);
                imgThus.setEnabled(false);
                imgFri.setEnabled(false);
                imgSat.setEnabled(false);
                // to set all other scores to 0
                editor = sharedPreferences.edit();
                editor.putInt("sun_challenges_score", 0);
                editor.putInt("mon_challenges_score", 0);
                editor.putInt("wed_challenges_score", 0);
                editor.putInt("thus_challenges_score", 0);
                editor.putInt("fri_challenges_score", 0);
                editor.putInt("sat_challenges_score", 0);
                editor.commit();
                break;
            case Calendar.WEDNESDAY:
                imgWed.startAnimation(shakeAnimation);
                imgSun.setEnabled(false);
                imgMon.setEnabled(false);
                imgTues.setEnabled(false);
                imgWed.setEnabled(true);
                imgThus.setEnabled(false);
                imgFri.setEnabled(false);
                imgSat.setEnabled(false);
                // to set all other scores to 0
                editor = sharedPreferences.edit();
                editor.putInt("sun_challenges_score", 0);
                editor.putInt("mon_challenges_score", 0);
                editor.putInt("tues_challenges_score", 0);
                editor.putInt("thus_challenges_score", 0);
                editor.putInt("fri_challenges_score", 0);
                editor.putInt("sat_challenges_score", 0);
                editor.commit();
                break;
            case Calendar.THURSDAY:
                imgThus.startAnimation(shakeAnimation);
                imgSun.setEnabled(false);
                imgMon.setEnabled(false);
                imgTues.setEnabled(false);
                imgWed.setEnabled(false);
                imgThus.setEnabled(true);
                imgFri.setEnabled(false);
                imgSat.setEnabled(false);
                // to set all other scores to 0
                editor = sharedPreferences.edit();
                editor.putInt("sun_challenges_score", 0);
                editor.putInt("mon_challenges_score", 0);
                editor.putInt("tues_challenges_score", 0);
                editor.putInt("wed_challenges_score", 0);
                editor.putInt("fri_challenges_score", 0);
                editor.putInt("sat_challenges_score", 0);
                editor.commit();
                break;
            case Calendar.FRIDAY:
                imgFri.startAnimation(shakeAnimation);
                imgSun.setEnabled(false);
                imgMon.setEnabled(false);
                imgTues.setEnabled(false);
                imgWed.setEnabled(false);
                imgThus.setEnabled(false);
                imgFri.setEnabled(true);
                imgSat.setEnabled(false);
                // to set all other scores to 0
                editor = sharedPreferences.edit();
                editor.putInt("sun_challenges_score", 0);
                editor.putInt("mon_challenges_score", 0);
                editor.putInt("tues_challenges_score", 0);
                editor.putInt("wed_challenges_score", 0);
                editor.putInt("thus_challenges_score", 0);
                editor.putInt("sat_challenges_score", 0);
                editor.commit();
                break;
            // This is the last case, so without a break nothing falls through.
            case Calendar.SATURDAY:
                imgSat.startAnimation(shakeAnimation);
                imgSun.setEnabled(false);
                imgMon.setEnabled(false);
                imgTues.setEnabled(false);
                imgWed.setEnabled(false);
                imgThus.setEnabled(false);
                imgFri.setEnabled(false);
                imgSat.setEnabled(true);
                // to set all other scores to 0
                editor = sharedPreferences.edit();
                editor.putInt("sun_challenges_score", 0);
                editor.putInt("mon_challenges_score", 0);
                editor.putInt("tues_challenges_score", 0);
                editor.putInt("wed_challenges_score", 0);
                editor.putInt("thus_challenges_score", 0);
                editor.putInt("fri_challenges_score", 0);
                editor.commit();
        }
        // For Week
        Calendar date = Calendar.getInstance();
        // A Monday start moves the week boundaries, while the minimal days in the first week keep
        // the locale default. With a minimum of 1, in a 30-day month starting on a Sunday, the 1st
        // alone is week 1, the 9th falls in week 3, and Monday the 30th is week 6.
        date.setFirstDayOfWeek(Calendar.MONDAY);
        // WEEK_OF_MONTH can also be 0, when the first days fall short of the calendar's minimal
        // days in the first week, or 6, when the month spans six Monday-based weeks.
        week = date.get(Calendar.WEEK_OF_MONTH);

        // Unlike the day switch, a value with no matching tile is possible here. Only weeks 1 to 4
        // enable a tile, and each zeros just the other three week keys.
        switch (week) {
            case 1:
                imgWeek1.startAnimation(shakeAnimation);
                imgWeek1.setEnabled(true);
                imgWeek2.setEnabled(false);
                imgWeek3.setEnabled(false);
                imgWeek4.setEnabled(false);
                // set all other week scores to 0
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("week2_challenges_score", 0);
                editor.putInt("week3_challenges_score", 0);
                editor.putInt("week4_challenges_score", 0);
                editor.commit();
                break;
            case 2:
                imgWeek2.startAnimation(shakeAnimation);
                imgWeek1.setEnabled(false);
                imgWeek2.setEnabled(true);
                imgWeek3.setEnabled(false);
                imgWeek4.setEnabled(false);
                // set all other week scores to 0
                editor = sharedPreferences.edit();
                editor.putInt("week1_challenges_score", 0);
                editor.putInt("week3_challenges_score", 0);
                editor.putInt("week4_challenges_score", 0);
                editor.commit();
                break;
            case 3:
                imgWeek3.startAnimation(shakeAnimation);
                imgWeek1.setEnabled(false);
                imgWeek2.setEnabled(false);
                imgWeek3.setEnabled(true);
                imgWeek4.setEnabled(false);
                // set all other week scores to 0
                editor = sharedPreferences.edit();
                editor.putInt("week1_challenges_score", 0);
                editor.putInt("week2_challenges_score", 0);
                editor.putInt("week4_challenges_score", 0);
                editor.commit();
                break;
            case 4:
                imgWeek4.startAnimation(shakeAnimation);
                imgWeek1.setEnabled(false);
                imgWeek2.setEnabled(false);
                imgWeek3.setEnabled(false);
                imgWeek4.setEnabled(true);
                // set all other week scores to 0
                editor = sharedPreferences.edit();
                editor.putInt("week1_challenges_score", 0);
                editor.putInt("week2_challenges_score", 0);
                editor.putInt("week3_challenges_score", 0);
                editor.commit();
                break;
            // Week 5, and week 0 or 6 (days before the first week or after the fifth), disable all
            // four weekly tiles and reset no score. Any other value reaches default, which leaves
            // the tiles and scores untouched.
            case 0:
            case 5:
            case 6:
                imgWeek1.setEnabled(false);
                imgWeek2.setEnabled(false);
                imgWeek3.setEnabled(false);
                imgWeek4.setEnabled(false);
                break;
            default:
                break;
        }

        // Listeners are attached last, so the rbtnDaily.setChecked call above does not reach
        // onCheckedChanged. The starting panel visibility therefore comes from the layout, not
        // from showDailyLayout.
        rGroup.setOnCheckedChangeListener(this);
        imgSun.setOnClickListener(this);
        imgMon.setOnClickListener(this);
        imgTues.setOnClickListener(this);
        imgWed.setOnClickListener(this);
        imgThus.setOnClickListener(this);
        imgFri.setOnClickListener(this);
        imgSat.setOnClickListener(this);
        imgWeek1.setOnClickListener(this);
        imgWeek2.setOnClickListener(this);
        imgWeek3.setOnClickListener(this);
        imgWeek4.setOnClickListener(this);
    }
}
