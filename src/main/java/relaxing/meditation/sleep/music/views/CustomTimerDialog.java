/*
 * Wraps an Android Dialog holding hour and minute pickers, used to set a timer of any length. The
 * constructor builds the dialog and then sizes it with setMargins, which stretches the window to
 * the screen size minus a fixed margin on each side. Tapping the start button turns the picked
 * time into milliseconds, passes it to the TimerSetListener and closes the dialog. setTimerChange
 * must be called before the button is tapped, because the click handler calls the listener
 * directly. show, cancel and dismiss pass straight through to the inner dialog.
 */
package relaxing.meditation.sleep.music.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import relaxing.meditation.sleep.music.MyApp;
import relaxing.meditation.sleep.music.R;
import relaxing.meditation.sleep.music.helper.TrungstormsixHelper;
import relaxing.meditation.sleep.music.listener.TimerSetListener;

public class CustomTimerDialog implements DialogInterface {

    Dialog dialog;
    Activity context;
    TrungstormsixHelper helper;
    TimerSetListener timerSetListener;
    MyNumberPicker npHours,npMinutes;


    public CustomTimerDialog(Activity context){
        this.context = context;
        helper = new TrungstormsixHelper(context);

        // _initCustomeDialog must run first, because setMargins reads the dialog's window and the
        // dialog is null until it is built.
        this._initCustomeDialog();
        this.setMargins(dialog, 70);
    }

    public void setTimerChange(TimerSetListener timerSetListener){
        this.timerSetListener = timerSetListener;
    }

    private void _initCustomeDialog ()
    {
        // Because of the null check, repeated calls keep the first dialog and the pickers found in
        // it.
        if (this.dialog == null) {
            dialog = new Dialog(context);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

            // Android requires window features to be requested before content is added, so this
            // has to come before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_custom_timer);
            dialog.setCancelable(true);

            // A transparent window background leaves only the layout's own drawing visible around
            // the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            npHours = dialog.findViewById(R.id.npHours);
            npMinutes = dialog.findViewById(R.id.npMinutes);

            // set timer
            View btnStartTimer = dialog.findViewById(R.id.btnStartTimer);
            btnStartTimer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    int hours = npHours.getValue();
                    int minutes = npMinutes.getValue();
                    // The total is in minutes. For example, 1 h 30 min gives 90, and the listener
                    // call below turns that into 90*60*1000 = 5,400,000 ms.
                    int iTime = hours * 60 + minutes;

                    Log.v(MyApp.Tag,"time hour: "+hours +" minutes: " +minutes+" total:" + iTime);
                    // set timer
                    timerSetListener.OnTimerSetListener(iTime * 60 * 1000);
                    // The dialog closes only after the listener has been told the new time.
                    dialog.dismiss();
                }
            });

        }
    }


    /**
     * Applies the same margin to all four sides; the constructor passes 70.
     */
    public Dialog setMargins (Dialog dialog, int margin)
    {
        return this.setMargins(dialog, margin, margin, margin, margin);
    }


    /**
     * Anchors the window at the top-left with offset (left, top) and sizes it to the screen minus
     * the margins. For example, a 1080x1920 screen with 70 on each side gives a 940x1780 window
     * placed at (70,70). If there is no window, the dialog is returned unchanged.
     */
    public Dialog setMargins (Dialog dialog, int left, int top, int right, int bottom)
    {
        Window window = dialog.getWindow();

        if (window == null) {
            return dialog;
        }

        Context context = dialog.getContext();
        assert context != null;
        Point size = new Point();
        // The screen size comes from the activity's window manager, not from the dialog context
        // read above.
        Display display = this.context.getWindowManager().getDefaultDisplay();

        assert display != null;
        display.getSize(size);

        // With TOP|LEFT gravity, params.x and params.y count as offsets from the top-left corner
        // rather than from the centre.
        window.setGravity(Gravity.TOP | Gravity.LEFT);

        WindowManager.LayoutParams params = window.getAttributes();
        params.x = left;
        params.y = top;

        window.setAttributes(params);

        int width = size.x - left - right;
        int height = size.y - top - bottom;

        window.setLayout(width, height);

        return dialog;
    }

    /**
     * Only closes the dialog; the view argument is not read.
     */
    public void setTimer(View view){
        this.dialog.dismiss();
    }

    public void show () {
        this.dialog.show();
    }

    @Override
    public void cancel() {
        this.dialog.cancel();
    }

    @Override
    public void dismiss() {
        this.dialog.dismiss();
    }
}
