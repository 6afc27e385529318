package app.di4;

import meterreading2.ItMeterReadingValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItMeterReadingValidatorFactory
        implements Factory<ItMeterReadingValidator> {

    /**
     * Takes no inputs; the validator is one of the inputs to
     * ValidateMeterReadingRegisterUseCaseFactory.
     */
    public static ItMeterReadingValidator create() {
        return Preconditions.checkNotNull(
                MeterReadingModule.INSTANCE.provideItMeterReadingValidation());
    }
}
