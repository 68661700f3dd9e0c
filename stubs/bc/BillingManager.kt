// Stands in for the app's Play Billing wrapper (bc) and the store behind it (not reachable here).
// It lists the products asked for, none of them bought; a purchase flow it starts stays open, as
// no one pays in it. Only completePurchase, which a test calls for itself, ends an open flow as
// bought. The licence key is kept as given.
package bc

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log

class BillingManager(
    activity: Activity,
    private val skuIds: List<String>,
    private val licenseKey: String,
    private val enableLogging: Boolean
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: BillingListener? = null
    private val openFlows = mutableSetOf<String>()

    /** Sets who hears of this store, and lists its products to it. */
    fun setListener(listener: BillingListener) {
        this.listener = listener
        val products = skuIds.map { ProductInfo(it, "Product $it", "", "") }
        mainHandler.post { this.listener?.onProductsLoaded(products) }
    }

    /** Opens the purchase flow of [sku]; it stays open until it is paid. */
    fun purchase(activity: Activity, sku: String) {
        if (sku !in skuIds) {
            log("Unknown product $sku")
            return
        }
        openFlows += sku
        log("Purchase flow opened for $sku")
    }

    /** For tests only: the buyer pays in the open flow of [sku]; false when none is open. */
    fun completePurchase(sku: String, state: Int = PurchaseInfo.PURCHASED): Boolean {
        if (!openFlows.remove(sku)) return false
        listener?.onPurchased(PurchaseInfo(sku, state, System.currentTimeMillis()))
        return true
    }

    fun release() {
        listener = null
        openFlows.clear()
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun log(message: String) {
        if (enableLogging) Log.d("BillingManager", message)
    }
}
