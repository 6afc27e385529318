/*
 * Declares a provider whose createBuilder() returns a GooglePayLauncherComponent builder, plus a
 * nested fluent args builder. Each setter returns that builder so calls can be chained, and
 * build() produces a GooglePayLauncherArgsBuilderProvider.
 */
package app.payment.googlepay

import android.content.Context
import app.res.ids.CardBrandFilter
import com.stripe.android.googlepaylauncher.j_2

/**
 * Interface for creating GooglePayLauncherComponentBuilder instances.
 */
public interface GooglePayLauncherArgsBuilderProvider {
    public fun createBuilder(): GooglePayLauncherComponent.GooglePayLauncherComponentBuilder

    public interface GooglePayLauncherArgsBuilder {
        public fun setContext(context: Context): GooglePayLauncherArgsBuilder

        /**
         * Takes a function instead of a value, so the account id is obtained each time it is
         * invoked, and the result may be null.
         */
        public fun setStripeAccountIdProvider(stripeAccountIdProvider: () -> String?): GooglePayLauncherArgsBuilder

        /**
         * Also takes a function, but its result must be non-null.
         */
        public fun setPublishableKeyProvider(publishableKeyProvider: () -> String): GooglePayLauncherArgsBuilder

        public fun setConfig(config: j_2.d_2): GooglePayLauncherArgsBuilder

        public fun setCardBrandFilter(cardBrandFilter: CardBrandFilter): GooglePayLauncherArgsBuilder

        public fun setEnableLogging(enableLogging: Boolean): GooglePayLauncherArgsBuilder

        public fun setProductUsage(productUsage: MutableSet<String>): GooglePayLauncherArgsBuilder

        public fun build(): GooglePayLauncherArgsBuilderProvider
    }
}
