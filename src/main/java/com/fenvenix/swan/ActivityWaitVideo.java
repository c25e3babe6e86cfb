/*
 * Simulates an incoming video call. It shows the front camera preview on a SurfaceView and loops a
 * ringtone through the shared application's sound player. Accept opens ActivityAcceptVideo; refuse
 * opens AcitvityCounter, stops the sound and shows an interstitial. setupPreview opens the camera
 * in onCreate and again in onResume, the surface callbacks start the preview, and surfaceDestroyed
 * releases the camera. onPause stops the sound, and onResume restarts it when
 * application.soundPlayer is null.
 */
package com.fenvenix.swan;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvenix.swan.Applications.MyApplication;

import java.io.IOException;

public class ActivityWaitVideo extends Activity implements SurfaceHolder.Callback {

	public MyApplication application;
	public RelativeLayout acceptButton,refuseButton;	
	
	public SurfaceView preview;
	public Camera camera;
	
	public int cameraCount;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.waiting_video);
		// initiate Application
		application  = (MyApplication)getApplicationContext();
		setupAdView();
		// Show front camera preview
		setupPreview();
		// Play Ringtone
		playRingtone(R.raw.ring_video);
		acceptButton = (RelativeLayout) findViewById(R.id.video_accpt);
		refuseButton = (RelativeLayout) findViewById(R.id.video_refus);
				
		acceptButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), ActivityAcceptVideo.class);
				startActivity(intent);
				// onBackPressed stops the looping sound and finishes; the accept screen has
				// already been started, so it opens in this screen's place.
				onBackPressed();
				finish();
			}
		});
		refuseButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Refusing goes on to the counter screen instead of simply returning to the
				// previous one.
				Intent intent = new Intent(getApplicationContext(),AcitvityCounter.class);
				startActivity(intent);
				application.stopSound();
				initApplication();
				finish();
			}
		});
				
	}
	@Override
	public void onResume() {
		// Reopens the front camera that surfaceDestroyed released while the screen was hidden.
		setupPreview();
		super.onResume();
		// onPause stopped the ringtone; a screen still waiting rings again.
		if (application.soundPlayer == null) {
			playRingtone(R.raw.ring_video);
		}
	}
	@Override
	public void onPause() {
		application.stopSound();
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		application.stopSound();
	}
	
	public void playRingtone(int ringtoneFile){		
		// The application context is passed so playback is owned by the shared application object,
		// not by this activity.
		application.playSoundLooped(getApplicationContext(), ringtoneFile);
	}
	public void initApplication(){
		application = (MyApplication) this.getApplicationContext();
		application.showInterstitial();
	}
	/**
	 * Set and Show Ad view banner
	 * */
	public final void setupAdView() {

		// initiate Application
		application = (MyApplication) getApplicationContext();
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);

		application.showBanner(layout);

	}
	
	
	/**
	 * Every camera is checked; when several face front, camera ends up holding the last one that
	 * opened. If an open fails, for example because the camera is in use, camera keeps its
	 * previous value, which may be null.
	 */
	public void openFrontCamera(){
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		cameraCount = Camera.getNumberOfCameras();
		for (int i=0;i<cameraCount;i++){
			Camera.getCameraInfo(i, cameraInfo);
			if(cameraInfo.facing==Camera.CameraInfo.CAMERA_FACING_FRONT){
				try{
					camera = Camera.open(i);
				}
				catch(RuntimeException e){
					
				}
			}
		}
	}
	
	// ######################## Camera View STARTS HERE #######################
	public void setupPreview(){
		preview = (SurfaceView)findViewById(R.id.surfaceVideo);
		preview.getHolder().addCallback(this);
		// This surface type is needed for camera preview on older Android versions; newer versions
		// set it automatically.
		preview.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		openFrontCamera();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		try{
			// Any failure, including no camera having been opened, is caught and leaves the
			// surface without a preview.
			Camera.Parameters params = camera.getParameters();
			// The device's first listed preview size is used, and a 90-degree display orientation
			// suits the portrait layout.
			Camera.Size size = params.getSupportedPreviewSizes().get(0);
			params.setPreviewSize(size.width, size.height);
			camera.setParameters(params);
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(holder);
			camera.startPreview();			
		}
		catch(Exception e){
			
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// camera is null when no front camera exists or opening it failed; the preview is then
		// skipped.
		if (camera!=null){
			Camera.Parameters params = camera.getParameters();
			Camera.Size size= params.getSupportedPreviewSizes().get(0);
			params.setPreviewSize(size.width, size.height);
			camera.setParameters(params);
			camera.setDisplayOrientation(90);
			try{
				camera.setPreviewDisplay(holder);
			}catch (IOException e){
				e.printStackTrace();
				Log.e("motya", "surfaceCreated");
			}
			camera.startPreview();
			
		}		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The camera is released for other apps; onResume opens it again.
		if(camera!=null){
			camera.stopPreview();
			camera.release();
			camera = null;
		}
			
		Log.e("motya", "surfaceDestroyed");
	}
	
}
