package com.welvarel.controller.ui.activities.billing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.TransactionDetails
import com.welvarel.AppUtils
import com.welvarel.Logger
import com.welvarel.app.RemoteConfigManager
import com.welvarel.app.preferences.UserPreferences
import com.welvarel.controller.amcrest.R
import com.welvarel.io.managers.OwlrServiceManager
import com.welvarel.observeDecorMeasure
import com.welvarel.ui.showAlertDialog
import rx.Completable
import rx.Observable
import rx.subjects.BehaviorSubject
import java.util.UUID

/**
 * Subscription Billing for Alerts
 */
class SubscriptionBilling(
    private val activity: Activity,
    private val remoteConfig: RemoteConfigManager,
    private val owlrService: a.a_2<OwlrServiceManager>,
    private val preferences: UserPreferences,
    billingProcessorProvider: javax.a.a_2<a.a_2<BillingProcessorHolder>>
) : BillingProcessor.IBillingHandler {

    private val billingProcessor: BillingProcessor by lazy {
        billingProcessorProvider.b().b().getBillingProcessor()
    }

    private var productPurchasedSubject = BehaviorSubject.create<ProductPurchased>()
    private var billingErrorSubject = BehaviorSubject.create<BillingError>()
    private val isReady = BehaviorSubject.create<Boolean>()

    init {
        resetSubjects()
    }

    fun isBillingAvailable(): Boolean {
        val available = BillingProcessor.a(activity)
        d.a.a_2.a("InAppBilling Available $available")
        return available
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return billingProcessor.a(requestCode, resultCode, data)
    }

    fun restorePurchases() {
        if (isBillingAvailable()) {
            billingProcessor.e()
        }
    }

    fun releaseBilling() {
        billingProcessor.c()
    }

    override fun b() {
        d.a.a_2.a("Billing Init")
        isReady.a_(true)
    }

    override fun a(productId: String, details: TransactionDetails?) {
        if (details == null) {
            val e = IllegalArgumentException("TransactionDetails is null for productId $productId")
            productPurchasedSubject.a(e)
            return
        }

        d.a.a_2.a("Product Purchased")
        d.a.a_2.a("Purchase Token " + details.e.c.purchaseToken)
        d.a.a_2.a("Purchase Data $details")
        productPurchasedSubject.a_(ProductPurchased(productId, details))
        billingErrorSubject.v_()
    }

    override fun a(code: Int, error: Throwable?) {
        d.a.a_2.a("Billing error: $code, ${error?.message}")
        // 3: billing API unavailable
        if (code == 3) {
            isReady.a_(false)
        }
        billingErrorSubject.a_(BillingError(code, error))
        productPurchasedSubject.v_()
    }

    override fun a() {
        d.a.a_2.a("Purchases restored")
    }

    fun getSavedProductId(): Observable<String> {
        val savedProductId = preferences.getAlertSubscriptionPurchasedProductId2()
        val savedProductIdObservable: Observable<String> = if (savedProductId.isNullOrBlank()) {
            Observable.c()
        } else {
            Observable.fromCallable { savedProductId }
        }

        return savedProductIdObservable
            .b { productId -> d.a.a_2.a("Purchase ProductId: $productId") }
    }

    fun getSubscriptionPurchased(): Observable<SubscriptionPurchased> {
        val purchaseDetailsMapper: (TransactionDetails?) -> SubscriptionPurchased = {
            if (it == null) {
                d.a.a_2.d("Purchase: No transaction for Product")
                SubscriptionPurchased()
            } else {
                val purchaseData = it.e.c
                d.a.a_2.a("Purchased Token ${purchaseData.purchaseToken}, Will Renew: ${purchaseData.h}, State: ${purchaseData.e}")
                d.a.a_2.a("Purchased OrderId ${purchaseData.a}, ProdId: ${purchaseData.productId}")
                SubscriptionPurchased(true, it)
            }
        }

        fun purchasedFromPreviousSubscriptions(): Observable<SubscriptionPurchased> =
            remoteConfig.getPreviousSubscriptionIapIds().j {
                it.forEach {
                    val details = billingProcessor.e(it)
                    val result = purchaseDetailsMapper(details)
                    Logger.logWarning("Purchased: $it:${result.isPurchased()}")
                    if (result.isPurchased()) {
                        return@j result
                    }
                }
                SubscriptionPurchased()
            }

        return isReady.c(1).f { it }
            .g { getSavedProductId() }
            .g {
                val details = billingProcessor.e(it)
                val result = purchaseDetailsMapper(details)
                if (result.isPurchased()) Observable.b(result) else purchasedFromPreviousSubscriptions()
            }
            .c(SubscriptionPurchased())
    }

    fun subscribe(noBillingAPIClick: (Dialog) -> Unit = {}): Observable<SubscriptionState> {

        val noBillingCheck = {
            if (!isBillingAvailable()) {
                activity.observeDecorMeasure().b { _: AppUtils.Size ->
                    showAlertDialog(
                        activity.window.decorView,
                        R.string.alert_no_billing_title,
                        R.string.alert_no_billing_message,
                        null, null, null, null,
                        R.string.alert_no_billing_cancel, noBillingAPIClick,
                        null, null
                    )
                }
                false
            } else true
        }
        val subscriptionCheck = {
            Observable.fromCallable { noBillingCheck() }
                .g {
                    if (it) {
                        getSubscriptionPurchased()
                            .g {
                                if (it.isPurchased()) {
                                    uploadPurchase(it.getDetails()!!)
                                        .b(Observable.b(SubscriptionState.VALID))
                                } else {
                                    Observable.b(SubscriptionState.INVALID)
                                }
                            }
                    } else {
                        Observable.b(SubscriptionState.UNSUPPORTED)
                    }
                }
        }
        return hasServerSubscription()
            .g {
                if (it) Observable.b(SubscriptionState.VALID) else subscriptionCheck()
            }
    }

    fun getSubscriptionDetails(): Observable<SkuDetails> {

        return isReady.c(1).f { it }
            .g { getSavedProductId() }
            .j {
                val details = billingProcessor.c(it)
                return@j details
            }
            .c(Observable.b(RuntimeException("Failed to get Subscription Details")))
    }

    fun purchaseBasicAlerts(): Observable<SubscribeRequestResult> =
        getSavedProductId()
            .b { -> resetSubjects() }
            .b { productId -> purchase(productId) }
            .g {
                productPurchasedSubject.c(null)
                    .a(billingErrorSubject.c(null), rx.b.h<ProductPurchased?, BillingError?, Pair<ProductPurchased?, BillingError?>> { purchased, error -> Pair(purchased, error) })
            }
            .g {
                val (purchased, error) = it
                if (purchased != null) {
                    preferences.setAlertSubscriptionPurchasedProductId(purchased.getProductId())
                    uploadPurchase(purchased.getDetails()).b(Observable.b(SubscribeRequestResult(true)))
                } else
                    Observable.b(SubscribeRequestResult(error = error))
            }

    private fun purchase(productId: String) {
        billingProcessor.a(activity, productId)
    }

    private fun uploadPurchase(details: TransactionDetails): Completable {
        return getSubscriptionDetails()
            .h {

                if (it == null) Completable.a()
                else {
                    val purchaseData = details.e.c
                    val orderId = if (purchaseData.a.isNullOrBlank()) "testorder-${UUID.randomUUID()}" else purchaseData.a!!

                    owlrService.b().uploadPurchaseToken(it.f.toString(), it.currency, purchaseData.purchaseToken, purchaseData.productId, orderId)
                        .b { ->
                            d.a.a_2.a("Purchase Token Uploaded")
                        }
                        .b { error: Throwable ->
                            Logger.logDebug("Failed to upload Purchase Token: ${purchaseData.purchaseToken} OrderId: ${purchaseData.a}")
                            Logger.logError(error, "Purchase Upload Error")
                            Completable.a()
                        }
                }
            }.toCompletable()
    }

    fun hasServerSubscription(): Observable<Boolean> =
        owlrService.b().getUserPurchases()
            .j {
                it?.purchases?.filter { it.isValid() }?.isNotEmpty() ?: false
            }
            .b { valid -> d.a.a_2.a("Purchases On Server Valid: $valid") }

    /**
     * Reset the subjects for a new purchase request
     */
    private fun resetSubjects() {
        billingErrorSubject = BehaviorSubject.create()
        productPurchasedSubject = BehaviorSubject.create()
    }

    data class SubscribeRequestResult(
        private val purchaseSuccess: Boolean = false,
        private val error: BillingError? = null
    ) {
        fun isPurchaseSuccess() = purchaseSuccess
        fun getPurchaseSuccess() = purchaseSuccess
        fun getError(): BillingError? = error
    }

    enum class SubscriptionState {
        VALID, INVALID, UNSUPPORTED
    }

    data class SubscriptionPurchased(
        private val purchased: Boolean = false,
        private val details: TransactionDetails? = null
    ) {
        fun isPurchased() = purchased
        fun getDetails() = details
    }

    data class BillingError(private val errorCode: Int, private val error: Throwable?) {
        fun getErrorMessage(): String? {
            return when (errorCode) {
                1 -> "Cancelled"
                2 -> "Service Unavailable"
                3 -> "Billing API Unavailable"
                4 -> "Product ID Unavailable"
                5 -> "Developer Error"
                6 -> "Fatal Error"
                7 -> "Item Already Owned"
                else -> if (error == null) "Unknown Error" else error.message
            }
        }
    }

    data class ProductPurchased(
        private val productId: String,
        private val details: TransactionDetails
    ) {
        fun getProductId() = productId

        fun getDetails() = details
    }
}
