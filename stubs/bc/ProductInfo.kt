// Stands in for the store side of the app's Play Billing wrapper (bc, not served here): a product
// of the store as the wrapper lists it.
package bc

/**
 * [state] is the purchase state, as Play gives it: 0 unpaid, 1 purchased, 2 pending. [status] is
 * what a list shows: 1 bought, 2 pending, -1 not bought yet.
 */
class ProductInfo(
    val productId: String,
    val title: String,
    val subtitle: String,
    val amount: String
) {
    val id: String get() = productId
    var state: Int = PurchaseInfo.UNPAID
    var purchaseTime: Long = 0L
    val status: Int get() = if (state == PurchaseInfo.PURCHASED || state == PurchaseInfo.PENDING) state else -1
}

/** The wrapper lists its products as purchases, bought or not. */
typealias Purchase = ProductInfo
