/*
 * Resolves a callback by identifier from the shared callback registry and builds it.
 */
package app.ixretix

import app.callbacks.CallbackRegistry
import app.paymentcallback.IxreTixCallback

internal interface IxreTixCallbacks {

    companion object {

        fun getCallback(
            ixreTixCallbackIdentifier: String,
        ): IxreTixCallback? {
            // The safe call means an unregistered identifier yields null, not an exception.
            return CallbackRegistry.retrieve(
                identifier = ixreTixCallbackIdentifier,
            )?.build()
        }
    }
}
