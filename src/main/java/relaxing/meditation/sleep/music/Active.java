/*
 * Plays one Sound at a volume held as a percent, and owns the MediaPlayer that renders it and a
 * Handler timer that restarts it. setMediaPlayer(player, context) loads the raw resource and
 * prepares the player, then the one-argument overload starts it and arms the timer. After that,
 * playSound, pauseSound and stopSound drive playback. The stored application context lets
 * playSound build a fresh player after stopSound has released and cleared the old one.
 */
package relaxing.meditation.sleep.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;

import java.io.IOException;

public class Active {
    /**
     * Changed only through setState; nothing in this class reads it for playback.
     */
    boolean state = false;
    /**
     * Percent level, where 100 maps to full MediaPlayer volume.
     */
    int vol;
    MediaPlayer mediaPlayer;
    Sound sound;
    Runnable rReplay;
    Context context;
    private Handler mHandler = new Handler();

    public Active(Sound sound, int vol) {
        this.sound = sound;
        this.vol = vol;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean getState() {
        return state;
    }

    public int getVol() {
        return vol;
    }

    public Sound getSound() {
        return sound;
    }

    public void setVol(int vol) {
        this.vol = vol;
        if (mediaPlayer != null) {
            // Scales the percent to MediaPlayer's 0..1 range, so 50 becomes 0.5f.
            float vl=vol / 100f;
            mediaPlayer.setVolume(vl, vl);
            Log.v(MyApp.Tag, ""+vl);
        }
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer, Context context) {
        this.mediaPlayer = mediaPlayer;
        // Stored for playSound, which builds a new player from it after stopSound.
        this.context = context.getApplicationContext();
        AssetFileDescriptor afd = context.getResources().openRawResourceFd(sound.getSoundRaw().getRSound());
        try {
            this.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // Audio attributes exist from API 21 on; older devices select the music stream
            // instead.
            if (Build.VERSION.SDK_INT >= 21) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build();


                this.mediaPlayer.setAudioAttributes(audioAttributes);
            } else {
                this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            // This synchronous prepare has to finish before start() runs in the overload called
            // below.
            this.mediaPlayer.prepare();
            this.mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
        } catch (IOException e) {
            e.printStackTrace();
        }

        setMediaPlayer(mediaPlayer);
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        // Volume is set before start so that playback begins at the stored level.
        mediaPlayer.setVolume(vol / 100F, vol / 100F);
        mediaPlayer.start();
        mediaPlayer.setLooping(true);

        rReplay = new Runnable() {
            public void run() {
                // Jumps to the offset returned by getLoopStart() rather than to zero, then re-arms
                // the timer, so playback keeps cycling by itself.
                Active.this.mediaPlayer.seekTo((int) sound.getSoundRaw().getLoopStart());
                Active.this.mediaPlayer.start();
                setReplaySound();
            }
        };
        setReplaySound();
    }

    private void setReplaySound() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Delay until the replay fires. For example, duration 60000 ms, position 0 and loop
            // start 500 give 60000 − 0 − 1000 − 250 = 58750 ms.
            Long timeplay = (long) mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition() - sound.getSoundRaw().getLoopStart() * 2 - 250L;
            // A negative or near-zero delay, as when the loop start is large compared with the
            // time left, is replaced by one second.
            if (timeplay < 10) timeplay = 1000L;
            mHandler.postDelayed(rReplay, timeplay);
            Log.v(MyApp.Tag, "Cu: " + mediaPlayer.getCurrentPosition() + " delay:" + timeplay);
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void playSound() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            setReplaySound();
        } else if (context != null) {
            // Reached only after stopSound cleared the player and a context was stored earlier;
            // otherwise nothing plays.
            setMediaPlayer(new MediaPlayer(), context);
        }
    }

    public void stopSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // Calling stop, reset and then release frees the player, and nulling it afterwards
            // makes the other methods skip it until playSound builds a new one.
            mediaPlayer.reset();
            mediaPlayer.release();
            mHandler.removeCallbacks(rReplay);
            Log.v("mediaplayer", "release");
            mediaPlayer = null;

        }
    }

    public void pauseSound() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            // Removing the pending replay keeps the timer from restarting a paused player;
            // playSound arms it again.
            mHandler.removeCallbacks(rReplay);
        }
    }
}
