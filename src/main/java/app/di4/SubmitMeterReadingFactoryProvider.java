package app.di4;

import app.meterreading.viewmodel.SubmitMeterReadingCardViewModel;
import meterreading2.SubmitMeterReadingExperienceUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmitMeterReadingFactoryProvider
        implements Factory<SubmitMeterReadingCardViewModel.Factory> {

    /**
     * Returns the card view model's factory, built from the experience use case; the view model
     * itself is made later.
     */
    public static SubmitMeterReadingCardViewModel.Factory create(SubmitMeterReadingExperienceUseCase submitMeterReadingExperienceUseCase) {
        return Preconditions.checkNotNull(FeatureProviders.INSTANCE.createMeterReadingSubmissionFactory(submitMeterReadingExperienceUseCase));
    }

}
