package app.ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import interstitial.AdResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Base of the app's view models: runs work on the io dispatcher within the view model's scope, and
 * loads and shows interstitial and native ads.
 */
abstract class AdViewModel(private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) : ViewModel() {

    /** Lives as long as the view model; cancelled when it is cleared. */
    val scope: CoroutineScope get() = viewModelScope

    private var adTimerJob: Job? = null

    /** Milliseconds that the ad timer has run in total, while media played. */
    var adTimerMillis = 0L
        private set

    /** Runs [block] on the io dispatcher. */
    fun runIo(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(ioDispatcher, block = block)

    /** Runs [block] on the io dispatcher, then hands its result to [onResult] on the main thread. */
    fun <T> runIo(block: suspend () -> T, onResult: (T) -> Unit): Job = runAndPostUi(block, onResult)

    fun launchIo(block: suspend CoroutineScope.() -> Unit): Job = runIo(block)

    /** Runs [block] in the view model's scope on its default (main) dispatcher. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    fun execute(block: suspend CoroutineScope.() -> Unit): Job = runIo(block)

    fun <T> execute(request: suspend () -> T, onSuccess: (T) -> Unit): Job = runAndPostUi(request, onSuccess)

    /** Runs [block] on the io dispatcher, then [onUi] with its result on the main thread. */
    fun <T> runAndPostUi(block: suspend () -> T, onUi: (T) -> Unit): Job = scope.launch {
        val result = withContext(ioDispatcher) { block() }
        onUi(result)
    }

    fun launchInBackground(block: suspend () -> Unit): Job = scope.launch(ioDispatcher) { block() }

    fun <T> launchWithResult(block: suspend () -> T, onResult: (T) -> Unit): Job = runAndPostUi(block, onResult)

    /** Loads the interstitial [adUnitId]; null when it fails to load. Call on the main thread. */
    suspend fun loadInterstitial(activity: Activity, adUnitId: String): AdResult? =
        suspendCancellableCoroutine { cont ->
            InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        if (cont.isActive) cont.resume(AdResult(ad))
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        if (cont.isActive) cont.resume(null)
                    }
                })
        }

    fun showInterstitial(activity: Activity, ad: AdResult) {
        ad.ad.show(activity)
    }

    /** Loads the native ad [adUnitId]; null when it fails to load. Call on the main thread. */
    suspend fun loadNative(activity: Activity, adUnitId: String): NativeAd? =
        suspendCancellableCoroutine { cont ->
            AdLoader.Builder(activity, adUnitId)
                .forNativeAd { ad -> if (cont.isActive) cont.resume(ad) }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        if (cont.isActive) cont.resume(null)
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }

    /**
     * Shows [ad] in [container], replacing what it held: headline, body and action button, with
     * [padding] dp around them.
     */
    fun populateNativeAd(activity: Activity, ad: NativeAd, container: ViewGroup, padding: Int) {
        val pad = (padding * activity.resources.displayMetrics.density).toInt()
        val headline = TextView(activity).apply { text = ad.headline }
        val body = TextView(activity).apply { text = ad.body }
        val action = Button(activity).apply { text = ad.callToAction }
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(headline)
            addView(body)
            addView(action)
        }
        val adView = NativeAdView(activity).apply {
            addView(content)
            headlineView = headline
            bodyView = body
            callToActionView = action
            setNativeAd(ad)
        }
        container.removeAllViews()
        container.addView(adView)
        container.visibility = android.view.View.VISIBLE
    }

    /** Counts the time media plays, from now until [stopAdTimer]. */
    fun startAdTimer() {
        if (adTimerJob?.isActive == true) return
        adTimerJob = scope.launch {
            while (isActive) {
                delay(AD_TIMER_TICK)
                adTimerMillis += AD_TIMER_TICK
            }
        }
    }

    fun stopAdTimer() {
        adTimerJob?.cancel()
        adTimerJob = null
    }

    private companion object {
        const val AD_TIMER_TICK = 1000L
    }
}
