/*
 * Grid tile for one sound that switches the sound in and out of the shared MyApp.actives list.
 * setSound binds the tile's views and looks for an existing Active with the same sound to restore
 * its volume and selected state. _changeState then redraws the tile and, when it is active, starts
 * playback through _setMediaPlayer. A tap toggles the state. Adding creates an Active at volume 50
 * and calls MainActivity.addAudio; removing takes the Active out of the list, resets its volume,
 * stops playback and calls deleteSound. Both paths end with addOrRemoveSound. setSound must be
 * called before any tap, and mContext must be a MainActivity, because onClick casts it.
 */
package relaxing.meditation.sleep.music.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import relaxing.meditation.sleep.music.Active;
import relaxing.meditation.sleep.music.MainActivity;
import relaxing.meditation.sleep.music.MyApp;
import relaxing.meditation.sleep.music.R;
import relaxing.meditation.sleep.music.Sound;

public class grid_item extends LinearLayout implements View.OnClickListener{

    Context mContext;
    ImageView img;
    TextView title;
    SeekBar seekBar;
    Sound cSound;
    LinearLayout itemSound;
    Active active;

    /**
     * Tracks whether this tile's Active is in MyApp.actives.
     */
    boolean isActive = false;
    /**
     * Set only by _setMediaPlayer. onClick treats a non-null value as a sign that this tile has
     * started playback.
     */
    MediaPlayer mediaPlayer;

    public grid_item(Context context) {
        super(context);
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.grid_item_sound, this, true);

        // The whole tile is the click target.
        setOnClickListener(this);
        isActive = false;
    }

    public void setSound(Sound cSound){
        this.cSound = cSound;
        itemSound = findViewById(R.id.itemSound);

        title = findViewById(R.id.soundTitle);
        title.setText(cSound.getTitle());

        img = findViewById(R.id.imgSound);
        img.setImageResource(cSound.getIcon());

        // seekBarVol
        seekBar = findViewById(R.id.soundVol);
        // Hidden while the tile is inactive; _changeState shows it.
        seekBar.setVisibility(INVISIBLE);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // If the volume changes before an Active exists, an Active at volume 50 is created
                // here, but it is not added to MyApp.actives.
                if(active == null){
                    active = new Active(grid_item.this.cSound,50);
                }
                active.setVol(i);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // check is active
        isActive = false;
        // Matches by Sound equality, and the first match wins. The loop variable hides the active
        // field.
        for(Active active: MyApp.actives){
            if(active.getSound().equals(this.cSound) ){
                seekBar.setProgress(active.getVol());
                this.active = active;

                // The selected state lets state-dependent drawables in the layout show the tile as
                // chosen.
                setSelected(true);
                isActive = true;
                break;
            }
        }
        Log.v(MyApp.Tag,this.cSound.name() +" isActive:" +isActive + MyApp.actives.size());
        // Applies the look for the current state, and starts playback when the tile is active.
        _changeState();
    }
    @Override
    public void onClick(View view) {
        if(!isActive)
        {
            // A tap is ignored once the list holds more than 7 entries, so at most 8 sounds can be
            // active. For example, with 8 in the list, tapping an inactive tile does nothing.
            if(MyApp.actives.size() > 7){
                return;
            }
            active = new Active(cSound,50);
            MyApp.actives.add(active);
            isActive = true;
            ((MainActivity) mContext).addAudio(true);

        }else{

            // Removal works with the same Active object that was added or found in setSound.
            MyApp.actives.remove(active);
            // The volume is reset to 50 after removal, and stopSound releases the player and
            // cancels its pending replay.
            active.setVol(50);
            isActive = false;
            // mediaPlayer is non-null once this tile has passed through the active branch of
            // _changeState.
            if(mediaPlayer != null){
                active.stopSound();
            }

            ((MainActivity) mContext).deleteSound(this.cSound.name());
        }

        ((MainActivity) mContext).addOrRemoveSound();
        _changeState();
    }

    /**
     * Switches the seek bar visibility, icon, text colour and background between the active and
     * inactive looks.
     */
    private void _changeState(){

        if (isActive){
            seekBar.setVisibility(VISIBLE);
            img.setImageResource(cSound.getIconActive());
            title.setTextColor(getResources().getColor(R.color.white));
            itemSound.setBackgroundResource(R.drawable.bg_border_active);
            // Each time the tile enters the active look, playback is resumed or set up.
            _setMediaPlayer();
        }
        else{
            seekBar.setVisibility(INVISIBLE);
            img.setImageResource(cSound.getIcon());
            title.setTextColor(getResources().getColor(R.color.grid_item_color));
            itemSound.setBackgroundResource(R.drawable.bg_border);
        }
    }


    /**
     * If the Active already has a player, it is reused and started. Otherwise a new MediaPlayer is
     * handed to Active.setMediaPlayer together with the context.
     */
    private void _setMediaPlayer(){
        if(active.getMediaPlayer() != null){
            mediaPlayer = active.getMediaPlayer();
            mediaPlayer.start();
        }else{
            mediaPlayer = new MediaPlayer();
            active.setMediaPlayer(mediaPlayer,mContext);
        }
    }
}
