/*
 * Plays one emergency ringback tone at full volume and frees the tone generator once the tone
 * ends.
 */
package sollebex.nikunj.nicklock.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Sounds a short alarm tone on the alarm stream after a wrong password.
 */
public class PlayWarringSoundService {

    private static final int DURATION_MS = 1500;

    Context mcontext;

    public PlayWarringSoundService(Context context) {
        mcontext = context;
    }

    public void playSound() {
        final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
        toneGenerator.startTone(ToneGenerator.TONE_CDMA_EMERGENCY_RINGBACK, DURATION_MS);
        // The Handler binds to the caller's looper, so playSound must run on a thread that has
        // one; release waits the tone's own length, 1500 ms.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toneGenerator.release();
            }
        }, DURATION_MS);
    }
}
