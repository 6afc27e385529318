package app.payment.config

import android.content.Context
import app.component.ComponentRegistry
import app.log.Logger
import app.res.ids.StripeSettings
import coroutine.Dispatchers

/**
 * Each read of logger creates a new Logger with logging off. The key lambda reads StripeSettings
 * on every call, so it sees the current key and keeps the context it was given.
 */
public interface DependencyProviders {
    /**
     * Default dependencies for the Payments Library.
     * Provides common dependencies used throughout the payments module.
     */
    public companion object DefaultDependencies {
        /**
         * Default IO dispatcher for the payments library coroutines.
         */
        public val ioDispatcher: ComponentRegistry
            get() = Dispatchers.IO

        /**
         * Creates a publishable key provider from the provided Context.
         * This ensures that context is only accessed when needed.
         *
         * @param context The application context.
         * @return A function that returns the publishable key.
         */
        public fun publishableKeyProvider(context: Context): () -> String = {
            StripeSettings.getInstance(context).publishableKey
        }

        /**
         * Creates a default Logger instance with logging disabled.
         */
        public val logger: Logger
            get() = Logger.create(false)
    }
}
