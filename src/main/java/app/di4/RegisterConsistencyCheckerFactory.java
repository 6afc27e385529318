package app.di4;

import meterreading2.RegisterConsistencyChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterConsistencyCheckerFactory
        implements Factory<RegisterConsistencyChecker> {

    /**
     * Takes no inputs; the checker is one of the inputs to
     * ValidateMeterReadingRegisterUseCaseFactory.
     */
    public static RegisterConsistencyChecker create() {
        return Preconditions.checkNotNull(
               MeterReadingModule.INSTANCE.provideUkMeterReadingValidation());
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.

    @Override
    public RegisterConsistencyChecker get() {
        return create();
    }
}
