/*
 * Builds a ReadingPlausibilityChecker from a Clock via
 * MeterReadingModule.INSTANCE.provideDeMeterReadingValidation.
 * ValidateMeterReadingRegisterUseCaseFactory takes this type as one of its checkers.
 */
package app.di4;

import kotlin.time.Clock;
import meterreading2.ReadingPlausibilityChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingPlausibilityCheckerFactory
        implements Factory<ReadingPlausibilityChecker> {

    public static ReadingPlausibilityChecker create(Clock clock) {
        // The Clock is the only input. A null checker throws NullPointerException.
        return Preconditions.checkNotNull(
                MeterReadingModule.INSTANCE.provideDeMeterReadingValidation(clock));
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<Clock> clock;

    public ReadingPlausibilityCheckerFactory(dagger.internal.Provider<Clock> clock) {
        this.clock = clock;
    }

    @Override
    public ReadingPlausibilityChecker get() {
        return create(clock.get());
    }
}
