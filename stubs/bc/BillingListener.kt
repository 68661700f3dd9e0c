// Stands in for the app's Play Billing wrapper (bc, not served here): what the wrapper reports.
package bc

interface BillingListener {
    fun onPurchased(purchaseInfo: PurchaseInfo)
    fun onProductsLoaded(purchases: List<Purchase>)
}
