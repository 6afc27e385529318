/*
 * Registers the SDK component at startup when the application context provides one, and declares
 * no dependencies.
 */
package tech.zalmelia.mobile.sdk.android

import android.content.Context
import unnamed.SdkComponentProvider
import unnamed.SdkComponentRegistry
import unnamed.m2y
import unnamed.njf

class KrakenSdkInitializer : njf<Any> {
    fun setUpSdk(appContext: Context) {
        (appContext as? SdkComponentProvider)?.let {
            SdkComponentRegistry.register(it.sdkComponent())
        }
    }

    /**
     * The return inside let makes create give back m2y.a rather than the result of setUpSdk.
     */
    override fun create(context: Context): Any = setUpSdk(context).let {
        return m2y.a
    }

    override fun dependencies(): List<Class<out njf<*>>> {
        return emptyList()
    }

}
