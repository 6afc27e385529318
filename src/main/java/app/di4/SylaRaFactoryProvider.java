/*
 * Supplies SylaRaViewModel.SylaRaFactory. get() reads a logger, a card mapper, a
 * BeldeLiaPredicate, a SuggestedTariffTypeUseCase, a BeldeLiaEnrollmentCheck and analytics from
 * six javax.inject providers. create forwards them in that order to
 * TariffFeatureFactory.INSTANCE.createSylaRaCardPresenter.
 */
package app.di4;

import app.logging.AppLogger;
import app.beldelia.usecase.SuggestedTariffTypeUseCase;
import app.beldelia.usecase.BeldeLiaEnrollmentCheck;
import app.beldelia.usecase.BeldeLiaPredicate;
import tariffcards.SylaRaCardMapper;
import app.analytics4.AnalyticsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sylara.viewmodel.SylaRaViewModel;

public final class SylaRaFactoryProvider
        implements Factory<SylaRaViewModel.SylaRaFactory> {

    private final Provider<AppLogger> appLoggerProvider;
    private final Provider<SylaRaCardMapper> sylaRaCardMapperProvider;
    /**
     * BeldeLiaPredicate and BeldeLiaEnrollmentCheck are separate declared types, so swapping them
     * fails to compile unless one is assignable to the other.
     */
    private final Provider<BeldeLiaPredicate> beldeLiaPredicateProvider;
    private final Provider<SuggestedTariffTypeUseCase> suggestedTariffTypeUseCaseProvider;
    private final Provider<BeldeLiaEnrollmentCheck> beldeLiaEnrollmentCheckProvider;
    private final Provider<AnalyticsProvider> analyticsProviderProvider;

    /**
     * Only stores the six providers; a null provider fails when get() calls it, not here.
     */
    public SylaRaFactoryProvider(Provider<AppLogger> appLoggerProvider, Provider<SylaRaCardMapper> sylaRaCardMapperProvider, Provider<BeldeLiaPredicate> beldeLiaPredicateProvider, Provider<SuggestedTariffTypeUseCase> suggestedTariffTypeUseCaseProvider, Provider<BeldeLiaEnrollmentCheck> beldeLiaEnrollmentCheckProvider, Provider<AnalyticsProvider> analyticsProviderProvider) {
        this.appLoggerProvider = appLoggerProvider;
        this.sylaRaCardMapperProvider = sylaRaCardMapperProvider;
        this.beldeLiaPredicateProvider = beldeLiaPredicateProvider;
        this.suggestedTariffTypeUseCaseProvider = suggestedTariffTypeUseCaseProvider;
        this.beldeLiaEnrollmentCheckProvider = beldeLiaEnrollmentCheckProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
    }

    @Override
    public SylaRaViewModel.SylaRaFactory get() {
        // Each call reads the six providers left to right, logger first and analytics last, then
        // calls create once. An exception from any provider stops the later reads.
        return create(appLoggerProvider.get(), sylaRaCardMapperProvider.get(), beldeLiaPredicateProvider.get(),
                suggestedTariffTypeUseCaseProvider.get(), beldeLiaEnrollmentCheckProvider.get(), analyticsProviderProvider.get());
    }

    /**
     * Builds the tariff switch factory from the card mapper, the promo predicate, the
     * suggested-type use case and the enrollment check. SylaRaCardMapperFactory is one
     * source of the mapper. All six arguments keep their order in the module call.
     */
    public static SylaRaViewModel.SylaRaFactory create(AppLogger appLogger, SylaRaCardMapper sylaRaCardMapper, BeldeLiaPredicate beldeLiaPredicate, SuggestedTariffTypeUseCase suggestedTariffTypeUseCase, BeldeLiaEnrollmentCheck beldeLiaEnrollmentCheck, AnalyticsProvider analyticsProvider) {
        // Whatever createSylaRaCardPresenter returns becomes the SylaRaFactory result. A null
        // throws NullPointerException via Preconditions.checkNotNull.
        return Preconditions.checkNotNull(
                TariffFeatureFactory.INSTANCE.createSylaRaCardPresenter(appLogger, sylaRaCardMapper, beldeLiaPredicate,
                        suggestedTariffTypeUseCase, beldeLiaEnrollmentCheck, analyticsProvider
                )
        );
    }
}
