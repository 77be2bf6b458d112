/*
 * Row view for one active sound. It inflates list_item_sound into itself, shows the sound's title
 * and active icon, ties a seek bar to the Active's volume and passes delete taps to a
 * DeleteListener. The constructor stores active before calling setSound, because setSound reads
 * the volume from it and the seek-bar callback writes back to it. setOnDeleteListener must be
 * called before the delete icon is tapped.
 */
package relaxing.meditation.sleep.music.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import relaxing.meditation.sleep.music.Active;
import relaxing.meditation.sleep.music.R;
import relaxing.meditation.sleep.music.Sound;
import relaxing.meditation.sleep.music.listener.DeleteListener;

public class ListItemView extends LinearLayout {

    Context mContext;
    ImageView img,imgDelete;
    TextView title;
    SeekBar seekBar;
    Sound cSound;
    Active active;
    DeleteListener deleteListener;


    public ListItemView(Context context, Active active) {
        super(context);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the layout's views become children of this LinearLayout,
        // so findViewById on this view can find them.
        inflater.inflate(R.layout.list_item_sound, this, true);

        this.active = active;
        this.setSound(active.getSound());
    }

    public void setSound(Sound cSound){
        this.cSound = cSound;
        title = findViewById(R.id.soundTitle);
        title.setText(cSound.getTitle());

        img = findViewById(R.id.imgSound);
        img.setImageResource(cSound.getIconActive());

        // seekBarVol
        seekBar = findViewById(R.id.soundVol);
        // On first binding, the progress is set before the listener is attached, so this initial
        // sync does not call setVol.
        seekBar.setProgress(active.getVol());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Every change, whether from the user or from code, writes the volume; the
                // fromUser flag is ignored.
                active.setVol(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        imgDelete = findViewById(R.id.imgDelete);
        imgDelete.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View view) {
                // The listener must already be set by setOnDeleteListener.
                deleteListener.onDeleteListener();
            }
        });
    }

    public void setOnDeleteListener(DeleteListener listener){
        this.deleteListener = listener;
    }
}
