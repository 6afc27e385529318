/*
 * Declares a Dagger component that is built from an application, a poller config and a
 * RemoteConfig instance, and that hands out builders for polling subcomponents. Each builder
 * setter must be called before build.
 */
package app.payments.di

import android.app.Application
import coroutine.RemoteConfig
import dagger.BindsInstance
import dagger.Component
import app.polling.StatusPoller

@Component
interface PaymentComponent {
    fun getPollingBuilder(): PollingComponent.Builder

    @Component.Builder
    interface Builder {
        fun setApplication(@BindsInstance appApplication: Application): Builder
        fun setConfig(@BindsInstance config: StatusPoller.Config): Builder
        fun setDispatcher(@BindsInstance dispatcher: RemoteConfig): Builder
        fun build(): PaymentComponent
    }
}
