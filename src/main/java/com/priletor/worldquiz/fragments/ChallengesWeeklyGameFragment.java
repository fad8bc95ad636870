/*
 * Runs one weekly quiz challenge in a fragment. init reads the week number from the arguments,
 * loads and shuffles the country records, and sets the first question and the target answer count;
 * onCreateView then shows the objective dialog. Each tap on one of the four options goes through
 * onClick to checkAns, which highlights the answers, counts the result and posts a delayed step.
 * That step either declares a win or calls next to ask the next category or country. Right answers
 * add to a per-week score kept in the shared preferences across sessions, and reaching the week's
 * target pays coins into the profile and resets that score. The score dialog, the 50-50 purchase
 * and view teardown share the same stored score and fields, and they rely on rightCount being
 * zeroed once it is stored.
 */
package com.priletor.worldquiz.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priletor.worldquiz.MainActivity;
import com.priletor.worldquiz.R;
import com.priletor.worldquiz.dao.DataDAO;
import com.priletor.worldquiz.dao.Game1DAO;
import com.priletor.worldquiz.dao.ProfileDAO;
import com.priletor.worldquiz.models.DataModel;
import com.priletor.worldquiz.models.ProfileModel;
import com.priletor.worldquiz.utils.Commons;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Weekly
 * 1. Country - flag
 * 2. Flag - country
 * 3. Cap - con
 * 4. lang - con
 */
public class ChallengesWeeklyGameFragment extends Fragment implements View.OnClickListener {
    /**
     * Labels for the question, category, remaining count and 50-50 uses on the game screen, the
     * four option texts, and the score dialog labels, which showScoreDialog looks up again each
     * time it builds that dialog.
     */
    private TextView lblQuestion, lblQuestionType, lblCategory, lbl50_50, lblA, lblB, lblC, lblD, lblObjectiveCount,
            lblRightAns, lblWrong, lblObjective, lblResult, lblTotalCoins, lblSkip;
    /**
     * img50_50, imgQuestion and imgA to imgD belong to the game view; imgHome, imgLevels and
     * imgRestart are found in the score dialog and routed back to this fragment's onClick.
     */
    private ImageView img50_50, imgA, imgB, imgC, imgD, imgQuestion, imgHome, imgLevels, imgRestart;
    /**
     * Each option container is the click target for an answer and carries as its tag the flag id
     * of the record it displays; checkAns and the 50-50 compare these tags with the current
     * record's flag id.
     */
    private LinearLayout linearA, linearB, linearC, linearD;
    /**
     * Whole game area, shaken on a wrong answer and stopped again by resetAnsBackground or on a
     * loss.
     */
    private LinearLayout linearMain;

    /**
     * counter is the index of the current record in dataModelList; roundCounter steps through the
     * four categories asked about that record; wrongCount is how many more wrong answers are
     * allowed; fiftyFiftyCount is the 50-50 uses left; week is the challenge number from the
     * arguments, handled for 1 to 4.
     */
    private int wrongCount, rightCount, roundCounter, counter, fiftyFiftyCount, week;
    /**
     * Score already stored for this week by earlier sessions; the target is met by this value plus
     * the session's rightCount.
     */
    int prevScore;
    /**
     * conditionCount is the week's target total. totalCoins first holds the profile balance
     * checked for a 50-50 purchase and later the reward shown in the score dialog.
     */
    private int conditionCount, totalCoins;

    DataDAO dataDAO;
    Game1DAO game1dao;
    ProfileDAO profileDAO;
    ProfileModel profileModel;

    DataModel dataModel;
    /**
     * dataModelList holds the shuffled records that both the questions and the wrong options are
     * drawn from.
     */
    List<DataModel> dataModelList, dataModelLangList;

    private Dialog scoreDialog, objectiveDialog;

    View view;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Animation shakeAnimation;
    MediaPlayer mediaPlayer;
    Vibrator vibrator;
    /**
     * Runs the step after each answer; onDestroyView drops a step still pending.
     */
    private final Handler handler = new Handler();
    /**
     * Four indexes into dataModelList for the options on screen: counter for the right record plus
     * three others, shuffled so the right one lands in a varying slot.
     */
    List<Integer> tempList;
    List<DataModel> tempListForLang;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The daily game layout is reused here; init looks up only the views it contains.
        view = inflater.inflate(R.layout.fragment_challenges_daily_game, container, false);

        // init finds the views, resets the counters and loads the first question. It must run
        // before the two calls below, because they read the conditionCount and prevScore it sets.
        init();

        showObjectiveDialog();

        updateObjectiveCount();

        return view;
    }

    /**
     * Handles option taps, the 50-50 button and the three score dialog buttons. The options are
     * disabled before the switch so a second tap cannot be counted during the highlight delay. The
     * 50-50 case enables them again, and next or init enable them for later questions.
     */
    @Override
    public void onClick(View view) {
        // disable all option clicks first
        linearA.setEnabled(false);
        linearB.setEnabled(false);
        linearC.setEnabled(false);
        linearD.setEnabled(false);
        switch (view.getId()) {
            // Restart rebuilds the session through init, which reads the stored score again, so
            // after a loss the remaining count starts from the total that was just saved.
            case R.id.imgRestart:
                scoreDialog.dismiss();
                init();
                updateObjectiveCount();
                break;
            // Home stops any sound still playing, dismisses the dialog and calls the activity's
            // back handling three times; Levels below calls it once.
            case R.id.imgHome:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                scoreDialog.dismiss();
                ((MainActivity) getActivity()).onBackPressed();
                ((MainActivity) getActivity()).onBackPressed();
                ((MainActivity) getActivity()).onBackPressed();
                break;
            case R.id.imgLevels:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                scoreDialog.dismiss();
                ((MainActivity) getActivity()).onBackPressed();
                break;
            case R.id.img50_50:
                // The button stays off while a choice is pending. A purchase answer, the no-coins
                // dialog or the next question turns it back on.
                img50_50.setEnabled(false);
                linearA.setEnabled(true);
                linearB.setEnabled(true);
                linearC.setEnabled(true);
                linearD.setEnabled(true);
                // With uses left, two wrong options are hidden and the right one stays: a right A
                // hides B and C, B hides A and C, C hides B and D, and D hides A and C. A use is
                // counted even when no tag matches.
                if (fiftyFiftyCount != 0) {
                    fiftyFiftyCount--;
                    lbl50_50.setText("" + fiftyFiftyCount);
                    if (linearA.getTag().equals(dataModel.getFlagId())) {
                        linearB.setVisibility(View.INVISIBLE);
                        linearC.setVisibility(View.INVISIBLE);
                    } else if (linearB.getTag().equals(dataModel.getFlagId())) {
                        linearA.setVisibility(View.INVISIBLE);
                        linearC.setVisibility(View.INVISIBLE);
                    } else if (linearC.getTag().equals(dataModel.getFlagId())) {
                        linearB.setVisibility(View.INVISIBLE);
                        linearD.setVisibility(View.INVISIBLE);
                    } else if (linearD.getTag().equals(dataModel.getFlagId())) {
                        linearA.setVisibility(View.INVISIBLE);
                        linearC.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // buy more 50-50 with coins
                    profileDAO = ProfileDAO.getInstence(getActivity());
                    // With no uses left, the coin balance is read from the profile of the
                    // logged-in username; the Yes handler later charges against this same
                    // totalCoins value.
                    profileModel = profileDAO.findByCol("username", Commons.getUsername(getActivity()));
                    totalCoins = profileModel.getCoins();
                    // Buying needs at least 2000 coins: a balance of 1999 shows the no-coins
                    // dialog, while 2000 allows the purchase and leaves 0.
                    if (totalCoins < 2000) {// show dialog that no coins
                        showNoCoinsDialog("You need 2000 coins to get 5 more 50-50");
                    } else {
                        new AlertDialog.Builder(getActivity()).setTitle("Alert!")
                                .setMessage("Get 5 more 50-50 for 2000 coins???").setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Yes writes the balance minus 2000 back to the profile
                                        // and sets the uses to exactly 5 rather than adding to
                                        // them.
                                        profileModel.setCoins(totalCoins - 2000);
                                        profileDAO.updateWhereCol(profileModel, "username",
                                                Commons.getUsername(getActivity()));
                                        fiftyFiftyCount = 5;
                                        lbl50_50.setText("" + fiftyFiftyCount);
                                        img50_50.setEnabled(true);
                                    }
                                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // No leaves coins and uses as they were and only lets the button
                                // be tapped again.
                                img50_50.setEnabled(true);
                            }
                        }).show();
                    }
                }
                break;
            case R.id.linearA:
                // Each option case passes its own tag, the flag id of the record it shows, and the
                // tapped container to checkAns.
                checkAns((Integer) view.getTag(), (LinearLayout) view);
                break;
            case R.id.linearB:
                checkAns((Integer) view.getTag(), (LinearLayout) view);
                break;
            case R.id.linearC:
                checkAns((Integer) view.getTag(), (LinearLayout) view);
                break;
            case R.id.linearD:
                checkAns((Integer) view.getTag(), (LinearLayout) view);
                break;
        }
    }

    /**
     * Runs the win check or the next question after a delay, so the green and red highlights stay
     * visible for that long. The Handler is created with the fragment, on the main thread.
     */
    public void timerDelayRunNext(long time) {
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    // A win needs stored plus session answers to reach the target. For example, in
                    // week 1 with a target of 500, a stored 498 and 2 right answers give 500 and
                    // the win dialog.
                    if ((prevScore+rightCount) >= conditionCount) // win
                        showScoreDialog(true);
                    else // continue
                        next();
                } catch (Exception e) {
                    // Any exception while building the next step ends the session as a loss, which
                    // still stores the answers counted so far.
                    showScoreDialog(false);
                    e.printStackTrace();
                }
            }
        }, time);
    }

    /**
     * Scores one answer, where answer is the tag of the tapped option. The right option is found
     * by comparing each container's tag with the current record's flag id. It is turned green
     * before the choice is judged, so after a wrong pick both the green right option and the red
     * chosen one stay visible for the delay.
     */
    private void checkAns(int answer, LinearLayout linearLayout) {
        // Off until next(), so the 50-50 cannot enable the options again for a second answer.
        img50_50.setEnabled(false);
        // green the right ans
        if (linearA.getTag().equals(dataModel.getFlagId())) {
            linearA.setBackgroundResource(R.drawable.game1_ans_right);
        } else if (linearB.getTag().equals(dataModel.getFlagId())) {
            linearB.setBackgroundResource(R.drawable.game1_ans_right);
        } else if (linearC.getTag().equals(dataModel.getFlagId())) {
            linearC.setBackgroundResource(R.drawable.game1_ans_right);
        } else if (linearD.getTag().equals(dataModel.getFlagId())) {
            linearD.setBackgroundResource(R.drawable.game1_ans_right);
        }
        // A right answer adds one, plays the right sound when sound_on is set, refreshes the
        // remaining count and schedules the next step after 700 ms.
        if (dataModel.getFlagId() == answer) {
            rightCount++;
            if (sharedPreferences.getBoolean("sound_on", false)) {
                // The last sound's player is released before a new one is made.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(getActivity(), R.raw.right_sound);
                mediaPlayer.start();
            }
            // The chosen container is the right one here, so it keeps the green already set above.
            linearLayout.setBackgroundResource(R.drawable.game1_ans_right);
            updateObjectiveCount();
            timerDelayRunNext(700);
        } else {
            // A wrong answer adds nothing to the score. It turns the chosen option red, plays the
            // wrong sound and vibrates for 700 ms when the matching settings are on, and shakes
            // the game area.
            linearLayout.setBackgroundResource(R.drawable.game1_ans_wrong);
            if (sharedPreferences.getBoolean("sound_on", false)) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(getActivity(), R.raw.wrong_sound);
                mediaPlayer.start();
            }
            if (sharedPreferences.getBoolean("vibrate_on", false)) {
                vibrator.vibrate(700);
            }
            linearMain.startAnimation(shakeAnimation);
            // While wrong answers remain, one is used up and play goes on after the same delay.
            // init sets 1000000, so only the next wrong answer after that many takes the loss
            // branch.
            if (wrongCount != 0) {
                wrongCount--;
                timerDelayRunNext(700);
            } else {
                // On a loss the shake is stopped at once and the score dialog opens without the
                // delay.
                linearMain.clearAnimation();
                showScoreDialog(false);
            }
        }
    }

    /**
     * Moves dataModel to the record at counter and rebuilds tempList, unshuffled, with counter and
     * the next three indexes. Indexes past the end are replaced by ones 10, 11 and 12 back; for
     * example, size 50 and counter 48 give 48, 49, 37 and 36. The back-filled indexes stay at or
     * above 0 only while the list has at least 15 records.
     */
    private void nextCalculation() {
        dataModel = dataModelList.get(counter);
        tempList.clear();
        tempList.add(counter);
        if ((counter + 1) <= (dataModelList.size() - 1)) {
            tempList.add(counter + 1);
        } else {
            // Past the end of the list, the slots take the positions 10, 11 and 12 places back.
            // Example: size 50, counter 49 gives 49, 39, 38 and 37.
            tempList.add(counter - 10);
        }
        if ((counter + 2) <= (dataModelList.size() - 1)) {
            tempList.add(counter + 2);
        } else {
            tempList.add(counter - 11);
        }
        if ((counter + 3) <= (dataModelList.size() - 1)) {
            tempList.add(counter + 3);
        } else {
            tempList.add(counter - 12);
        }
    }

    /**
     * Advances one step after an answer. roundCounter goes 1, 2 and 3 for the same record with
     * three other categories; at 4 counter moves to the next record, the question changes and
     * roundCounter returns to 0, so each record is asked four times. tempList is reshuffled on
     * every step but rebuilt only when the record changes. Once counter reaches the list size,
     * each branch opens the loss dialog, which stores the session's answers.
     */
    private void next() {
        // Offers the 50-50 again. resetAnsBackground then brings back options the 50-50 hid,
        // clears the green and red highlights and enables the options.
        img50_50.setEnabled(true);
        resetAnsBackground();
        switch (week) {
            // Week 1 asks for the country's flag, then its language, capital and currency; the
            // country name stays as the question text through all four.
            case 1:
                roundCounter++;
                if (roundCounter == 4) {
                    // change question
                    counter++;
                    // counter equal to the list size means every record has been used.
                    if (counter != dataModelList.size()) {
                        lblQuestionType.setText("COUNTRY -");
                        lblCategory.setText("FLAG ??");
                        nextCalculation();
                        Collections.shuffle(tempList);
                        lblQuestion.setText(dataModel.getCountry());
                        loadFlagsInAns();
                        roundCounter = 0;
                    } else {
                        showScoreDialog(false);
                    }
                } else if (roundCounter == 1) {
                    if (counter != dataModelList.size()) {
                        lblCategory.setText("LANGUAGE ??");
                        Collections.shuffle(tempList);
                        loadLanguagesInAns();
                    } else {
                        showScoreDialog(false);
                    }
                } else if (roundCounter == 2) {
                    if (counter != dataModelList.size()) {
                        lblCategory.setText("CAPITAL ??");
                        Collections.shuffle(tempList);
                        loadCapitalsInAns();
                    } else {
                        showScoreDialog(false);
                    }
                } else if (roundCounter == 3) {
                    if (counter != dataModelList.size()) {
                        lblCategory.setText("CURRENCY ??");
                        Collections.shuffle(tempList);
                        loadCurrenciesInAns();
                    } else {
                        showScoreDialog(false);
                    }
                }
                break;
            // Week 2 shows the flag and asks for its country, then its capital, language and
            // currency. lblQuestionType is hidden here and in init, so no type text shows this
            // week.
            case 2:
                roundCounter++;
                if (roundCounter == 4) {
                    // change question
                    counter++;
                    if (counter != dataModelList.size()) {
                        lblCategory.setText("COUNTRY ??");
                        nextCalculation();
                        Collections.shuffle(tempList);
                        lblQuestionType.setVisibility(View.GONE);
                        // The flag image of the new record becomes the question, and it stays for
                        // the three following categories.
                        imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
                        loadCountriesInAns();
                        roundCounter = 0;
                    } else {
                        showScoreDialog(false);
                    }
                } else if (roundCounter == 1) {
                    if (counter != dataModelList.size()) {
                        lblCategory.setText("CAPITAL ??");
                        Collections.shuffle(tempList);
                        loadCapitalsInAns();
                    } else {
                        showScoreDialog(false);
                    }
                } else if (roundCounter == 2) {
                    if (counter != dataModelList.size()) {
                        lblCategory.setText("LANGUAGE ??");
                        Collections.shuffle(tempList);
                        loadLanguagesInAns();
                    } else {
                        showScoreDialog(false);
                    }
                } else if (roundCounter == 3) {
                    if (counter != dataModelList.size()) {
                        lblCategory.setText("CURRENCY ??");
                        Collections.shuffle(tempList);
                        loadCurrenciesInAns();
                    } else {
                        showScoreDialog(false);
                    }
                }
                break;
            // Week 3 gives the capital and asks for the country, then the flag, language and
            // currency; the capital stays as the question text.
            case 3:
                roundCounter++;
                if (roundCounter == 4) {
                    // change question
                    counter++;
                    if (counter != dataModelList.size()) {
                        lblQuestionType.setText("CAPITAL -");
                        lblCategory.setText("COUNTRY ??");
                        nextCalculation();
                        Collections.shuffle(tempList);
                        lblQuestion.setText(dataModel.getCapital());
                        loadCountriesInAns();
                        roundCounter = 0;
                    } else {
                        showScoreDialog(false);
                    }
                } else if (roundCounter == 1) {
                    if (counter != dataModelList.size()) {
                        lblCategory.setText("FLAG ??");
                        Collections.shuffle(tempList);
                        loadFlagsInAns();
                    } else {
                        showScoreDialog(false);
                    }
                } else if (roundCounter == 2) {
                    if (counter != dataModelList.size()) {
                        lblCategory.setText("LANGUAGE ??");
                        Collections.shuffle(tempList);
                        loadLanguagesInAns();
                    } else {
                        showScoreDialog(false);
                    }
                } else if (roundCounter == 3) {
                    if (counter != dataModelList.size()) {
                        lblCategory.setText("CURRENCY ??");
                        Collections.shuffle(tempList);
                        loadCurrenciesInAns();
                    } else {
                        showScoreDialog(false);
                    }
                }
                break;
            // Week 4 gives the language and asks for the country, then the flag, capital and
            // currency; the language stays as the question text.
            case 4:
                roundCounter++;
                if (roundCounter == 4) {
                    // change question
                    counter++;
                    if (counter != dataModelList.size()) {
                        lblQuestionType.setText("LANGUAGE -");
                        lblCategory.setText("COUNTRY ??");
                        nextCalculation();
                        Collections.shuffle(tempList);
                        lblQuestion.setText(dataModel.getLanguage());
                        loadCountriesInAns();
                        roundCounter = 0;
                    } else {
                        showScoreDialog(false);
                    }
                } else if (roundCounter == 1) {
                    if (counter != dataModelList.size()) {
                        lblCategory.setText("FLAG ??");
                        Collections.shuffle(tempList);
                        loadFlagsInAns();
                    } else {
                        showScoreDialog(false);
                    }
                } else if (roundCounter == 2) {
                    if (counter != dataModelList.size()) {
                        lblCategory.setText("CAPITAL ??");
                        Collections.shuffle(tempList);
                        loadCapitalsInAns();
                    } else {
                        showScoreDialog(false);
                    }
                } else if (roundCounter == 3) {
                    if (counter != dataModelList.size()) {
                        lblCategory.setText("CURRENCY ??");
                        Collections.shuffle(tempList);
                        loadCurrenciesInAns();
                    } else {
                        showScoreDialog(false);
                    }
                }
                break;
        }
    }

    /**
     * Shows the remaining answers to the target, counting the stored score. For example, week 2
     * with a target of 1000, a stored 300 and 5 right answers shows 695 To Go!.
     */
    private void updateObjectiveCount() {
        lblObjectiveCount.setText((conditionCount - prevScore - rightCount) + " To Go!");
    }

    /**
     * Builds the end-of-session dialog, stores the result and wires its Home, Levels and Restart
     * buttons to onClick. A win pays the week's reward into the profile and resets the stored
     * score to 0; a loss adds rightCount to the stored score. The layout params are applied after
     * show so the dialog spans the full width.
     */
    private void showScoreDialog(boolean winFlag) {
        scoreDialog = new Dialog(getActivity());
        scoreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled, so the session is left only through one of its three
        // buttons.
        scoreDialog.setCancelable(false);
        scoreDialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_challenges_score, null));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(scoreDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lblResult = (TextView) scoreDialog.findViewById(R.id.lblResult);
        lblResult.setTypeface(Commons.getRobotoBold(getActivity()));

        lblRightAns = (TextView) scoreDialog.findViewById(R.id.lblRightAns);
        lblRightAns.setTypeface(Commons.getRobotoRegular(getActivity()));

        lblObjective = (TextView) scoreDialog.findViewById(R.id.lblObjective);
        lblObjective.setTypeface(Commons.getRobotoRegular(getActivity()));

        lblTotalCoins = (TextView) scoreDialog.findViewById(R.id.lblTotalCoins);
        lblTotalCoins.setTypeface(Commons.getRobotoRegular(getActivity()));

        imgHome = (ImageView) scoreDialog.findViewById(R.id.imgHome);
        imgHome.setOnClickListener(this);

        imgLevels = (ImageView) scoreDialog.findViewById(R.id.imgLevels);
        imgLevels.setOnClickListener(this);

        imgRestart = (ImageView) scoreDialog.findViewById(R.id.imgRestart);
        imgRestart.setOnClickListener(this);

        if (winFlag) {
            if (sharedPreferences.getBoolean("sound_on", false)) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(getActivity(), R.raw.clapping_sound);
                mediaPlayer.start();
            }
            // Rewards rise by 25000 a week: 25000, 50000, 75000 and 100000 coins. Resetting the
            // stored score makes the next attempt at the same week start from 0.
            switch (week) {
                case 1:
                    // give 25000 coins to user
                    totalCoins = 25000;
                    // reset score to 0 for next play
                    editor = sharedPreferences.edit();
                    editor.putInt("week1_challenges_score", 0);
                    editor.commit();
                    break;
                case 2:
                    totalCoins = 50000;
                    editor = sharedPreferences.edit();
                    editor.putInt("week2_challenges_score", 0);
                    editor.commit();
                    break;
                case 3:
                    totalCoins = 75000;
                    editor = sharedPreferences.edit();
                    editor.putInt("week3_challenges_score", 0);
                    editor.commit();
                    break;
                case 4:
                    totalCoins = 100000;
                    editor = sharedPreferences.edit();
                    editor.putInt("week4_challenges_score", 0);
                    editor.commit();
                    break;
            }
            lblResult.setTextColor(Color.GREEN);
            lblResult.setText("YOU WIN!");
            lblRightAns.setTextColor(Color.GREEN);
            lblObjective.setTextColor(Color.GREEN);
            lblTotalCoins.setText("" + totalCoins);
            // update coins in profile
            ProfileDAO profileDAO = ProfileDAO.getInstence(getActivity());
            ProfileModel profileModel = profileDAO.findByCol("username",
                    Commons.getUsername(getActivity()));
            int prevCoins = profileModel.getCoins();
            if ((prevCoins + totalCoins) < 0)
                profileModel.setCoins(0);
            else
                profileModel.setCoins(prevCoins + totalCoins);
            profileDAO.updateWhereCol(profileModel, "username",
                    Commons.getUsername(getActivity()));
        } else {
            // A loss reads the stored score again before adding rightCount, so prevScore then
            // equals the new stored total; for example, a stored 120 and 30 right answers store
            // and show 150.
            switch (week) {
                case 1:
                    prevScore = sharedPreferences.getInt("week1_challenges_score", 0);
                    editor = sharedPreferences.edit();
                    editor.putInt("week1_challenges_score", prevScore + rightCount);
                    editor.commit();
                    break;
                case 2:
                    prevScore = sharedPreferences.getInt("week2_challenges_score", 0);
                    editor = sharedPreferences.edit();
                    editor.putInt("week2_challenges_score", prevScore + rightCount);
                    editor.commit();
                    break;
                case 3:
                    prevScore = sharedPreferences.getInt("week3_challenges_score", 0);
                    editor = sharedPreferences.edit();
                    editor.putInt("week3_challenges_score", prevScore + rightCount);
                    editor.commit();
                    break;
                case 4:
                    prevScore = sharedPreferences.getInt("week4_challenges_score", 0);
                    editor = sharedPreferences.edit();
                    editor.putInt("week4_challenges_score", prevScore + rightCount);
                    editor.commit();
                    break;
            }
            // No coins are paid on a loss; the dialog shows 0.
            totalCoins = 0;
            lblResult.setTextColor(Color.RED);
            lblResult.setText("YOU LOSE!");
            lblRightAns.setTextColor(Color.RED);
            lblObjective.setTextColor(Color.GREEN);
            lblTotalCoins.setText("" + totalCoins);
        }
        // On a win prevScore still holds the value read in init, so the count shown is the total
        // that reached the target; on a loss it is the total just stored.
        lblRightAns.setText("" + (prevScore + rightCount));
        lblObjective.setText("" + conditionCount);
        // The session's answers are stored now, so onDestroyView must not add them again.
        rightCount = 0;
        scoreDialog.show();
        scoreDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Tells the user the purchase cannot be made. OK is the only way out because the dialog cannot
     * be cancelled, and it re-enables the 50-50 button that onClick disabled.
     */
    private void showNoCoinsDialog(String msg) {
        new AlertDialog.Builder(getActivity()).setTitle("Alert!")
                .setMessage(msg).setCancelable(false)
                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        img50_50.setEnabled(true);
                    }
                }).show();
    }

    /**
     * Shows the goal before play as the right answers still needed beyond the stored score; for
     * example, a target of 1500 with 200 stored reads Give 1300 right answers. Play only dismisses
     * the dialog, since init has already loaded the first question underneath.
     */
    private void showObjectiveDialog() {
        objectiveDialog = new Dialog(getActivity());
        objectiveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        objectiveDialog.setCancelable(false);
        objectiveDialog.setContentView(LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_challenges_objective, null));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(objectiveDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        ImageView imgPlay = (ImageView) objectiveDialog.findViewById(R.id.imgPlay);
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                objectiveDialog.dismiss();
            }
        });

        TextView lblCondition = (TextView) objectiveDialog.findViewById(R.id.lblCondition);
        lblCondition.setTypeface(Commons.getRobotoBold(getActivity()));
        lblCondition.setText("Give " + (conditionCount - prevScore) + " right answers");
        objectiveDialog.show();
        objectiveDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Fills the four options with country names from the records at the tempList indexes and tags
     * each container with that record's flag id, which is how checkAns tells which option is
     * right. The other text loaders below work the same way and differ only in the field shown.
     */
    private void loadCountriesInAns() {
        hideFlagInAns();
        lblA.setText(dataModelList.get(tempList.get(0)).getCountry());
        linearA.setTag(dataModelList.get(tempList.get(0)).getFlagId());
        lblB.setText(dataModelList.get(tempList.get(1)).getCountry());
        linearB.setTag(dataModelList.get(tempList.get(1)).getFlagId());
        lblC.setText(dataModelList.get(tempList.get(2)).getCountry());
        linearC.setTag(dataModelList.get(tempList.get(2)).getFlagId());
        lblD.setText(dataModelList.get(tempList.get(3)).getCountry());
        linearD.setTag(dataModelList.get(tempList.get(3)).getFlagId());
    }

    /**
     * As loadCountriesInAns, with each record's capital as the option text.
     */
    private void loadCapitalsInAns() {
        hideFlagInAns();
        lblA.setText(dataModelList.get(tempList.get(0)).getCapital());
        linearA.setTag(dataModelList.get(tempList.get(0)).getFlagId());
        lblB.setText(dataModelList.get(tempList.get(1)).getCapital());
        linearB.setTag(dataModelList.get(tempList.get(1)).getFlagId());
        lblC.setText(dataModelList.get(tempList.get(2)).getCapital());
        linearC.setTag(dataModelList.get(tempList.get(2)).getFlagId());
        lblD.setText(dataModelList.get(tempList.get(3)).getCapital());
        linearD.setTag(dataModelList.get(tempList.get(3)).getFlagId());
    }

    /**
     * As loadCountriesInAns, with each record's currency as the option text.
     */
    private void loadCurrenciesInAns() {
        hideFlagInAns();
        lblA.setText(dataModelList.get(tempList.get(0)).getCurrency());
        linearA.setTag(dataModelList.get(tempList.get(0)).getFlagId());
        lblB.setText(dataModelList.get(tempList.get(1)).getCurrency());
        linearB.setTag(dataModelList.get(tempList.get(1)).getFlagId());
        lblC.setText(dataModelList.get(tempList.get(2)).getCurrency());
        linearC.setTag(dataModelList.get(tempList.get(2)).getFlagId());
        lblD.setText(dataModelList.get(tempList.get(3)).getCurrency());
        linearD.setTag(dataModelList.get(tempList.get(3)).getFlagId());
    }

    /**
     * As loadCountriesInAns, with each record's language as the option text.
     */
    private void loadLanguagesInAns() {
        hideFlagInAns();
        lblA.setText(dataModelList.get(tempList.get(0)).getLanguage());
        linearA.setTag(dataModelList.get(tempList.get(0)).getFlagId());
        lblB.setText(dataModelList.get(tempList.get(1)).getLanguage());
        linearB.setTag(dataModelList.get(tempList.get(1)).getFlagId());
        lblC.setText(dataModelList.get(tempList.get(2)).getLanguage());
        linearC.setTag(dataModelList.get(tempList.get(2)).getFlagId());
        lblD.setText(dataModelList.get(tempList.get(3)).getLanguage());
        linearD.setTag(dataModelList.get(tempList.get(3)).getFlagId());
    }

    /**
     * Shows flag images instead of text, each loaded from the assets by flag id, and sets the same
     * flag id tags as the text loaders.
     */
    private void loadFlagsInAns() {
        showFlagInAns();
        imgA.setBackgroundDrawable(loadFlag(String.valueOf(dataModelList.get(tempList.get(0)).getFlagId())));
        linearA.setTag(dataModelList.get(tempList.get(0)).getFlagId());
        imgB.setBackgroundDrawable(loadFlag(String.valueOf(dataModelList.get(tempList.get(1)).getFlagId())));
        linearB.setTag(dataModelList.get(tempList.get(1)).getFlagId());
        imgC.setBackgroundDrawable(loadFlag(String.valueOf(dataModelList.get(tempList.get(2)).getFlagId())));
        linearC.setTag(dataModelList.get(tempList.get(2)).getFlagId());
        imgD.setBackgroundDrawable(loadFlag(String.valueOf(dataModelList.get(tempList.get(3)).getFlagId())));
        linearD.setTag(dataModelList.get(tempList.get(3)).getFlagId());
    }

    /**
     * Reads flags/<name>.png from the app assets into a Drawable; try-with-resources closes the
     * stream. On any failure the error is printed and null is returned, which clears the image or
     * background it is set on.
     */
    private Drawable loadFlag(String fileName) {
        Drawable drawable = null;
        try (InputStream stream = getActivity().getAssets().open("flags/" + fileName + ".png")) {
            drawable = Drawable.createFromStream(stream, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Flag answers: the option texts are removed from the layout and the images shown.
     */
    private void showFlagInAns() {
        lblA.setVisibility(View.GONE);
        imgA.setVisibility(View.VISIBLE);
        lblB.setVisibility(View.GONE);
        imgB.setVisibility(View.VISIBLE);
        lblC.setVisibility(View.GONE);
        imgC.setVisibility(View.VISIBLE);
        lblD.setVisibility(View.GONE);
        imgD.setVisibility(View.VISIBLE);
    }

    /**
     * Text answers: the images are removed from the layout and the option texts shown.
     */
    private void hideFlagInAns() {
        lblA.setVisibility(View.VISIBLE);
        imgA.setVisibility(View.GONE);
        lblB.setVisibility(View.VISIBLE);
        imgB.setVisibility(View.GONE);
        lblC.setVisibility(View.VISIBLE);
        imgC.setVisibility(View.GONE);
        lblD.setVisibility(View.VISIBLE);
        imgD.setVisibility(View.GONE);
    }

    /**
     * Undoes every per-answer change: it stops the shake, shows options the 50-50 hid, puts the
     * selector background back over green and red, and enables the options that onClick disabled.
     */
    private void resetAnsBackground() {
        linearMain.clearAnimation();
        linearA.setVisibility(View.VISIBLE);
        linearB.setVisibility(View.VISIBLE);
        linearC.setVisibility(View.VISIBLE);
        linearD.setVisibility(View.VISIBLE);
        linearA.setBackgroundResource(R.drawable.game1_ans_selector);
        linearB.setBackgroundResource(R.drawable.game1_ans_selector);
        linearC.setBackgroundResource(R.drawable.game1_ans_selector);
        linearD.setBackgroundResource(R.drawable.game1_ans_selector);
        linearA.setEnabled(true);
        linearB.setEnabled(true);
        linearC.setEnabled(true);
        linearD.setEnabled(true);
    }

    /**
     * Sets up a session, or restarts one on the same view. It reads week_id, resets the counters,
     * finds and styles the views, reads this week's stored score and builds the first question.
     * Play starts only when the activity returns a non-null data list. Each week then sets its
     * target of 500, 1000, 1500 or 2000 and replaces the list with records from the DAO, shuffled
     * into a new order.
     */
    private void init() {
        week = getArguments().getInt("week_id");

        ((MainActivity) getActivity()).setActionBarOthers("Weekly Challenge");

        counter = 0;
        // Wrong answers allowed before a loss; checkAns uses one up per wrong pick.
        wrongCount = 1000000;
        rightCount = 0;
        fiftyFiftyCount = 5;
        roundCounter = 0;
        lblQuestion = (TextView) view.findViewById(R.id.lblQuestion);
        lblQuestion.setTypeface(Commons.getRobotoRegular(getActivity()));

        lblQuestionType = (TextView) view.findViewById(R.id.lblQuestionType);
        lblQuestionType.setTypeface(Commons.getRobotoRegular(getActivity()));

        lblObjectiveCount = (TextView) view.findViewById(R.id.lblObjectiveCount);
        lblObjectiveCount.setTypeface(Commons.getRobotoRegular(getActivity()));

        lblCategory = (TextView) view.findViewById(R.id.lblCategory);
        lblCategory.setTypeface(Commons.getRobotoRegular(getActivity()));

        lbl50_50 = (TextView) view.findViewById(R.id.lbl50_50);
        lbl50_50.setTypeface(Commons.getRobotoRegular(getActivity()));
        lbl50_50.setText("" + fiftyFiftyCount);

        lblA = (TextView) view.findViewById(R.id.lblA);
        lblA.setTypeface(Commons.getRobotoRegular(getActivity()));

        lblB = (TextView) view.findViewById(R.id.lblB);
        lblB.setTypeface(Commons.getRobotoRegular(getActivity()));

        lblC = (TextView) view.findViewById(R.id.lblC);
        lblC.setTypeface(Commons.getRobotoRegular(getActivity()));

        lblD = (TextView) view.findViewById(R.id.lblD);
        lblD.setTypeface(Commons.getRobotoRegular(getActivity()));

        imgQuestion = (ImageView) view.findViewById(R.id.imgQuestion);

        img50_50 = (ImageView) view.findViewById(R.id.img50_50);
        img50_50.setEnabled(true);

        imgA = (ImageView) view.findViewById(R.id.imgA);
        imgB = (ImageView) view.findViewById(R.id.imgB);
        imgC = (ImageView) view.findViewById(R.id.imgC);
        imgD = (ImageView) view.findViewById(R.id.imgD);

        linearMain = (LinearLayout) view.findViewById(R.id.linearMain);
        linearA = (LinearLayout) view.findViewById(R.id.linearA);
        linearB = (LinearLayout) view.findViewById(R.id.linearB);
        linearC = (LinearLayout) view.findViewById(R.id.linearC);
        linearD = (LinearLayout) view.findViewById(R.id.linearD);

        // Sound, vibration and the weekly scores are all read from this file.
        sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);

        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);

        // Restores option visibility, backgrounds and enabled state, which matters on Restart
        // after a session ended with highlights or hidden options.
        resetAnsBackground();

        img50_50.setOnClickListener(this);
        linearA.setOnClickListener(this);
        linearB.setOnClickListener(this);
        linearC.setOnClickListener(this);
        linearD.setOnClickListener(this);

        // prevScore keeps its earlier value when week is not 1 to 4.
        switch (week) {
            case 1:
                prevScore = sharedPreferences.getInt("week1_challenges_score", 0);
                break;
            case 2:
                prevScore = sharedPreferences.getInt("week2_challenges_score", 0);
                break;
            case 3:
                prevScore = sharedPreferences.getInt("week3_challenges_score", 0);
                break;
            case 4:
                prevScore = sharedPreferences.getInt("week4_challenges_score", 0);
                break;
        }

        dataDAO = DataDAO.getInstence(getActivity());
        game1dao = Game1DAO.getInstence(getActivity());

        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        dataModelList = ((MainActivity) getActivity()).getDataList();

        tempList = new ArrayList<>();

        // The first record and indexes 0 to 3 are set from the activity's list. For weeks 1 to 4
        // the case below clears that list, loads its own and sets them again.
        if (dataModelList != null) {
            dataModel = dataModelList.get(counter);
            tempList.add(counter);
            tempList.add(counter+1);
            tempList.add(counter+2);
            tempList.add(counter+3);
            Collections.shuffle(tempList);
            switch (week) {
                // 1st week : country to flag, 2nd week : flag to country, 3rd week : capital to country
                // 4th week : language to country
                case 1:
                    // country to flag
                    conditionCount = 500;
                    dataModelList.clear();
                    tempList.clear();
                    // The first question uses indexes 0 to 3, so the loaded list needs at least
                    // four records.
                    dataModelList = dataDAO.findAllGroupBy("language");
                    Collections.shuffle(dataModelList);

                    if (dataModelList != null) {
                        // Index 0 is the right record and 1 to 3 are the other options until next
                        // changes the record.
                        dataModel = dataModelList.get(counter);
                        tempList.add(counter);
                        tempList.add(counter+1);
                        tempList.add(counter+2);
                        tempList.add(counter+3);
                        Collections.shuffle(tempList);
                        lblQuestion.setVisibility(View.VISIBLE);
                        imgQuestion.setVisibility(View.GONE);
                        lblQuestionType.setText("COUNTRY -");
                        lblCategory.setText("FLAG ??");
                        // set question
                        lblQuestion.setText(dataModel.getCountry());
                        // set ans
                        loadFlagsInAns();
                    }
                    break;
                case 2:
                    // flag to country
                    conditionCount = 1000;
                    dataModelList.clear();
                    tempList.clear();
                    dataModelList = dataDAO.findAllGroupBy("language");
                    Collections.shuffle(dataModelList);
                    if (dataModelList != null) {
                        dataModel = dataModelList.get(counter);
                        tempList.add(counter);
                        tempList.add(counter+1);
                        tempList.add(counter+2);
                        tempList.add(counter+3);
                        Collections.shuffle(tempList);
                        // Flag question: the text question and its type label are hidden and the
                        // flag image is shown in their place.
                        lblQuestion.setVisibility(View.GONE);
                        imgQuestion.setVisibility(View.VISIBLE);
                        lblQuestionType.setVisibility(View.GONE);
                        lblCategory.setText("COUNTRY ??");
                        // set question
                        imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
                        loadCountriesInAns();
                    }
                    break;
                case 3:
                    // capital to country
                    conditionCount = 1500;
                    dataModelList.clear();
                    tempList.clear();
                    dataModelList = dataDAO.findAllGroupBy("language");
                    Collections.shuffle(dataModelList);
                    if (dataModelList != null) {
                        dataModel = dataModelList.get(counter);
                        tempList.add(counter);
                        tempList.add(counter+1);
                        tempList.add(counter+2);
                        tempList.add(counter+3);
                        Collections.shuffle(tempList);
                        // The text question is shown and the image hidden again, since a Restart
                        // after another layout state reuses the same views.
                        lblQuestion.setVisibility(View.VISIBLE);
                        imgQuestion.setVisibility(View.GONE);
                        lblQuestionType.setText("CAPITAL -");
                        lblCategory.setText("COUNTRY ??");
                        // set question
                        lblQuestion.setText(dataModel.getCapital());
                        loadCountriesInAns();
                    }
                    break;
                case 4:
                    // lang to country
                    conditionCount = 2000;
                    dataModelList.clear();
                    tempList.clear();
                    dataModelList = dataDAO.findAllGroupBy("language");
                    Collections.shuffle(dataModelList);
                    if (dataModelList != null) {
                        dataModel = dataModelList.get(counter);
                        tempList.add(counter);
                        tempList.add(counter+1);
                        tempList.add(counter+2);
                        tempList.add(counter+3);
                        Collections.shuffle(tempList);
                        lblQuestion.setVisibility(View.VISIBLE);
                        imgQuestion.setVisibility(View.GONE);
                        lblQuestionType.setText("LANGUAGE -");
                        lblCategory.setText("COUNTRY ??");
                        // set question
                        lblQuestion.setText(dataModel.getLanguage());
                        loadCountriesInAns();
                    }
                    break;
            }
        }
    }

    /**
     * Runs when the view is torn down. It adds rightCount to this week's stored score, so answers
     * given before leaving without a score dialog still count; after a score dialog rightCount is
     * 0 and the stored value is unchanged.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((MainActivity) getActivity()).loadInterstitialAds();
        // A step pending from the last answer would run on the dropped lists without an activity.
        handler.removeCallbacksAndMessages(null);

        switch (week) {
            case 1:
                prevScore = sharedPreferences.getInt("week1_challenges_score", 0);
                editor = sharedPreferences.edit();
                editor.putInt("week1_challenges_score", prevScore + rightCount);
                editor.commit();
                break;
            case 2:
                prevScore = sharedPreferences.getInt("week2_challenges_score", 0);
                editor = sharedPreferences.edit();
                editor.putInt("week2_challenges_score", prevScore + rightCount);
                editor.commit();
                break;
            case 3:
                prevScore = sharedPreferences.getInt("week3_challenges_score", 0);
                editor = sharedPreferences.edit();
                editor.putInt("week3_challenges_score", prevScore + rightCount);
                editor.commit();
                break;
            case 4:
                prevScore = sharedPreferences.getInt("week4_challenges_score", 0);
                editor = sharedPreferences.edit();
                editor.putInt("week4_challenges_score", prevScore + rightCount);
                editor.commit();
                break;
        }

        // The lists are dropped here; a new view runs init again, which fetches fresh ones.
        dataModelList = null;
        tempList = null;
    }
}
