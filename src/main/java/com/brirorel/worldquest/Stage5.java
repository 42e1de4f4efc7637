/*
 * Runs a picture quiz in which two images from a 12-entry set are drawn so their strong values
 * differ, and the player presses the one whose strong value is higher. On press each touch
 * listener previews right or wrong; on release it moves a shared score within 0–20, repaints
 * twenty progress cells and either draws a new pair or, at 20, saves level 6 as unlocked and opens
 * the end dialog. Leaving for Stage6 or Level goes through the interstitial when it has loaded,
 * with transition telling its close callback which screen to open; otherwise navigation is
 * immediate.
 */
package com.brirorel.worldquest;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

/**
 * Stage 5: pick the stronger of two pictures; twenty net right answers unlock Stage6.
 */
public class Stage5 extends AppCompatActivity {
	/**
	 * Supplies images5, texts5 and strong, all indexed by the same 0–11 value, so each needs at
	 * least twelve entries.
	 */
	Array array = new Array();
	Random random = new Random();
	/**
	 * Net score from 0 to 20, shared by both touch listeners.
	 */
	public int count = 0;
	Dialog dialog;
	/**
	 * Completion dialog; it is shown only once count reaches 20.
	 */
	Dialog dialogEnd;
	/**
	 * Indexes of the two pictures on screen; both touch listeners read them to judge an answer and
	 * rewrite them for each new round.
	 */
	public int numLeft;
	public int numRight;
	public InterstitialAd interstitialAd;
	/**
	 * 0 until an ad is shown; then 1 sends the player on to Stage6 and 2 back to Level when the ad
	 * closes.
	 */
	public int transition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.stage);

		// The SDK is initialised before the interstitial is created and its single request sent.
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		// Progress cells in display order; after each answer the first count of them are painted
		// teal.
		final int[] progress = {R.id.clause1, R.id.clause2, R.id.clause3, R.id.clause4, R.id.clause5, R.id.clause6,
				R.id.clause7, R.id.clause8, R.id.clause9, R.id.clause10, R.id.clause11, R.id.clause12, R.id.clause13,
				R.id.clause14, R.id.clause15, R.id.clause16, R.id.clause17, R.id.clause18, R.id.clause19, R.id.clause20};

		// Runs only after a shown ad is dismissed: the value set just before show() picks the next
		// screen, and a value of 0 leaves the player here. Exceptions from starting the activity
		// are dropped.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {

				try {
					switch (transition) {
						case 1:
							Intent next = new Intent(Stage5.this, Stage6.class);
							startActivity(next);
							finish();
							break;

						case 2:
							Intent back = new Intent(Stage5.this, Level.class);
							startActivity(back);
							finish();
							break;
					}
				} catch (Exception ex) {
				}
			}
		});

		TextView stage = findViewById(R.id.text_stage);
		stage.setText(R.string.level5);

		final ImageView right = findViewById(R.id.right);
		right.setClipToOutline(true);
		final ImageView left = findViewById(R.id.left);
		left.setClipToOutline(true);
		final TextView text_left = findViewById(R.id.text_left);
		final TextView text_right = findViewById(R.id.text_right);
		// Hides the status bar while this stage is on screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.front1);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The intro cannot be cancelled by back or an outside tap, so one of its two buttons must
		// be used.
		dialog.setCancelable(false);

		ImageView frontimg = dialog.findViewById(R.id.frontimg);
		frontimg.setImageResource(R.drawable.stage5);

		TextView depiction = dialog.findViewById(R.id.depiction);
		depiction.setText(R.string.stage5);

		TextView close = dialog.findViewById(R.id.close);
		// Leaving from the intro returns to Level; the dialog is dismissed afterwards whether or
		// not the start succeeded.
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					Intent back = new Intent(Stage5.this, Level.class);
					startActivity(back);
					finish();
				} catch (Exception ex) {
				}
				dialog.dismiss();
			}
		});

		Button act = dialog.findViewById(R.id.act);
		// Starting the stage only dismisses the intro; the first pair was already placed
		// underneath while onCreate continued.
		act.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		dialog.show();

		dialogEnd = new Dialog(this);
		dialogEnd.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogEnd.setContentView(R.layout.after1);
		dialogEnd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Makes the completion dialog fill the screen.
		dialogEnd.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		dialogEnd.setCancelable(false);

		TextView depictionEnd = dialogEnd.findViewById(R.id.depictionEnd);
		depictionEnd.setText(R.string.stage5end);

		TextView closeEnd = dialogEnd.findViewById(R.id.close);
		closeEnd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					Intent back = new Intent(Stage5.this, Level.class);
					startActivity(back);
					finish();
				} catch (Exception ex) {
				}
				dialogEnd.dismiss();
			}
		});

		Button actEnd = dialogEnd.findViewById(R.id.act);
		// Continue to Stage6: with a loaded ad the move is deferred to onAdClosed via transition =
		// 1; without one, Stage6 starts at once.
		actEnd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (interstitialAd.isLoaded()) {
					transition = 1;
					interstitialAd.show();
					dialogEnd.dismiss();
				} else {
					try {
						Intent next = new Intent(Stage5.this, Stage6.class);
						startActivity(next);
						finish();
					} catch (Exception ex) {
					}
					dialogEnd.dismiss();
				}
			}
		});

		Button button = findViewById(R.id.button);
		// The on-screen back button, routed like onBackPressed: to Level after the ad if loaded,
		// otherwise directly.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (interstitialAd.isLoaded()) {
					transition = 2;
					interstitialAd.show();
				} else {
					try {
						Intent back = new Intent(Stage5.this, Level.class);
						startActivity(back);
						finish();
					} catch (Exception ex) {
					}
				}
			}
		});

		// First pair: indexes are 0–11, and numRight is redrawn until its strong value differs
		// from the left one, so exactly one side wins; the loop ends only if strong holds at least
		// two distinct values.
		numLeft = random.nextInt(12);
		left.setImageResource(array.images5[numLeft]);
		text_left.setText(array.texts5[numLeft]);

		numRight = random.nextInt(12);
		while (array.strong[numLeft] == array.strong[numRight]) {
			numRight = random.nextInt(12);
		}
		right.setImageResource(array.images5[numRight]);
		text_right.setText(array.texts5[numRight]);

		// Consumes every event by returning true, so the release that follows a press is delivered
		// here and scored.
		left.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Pressing disables the other image, so it cannot be answered at the same time,
				// and swaps in a verdict image before anything is scored.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					right.setEnabled(false);
					if (array.strong[numLeft] > array.strong[numRight]) {
						left.setImageResource(R.drawable.img_true);
					} else {
						left.setImageResource(R.drawable.img_false);
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					// A cancelled gesture scores nothing and puts the original picture back.
					right.setEnabled(true);
					left.setImageResource(array.images5[numLeft]);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// The left image wins when its strong value is greater, e.g. 8 against 5.
					if (array.strong[numLeft] > array.strong[numRight]) {
						// A right answer adds one, but the score never exceeds 20.
						if (count < 20) {
							count++;
						}
						for (int counter = 0; counter < 20; counter++) {
							TextView cell = findViewById(progress[counter]);
							cell.setBackgroundResource(R.drawable.clause);
						}
						for (int counter = 0; counter < count; counter++) {
							TextView cell = findViewById(progress[counter]);
							cell.setBackgroundResource(R.drawable.clause_teal);
						}
					} else {
						// A wrong answer costs one point and the score floors at 0, so 1 and 0
						// both end as 0.
						if (count > 0) {
							if (count == 1) {
								count = 0;
							} else {
								count--;
							}
						}
						for (int counter = 0; counter < 19; counter++) {
							TextView cell = findViewById(progress[counter]);
							cell.setBackgroundResource(R.drawable.clause);
						}
						for (int counter = 0; counter < count; counter++) {
							TextView cell = findViewById(progress[counter]);
							cell.setBackgroundResource(R.drawable.clause_teal);
						}
					}
					// At 20 the round loop stops: no new pair is drawn and the right image stays
					// disabled while the end dialog is up.
					if (count == 20) {
						SharedPreferences settings = getSharedPreferences("Save", MODE_PRIVATE);
						// The stored level is only raised, never lowered; a player already past 6
						// keeps their progress, and an absent key counts as 1.
						if (settings.getInt("Level", 1) <= 5) {
							final SharedPreferences.Editor editor = settings.edit();
							editor.putInt("Level", 6);
							editor.commit();
						}
						dialogEnd.show();
					} else {
						// Below 20 a new pair is drawn with the same distinct-strength rule, and
						// the right image is re-enabled for the next round.
						numLeft = random.nextInt(12);
						left.setImageResource(array.images5[numLeft]);
						text_left.setText(array.texts5[numLeft]);

						numRight = random.nextInt(12);
						while (array.strong[numLeft] == array.strong[numRight]) {
							numRight = random.nextInt(12);
						}
						right.setImageResource(array.images5[numRight]);
						text_right.setText(array.texts5[numRight]);
						right.setEnabled(true);
					}
				}
				return true;
			}
		});

		// Mirror image of the left listener: the right picture is correct when its strong value is
		// the greater one.
		right.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					left.setEnabled(false);
					if (array.strong[numLeft] < array.strong[numRight]) {
						right.setImageResource(R.drawable.img_true);
					} else {
						right.setImageResource(R.drawable.img_false);
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					left.setEnabled(true);
					right.setImageResource(array.images5[numRight]);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// Scoring and repainting match the left listener exactly, so the two stay
					// interchangeable.
					if (array.strong[numLeft] < array.strong[numRight]) {
						if (count < 20) {
							count++;
						}
						for (int counter = 0; counter < 20; counter++) {
							TextView cell = findViewById(progress[counter]);
							cell.setBackgroundResource(R.drawable.clause);
						}
						for (int counter = 0; counter < count; counter++) {
							TextView cell = findViewById(progress[counter]);
							cell.setBackgroundResource(R.drawable.clause_teal);
						}
					} else {
						// Same floor at 0 as on the left side.
						if (count > 0) {
							if (count == 1) {
								count = 0;
							} else {
								count--;
							}
						}
						for (int counter = 0; counter < 19; counter++) {
							TextView cell = findViewById(progress[counter]);
							cell.setBackgroundResource(R.drawable.clause);
						}
						for (int counter = 0; counter < count; counter++) {
							TextView cell = findViewById(progress[counter]);
							cell.setBackgroundResource(R.drawable.clause_teal);
						}
					}
					// Same unlock rule as on the left: level 6 is saved only if the stored level
					// is 5 or lower.
					if (count == 20) {
						SharedPreferences settings = getSharedPreferences("Save", MODE_PRIVATE);
						if (settings.getInt("Level", 1) <= 5) {
							final SharedPreferences.Editor editor = settings.edit();
							editor.putInt("Level", 6);
							editor.commit();
						}
						dialogEnd.show();
					} else {
						// New pair for the next round; the left image, disabled on press, is
						// enabled again afterwards.
						numLeft = random.nextInt(12);
						left.setImageResource(array.images5[numLeft]);
						text_left.setText(array.texts5[numLeft]);

						numRight = random.nextInt(12);
						while (array.strong[numLeft] == array.strong[numRight]) {
							numRight = random.nextInt(12);
						}
						right.setImageResource(array.images5[numRight]);
						text_right.setText(array.texts5[numRight]);
						left.setEnabled(true);
					}
				}
				return true;
			}
		});
	}

	@Override
	public void onBackPressed() {
		if (interstitialAd.isLoaded()) {
			transition = 2;
			interstitialAd.show();
		} else {
			try {
				Intent back = new Intent(Stage5.this, Level.class);
				startActivity(back);
				finish();
			} catch (Exception ex) {
			}
		}
	}
}
