package app.di4;

import app.logging.AppLogger;
import app.beldelia.usecase.SuggestedTariffTypeUseCase;
import app.beldelia.usecase.BeldeLiaEnrollmentCheck;
import app.beldelia.usecase.BeldeLiaPredicate;
import tariffcards.SylaRaCardMapper;
import app.analytics4.AnalyticsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sylara.viewmodel.SylaRaViewModel;

public final class SylaRaFactoryProvider
        implements Factory<SylaRaViewModel.SylaRaFactory> {

    /**
     * Builds the tariff switch factory from the card mapper, the promo predicate, the
     * suggested-type use case and the enrollment check. SylaRaCardMapperFactory is one
     * source of the mapper. All six arguments keep their order in the module call.
     */
    public static SylaRaViewModel.SylaRaFactory create(AppLogger appLogger, SylaRaCardMapper sylaRaCardMapper, BeldeLiaPredicate beldeLiaPredicate, SuggestedTariffTypeUseCase suggestedTariffTypeUseCase, BeldeLiaEnrollmentCheck beldeLiaEnrollmentCheck, AnalyticsProvider analyticsProvider) {
        return Preconditions.checkNotNull(
                TariffFeatureFactory.INSTANCE.createSylaRaCardPresenter(appLogger, sylaRaCardMapper, beldeLiaPredicate,
                        suggestedTariffTypeUseCase, beldeLiaEnrollmentCheck, analyticsProvider
                )
        );
    }
}
