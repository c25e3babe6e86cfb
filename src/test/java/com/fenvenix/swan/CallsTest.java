/*
 * Drives the call, contact, counter, chat and video screens under Robolectric and checks what each
 * shows, which screen it starts next, and whether its ringtone and camera are released. Incoming
 * calls ring through the activity's own ringPlayer, while incoming video rings through the
 * application's shared soundPlayer, so the video tests inspect application state. Started screens
 * are read with MainMenuTest.nextStarted, which gives null when nothing was started.
 */
package com.fenvenix.swan;

import static com.fenvenix.swan.MainMenuTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvenix.swan.Applications.MyApplication;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {

    /**
     * The application instance of the test run; the video screens play their ringtone through its
     * soundPlayer field.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Before
    public void deviceHasTheSounds() {
        // Gives every data source a default media info, so creating players for the raw ringtones
        // succeeds under Robolectric instead of failing for an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Builds and fully sets up an incoming-call screen; a null position leaves the extra out, so
     * the activity's default applies.
     */
    private static ActivityWaitCall waitCall(Integer position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWaitCall.class);
        if (position != null) {
            intent.putExtra(ActivityWaitCall.contactPositionExtra, position);
        }
        return Robolectric.buildActivity(ActivityWaitCall.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Registers a camera of the given id and facing with ShadowCamera, so the video screen's
     * camera search sees it.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    @Test
    public void incomingCallShowsContactRingsAndAcceptOpensTheCall() {
        // Position 2 is zero-based, so the screen must show the third contact's name, number and
        // image.
        ActivityWaitCall activity = waitCall(2);
        assertEquals(activity.getString(R.string.contact_3_name), text(activity, R.id.name_hero_1));
        assertEquals(activity.getString(R.string.contact_3_number), text(activity, R.id.num_hero_1));
        assertEquals(R.drawable.famous3, shadowOf(activity.heroImage.getDrawable()).getCreatedFromResId());
        assertTrue(activity.ringPlayer.isPlaying());
        assertTrue(((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);

        activity.findViewById(R.id.accept_call).performClick();
        // The accept intent must carry the same position on to the call screen, and the ring must
        // be stopped and its player cleared before the screen closes.
        Intent intent = nextStarted(activity);
        assertEquals(ActivityAcceptCall.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra(ActivityAcceptCall.contactPositionExtra, -1));
        assertNull(activity.ringPlayer);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ringLoopsUntilRefusedOrBack() {
        ActivityWaitCall activity = waitCall(null);
        assertEquals(activity.getString(R.string.contact_1_name), text(activity, R.id.name_hero_1));
        // Firing the completion listener stands in for the ringtone reaching its end; the player
        // must still be playing, so the ring repeats.
        shadowOf(activity.ringPlayer).invokeCompletionListener();
        assertTrue(activity.ringPlayer.isPlaying());

        activity.findViewById(R.id.call_refus).performClick();
        assertNull(activity.ringPlayer);
        // In this test setup, this toast is the sign that the interstitial was shown on refusal.
        assertEquals("Test interstitial ad", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Position 5, the last valid index, is closed with Back, which must also silence the ring.
        ActivityWaitCall other = waitCall(5);
        other.onBackPressed();
        assertNull(other.ringPlayer);
        assertTrue(other.isFinishing());
    }

    @Test
    public void positionOutOfRangeKeepsTheLayoutsContact() {
        // 6 is one past the last index and -1 is below the first; both keep the layout's empty
        // name text.
        assertEquals("", text(waitCall(6), R.id.name_hero_1));
        assertEquals("", text(waitCall(-1), R.id.name_hero_1));
        Intent intent = new Intent(app, ActivityAcceptCall.class).putExtra(ActivityAcceptCall.contactPositionExtra, 6);
        assertEquals("", text(Robolectric.buildActivity(ActivityAcceptCall.class, intent).setup().get(), R.id.name_hero_1));
    }

    @Test
    public void acceptedCallShowsContactAndEndsOnButton() {
        Intent intent = new Intent(app, ActivityAcceptCall.class).putExtra(ActivityAcceptCall.contactPositionExtra, 4);
        ActivityAcceptCall activity = Robolectric.buildActivity(ActivityAcceptCall.class, intent).setup().get();
        assertEquals(activity.getString(R.string.contact_5_name), text(activity, R.id.name_hero_1));
        assertEquals(activity.getString(R.string.contact_5_number), text(activity, R.id.num_hero_1));
        activity.findViewById(R.id.end_call).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactTapCallsThatContact() {
        ActivityContact activity = Robolectric.buildActivity(ActivityContact.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.contact_list);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals(activity.getString(R.string.contact_4_name) + "\n" + activity.getString(R.string.contact_4_number), list.getAdapter().getItem(3));
        // Clicking row 3 must pass 3 as the contact index, the same index that labels the row with
        // contact 4.
        list.performItemClick(null, 3, 3);
        Intent intent = nextStarted(activity);
        assertEquals(ActivityWaitCall.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra(ActivityWaitCall.contactPositionExtra, -1));
    }

    @Test
    public void counterCountsDownThenARandomContactCalls() {
        AcitvityCounter activity = Robolectric.buildActivity(AcitvityCounter.class).setup().get();
        assertEquals("5", text(activity, R.id.counter_text));
        // After 2 of the 5 seconds, 3000 ms remain and (3000 + 999) / 1000 shows 3; nothing is
        // started before the timer finishes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("3", text(activity, R.id.counter_text));
        assertNull(nextStarted(activity));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent intent = nextStarted(activity);
        assertEquals(ActivityWaitCall.class.getName(), intent.getComponent().getClassName());
        int position = intent.getIntExtra(ActivityWaitCall.contactPositionExtra, -1);
        // The random pick must lie within the six contact indices.
        assertTrue(position >= 0 && position <= 5);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closedCounterMakesNoCall() {
        ActivityController<AcitvityCounter> controller = Robolectric.buildActivity(AcitvityCounter.class).setup();
        // Destroying the counter before it finishes must cancel its timer, so running 6 seconds of
        // main-looper time starts nothing.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(nextStarted(controller.get()));
    }

    @Test
    public void chatAddsTypedMessagesOnly() {
        ActivityChat activity = Robolectric.buildActivity(ActivityChat.class).setup().get();
        activity.messageEdit.setText("Hello there");
        activity.sendButton.performClick();
        assertEquals("Me: Hello there\n", activity.conversationText.getText().toString());
        assertEquals("", activity.messageEdit.getText().toString());

        // Spaces alone trim to an empty message, so the transcript keeps just the first line.
        activity.messageEdit.setText("   ");
        activity.sendButton.performClick();
        assertEquals("Me: Hello there\n", activity.conversationText.getText().toString());
    }

    @Test
    public void incomingVideoPreviewsFrontCameraRingsAndAcceptOpensTheCall() {
        // With a back camera at 0 and a front one at 1 the preview gets a camera; in the next
        // test, with only a back camera, it gets none, so only a front camera is used.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        ActivityWaitVideo activity = Robolectric.buildActivity(ActivityWaitVideo.class).setup().get();
        assertNotNull(activity.camera);
        assertTrue(app.soundPlayer.isPlaying());
        assertTrue(app.soundPlayer.isLooping());
        assertTrue(((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);

        // Accepting must stop the shared ringtone, clearing the application's soundPlayer, before
        // the video call opens.
        activity.findViewById(R.id.video_accpt).performClick();
        assertEquals(ActivityAcceptVideo.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertNull(app.soundPlayer);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedOrLeftVideoStopsRingtone() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        ActivityWaitVideo activity = Robolectric.buildActivity(ActivityWaitVideo.class).setup().get();
        assertNull(activity.camera);
        activity.findViewById(R.id.video_refus).performClick();
        // Refusing video opens the counter, so another random call follows, and it shows the
        // interstitial toast.
        assertEquals(AcitvityCounter.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertNull(app.soundPlayer);
        assertEquals("Test interstitial ad", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        ActivityWaitVideo other = Robolectric.buildActivity(ActivityWaitVideo.class).setup().get();
        // A second waiting screen starts the shared ringtone anew, and Back must stop it.
        assertFalse(app.soundPlayer == null);
        other.onBackPressed();
        assertNull(app.soundPlayer);
        assertTrue(other.isFinishing());
    }

    @Test
    public void leavingAWaitingScreenSilencesItAndFreesTheCameraUntilResumed() {
        ActivityController<ActivityWaitCall> call = Robolectric.buildActivity(ActivityWaitCall.class).setup();
        MediaPlayer ring = call.get().ringPlayer;
        call.pause().stop();
        // Stopping the call screen must release its player, which ShadowMediaPlayer reports as
        // state END, and resuming must create a new one that plays.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        call.restart().start().resume();
        assertTrue(call.get().ringPlayer.isPlaying());

        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        ActivityController<ActivityWaitVideo> video = Robolectric.buildActivity(ActivityWaitVideo.class).setup();
        Camera camera = video.get().camera;
        video.pause().stop();
        // The surface is destroyed by hand after stop; together these must silence the ringtone
        // and release the camera, and resuming must open a new, unreleased camera.
        video.get().surfaceDestroyed(video.get().preview.getHolder());
        assertNull(app.soundPlayer);
        assertTrue(shadowOf(camera).isReleased());
        video.restart().start().resume();
        assertTrue(app.soundPlayer.isPlaying());
        assertFalse(shadowOf(video.get().camera).isReleased());
    }

    @Test
    public void videoCallEndsOnButton() {
        ActivityAcceptVideo activity = Robolectric.buildActivity(ActivityAcceptVideo.class).setup().get();
        activity.findViewById(R.id.end_call).performClick();
        assertTrue(activity.isFinishing());
    }
}
