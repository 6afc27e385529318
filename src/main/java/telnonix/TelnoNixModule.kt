/*
 * Wires the dynamic-card dashboard into Hilt's singleton component. Two dashboard items join a
 * multibound set of ScreenContentFactory through IntoSet. Each item receives the view model
 * factory that createFactory builds from analytics, the repository and a logger. None of these
 * bindings carries a scope annotation, so each injection builds a new instance.
 */
package telnonix

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import app.analytics4.AnalyticsProvider
import app.dashboard.staticitem.DynamicCardsAlertsDashboardItem
import app.dashboard.staticitem.DynamicCardsDefaultDashboardItem
import app.logging.AppLogger
import telnonix.viewmodel.TelnoNixViewModel.DefaultViewModelFactory
import telnonix.viewmodel.TelnoNixViewModel.ViewModelFactory as Factory
import ui.content.ScreenContentFactory

@Module
@InstallIn(SingletonComponent::class)
object TelnoNixModule {

    /**
     * IntoSet adds this item to the Set<ScreenContentFactory>; the set gives no ordering between
     * this item and the alerts item.
     */
    @Provides
    @IntoSet
    fun createPrimaryFactory(factory: Factory): ScreenContentFactory {
        return DynamicCardsDefaultDashboardItem(factory)
    }

    @Provides
    @IntoSet
    fun createSecondaryFactory(factory: Factory): ScreenContentFactory {
        return DynamicCardsAlertsDashboardItem(factory)
    }

    @Provides
    fun createFactory(
        analyticsProvider: AnalyticsProvider,
        telnoNixRepository: TelnoNixRepository,
        logger: AppLogger,
    ): Factory {
        return DefaultViewModelFactory(
            analyticsProvider = analyticsProvider,
            telnoNixRepository = telnoNixRepository,
            logger = logger,
        )
    }
}
