/*
 * Plays one level of a four-option quiz on countries, flags, capitals, languages and currencies,
 * and stores the result. init reads the level, resets the per-play counters, picks the record list
 * and shows the first question. A tapped option goes to checkAns, which scores it and posts next()
 * after 700 ms. next() then refills the shared fields dataModel, counter, roundCounter and
 * tempList for the level's category or rotation of categories, and the load methods turn tempList
 * into the four options. showScoreDialog ends the play and writes coins, totals, unlocks and
 * objectives through the DAOs.
 */
package com.priletor.worldquiz.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
import com.priletor.worldquiz.dao.ObjectivesDAO;
import com.priletor.worldquiz.dao.ProfileDAO;
import com.priletor.worldquiz.models.DataModel;
import com.priletor.worldquiz.models.Game1Model;
import com.priletor.worldquiz.models.ObjectivesModel;
import com.priletor.worldquiz.models.ProfileModel;
import com.priletor.worldquiz.utils.Commons;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the one click listener for every button it wires up, both in the game screen and in
 * the score dialog. onClick tells them apart by view id, so a new button needs a case there as
 * well as a setOnClickListener(this) call.
 */
public class Game1Fragment extends Fragment implements OnClickListener{

	/**
	 * Root of the inflated game layout. onCreateView sets it before calling init, which looks up
	 * every game widget through it. Inside onClick, the parameter of the same name hides this
	 * field.
	 */
	View view;

	//Views
	private ImageView imgHome,imgLevels,imgRestart,imgQuestion,imgSkip,img50_50;
	/**
	 * Flag images inside the four options. showFlagInAns shows them and hides the text labels for
	 * flag-answer questions, and hideFlagInAns does the reverse for text answers.
	 */
	private ImageView imgA,imgB,imgC,imgD;
	/**
	 * Views in the score dialog that only receive a typeface in showScoreDialog; the numbers go
	 * into the matching lbl fields.
	 */
	private TextView tempRightAns,tempRightAnsCoins,tempWrongAns,tempWrongAnsCoins,tempSkips,tempSkipsCoins,tempTotalCoins;
	/**
	 * lblQuestion shows a text prompt (a country, capital, language or currency), lblQuestionType
	 * names what that prompt is, and lblCategory names what the options are. Flag-prompt levels
	 * hide lblQuestion and lblQuestionType and show imgQuestion instead.
	 */
	private TextView lblQuestion,lblQuestionType,lblCategory;
	/**
	 * lblSkip, lbl50_50 and lblWrong show the skips, 50-50s and wrong answers still left; lblA to
	 * lblD are the text of the four options.
	 */
	private TextView lblSkip,lbl50_50,lblWrong,lblA,lblB,lblC,lblD;
	/**
	 * Score dialog fields that receive the counts and coin amounts computed in showScoreDialog.
	 */
	private TextView lblRightAns,lblRightAnsCoins,lblWrongAns,lblWrongAnsCoins,lblSkips,lblSkipsCoins,lblTotalCoins;
	/**
	 * The four tappable options. Each one's tag holds the flag id of the record it shows. The load
	 * methods set it, onClick reads it as an Integer, and checkAns and the 50-50 compare it with
	 * the asked record. linearMain is the container shaken on a wrong answer.
	 */
	private LinearLayout linearA,linearB,linearC,linearD,linearMain;

	//RightAns,WrongAns Count
	private int rightCount,wrongCount,skipCount,counter,level,fiftyFiftyCount;

	//CRA-ConsecutiveRightAnswers
	private boolean craFlag;
	/**
	 * Length of the current run of right answers. checkAns raises it on each right answer and sets
	 * craFlag the moment it equals the level's cra value. It goes back to 0 on a wrong answer that
	 * does not end the play; a skip leaves it unchanged. Once set, craFlag stays true until init,
	 * and showScoreDialog lets it unlock the next level even when the right-answer condition is
	 * not met.
	 */
	private int craCounter;

	//Extra
	DataModel dataModel;
	/**
	 * Records the level draws its questions and options from. counter indexes the record being
	 * asked, and the play ends when counter reaches the list's size. init sets the list from
	 * MainActivity for levels 1 to 9 and from a DAO query from level 10 on. It needs at least four
	 * entries, since init reads indices 0 to 3 for the first options.
	 */
	List<DataModel> dataModelList;
	List<DataModel> dataModelLangList;
	List<DataModel> tempListForLang;
	/**
	 * Indices into dataModelList of the four option records. After Collections.shuffle, position 0
	 * fills option A, 1 fills B, 2 fills C and 3 fills D, so the shuffle decides where the right
	 * answer lands.
	 */
	List<Integer> tempList;
	/**
	 * Preferences file named "data". checkAns reads sound_on and vibrate_on from it, and both
	 * count as off when the key is absent.
	 */
	SharedPreferences sharedPreferences;
	/**
	 * Vibrates for 700 ms on a wrong answer when vibrate_on is set.
	 */
	Vibrator vibrator;
	/**
	 * Shake animation loaded in init and started on linearMain for a wrong answer.
	 * resetAnsBackground clears it, and so does the wrong answer that ends the play.
	 */
	Animation shakeAnimation;
	/**
	 * Player for the right or wrong answer sound; it is only created when sound_on is set.
	 */
	MediaPlayer mediaPlayer;
	// Runs next() after each answer; onDestroyView drops a step still pending.
	private final Handler handler = new Handler();
	/**
	 * Profile of the current username. The 50-50 purchase reads it on the tap and writes it back
	 * later in the Yes handler, so both steps use this field rather than a local.
	 */
	ProfileModel profileModel;
	/**
	 * Level table access. checkAns reads the level's cra value through it, showObjectiveDialog
	 * reads the condition, and showScoreDialog adds the right answers and unlocks the next level.
	 * init sets it before showObjectiveDialog runs, and that dialog depends on it.
	 */
	Game1DAO game1dao;
	/**
	 * Score dialog of the finished play. The home, levels and restart buttons dismiss it, so those
	 * onClick cases rely on it having been built and shown.
	 */
	private Dialog scoreDialog;
	/**
	 * Start-of-level objective dialog; its play button dismisses it.
	 */
	private Dialog objectiveDialog;
	/**
	 * Queries the grouped record lists that init loads for levels 10 to 70.
	 */
	DataDAO dataDAO;
	/**
	 * Profile access used by the 50-50 purchase; showScoreDialog uses a local of its own.
	 */
	ProfileDAO profileDAO;
	/**
	 * totalCoins has two uses. In the 50-50 path it holds the profile's balance read on the tap,
	 * and in showScoreDialog it holds the play's net coins. The other three are the coin amounts
	 * for right answers, wrong answers and skips shown in the score dialog.
	 */
	private int totalCoins,rightAnsCoins,wrongAnsCoins,skipsCoins;
	/**
	 * The rotation step for the current record in a rotation level: 0 for the first category
	 * asked, 1 for the second, and so on. It returns to 0 when counter advances.
	 */
	private int roundCounter;

	/**
	 * Inflates the game layout without attaching it to container, stores it in view and lets init
	 * build the first question before the view is returned.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_game1, container,false);
		init();
		return view;
	}

	/**
	 * Handles every tap for the fragment. Home, levels and restart come from the score dialog;
	 * skip, 50-50 and the four options come from the game screen.
	 */
	@Override
	public void onClick(View view) {
		// All four options are disabled first. This way a second tap during the 700 ms before
		// next() runs, or while a dialog is open, does nothing. Each path that goes on with the
		// play enables them again, either directly, through resetAnsBackground in next(), or
		// through init.
		linearA.setEnabled(false);
		linearB.setEnabled(false);
		linearC.setEnabled(false);
		linearD.setEnabled(false);
		// Here view is the tapped widget, not the root layout field.
		switch (view.getId()) {
		// Home and levels both dismiss the score dialog first. Home then calls the activity's back
		// handling three times and levels calls it once, so they leave by different numbers of
		// back steps.
		case R.id.imgHome:
			scoreDialog.dismiss();
			((MainActivity)getActivity()).onBackPressed();
			((MainActivity)getActivity()).onBackPressed();
			((MainActivity)getActivity()).onBackPressed();
			break;
		case R.id.imgLevels:
			scoreDialog.dismiss();
			((MainActivity)getActivity()).onBackPressed();
			break;
		// Restart dismisses the score dialog and runs init again on the same root view. That
		// resets every counter, reloads the records and shows a new first question.
		case R.id.imgRestart:
			scoreDialog.dismiss();
			init();
			break;
		// A skip goes straight to next() without scoring and without touching the run of right
		// answers. In a rotation level, a skip only moves one rotation step, so it may show the
		// same record under another category.
		case R.id.imgSkip:
			if(skipCount!=0){
				skipCount--;
				lblSkip.setText(""+skipCount);
				// At 0 the skip button is disabled, so no further skip reaches here until init
				// enables it again.
				if(skipCount==0){
					imgSkip.setEnabled(false);
				}
				next();
			}
			break;
		// The 50-50 button is disabled for the rest of the question, and the options are enabled
		// again because the player still has to answer. With no 50-50s left, the tap offers 5 more
		// for 2000 coins. Otherwise it spends one and hides two wrong options.
		case R.id.img50_50:
			img50_50.setEnabled(false);
			linearA.setEnabled(true);
			linearB.setEnabled(true);
			linearC.setEnabled(true);
			linearD.setEnabled(true);
			// Buying does not use a 50-50 on this tap: Yes only refills the count to 5 and enables
			// the button, so the player must press it again. Example: a balance of 2500 leaves 500
			// after Yes; a balance of 1500 gets the not-enough-coins dialog instead.
			if(fiftyFiftyCount==0){
				profileDAO = ProfileDAO.getInstence(getActivity());
				// The balance is read fresh from the profile on each tap, so coins earned in
				// earlier plays count.
				profileModel = profileDAO.findByCol("username",Commons.getUsername(getActivity()));
				totalCoins = profileModel.getCoins();
				// 2000 coins is both the threshold and the price; a balance of exactly 2000 is
				// enough and leaves 0.
				if(totalCoins<2000)
					showNoCoinsDialog("You need 2000 coins to get 5 more 50-50");
				else{
					// Not cancelable, so only Yes or No closes it, and both enable the 50-50
					// button again.
					new AlertDialog.Builder(getActivity())
					.setTitle("Alert!")
					.setMessage("Get 5 more 50-50 for 2000 coins???")
					.setCancelable(false)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Charges against the balance read on the tap and writes the profile
							// back by username.
							profileModel.setCoins(totalCoins-2000);
							profileDAO.updateWhereCol(profileModel,"username",Commons.getUsername(getActivity()));
							// The refill replaces the count rather than adding to it; the count is
							// 0 whenever this path runs.
							fiftyFiftyCount = 5;
							lbl50_50.setText(""+fiftyFiftyCount);
							img50_50.setEnabled(true);
						}
					})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// No keeps the count at 0, so the next tap on the button offers the
							// purchase again.
							img50_50.setEnabled(true);
						}
					}).show();
				}
			}else{
				// Finds the option whose tag matches the asked record's flag id and hides two
				// others, leaving it and one wrong option. For example, with the right answer on
				// C, B and D are hidden and A and C stay; with it on D, A and C are hidden and B
				// and D stay. resetAnsBackground in next() makes all four visible again.
				fiftyFiftyCount--;
				lbl50_50.setText(""+fiftyFiftyCount);
				if(linearA.getTag().equals(dataModel.getFlagId())){
					linearB.setVisibility(View.INVISIBLE);
					linearC.setVisibility(View.INVISIBLE);
				}else if(linearB.getTag().equals(dataModel.getFlagId())){
					linearA.setVisibility(View.INVISIBLE);
					linearC.setVisibility(View.INVISIBLE);
				}else if(linearC.getTag().equals(dataModel.getFlagId())){
					linearB.setVisibility(View.INVISIBLE);
					linearD.setVisibility(View.INVISIBLE);
				}else if(linearD.getTag().equals(dataModel.getFlagId())){
					linearA.setVisibility(View.INVISIBLE);
					linearC.setVisibility(View.INVISIBLE);
				}
			}
			break;
		// Each option passes its own tag, the flag id of the record it shows, together with itself
		// to checkAns.
		case R.id.linearA:
			checkAns((Integer) view.getTag(),(LinearLayout)view);
			break;
		case R.id.linearB:
			checkAns((Integer) view.getTag(),(LinearLayout)view);
			break;
		case R.id.linearC:
			checkAns((Integer) view.getTag(),(LinearLayout)view);
			break;
		case R.id.linearD:
			checkAns((Integer) view.getTag(),(LinearLayout)view);
			break;
		default:
			break;
		}
	}

	/**
	 * Posts next() to run after time milliseconds on the fragment's handler. checkAns passes 700,
	 * so the marked answers stay on screen that long.
	 */
	public void timerDelayRunNext(long time) {
		handler.postDelayed(new Runnable() {
			public void run() {
				// Any exception thrown while building the next question ends the play through the
				// score dialog, instead of leaving the screen without a question.
				try{
					next();
				}catch (Exception e) {
					showScoreDialog();
					e.printStackTrace();
				}
			}
		}, time);
	}

	/**
	 * Scores one answer. answer is the flag id from the tapped option's tag, and it is right when
	 * it equals the asked record's flag id. A right answer raises the counts, marks objectives and
	 * posts next(). A wrong one marks the choice, uses up one of the remaining wrong answers and
	 * posts next(), or ends the play when none are left.
	 */
	private void checkAns(int answer,LinearLayout linearLayout){
		// Off until next(), so the 50-50 cannot enable the options again for a second answer.
		img50_50.setEnabled(false);
		// The correct option is marked green before the answer is judged. After a wrong tap, the
		// player sees both the right option in green and the wrong one in red.
		if(linearA.getTag().equals(dataModel.getFlagId())){
			linearA.setBackgroundResource(R.drawable.game1_ans_right);
		}else if(linearB.getTag().equals(dataModel.getFlagId())){
			linearB.setBackgroundResource(R.drawable.game1_ans_right);
		}else if(linearC.getTag().equals(dataModel.getFlagId())){
			linearC.setBackgroundResource(R.drawable.game1_ans_right);
		}else if(linearD.getTag().equals(dataModel.getFlagId())){
			linearD.setBackgroundResource(R.drawable.game1_ans_right);
		}
		// The check compares flag ids, not positions in tempList, so options reshuffled in a
		// rotation step are still judged correctly.
		if(dataModel.getFlagId() == answer){
			rightCount = rightCount + 1;
			craCounter = craCounter + 1;
			// The level row is read on each right answer for its cra value, the run length that
			// counts toward unlocking. The test is for equality, so craFlag is set once, when the
			// run reaches that length. It stays set even if a later wrong answer breaks the run.
			Game1Model game1Model = game1dao.findByCol("level",String.valueOf(level));
			if(craCounter == game1Model.getCra())
				craFlag = true;
			// Runs of 5, 10, 20, 30 and 50 right answers in a row mark objectives 2 to 6.
			ObjectivesDAO objectivesDAO = ObjectivesDAO.getInstence(getActivity());
			// These tests are separate ifs, not else-ifs. A run of 12 therefore writes objectives
			// 2 and 3 again on each right answer. Status is only ever set to true here.
			if(craCounter>=5){
				ObjectivesModel objectivesModel = objectivesDAO.findByCol("obj_id",2);
				objectivesModel.setStatus(true);
				objectivesDAO.updateWhereCol(objectivesModel,"obj_id",String.valueOf(2));
			}if(craCounter>=10){
				ObjectivesModel objectivesModel = objectivesDAO.findByCol("obj_id",3);
				objectivesModel.setStatus(true);
				objectivesDAO.updateWhereCol(objectivesModel,"obj_id",String.valueOf(3));
			}if(craCounter>=20){
				ObjectivesModel objectivesModel = objectivesDAO.findByCol("obj_id",4);
				objectivesModel.setStatus(true);
				objectivesDAO.updateWhereCol(objectivesModel,"obj_id",String.valueOf(4));
			}if(craCounter>=30){
				ObjectivesModel objectivesModel = objectivesDAO.findByCol("obj_id",5);
				objectivesModel.setStatus(true);
				objectivesDAO.updateWhereCol(objectivesModel,"obj_id",String.valueOf(5));
			}if(craCounter>=50){
				ObjectivesModel objectivesModel = objectivesDAO.findByCol("obj_id",6);
				objectivesModel.setStatus(true);
				objectivesDAO.updateWhereCol(objectivesModel,"obj_id",String.valueOf(6));
			}
			// Sound plays only when sound_on is stored as true.
			if(sharedPreferences.getBoolean("sound_on",false)){
				// The last sound's player is released before a new one is made.
				if(mediaPlayer != null)
					mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(getActivity(), R.raw.right_sound);
				mediaPlayer.start();
			}
			// The tapped option turns green too; on a right answer it is the same option already
			// marked above.
			linearLayout.setBackgroundResource(R.drawable.game1_ans_right);
			// next() runs after 700 ms, so the green marking stays visible. The options stay
			// disabled from onClick until then.
			timerDelayRunNext(700);
		}else{
			// The tapped option turns red; the correct one is already green from above.
			linearLayout.setBackgroundResource(R.drawable.game1_ans_wrong);
			if(sharedPreferences.getBoolean("sound_on",false)){
				if(mediaPlayer != null)
					mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(getActivity(), R.raw.wrong_sound);
				mediaPlayer.start();
			}
			// Vibration and the shake below give feedback on every wrong answer, including the one
			// that ends the play.
			if(sharedPreferences.getBoolean("vibrate_on",false))
				vibrator.vibrate(700);
			linearMain.startAnimation(shakeAnimation);
			// wrongCount is the number of wrong answers still allowed, counting down from 10. With
			// one left, a wrong answer brings it to 0 and the play goes on; the next wrong answer
			// finds 0 and ends it. That final answer is not subtracted, so showScoreDialog's 10 -
			// wrongCount counts at most 10 wrong answers.
			if(wrongCount!=0){
				wrongCount--;
				// Only a wrong answer that lets the play go on resets the run of right answers.
				craCounter = 0;
				lblWrong.setText(""+wrongCount);
				// The wrong answer also waits 700 ms, so the red and green options and the shake
				// are seen before next() resets them.
				timerDelayRunNext(700);
			}else{
				// The shake is stopped here because next() does not run on this path, and its
				// resetAnsBackground would otherwise have cleared it.
				linearMain.clearAnimation();
				showScoreDialog();
			}
		}
	}

	// tempList holds indices into dataModelList; near the end, earlier entries fill the options
	private void nextCalculation(){
		// dataModel becomes the record being asked. checkAns and the 50-50 compare option tags
		// with its flag id.
		dataModel = dataModelList.get(counter);
		// Slot 0 always holds counter before any shuffle, so the record being asked is always one
		// of the four options. The three distractors are its list neighbours. That is why every
		// level's list is shuffled before play (by getDataList for levels 1 to 9, in init from
		// level 10): the neighbours then change from play to play.
		tempList.clear();
		tempList.add(counter);
		// When a neighbour index would run past the last entry, the distractor is taken from
		// behind instead: counter-10, counter-11, counter-12. With 200 records and counter 198
		// this gives 198, 199, 187, 186. With counter 199 it gives 199, 189, 188, 187. The rule
		// gives non-negative indices only while the list has at least 13 entries.
		if(counter+1<=dataModelList.size()-1){
			tempList.add(counter+1);
		}else{
			tempList.add(counter-10);
		}
		if(counter+2<=dataModelList.size()-1){
			tempList.add(counter+2);
		}else{
			tempList.add(counter-11);
		}
		if(counter+3<=dataModelList.size()-1){
			tempList.add(counter+3);
		}else{
			tempList.add(counter-12);
		}
	}

	/**
	 * Moves the play one step. Each case handles one level. Single-category levels move counter to
	 * the next record on every call. Rotation levels use roundCounter to ask the same record under
	 * other categories before moving on. When counter reaches the list size, the score dialog is
	 * shown and no question is built. Only texts, images and options change here; init has already
	 * chosen whether lblQuestion or imgQuestion is visible for the level.
	 */
	private void next(){
		// Enables the 50-50 again for the new question after checkAns disabled it.
		img50_50.setEnabled(true);
		// Makes all options visible, tappable and neutral again, undoing a 50-50, the answer
		// colours and the shake.
		resetAnsBackground();
		switch (level) {
		// Level 1 shows the single-category pattern also used by levels 2, 3, 5, 7, 8, 10, 14, 18,
		// 22 to 24, 29, 37, 46, 50 and 57 to 60. counter moves on every call, so a list of N
		// records gives at most N questions. With N = 40, the call that makes counter 40 shows the
		// score.
		case 1:
			counter++;
			// counter equal to the size means the record just answered was the last one.
			// nextCalculation is only reached with counter inside the list.
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				// nextCalculation must come before the shuffle. It refills tempList in order, with
				// counter first, and the shuffle then puts the asked record at a random option.
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setText("COUNTRY -");
				lblCategory.setText("FLAG ??");
				// For text prompts only the text changes; lblQuestion is still visible from init.
				lblQuestion.setText(dataModel.getCountry());
				loadFlagsInAns();
			}
			break;
		case 2:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				// Flag-prompt levels keep lblQuestionType hidden. The prompt is the asked record's
				// flag, loaded from assets by flag id.
				lblQuestionType.setVisibility(View.GONE);
				lblCategory.setText("COUNTRY ??");
				imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
				loadCountriesInAns();
			}
			break;
		case 3:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setText("COUNTRY -");
				lblCategory.setText("CAPITAL ??");
				lblQuestion.setText(dataModel.getCountry());
				loadCapitalsInAns();
			}
			break;
		// Level 4 shows the two-step rotation shared by levels 6, 9, 11, 12, 15, 16, 19, 20, 25 to
		// 27, 30 to 32, 36, 38, 39, 43 to 45, 51 to 53 and 61 to 66. init showed the first record
		// with the main category, here flags. The next call, with roundCounter 1, asks the same
		// record for its capital. The call after that, with roundCounter 2, moves counter, asks
		// the new record for its flag and puts roundCounter back to 0.
		case 4:
			roundCounter++;
			// Only the second step of each pair moves counter, so each record takes two steps, and
			// a list of N records gives up to 2N questions.
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("FLAG ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setText("COUNTRY -");
					lblQuestion.setText(dataModel.getCountry());
					loadFlagsInAns();
					// Reset only after a new question has been built. When the list has run out,
					// roundCounter is left at 2 and the score dialog is shown instead.
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					// Only the category label and the options change here. The prompt set at the
					// last move of counter stays, and so does lblQuestionType.
					lblCategory.setText("CAPITAL ??");
					// nextCalculation is not called here, so tempList still holds the same four
					// records as the previous step. The shuffle moves them to new positions and
					// the load method shows a different field of them, so the right answer is
					// again the asked record.
					Collections.shuffle(tempList);
					loadCapitalsInAns();
				}
			}
			break;
		case 5:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setVisibility(View.GONE);
				lblCategory.setText("CAPITAL ??");
				imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
				loadCapitalsInAns();
			}
			break;
		// Level 6 keeps the flag as its prompt in both steps. The image set at the last move of
		// counter stays while the capital options are shown.
		case 6:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setVisibility(View.GONE);
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CAPITAL ??");
					Collections.shuffle(tempList);
					loadCapitalsInAns();
				}
			}
			break;
		case 7:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setText("CAPITAL -");
				lblCategory.setText("COUNTRY ??");
				lblQuestion.setText(dataModel.getCapital());
				loadCountriesInAns();
			}
			break;
		case 8:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setText("CAPITAL -");
				lblCategory.setText("FLAG ??");
				lblQuestion.setText(dataModel.getCapital());
				loadFlagsInAns();
			}
			break;
		// Level 9 keeps a capital as its prompt. Its in-between step switches the options to flags
		// while the capital text stays.
		case 9:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setText("CAPITAL -");
					lblQuestion.setText(dataModel.getCapital());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("FLAG ??");
					Collections.shuffle(tempList);
					loadFlagsInAns();
				}
			}
			break;
		// From level 10 on, dataModelList is the grouped list init loaded for the level, so
		// counter and the size check refer to that list.
		case 10:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setText("COUNTRY -");
				lblCategory.setText("LANGUAGE ??");
				lblQuestion.setText(dataModel.getCountry());
				loadLanguagesInAns();
			}
			break;
		case 11:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("COUNTRY -");
					lblCategory.setText("FLAG ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCountry());
					loadFlagsInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("LANGUAGE ??");
					Collections.shuffle(tempList);
					loadLanguagesInAns();
				}
			}
			break;
		case 12:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("COUNTRY -");
					lblCategory.setText("CAPITAL ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCountry());
					loadCapitalsInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("LANGUAGE ??");
					Collections.shuffle(tempList);
					loadLanguagesInAns();
				}
			}
			break;
		// Level 13 shows the three-step rotation shared by levels 17, 21, 28, 33, 34, 40, 41, 47,
		// 48, 54, 55 and 67 to 69. roundCounter 1 and 2 ask the current record under two further
		// categories, here capital and then language. Step 3 moves counter, asks the new record
		// for the main category and resets roundCounter. Example: after init's flag question for
		// record 0, the steps give the capital of 0, the language of 0, then the flag of record 1.
		case 13:
			roundCounter++;
			if(roundCounter==3){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("COUNTRY -");
					lblCategory.setText("FLAG ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCountry());
					loadFlagsInAns();
					roundCounter = 0;
				}
			}else{
				// The value picks which extra category this step asks. roundCounter is raised
				// before the test, so it is never 0 here.
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CAPITAL ??");
						Collections.shuffle(tempList);
						loadCapitalsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("LANGUAGE ??");
						Collections.shuffle(tempList);
						loadLanguagesInAns();
					}
				}
			}
			break;
		case 14:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblCategory.setText("LANGUAGE ??");
				lblQuestionType.setVisibility(View.GONE);
				imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
				loadLanguagesInAns();
			}
			break;
		case 15:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setVisibility(View.GONE);
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("LANGUAGE ??");
					Collections.shuffle(tempList);
					loadLanguagesInAns();
				}
			}
			break;
		case 16:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CAPITAL ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setVisibility(View.GONE);
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCapitalsInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("LANGUAGE ??");
					Collections.shuffle(tempList);
					loadLanguagesInAns();
				}
			}
			break;
		// Level 17 follows level 13's three steps, but the flag image stays the prompt for all of
		// them.
		case 17:
			roundCounter++;
			if(roundCounter==3){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setVisibility(View.GONE);
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CAPITAL ??");
						Collections.shuffle(tempList);
						loadCapitalsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("LANGUAGE ??");
						Collections.shuffle(tempList);
						loadLanguagesInAns();
					}
				}
			}
			break;
		case 18:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setText("CAPITAL -");
				lblCategory.setText("LANGUAGE ??");
				lblQuestion.setText(dataModel.getCapital());
				loadLanguagesInAns();	
			}
			break;
		case 19:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCapital());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("LANGUAGE ??");
					Collections.shuffle(tempList);
					loadLanguagesInAns();
				}
			}
			break;
		case 20:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("FLAG ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCapital());
					loadFlagsInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("LANGUAGE ??");
					Collections.shuffle(tempList);
					loadLanguagesInAns();
				}
			}
			break;
		case 21:
			roundCounter++;
			if(roundCounter==3){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCapital());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("FLAG ??");
						Collections.shuffle(tempList);
						loadFlagsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("LANGUAGE ??");
						Collections.shuffle(tempList);
						loadLanguagesInAns();
					}
				}
			}
			break;
		// Levels 22 to 24 use the record's language text as the prompt.
		case 22:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setText("LANGUAGE -");
				lblCategory.setText("COUNTRY ??");
				lblQuestion.setText(dataModel.getLanguage());
				loadCountriesInAns();
			}
			break;
		case 23:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setText("LANGUAGE -");
				lblCategory.setText("FLAG ??");
				lblQuestion.setText(dataModel.getLanguage());
				loadFlagsInAns();
			}
			break;
		case 24:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setText("LANGUAGE -");
				lblCategory.setText("CAPITAL ??");
				lblQuestion.setText(dataModel.getLanguage());
				loadCapitalsInAns();
			}
			break;
		case 25:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setText("LANGUAGE -");
					lblQuestion.setText(dataModel.getLanguage());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("FLAG ??");
					Collections.shuffle(tempList);
					loadFlagsInAns();
				}
			}
			break;
		case 26:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("LANGUAGE -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getLanguage());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CAPITAL ??");
					Collections.shuffle(tempList);
					loadCapitalsInAns();
				}
			}
			break;
		case 27:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("FLAG ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setText("LANGUAGE -");
					lblQuestion.setText(dataModel.getLanguage());
					loadFlagsInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CAPITAL ??");
					Collections.shuffle(tempList);
					loadCapitalsInAns();
				}
			}
			break;
		case 28:
			roundCounter++;
			if(roundCounter==3){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("LANGUAGE -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getLanguage());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("FLAG ??");
						Collections.shuffle(tempList);
						loadFlagsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CAPITAL ??");
						Collections.shuffle(tempList);
						loadCapitalsInAns();
					}
				}
			}
			break;
		// Level 29 is the first case to ask for currencies.
		case 29:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setText("COUNTRY -");
				lblCategory.setText("CURRENCY ??");
				lblQuestion.setText(dataModel.getCountry());
				loadCurrenciesInAns();
			}
			break;
		case 30:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("COUNTRY -");
					lblCategory.setText("FLAG ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCountry());
					loadFlagsInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CURRENCY ??");
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				}
			}
			break;
		case 31:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("COUNTRY -");
					lblCategory.setText("CAPITAL ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCountry());
					loadCapitalsInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CURRENCY ??");
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				}
			}
			break;
		case 32:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("COUNTRY -");
					lblCategory.setText("LANGUAGE ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCountry());
					loadLanguagesInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CURRENCY ??");
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				}
			}
			break;
		case 33:
			roundCounter++;
			if(roundCounter==3){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("COUNTRY -");
					lblCategory.setText("FLAG ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCountry());
					loadFlagsInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CAPITAL ??");
						Collections.shuffle(tempList);
						loadCapitalsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CURRENCY ??");
						Collections.shuffle(tempList);
						loadCurrenciesInAns();
					}
				}
			}
			break;
		case 34:
			roundCounter++;
			if(roundCounter==3){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("COUNTRY -");
					lblCategory.setText("LANGUAGE ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCountry());
					loadLanguagesInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CAPITAL ??");
						Collections.shuffle(tempList);
						loadCapitalsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CURRENCY ??");
						Collections.shuffle(tempList);
						loadCurrenciesInAns();
					}
				}
			}
			break;
		// Level 35 shows the four-step rotation shared by levels 42, 49, 56 and 70. roundCounter 1
		// to 3 ask the current record under three further categories, here language, capital and
		// currency. Step 4 moves counter to the next record with the main category. Each record
		// takes four steps, so a list of N records gives up to 4N questions.
		case 35:
			roundCounter++;
			if(roundCounter==4){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("COUNTRY -");
					lblCategory.setText("FLAG ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCountry());
					loadFlagsInAns();
					roundCounter = 0;
				}
			}else{
				// Steps 1, 2 and 3 each show one further category of the same record, with the
				// options reshuffled from the same four records.
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("LANGUAGE ??");
						Collections.shuffle(tempList);
						loadLanguagesInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CAPITAL ??");
						Collections.shuffle(tempList);
						loadCapitalsInAns();
					}
				}else if(roundCounter==3){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CURRENCY ??");
						Collections.shuffle(tempList);
						loadCurrenciesInAns();
					}
				}
			}
			break;
		case 36:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setVisibility(View.GONE);
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CURRENCY ??");
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				}
			}
			break;
		case 37:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblCategory.setText("CURRENCY ??");
				lblQuestionType.setVisibility(View.GONE);
				imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
				loadCurrenciesInAns();
			}
			break;
		case 38:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CAPITAL ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setVisibility(View.GONE);
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCapitalsInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CURRENCY ??");
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				}
			}
			break;
		case 39:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("LANGUAGE ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setVisibility(View.GONE);
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadLanguagesInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CURRENCY ??");
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				}
			}
			break;
		case 40:
			roundCounter++;
			if(roundCounter==3){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setVisibility(View.GONE);
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CAPITAL ??");
						Collections.shuffle(tempList);
						loadCapitalsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CURRENCY ??");
						Collections.shuffle(tempList);
						loadCurrenciesInAns();
					}
				}
			}
			break;
		case 41:
			roundCounter++;
			if(roundCounter==3){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("LANGUAGE ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setVisibility(View.GONE);
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadLanguagesInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CAPITAL ??");
						Collections.shuffle(tempList);
						loadCapitalsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CURRENCY ??");
						Collections.shuffle(tempList);
						loadCurrenciesInAns();
					}
				}
			}
			break;
		case 42:
			roundCounter++;
			if(roundCounter==4){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setVisibility(View.GONE);
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CAPITAL ??");
						Collections.shuffle(tempList);
						loadCapitalsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("LANGUAGE ??");
						Collections.shuffle(tempList);
						loadLanguagesInAns();
					}
				}else if(roundCounter==3){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CURRENCY ??");
						Collections.shuffle(tempList);
						loadCurrenciesInAns();
					}
				}
			}
			break;
		case 43:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCapital());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CURRENCY ??");
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				}
			}
			break;
		case 44:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("FLAG ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCapital());
					loadFlagsInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CURRENCY ??");
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				}
			}
			break;
		case 45:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("LANGUAGE ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCapital());
					loadLanguagesInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CURRENCY ??");
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				}
			}
			break;
		case 46:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setText("CAPITAL -");
				lblCategory.setText("CURRENCY ??");
				lblQuestion.setText(dataModel.getCapital());
				loadCurrenciesInAns();
			}
			break;
		case 47:
			roundCounter++;
			if(roundCounter==3){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCapital());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("FLAG ??");
						Collections.shuffle(tempList);
						loadFlagsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CURRENCY ??");
						Collections.shuffle(tempList);
						loadCurrenciesInAns();
					}
				}
			}
			break;
		case 48:
			roundCounter++;
			if(roundCounter==3){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("FLAG ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCapital());
					loadFlagsInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("LANGUAGE ??");
						Collections.shuffle(tempList);
						loadLanguagesInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CURRENCY ??");
						Collections.shuffle(tempList);
						loadCurrenciesInAns();
					}
				}
			}
			break;
		case 49:
			roundCounter++;
			if(roundCounter==4){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCapital());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("FLAG ??");
						Collections.shuffle(tempList);
						loadFlagsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("LANGUAGE ??");
						Collections.shuffle(tempList);
						loadLanguagesInAns();
					}
				}else if(roundCounter==3){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CURRENCY ??");
						Collections.shuffle(tempList);
						loadCurrenciesInAns();
					}
				}
			}
			break;
		case 50:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setText("LANGUAGE -");
				lblCategory.setText("CURRENCY ??");
				lblQuestion.setText(dataModel.getLanguage());
				loadCurrenciesInAns();
			}
			break;
		case 51:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("LANGUAGE -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getLanguage());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CURRENCY ??");
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				}
			}
			break;
		case 52:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("FLAG ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setText("LANGUAGE -");
					lblQuestion.setText(dataModel.getLanguage());
					loadFlagsInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CURRENCY ??");
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				}
			}
			break;
		case 53:	
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("LANGUAGE -");
					lblCategory.setText("CAPITAL ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getLanguage());
					loadCapitalsInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CURRENCY ??");
					Collections.shuffle(tempList);
					loadCurrenciesInAns();
				}
			}
			break;
		case 54:
			roundCounter++;
			if(roundCounter==3){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("LANGUAGE -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getLanguage());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("FLAG ??");
						Collections.shuffle(tempList);
						loadFlagsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CURRENCY ??");
						Collections.shuffle(tempList);
						loadCurrenciesInAns();
					}
				}
			}
			break;
		case 55:
			roundCounter++;
			if(roundCounter==3){
				counter++;	
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("LANGUAGE -");
					lblCategory.setText("FLAG ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getLanguage());
					loadFlagsInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CAPITAL ??");
						Collections.shuffle(tempList);
						loadCapitalsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CURRENCY ??");
						Collections.shuffle(tempList);
						loadCurrenciesInAns();
					}
				}
			}
			break;
		case 56:
			roundCounter++;
			if(roundCounter==4){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("LANGUAGE -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getLanguage());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("FLAG ??");
						Collections.shuffle(tempList);
						loadFlagsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CAPITAL ??");
						Collections.shuffle(tempList);
						loadCapitalsInAns();
					}
				}else if(roundCounter==3){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CURRENCY ??");
						Collections.shuffle(tempList);
						loadCurrenciesInAns();
					}
				}
			}
			break;
		// From level 57 through 70, the prompt is the record's currency text; the rotation levels
		// among them keep it while other categories are asked.
		case 57:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setText("CURRENCY -");
				lblCategory.setText("COUNTRY ??");
				lblQuestion.setText(dataModel.getCurrency());
				loadCountriesInAns();
			}
			break;
		case 58:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setText("CURRENCY -");
				lblCategory.setText("FLAG ??");
				lblQuestion.setText(dataModel.getCurrency());
				loadFlagsInAns();
			}
			break;
		case 59:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setText("CURRENCY -");
				lblCategory.setText("CAPITAL ??");
				lblQuestion.setText(dataModel.getCurrency());
				loadCapitalsInAns();
			}
			break;
		case 60:
			counter++;
			if(counter == dataModelList.size())
				showScoreDialog();
			else{
				nextCalculation();
				Collections.shuffle(tempList);
				lblQuestionType.setText("CURRENCY -");
				lblCategory.setText("LANGUAGE ??");
				lblQuestion.setText(dataModel.getCurrency());
				loadLanguagesInAns();
			}
			break;
		case 61:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setText("CURRENCY -");
					lblQuestion.setText(dataModel.getCurrency());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("FLAG ??");
					Collections.shuffle(tempList);
					loadFlagsInAns();
				}
			}
			break;
		case 62:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCurrency());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CAPITAL ??");
					Collections.shuffle(tempList);
					loadCapitalsInAns();
				}
			}
			break;
		case 63:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCurrency());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("LANGUAGE ??");
					Collections.shuffle(tempList);
					loadLanguagesInAns();
				}
			}
			break;
		case 64:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("FLAG ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestionType.setText("CURRENCY -");
					lblQuestion.setText(dataModel.getCurrency());
					loadFlagsInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("CAPITAL ??");
					Collections.shuffle(tempList);
					loadCapitalsInAns();
				}
			}
			break;
		case 65:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("FLAG ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCurrency());
					loadFlagsInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("LANGUAGE ??");
					Collections.shuffle(tempList);
					loadLanguagesInAns();
				}
			}
			break;
		case 66:
			roundCounter++;
			if(roundCounter==2){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("CAPITAL ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCurrency());
					loadCapitalsInAns();
					roundCounter = 0;
				}
			}else{
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblCategory.setText("LANGUAGE ??");
					Collections.shuffle(tempList);
					loadLanguagesInAns();
				}
			}
			break;
		case 67:
			roundCounter++;
			if(roundCounter==3){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCurrency());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("FLAG ??");
						Collections.shuffle(tempList);
						loadFlagsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CAPITAL ??");
						Collections.shuffle(tempList);
						loadCapitalsInAns();
					}
				}
			}
			break;
		case 68:
			roundCounter++;
			if(roundCounter==3){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCurrency());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("FLAG ??");
						Collections.shuffle(tempList);
						loadFlagsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("LANGUAGE ??");
						Collections.shuffle(tempList);
						loadLanguagesInAns();
					}
				}
			}
			break;
		case 69:
			roundCounter++;
			if(roundCounter==3){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("FLAG ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCurrency());
					loadFlagsInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CAPITAL ??");
						Collections.shuffle(tempList);
						loadCapitalsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("LANGUAGE ??");
						Collections.shuffle(tempList);
						loadLanguagesInAns();
					}
				}
			}
			break;
		// Level 70 is the last case; showScoreDialog unlocks no level after it.
		case 70:
			roundCounter++;
			if(roundCounter==4){
				counter++;
				if(counter == dataModelList.size())
					showScoreDialog();
				else{
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("COUNTRY ??");
					nextCalculation();
					Collections.shuffle(tempList);
					lblQuestion.setText(dataModel.getCurrency());
					loadCountriesInAns();
					roundCounter = 0;
				}
			}else{
				if(roundCounter==1){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("FLAG ??");
						Collections.shuffle(tempList);
						loadFlagsInAns();
					}
				}else if(roundCounter==2){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("CAPITAL ??");
						Collections.shuffle(tempList);
						loadCapitalsInAns();
					}
				}else if(roundCounter==3){
					if(counter == dataModelList.size())
						showScoreDialog();
					else{
						lblCategory.setText("LANGUAGE ??");
						Collections.shuffle(tempList);
						loadLanguagesInAns();
					}
				}
			}
			break;
		// For a level outside 1 to 70, the question stays as it was, with the options only reset
		// by resetAnsBackground.
		default:
			break;
		}
	}

	/**
	 * Shows a non-cancelable message whose only button enables the 50-50 button again, since the
	 * tap that opened the message disabled it.
	 */
	private void showNoCoinsDialog(String msg) {
		new AlertDialog.Builder(getActivity())
		.setTitle("Alert!")
		.setMessage(msg)
		.setCancelable(false)
		.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				img50_50.setEnabled(true);
			}
		})
		.show();
	}

	/**
	 * Ends the play. It fills the score dialog, adds the results to the profile and the level row,
	 * unlocks the next level when earned and marks the total-answer objectives, then shows the
	 * dialog. Each call writes these totals again, so it must run once per play. Its callers reach
	 * it only where the play ends: the list runs out, no wrong answers are left, or building the
	 * next question throws.
	 */
	@SuppressLint("InflateParams")
	private void showScoreDialog() {
		scoreDialog = new Dialog(getActivity());
		scoreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so back and outside taps do not close it. It closes through the home,
		// levels and restart buttons that onClick handles.
		scoreDialog.setCancelable(false);
		scoreDialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_game1_score,null));
		// Window parameters are copied from the dialog, then set to full width and wrapped height.
		// They are applied to the shown window at the end.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(scoreDialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		// Each view is looked up in the dialog's own layout, so these fields point into the newest
		// score dialog.
		lblRightAns = (TextView) scoreDialog.findViewById(R.id.lblRightAns);
		lblRightAns.setTypeface(Commons.getRobotoRegular(getActivity()));
		tempRightAns = (TextView) scoreDialog.findViewById(R.id.tempRightAns);
		tempRightAns.setTypeface(Commons.getRobotoRegular(getActivity()));

		lblRightAnsCoins = (TextView) scoreDialog.findViewById(R.id.lblRightAnsCoins);
		lblRightAnsCoins.setTypeface(Commons.getRobotoRegular(getActivity()));
		tempRightAnsCoins = (TextView) scoreDialog.findViewById(R.id.tempRightAnsCoins);
		tempRightAnsCoins.setTypeface(Commons.getRobotoRegular(getActivity()));

		lblWrongAns = (TextView) scoreDialog.findViewById(R.id.lblWrongAns);
		lblWrongAns.setTypeface(Commons.getRobotoRegular(getActivity()));
		tempWrongAns = (TextView) scoreDialog.findViewById(R.id.tempWrongAns);
		tempWrongAns.setTypeface(Commons.getRobotoRegular(getActivity()));

		lblWrongAnsCoins = (TextView) scoreDialog.findViewById(R.id.lblWrongAnsCoins);
		lblWrongAnsCoins.setTypeface(Commons.getRobotoRegular(getActivity()));
		tempWrongAnsCoins = (TextView) scoreDialog.findViewById(R.id.tempWrongAnsCoins);
		tempWrongAnsCoins.setTypeface(Commons.getRobotoRegular(getActivity()));

		lblSkips = (TextView) scoreDialog.findViewById(R.id.lblSkips);
		lblSkips.setTypeface(Commons.getRobotoRegular(getActivity()));
		tempSkips = (TextView) scoreDialog.findViewById(R.id.tempSkips);
		tempSkips.setTypeface(Commons.getRobotoRegular(getActivity()));

		lblSkipsCoins = (TextView) scoreDialog.findViewById(R.id.lblSkipsCoins);
		lblSkipsCoins.setTypeface(Commons.getRobotoRegular(getActivity()));
		tempSkipsCoins = (TextView) scoreDialog.findViewById(R.id.tempSkipsCoins);
		tempSkipsCoins.setTypeface(Commons.getRobotoRegular(getActivity()));

		lblTotalCoins = (TextView) scoreDialog.findViewById(R.id.lblTotalCoins);
		lblTotalCoins.setTypeface(Commons.getRobotoBold(getActivity()));
		tempTotalCoins = (TextView) scoreDialog.findViewById(R.id.lblTotalCoins);
		tempTotalCoins.setTypeface(Commons.getRobotoBold(getActivity()));

		// These three buttons use the fragment as their listener, so their taps reach onClick,
		// which dismisses this dialog.
		imgHome =(ImageView) scoreDialog.findViewById(R.id.imgHome);
		imgHome.setOnClickListener(this);
		imgLevels =(ImageView) scoreDialog.findViewById(R.id.imgLevels);
		imgLevels.setOnClickListener(this);
		imgRestart =(ImageView) scoreDialog.findViewById(R.id.imgRestart);
		imgRestart.setOnClickListener(this);

		// Shows right answers, wrong answers used and skips used, each with its coin amount.
		lblRightAns.setText(""+rightCount);
		// Coins are 5 per right answer, minus 2 per wrong answer used and 5 per skip used.
		// wrongCount and skipCount hold what is left, so 10 - wrongCount and 5 - skipCount are the
		// amounts used. Example: 30 right, 4 wrong answers left and 3 skips left give 150 - 12 -
		// 10 = 128 coins.
		rightAnsCoins = rightCount * 5;
		lblRightAnsCoins.setText(""+rightAnsCoins);
		// 10 - wrongCount turns the remaining allowance into the number used: 3 left means 7 wrong
		// answers and 14 coins.
		lblWrongAns.setText(""+(10-wrongCount));
		wrongAnsCoins = (10-wrongCount) * 2;
		lblWrongAnsCoins.setText(""+wrongAnsCoins);
		// 5 - skipCount works the same way: 1 skip left means 4 used and 20 coins.
		lblSkips.setText(""+(5-skipCount));
		skipsCoins = (5-skipCount) * 5;
		lblSkipsCoins.setText(""+skipsCoins);
		// The total can be negative. For example, 2 right with all wrong answers and skips used
		// gives 10 - 20 - 25 = -35.
		totalCoins = rightAnsCoins - wrongAnsCoins - skipsCoins;
		lblTotalCoins.setText(""+totalCoins);

		ProfileDAO profileDAO = ProfileDAO.getInstence(getActivity());
		ProfileModel profileModel = profileDAO.findByCol("username",Commons.getUsername(getActivity()));
		int prevCoins = profileModel.getCoins();
		// A negative total is taken from the balance, but the balance never goes below 0. With 20
		// coins and a total of -35, the balance becomes 0.
		if((totalCoins+prevCoins)<0)
			profileModel.setCoins(0);
		else
			profileModel.setCoins(totalCoins+prevCoins);
		// The previous totals are read before the update. rightCount + prevRightAns below is
		// therefore the new lifetime total used by the objective checks.
		int prevRightAns = profileModel.getRightAns();
		profileModel.setRightAns(rightCount+prevRightAns);
		int prevWrongAns = profileModel.getWrongAns();
		// Adds the wrong answers used in this play to the lifetime total.
		profileModel.setWrongAns((10-wrongCount)+prevWrongAns);
		int prevCoinsAdded = profileModel.getCoinsAdded();
		// coinsAdded grows by the right-answer coins and coinsDeducted by the wrong-answer coins;
		// the skip coins affect only the balance.
		profileModel.setCoinsAdded(rightAnsCoins+prevCoinsAdded);
		int prevCoinsDeducted = profileModel.getCoinsDeducted();
		profileModel.setCoinsDeducted(wrongAnsCoins+prevCoinsDeducted);
		profileDAO.updateWhereCol(profileModel,"username",Commons.getUsername(getActivity()));

		game1dao = Game1DAO.getInstence(getActivity());
		Game1Model game1Model = game1dao.findByCol("level",String.valueOf(level));

		// The level keeps its right answers across plays. The sum decides the unlock below and the
		// remaining count init shows in the objective dialog next time.
		int totalLevelRightAns = game1Model.getRightAns()+rightCount;
		game1Model.setRightAns(totalLevelRightAns);
		game1dao.updateWhereCol(game1Model,"level",String.valueOf(level));

		// Level 70 has no next level to unlock.
		if(level!=70){
			// Unlocks when the level's accumulated right answers reach its condition, or when this
			// play had a run of cra right answers. Example: condition 50, 40 stored before and 12
			// this play give 52, so level+1 gets status true.
			if(totalLevelRightAns >= game1Model.getCondition() || craFlag){
				Game1Model nextLevelModel = game1dao.findByCol("level",String.valueOf(level+1));
				nextLevelModel.setStatus(true);
				game1dao.updateWhereCol(nextLevelModel,"level",String.valueOf(level+1));
				// Unlocking level 70, which happens after a play of level 69, also marks objective
				// 1.
				if(level+1==70){
					ObjectivesDAO objectivesDAO = ObjectivesDAO.getInstence(getActivity());
					ObjectivesModel objectivesModel = objectivesDAO.findByCol("obj_id",1);
					objectivesModel.setStatus(true);
					objectivesDAO.updateWhereCol(objectivesModel,"obj_id",String.valueOf(1));
				}
			}
		}

		// Lifetime totals of 1000 and 5000 right answers mark objectives 7 and 9. The same totals
		// of wrong answers mark objectives 8 and 10. Each check uses the sums just written to the
		// profile.
		if(rightCount+prevRightAns >=1000){
			ObjectivesDAO objectivesDAO = ObjectivesDAO.getInstence(getActivity());
			ObjectivesModel objectivesModel = objectivesDAO.findByCol("obj_id",7);
			objectivesModel.setStatus(true);
			objectivesDAO.updateWhereCol(objectivesModel,"obj_id",String.valueOf(7));
		}
		if(10-wrongCount+prevWrongAns >=1000){
			ObjectivesDAO objectivesDAO = ObjectivesDAO.getInstence(getActivity());
			ObjectivesModel objectivesModel = objectivesDAO.findByCol("obj_id",8);
			objectivesModel.setStatus(true);
			objectivesDAO.updateWhereCol(objectivesModel,"obj_id",String.valueOf(8));
		}
		if(rightCount+prevRightAns >=5000){
			ObjectivesDAO objectivesDAO = ObjectivesDAO.getInstence(getActivity());
			ObjectivesModel objectivesModel = objectivesDAO.findByCol("obj_id",9);
			objectivesModel.setStatus(true);
			objectivesDAO.updateWhereCol(objectivesModel,"obj_id",String.valueOf(9));
		}
		if(10-wrongCount+prevWrongAns >=5000){
			ObjectivesDAO objectivesDAO = ObjectivesDAO.getInstence(getActivity());
			ObjectivesModel objectivesModel = objectivesDAO.findByCol("obj_id",10);
			objectivesModel.setStatus(true);
			objectivesDAO.updateWhereCol(objectivesModel,"obj_id",String.valueOf(10));
		}

		// show() comes before setAttributes, and the full width set above is applied to the shown
		// window.
		scoreDialog.show();
		scoreDialog.getWindow().setAttributes(lp);
	}

	/**
	 * Shows the level's unlock targets before play: how many right answers are still missing, and
	 * the run length that unlocks the level instead. init calls it only while right answers are
	 * still missing, after init has set game1dao, which this method reads.
	 */
	@SuppressLint("InflateParams")
	private void showObjectiveDialog() {
		objectiveDialog = new Dialog(getActivity());
		objectiveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		objectiveDialog.setCancelable(false);
		objectiveDialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_game1_objective,null));
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(objectiveDialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		ImageView imgPlay = (ImageView) objectiveDialog.findViewById(R.id.imgPlay);
		imgPlay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// init builds the first question right after showing this dialog, so dismissing it
				// is all that play needs.
				objectiveDialog.dismiss();
			}
		});

		TextView lblCondition = (TextView) objectiveDialog.findViewById(R.id.lblCondition);
		lblCondition.setTypeface(Commons.getRobotoBold(getActivity()));
		TextView lblOr = (TextView) objectiveDialog.findViewById(R.id.lblOr);
		lblOr.setTypeface(Commons.getRobotoBold(getActivity()));
		TextView lblCra = (TextView) objectiveDialog.findViewById(R.id.lblCra);
		lblCra.setTypeface(Commons.getRobotoBold(getActivity()));

		Game1Model game1Model = game1dao.findByCol("level",String.valueOf(level));
		// Example: condition 50 with 35 right answers stored so far shows GIVE 15 RIGHT ANSWERS.
		int remainingRightAns = game1Model.getCondition() - game1Model.getRightAns();
		lblCondition.setText("GIVE "+remainingRightAns+" RIGHT ANSWERS");
		lblOr.setText("----------OR----------");
		lblCra.setText("GIVE "+game1Model.getCra()+" CONSECUTIVE RIGHT ANSWERS");
		objectiveDialog.show();
		objectiveDialog.getWindow().setAttributes(lp);
	}

	/**
	 * Fills the four options with the country names of the records at tempList positions 0 to 3,
	 * showing text and hiding images. Each option's tag gets that record's flag id, which checkAns
	 * and the 50-50 compare with the asked record. tempList must hold four valid indices.
	 */
	private void loadCountriesInAns(){
		// Called first in case the previous question showed flags.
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
	 * Works like loadCountriesInAns, but with capital names.
	 */
	private void loadCapitalsInAns(){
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
	 * Works like loadCountriesInAns, but with currency names.
	 */
	private void loadCurrenciesInAns(){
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
	 * Works like loadCountriesInAns, but with language names.
	 */
	private void loadLanguagesInAns(){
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
	 * Shows each option record's flag image, loaded from assets by flag id, with the text labels
	 * hidden. The tags are set the same way as for text options, so scoring does not depend on the
	 * category shown.
	 */
	private void loadFlagsInAns(){
		showFlagInAns();
		// A null drawable from loadFlag leaves that option without an image.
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
	 * Opens assets/flags/<filename>.png and decodes it into a Drawable. try-with-resources closes
	 * the stream. On any failure, such as a missing file, the stack trace is printed and null is
	 * returned, which leaves the image empty.
	 */
	private Drawable loadFlag(String filename) {
		Drawable drawable = null;
		try (InputStream stream = getActivity().getAssets().open("flags/"+filename+".png")) {
			drawable = Drawable.createFromStream(stream, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return drawable;
	}

	/**
	 * Shows the four flag images and hides the option labels; only loadFlagsInAns uses it.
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
	 * Shows the option labels and hides the flag images. Each text load method calls it first, so
	 * a flag question followed by a text question switches back.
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
	 * Puts the options back to their state at the start of a question. next() calls it on every
	 * step, and init calls it once.
	 */
	private void resetAnsBackground() {
		linearMain.clearAnimation();
		// Undoes a 50-50 that hid two options.
		linearA.setVisibility(View.VISIBLE);
		linearB.setVisibility(View.VISIBLE);
		linearC.setVisibility(View.VISIBLE);
		linearD.setVisibility(View.VISIBLE);
		// Replaces the green or red answer colour with the normal selector.
		linearA.setBackgroundResource(R.drawable.game1_ans_selector);
		linearB.setBackgroundResource(R.drawable.game1_ans_selector);
		linearC.setBackgroundResource(R.drawable.game1_ans_selector);
		linearD.setBackgroundResource(R.drawable.game1_ans_selector);
		// Re-enables the options that onClick disabled on the last tap.
		linearA.setEnabled(true);
		linearB.setEnabled(true);
		linearC.setEnabled(true);
		linearD.setEnabled(true);
	}

	/**
	 * Starts or restarts a play of the level given in the arguments. It resets the counters, finds
	 * the widgets, loads the records and shows the first question. onCreateView calls it once the
	 * layout is inflated, and onClick calls it again for restart.
	 */
	private void init() {
		Bundle bundle = getArguments();
		// The arguments must hold level_id. The level picks the question pattern here and in
		// next(), and the row read from the level table.
		level = bundle.getInt("level_id");
		((MainActivity)getActivity()).setActionBarOthers("Level "+level);
		// counter 0 makes the first record the first question.
		counter = 0;
		// These allowances count down: 10 wrong answers, 5 skips and 5 50-50s per play.
		// showScoreDialog derives the amounts used from what is left.
		wrongCount = 10;
		skipCount = 5;
		rightCount = 0;
		fiftyFiftyCount = 5;
		// Set to 0 so that, in a rotation level, the first next() call takes step 1, the first
		// extra category.
		roundCounter = 0;

		// A new play starts with no run of right answers and with the run flag cleared.
		craCounter = 0;
		craFlag = false;

		lblQuestion = (TextView) view.findViewById(R.id.lblQuestion);
		lblQuestion.setTypeface(Commons.getRobotoRegular(getActivity()));
		lblQuestionType = (TextView) view.findViewById(R.id.lblQuestionType);
		lblQuestionType.setTypeface(Commons.getRobotoRegular(getActivity()));
		lblWrong = (TextView) view.findViewById(R.id.lblWrong);
		lblWrong.setTypeface(Commons.getRobotoRegular(getActivity()));
		lblWrong.setText(""+wrongCount);
		lblCategory = (TextView) view.findViewById(R.id.lblCategory);
		lblCategory.setTypeface(Commons.getRobotoRegular(getActivity()));

		lblSkip = (TextView) view.findViewById(R.id.lblSkip);
		lblSkip.setTypeface(Commons.getRobotoRegular(getActivity()));
		lblSkip.setText(""+skipCount);
		lbl50_50 = (TextView) view.findViewById(R.id.lbl50_50);
		lbl50_50.setTypeface(Commons.getRobotoRegular(getActivity()));
		lbl50_50.setText(""+fiftyFiftyCount);

		lblA = (TextView) view.findViewById(R.id.lblA);
		lblA.setTypeface(Commons.getRobotoRegular(getActivity()));
		lblB = (TextView) view.findViewById(R.id.lblB);
		lblB.setTypeface(Commons.getRobotoRegular(getActivity()));
		lblC = (TextView) view.findViewById(R.id.lblC);
		lblC.setTypeface(Commons.getRobotoRegular(getActivity()));
		lblD = (TextView) view.findViewById(R.id.lblD);
		lblD.setTypeface(Commons.getRobotoRegular(getActivity()));

		imgQuestion = (ImageView) view.findViewById(R.id.imgQuestion);
		imgSkip = (ImageView) view.findViewById(R.id.imgSkip);
		// Enabled again on restart, since running out of skips disabled it in the last play.
		imgSkip.setEnabled(true);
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

		// The same preferences file is opened on each init; only the sound and vibration switches
		// are read from it.
		sharedPreferences = getActivity().getSharedPreferences("data",Context.MODE_PRIVATE);
		shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
		// Clears any answer colours, hidden options and disabled state left over from a previous
		// play before the first question.
		resetAnsBackground();

		// Listeners are set on each init; on restart, each call replaces the earlier listener with
		// the same fragment.
		imgSkip.setOnClickListener(this);
		img50_50.setOnClickListener(this);
		linearA.setOnClickListener(this);
		linearB.setOnClickListener(this);
		linearC.setOnClickListener(this);
		linearD.setOnClickListener(this);

		dataDAO = DataDAO.getInstence(getActivity());
		// game1dao must be set here, because showObjectiveDialog below reads it.
		game1dao = Game1DAO.getInstence(getActivity());
		vibrator = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);

		Game1Model game1Model = game1dao.findByCol("level",String.valueOf(level));
		// Example: condition 50 with 50 or more right answers stored gives 0 or less, so the
		// objective dialog is skipped for a level already completed by count.
		int remainingRightAns = game1Model.getCondition() - game1Model.getRightAns();
		if(remainingRightAns>0)
			showObjectiveDialog();

		// Levels 1 to 9 play on all records, loaded and shuffled by MainActivity.getDataList().
		dataModelList = ((MainActivity)getActivity()).getDataList();
		// A new list on each init, shared by next(), nextCalculation and the load methods for the
		// rest of the play.
		tempList = new ArrayList<Integer>();
		// With no list from MainActivity, nothing below runs and no question is shown.
		if(dataModelList!=null){
			dataModel = dataModelList.get(counter);
			// The first options use records 0 to 3 directly, without nextCalculation's fallback,
			// because counter is 0 and the list holds at least four entries.
			tempList.add(counter);
			tempList.add(counter+1);
			tempList.add(counter+2);
			tempList.add(counter+3);
			// The shuffle puts record 0, the asked one, at a random option.
			Collections.shuffle(tempList);
			// Each case sets which question widget is visible for the whole level, since next()
			// only changes texts, images and options. For rotation levels, the case shows the main
			// category, the one next() returns to for each new record.
			switch (level) {
			case 1:
				lblQuestion.setVisibility(View.VISIBLE);
				imgQuestion.setVisibility(View.GONE);
				lblQuestionType.setText("COUNTRY -");
				lblCategory.setText("FLAG ??");
				lblQuestion.setText(dataModel.getCountry());
				loadFlagsInAns();
				break;	
			// Flag-prompt levels hide lblQuestion and lblQuestionType and show imgQuestion, loaded
			// with the asked record's flag.
			case 2:
				lblQuestion.setVisibility(View.GONE);
				imgQuestion.setVisibility(View.VISIBLE);
				lblQuestionType.setVisibility(View.GONE);
				lblCategory.setText("COUNTRY ??");
				imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
				loadCountriesInAns();
				break;
			case 3:
				lblQuestion.setVisibility(View.VISIBLE);
				imgQuestion.setVisibility(View.GONE);
				lblQuestionType.setText("COUNTRY -");
				lblCategory.setText("CAPITAL ??");
				lblQuestion.setText(dataModel.getCountry());
				loadCapitalsInAns();
				break;
			case 4:
				lblQuestion.setVisibility(View.VISIBLE);
				imgQuestion.setVisibility(View.GONE);
				lblQuestionType.setText("COUNTRY -");
				lblCategory.setText("FLAG ??");
				lblQuestion.setText(dataModel.getCountry());
				loadFlagsInAns();
				break;
			case 5:
				lblQuestion.setVisibility(View.GONE);
				imgQuestion.setVisibility(View.VISIBLE);
				lblQuestionType.setVisibility(View.GONE);
				lblCategory.setText("CAPITAL ??");
				imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
				loadCapitalsInAns();
				break;
			case 6:
				lblQuestion.setVisibility(View.GONE);
				imgQuestion.setVisibility(View.VISIBLE);
				lblQuestionType.setVisibility(View.GONE);
				lblCategory.setText("COUNTRY ??");
				imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
				loadCountriesInAns();
				break;
			case 7:
				lblQuestion.setVisibility(View.VISIBLE);
				imgQuestion.setVisibility(View.GONE);
				lblQuestionType.setText("CAPITAL -");
				lblCategory.setText("COUNTRY ??");
				lblQuestion.setText(dataModel.getCapital());
				loadCountriesInAns();
				break;
			case 8:
				lblQuestion.setVisibility(View.VISIBLE);
				imgQuestion.setVisibility(View.GONE);
				lblQuestionType.setText("CAPITAL -");
				lblCategory.setText("FLAG ??");
				lblQuestion.setText(dataModel.getCapital());
				loadFlagsInAns();
				break;
			case 9:
				lblQuestion.setVisibility(View.VISIBLE);
				imgQuestion.setVisibility(View.GONE);
				lblQuestionType.setText("CAPITAL -");
				lblCategory.setText("COUNTRY ??");
				lblQuestion.setText(dataModel.getCapital());
				loadCountriesInAns();
				break;
			// Each case from level 10 on replaces the list from MainActivity with a DAO list
			// grouped by language or currency, shuffles it, and rebuilds the first four options
			// from it.
			case 10:
				// Empties the list obtained from MainActivity before the reference is replaced.
				// tempList is emptied too, so the first options come only from the new list.
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				// Shuffled so that the order of questions, and the neighbours nextCalculation
				// takes as distractors, differ between plays.
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					// counter is still 0, so these are the first four records of the shuffled
					// list.
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("COUNTRY -");
					lblCategory.setText("LANGUAGE ??");
					lblQuestion.setText(dataModel.getCountry());
					loadLanguagesInAns();
				}
				break;
			case 11:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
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
					lblQuestion.setText(dataModel.getCountry());
					loadFlagsInAns();
				}
				break;
			case 12:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("COUNTRY -");
					lblCategory.setText("CAPITAL ??");
					lblQuestion.setText(dataModel.getCountry());
					loadCapitalsInAns();
				}
				break;
			case 13:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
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
					lblQuestion.setText(dataModel.getCountry());
					loadFlagsInAns();
				}
				break;
			case 14:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.GONE);
					imgQuestion.setVisibility(View.VISIBLE);
					lblQuestionType.setVisibility(View.GONE);
					lblCategory.setText("LANGUAGE ??");
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadLanguagesInAns();
				}
				break;
			case 15:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.GONE);
					imgQuestion.setVisibility(View.VISIBLE);
					lblQuestionType.setVisibility(View.GONE);
					lblCategory.setText("COUNTRY ??");
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCountriesInAns();
				}
				break;
			case 16:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter); 
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.GONE);
					imgQuestion.setVisibility(View.VISIBLE);
					lblQuestionType.setVisibility(View.GONE);
					lblCategory.setText("CAPITAL ??");
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCapitalsInAns();
				}
				break;
			case 17:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.GONE);
					imgQuestion.setVisibility(View.VISIBLE);
					lblQuestionType.setVisibility(View.GONE);
					lblCategory.setText("COUNTRY ??");
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCountriesInAns();
				}
				break;
			case 18:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("LANGUAGE ??");
					lblQuestion.setText(dataModel.getCapital());
					loadLanguagesInAns();	
				}
				break;
			case 19:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("COUNTRY ??");
					lblQuestion.setText(dataModel.getCapital());
					loadCountriesInAns();
				}
				break;
			case 20:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("FLAG ??");
					lblQuestion.setText(dataModel.getCapital());
					loadFlagsInAns();
				}
				break;
			case 21:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("COUNTRY ??");
					lblQuestion.setText(dataModel.getCapital());
					loadCountriesInAns();
				}
				break;
			case 22:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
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
					lblQuestion.setText(dataModel.getLanguage());
					loadCountriesInAns();
				}
				break;
			case 23:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("LANGUAGE -");
					lblCategory.setText("FLAG ??");
					lblQuestion.setText(dataModel.getLanguage());
					loadFlagsInAns();
				}
				break;
			case 24:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("LANGUAGE -");
					lblCategory.setText("CAPITAL ??");
					lblQuestion.setText(dataModel.getLanguage());
					loadCapitalsInAns();
				}
				break;
			case 25:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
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
					lblQuestion.setText(dataModel.getLanguage());
					loadCountriesInAns();
				}
				break;
			case 26:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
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
					lblQuestion.setText(dataModel.getLanguage());
					loadCountriesInAns();
				}
				break;
			case 27:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("LANGUAGE -");
					lblCategory.setText("FLAG ??");
					lblQuestion.setText(dataModel.getLanguage());
					loadFlagsInAns();
				}
				break;
			case 28:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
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
					lblQuestion.setText(dataModel.getLanguage());
					loadCountriesInAns();
				}
				break;
			case 29:
				dataModelList.clear();
				tempList.clear();
				// Level 29 is the first case to load the list grouped by currency instead of by
				// language.
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("COUNTRY -");
					lblCategory.setText("CURRENCY ??");
					lblQuestion.setText(dataModel.getCountry());
					loadCurrenciesInAns();
				}
				break;
			case 30:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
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
					lblQuestion.setText(dataModel.getCountry());
					loadFlagsInAns();
				}
				break;
			case 31:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("COUNTRY -");
					lblCategory.setText("CAPITAL ??");
					lblQuestion.setText(dataModel.getCountry());
					loadCapitalsInAns();
				}
				break;
			case 32:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("COUNTRY -");
					lblCategory.setText("LANGUAGE ??");
					lblQuestion.setText(dataModel.getCountry());
					loadLanguagesInAns();
				}
				break;
			case 33:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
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
					lblQuestion.setText(dataModel.getCountry());
					loadFlagsInAns();
				}
				break;
			case 34:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("COUNTRY -");
					lblCategory.setText("LANGUAGE ??");
					lblQuestion.setText(dataModel.getCountry());
					loadLanguagesInAns();
				}
				break;
			case 35:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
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
					lblQuestion.setText(dataModel.getCountry());
					loadFlagsInAns();
				}
				break;
			case 36:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.GONE);
					imgQuestion.setVisibility(View.VISIBLE);
					lblQuestionType.setVisibility(View.GONE);
					lblCategory.setText("COUNTRY ??");
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCountriesInAns();
				}
				break;
			case 37:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.GONE);
					imgQuestion.setVisibility(View.VISIBLE);
					lblQuestionType.setVisibility(View.GONE);
					lblCategory.setText("CURRENCY ??");
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCurrenciesInAns();
				}
				break;
			case 38:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.GONE);
					imgQuestion.setVisibility(View.VISIBLE);
					lblQuestionType.setVisibility(View.GONE);
					lblCategory.setText("CAPITAL ??");
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCapitalsInAns();
				}
				break;
			case 39:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.GONE);
					imgQuestion.setVisibility(View.VISIBLE);
					lblQuestionType.setVisibility(View.GONE);
					lblCategory.setText("LANGUAGE ??");
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadLanguagesInAns();
				}
				break;
			case 40:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.GONE);
					imgQuestion.setVisibility(View.VISIBLE);
					lblQuestionType.setVisibility(View.GONE);
					lblCategory.setText("COUNTRY ??");
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCountriesInAns();
				}
				break;
			case 41:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.GONE);
					imgQuestion.setVisibility(View.VISIBLE);
					lblQuestionType.setVisibility(View.GONE);
					lblCategory.setText("LANGUAGE ??");
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadLanguagesInAns();
				}
				break;
			case 42:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.GONE);
					imgQuestion.setVisibility(View.VISIBLE);
					lblQuestionType.setVisibility(View.GONE);
					lblCategory.setText("COUNTRY ??");
					imgQuestion.setImageDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));
					loadCountriesInAns();
				}
				break;
			case 43:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("COUNTRY ??");
					lblQuestion.setText(dataModel.getCapital());
					loadCountriesInAns();
				}
				break;
			case 44:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("FLAG ??");
					lblQuestion.setText(dataModel.getCapital());
					loadFlagsInAns();
				}
				break;
			case 45:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("LANGUAGE ??");
					lblQuestion.setText(dataModel.getCapital());
					loadLanguagesInAns();
				}
				break;
			case 46:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("CURRENCY ??");
					lblQuestion.setText(dataModel.getCapital());
					loadCurrenciesInAns();
				}
				break;
			case 47:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("COUNTRY ??");
					lblQuestion.setText(dataModel.getCapital());
					loadCountriesInAns();
				}
				break;
			case 48:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("FLAG ??");
					lblQuestion.setText(dataModel.getCapital());
					loadFlagsInAns();
				}
				break;
			case 49:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CAPITAL -");
					lblCategory.setText("COUNTRY ??");
					lblQuestion.setText(dataModel.getCapital());
					loadCountriesInAns();
				}
				break;
			case 50:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("LANGUAGE -");
					lblCategory.setText("CURRENCY ??");
					lblQuestion.setText(dataModel.getLanguage());
					loadCurrenciesInAns();
				}
				break;
			case 51:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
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
					lblQuestion.setText(dataModel.getLanguage());
					loadCountriesInAns();
				}
				break;
			case 52:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("LANGUAGE -");
					lblCategory.setText("FLAG ??");
					lblQuestion.setText(dataModel.getLanguage());
					loadFlagsInAns();
				}
				break;
			case 53:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("LANGUAGE -");
					lblCategory.setText("CAPITAL ??");
					lblQuestion.setText(dataModel.getLanguage());
					loadCapitalsInAns();
				}
				break;
			case 54:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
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
					lblQuestion.setText(dataModel.getLanguage());
					loadCountriesInAns();
				}
				break;
			case 55:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("LANGUAGE -");
					lblCategory.setText("FLAG ??");
					lblQuestion.setText(dataModel.getLanguage());
					loadFlagsInAns();
				}
				break;
			case 56:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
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
					lblQuestion.setText(dataModel.getLanguage());
					loadCountriesInAns();
				}
				break;
			case 57:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("COUNTRY ??");
					lblQuestion.setText(dataModel.getCurrency());
					loadCountriesInAns();
				}
				break;
			case 58:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("FLAG ??");
					lblQuestion.setText(dataModel.getCurrency());
					loadFlagsInAns();
				}
				break;
			case 59:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("CAPITAL ??");
					lblQuestion.setText(dataModel.getCurrency());
					loadCapitalsInAns();
				}
				break;
			case 60:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("LANGUAGE ??");
					lblQuestion.setText(dataModel.getCurrency());
					loadLanguagesInAns();
				}
				break;
			case 61:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("COUNTRY ??");
					lblQuestion.setText(dataModel.getCurrency());
					loadCountriesInAns();
				}
				break;
			case 62:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("COUNTRY ??");
					lblQuestion.setText(dataModel.getCurrency());
					loadCountriesInAns();
				}
				break;
			case 63:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("COUNTRY ??");
					lblQuestion.setText(dataModel.getCurrency());
					loadCountriesInAns();
				}
				break;
			case 64:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("FLAG ??");
					lblQuestion.setText(dataModel.getCurrency());
					loadFlagsInAns();
				}
				break;
			case 65:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("FLAG ??");
					lblQuestion.setText(dataModel.getCurrency());
					loadFlagsInAns();
				}
				break;
			case 66:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("CAPITAL ??");
					lblQuestion.setText(dataModel.getCurrency());
					loadCapitalsInAns();
				}
				break;
			case 67:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("currency");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("COUNTRY ??");
					lblQuestion.setText(dataModel.getCurrency());
					loadCountriesInAns();
				}
				break;
			case 68:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("COUNTRY ??");
					lblQuestion.setText(dataModel.getCurrency());
					loadCountriesInAns();
				}
				break;
			case 69:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("FLAG ??");
					lblQuestion.setText(dataModel.getCurrency());
					loadFlagsInAns();
				}
				break;
			// Level 70, the last case, uses the same setup with the language-grouped list.
			case 70:
				dataModelList.clear();
				tempList.clear();
				dataModelList = dataDAO.findAllGroupBy("language");
				Collections.shuffle(dataModelList);
				if(dataModelList!=null){
					dataModel = dataModelList.get(counter);
					tempList.add(counter);
					tempList.add(counter+1);
					tempList.add(counter+2);
					tempList.add(counter+3);
					Collections.shuffle(tempList);
					lblQuestion.setVisibility(View.VISIBLE);
					imgQuestion.setVisibility(View.GONE);
					lblQuestionType.setText("CURRENCY -");
					lblCategory.setText("COUNTRY ??");
					lblQuestion.setText(dataModel.getCurrency());
					loadCountriesInAns();
				}
				break;	
			// For a level outside 1 to 70, no first question is built.
			default:
				break;
			}	
		}
	}

	/**
	 * After the superclass call, asks MainActivity to load interstitial ads, removes a pending
	 * step and drops the record lists.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((MainActivity)getActivity()).loadInterstitialAds();
		// A step pending from the last answer would run on the dropped lists without an activity.
		handler.removeCallbacksAndMessages(null);
		// Both lists are dropped here; init sets them again when a new view is created.
		dataModelList = null;
		tempList = null;	
	}
}
