package config;

/**
 * The app's settings.
 */
public class AppConfig {
	/** The ad network the app shows: MyApplication's admobNetwork or facebookNetwork. */
	public static final String adNetwork = "admob";
	public static final String HELP_ADDRESS = "help@fenvenix.example";
	public static final String PRIVACY_URL = "https://fenvenix.example/privacy";
	/** When true, a rewarded unlock of chat or video opens it once, then locks it again. */
	public static boolean relockAfterUse = true;
	public static final String moreAppsBaseUrl = "market://search?q=pub:";
	public static final String developerId = "Fenvenix";
	public static final String noAppMessage = "No store app available";
	public static final String storeWebUrl = "https://play.google.com/store/apps/details?id=";
}
