/*
 * Drives ActivitySettings under Robolectric and checks what each row does when clicked: the Intent
 * it starts, the toast it shows when no app can take that Intent, or that the screen finishes.
 * Each test builds a fresh activity, clicks rows by view id, and reads the result through
 * nextStarted and ShadowToast; handle, from MainMenuTest, is called before clicks whose Intent
 * must resolve.
 */
package com.fenvenix.swan;

import static com.fenvenix.swan.MainMenuTest.handle;
import static com.fenvenix.swan.MainMenuTest.nextStarted;
import static com.fenvenix.swan.MainMenuTest.view;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * setup() runs the activity through create, start and resume, so its views and click listeners
     * exist before a test clicks them.
     */
    private static ActivitySettings start() {
        return Robolectric.buildActivity(ActivitySettings.class).setup().get();
    }

    /**
     * performClick runs the row's listener at once on the test thread, so its Intent or toast can
     * be checked on the next line.
     */
    private static void click(ActivitySettings activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void settingsRowsDoTheirActions() {
        ActivitySettings activity = start();
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.app_name)).getText().toString());
        // The expected text is fixed here, so it must change along with the app's version name.
        assertEquals("Version : 1.1", ((TextView) activity.findViewById(R.id.version_name)).getText().toString());

        click(activity, R.id.about_rate);
        assertEquals(Uri.parse("market://details?id=com.fenvenix.swan"), nextStarted(activity).getData());

        handle(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        click(activity, R.id.about_share);
        assertTrue(nextStarted(activity).getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.share_text)));

        handle(view(AppConfig.moreAppsBaseUrl + AppConfig.developerId));
        click(activity, R.id.about_moreapps);
        assertEquals(Uri.parse(AppConfig.moreAppsBaseUrl + AppConfig.developerId), nextStarted(activity).getData());

        click(activity, R.id.about_privacy);
        assertEquals(Uri.parse(AppConfig.PRIVACY_URL), nextStarted(activity).getData());

        click(activity, R.id.back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactPrefersGmailClient() {
        ActivitySettings activity = start();
        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "com.google.android.gm.ComposeActivityGmail";
        handle(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        // Registering the Gmail ResolveInfo for the same ACTION_SEND text/plain Intent lets the
        // contact row find Gmail and target its compose activity by class name.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), gmail);
        click(activity, R.id.about_contact);
        Intent intent = nextStarted(activity);
        assertEquals("com.google.android.gm.ComposeActivityGmail", intent.getComponent().getClassName());
        assertArrayEquals(new String[]{AppConfig.HELP_ADDRESS}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));

        activity = start();
        // With the Gmail entries removed, contact is expected to fall back to a plain ACTION_SEND
        // with no explicit component.
        shadowOf(activity.getPackageManager()).removeResolveInfosForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), "com.google.android.gm");
        click(activity, R.id.about_contact);
        intent = nextStarted(activity);
        assertNull(intent.getComponent());
        assertEquals(Intent.ACTION_SEND, intent.getAction());
    }

    @Test
    public void withoutHandlersRowsToastOrFallBack() {
        // No handle call precedes these clicks, so share and more-apps are expected to show a
        // toast instead of starting anything.
        ActivitySettings activity = start();
        click(activity, R.id.about_share);
        assertEquals("There is no app availalbe for this task", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.about_moreapps);
        assertEquals(AppConfig.noAppMessage, ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));

        // From here Robolectric makes startActivity throw ActivityNotFoundException for an Intent
        // no activity resolves, so privacy and contact start nothing, and contact shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, R.id.about_privacy);
        assertNull(nextStarted(activity));
        click(activity, R.id.about_contact);
        assertNull(nextStarted(activity));
        assertEquals("There is no app availalbe for this task", ShadowToast.getTextOfLatestToast());
        handle(view(AppConfig.storeWebUrl + "com.fenvenix.swan"));
        click(activity, R.id.about_rate);
        assertEquals(Uri.parse(AppConfig.storeWebUrl + "com.fenvenix.swan"), nextStarted(activity).getData());
    }
}
