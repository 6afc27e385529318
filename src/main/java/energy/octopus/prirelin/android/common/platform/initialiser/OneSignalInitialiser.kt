/*
 * Starts the OneSignal client that comes from the OneSignalConfig which ServiceLocator resolves
 * for the given context. create only forwards to initialiseOneSignal, and KrakenSdkInitializer is
 * the one declared dependency.
 */
package energy.octopus.prirelin.android.common.platform.initialiser

import android.content.Context

import tech.zalmelia.mobile.sdk.android.KrakenSdkInitializer

import unnamed.Initialiser
import unnamed.OneSignalConfig
import unnamed.ServiceLocator
import unnamed.unwrap

class OneSignalInitialiser : Initialiser<Unit> {

    override fun dependencies(): List<Class<out Initialiser<*>>> = listOf(KrakenSdkInitializer::class.java)

    override fun create(context: Context) {
        initialiseOneSignal(context)
    }

    fun initialiseOneSignal(context: Context) {
        // Starts the client only when one is provided
        ServiceLocator.resolve(context, OneSignalConfig::class.java).oneSignalClient().unwrap()?.start()
    }
}
