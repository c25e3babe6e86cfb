/*
 * Shows the video-call layout and finishes the activity when the end-call view is tapped; it keeps
 * no other state.
 */
package com.fenvenix.swan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The video call in progress. The end-call button closes it.
 */
public class ActivityAcceptVideo extends Activity {

	public RelativeLayout endCallButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accept_video);

		endCallButton = (RelativeLayout) findViewById(R.id.end_call);
		endCallButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
