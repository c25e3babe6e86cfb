/*
 * Runs the app's home screen: each card on it either starts another activity, opens an external
 * intent, or, for chat and video, runs a rewarded-ad lock. On create it shows a banner through
 * MyApplication and loads one native ad into frame_ad, from the com.facebook.ads library or the
 * Google Mobile Ads library depending on app.adNetwork. On each resume it asks the consent library
 * for the current status, which decides whether the banner is reloaded or a consent dialog is
 * shown. Chat and video are locked or unlocked by which view of a pair is visible. Rewarded-ad
 * callbacks flip that pair and keep replacing the shared rewardedAd field with a freshly loading
 * instance. The static helpers exist so the anonymous listeners can reach fields and methods
 * through ActivityMain.this.
 */
package com.fenvenix.swan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.fenvenix.swan.Applications.MyApplication;

import config.AppConfig;

/**
 * The fields are public, and the static helpers below read and write them by name, so renaming a
 * field means updating its matching helper too.
 */
public class ActivityMain extends Activity {
    /**
     * showConsentDialog replaces this reference with a new dialog on every call, and the yes
     * button cancels whichever dialog the field holds at click time.
     */
    public AlertDialog consentDialog;
    public Context context = this;
    /**
     * All of these are looked up by id in onCreate and are null before setContentView has run.
     */
    public CardView callingCard, videoCard, chatCard, contactCard, shareCard, rateUsCard, moreCard, randomCard;
    public ImageView settingImage, chatRowImage, videoRowImage, rateImage;
    /**
     * Holds the newest Google native ad. The load listener destroys the previous one before
     * storing a replacement, so at most one is kept alive here.
     */
    public UnifiedNativeAd nativeAdData;
    /**
     * Holds the native ad from the latest loadFacebookNativeAd call. onAdLoaded compares the
     * loaded ad to this field so that a callback from a replaced ad is ignored.
     */
    public NativeAd nativeAd;
    public FrameLayout adFrame;
    /**
     * Assigned in loadBannerAd, reloadAppState and createRewardedAd, each time from
     * getApplicationContext, so it always refers to the same application object once set.
     */
    public MyApplication app;
    /**
     * Both dialogs are created once in onCreate and reused for every tap. They are only shown,
     * never rebuilt.
     */
    public AlertDialog chatRewardDialog, videoRewardDialog;
    /**
     * Each locked layout pairs with its row image: a visible row image means unlocked, and a
     * visible locked layout means a reward is needed.
     */
    public RelativeLayout chatLockedLayout, videoLockedLayout;
    /**
     * Swapped for a new loading instance by the load-failure callback and by three of the four
     * show callbacks, so callers must always read the field fresh and not keep a copy.
     */
    public RewardedAd rewardedAd;

    /**
     * The static accessors in this block read a field of the given activity, and the set helpers
     * store a value and return it unchanged.
     */
    public static ImageView getChatRowImage(ActivityMain mainActivity) {
        return mainActivity.chatRowImage;
    }

    public static UnifiedNativeAd setNativeAdData(ActivityMain mainActivity, UnifiedNativeAd adData) {
        mainActivity.nativeAdData = adData;
        return adData;
    }

    public static RewardedAd setRewardedAd(ActivityMain mainActivity, RewardedAd ad) {
        mainActivity.rewardedAd = ad;
        return ad;
    }

    /**
     * Forwards to toggleViewPair. The reward callbacks and the relock branches in the card
     * listeners call it with a (locked layout, row image) pair.
     */
    public static void swapViewVisibility(ActivityMain mainActivity, View view, View view2, boolean showFirst) {
        mainActivity.toggleViewPair(view, view2, showFirst);
    }

    public static void renderNativeAd(ActivityMain mainActivity, FrameLayout frameLayout, NativeAd nativeAd) {
        mainActivity.renderNativeAdView(frameLayout, nativeAd);
    }

    public static void populateAdView(ActivityMain mainActivity, UnifiedNativeAd adData, UnifiedNativeAdView unifiedNativeAdView) {
        mainActivity.bindNativeAdToView(adData, unifiedNativeAdView);
    }

    public static RelativeLayout getChatLockedLayout(ActivityMain mainActivity) {
        return mainActivity.chatLockedLayout;
    }

    public static UnifiedNativeAd getNativeAdData(ActivityMain mainActivity) {
        return mainActivity.nativeAdData;
    }

    public static NativeAd getNativeAd(ActivityMain mainActivity) {
        return mainActivity.nativeAd;
    }

    public static void refreshBannerAd(ActivityMain mainActivity) {
        mainActivity.loadBannerAd();
    }

    public static AlertDialog getChatRewardDialog(ActivityMain mainActivity) {
        return mainActivity.chatRewardDialog;
    }

    public static ImageView getVideoRowImage(ActivityMain mainActivity) {
        return mainActivity.videoRowImage;
    }

    public static RelativeLayout getVideoLockedLayout(ActivityMain mainActivity) {
        return mainActivity.videoLockedLayout;
    }

    public static AlertDialog getVideoRewardDialog(ActivityMain mainActivity) {
        return mainActivity.videoRewardDialog;
    }

    public static void showChatRewardAd(ActivityMain mainActivity) {
        mainActivity.showChatRewardedAd();
    }

    public static void showVideoRewardAd(ActivityMain mainActivity) {
        mainActivity.showVideoRewardedAd();
    }

    /**
     * Shows exactly one of the two views. showFirst true shows the first and hides the second, and
     * false does the reverse. Callers pass (locked layout, row image), so true means locked and false
     * means unlocked.
     */
    public final void toggleViewPair(View view, View view2, boolean showFirst) {
        // Example: after a chat reward, (chatLocked, chat_row, false) makes chatLocked GONE and
        // chat_row VISIBLE, which the chat card then reads as unlocked.
        if (showFirst) {
            setViewVisible(view, true);
            setViewVisible(view2, false);
            return;
        }
        setViewVisible(view, false);
        setViewVisible(view2, true);
    }

    /**
     * The view must not be null, because setVisibility is called on it without a check.
     */
    public final void setViewVisible(View view, boolean visible) {
        // A gone view takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * unregisterView detaches the ad from any views it was tied to before a new render. The
     * frame's existing children are not removed; the new NativeAdLayout is appended after them.
     */
    public final void renderNativeAdView(FrameLayout frameLayout, NativeAd nativeAd) {
        nativeAd.unregisterView();
        NativeAdLayout nativeAdLayout = new NativeAdLayout(getApplicationContext());
        frameLayout.addView(nativeAdLayout);
        frameLayout.setVisibility(View.VISIBLE);
        // NativeAdView.render builds a ready-made template view from the loaded ad, so no asset
        // views are bound by hand on this path.
        View render = NativeAdView.render(getApplicationContext(), nativeAd);
        // The width matches the frame. The height is fixed at 500 pixels.
        nativeAdLayout.addView(render, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));
    }

    /**
     * Each call replaces this.nativeAd before loading, so only the latest request can pass the
     * identity check in onAdLoaded.
     */
    public final void loadFacebookNativeAd(final FrameLayout frameLayout, String placementID) {
        this.nativeAd = new NativeAd(this, placementID);
        this.nativeAd.setAdListener(new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
            }

            public void onAdLoaded(Ad ad) {
                // The identity check drops a load result from an earlier instance. For example, if
                // the method ran twice quickly, the first ad's onAdLoaded finds a different ad in
                // the field and renders nothing.
                if (getNativeAd(ActivityMain.this) != null && getNativeAd(ActivityMain.this) == ad) {
                    try {
                        renderNativeAd(ActivityMain.this, frameLayout, ActivityMain.getNativeAd(ActivityMain.this));
                    } catch (Exception e) {
                    }
                }
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        // Loading is asynchronous. The ad appears only when onAdLoaded later renders it into the
        // frame.
        this.nativeAd.loadAd();
    }

    /**
     * Registers each asset view by its id in ad_unified, then fills it. Headline and media are
     * always set; every other asset is hidden when its value is null.
     */
    public final void bindNativeAdToView(UnifiedNativeAd adData, UnifiedNativeAdView unifiedNativeAdView) {
        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(adData.getHeadline());
        unifiedNativeAdView.getMediaView().setMediaContent(adData.getMediaContent());
        // INVISIBLE, used for body, call to action, price, store, stars and advertiser, keeps each
        // view's space so the layout does not shift.
        if (adData.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(adData.getBody());
        }
        if (adData.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(adData.getCallToAction());
        }
        // The icon alone uses GONE, so a missing icon collapses its space and neighbouring views
        // move into it.
        if (adData.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(adData.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (adData.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(adData.getPrice());
        }
        if (adData.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(adData.getStore());
        }
        if (adData.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(adData.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (adData.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(adData.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view is registered and filled, so the ad is tied to views
        // that already show its content.
        unifiedNativeAdView.setNativeAd(adData);
        adData.getVideoController();
    }

    /**
     * Builds a loader for one unified native ad on adUnitId. On success the ad is bound to a
     * freshly inflated view that replaces whatever the frame held.
     */
    public final void loadAdmobNativeAd(final FrameLayout frameLayout, String adUnitId) {
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(this, adUnitId);
        loaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd loadedAd) {
                if (getNativeAdData(ActivityMain.this) != null) {
                    getNativeAdData(ActivityMain.this).destroy();
                }
                // Only the newest loaded ad is held in nativeAdData. The previous one is destroyed
                // before it is replaced.
                setNativeAdData(ActivityMain.this, loadedAd);
                // Inflated with a null parent because the view is added to the frame by hand
                // below. The root of ad_unified must be a UnifiedNativeAdView for this cast to
                // hold.
                UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateAdView(ActivityMain.this, loadedAd, unifiedNativeAdView);
                // Clearing first keeps exactly one ad view in the frame when a later load arrives.
                frameLayout.removeAllViews();
                frameLayout.addView(unifiedNativeAdView);
            }
        });
        loaderBuilder.withAdListener(new AdListener() {
            public void onAdFailedToLoad(int errorCode) {
            }
        });
        // The request is sent asynchronously. On failure, onAdFailedToLoad is called, and the
        // frame keeps its previous content.
        loaderBuilder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which are the ones
     * startActivity can resolve. Example: zero matches gives false, and callers show a toast
     * instead of starting the intent.
     */
    public boolean canHandleIntent(Intent intent) {
        return getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Runs on every onResume. PERSONALIZED is stored and the banner reloaded. UNKNOWN shows the
     * consent dialog when isRequestLocationInEeaOrUnknown() is true, and otherwise just reloads the
     * banner. Any other status returns with no banner reload.
     */
    public final void requestConsent() {
        // The update is asked for the single publisher id in app.admobPublisherId. this.app must
        // already be set, which onCreate does through loadBannerAd before the first onResume.
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{this.app.admobPublisherId}, new ConsentInfoUpdateListener() {
            public void onConsentInfoUpdated(com.google.ads.consent.ConsentStatus consentStatus) {
                switch (consentStatus) {
                    case PERSONALIZED:
                        // Writes PERSONALIZED back to the stored consent status, then falls
                        // through to the banner reload below.
                        ConsentInformation.getInstance(ActivityMain.this.getApplicationContext()).setConsentStatus(com.google.ads.consent.ConsentStatus.PERSONALIZED);
                        break;
                    case UNKNOWN:
                        if (ConsentInformation.getInstance(ActivityMain.this.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                            // Returning here leaves the banner reload to the dialog's yes button,
                            // which calls refreshBannerAd itself after storing consent.
                            ActivityMain.this.showConsentDialog();
                            return;
                        }
                        break;
                    default:
                        return;
                }
                refreshBannerAd(ActivityMain.this);
            }

            public void onFailedToUpdateConsentInfo(String reason) {
            }
        });
    }

    /**
     * super.onBackPressed is not called, so back only opens this dialog. The activity closes
     * through the Rate Us button; dismissing the dialog some other way leaves the screen open.
     */
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("If You Like This App, Please Rate Your Hero Now !!!");
        builder.setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                // The market scheme opens a store app. If no activity handles it,
                // ActivityNotFoundException switches to the same details page over the web.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                dialogInterface.dismiss();
                // finish runs after the store intent is started, so pressing back from the store
                // returns to the previous task state, not to this screen.
                finish();
            }
        });
        builder.create();
        builder.show();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_activity);
        // CAMERA is a runtime permission from API 23. A result other than PERMISSION_GRANTED
        // triggers the request. Request code 100 must match the check in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 100 is the value onRequestPermissionsResult compares against.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
        }
        // loadBannerAd assigns this.app, and loadAdByMode reads this.app and adFrame. Moving
        // loadAdByMode above either of these two lines would hit a null field.
        loadBannerAd();
        this.adFrame = (FrameLayout) findViewById(R.id.frame_ad);
        loadAdByMode();
        this.app = (MyApplication) getApplicationContext();
        this.callingCard = (CardView) findViewById(R.id.calling);
        this.videoCard = (CardView) findViewById(R.id.video);
        this.chatCard = (CardView) findViewById(R.id.chat);
        this.contactCard = (CardView) findViewById(R.id.contact);
        this.settingImage = (ImageView) findViewById(R.id.setting);
        this.rateImage = (ImageView) findViewById(R.id.rate);
        this.moreCard = (CardView) findViewById(R.id.more);
        this.rateUsCard = (CardView) findViewById(R.id.rateus);
        this.shareCard = (CardView) findViewById(R.id.shareit);
        this.randomCard = (CardView) findViewById(R.id.random);
        this.chatLockedLayout = (RelativeLayout) findViewById(R.id.chatLocked);
        this.chatRowImage = (ImageView) findViewById(R.id.chat_row);
        this.videoLockedLayout = (RelativeLayout) findViewById(R.id.videoLocked);
        this.videoRowImage = (ImageView) findViewById(R.id.video_row);
        // Both dialogs and the first rewarded load start before the listeners are set, so a tap on
        // a locked card finds a non-null dialog and an ad that is already loading.
        createVideoRewardDialog();
        createChatRewardDialog();
        this.rewardedAd = createRewardedAd();
        this.callingCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), ActivityWaitCall.class));
            }
        });
        this.chatCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Lock gating applies only when the network is the Google one. Any other network
                // opens chat directly when mobile or wifi reports CONNECTED, then shows an
                // interstitial.
                if (app.adNetwork.equals(app.admobNetwork)) {
                    // A visible row image is the unlocked state, which is set
                    // by the reward callback in showChatRewardedAd. Otherwise the reward dialog is
                    // offered instead of opening the chat.
                    if (getChatRowImage(ActivityMain.this).getVisibility() == View.VISIBLE) {
                        startActivity(new Intent(getApplicationContext(), ActivityChat.class));
                        // When relockAfterUse is true, the lock is restored right after the chat
                        // starts, so each later visit needs another reward.
                        if (AppConfig.relockAfterUse) {
                            swapViewVisibility(ActivityMain.this, getChatLockedLayout(ActivityMain.this), getChatRowImage(ActivityMain.this), true);
                        }
                    } else if (getChatRewardDialog(ActivityMain.this) != null) {
                        getChatRewardDialog(ActivityMain.this).show();
                    }
                } else if (((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                        || ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                    startActivity(new Intent(getApplicationContext(), ActivityChat.class));
                    // After the chat starts, reloadAppState shows an interstitial through
                    // MyApplication.
                    reloadAppState();
                } else {
                    Toast.makeText(ActivityMain.this, "Active Your Internet Please !!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.videoCard.setOnClickListener(new View.OnClickListener() {
            // Mirrors the chat card, using ActivityWaitVideo, the video lock pair and the video
            // reward dialog.
            public void onClick(View view) {
                if (app.adNetwork.equals(app.admobNetwork)) {
                    if (getVideoRowImage(ActivityMain.this).getVisibility() == View.VISIBLE) {
                        startActivity(new Intent(getApplicationContext(), ActivityWaitVideo.class));
                        if (AppConfig.relockAfterUse) {
                            swapViewVisibility(ActivityMain.this, getVideoLockedLayout(ActivityMain.this), getVideoRowImage(ActivityMain.this), true);
                        }
                    } else if (getVideoRewardDialog(ActivityMain.this) != null) {
                        getVideoRewardDialog(ActivityMain.this).show();
                    }
                } else if (((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                        || ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                    startActivity(new Intent(getApplicationContext(), ActivityWaitVideo.class));
                    reloadAppState();
                } else {
                    Toast.makeText(ActivityMain.this, "Active Your Internet Please !!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.contactCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), ActivityContact.class));
            }
        });
        this.randomCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), AcitvityCounter.class));
            }
        });
        this.settingImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), ActivitySettings.class));
            }
        });
        this.shareCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The text is the share_text string followed by a store link built from this
                // package name.
                intent.putExtra("android.intent.extra.TEXT", getString(R.string.share_text) + " *** DOWNLOAD!!! from Here ==> https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                // Checking first avoids ActivityNotFoundException when no app accepts a text/plain
                // SEND intent.
                if (canHandleIntent(intent)) {
                    startActivity(intent);
                } else {
                    Toast.makeText(ActivityMain.this, "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.rateUsCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        this.moreCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The URL is AppConfig.moreAppsBaseUrl directly followed by AppConfig.developerId,
                // with no separator added.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.moreAppsBaseUrl + AppConfig.developerId));
                if (canHandleIntent(intent)) {
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), AppConfig.noAppMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same flow as rateUsCard, but the web fallback is built from AppConfig.storeWebUrl plus
        // the package name.
        this.rateImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.storeWebUrl + getPackageName())));
                }
            }
        });
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the CAMERA request from onCreate uses code 100, so other request codes produce no
        // toast.
        if (requestCode == 100) {
            String message = "Opps..Permission Denied";
            // An empty grantResults array, which comes from a cancelled request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                message = "Permission Granted";
            }
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * onResume also follows onCreate on first start, so one launch can load the banner twice: once
     * in onCreate and again when consent comes back PERSONALIZED.
     */
    public void onResume() {
        super.onResume();
        requestConsent();
    }

    /**
     * The dialog can be dismissed by the user. The background is a ColorDrawable of Color.TRANSPARENT, which is fully
     * transparent, so only the inflated layout is drawn. It shares dialogue_reward with the video
     * dialog and differs in texts, icon and which rewarded show it calls.
     */
    public final void createChatRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent because the builder's setView attaches it to the dialog.
        View dialogView = getLayoutInflater().inflate(R.layout.dialogue_reward, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        this.chatRewardDialog = builder.create();
        this.chatRewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button watchButton = (Button) dialogView.findViewById(R.id.watchVideo);
        TextView noText = (TextView) dialogView.findViewById(R.id.no);
        TextView titleText = (TextView) dialogView.findViewById(R.id.locked_title);
        TextView subTitleText = (TextView) dialogView.findViewById(R.id.locked_subTitle);
        ImageView iconImage = (ImageView) dialogView.findViewById(R.id.locked_icon);
        titleText.setText(getString(R.string.watch_vid_chat_title));
        subTitleText.setText(getString(R.string.watch_vid_chat_subTitle));
        iconImage.setImageResource(R.drawable.ic_chat);
        // showChatRewardAd runs before dismiss. If the ad is not loaded yet, the user sees a toast
        // and the dialog still closes.
        watchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showChatRewardAd(ActivityMain.this);
                getChatRewardDialog(ActivityMain.this).dismiss();
            }
        });
        noText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                getChatRewardDialog(ActivityMain.this).dismiss();
            }
        });
    }

    /**
     * Same construction as createChatRewardDialog, with the video strings, ic_video and
     * showVideoRewardAd on the watch button.
     */
    public final void createVideoRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialogue_reward, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        this.videoRewardDialog = builder.create();
        this.videoRewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button watchButton = (Button) dialogView.findViewById(R.id.watchVideo);
        TextView noText = (TextView) dialogView.findViewById(R.id.no);
        TextView titleText = (TextView) dialogView.findViewById(R.id.locked_title);
        TextView subTitleText = (TextView) dialogView.findViewById(R.id.locked_subTitle);
        ImageView iconImage = (ImageView) dialogView.findViewById(R.id.locked_icon);
        titleText.setText(getString(R.string.watch_vid_video_title));
        subTitleText.setText(getString(R.string.watch_vid_video_subTitle));
        iconImage.setImageResource(R.drawable.ic_video);
        watchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showVideoRewardAd(ActivityMain.this);
                getVideoRewardDialog(ActivityMain.this).dismiss();
            }
        });
        noText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                getVideoRewardDialog(ActivityMain.this).dismiss();
            }
        });
    }

    /**
     * Refreshes this.app and then asks MyApplication to show its interstitial. Only the non-Google
     * branches of the chat and video cards call it.
     */
    public void reloadAppState() {
        this.app = (MyApplication) getApplicationContext();
        this.app.showInterstitial();
    }

    /**
     * Each call builds and loads a new instance on app.admobRewarded and also refreshes this.app.
     */
    public RewardedAd createRewardedAd() {
        this.app = (MyApplication) getApplicationContext();
        // The ad unit comes from app.admobRewarded. Loading starts at once, and the instance is
        // returned while its load is still in progress.
        RewardedAd ad = new RewardedAd(this, this.app.admobRewarded);
        RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
            public void onRewardedAdLoaded() {
                // A successful load is only logged; readiness is checked later through isLoaded in
                // the show methods.
                Log.d("AppLog", "The rewarded on Loaded ");
            }

            public void onRewardedAdFailedToLoad(int errorCode) {
                Log.d("AppLog", "The rewarded Failed To Loaded ");
                // A failed load is immediately followed by a new instance and load that replaces
                // rewardedAd, and this repeats after each failure.
                setRewardedAd(ActivityMain.this, createRewardedAd());
            }
        };
        ad.loadAd(new AdRequest.Builder().build(), loadCallback);
        return ad;
    }

    public final void loadBannerAd() {
        this.app = (MyApplication) getApplicationContext();
        // MyApplication.showBanner places the banner in the adView layout. This method is also
        // reached through refreshBannerAd from the consent flow.
        this.app.showBanner((RelativeLayout) findViewById(R.id.adView));
    }

    public final void showChatRewardedAd() {
        // When isLoaded() is false, only a toast is shown. No new load starts here, and the instance
        // created earlier by createRewardedAd is left in place.
        if (this.rewardedAd.isLoaded()) {
            RewardedAdCallback showCallback = new RewardedAdCallback() {
                // Every callback except onRewardedAdFailedToShow replaces rewardedAd with a fresh instance, so a
                // next show finds a new load under way.
                public void onRewardedAdOpened() {
                    // The instance being shown keeps running through the callback it already
                    // holds. Across one full view, opened, earned and closed each start a new
                    // load, so createRewardedAd runs up to three times.
                    setRewardedAd(ActivityMain.this, createRewardedAd());
                }

                public void onRewardedAdFailedToShow(int errorCode) {
                }

                public void onUserEarnedReward(RewardItem reward) {
                    // The reward unlocks chat: chatLocked becomes GONE and chat_row VISIBLE, which
                    // the chat card treats as permission to open ActivityChat.
                    swapViewVisibility(ActivityMain.this, getChatLockedLayout(ActivityMain.this), getChatRowImage(ActivityMain.this), false);
                    setRewardedAd(ActivityMain.this, createRewardedAd());
                }

                public void onRewardedAdClosed() {
                    setRewardedAd(ActivityMain.this, createRewardedAd());
                }
            };
            // The activity is passed as the host for the full-screen ad, and showCallback receives
            // that instance's events.
            this.rewardedAd.show(this, showCallback);
            return;
        }
        Toast.makeText(getApplicationContext(), "Ad Loading, Please Wait !!!", Toast.LENGTH_SHORT).show();
    }

    public final void showVideoRewardedAd() {
        // Same flow as showChatRewardedAd, except the reward unlocks the video pair.
        if (this.rewardedAd.isLoaded()) {
            RewardedAdCallback showCallback = new RewardedAdCallback() {
                public void onRewardedAdOpened() {
                    setRewardedAd(ActivityMain.this, createRewardedAd());
                }

                public void onRewardedAdFailedToShow(int errorCode) {
                }

                public void onUserEarnedReward(RewardItem reward) {
                    // Unlocks video: videoLocked becomes GONE and video_row VISIBLE, so the next
                    // video tap starts ActivityWaitVideo.
                    swapViewVisibility(ActivityMain.this, getVideoLockedLayout(ActivityMain.this), getVideoRowImage(ActivityMain.this), false);
                    setRewardedAd(ActivityMain.this, createRewardedAd());
                }

                public void onRewardedAdClosed() {
                    setRewardedAd(ActivityMain.this, createRewardedAd());
                }
            };
            this.rewardedAd.show(this, showCallback);
            return;
        }
        Toast.makeText(getApplicationContext(), "Ad Loading, Please Wait !!!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Compares app.adNetwork first with admobNetwork and then with facebookNetwork. Any other
     * value loads no native ad, and the frame stays as laid out.
     */
    public final void loadAdByMode() {
        if (this.app.adNetwork.equals(this.app.admobNetwork)) {
            try {
                loadAdmobNativeAd(this.adFrame, this.app.admobNative);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this.app.adNetwork.equals(this.app.facebookNetwork)) {
            try {
                loadFacebookNativeAd(this.adFrame, this.app.facebookNative);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showConsentDialog() {
        // MyAlertDialogStyle themes the dialog, and consent_gdpr supplies its button_yes and
        // consent views.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        View dialogView = getLayoutInflater().inflate(R.layout.consent_gdpr, null);
        builder.setView(dialogView);
        // The dialog cannot be cancelled, so the yes button is its only way to close, since it is
        // the only control that closes it.
        builder.setCancelable(false);
        this.consentDialog = builder.create();
        this.consentDialog.show();
        ((Button) dialogView.findViewById(R.id.button_yes)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Closes the dialog, stores PERSONALIZED, then reloads the banner, which the
                // UNKNOWN branch of requestConsent left undone.
                consentDialog.cancel();
                ConsentInformation.getInstance(getApplicationContext()).setConsentStatus(com.google.ads.consent.ConsentStatus.PERSONALIZED);
                refreshBannerAd(ActivityMain.this);
            }
        });
        ((TextView) dialogView.findViewById(R.id.consent)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The privacy policy address comes from a string resource. The link leaves the
                // dialog open, so consent is still needed afterwards.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.privacy_policy)));
                if (canHandleIntent(intent)) {
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
