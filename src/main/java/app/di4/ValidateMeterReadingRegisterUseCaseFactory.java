package app.di4;

import app.selection.AccountSelectionRepository;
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
     * The three checkers can come from MeterReadingModule's Uk, It and De validation methods, and
     * the use case receives all of them. The PropertyService here is app.meterreading.service's,
     * not app.meter's.
     */
    public static ValidateMeterReadingRegisterUseCase create(
            AccountSelectionRepository accountSelectionRepository,
            RegisterConsistencyChecker registerConsistencyChecker,
            ItMeterReadingValidator itMeterReadingValidator,
            ReadingPlausibilityChecker readingPlausibilityChecker,
            PropertyService propertyService) {
        return Preconditions.checkNotNull(MeterReadingModule.INSTANCE.provideMeterReadingService(accountSelectionRepository,
                registerConsistencyChecker, itMeterReadingValidator, readingPlausibilityChecker, propertyService));
    }
}
