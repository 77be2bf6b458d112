/*
 * Dialog for renaming or removing a saved mixer, identified by catId. The constructors store catId
 * and an optional title, then build the dialog, which fills the title field. After that,
 * setMargins sizes the window and also wires the Save and Delete buttons, so the buttons work only
 * after setMargins has run, which both constructors make sure of. Save reports catId with the
 * current text, and Delete reports catId alone; both then close the dialog. setListener must be
 * called before either button is tapped, since the handlers call the listener directly.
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
import android.widget.EditText;

import relaxing.meditation.sleep.music.R;
import relaxing.meditation.sleep.music.helper.TrungstormsixHelper;
import relaxing.meditation.sleep.music.listener.MixerChangeListener;

public class EditMixerDialog implements DialogInterface {

    Dialog dialog;
    Activity context;
    TrungstormsixHelper helper;
    MixerChangeListener listener;
    /**
     * Both constructors overwrite this. A value above 1 shows the delete button.
     */
    Long catId = 0L;
    EditText edtTitle;
    /**
     * The empty default means the two-argument constructor leaves the title field as the layout
     * defines it.
     */
    String title = "";


    public EditMixerDialog(Activity context, Long catId){
        this.context = context;
        helper = new TrungstormsixHelper(context);
        // catId is set before setMargins, which reads it for delete visibility.
        this.catId = catId;
        this._initCustomeDialog();
        this.setMargins(dialog, 70);
    }

    public EditMixerDialog(Activity context, Long catId, String title){
        this.context = context;
        helper = new TrungstormsixHelper(context);
        this.catId = catId;
        // The title must be stored before _initCustomeDialog, which copies it into the text field.
        this.title = title;
        this._initCustomeDialog();
        this.setMargins(dialog, 70);
    }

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
            dialog.setContentView(R.layout.dialog_edit_mixers);
            dialog.setCancelable(true);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // This runs outside the null check. The title is filled in only when it is longer than 2
        // characters: "ab" stays blank, while "abc" is shown.
        edtTitle = dialog.findViewById(R.id.mixerTitle);
        if(title != null && title.length() > 2){
            edtTitle.setText(title);
        }
    }


    public Dialog setMargins (Dialog dialog, int margin)
    {
        return this.setMargins(dialog, margin, margin, margin, margin);
    }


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

        // Delete is offered only when catId is above 1, so ids 0 and 1 hide it. INVISIBLE keeps
        // the button's space in the layout.
        if(catId > 1){
            dialog.findViewById(R.id.btnDeleteMixer).setVisibility(View.VISIBLE);
        }else{
            dialog.findViewById(R.id.btnDeleteMixer).setVisibility(View.INVISIBLE);
        }

        // The listeners are set here rather than in _initCustomeDialog. Calling setMargins again
        // replaces them with new ones bound to the current catId.
        dialog.findViewById(R.id.btnSaveMixer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This local variable hides the title field, and it reads what is in the text box
                // at tap time; the field itself is not updated.
                String title = edtTitle.getText().toString();
                listener.onSaveListener(catId,title);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btnDeleteMixer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteListener(catId);
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Must be set before Save or Delete is tapped.
     */
    public void setListener(MixerChangeListener listener){
        this.listener = listener;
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
