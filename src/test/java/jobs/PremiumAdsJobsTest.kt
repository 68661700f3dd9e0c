/*
 * Checks start-up work, the donate and premium flow, and when interstitial and native ads show,
 * under Robolectric through AppRule. The premium flag is read straight from the view model's data
 * store, and the activity's private BillingManager is reached by reflection so a test can complete
 * or leave pending a store purchase. Most tests start from launchUnpaid, which waits until the six
 * store products are loaded and premium has turned off. Ads are detected only by their placeholder
 * texts among the shown views.
 */
package jobs

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import app.log.StackFrameFormatter
import app.prefs.PlayerPreferences
import app.utils.dataStore
import bc.BillingManager
import bc.ProductInfo
import bc.PurchaseInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.elrero.core.presentation.base.view.slideuppanel.SlidingUpPanelLayout.PanelState
import com.elrero.oneui.OneApp
import com.elrero.oneui.presentation.base.OneUIActivity
import com.elrero.videoplayer.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.AppRule
import timber.log.Timber
import worker.AppWorkerFactory
import java.util.Locale

/** Jobs 1, 43, 44: start-up, donate and premium, ads. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PremiumAdsJobsTest {
    @get:Rule
    val rule = AppRule()

    /**
     * The texts the placeholder ad views show, used to tell whether an interstitial or a native ad
     * is on screen.
     */
    private val interstitial = "Placeholder ad (video_player_in)"
    private val native = "Placeholder ad (video_player_na)"

    /**
     * Blocks on the data store's premium value so that wait conditions can read it directly.
     */
    private fun premium(activity: OneUIActivity) = runBlocking { activity.oneUIViewModel.dataStoreManager.premium.get() }

    /** The activity's store wrapper, which only a test may tell that the buyer paid. */
    private fun billing(activity: OneUIActivity) =
        OneUIActivity::class.java.getDeclaredField("billingManager").apply { isAccessible = true }.get(activity) as BillingManager

    /** Launched with billing's products loaded, none bought: premium off. */
    private fun launchUnpaid(): OneUIActivity {
        val activity = rule.launch()
        // Premium is on until the store answers, so this waits for the six products to load and
        // for premium to turn off.
        rule.waitUntil { activity.oneUIViewModel.productInfo.value?.size == 6 && !premium(activity) }
        return activity
    }

    private fun shown(text: String) = rule.shownViews().any { it is TextView && it.text.toString() == text }

    /** Taps the video row titled [title] in All videos: it plays, and the panel expands. */
    private fun playVideo(activity: OneUIActivity, title: String) {
        rule.click(title)
        // The extra 300 ms of idling lets anything shown on expansion, such as an interstitial,
        // settle first.
        rule.waitUntil { activity.binding.slidingLayout.panelState == PanelState.EXPANDED }
        rule.idle(300)
    }

    /**
     * Collapsing and expanding the panel again makes the app decide once more whether to show an
     * interstitial, without playing another video.
     */
    private fun collapseAndExpand(activity: OneUIActivity) {
        activity.binding.slidingLayout.panelState = PanelState.COLLAPSED
        rule.waitUntil { activity.binding.slidingLayout.panelState == PanelState.COLLAPSED }
        activity.binding.slidingLayout.panelState = PanelState.EXPANDED
        rule.waitUntil { activity.binding.slidingLayout.panelState == PanelState.EXPANDED }
        rule.idle(300)
    }

    @Test
    fun job1_startUpPlantsTheLoggerAndMakesTheQuietChannel() {
        val analytics = FirebaseAnalytics.getInstance(rule.app)
        // Only events logged after this count are searched, so OPEN_APP events from earlier
        // launches are not matched.
        val before = analytics.events.size
        rule.launch()
        val open = rule.waitUntil { analytics.events.drop(before).firstOrNull { it.name == "OPEN_APP" }?.params }
        assertEquals("1.0", open.getString("version"))
        // The language parameter must equal the default Locale's language code.
        assertEquals(Locale.getDefault().language, open.getString("language"))
        assertSame(rule.app, OneApp.instance)
        assertTrue(Timber.forest().any { it is StackFrameFormatter })
        assertTrue((rule.app as OneApp).workManagerConfiguration.workerFactory is AppWorkerFactory)
        // The channel is looked up by the app's channel_id string; the assertions require low
        // importance, no badge and no sound.
        val channel = rule.app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(rule.app.getString(R.string.channel_id))
        assertEquals(rule.app.getString(R.string.channel_name), channel.name)
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.importance)
        assertFalse(channel.canShowBadge())
        assertNull(channel.sound)
    }

    @Test
    fun job43_donateOpensTheOfferAndOnlyAPaidPurchaseTurnsPremiumOn() {
        val activity = launchUnpaid()
        rule.click(R.id.meFragment)
        // Premium off: the offer, a purchase flow for the second product, which stays unpaid.
        rule.click(R.id.donate)
        rule.idle(500)
        // The donate tap stays on the me screen while premium is off, since it opens the offer
        // flow and does not navigate.
        assertEquals(R.id.meFragment, activity.getNavController().currentDestination?.id)
        assertFalse(premium(activity))
        assertTrue(activity.oneUIViewModel.productInfo.value!!.all { it.state == PurchaseInfo.UNPAID })
        // The store hook returns false for product "2" and true for "1", and only the completed
        // "1" turns premium on.
        assertFalse(billing(activity).completePurchase("2"))
        assertTrue(billing(activity).completePurchase("1"))
        rule.waitUntil { premium(activity) }
        // Once premium is on, the view model holds no native ad.
        assertNull(activity.oneUIViewModel.nativeAd.value)
        // Premium on: the donate screen, the bought tier marked, and thanks.
        rule.click(R.id.donate)
        rule.waitUntil { activity.getNavController().currentDestination?.id == R.id.donateFragment }
        rule.text("Product 5")
        assertEquals(rule.app.getString(R.string.thank_so_much_for_your_donation), ShadowToast.getTextOfLatestToast())
        // Only the bought tier's row shows its status marker.
        assertTrue(statusShown("Product 1"))
        assertFalse(statusShown("Product 3"))
        // A tier's tap opens its purchase; it is marked once the store reports it pending.
        rule.click("Product 3")
        // A tap alone leaves the tier unmarked; it is marked only when the store later reports the
        // purchase as PENDING.
        assertFalse(statusShown("Product 3"))
        assertTrue(billing(activity).completePurchase("3", PurchaseInfo.PENDING))
        rule.waitUntil { statusShown("Product 3") }
    }

    private fun statusShown(title: String): Boolean {
        // Climbs from the title text up to the enclosing row with id container, then checks
        // whether that row's status view is shown.
        var row: View = rule.text(title)
        while (row.id != R.id.container) row = row.parent as View
        return row.findViewById<View>(R.id.status)!!.isShown
    }

    @Test
    fun job44_premiumOffShowsTheInterstitialAndNativeAds() {
        // premium is on until the store answers: a user it already found unpaid gets the list's ad row at once
        runBlocking { PlayerPreferences(rule.app.dataStore).premium.set(false) }
        val activity = launchUnpaid()
        rule.waitUntil { shown(native) }
        playVideo(activity, "beach_walk")
        rule.waitUntil { shown(interstitial) }
        rule.click(interstitial)
        // Tapping the interstitial stores the time of the last ad, which must fall within the last
        // 60 seconds.
        assertTrue(runBlocking { activity.oneUIViewModel.lastAdTimeFlag.get() } > System.currentTimeMillis() - 60_000)
        // The music panel: its native ad shows while it is expanded.
        activity.onBackPressed()
        rule.waitUntil { activity.binding.slidingLayout.panelState == PanelState.COLLAPSED }
        rule.click(R.id.musicPagerFragment)
        rule.click("morning_tone")
        // The music panel's native ad container must be shown and hold the placeholder.
        rule.waitUntil { activity.binding.dragViewMusic.nativeAdContainer.isShown && shown(native) }
    }

    @Test
    fun interstitialWaitsForTheRemoteConfigPeriod() {
        val activity = launchUnpaid()
        val last = activity.oneUIViewModel.lastAdTimeFlag
        // Nine minutes since the last ad is too soon and eleven minutes is enough, so the
        // configured wait lies between the two.
        runBlocking { last.set(System.currentTimeMillis() - 9 * 60_000) }
        playVideo(activity, "beach_walk")
        assertFalse(shown(interstitial))
        runBlocking { last.set(System.currentTimeMillis() - 11 * 60_000) }
        collapseAndExpand(activity)
        rule.waitUntil { shown(interstitial) }
    }

    @Test
    fun premiumOnShowsNoAds() {
        val activity = launchUnpaid()
        rule.click(R.id.meFragment)
        rule.click(R.id.donate)
        // A paid product "1" turns premium on, after which neither ad should appear when a video
        // plays.
        rule.waitUntil { billing(activity).completePurchase("1") }
        rule.waitUntil { premium(activity) }
        rule.click(R.id.videoPagerFragment)
        playVideo(activity, "beach_walk")
        assertFalse(shown(interstitial))
        assertFalse(shown(native))
    }

    @Test
    fun aPendingProductCountsAsPremiumAndNoneBoughtAsNot() {
        val activity = launchUnpaid()
        // A single PENDING product is enough to turn premium on, and a list where no product has a
        // state set turns it off again.
        val pending = ProductInfo("2", "Product 2", "", "").apply { state = PurchaseInfo.PENDING }
        activity.oneUIViewModel.updateProductInfo(listOf(ProductInfo("1", "Product 1", "", ""), pending))
        rule.waitUntil { premium(activity) }
        activity.oneUIViewModel.updateProductInfo(listOf(ProductInfo("1", "Product 1", "", ""), ProductInfo("2", "Product 2", "", "")))
        rule.waitUntil { !premium(activity) }
    }

    @Test
    fun fewerThanTwoProductsShowTheBuyError() {
        val activity = launchUnpaid()
        // With only one product the donate tap shows the buy_error text, and the store hook then
        // reports no purchase for "1".
        activity.oneUIViewModel.updateProductInfo(listOf(ProductInfo("1", "Product 1", "", "")))
        rule.waitUntil { activity.oneUIViewModel.productInfo.value?.size == 1 }
        rule.click(R.id.meFragment)
        rule.click(R.id.donate)
        rule.text(rule.app.getString(R.string.buy_error))
        assertFalse(billing(activity).completePurchase("1"))
    }
}
