/*
 * Plays short success, failed and DJ sounds through one shared SoundPool. init builds the pool and
 * starts loading the sound resources. A load-complete callback flips the loaded flag, and play
 * looks up the pool's sample id by each sound type's code.
 */
package app.crypto

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.util.SparseIntArray
import com.pritator.face_dh.MyApp
import com.pritator.face_dh.bean.SoundType
import res.SoundRes

class SoundPlayer {
    companion object {
        private val instance: SoundPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SoundPlayer() }
        val INSTANCE get() = instance
        @JvmName("get") fun getInstance() = instance
    }

    /**
     * Maps a SoundType code to the sample id returned by load. A code that was never put reads
     * back as 0.
     */
    private val soundIds by lazy { SparseIntArray() }
    /**
     * Written from the load callback and read in init, which may run on other threads.
     */
    @Volatile
    private var loaded = false
    private var soundPool: SoundPool? = null

    /**
     * Returns early only once the last sample reports loaded. A call before that releases the
     * pool, builds a fresh one and loads the sounds again.
     */
    fun init(): SoundPlayer {
        if (loaded) return this
        // Frees any pool left by an earlier init that ran before loading finished.
        soundPool?.release()
        // One stream at a time, so a new sound can take the place of one still playing.
        soundPool = SoundPool.Builder().setMaxStreams(1)
                .setAudioAttributes(
                        AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
                ).build()
        loadSounds()
        return this
    }

    private fun loadSounds(): SoundPlayer {
        // 最后一个音效加载完成后才算就绪
        soundPool?.setOnLoadCompleteListener { _, sampleId, _ ->
            if (sampleId >= soundIds.size())
                loaded = true
        }

        soundIds.put(
                SoundType.SUCCESS.code,
                soundPool!!.load(
                        MyApp.instance,
                        SoundRes.success,
                        1
                )
        )

        soundIds.put(
                SoundType.FAILED.code,
                soundPool!!.load(
                        MyApp.instance,
                        SoundRes.failed,
                        1
                )
        )
        soundIds.put(
                SoundType.DJ.code,
                soundPool!!.load(
                        MyApp.instance,
                        SoundRes.dj,
                        1
                )
        )

        return this
    }

    fun play(soundType: SoundType) {
        // Both volumes are 1, priority is 0, loop is 0 (play once) and the rate is 1.
        soundPool?.play(soundIds[soundType.code], 1f, 1f, 0, 0, 1f)
    }
}
