// Stands in for the store side of the app's Play Billing wrapper (bc, not served here): a
// completed purchase.
package bc

class PurchaseInfo(val productId: String, val state: Int, val purchaseTime: Long) {
    companion object {
        const val UNPAID = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
