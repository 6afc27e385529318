/*
 * Declares a provider that exposes an ErrorReporter, with a fluent builder that takes a Context
 * and a product-usage set before build() returns the provider.
 */
package app.payment.config

import android.content.Context

public interface GooglePayConfigProvider {
    public val errorReporter: ErrorReporter

    public interface GooglePayConfigBuilder {
        public fun setContext(context: Context): GooglePayConfigBuilder

        public fun setProductUsage(productUsage: MutableSet<String>): GooglePayConfigBuilder

        public fun build(): GooglePayConfigProvider
    }
}
