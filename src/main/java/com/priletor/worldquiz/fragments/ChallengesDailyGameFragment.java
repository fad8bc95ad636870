/*
 * Runs one daily challenge: a quiz of four-option questions on country records, where a per-day
 * stored score builds toward a target over several sessions. init reads the day from the fragment
 * arguments, loads and shuffles the records through the data DAO, sets the target and shows the
 * first question. onClick sends each answer tap to checkAns, which marks the rows, counts the
 * answer and schedules a delayed step that either shows the win dialog or calls next. next asks
 * each record in three or four categories, reusing the same four option indices, before it moves
 * on to the next record. showScoreDialog and onDestroyView both add the session's right answers to
 * the day's key in the "data" preferences, and rightCount is zeroed in the dialog so the two
 * writes do not add the same answers twice; a win pays coins into the profile and resets that key
 * to 0.
 */
package com.priletor.worldquiz.fragments;

import android.app.Activity;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
 * Serves as its own click listener for the four answer rows, the 50-50 button and the three
 * buttons of the score dialog, and onClick tells them apart by view id.
 */
public class ChallengesDailyGameFragment extends Fragment implements OnClickListener {

	/**
	 * Root inflated in onCreateView; init looks up every game view inside it, so init may only run
	 * after this is set.
	 */
	View view;

	/**
	 * The record being asked. Its flag id is the right answer in every category, because every
	 * option row is tagged with a flag id and never with the shown text.
	 */
	DataModel dataModel;
	DataDAO dataDAO;
	Game1DAO game1dao;
	ProfileDAO profileDAO;
	ProfileModel profileModel;
	/**
	 * Records in play, reshuffled on each init; counter walks it from index 0, and reaching its
	 * size ends the game.
	 */
	List<DataModel> dataModelList;
	/**
	 * Four indices into dataModelList for the current options: the answer's index plus three
	 * others, in shuffled order, where position 0 to 3 maps to rows A to D.
	 */
	List<Integer> tempList;
	List<DataModel> dataModelLangList,tempListForLang;

	/**
	 * scoreDialog is built again on every showScoreDialog call and dismissed by the home, levels
	 * and restart taps; objectiveDialog is shown once per onCreateView.
	 */
	private Dialog scoreDialog, objectiveDialog;

	private LinearLayout linearMain,linearA,linearB,linearC,linearD;
	private TextView lblQuestion,lblQuestionType,lblObjectiveCount,lblCategory,lbl50_50,lblTotalCoins,lblA,lblB,lblC,lblD,lblResult,lblRightAns,lblObjective;
	private ImageView imgQuestion,img50_50,imgHome,imgLevels,imgRestart,imgA,imgB,imgC,imgD;

	/**
	 * Holds the per-day stored scores and the sound_on and vibrate_on switches; both switches read
	 * as off when absent.
	 */
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	Vibrator vibrator;
	Animation shakeAnimation;
	/**
	 * At most one player is kept: each new sound releases the one before it.
	 */
	MediaPlayer mediaPlayer;
	// Runs the step after each answer; onDestroyView drops a step still pending.
	private final Handler handler = new Handler();

	/**
	 * day is 1 to 7 and picks the target, categories, preference key and reward. counter is the
	 * current record index and roundCounter the category step within it. rightCount counts this
	 * session only and prevScore the day's stored score, and their sum is measured against
	 * conditionCount. totalCoins holds the profile balance while a 50-50 is bought and the reward
	 * while a dialog is shown.
	 */
	private int day,roundCounter,counter,wrongCount,rightCount,fiftyFiftyCount,conditionCount,prevScore,totalCoins;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_challenges_daily_game, container,false);
		// init must come first, because the objective dialog and the count label read
		// conditionCount and prevScore, which init sets.
		init();
		showObjectiveDialog();
		updateObjectiveCount();
		return view;
	}

	@Override
	public void onClick(View v) {
		//Disable all answers and enable when needed
		linearA.setEnabled(false);
		linearB.setEnabled(false);
		linearC.setEnabled(false);
		linearD.setEnabled(false);
		// Only the 50-50 branch enables the rows again. After an answer they stay off until next
		// calls resetAnsBackground, so a second tap cannot be scored while the delayed step is
		// pending.
		switch (v.getId()) {
		case R.id.imgHome:
			// Stops a playing sound before leaving, then calls the activity's back handling three
			// times in a row; imgLevels below does the same once.
			if(mediaPlayer != null && mediaPlayer.isPlaying()){mediaPlayer.stop();}
			scoreDialog.dismiss();
			((MainActivity) getActivity()).onBackPressed();
			((MainActivity) getActivity()).onBackPressed();
			((MainActivity) getActivity()).onBackPressed();
			break;

		case R.id.imgLevels:
			if(mediaPlayer != null && mediaPlayer.isPlaying()){mediaPlayer.stop();}
			scoreDialog.dismiss();
			((MainActivity) getActivity()).onBackPressed();
			break;

		case R.id.imgRestart:
			// init resets the counters, reloads and reshuffles the records and reads prevScore
			// again, which showScoreDialog has just written, so the new session continues from the
			// stored total; the objective dialog is not shown again.
			scoreDialog.dismiss();
			init();
			updateObjectiveCount();
			break;

		case R.id.img50_50:
			//Disable 50-50 button after using in current question
			img50_50.setEnabled(false);
			//Re-enable answers
			linearA.setEnabled(true);
			linearB.setEnabled(true);
			linearC.setEnabled(true);
			linearD.setEnabled(true);
			// With uses left, two rows other than the answer's row are hidden, and the answer's
			// row is found by comparing each row's tag with the current flag id; for example, if C
			// holds the answer, B and D go. resetAnsBackground makes them visible again at the
			// next step.
			if (fiftyFiftyCount != 0) {
				fiftyFiftyCount--;
				lbl50_50.setText("" + fiftyFiftyCount);
				if(linearA.getTag().equals(dataModel.getFlagId())){
					linearB.setVisibility(View.INVISIBLE);
					linearC.setVisibility(View.INVISIBLE);
				} else if(linearB.getTag().equals(dataModel.getFlagId())){
					linearA.setVisibility(View.INVISIBLE);
					linearC.setVisibility(View.INVISIBLE);
				} else if(linearC.getTag().equals(dataModel.getFlagId())){
					linearB.setVisibility(View.INVISIBLE);
					linearD.setVisibility(View.INVISIBLE);
				} else if(linearD.getTag().equals(dataModel.getFlagId())){
					linearA.setVisibility(View.INVISIBLE);
					linearC.setVisibility(View.INVISIBLE);
				}
			} else {
				//Deducts coins to buy 50-50
				profileDAO = ProfileDAO.getInstence(getActivity());
				// With no uses left, a purchase is offered; the balance is read fresh from the
				// profile of the current username, not from the cached field.
				profileModel = profileDAO.findByCol("username",	Commons.getUsername(getActivity()));
				totalCoins = profileModel.getCoins();
				// Below 2000 coins only a notice appears, and its OK button enables the 50-50
				// button again.
				if (totalCoins < 2000) {
					showNoCoinsDialog("You need 2000 coins to get 5 more 50-50");
				} else {
					new AlertDialog.Builder(getActivity()).setTitle("Alert!")
							.setMessage("Get 5 more 50-50 for 2000 coins???")
							.setCancelable(false)
							.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,	int which) {
							// Yes writes the reduced balance back, refills to 5 uses and enables
							// the button again; no 50-50 is applied until the button is tapped
							// once more.
							profileModel.setCoins(totalCoins - 2000);
							profileDAO.updateWhereCol(profileModel,"username",	Commons.getUsername(getActivity()));
							fiftyFiftyCount = 5;
							lbl50_50.setText("" + fiftyFiftyCount);
							img50_50.setEnabled(true);
						}
					}).setNegativeButton("No",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,	int which) {
							// No only enables the button again; the count stays at 0.
							img50_50.setEnabled(true);
						}
					}).show();
				}
			}
			break;
		case R.id.linearA:
			// Each row's tag is the flag id set by the load*InAns methods, so a tag must have been
			// set before a row can be tapped.
			int answer = (Integer) v.getTag();
			checkAns(answer,(LinearLayout) v);
			break;
		case R.id.linearB:
			 answer = (Integer) v.getTag();
			checkAns(answer,(LinearLayout) v);
			break;
		case R.id.linearC:
			 answer = (Integer) v.getTag();
			checkAns(answer,(LinearLayout) v);
			break;
		case R.id.linearD:
			 answer = (Integer) v.getTag();
			checkAns(answer,(LinearLayout) v);
			break;
		default:
			break;
		}
		}

	/**
	 * Posts to the handler so the marked rows stay on screen for the delay before the next step;
	 * checkAns passes 700 ms. The win check adds the stored score to this session's: with day 1's
	 * target of 25 and 20 stored, the fifth right answer gives 25 >= 25 and shows the win dialog
	 * instead of a new question. Any exception thrown by next ends the session as a loss.
	 */
	public void timerDelayRunNext(long time) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					if((prevScore + rightCount) >= conditionCount){
						showScoreDialog(true);
					} else {
						next();
					}
				} catch (Exception e) {
					showScoreDialog(false);
					e.printStackTrace();
				}

			}
		}, time);
	}
	/**
	 * Always marks the correct row green first, so after a wrong answer the green correct row and
	 * the red chosen row show together. A right answer raises rightCount and the count label
	 * before the delayed step; a wrong one plays feedback and, while wrongCount is above zero,
	 * spends one and still moves on.
	 */
	private void checkAns(int answer, LinearLayout linearLayout) {
		// Off until next(), so the 50-50 cannot enable the options again for a second answer.
		img50_50.setEnabled(false);
		// Finds the row holding the answer by its tag, whichever row was tapped.
		if(linearA.getTag().equals(dataModel.getFlagId())){
			linearA.setBackgroundResource(R.drawable.game1_ans_right);
		} else if(linearB.getTag().equals(dataModel.getFlagId())){
			linearB.setBackgroundResource(R.drawable.game1_ans_right);
		} else if(linearC.getTag().equals(dataModel.getFlagId())){
			linearC.setBackgroundResource(R.drawable.game1_ans_right);
		} else if(linearD.getTag().equals(dataModel.getFlagId())){
			linearD.setBackgroundResource(R.drawable.game1_ans_right);
		}
		// Counted at once, so the target check in timerDelayRunNext already sees this answer.
		if (dataModel.getFlagId() == answer) {
			rightCount++;
			if (sharedPreferences.getBoolean("sound_on", false)) {
				// The last sound's player is released before a new one is made.
				if (mediaPlayer != null) mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(getActivity(),
						R.raw.right_sound);
				mediaPlayer.start();
			}
			
			linearLayout.setBackgroundResource(R.drawable.game1_ans_right);
			updateObjectiveCount();
			// The delay keeps the green mark visible before next replaces the options.
			timerDelayRunNext(700);
		} else {
			linearLayout.setBackgroundResource(R.drawable.game1_ans_wrong);
			if (sharedPreferences.getBoolean("sound_on", false)) {
				if (mediaPlayer != null) mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(getActivity(),R.raw.wrong_sound);
				mediaPlayer.start();
			}
			if (sharedPreferences.getBoolean("vibrate_on", false)) {
				// The vibration lasts as long as the 700 ms delay before the next step.
				vibrator.vibrate(700);
			}
			linearMain.startAnimation(shakeAnimation);
			// init sets wrongCount to 1000000, so this branch nearly always continues; at zero the
			// shake is stopped and the session ends as a loss with no delay.
			if (wrongCount != 0) {
				wrongCount--;
				timerDelayRunNext(700);
			} else {
				linearMain.clearAnimation();
				showScoreDialog(false);
			}
		}
	}
	
	/**
	 * Sets dataModel to the record at counter and fills tempList with its index and three more:
	 * the following indices while they fit, otherwise ones 10 to 12 places back. With 50 records
	 * and counter 48 this gives 48, 49, 37 and 36. The four are always distinct, and the fallback
	 * indices stay at 0 or above only when the list holds at least 15 records. The caller shuffles
	 * the result.
	 */
	private void nextCalculation(){
		dataModel = dataModelList.get(counter);
		tempList.clear();
		tempList.add(counter);
		if (counter + 1 <= dataModelList.size() - 1) {
			tempList.add(counter + 1);
		} else {
			tempList.add(counter - 10);
		}

		if (counter + 2 <= dataModelList.size() - 1) {
			tempList.add(counter + 2);
		} else {
			tempList.add(counter - 11);
		}

		if (counter + 3 <= dataModelList.size() - 1) {
			tempList.add(counter + 3);
		} else {
			tempList.add(counter - 12);
		}
	}

	/**
	 * Advances one step. It enables the 50-50 and the rows again and raises roundCounter. Then, by
	 * day, it shows the same record in its next category with the same four indices reshuffled;
	 * after the last category (3 on days 1 to 3, 4 on days 4 to 7) it moves counter to the next
	 * record and builds new options. The prompt changes only when a new record starts, so it stays
	 * in place across that record's categories.
	 */
	private void next() {
		img50_50.setEnabled(true);
		resetAnsBackground();
		
		switch (day) {
		// Day 1 asks the flag image for the country, then the capital, then the language. Trace:
		// roundCounter 0 to 1 shows capitals, 1 to 2 languages, and 2 to 3 advances counter and
		// restarts at 0 with countries.
		case 1:
			roundCounter++;
			if(roundCounter == 3){
				counter++;
				// counter equals the size once every record has been asked; then no options are
				// built and the session ends through the loss branch of the score dialog.
				if(counter != dataModelList.size()){
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					//shuffling options
					Collections.shuffle(tempList);
					//Questions related UI
					lblQuestionType.setVisibility(View.GONE);
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCountriesInAns();
					//reset roundCounter
					roundCounter = 0;
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 1){
				if(counter != dataModelList.size()){
					// the same record again, asked in the next category
					lblCategory.setText("CAPITAL ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadCapitalsInAns();
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 2){
				if(counter != dataModelList.size()){
					lblCategory.setText("LANGUAGE ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadLanguagesInAns();
				} else {
					showScoreDialog(false);
				}
			}
			break;
		// Day 2 shows the language as text and asks for the country, then the flag, then the
		// capital.
		case 2:
			roundCounter++;
			if(roundCounter == 3){
				counter++;
				if(counter != dataModelList.size()){
					lblQuestionType.setText("LANGUAGE -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					//shuffling options
					Collections.shuffle(tempList);
					//Questions related UI
					lblQuestion.setText(dataModel.getLanguage());
					loadCountriesInAns();
					//reset roundCounter
					roundCounter = 0;
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 1){
				if(counter != dataModelList.size()){
					// the same record again, asked in the next category
					lblCategory.setText("FLAG ??");
					//shuffling options
					Collections.shuffle(tempList);
					// Switches the rows to images; the next text category switches them back
					// through hideFlagInAns.
					loadFlagsInAns();
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 2){
				if(counter != dataModelList.size()){
					lblCategory.setText("CAPITAL ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadCapitalsInAns();
				} else {
					showScoreDialog(false);
				}
			}
			break;
		// Day 3 shows the flag image and asks for the country, then the capital, then the
		// currency.
		case 3:
			roundCounter++;
			if(roundCounter == 3){
				counter++;
				if(counter != dataModelList.size()){
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					//shuffling options
					Collections.shuffle(tempList);
					//Questions related UI
					lblQuestionType.setVisibility(View.GONE);
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCountriesInAns();
					//reset roundCounter
					roundCounter = 0;
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 1){
				if(counter != dataModelList.size()){
					// the same record again, asked in the next category
					lblCategory.setText("CAPITAL ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadCapitalsInAns();
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 2){
				if(counter != dataModelList.size()){
					lblCategory.setText("CURRENCY ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				} else {
					showScoreDialog(false);
				}
			}
			break;
		// Day 4 has four steps, so the reset happens at 4: it shows the country name and asks for
		// the flag, then the language, capital and currency.
		case 4:
			roundCounter++;
			if(roundCounter == 4){
				counter++;
				if(counter != dataModelList.size()){
					lblQuestionType.setText("COUNTRY -");
					lblCategory.setText("FLAG ??");
					nextCalculation();
					//shuffling options
					Collections.shuffle(tempList);
					//Questions related UI
					lblQuestion.setText(dataModel.getCountry());
					loadFlagsInAns();
					//reset roundCounter
					roundCounter = 0;
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 1){
				if(counter != dataModelList.size()){
					// the same record again, asked in the next category
					lblCategory.setText("LANGUAGE ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadLanguagesInAns();
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 2){
				if(counter != dataModelList.size()){
					lblCategory.setText("CAPITAL ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadCapitalsInAns();
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 3){
				if(counter != dataModelList.size()){
					lblCategory.setText("CURRENCY ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				} else {
					showScoreDialog(false);
				}
			}
			break;
		// Day 5 shows the flag image and asks for the country, then the capital, language and
		// currency.
		case 5:
			roundCounter++;
			if(roundCounter == 4){
				counter++;
				if(counter != dataModelList.size()){
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					//shuffling options
					Collections.shuffle(tempList);
					//Questions related UI
					lblQuestionType.setVisibility(View.GONE);
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCountriesInAns();
					//reset roundCounter
					roundCounter = 0;
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 1){
				if(counter != dataModelList.size()){
					// the same record again, asked in the next category
					lblCategory.setText("CAPITAL ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadCapitalsInAns();
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 2){
				if(counter != dataModelList.size()){
					lblCategory.setText("LANGUAGE ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadLanguagesInAns();
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 3){
				if(counter != dataModelList.size()){
					lblCategory.setText("CURRENCY ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				} else {
					showScoreDialog(false);
				}
			}
			break;
		// Day 6 shows the capital as text and asks for the country, then the flag, language and
		// currency.
		case 6:
			roundCounter++;
			if(roundCounter == 4){
				counter++;
				if(counter != dataModelList.size()){
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					//shuffling options
					Collections.shuffle(tempList);
					//Questions related UI
					lblQuestion.setText(dataModel.getCapital());
					loadCountriesInAns();
					//reset roundCounter
					roundCounter = 0;
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 1){
				if(counter != dataModelList.size()){
					// the same record again, asked in the next category
					lblCategory.setText("FLAG ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadFlagsInAns();
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 2){
				if(counter != dataModelList.size()){
					lblCategory.setText("LANGUAGE ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadLanguagesInAns();
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 3){
				if(counter != dataModelList.size()){
					lblCategory.setText("CURRENCY ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				} else {
					showScoreDialog(false);
				}
			}
			break;
		// Day 7 shows the language as text and asks for the country, then the flag, capital and
		// currency.
		case 7:
			roundCounter++;
			if(roundCounter == 4){
				counter++;
				if(counter != dataModelList.size()){
					lblQuestionType.setText("LANGUAGE -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					//shuffling options
					Collections.shuffle(tempList);
					//Questions related UI
					lblQuestion.setText(dataModel.getLanguage());
					loadCountriesInAns();
					//reset roundCounter
					roundCounter = 0;
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 1){
				if(counter != dataModelList.size()){
					// the same record again, asked in the next category
					lblCategory.setText("FLAG ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadFlagsInAns();
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 2){
				if(counter != dataModelList.size()){
					lblCategory.setText("CAPITAL ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadCapitalsInAns();
				} else {
					showScoreDialog(false);
				}
			} else if(roundCounter == 3){
				if(counter != dataModelList.size()){
					lblCategory.setText("CURRENCY ??");
					//shuffling options
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				} else {
					showScoreDialog(false);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Right answers still needed: with a target of 50, 30 stored and 3 right this session, the
	 * label reads "17 To Go!".
	 */
	private void updateObjectiveCount() {
		lblObjectiveCount.setText((conditionCount-prevScore-rightCount) + " To Go!");
	}

	/**
	 * Builds a new non-cancelable dialog on each call and wires its three buttons to onClick. A
	 * win pays the day's reward into the profile and resets the day's stored score to 0, so the
	 * next attempt starts from nothing. A loss adds this session's right answers to the stored
	 * score and pays nothing.
	 */
	private void showScoreDialog(boolean winFlag) {
		scoreDialog = new Dialog(getActivity());
		scoreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		scoreDialog.setCancelable(false);
		scoreDialog.setContentView((LayoutInflater.from(getActivity())).inflate(R.layout.dialog_challenges_score,null));

		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(scoreDialog.getWindow().getAttributes());
		layoutParams.width = LayoutParams.MATCH_PARENT;
		layoutParams.height = LayoutParams.WRAP_CONTENT;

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
				if (mediaPlayer != null) mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(getActivity(),R.raw.clapping_sound);
				mediaPlayer.start();
			}
			// Rewards by day are 2000, 4000, 6000, 8000, 10000, 15000 and 20000 coins; each day's
			// key is set to 0 so its objective starts over.
			switch (day) {
			case 1:
				totalCoins = 2000;
				editor = sharedPreferences.edit();
				editor.putInt("sun_challenges_score",  0);
				editor.commit();
				break;
			case 2:
				totalCoins = 4000;
				editor = sharedPreferences.edit();
				editor.putInt("mon_challenges_score",  0);
				editor.commit();
				break;
			case 3:
				totalCoins = 6000;
				editor = sharedPreferences.edit();
				editor.putInt("tues_challenges_score",  0);
				editor.commit();
				break;
			case 4:
				totalCoins = 8000;
				editor = sharedPreferences.edit();
				editor.putInt("wed_challenges_score",  0);
				editor.commit();
				break;
			case 5:
				totalCoins = 10000;
				editor = sharedPreferences.edit();
				editor.putInt("thus_challenges_score",  0);
				editor.commit();
				break;
			case 6:
				totalCoins = 15000;
				editor = sharedPreferences.edit();
				editor.putInt("fri_challenges_score",  0);
				editor.commit();
				break;
			case 7:
				totalCoins = 20000;
				editor = sharedPreferences.edit();
				editor.putInt("sat_challenges_score",  0);
				editor.commit();
				break;
			default:
				break;
			}
			
			lblResult.setTextColor(Color.GREEN);
			lblResult.setText("YOU WIN!");
			lblRightAns.setTextColor(Color.GREEN);
			lblObjective.setTextColor(Color.GREEN);
			lblTotalCoins.setText(""+totalCoins);
			//update coins
			ProfileDAO profileDAO = ProfileDAO.getInstence(getActivity());
			ProfileModel profileModel = profileDAO.findByCol("username",Commons.getUsername(getActivity()));
			int prevCoins = profileModel.getCoins();
			// A sum below 0 is stored as 0 coins; otherwise the reward is added to the current
			// balance.
			if (totalCoins + prevCoins < 0) {
				profileModel.setCoins(0);
			} else {
				profileModel.setCoins(totalCoins + prevCoins);
			}
			profileDAO.updateWhereCol(profileModel, "username",Commons.getUsername(getActivity()));
		} else {
			// prevScore is read again from the key, and the sum with rightCount is written back:
			// 12 stored and 5 right stores 17, which the label below then shows.
			switch (day) {
			case 1:
				
				prevScore = sharedPreferences.getInt("sun_challenges_score", 0);
				//updating local shared preferences
				editor = sharedPreferences.edit();
				editor.putInt("sun_challenges_score", prevScore + rightCount);
				editor.commit();
				
				break;
			case 2:

				prevScore = sharedPreferences.getInt("mon_challenges_score", 0);
				//updating local shared preferences
				editor = sharedPreferences.edit();
				editor.putInt("mon_challenges_score", prevScore + rightCount);
				editor.commit();
				
				break;
			case 3:

				prevScore = sharedPreferences.getInt("tues_challenges_score", 0);
				//updating local shared preferences
				editor = sharedPreferences.edit();
				editor.putInt("tues_challenges_score", prevScore + rightCount);
				editor.commit();
				
				break;
			case 4:

				prevScore = sharedPreferences.getInt("wed_challenges_score", 0);
				//updating local shared preferences
				editor = sharedPreferences.edit();
				editor.putInt("wed_challenges_score", prevScore + rightCount);
				editor.commit();
				
				break;
			case 5:

				prevScore = sharedPreferences.getInt("thus_challenges_score", 0);
				//updating local shared preferences
				editor = sharedPreferences.edit();
				editor.putInt("thus_challenges_score", prevScore + rightCount);
				editor.commit();
				
				break;
			case 6:

				prevScore = sharedPreferences.getInt("fri_challenges_score", 0);
				//updating local shared preferences
				editor = sharedPreferences.edit();
				editor.putInt("fri_challenges_score", prevScore + rightCount);
				editor.commit();
				
				break;
			case 7:

				prevScore = sharedPreferences.getInt("sat_challenges_score", 0);
				//updating local shared preferences
				editor = sharedPreferences.edit();
				editor.putInt("sat_challenges_score", prevScore + rightCount);
				editor.commit();
				
				break;
			default:
				break;
			}
			// A loss pays no coins, and the coins label shows 0.
			totalCoins = 0;
			
			lblResult.setTextColor(Color.RED);
			lblResult.setText("YOU LOSE!");
			lblRightAns.setTextColor(Color.RED);
			lblObjective.setTextColor(Color.GREEN);
			lblTotalCoins.setText(""+totalCoins);
		}
		// On a win prevScore still holds the value init read, so this shows the total that met the
		// target.
		lblRightAns.setText("" + (prevScore+rightCount));
		lblObjective.setText(""+conditionCount);
		// The session's answers are stored now, so onDestroyView must not add them again.
		rightCount = 0;
		// The copied layout params are applied after show(), giving the dialog full width and the
		// height of its content.
		scoreDialog.show();
		scoreDialog.getWindow().setAttributes(layoutParams);
	}
	
	/**
	 * OK is the only way out, and it enables the 50-50 button that onClick disabled.
	 */
	private void showNoCoinsDialog(String msg){
		new AlertDialog.Builder(getActivity()).setTitle("Alert!").setMessage(msg)
		.setCancelable(false)
		.setNegativeButton("OK",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int which) {
				img50_50.setEnabled(true);
			}
		}).show();
	}

	/**
	 * Tells the player how many right answers the day still needs, conditionCount minus prevScore,
	 * both set by init: day 3's target of 100 with 40 stored gives "Give 60 right answers". Play
	 * only dismisses the dialog; the first question is already on screen beneath it.
	 */
	private void showObjectiveDialog() {
		objectiveDialog = new Dialog(getActivity());
		objectiveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		objectiveDialog.setCancelable(false);
		objectiveDialog.setContentView((LayoutInflater.from(getActivity())).inflate(R.layout.dialog_challenges_objective,null));

		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(objectiveDialog.getWindow().getAttributes());
		layoutParams.width = LayoutParams.MATCH_PARENT;
		layoutParams.height = LayoutParams.WRAP_CONTENT;

		ImageView imgPlay = (ImageView) objectiveDialog.findViewById(R.id.imgPlay);
		imgPlay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				objectiveDialog.dismiss();
			}
		});
		
		TextView lblCondition = (TextView) objectiveDialog.findViewById(R.id.lblCondition);
		lblCondition.setTypeface(Commons.getRobotoBold(getActivity()));
		lblCondition.setText("Give "+(conditionCount-prevScore)+" right answers");
		objectiveDialog.show();
		objectiveDialog.getWindow().setAttributes(layoutParams);
	}
	
	/**
	 * Fills rows A to D in tempList order with country names and tags each row with that record's
	 * flag id. Answers and the 50-50 compare the tag, not the text. The four text loaders differ
	 * only in the property they show.
	 */
	private void loadCountriesInAns() {
		hideFlagInAns();
		//Answer 1
		lblA.setText(dataModelList.get(tempList.get(0)).getCountry());
		linearA.setTag(dataModelList.get(tempList.get(0)).getFlagId());
		//Answer 2
		lblB.setText(dataModelList.get(tempList.get(1)).getCountry());
		linearB.setTag(dataModelList.get(tempList.get(1)).getFlagId());
		//Answer 3
		lblC.setText(dataModelList.get(tempList.get(2)).getCountry());
		linearC.setTag(dataModelList.get(tempList.get(2)).getFlagId());
		//Answer 4
		lblD.setText(dataModelList.get(tempList.get(3)).getCountry());
		linearD.setTag(dataModelList.get(tempList.get(3)).getFlagId());		
	}
	
	/**
	 * Capitals, with the same row order and tags as loadCountriesInAns.
	 */
	private void loadCapitalsInAns() {
		hideFlagInAns();
		//Answer 1
		lblA.setText(dataModelList.get(tempList.get(0)).getCapital());
		linearA.setTag(dataModelList.get(tempList.get(0)).getFlagId());
		//Answer 2
		lblB.setText(dataModelList.get(tempList.get(1)).getCapital());
		linearB.setTag(dataModelList.get(tempList.get(1)).getFlagId());
		//Answer 3
		lblC.setText(dataModelList.get(tempList.get(2)).getCapital());
		linearC.setTag(dataModelList.get(tempList.get(2)).getFlagId());
		//Answer 4
		lblD.setText(dataModelList.get(tempList.get(3)).getCapital());
		linearD.setTag(dataModelList.get(tempList.get(3)).getFlagId());		
	}
	
	/**
	 * Currencies, with the same row order and tags as loadCountriesInAns.
	 */
	private void loadCurrenciesInAns() {
		hideFlagInAns();
		//Answer 1
		lblA.setText(dataModelList.get(tempList.get(0)).getCurrency());
		linearA.setTag(dataModelList.get(tempList.get(0)).getFlagId());
		//Answer 2
		lblB.setText(dataModelList.get(tempList.get(1)).getCurrency());
		linearB.setTag(dataModelList.get(tempList.get(1)).getFlagId());
		//Answer 3
		lblC.setText(dataModelList.get(tempList.get(2)).getCurrency());
		linearC.setTag(dataModelList.get(tempList.get(2)).getFlagId());
		//Answer 4
		lblD.setText(dataModelList.get(tempList.get(3)).getCurrency());
		linearD.setTag(dataModelList.get(tempList.get(3)).getFlagId());		
	}
	
	/**
	 * Languages, with the same row order and tags as loadCountriesInAns.
	 */
	private void loadLanguagesInAns() {
		hideFlagInAns();
		//Answer 1
		lblA.setText(dataModelList.get(tempList.get(0)).getLanguage());
		linearA.setTag(dataModelList.get(tempList.get(0)).getFlagId());
		//Answer 2
		lblB.setText(dataModelList.get(tempList.get(1)).getLanguage());
		linearB.setTag(dataModelList.get(tempList.get(1)).getFlagId());
		//Answer 3
		lblC.setText(dataModelList.get(tempList.get(2)).getLanguage());
		linearC.setTag(dataModelList.get(tempList.get(2)).getFlagId());
		//Answer 4
		lblD.setText(dataModelList.get(tempList.get(3)).getLanguage());
		linearD.setTag(dataModelList.get(tempList.get(3)).getFlagId());		
	}
	
	/**
	 * Shows flag images instead of text, with tags set as in the text loaders; a flag that fails
	 * to load leaves a null background on its row.
	 */
	private void loadFlagsInAns() {
		showFlagInAns();
		//Answer 1
		imgA.setBackgroundDrawable(loadFlag(String.valueOf(dataModelList.get(tempList.get(0)).getFlagId())));
		linearA.setTag(dataModelList.get(tempList.get(0)).getFlagId());
		//Answer 2
		imgB.setBackgroundDrawable(loadFlag(String.valueOf(dataModelList.get(tempList.get(1)).getFlagId())));
		linearB.setTag(dataModelList.get(tempList.get(1)).getFlagId());
		//Answer 3
		imgC.setBackgroundDrawable(loadFlag(String.valueOf(dataModelList.get(tempList.get(2)).getFlagId())));
		linearC.setTag(dataModelList.get(tempList.get(2)).getFlagId());
		//Answer 4
		imgD.setBackgroundDrawable(loadFlag(String.valueOf(dataModelList.get(tempList.get(3)).getFlagId())));
		linearD.setTag(dataModelList.get(tempList.get(3)).getFlagId());		
	}
	
	/**
	 * Reads flags/<id>.png from the assets; try-with-resources closes the stream, and any failure
	 * is printed and returns null.
	 */
	private Drawable loadFlag(String filename) {
		Drawable drawable = null;
		try (InputStream stream = getActivity().getAssets().open("flags/" + filename + ".png")) {
			drawable = Drawable.createFromStream(stream, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return drawable;
	}
	
	/**
	 * Image mode for flag options: labels gone, images shown.
	 */
	private void showFlagInAns(){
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
	 * Text mode, the reverse of showFlagInAns; each text loader calls it first so flags from an
	 * earlier step do not stay on screen.
	 */
	private void hideFlagInAns(){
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
	 * Undoes what an answer and the 50-50 leave behind: the shake, hidden rows, the right and
	 * wrong backgrounds and the disabled rows. next calls it before each step, and init calls it
	 * on setup.
	 */
	private void resetAnsBackground(){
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
	 * Sets up a whole session and runs again on restart, so every counter it sets starts over,
	 * while the view lookups and listeners are simply repeated. prevScore comes from the day's
	 * stored key. dataModelList comes from the activity, then per day is replaced by a DAO query
	 * grouped by one column and shuffled.
	 */
	private void init() {

		// day_id must be in the arguments; a value outside 1 to 7 falls to default branches that
		// set no target, key or records.
		day = getArguments().getInt("day_id");
		((MainActivity) getActivity()).setActionBarOthers("Daily Challenge");
		
		counter = 0;
		// Practically unlimited wrong answers
		wrongCount = 1000000;
		rightCount = 0;
		// Five free 50-50 uses per session; buying more refills to 5.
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

		// get sp
		sharedPreferences = getActivity().getSharedPreferences("data",Activity.MODE_PRIVATE);
		// Loaded once per init and started on linearMain after each wrong answer.
		shakeAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.shake);


		resetAnsBackground();
		
		img50_50.setOnClickListener(this);
		linearA.setOnClickListener(this);
		linearB.setOnClickListener(this);
		linearC.setOnClickListener(this);
		linearD.setOnClickListener(this);

		// Stored progress for the day; a key never written reads as 0.
		switch (day) {
		case 1:
			prevScore = sharedPreferences.getInt("sun_challenges_score", 0);
			break;
		case 2:
			prevScore = sharedPreferences.getInt("mon_challenges_score", 0);
			break;
		case 3:
			prevScore = sharedPreferences.getInt("tues_challenges_score", 0);
			break;
		case 4:
			prevScore = sharedPreferences.getInt("wed_challenges_score", 0);
			break;
		case 5:
			prevScore = sharedPreferences.getInt("thus_challenges_score", 0);
			break;
		case 6:
			prevScore = sharedPreferences.getInt("fri_challenges_score", 0);
			break;
		case 7:
			prevScore = sharedPreferences.getInt("sat_challenges_score", 0);
			break;
		default:
			break;
		}
		dataDAO = DataDAO.getInstence(getActivity());
		game1dao = Game1DAO.getInstence(getActivity());
		vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
		// The activity's list only decides whether setup continues: when it is null, no day's
		// records or prompt are loaded.
		dataModelList = ((MainActivity) getActivity()).getDataList();
		// A new list on each init; nextCalculation later clears and refills it in place.
		tempList = new ArrayList<Integer>();
	    if(dataModelList != null){
			dataModel = dataModelList.get(counter);
			tempList.add(counter);
			tempList.add(counter + 1);
			tempList.add(counter + 2);
			tempList.add(counter + 3);
			//Shuffle ans list
			Collections.shuffle(tempList);
		// Per day this sets the target, the column the query groups by, and the first prompt; day
		// 3 groups by currency and the other days by language.
		switch (day) {
		case 1:
			// Targets by day are 25, 50, 100, 175, 270, 350 and 500 right answers, counted across
			// sessions.
			conditionCount = 25;
			// clear() empties the list object the activity returned before the field is pointed at
			// the query result.
			dataModelList.clear();
			tempList.clear();
			//Fetch data from DB grouped by property
			dataModelList = dataDAO.findAllGroupBy("language");
			//shuffling data
			Collections.shuffle(dataModelList);
			if(dataModelList != null){
				// The first question uses records 0 to 3, and the record at 0 is the answer.
				dataModel = dataModelList.get(counter);
				tempList.add(counter);
				tempList.add(counter + 1);
				tempList.add(counter + 2);
				tempList.add(counter + 3);
				//Shuffle ans list
				Collections.shuffle(tempList);
				// FLAG - COUNTRY
				//Questions related UI
				lblQuestion.setVisibility(View.GONE);
				imgQuestion.setVisibility(View.VISIBLE);
				lblQuestionType.setVisibility(View.GONE);
				lblCategory.setText("COUNTRY ??");
				imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
				loadCountriesInAns();
			}
			
			break;
		case 2:
			conditionCount =50;
			dataModelList.clear();
			tempList.clear();
			//Fetch data from DB grouped by property
			dataModelList = dataDAO.findAllGroupBy("language");
			//shuffling data
			Collections.shuffle(dataModelList);
			if(dataModelList != null){
				dataModel = dataModelList.get(counter);
				tempList.add(counter);
				tempList.add(counter + 1);
				tempList.add(counter + 2);
				tempList.add(counter + 3);
				//Shuffle ans list
				Collections.shuffle(tempList);
				// LANGUAGE - COUNTRY
				//Questions related UI
				lblQuestion.setVisibility(View.VISIBLE);
				imgQuestion.setVisibility(View.GONE);
				lblQuestionType.setText("LANGUAGE -");
				lblCategory.setText("COUNTRY ??");
				lblQuestion.setText(dataModel.getLanguage());
				loadCountriesInAns();
			}
			break;
		case 3:
			conditionCount = 100;
			dataModelList.clear();
			tempList.clear();
			//Fetch data from DB grouped by property
			dataModelList = dataDAO.findAllGroupBy("currency");
			//shuffling data
			Collections.shuffle(dataModelList);
			if(dataModelList != null){
				dataModel = dataModelList.get(counter);
				tempList.add(counter);
				tempList.add(counter + 1);
				tempList.add(counter + 2);
				tempList.add(counter + 3);
				//Shuffle ans list
				Collections.shuffle(tempList);
				// FLAG - COUNTRY
				//Questions related UI
				lblQuestion.setVisibility(View.GONE);
				imgQuestion.setVisibility(View.VISIBLE);
				lblQuestionType.setVisibility(View.GONE);
				lblCategory.setText("COUNTRY ??");
				imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
				loadCountriesInAns();
			}
			
			break;
		case 4:
			conditionCount = 175;
			dataModelList.clear();
			tempList.clear();
			//Fetch data from DB grouped by property
			dataModelList = dataDAO.findAllGroupBy("language");
			//shuffling data
			Collections.shuffle(dataModelList);
			if(dataModelList != null){
				dataModel = dataModelList.get(counter);
				tempList.add(counter);
				tempList.add(counter + 1);
				tempList.add(counter + 2);
				tempList.add(counter + 3);
				//Shuffle ans list
				Collections.shuffle(tempList);
				// COUNTRY - FLAG
				//Questions related UI
				lblQuestion.setVisibility(View.VISIBLE);
				imgQuestion.setVisibility(View.GONE);
				lblQuestionType.setText("COUNTRY -");
				lblCategory.setText("FLAG ??");
				lblQuestion.setText(dataModel.getCountry());
				loadFlagsInAns();
			}
			
			break;
		case 5:
			conditionCount = 270;
			dataModelList.clear();
			tempList.clear();
			//Fetch data from DB grouped by property
			dataModelList = dataDAO.findAllGroupBy("language");
			//shuffling data
			Collections.shuffle(dataModelList);
			if(dataModelList != null){
				dataModel = dataModelList.get(counter);
				tempList.add(counter);
				tempList.add(counter + 1);
				tempList.add(counter + 2);
				tempList.add(counter + 3);
				//Shuffle ans list
				Collections.shuffle(tempList);
				// FLAG - COUNTRY
				//Questions related UI
				lblQuestion.setVisibility(View.GONE);
				imgQuestion.setVisibility(View.VISIBLE);
				lblQuestionType.setVisibility(View.GONE);
				lblCategory.setText("COUNTRY ??");
				imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
				loadCountriesInAns();
			}
			
			break;
		case 6:
			conditionCount = 350;
			dataModelList.clear();
			tempList.clear();
			//Fetch data from DB grouped by property
			dataModelList = dataDAO.findAllGroupBy("language");
			//shuffling data
			Collections.shuffle(dataModelList);
			if(dataModelList != null){
				dataModel = dataModelList.get(counter);
				tempList.add(counter);
				tempList.add(counter + 1);
				tempList.add(counter + 2);
				tempList.add(counter + 3);
				//Shuffle ans list
				Collections.shuffle(tempList);
				// CAPITAL - COUNTRY
				//Questions related UI
				lblQuestion.setVisibility(View.VISIBLE);
				imgQuestion.setVisibility(View.GONE);
				lblQuestionType.setText("CAPITAL -");
				lblCategory.setText("COUNTRY ??");
				lblQuestion.setText(dataModel.getCapital());
				loadCountriesInAns();
			}
			
			break;
		case 7:
			conditionCount = 500;
			dataModelList.clear();
			tempList.clear();
			//Fetch data from DB grouped by property
			dataModelList = dataDAO.findAllGroupBy("language");
			//shuffling data
			Collections.shuffle(dataModelList);
			if(dataModelList != null){
				dataModel = dataModelList.get(counter);
				tempList.add(counter);
				tempList.add(counter + 1);
				tempList.add(counter + 2);
				tempList.add(counter + 3);
				//Shuffle ans list
				Collections.shuffle(tempList);
				// LANGUAGE - COUNTRY
				//Questions related UI
				lblQuestion.setVisibility(View.VISIBLE);
				imgQuestion.setVisibility(View.GONE);
				lblQuestionType.setText("LANGUAGE -");
				lblCategory.setText("COUNTRY ??");
				lblQuestion.setText(dataModel.getLanguage());
				loadCountriesInAns();
			}
			
			break;
		default:
			break;
		}
	    }
		
	}
	
	/**
	 * Adds this session's right answers to the day's stored score when the view goes.
	 * showScoreDialog has already zeroed rightCount, so leaving after a score dialog adds 0, while
	 * leaving mid-game keeps the progress: 10 stored with 4 right becomes 14.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((MainActivity) getActivity()).loadInterstitialAds();
		// A step pending from the last answer would run on the dropped lists without an activity.
		handler.removeCallbacksAndMessages(null);
		switch (day) {
				case 1:
			
					prevScore = sharedPreferences.getInt("sun_challenges_score", 0);
					//updating local shared preferences
					editor = sharedPreferences.edit();
					editor.putInt("sun_challenges_score", prevScore + rightCount);
					editor.commit();
			
					break;
				case 2:
		
					prevScore = sharedPreferences.getInt("mon_challenges_score", 0);
					//updating local shared preferences
					editor = sharedPreferences.edit();
					editor.putInt("mon_challenges_score", prevScore + rightCount);
					editor.commit();
			
					break;
				case 3:
		
					prevScore = sharedPreferences.getInt("tues_challenges_score", 0);
					//updating local shared preferences
					editor = sharedPreferences.edit();
					editor.putInt("tues_challenges_score", prevScore + rightCount);
					editor.commit();
			
					break;
				case 4:
		
					prevScore = sharedPreferences.getInt("wed_challenges_score", 0);
					//updating local shared preferences
					editor = sharedPreferences.edit();
					editor.putInt("wed_challenges_score", prevScore + rightCount);
					editor.commit();
			
					break;
				case 5:
		
					prevScore = sharedPreferences.getInt("thus_challenges_score", 0);
					//updating local shared preferences
					editor = sharedPreferences.edit();
					editor.putInt("thus_challenges_score", prevScore + rightCount);
					editor.commit();
			
					break;
				case 6:
		
					prevScore = sharedPreferences.getInt("fri_challenges_score", 0);
					//updating local shared preferences
					editor = sharedPreferences.edit();
					editor.putInt("fri_challenges_score", prevScore + rightCount);
					editor.commit();
			
					break;
				case 7:
		
					prevScore = sharedPreferences.getInt("sat_challenges_score", 0);
					//updating local shared preferences
					editor = sharedPreferences.edit();
					editor.putInt("sat_challenges_score", prevScore + rightCount);
					editor.commit();
			
					break;
				default:
					break;
			}
			// The lists are built again by init on the next onCreateView.
			dataModelList = null;
			tempList = null;
		}
}
