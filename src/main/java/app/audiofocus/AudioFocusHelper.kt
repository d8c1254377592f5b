/*
 * Requests media audio focus and turns the outcome into a pause command for the event sink.
 * requestFocus skips the request while focusGranted is set; otherwise it builds an
 * AudioFocusRequest on API 26+ or uses the deprecated stream call. It then registers the
 * becoming-noisy receiver once. The policy string from sessionTask and the request result choose
 * the reaction, and resumeOnFocusGain keeps its resume flag.
 */
package app.audiofocus

import android.content.Context
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler

class AudioFocusHelper(
    @JvmField val context: Context,
    val mainHandler: Handler,
    val sessionTask: SessionTask,
    @JvmField val eventSink: EventSink,
) {
    @JvmField val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    @JvmField var audioFocusRequest: AudioFocusRequest? = null
    /**
     * Set only from a GRANTED result; while true, requestFocus reports GRANTED without calling
     * AudioManager.
     */
    @JvmField var focusGranted = false
    @JvmField var resumeOnFocusGain = false
    /**
     * Guards registerNoisyReceiver so noisyReceiver is registered at most once.
     */
    @JvmField var receiverRegistered = false

    @JvmField val focusChangeListener = AudioFocusListener(this)
    @JvmField val noisyReceiver = MediaReceiver(this, 0)

    fun requestFocus() {
        val result: Int
        if (focusGranted) {
            result = AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
                val request = PlatformCompat.newAudioFocusRequestBuilder()
                    .setAudioAttributes(audioAttributes)
                    .setOnAudioFocusChangeListener(focusChangeListener, mainHandler)
                    .let { PlatformCompat.withoutPauseWhenDucked(it) }
                    .let { PlatformCompat.withDelayedFocusGain(it) }
                    .build()
                audioFocusRequest = request
                result = audioManager.requestAudioFocus(request)
            } else {
                @Suppress("DEPRECATION")
                result = audioManager.requestAudioFocus(
                    focusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
            // DELAYED and FAILED results both leave this false, so the next call requests focus
            // again.
            focusGranted = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }

        registerNoisyReceiver()

        // Decide whether playback has to pause, and whether it resumes once delayed focus arrives
        val policy = sessionTask.invoke()
        // For example, DELAYED with policy "pauseAndResume" gives a pause with resume set, any
        // other non-GRANTED result gives a pause only, and GRANTED or "keepPlaying" gives no
        // command.
        val reaction = if (policy == "keepPlaying") {
            FocusReaction(null, false, false)
        } else if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (result != AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                FocusReaction("pause", false, false)
            } else {
                FocusReaction("pause", policy == "pauseAndResume", false)
            }
        } else {
            FocusReaction(null, false, false)
        }
        resumeOnFocusGain = reaction.resumeOnFocusGain
        // A null command sends nothing; otherwise a map with key "type" goes to eventSink.
        reaction.command?.let { eventSink.f(mapOf("type" to it)) }
    }

    private fun registerNoisyReceiver() {
        if (!receiverRegistered) {
            val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            // API 33+ registers through PlatformCompat's exported variant; older versions use
            // plain registerReceiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PlatformCompat.registerReceiverExported(context, noisyReceiver, filter)
            } else {
                context.registerReceiver(noisyReceiver, filter)
            }
            receiverRegistered = true
        }
    }
}
