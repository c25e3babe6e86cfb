package com.fenvenix.swan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The call in progress with the contact at the ContactPosition extra. The end-call button closes it.
 */
public class ActivityAcceptCall extends Activity {

	/**
	 * Both this class and ActivityWaitCall use this key for the contact index.
	 */
	public static String contactPositionExtra = "ContactPosition";
	/**
	 * The six contacts, by position: image, name and number.
	 */
	public static final int[] contactImages = {R.drawable.famous1, R.drawable.famous2, R.drawable.famous3,
			R.drawable.famous4, R.drawable.famous5, R.drawable.famous6};
	public static final int[] contactNames = {R.string.contact_1_name, R.string.contact_2_name, R.string.contact_3_name,
			R.string.contact_4_name, R.string.contact_5_name, R.string.contact_6_name};
	public static final int[] contactNumbers = {R.string.contact_1_number, R.string.contact_2_number, R.string.contact_3_number,
			R.string.contact_4_number, R.string.contact_5_number, R.string.contact_6_number};

	public ImageView heroImage;
	public TextView nameText, numberText;
	public RelativeLayout endCallButton;
	public int contactPosition;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accept_call);
		contactPosition = getIntent().getIntExtra(contactPositionExtra, 0);

		heroImage = (ImageView) findViewById(R.id.img_hero_1);
		nameText = (TextView) findViewById(R.id.name_hero_1);
		numberText = (TextView) findViewById(R.id.num_hero_1);
		// Like ActivityWaitCall, a position outside 0 to 5 keeps the layout's own image and texts.
		if (contactPosition >= 0 && contactPosition < contactImages.length) {
			heroImage.setImageResource(contactImages[contactPosition]);
			nameText.setText(contactNames[contactPosition]);
			numberText.setText(contactNumbers[contactPosition]);
		}

		endCallButton = (RelativeLayout) findViewById(R.id.end_call);
		endCallButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
