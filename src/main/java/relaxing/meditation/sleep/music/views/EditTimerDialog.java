/*
 * Dialog offering fixed sleep-timer lengths. It is built and sized like the other dialogs, with a
 * top-left anchored window 70 pixels inside each screen edge, and no buttons are wired here.
 * setTimer closes the dialog and maps the tapped button's id to a length in milliseconds. It
 * returns -1 for the no-timer button and 0 for an id it does not list, leaving it to the caller to
 * act on the value.
 */
package relaxing.meditation.sleep.music.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import relaxing.meditation.sleep.music.R;
import relaxing.meditation.sleep.music.helper.TrungstormsixHelper;

public class EditTimerDialog implements DialogInterface {

    Dialog dialog;
    Activity context;
    TrungstormsixHelper helper;

    /**
     * The dialog is built before setMargins, which needs its window.
     */
    public EditTimerDialog(Activity context){
        this.context = context;
        helper = new TrungstormsixHelper(context);
        this._initCustomeDialog();
        this.setMargins(dialog, 70);
    }

    /**
     * Only builds the dialog; the layout's timer buttons call MainActivity.setTimer, which passes
     * the tapped view on to setTimer below.
     */
    private void _initCustomeDialog ()
    {
        // Because of the null check, the dialog is built only once.
        if (this.dialog == null) {
            dialog = new Dialog(context);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_timers);
            dialog.setCancelable(true);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

    }


    public Dialog setMargins (Dialog dialog, int margin)
    {
        return this.setMargins(dialog, margin, margin, margin, margin);
    }


    /**
     * Same sizing as the other dialogs. Unlike EditMixerDialog, it wires no buttons.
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
        Display display = this.context.getWindowManager().getDefaultDisplay();

        assert display != null;
        display.getSize(size);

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

    public int setTimer(View view){
        // The dialog closes before the id is checked, so any view passed in closes it, even one
        // that matches no case.
        this.dialog.dismiss();
        // 0 remains for an id that is not listed, which keeps it apart from -1, meaning no timer.
        int timerSet = 0;
        switch (view.getId()){
            case R.id.noTimer:{
                timerSet = -1;
                break;
            }
            case R.id.btn10mins:{
                // 10 minutes = 600,000 ms.
                timerSet = 10 * 60 * 1000 ;
                break;
            }
            case R.id.btn20mins:{
                timerSet = 20 * 60 * 1000 ;
                break;
            }
            case R.id.btn30mins:{
                timerSet = 30 * 60 * 1000 ;
                break;
            }
            case R.id.btn45mins:{
                timerSet = 45 * 60 * 1000 ;
                break;
            }
            case R.id.btn1hour:{
                // 1 hour = 3,600,000 ms.
                timerSet = 60 * 60 * 1000 ;
                break;
            }

            case R.id.btn2hours:{
                // 2 hours = 7,200,000 ms, well inside the int range (about 2.1 billion).
                timerSet = 2 * 60 * 60 * 1000 ;
                break;
            }
        }
    return timerSet;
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
