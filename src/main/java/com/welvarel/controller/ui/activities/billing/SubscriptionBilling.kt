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
import com.welvarel.ActivityUtilsKt.observeDecorMeasure
import com.welvarel.ui.AlertDialogExt.showAlertDialog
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
    private val owlrService: dagger.Lazy<OwlrServiceManager>,
    private val preferences: UserPreferences,
    billingProcessorProvider: javax.inject.Provider<dagger.Lazy<BillingHandler>>
) : BillingProcessor.IBillingHandler {

    private val billingProcessor: BillingProcessor by lazy {
        billingProcessorProvider.get().get().getBillingProcessor()
    }

    private var productPurchasedSubject = BehaviorSubject.create<ProductPurchased>()
    private var billingErrorSubject = BehaviorSubject.create<BillingError>()
    private val isReady = BehaviorSubject.create<Boolean>()

    init {
        resetSubjects()
    }

    fun isBillingAvailable(): Boolean {
        val available = BillingProcessor.isIabServiceAvailable(activity)
        timber.log.Timber.d("InAppBilling Available $available")
        return available
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return billingProcessor.handleActivityResult(requestCode, resultCode, data)
    }

    fun restorePurchases() {
        if (isBillingAvailable()) {
            billingProcessor.loadOwnedPurchasesFromGoogle()
        }
    }

    fun releaseBilling() {
        billingProcessor.release()
    }

    override fun onBillingInitialized() {
        timber.log.Timber.d("Billing Init")
        isReady.onNext(true)
    }

    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        if (details == null) {
            val e = IllegalArgumentException("TransactionDetails is null for productId $productId")
            productPurchasedSubject.onError(e)
            return
        }

        timber.log.Timber.d("Product Purchased")
        timber.log.Timber.d("Purchase Token " + details.purchaseInfo.purchaseData.purchaseToken)
        timber.log.Timber.d("Purchase Data $details")
        productPurchasedSubject.onNext(ProductPurchased(productId, details))
        billingErrorSubject.onCompleted()
    }

    override fun onBillingError(code: Int, error: Throwable?) {
        timber.log.Timber.d("Billing error: $code, ${error?.message}")
        // 3: billing API unavailable
        if (code == 3) {
            isReady.onNext(false)
        }
        billingErrorSubject.onNext(BillingError(code, error))
        productPurchasedSubject.onCompleted()
    }

    override fun onPurchaseHistoryRestored() {
        timber.log.Timber.d("Purchases restored")
    }

    fun getSavedProductId(): Observable<String> {
        val savedProductId = preferences.getAlertSubscriptionPurchasedProductId()
        val savedProductIdObservable: Observable<String> = if (savedProductId.isNullOrBlank()) {
            Observable.empty()
        } else {
            Observable.fromCallable { savedProductId }
        }

        return savedProductIdObservable
            .doOnNext { productId -> timber.log.Timber.d("Purchase ProductId: $productId") }
    }

    fun getSubscriptionPurchased(): Observable<SubscriptionPurchased> {
        val purchaseDetailsMapper: (TransactionDetails?) -> SubscriptionPurchased = {
            if (it == null) {
                timber.log.Timber.w("Purchase: No transaction for Product")
                SubscriptionPurchased()
            } else {
                val purchaseData = it.purchaseInfo.purchaseData
                timber.log.Timber.d("Purchased Token ${purchaseData.purchaseToken}, Will Renew: ${purchaseData.autoRenewing}, State: ${purchaseData.purchaseState}")
                timber.log.Timber.d("Purchased OrderId ${purchaseData.orderId}, ProdId: ${purchaseData.productId}")
                SubscriptionPurchased(true, it)
            }
        }

        fun purchasedFromPreviousSubscriptions(): Observable<SubscriptionPurchased> =
            remoteConfig.getPreviousSubscriptionIapIds().map {
                it.forEach {
                    val details = billingProcessor.getSubscriptionTransactionDetails(it)
                    val result = purchaseDetailsMapper(details)
                    Logger.logWarning("Purchased: $it:${result.isPurchased()}")
                    if (result.isPurchased()) {
                        return@map result
                    }
                }
                SubscriptionPurchased()
            }

        return isReady.take(1).filter { it }
            .flatMap { getSavedProductId() }
            .flatMap {
                val details = billingProcessor.getSubscriptionTransactionDetails(it)
                val result = purchaseDetailsMapper(details)
                if (result.isPurchased()) Observable.just(result) else purchasedFromPreviousSubscriptions()
            }
            .defaultIfEmpty(SubscriptionPurchased())
    }

    fun subscribe(noBillingAPIClick: (Dialog) -> Unit = {}): Observable<SubscriptionState> {

        val noBillingCheck = {
            if (!isBillingAvailable()) {
                observeDecorMeasure(activity).subscribe { _: AppUtils.Size ->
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
                .flatMap {
                    if (it) {
                        getSubscriptionPurchased()
                            .flatMap {
                                if (it.isPurchased()) {
                                    uploadPurchase(it.getDetails()!!)
                                        .andThen(Observable.just(SubscriptionState.VALID))
                                } else {
                                    Observable.just(SubscriptionState.INVALID)
                                }
                            }
                    } else {
                        Observable.just(SubscriptionState.UNSUPPORTED)
                    }
                }
        }
        return hasServerSubscription()
            .flatMap {
                if (it) Observable.just(SubscriptionState.VALID) else subscriptionCheck()
            }
    }

    fun getSubscriptionDetails(): Observable<SkuDetails> {

        return isReady.take(1).filter { it }
            .flatMap { getSavedProductId() }
            .map {
                val details = billingProcessor.getSubscriptionListingDetails(it)
                return@map details
            }
            .switchIfEmpty(Observable.error(RuntimeException("Failed to get Subscription Details")))
    }

    fun purchaseBasicAlerts(): Observable<SubscribeRequestResult> =
        getSavedProductId()
            .doOnSubscribe { -> resetSubjects() }
            .doOnNext { productId -> purchase(productId) }
            .flatMap {
                productPurchasedSubject.defaultIfEmpty(null)
                    .zipWith(billingErrorSubject.defaultIfEmpty(null), rx.functions.Func2<ProductPurchased?, BillingError?, Pair<ProductPurchased?, BillingError?>> { purchased, error -> Pair(purchased, error) })
            }
            .flatMap {
                val (purchased, error) = it
                if (purchased != null) {
                    preferences.setAlertSubscriptionPurchasedProductId(purchased.getProductId())
                    uploadPurchase(purchased.getDetails()).andThen(Observable.just(SubscribeRequestResult(true)))
                } else
                    Observable.just(SubscribeRequestResult(error = error))
            }

    private fun purchase(productId: String) {
        billingProcessor.subscribe(activity, productId)
    }

    private fun uploadPurchase(details: TransactionDetails): Completable {
        return getSubscriptionDetails()
            .flatMapCompletable {

                if (it == null) Completable.complete()
                else {
                    val purchaseData = details.purchaseInfo.purchaseData
                    val orderId = if (purchaseData.orderId.isNullOrBlank()) "testorder-${UUID.randomUUID()}" else purchaseData.orderId!!

                    owlrService.get().uploadPurchaseToken(it.priceValue.toString(), it.currency, purchaseData.purchaseToken, purchaseData.productId, orderId)
                        .doOnCompleted { ->
                            timber.log.Timber.d("Purchase Token Uploaded")
                        }
                        .onErrorResumeNext { error: Throwable ->
                            Logger.logDebug("Failed to upload Purchase Token: ${purchaseData.purchaseToken} OrderId: ${purchaseData.orderId}")
                            Logger.logError(error, "Purchase Upload Error")
                            Completable.complete()
                        }
                }
            }.toCompletable()
    }

    fun hasServerSubscription(): Observable<Boolean> =
        owlrService.get().getUserPurchases()
            .map {
                it?.purchases?.filter { it.isValid() }?.isNotEmpty() ?: false
            }
            .doOnNext { valid -> timber.log.Timber.d("Purchases On Server Valid: $valid") }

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
