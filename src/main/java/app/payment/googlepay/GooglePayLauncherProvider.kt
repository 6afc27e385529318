/*
 * Declares a single factory method that builds a j_2 from a coroutine scope, a j_2.d_2 config, a
 * readiness callback, an activity result launcher, a skip-ready-check flag and a card brand
 * filter.
 */
package app.payment.googlepay

import activityresult.ResultLauncher
import app.res.ids.CardBrandFilter
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherContractV2
import com.stripe.android.googlepaylauncher.j_2
import coroutine.CoroutineScope

/**
 * Creates Google Pay launchers that apply a card brand filter.
 */
public interface GooglePayLauncherProvider {
    public fun createGooglePayLauncher(
        lifecycleScope: CoroutineScope,
        config: j_2.d_2,
        readyCallback: j_2.e_2,
        activityResultLauncher: ResultLauncher<GooglePayPaymentMethodLauncherContractV2.a_2>,
        skipReadyCheck: Boolean,
        cardBrandFilter: CardBrandFilter,
    ): j_2
}
