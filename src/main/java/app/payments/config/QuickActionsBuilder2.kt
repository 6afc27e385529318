/*
 * Lists dashboard quick action types as KClass references, not instances, in call order with
 * repeats kept. build returns the builder's own list, so adds made after build still appear in it.
 */
package app.payments.config

import kotlin.reflect.KClass
import mobile.kraken.dashboard.model.DashboardQuickAction

class QuickActionsBuilder2 {
    private val quickActions = mutableListOf<KClass<out DashboardQuickAction>>()

    fun addLatestBill() {
        quickActions.add(DashboardQuickAction.LatestBill::class)
    }

    fun addMakePayment() {
        quickActions.add(DashboardQuickAction.MakePayment::class)
    }

    fun addRequestRefund() {
        quickActions.add(DashboardQuickAction.RequestRefund::class)
    }

    fun addSubmitMeterReading() {
        quickActions.add(DashboardQuickAction.SubmitMeterReading::class)
    }

    fun addTariffs() {
        quickActions.add(DashboardQuickAction.Tariffs::class)
    }

    fun build(): List<KClass<out DashboardQuickAction>> = quickActions
}
