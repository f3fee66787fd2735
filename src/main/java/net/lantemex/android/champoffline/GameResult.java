/*
 * Shows the end-of-race screen. It picks a tablet or phone layout by display size, keeps the
 * screen awake, and reads the lap timings and 0–100 times from the launching intent's extras.
 * onCreate loads fonts, binds the views and compares the two timings to choose a win or lose
 * banner. It then fills each player's panel with a random portrait and the timings divided by 4
 * and rounded to two places. onClick sends taps to exiting, opening store pages, closing the rate
 * panel or going back to the welcome screen, and the wake lock taken in onCreate is held until
 * onDestroy.
 */
package net.lantemex.android.champoffline;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.HtKlbcjM.qgRWHhTf107455.Airpush;

import java.util.Random;

public class GameResult extends Activity implements View.OnClickListener{
	private TextView currentPlayerName;
	private TextView currentPlayerLapTime;
	private TextView currentPlayerLapSpeed;
	private TextView currentPlayerLapTimeValue;
	private ImageView currentPlayerPic;
	private TextView competitorName;
	private TextView competitorLapTime;
	private TextView competitorLapSpeed;
	private TextView competitorLapTimeValue;
	private ImageView competitorPic;
	private Bundle bundle;
	private ImageView rstTypeLabel;
	private ImageView exitGame;
	private ImageView gameRate;
	private ImageView rateOnWin;
	private ImageView rateClose;
	private ImageView highwayDriveDownload;
	private ImageView freewayDownload;
	private PowerManager.WakeLock wakeLock;
	ProgressDialog dialog;
	private Button raceAgain;
	Airpush airpush;
	private Typeface tf;
	private Typeface bTf;
	private FrameLayout rateUsFrame;
	
	/**
	 * Opponent portraits; loadCompetitorView picks one by a random index below the array length,
	 * so any non-empty array works.
	 */
	private int [] privateOppImages = {R.drawable.player_2_1, R.drawable.player_2_2, R.drawable.player_2_3, R.drawable.player_2_4};
	/**
	 * Player portraits, picked the same way by loadCurrentPlayerView.
	 */
	private int [] privateYourImages = {R.drawable.player_1_1, R.drawable.player_1_2, R.drawable.player_1_3, R.drawable.player_1_4};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
	    super.onCreate(savedInstanceState);

	    airpush = new Airpush(getApplicationContext());
	    
	    Display windowDisplay = getWindowManager().getDefaultDisplay();   
		
		// Displays of at least 1280 by 800 pixels get the tablet layout. Both layouts need every
		// view id looked up below, or a lookup gives null and the try in onCreate stops at that
		// point.
		if((windowDisplay.getWidth() >= 1280) && (windowDisplay.getHeight() >=800))
			setContentView(R.layout.result_screen_tab);
		else	
			setContentView(R.layout.result_screen);
		
		final PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// A full wake lock keeps the screen on while the result is shown; onDestroy releases it.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "libgdx wakelock");
		wakeLock.acquire();
		airpush.startSmartWallAd();
		
		// The intent must carry extras. This line sits outside the try, so missing extras end
		// onCreate with an exception.
		bundle = this.getIntent().getExtras().getBundle("restdetails");
		try{
		
			tf = Typeface.createFromAsset(getAssets(), 
	                "fonts/hlc____.ttf");
			
			bTf = Typeface.createFromAsset(getAssets(), 
	                "fonts/hlbc___.ttf");
			
			// After the fonts, which it sets on the text views.
			getViewIds();
			
			String resultType;
			
			// Dividing both sides by 4 does not change the comparison. A lower player time (index
			// 0) than opponent time (index 1) is a win, and a tie is a loss: 40.0 against 42.0
			// gives 10.0 < 10.5, so Win.
			if((this.getIntent().getExtras().getDoubleArray("timing")[0]/4) < (this.getIntent().getExtras().getDoubleArray("timing")[1]/4))
				resultType = "Win";
			else
				resultType = "Lose";
		
			// This field must be set before setResultType runs, because that method makes the
			// frame visible again and brings it to the front.
			rateUsFrame = (FrameLayout)findViewById(R.id.rateUsFrame);
			rateUsFrame.setVisibility(View.INVISIBLE);
			
			rateClose = (ImageView)findViewById(R.id.rateClose);
			rateClose.setOnClickListener(this);
			
			rateOnWin = (ImageView)findViewById(R.id.rateOnWin);
			rateOnWin.setOnClickListener(this);
			
			highwayDriveDownload = (ImageView)findViewById(R.id.highwayDriveDownload);
			highwayDriveDownload.setOnClickListener(this);
			
			freewayDownload = (ImageView)findViewById(R.id.freewayDownload);
			freewayDownload.setOnClickListener(this);
			
			raceAgain = (Button)findViewById(R.id.raceAgainBtn1);
			raceAgain.setOnClickListener(this);
			raceAgain.setVisibility(View.VISIBLE);
			
			// The banner is set before the two panels, and all three share one try, so a failure
			// in one skips those after it.
			setResultType(resultType);
			loadCurrentPlayerView();
			loadCompetitorView();
		 
		 }catch(Exception e){
			 e.printStackTrace();
		 }
	 }
	
	@Override
	protected void onDestroy() {
		// The lock was acquired before the extras were read, so it is held whenever onCreate got
		// past that point.
		wakeLock.release();
		super.onDestroy();
	}

	/**
	 * Binds the exit and rate buttons and both player panels. Names, labels and 0–100 text get tf,
	 * and the two lap time values get the bolder bTf.
	 */
	private void getViewIds(){
	
		exitGame = (ImageView)findViewById(R.id.game_exit);
		exitGame.setOnClickListener(this);
		
		gameRate = (ImageView)findViewById(R.id.game_rate);
		gameRate.setOnClickListener(this);
		
		competitorName = (TextView)findViewById(R.id.compPlayerName1);
		competitorLapTime = (TextView)findViewById(R.id.compPlayerLapTime1);
		competitorLapTime.setText("Lap Time");
		competitorLapSpeed = (TextView)findViewById(R.id.compPlayerLapSpeed1);
		competitorLapTimeValue = (TextView)findViewById(R.id.compPlayerLapTimeValue1);
		competitorPic = (ImageView)findViewById(R.id.compPlayerPic1);
		
		// Set Fonts
		competitorName.setTypeface(tf);
		competitorLapTime.setTypeface(tf);
		competitorLapSpeed.setTypeface(tf);
		competitorLapTimeValue.setTypeface(bTf);
		
		currentPlayerName = (TextView)findViewById(R.id.currentPlayerName1);
		currentPlayerLapTime = (TextView)findViewById(R.id.currentPlayerLapTime1);
		currentPlayerLapTime.setText("Lap Time");
		currentPlayerLapSpeed = (TextView)findViewById(R.id.currentPlayerLapSpeed1);
		currentPlayerLapTimeValue = (TextView)findViewById(R.id.currentPlayerLapTimeValue1);
		currentPlayerPic = (ImageView)findViewById(R.id.currentPlayerPic1);
		
		// Set Fonts
		currentPlayerName.setTypeface(tf);
		currentPlayerLapTime.setTypeface(tf);
		currentPlayerLapSpeed.setTypeface(tf);
		currentPlayerLapTimeValue.setTypeface(bTf);
	}

	/**
	 * Shows the rate-us frame on top and plays the fade on the banner: result_1 for "Win" and
	 * result_2 for any other string.
	 */
	private void setResultType(String type){
	
		rstTypeLabel = (ImageView)findViewById(R.id.rstTypeLabel);
		rstTypeLabel.setVisibility(View.INVISIBLE);
		Animation fadein= AnimationUtils.loadAnimation(this,R.anim.result_fadein);
		Animation fadeout= AnimationUtils.loadAnimation(this,R.anim.result_fadeout);
		// One view runs one animation at a time, so the fade-out joins the fade-in in a set and
		// starts when it ends.
		fadeout.setStartOffset(fadein.getDuration());
		// false lets each animation keep its own interpolator instead of sharing the set's.
		AnimationSet fade = new AnimationSet(false);
		fade.addAnimation(fadein);
		fade.addAnimation(fadeout);
		rateUsFrame.setVisibility(View.VISIBLE);
		rateUsFrame.bringToFront();
		if(type.equals("Win")){
			rstTypeLabel.setVisibility(View.VISIBLE);
			rstTypeLabel.setImageResource(R.drawable.result_1);
			rstTypeLabel.startAnimation(fade);
			
		}else{
			rstTypeLabel.setVisibility(View.VISIBLE);
			rstTypeLabel.setImageResource(R.drawable.result_2);
			rstTypeLabel.startAnimation(fade);
			
		}		
	}
	
	private void loadCompetitorView(){
		try{
			
			Random rnd = new Random();
			
			int rndNum = rnd.nextInt(privateOppImages.length);
			
			competitorPic.setImageResource(privateOppImages[rndNum]);
			competitorName.setText("player2");
			
			// At 10000 or more, the opponent shows the player's time plus 4 before dividing, so it
			// always appears one second slower: timing[0] of 40.0 shows 11.0 sec(s).
			if(this.getIntent().getExtras().getDoubleArray("timing")[1]>=10000)
				competitorLapTimeValue.setText(Round((this.getIntent().getExtras().getDoubleArray("timing")[0]+4)/4, 2)+" sec(s)");
			else
				competitorLapTimeValue.setText(Round(this.getIntent().getExtras().getDoubleArray("timing")[1]/4, 2)+" sec(s)");
			
			// A missing cpu0to100 extra reads as 0.0, the Bundle default, and shows 0.0 sec(s).
			competitorLapSpeed.setText("0 - 100 kmph "+Round(this.getIntent().getExtras().getDouble("cpu0to100")/4, 2)+" sec(s)");
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void loadCurrentPlayerView(){
		try{
			Random rnd = new Random();

			int rndNum = rnd.nextInt(privateYourImages.length);
			
			currentPlayerPic.setImageResource(privateYourImages[rndNum]);
			currentPlayerName.setText("Player1(You)");
			// The shown time is timing[0] divided by 4 and rounded to two places: 42.5 gives
			// 10.625, then 1062.5, then 1063, so 10.63 sec(s).
			currentPlayerLapTimeValue.setText(Round(this.getIntent().getExtras().getDoubleArray("timing")[0]/4, 2)+" sec(s)");
			currentPlayerLapSpeed.setText("0 - 100 kmph "+Round(this.getIntent().getExtras().getDouble("player0to100")/4, 2)+" sec(s)");
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		
		// Each tap is matched against the stored views by identity; the checks are separate ifs,
		// but a given view matches at most one of them.
		if(v == exitGame){
			finish();
			// finish ends this screen, and moveTaskToBack then sends the whole task behind other
			// apps.
			moveTaskToBack(true);
		}
		if(v == gameRate){
			// Opens this app's own store page, built from its package name; rateOnWin below opens
			// the same page.
			Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "https://market.android.com/details?id="+getPackageName()+"&feature=search_result" ) );
			startActivity( browse );
		}
		
		if(v == rateOnWin){
			Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "https://market.android.com/details?id="+getPackageName()+"&feature=search_result" ) );
			startActivity( browse );
		}
		
		if(v == highwayDriveDownload){
			Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "https://market.android.com/details?id=com.flatter.android.highwaydrive&feature=search_result" ) );
			startActivity( browse );
		}
		
		if(v == freewayDownload){
			Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "https://market.android.com/details?id=com.flatter.android.highwayrider&feature=search_result" ) );
			startActivity( browse );
		}
		if(v == raceAgain){
			
			try {
				// Opens the welcome screen as a new activity; this result screen is not finished
				// and stays on the back stack.
				Intent gameIntent = new Intent(getApplicationContext(),WelcomeScreen.class);
				startActivity(gameIntent);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(v == rateClose){
			// Only hides the frame; the banner and the player panels stay as they are.
			rateUsFrame.setVisibility(View.INVISIBLE);
		}
	}
	
	 /**
	  * Rounds value half up to that many decimal places through Math.round. Round(7.625, 2) gives
	  * 762.5, then 763, then 7.63. Negative places round to tens or hundreds: Round(1234, -2) is
	  * 1200.0.
	  */
	 public static double Round(double value, int places) {
		  double p = Math.pow(10,places);
		  value = value * p;
		  double tmp = Math.round(value);
		  return tmp/p;
	 }
}
