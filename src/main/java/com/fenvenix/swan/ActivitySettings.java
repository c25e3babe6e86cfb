/*
 * Runs the about/settings screen. onCreate inflates the layout, shows a banner through the shared
 * application object and fills in the app name and version. It then registers this activity as the
 * click listener for five rows and a back image. onClick picks an action by view id; each action
 * builds an implicit intent to share, rate, open more apps, send a contact email or open the
 * privacy page. Share and more apps check first with canHandleIntent, while email and rating catch
 * ActivityNotFoundException instead.
 */
package com.fenvenix.swan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvenix.swan.Applications.MyApplication;

import config.AppConfig;

import java.util.List;

public class ActivitySettings extends Activity implements View.OnClickListener{

	public TextView appNameText , versionText ;
	public ImageView backImage;

	public LinearLayout shareLayout , moreAppsLayout, contactLayout , privacyLayout, rateLayout;
	
	public MyApplication application;	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before setupAdView and the findViewById calls, or those lookups
		// return null.
		setContentView(R.layout.activity_settings);		
		
		// setupAdView casts the application context to MyApplication, so the app must be declared
		// with that class or the cast throws.
		setupAdView();
		appNameText = (TextView) findViewById(R.id.app_name);
		versionText = (TextView) findViewById(R.id.version_name);
		
		appNameText.setText(getResources().getString(R.string.app_name));
		versionText.setText("Version : 1.1");
		rateLayout = (LinearLayout) findViewById(R.id.about_rate);
		shareLayout = (LinearLayout) findViewById(R.id.about_share);
		moreAppsLayout = (LinearLayout) findViewById(R.id.about_moreapps);
		contactLayout = (LinearLayout) findViewById(R.id.about_contact);
		privacyLayout = (LinearLayout) findViewById(R.id.about_privacy);
		backImage = (ImageView) findViewById(R.id.back);
		
		rateLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		moreAppsLayout.setOnClickListener(this);
		contactLayout.setOnClickListener(this);
		privacyLayout.setOnClickListener(this);
		backImage.setOnClickListener(this);
	}
	/**
	 * Only activities with the default category count, since those are the ones startActivity can
	 * launch for an implicit intent; true when at least one matches.
	 */
	public boolean canHandleIntent(Intent intent) {
		PackageManager packageManager = getPackageManager();
		List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (activities.size() > 0) {
			return true;
		}
		return false;
	}
	/**
	 * EXTRA_EMAIL expects a String array, so the single help address is wrapped in a one-element
	 * array.
	 */
	public final void sendContactEmail() {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		String to[] = {AppConfig.HELP_ADDRESS};
		intent.putExtra(Intent.EXTRA_EMAIL, to);
		intent.putExtra(Intent.EXTRA_SUBJECT, "Improvement");
		intent.setType("text/plain");  
		
		// This query uses flags 0, unlike canHandleIntent, so the list can include activities
		// without the default category. If nothing matches, ri stays null and the implicit intent
		// is started unchanged; with no app to take it, a toast says so.
		List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, 0); 
		
	    ActivityInfo info = null;
	    ResolveInfo ri = null;
		// prefer the Gmail client when it is installed
		for (ResolveInfo resolveInfo : resInfo) {
	       if(resolveInfo.activityInfo.packageName.endsWith(".gm") ||
	          resolveInfo.activityInfo.name.toLowerCase().contains("gmail")){
	           // The loop does not break, so when several activities match, the last match in the
	           // list is chosen.
	           ri = resolveInfo;                       
	       }
	    }
		if(ri != null) {
		    info = ri.activityInfo;
		    // Setting the class name makes the intent explicit, so it opens that app directly
		    // without a chooser.
		    intent.setClassName(info.packageName, info.name);
		}
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void onClick(View v) {
		// Ids not listed fall to default and do nothing.
		switch (v.getId()) {
		case R.id.about_share:
			shareApp();
			break;

		case R.id.about_rate:
			rateApp();
			break;

		case R.id.about_moreapps :
			openMoreApps();
			break;
		case R.id.about_contact :
			sendContactEmail();
			break;
		case R.id.about_privacy :
			openPrivacyPolicy();
			break;
		case R.id.back :
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * The store query is AppConfig.moreAppsBaseUrl with AppConfig.developerId appended; without a
	 * handler, AppConfig.noAppMessage is shown instead.
	 */
	public final void openMoreApps() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(AppConfig.moreAppsBaseUrl + AppConfig.developerId ));
		if (canHandleIntent(intent)) {
			startActivity(intent);
		} else {
			Toast.makeText(getApplicationContext(), AppConfig.noAppMessage,
					Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Any exception from parsing or starting, including no browser being installed, is caught and
	 * ignored, so the screen stays as it is with no message.
	 */
	public final void openPrivacyPolicy() {
		Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
        try {
	        myWebLink.setData(Uri.parse(AppConfig.PRIVACY_URL));
	        startActivity(myWebLink);
        }
        catch(Exception ex) {
        	
        }
	}
	public final void rateApp() {
		try {
	        // The market scheme opens the store app directly. Without a store app,
	        // ActivityNotFoundException falls through to the web link built from storeWebUrl
	        // plus the package name.
	        Uri uri = Uri.parse("market://details?id=" + getPackageName());
	        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	        startActivity(intent);
	    } catch (ActivityNotFoundException e) {
	        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.storeWebUrl + getPackageName())));
	    }
	}
	/**
	 * The shared text is the share_text string followed by a store link ending in this app's
	 * package name, so the link always points at the running build.
	 */
	public final void shareApp() {
		Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.share_text) + " *** DOWNLOAD!!! from Here ==> https://play.google.com/store/apps/details?id=" + 
            getPackageName());
        intent.setType("text/plain");
        
        // The toast replaces the ActivityNotFoundException that an unresolved send intent would
        // throw.
        if (canHandleIntent(intent)) {
			startActivity(intent);
		} else {
			Toast.makeText(this, "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
		}
	}	
	/**
	 * Stores the application object in the field and hands it the adView container, where
	 * showBanner places the banner.
	 */
	public final void setupAdView() {

		// initiate Application
		application = (MyApplication) getApplicationContext();
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);

		application.showBanner(layout);

	}

}
