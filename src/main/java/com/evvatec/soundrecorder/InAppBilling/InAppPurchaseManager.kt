/*
 * Keeps one BillingClient, built on first use and shared by every caller. connect() queues
 * callbacks while a connection is being set up and answers them all together when setup finishes
 * or the service drops. Product lookups serve getProductPrice and launchPurchaseFlow. Purchase
 * queries and the purchases listener both end in handlePurchases, which acknowledges new purchases
 * and publishes the result. Results come back through callbacks rather than return values.
 */
package com.evvatec.soundrecorder.InAppBilling

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.evvatec.soundrecorder.App
import com.evvatec.soundrecorder.Utils.PreferenceUtil

/**
 * Google Play subscriptions. Every answer from billing about the user's subscriptions is written
 * to PreferenceUtil.inAppIsSubscribe, which the rest of the app reads, and to subscriptionState.
 * When billing cannot answer (not connected, unavailable), the stored value is left as it is.
 */
object InAppPurchaseManager {

    private const val TAG = "InAppPurchaseManager"

    private val _subscriptionState = MutableLiveData<Boolean>()
    val subscriptionState: LiveData<Boolean>
        get() = _subscriptionState

    private var billingClient: BillingClient? = null
    /**
     * True from startConnection until setup finishes or the service disconnects. While it is set,
     * later connect calls only queue their callback.
     */
    private var connecting = false
    /**
     * Callbacks waiting on the current connection attempt; answerWaiting empties the list.
     */
    private val waitingForConnection = mutableListOf<(BillingClient?) -> Unit>()

    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        Log.d(TAG, "onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // Only a completed purchase changes the stored state here; a pending one waits for the
        // next query.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchases != null && purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        ) {
            handlePurchases(purchases)
        }
    }

    /** Hands a connected client to onReady, or null when billing is not available. */
    private fun connect(context: Context, onReady: (BillingClient?) -> Unit) {
        // Built with the application context, so keeping the client in this object does not hold
        // on to an Activity.
        val client = billingClient ?: BillingClient.newBuilder(context.applicationContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
            .also { billingClient = it }
        if (client.isReady) {
            onReady(client)
            return
        }
        // Queued before the connecting check, so a caller that arrives during setup gets the same
        // answer as the first caller.
        waitingForConnection.add(onReady)
        if (connecting) return
        connecting = true
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d(TAG, "onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
                val ready = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                // Each successful setup starts a purchase query with an empty callback, so the
                // stored state is refreshed on every new connection.
                if (ready) queryPurchases(client) {}
                answerWaiting(if (ready) client else null)
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "onBillingServiceDisconnected")
                // A disconnect gives waiting callers null and clears connecting, so the next
                // connect call can start a connection again.
                answerWaiting(null)
            }
        })
    }

    private fun answerWaiting(client: BillingClient?) {
        connecting = false
        // Copied and cleared before any callback runs, so a callback that calls connect again
        // queues into a fresh list instead of the one being walked.
        val waiting = waitingForConnection.toList()
        waitingForConnection.clear()
        waiting.forEach { it(client) }
    }

    private fun queryProductDetails(
        context: Context,
        productId: String,
        onResult: (ProductDetails?) -> Unit
    ) {
        connect(context) { client ->
            if (client == null) {
                onResult(null)
                return@connect
            }
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                ).build()
            client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                Log.d(TAG, "queryProductDetails: ${billingResult.responseCode} ${billingResult.debugMessage}")
                // The response code is only logged. onResult gets null when no returned entry has
                // the requested id.
                onResult(productDetailsList.firstOrNull { it.productId == productId })
            }
        }
    }

    /** The recurring price of the product's first offer, or null when billing has none. */
    fun getProductPrice(context: Context, productId: String, onPrice: (String?) -> Unit) {
        // Takes the last pricing phase of the first offer. For example, a free trial followed by a
        // monthly price yields the monthly price.
        queryProductDetails(context, productId) { productDetails ->
            onPrice(
                productDetails?.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
            )
        }
    }

    fun launchPurchaseFlow(activity: Activity, productId: String) {
        queryProductDetails(activity, productId) { productDetails ->
            val offerToken = productDetails?.subscriptionOfferDetails?.firstOrNull()?.offerToken
            // The shared client is read again here, because queryProductDetails hands over only
            // the product details.
            val client = billingClient
            if (productDetails == null || offerToken == null || client == null) {
                Log.d(TAG, "launchPurchaseFlow: product $productId not available")
                return@queryProductDetails
            }
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offerToken)
                            .build()
                    )
                ).build()
            // Only the launch result is logged. The purchase itself is reported later through
            // purchasesUpdatedListener.
            val result = client.launchBillingFlow(activity, flowParams)
            Log.d(TAG, "launchBillingFlow: ${result.responseCode} ${result.debugMessage}")
        }
    }

    /** Asks billing for the user's subscriptions; success is true when an active one is found. */
    fun restorePurchases(onResult: (Boolean) -> Unit) {
        // Uses the app-wide context, so no Activity is needed. With no connection it reports
        // false, the same as having no subscription.
        connect(App.getContext()) { client ->
            if (client == null) {
                onResult(false)
            } else {
                queryPurchases(client, onResult)
            }
        }
    }

    fun checkExistingSubscriptions() {
        connect(App.getContext()) { client ->
            if (client != null) queryPurchases(client) {}
        }
    }

    private fun queryPurchases(client: BillingClient, onResult: (Boolean) -> Unit) {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        client.queryPurchasesAsync(params) { billingResult, purchases ->
            Log.d(TAG, "queryPurchases: ${billingResult.responseCode} ${billingResult.debugMessage}")
            // A failed query reports false to the caller, but that false never reaches
            // handlePurchases.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                onResult(handlePurchases(purchases))
            } else {
                onResult(false)
            }
        }
    }

    /** Stores whether the list holds a purchased subscription, acknowledging new ones. */
    private fun handlePurchases(purchases: List<Purchase>): Boolean {
        // Pending purchases are filtered out, so a list holding only pending purchases stores
        // false.
        val purchased = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Acknowledgement is started for each unacknowledged purchase without waiting for it; its
        // result is only logged.
        purchased.filter { !it.isAcknowledged }.forEach { purchase ->
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient?.acknowledgePurchase(params) { result ->
                Log.d(TAG, "acknowledgePurchase: ${result.responseCode} ${result.debugMessage}")
            }
        }
        val isSubscribed = purchased.isNotEmpty()
        PreferenceUtil.inAppIsSubscribe = isSubscribed
        // postValue lets billing callbacks on any thread update observers. If several posts happen
        // before the main thread runs, only the last value is delivered.
        _subscriptionState.postValue(isSubscribed)
        return isSubscribed
    }
}
