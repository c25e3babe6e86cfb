/*
 * Exercises the main menu under Robolectric: its cards, banner and native ads, camera permission,
 * consent dialog, rewarded unlocks of chat and video, sharing, rating and the rating prompt on
 * Back. Device features are faked by registering intent handlers with the shadow package manager
 * and network states with the shadow connectivity manager. CallsTest also uses the static helpers
 * here to read which activity was started.
 */
package com.fenvenix.swan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.fenvenix.swan.Applications.MyApplication;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;

import config.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Tests switch this application between ad networks and read its ad unit fields.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @After
    public void restoreConfig() {
        // relockAfterUse is a static that one test clears, so it is set back after every test and
        // the other tests keep the default.
        AppConfig.relockAfterUse = true;
    }

    /** The device part: an installed activity that handles the intent. */
    static void handle(Intent intent) {
        // Without a matching ResolveInfo the package manager resolves nothing, and the menu's
        // share, consent-link and more-apps actions toast instead of starting anything.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.handler";
        info.activityInfo.name = "com.example.handler.Handler";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /**
     * Removes and returns one recorded activity start, or null when none is left.
     */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Throws NullPointerException when nothing was started, which fails the test at that point.
     */
    static String started(Activity activity) {
        return nextStarted(activity).getComponent().getClassName();
    }

    private ActivityMain start() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Clears starts made during setup, so that started() and nextStarted() report only what
        // the test's clicks launch.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private void useAudienceNetwork() {
        app.adNetwork = app.facebookNetwork;
        // The interstitial is reloaded after the switch, so that a facebook-network interstitial
        // exists for showInterstitial to display.
        app.loadInterstitial();
    }

    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detailed = online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // Mobile and Wi-Fi both get the same state, so an online check sees the device as fully
        // connected or fully offline, whichever network type it asks about.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void startShowsCardsAdsAndAsksForCamera() {
        ActivityMain activity = start();
        // Every card and both lock badges must be visible at start, while the chat and video rows
        // stay hidden until unlocked.
        for (int id : new int[]{R.id.calling, R.id.video, R.id.chat, R.id.contact, R.id.random, R.id.shareit,
                R.id.rateus, R.id.more, R.id.setting, R.id.rate, R.id.chatLocked, R.id.videoLocked}) {
            assertTrue(shown(activity, id));
        }
        assertFalse(shown(activity, R.id.chat_row));
        assertFalse(shown(activity, R.id.video_row));
        assertTrue(((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
        // The native ad is rendered into adFrame; its body must be INVISIBLE and its icon GONE,
        // and the view must hold the same ad object the activity kept.
        UnifiedNativeAdView nativeAdView = (UnifiedNativeAdView) activity.adFrame.getChildAt(0);
        assertEquals("Test ad", ((TextView) nativeAdView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.INVISIBLE, nativeAdView.getBodyView().getVisibility());
        assertEquals(View.GONE, nativeAdView.getIconView().getVisibility());
        assertSame(activity.nativeAdData, nativeAdView.nativeAd);

        // The camera permission is requested at start with request code 100, and
        // onRequestPermissionsResult must be called with that same code.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("android.permission.CAMERA", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // 0 is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(100, new String[]{"android.permission.CAMERA"}, new int[]{0});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedOrCancelledPermissionIsDenied() {
        ActivityMain activity = start();
        // -1 is PERMISSION_DENIED.
        activity.onRequestPermissionsResult(100, new String[]{"android.permission.CAMERA"}, new int[]{-1});
        assertEquals("Opps..Permission Denied", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Empty arrays, which Android delivers when the request is cancelled, must also count as
        // denied rather than fail on the missing first result.
        activity.onRequestPermissionsResult(100, new String[0], new int[0]);
        assertEquals("Opps..Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void audienceNetworkModeRendersItsNativeAdAndBanner() {
        // Switching before start makes the menu build the facebook native layout and banner
        // instead of the AdMob ones.
        useAudienceNetwork();
        ActivityMain activity = start();
        NativeAdLayout layout = (NativeAdLayout) activity.adFrame.getChildAt(0);
        assertEquals("Test ad", ((TextView) layout.getChildAt(0)).getText().toString());
        assertTrue(((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void unknownConsentAsksAndYesStoresPersonalizedAndReloadsBanner() {
        ActivityMain activity = start();
        // With no stored consent the menu opens the consent dialog at start and keeps it in
        // consentDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(activity.consentDialog, dialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.consent).performClick();
        assertEquals("There is no app availalbe for this task", ShadowToast.getTextOfLatestToast());
        // A handler for the privacy-policy link is registered only after the first click, so that
        // click must toast and the second must open the link.
        handle(view(activity.getString(R.string.privacy_policy)));
        dialog.findViewById(R.id.consent).performClick();
        assertEquals(Uri.parse(activity.getString(R.string.privacy_policy)), nextStarted(activity).getData());

        // The current banner is kept, to check that answering Yes replaces it with a newly loaded
        // one.
        View banner = ((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0);
        dialog.findViewById(R.id.button_yes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(banner == ((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0));
        // The choice is stored in the consent preferences under status.
        assertTrue(new ConsentInformation(app).preferences.getString("status", "").equals("PERSONALIZED"));
    }

    @Test
    public void personalizedConsentReloadsBannerWithoutDialog() {
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        // The banner present after create and start is compared with the one after resume, which
        // shows that resume reloads it.
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).create().start();
        View banner = ((ViewGroup) controller.get().findViewById(R.id.adView)).getChildAt(0);
        controller.resume();
        // A stored PERSONALIZED status means no consent dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(banner == ((ViewGroup) controller.get().findViewById(R.id.adView)).getChildAt(0));
    }

    @Test
    public void callingCardOpensIncomingCall() {
        ActivityMain activity = start();
        click(activity, R.id.calling);
        assertEquals(ActivityWaitCall.class.getName(), started(activity));
    }

    @Test
    public void lockedChatShowsRewardDialogWhoseRewardUnlocksChatOnce() {
        ActivityMain activity = start();
        // While chat is locked, its card opens the reward dialog and starts nothing.
        click(activity, R.id.chat);
        assertTrue(activity.chatRewardDialog.isShowing());
        assertNull(nextStarted(activity));

        activity.chatRewardDialog.findViewById(R.id.watchVideo).performClick();
        assertFalse(activity.chatRewardDialog.isShowing());
        assertFalse(shown(activity, R.id.chatLocked));
        assertTrue(shown(activity, R.id.chat_row));
        // rewardedAd must be loaded again after the reward, ready for the next unlock.
        assertTrue(activity.rewardedAd.isLoaded());

        // With relockAfterUse true, the single use of chat puts the lock back and hides the chat
        // row.
        click(activity, R.id.chat);
        assertEquals(ActivityChat.class.getName(), started(activity));
        assertTrue(shown(activity, R.id.chatLocked));
        assertFalse(shown(activity, R.id.chat_row));
    }

    @Test
    public void unlockedChatStaysOpenWithoutRelock() {
        AppConfig.relockAfterUse = false;
        ActivityMain activity = start();
        // The reward is granted directly, without the dialog, before the two clicks.
        activity.showChatRewardedAd();
        click(activity, R.id.chat);
        click(activity, R.id.chat);
        assertEquals(ActivityChat.class.getName(), started(activity));
        assertEquals(ActivityChat.class.getName(), started(activity));
        assertTrue(shown(activity, R.id.chat_row));
    }

    @Test
    public void rewardDialogNoDismissesAndUnloadedAdAsksToWait() {
        ActivityMain activity = start();
        click(activity, R.id.chat);
        // The No button must close the dialog and leave chat locked.
        activity.chatRewardDialog.findViewById(R.id.no).performClick();
        assertFalse(activity.chatRewardDialog.isShowing());
        assertFalse(shown(activity, R.id.chat_row));

        // A freshly built RewardedAd has not loaded, so watching must show the wait toast and keep
        // chat locked.
        activity.rewardedAd = new RewardedAd(activity, app.admobRewarded);
        click(activity, R.id.chat);
        activity.chatRewardDialog.findViewById(R.id.watchVideo).performClick();
        assertEquals("Ad Loading, Please Wait !!!", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity, R.id.chatLocked));
    }

    @Test
    public void audienceNetworkChatNeedsInternetAndShowsInterstitial() {
        useAudienceNetwork();
        ActivityMain activity = start();
        // In facebook-network mode chat has no reward step; it is gated on connectivity instead
        // and shows an interstitial when opened.
        setOnline(false);
        click(activity, R.id.chat);
        assertEquals("Active Your Internet Please !!!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));

        setOnline(true);
        click(activity, R.id.chat);
        assertEquals(ActivityChat.class.getName(), started(activity));
        assertEquals("Test interstitial ad", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Video follows the same reward flow as chat, with its own dialog, row and lock.
     */
    @Test
    public void lockedVideoShowsRewardDialogWhoseRewardUnlocksVideo() {
        ActivityMain activity = start();
        click(activity, R.id.video);
        assertTrue(activity.videoRewardDialog.isShowing());
        activity.videoRewardDialog.findViewById(R.id.watchVideo).performClick();
        assertTrue(shown(activity, R.id.video_row));
        click(activity, R.id.video);
        assertEquals(ActivityWaitVideo.class.getName(), started(activity));
        assertTrue(shown(activity, R.id.videoLocked));
    }

    /**
     * As with chat, facebook-network mode gates video on connectivity and shows the interstitial
     * on opening.
     */
    @Test
    public void audienceNetworkVideoNeedsInternetAndShowsInterstitial() {
        useAudienceNetwork();
        ActivityMain activity = start();
        setOnline(false);
        click(activity, R.id.video);
        assertEquals("Active Your Internet Please !!!", ShadowToast.getTextOfLatestToast());
        setOnline(true);
        click(activity, R.id.video);
        assertEquals(ActivityWaitVideo.class.getName(), started(activity));
        assertEquals("Test interstitial ad", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactCardOpensContacts() {
        ActivityMain activity = start();
        click(activity, R.id.contact);
        assertEquals(ActivityContact.class.getName(), started(activity));
    }

    @Test
    public void randomCardOpensCounter() {
        ActivityMain activity = start();
        click(activity, R.id.random);
        assertEquals(AcitvityCounter.class.getName(), started(activity));
    }

    @Test
    public void settingIconOpensSettings() {
        ActivityMain activity = start();
        click(activity, R.id.setting);
        assertEquals(ActivitySettings.class.getName(), started(activity));
    }

    @Test
    public void shareSendsTextWithStoreLinkOrToasts() {
        ActivityMain activity = start();
        // With no share handler registered, the share card must toast and start nothing.
        click(activity, R.id.shareit);
        assertEquals("There is no app availalbe for this task", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));

        handle(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        click(activity, R.id.shareit);
        // The shared text is share_text followed by a download line that ends in the store web
        // address for this package.
        assertEquals(activity.getString(R.string.share_text) + " *** DOWNLOAD!!! from Here ==> https://play.google.com/store/apps/details?id=com.fenvenix.swan",
                nextStarted(activity).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensStoreAppOrWebPage() {
        ActivityMain activity = start();
        // By default the shadow starts any intent without resolving it, so both rate buttons open
        // the market details link.
        click(activity, R.id.rateus);
        assertEquals(Uri.parse("market://details?id=com.fenvenix.swan"), nextStarted(activity).getData());
        click(activity, R.id.rate);
        assertEquals(Uri.parse("market://details?id=com.fenvenix.swan"), nextStarted(activity).getData());

        // checkActivities(true) makes an unresolvable start throw ActivityNotFoundException, so
        // the market link fails and each button falls back to its own web page: rateus to the http
        // store page, rate to storeWebUrl.
        shadowOf(app).checkActivities(true);
        handle(view("http://play.google.com/store/apps/details?id=com.fenvenix.swan"));
        handle(view(AppConfig.storeWebUrl + "com.fenvenix.swan"));
        click(activity, R.id.rateus);
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.fenvenix.swan"), nextStarted(activity).getData());
        click(activity, R.id.rate);
        assertEquals(Uri.parse(AppConfig.storeWebUrl + "com.fenvenix.swan"), nextStarted(activity).getData());
    }

    @Test
    public void moreOpensDeveloperPageOrToasts() {
        ActivityMain activity = start();
        // Without a handler for the developer's store search, the more card toasts noAppMessage.
        click(activity, R.id.more);
        assertEquals(AppConfig.noAppMessage, ShadowToast.getTextOfLatestToast());
        handle(view(AppConfig.moreAppsBaseUrl + AppConfig.developerId));
        click(activity, R.id.more);
        assertEquals(Uri.parse(AppConfig.moreAppsBaseUrl + AppConfig.developerId), nextStarted(activity).getData());
    }

    @Test
    public void backAsksForRatingThenOpensStoreAndCloses() {
        ActivityMain activity = start();
        // Back does not close the menu at once; it shows a rating AlertDialog first.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's button listener runs through a message on the main looper, so the looper is
        // idled before the start and the finish are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(Uri.parse("market://details?id=com.fenvenix.swan"), nextStarted(activity).getData());
        assertTrue(activity.isFinishing());
    }
}
