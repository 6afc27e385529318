package app.payment.googlepay

import android.content.Context
import app.googlepay.PaymentsEnvironment
import app.log.Logger
import app.payment.config.ErrorReporter
import app.res.ids.GooglePayOptions
import com.stripe.android.googlepaylauncher.c_2
import com.stripe.android.googlepaylauncher.n_2

/**
 * Factory for the Google Pay dependency created per [PaymentsEnvironment].
 */
internal class GooglePayLauncherFactory {
    /**
     * Creates a factory function using the provided parameters.
     *
     * @param appContext The application context.
     * @param logger The Logger instance to be used by the factory.
     * @param errorReporter The ErrorReporter instance to be used by the factory.
     * @return A factory function that takes a PaymentsEnvironment and returns an
     *         [n_2] instance.
     */
    fun launcherFactory(
        appContext: Context,
        logger: Logger,
        errorReporter: ErrorReporter,
    ): (PaymentsEnvironment) -> n_2 {
        // Each call builds a new launcher for the given environment. The context, logger and error
        // reporter are shared by every launcher. Credit cards are allowed, and the billing address
        // config keeps its defaults.
        return { environment ->
            c_2(
                context = appContext,
                googlePayEnvironment = environment,
                config =
                    GooglePayOptions.BillingAddressConfig(),
                isReadyToPayRequestConfig = true,
                allowCreditCards = true,
                errorReporter = errorReporter,
                logger = logger,
            )
        }
    }
}
