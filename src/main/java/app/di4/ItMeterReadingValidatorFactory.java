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

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.

    @Override
    public ItMeterReadingValidator get() {
        return create();
    }
}
