/*
 * Builds the ValidateMeterReadingRegisterUseCase from a KrakenSelectionRepository, three reading
 * checkers and a PropertyService. get() reads five providers, and create passes them in order to
 * MeterReadingModule.INSTANCE.provideMeterReadingService.
 */
package app.di4;

import app.kraken.selection.KrakenSelectionRepository;
import app.meterreading.service.PropertyService;
import meterreading2.ItMeterReadingValidator;
import meterreading2.ReadingPlausibilityChecker;
import meterreading2.RegisterConsistencyChecker;
import meterreading2.ValidateMeterReadingRegisterUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValidateMeterReadingRegisterUseCaseFactory
        implements Factory<ValidateMeterReadingRegisterUseCase> {

    /**
     * The three checkers match the types returned by RegisterConsistencyCheckerFactory,
     * ItMeterReadingValidatorFactory and ReadingPlausibilityCheckerFactory. Among those three
     * factories, only the plausibility checker's takes an input, a Clock.
     */
    public static ValidateMeterReadingRegisterUseCase create(
            KrakenSelectionRepository accountSelectionRepository,
            RegisterConsistencyChecker registerConsistencyChecker,
            ItMeterReadingValidator itMeterReadingValidator,
            ReadingPlausibilityChecker readingPlausibilityChecker,
            PropertyService propertyService) {
        // PropertyService here is app.meterreading.service.PropertyService, not the app.meter type
        // PropertyMetersRepositoryFactory takes. A null use case throws NullPointerException via
        // Preconditions.checkNotNull.
        return Preconditions.checkNotNull(MeterReadingModule.INSTANCE.provideMeterReadingService(accountSelectionRepository,
                registerConsistencyChecker, itMeterReadingValidator, readingPlausibilityChecker, propertyService));
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<KrakenSelectionRepository> accountSelectionRepository;
    private final dagger.internal.Provider<RegisterConsistencyChecker> registerConsistencyChecker;
    private final dagger.internal.Provider<ItMeterReadingValidator> itMeterReadingValidator;
    private final dagger.internal.Provider<ReadingPlausibilityChecker> readingPlausibilityChecker;
    private final dagger.internal.Provider<PropertyService> propertyService;

    /**
     * Only stores the providers in create's parameter order; nothing is resolved here.
     */
    public ValidateMeterReadingRegisterUseCaseFactory(dagger.internal.Provider<KrakenSelectionRepository> accountSelectionRepository, dagger.internal.Provider<RegisterConsistencyChecker> registerConsistencyChecker, dagger.internal.Provider<ItMeterReadingValidator> itMeterReadingValidator, dagger.internal.Provider<ReadingPlausibilityChecker> readingPlausibilityChecker, dagger.internal.Provider<PropertyService> propertyService) {
        this.accountSelectionRepository = accountSelectionRepository;
        this.registerConsistencyChecker = registerConsistencyChecker;
        this.itMeterReadingValidator = itMeterReadingValidator;
        this.readingPlausibilityChecker = readingPlausibilityChecker;
        this.propertyService = propertyService;
    }

    @Override
    public ValidateMeterReadingRegisterUseCase get() {
        // All five providers are read on each call, account selection first and property service
        // last, so the checkers are obtained again unless their bindings are scoped.
        return create(accountSelectionRepository.get(), registerConsistencyChecker.get(), itMeterReadingValidator.get(), readingPlausibilityChecker.get(), propertyService.get());
    }
}
