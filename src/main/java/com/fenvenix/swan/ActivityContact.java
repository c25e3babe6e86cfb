/*
 * Lists the six contacts, one row per index of ActivityAcceptCall's name and number arrays, in
 * array order. A tap opens the incoming-call screen with that row's position as the contact index,
 * and this list stays open underneath.
 */
package com.fenvenix.swan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The six contacts. A tap on one calls the app with that contact's ContactPosition.
 */
public class ActivityContact extends Activity {

	public ListView contactList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);

		String[] contacts = new String[ActivityAcceptCall.contactNames.length];
		for (int i = 0; i < contacts.length; i++) {
			// Row text is the name, a newline, then the number; row 3, for example, holds contact
			// 4's name over its number.
			contacts[i] = getString(ActivityAcceptCall.contactNames[i]) + "\n" + getString(ActivityAcceptCall.contactNumbers[i]);
		}
		contactList = (ListView) findViewById(R.id.contact_list);
		contactList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, contacts));
		contactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getApplicationContext(), ActivityWaitCall.class);
				intent.putExtra(ActivityWaitCall.contactPositionExtra, position);
				startActivity(intent);
			}
		});
	}
}
