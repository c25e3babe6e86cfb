/*
 * Simulates an incoming call screen for one of six contacts. onCreate reads the contact index from
 * the launching intent, shows that contact's image, name and number, and starts a looping ring.
 * Accept opens ActivityAcceptCall with the same index and closes this screen; refuse stops the
 * ring, shows an interstitial and finishes. A null ringPlayer means nothing is ringing: onPause
 * releases the player and onResume creates a new one.
 */
package com.fenvenix.swan;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvenix.swan.Applications.MyApplication;

public class ActivityWaitCall extends Activity {

	public MyApplication application;
	public RelativeLayout acceptButton, refuseButton;
	public MediaPlayer ringPlayer;
	public TextView nameText,numberText;
	public ImageView heroImage;
	/**
	 * Index of the calling contact; 0 to 5 choose one of six entries in setContactByIndex.
	 */
	public int contactPosition;
	/**
	 * Intent extra key the launcher uses to pass the contact index.
	 */
	public static String contactPositionExtra = "ContactPosition";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.waiting_call);
		setupAdView();

		Intent extra= getIntent();
		// A missing extra gives 0, so the first contact is shown.
		contactPosition = extra.getIntExtra(contactPositionExtra, 0);
		
		heroImage = (ImageView) findViewById(R.id.img_hero_1);
		nameText = (TextView) findViewById(R.id.name_hero_1);
		numberText = (TextView) findViewById(R.id.num_hero_1);
		
		// Show which contact is calling
		setContactByIndex(contactPosition);
		// play calling ring
		playRing();
		
		acceptButton = (RelativeLayout) findViewById(R.id.accept_call);
		acceptButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				launchAcceptCall(ActivityWaitCall.this, contactPosition);
				// onBackPressed stops and releases the ring and finishes this screen after the
				// accept screen is started.
				onBackPressed();
			}
		});

		refuseButton = (RelativeLayout) findViewById(R.id.call_refus);
		refuseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ringPlayer.stop();
				ringPlayer.release();
				// Nulling the field makes the onPause that follows finish skip a second release.
				ringPlayer = null;
				initApplication();
				finish();
				
			}
		});

	}

	/**
	 * Start ActivityAcceptCall for the given contact position
	 * */
	public static void launchAcceptCall(ActivityWaitCall activity, int contactPosition) {
		activity.openAcceptCall(contactPosition);
	}

	public void initApplication(){

		application = (MyApplication)this.getApplicationContext();
		application.showInterstitial();
	}
	/**
	 * Given a contact position
	 * set the image , name, phone number 
	 * */
	public final void setContactByIndex(int contactPosition){

		// These locals shadow the view fields and hold resource ids, not views.
		int heroImage=0,nameText=0,numberText=0;
		// For example, index 2 gives famous3 with contact_3_name and contact_3_number.
		switch (contactPosition) {
		case 0:{
			heroImage= R.drawable.famous1;
			nameText= R.string.contact_1_name;
			numberText= R.string.contact_1_number;
		}
			break;
		case 1:{
			heroImage= R.drawable.famous2;
			nameText= R.string.contact_2_name;
			numberText= R.string.contact_2_number;
		}
			break;
		case 2:{
			heroImage= R.drawable.famous3;
			nameText= R.string.contact_3_name;
			numberText= R.string.contact_3_number;
		}
			break;

		case 3:{
			heroImage= R.drawable.famous4;
			nameText= R.string.contact_4_name;
			numberText= R.string.contact_4_number;
		}
			break;
		case 4:{
			heroImage= R.drawable.famous5;
			nameText= R.string.contact_5_name;
			numberText= R.string.contact_5_number;
		}
			break;
		case 5:{
			heroImage= R.drawable.famous6;
			nameText= R.string.contact_6_name;
			numberText= R.string.contact_6_number;
		}
			break;
		default:
			// Indices outside 0 to 5 return without touching the views, so the layout's own
			// content stays.
			return;
		}

		showContact(heroImage, getStringById(nameText), getStringById(numberText));
	}
	public final String getStringById(int stringId){
		return getString(stringId);
	}
	/**
	 * Show the calling contact on View*/
	public final void showContact(int img, String name, String number){
		heroImage.setImageResource(img);
		nameText.setText(name);
		numberText.setText(number);
	}
	/**
	 * Redirect for activity AcceptCall + ContactPosition
	 * */
	public final void openAcceptCall(int contactPosition){
		Intent intent = new Intent(getApplicationContext(), ActivityAcceptCall.class);
		// The index is passed under ActivityAcceptCall's own extra key, not this class's.
		intent.putExtra(ActivityAcceptCall.contactPositionExtra, contactPosition);
		startActivity(intent);
	}
	/**
	 * Back to the previous screen 
	 * */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		ringPlayer.stop();
		ringPlayer.release();
		ringPlayer = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		// onPause released the ring; a screen still waiting rings again.
		if (ringPlayer == null) {
			playRing();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		if (ringPlayer != null) {
			ringPlayer.stop();
			ringPlayer.release();
			ringPlayer = null;
		}
	}
	/**
	 * Set and Show Ad view banner*/
	public final void setupAdView() {

		// initiate Application
		application = (MyApplication) getApplicationContext();
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);

		application.showBanner(layout);

	}
	/***
	 * Play ring until accept or refuse ring 
	 */
	public void playRing(){
		// A new player is created from the raw ring resource on each call, including every restart
		// from the completion listener.
		ringPlayer=MediaPlayer.create( getBaseContext(), R.raw.ring);
		// Each completion releases the finished player, creates a fresh one and assigns it to
		// ringPlayer. This loops the ring, and stop/release always act on the latest player.
		ringPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
			public void onCompletion(MediaPlayer player){
				player.release();
				playRing();	
			}
		});
		try{
			ringPlayer.prepare();
		}
		catch(Exception e){
			// A prepare failure is only printed, and start still runs afterwards.
			e.printStackTrace();
		}
		ringPlayer.start();
	}

}
