/*
 * Supplies SubmitMeterReadingCardViewModel.Factory built from a
 * SubmitMeterReadingExperienceUseCase by
 * FeatureProviders.INSTANCE.createMeterReadingSubmissionFactory.
 */
package app.di4;

import app.meterreading.viewmodel.SubmitMeterReadingCardViewModel;
import meterreading2.SubmitMeterReadingExperienceUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmitMeterReadingFactoryProvider
        implements Factory<SubmitMeterReadingCardViewModel.Factory> {

    public static SubmitMeterReadingCardViewModel.Factory create(SubmitMeterReadingExperienceUseCase submitMeterReadingExperienceUseCase) {
        // Returns the card view model's factory, not the card view model. A null from the module
        // throws NullPointerException through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(FeatureProviders.INSTANCE.createMeterReadingSubmissionFactory(submitMeterReadingExperienceUseCase));
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<SubmitMeterReadingExperienceUseCase> submitMeterReadingExperienceUseCase;

    /**
     * Only stores the single provider; the use case is resolved on each get().
     */
    public SubmitMeterReadingFactoryProvider(dagger.internal.Provider<SubmitMeterReadingExperienceUseCase> submitMeterReadingExperienceUseCase) {
        this.submitMeterReadingExperienceUseCase = submitMeterReadingExperienceUseCase;
    }

    @Override
    public SubmitMeterReadingCardViewModel.Factory get() {
        // Each invocation makes one provider read and one module call.
        return create(submitMeterReadingExperienceUseCase.get());
    }
}
