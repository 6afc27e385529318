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
}
