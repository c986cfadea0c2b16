/*
 * Shows one animal full-size and plays its sound once when the fragment opens. onCreateView reads
 * the Animal from the "animal" argument, sets the big image, loads the sound into a SoundPool and
 * plays it from the load-complete callback. A tap on the view goes back, and onDestroy releases
 * the pool.
 */
package shark.sharksonds.sharkteeth.atomshark.goodsounds;

import android.app.Fragment;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class DetailedView extends Fragment {


    ImageView pic;

    public DetailedView() {
        // Required empty public constructor
    }

    SoundPool soundPool;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detailed, container, false);
        pic = v.findViewById(R.id.expandedImageView);

        // The arguments must carry an Animal under "animal", as MainFragment sets them; with no
        // arguments, getArguments returns null and this line throws.
        Animal gottenAnimal =(Animal)getArguments().getSerializable("animal");

        pic.setImageResource(gottenAnimal.getBigImgUri());

        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);


        soundPool = new SoundPool(4,
                AudioManager.STREAM_MUSIC, 100);

        float curVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Playback follows the media volume: with the stream at 7 of 15, both channels play at
        // 7/15 ≈ 0.47.
        final float leftVolume = curVolume / maxVolume;
        final float rightVolume = curVolume / maxVolume;


        final int sound = soundPool.load(getActivity(), gottenAnimal.getSoundUri(), 1);


        soundPool
                .setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPooly,
                                               int sampleId, int status) {
                        // Priority 1, loop 0 (play once, no repeat) and rate 1f (normal speed).
                        soundPooly.play(sound,
                                leftVolume, rightVolume, 1, 0,
                                1f);

                    }
                });


        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the back-stack entry that MainFragment added, which removes this fragment.
                getActivity().onBackPressed();
            }
        });

        return v;
    }

    @Override
    public void onDestroy() {
        // Releasing frees the loaded sample and stops playback; the null check covers a destroy
        // before onCreateView ran.
        if (soundPool!= null)
            soundPool.release();
        super.onDestroy();
        pic = null;

    }
}
