/*
 * Keeps a chat transcript in a TextView: each tap on send trims the typed text, appends it with a
 * "Me: " prefix and a newline, and clears the input. No reply is ever added, so only the user's
 * own lines appear.
 */
package com.fenvenix.swan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The chat: each message typed and sent is added to the conversation.
 */
public class ActivityChat extends Activity {

	public TextView conversationText;
	public EditText messageEdit;
	public Button sendButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);

		conversationText = (TextView) findViewById(R.id.chat_conversation);
		messageEdit = (EditText) findViewById(R.id.chat_message);
		sendButton = (Button) findViewById(R.id.chat_send);
		sendButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Trimming first means input made only of spaces counts as empty.
				String message = messageEdit.getText().toString().trim();
				// An empty message is not sent.
				if (message.isEmpty()) {
					return;
				}
				conversationText.append("Me: " + message + "\n");
				messageEdit.setText("");
			}
		});
	}
}
