package app.di4;

import kotlin.time.Clock;
import meterreading2.ReadingPlausibilityChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingPlausibilityCheckerFactory
        implements Factory<ReadingPlausibilityChecker> {

    /**
     * The Clock is the only input; ValidateMeterReadingRegisterUseCaseFactory takes the resulting
     * checker.
     */
    public static ReadingPlausibilityChecker create(Clock clock) {
        return Preconditions.checkNotNull(
                MeterReadingModule.INSTANCE.provideDeMeterReadingValidation(clock));
    }
}
