package maha;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

/**
 * Progress dialog, messages, keyboard and input helpers shared by the AEPS screens.
 */
public class DialogHelper {
    private static WeakReference<Dialog> loader = new WeakReference<>(null);

    /** Shows a non-cancelable progress dialog and returns it; the caller dismisses it. */
    public Dialog showProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.show();
        loader = new WeakReference<>(dialog);
        return dialog;
    }

    /** Shows the message in a Snackbar at the bottom of parent's screen, red for errors. */
    public void showMessage(View parent, String message, int type) {
        Snackbar snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(type == MessageType.SUCCESS ? Color.rgb(46, 125, 50) : Color.rgb(198, 40, 40));
        snackbar.show();
    }

    public void showSnackbar(View parent, String message, int type) { showMessage(parent, message, type); }

    /** Dismisses the progress dialog last shown, if still open, and closes the screen. */
    public void dismissLoader(Activity activity) {
        Dialog dialog = loader.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Caps the number at its 10 digits. */
    public void applyMobileMask(EditText editText, Context context) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

    public void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
