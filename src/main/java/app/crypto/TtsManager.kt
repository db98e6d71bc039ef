/*
 * Wraps a TextToSpeech engine in a lazily created, synchronized singleton. init must be called to
 * build the engine on the application context. Its callback switches the language to Chinese only
 * when initialization succeeds.
 */
package app.crypto

import android.speech.tts.TextToSpeech
import app.log.Logger
import com.pritator.face_dh.MyApp
import java.util.Locale

/** 语音播放工具 */
class TtsManager {
    /** tts对象 */
    private var tts: TextToSpeech? = null

    companion object {
        val instance: TtsManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TtsManager()
        }
        @JvmName("get") fun getInstance() = instance
        private fun onTtsInit(ttsManager: TtsManager, status: Int) {
            Logger.logError("语音初始化结果：$status")
            if (status == TextToSpeech.SUCCESS) {
                // Any non-success status leaves the engine's default language unchanged.
                ttsManager.tts?.setLanguage(Locale.CHINA)
            }
        }

    }

    fun init() {
        tts = TextToSpeech(MyApp.getInstance()) { status: Int ->
            onTtsInit(this, status)
        }
    }
}
