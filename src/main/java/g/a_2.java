package g;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The app's dialog. It is made by its builder a_3, which collects the message, the positive
 * button, the content view and whether the dialog can be cancelled.
 */
public class a_2 extends AlertDialog {

	public a_2(Context context, int theme) {
		super(context, theme);
	}

	public static class a_3 {
		public final Context context;
		public final int theme;
		public String message, positiveText;
		public DialogInterface.OnClickListener positiveListener;
		public View view;
		public boolean cancelable = true;

		public a_3(Context context) {
			this(context, 0);
		}

		public a_3(Context context, int theme) {
			this.context = context;
			this.theme = theme;
		}

		/** Sets the message. */
		public a_3 a(String message) {
			this.message = message;
			return this;
		}

		/** Sets the positive button's text and its click listener. */
		public a_3 a(String text, DialogInterface.OnClickListener listener) {
			positiveText = text;
			positiveListener = listener;
			return this;
		}

		/** Sets the content view. */
		public a_3 b(View view) {
			this.view = view;
			return this;
		}

		public a_3 a(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		/** Creates the dialog without showing it. */
		public a_2 a() {
			a_2 dialog = new a_2(context, theme);
			if (message != null) {
				dialog.setMessage(message);
			}
			if (positiveText != null) {
				dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
			}
			if (view != null) {
				dialog.setView(view);
			}
			dialog.setCancelable(cancelable);
			return dialog;
		}

		/** Creates the dialog and shows it. */
		public a_2 c() {
			a_2 dialog = a();
			dialog.show();
			return dialog;
		}
	}
}
