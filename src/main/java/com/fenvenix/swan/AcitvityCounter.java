/*
 * Counts down five seconds on screen, then opens the incoming-call screen for a random contact and
 * closes itself; the timer is kept in a field so onDestroy can cancel it.
 */
package com.fenvenix.swan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Random;

/**
 * Counts down a few seconds, then a random one of the six contacts calls.
 */
public class AcitvityCounter extends Activity {

	public TextView counterText;
	public CountDownTimer countDownTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_counter);

		counterText = (TextView) findViewById(R.id.counter_text);
		countDownTimer = new CountDownTimer(5000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				// Shows whole seconds rounded up: 4999 ms left gives (4999 + 999) / 1000 = 5, and
				// 3000 ms gives 3, so the first tick reads 5 rather than 4.
				counterText.setText(String.valueOf((millisUntilFinished + 999) / 1000));
			}

			@Override
			public void onFinish() {
				Intent intent = new Intent(getApplicationContext(), ActivityWaitCall.class);
				intent.putExtra(ActivityWaitCall.contactPositionExtra, new Random().nextInt(ActivityAcceptCall.contactNames.length));
				startActivity(intent);
				finish();
			}
		}.start();
	}

	@Override
	public void onDestroy() {
		// A closed counter makes no call.
		countDownTimer.cancel();
		super.onDestroy();
	}
}
