/*
 * Hilt entry point on the singleton component that lets code outside injection fetch the app-wide
 * RemoteConfigRefreshable binding.
 */
package flow.provider

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.remoteconfig.RemoteConfigRefreshable

@EntryPoint
@InstallIn(SingletonComponent::class)
interface FlowProvider {
    val flow: RemoteConfigRefreshable
}
