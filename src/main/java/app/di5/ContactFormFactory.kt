/*
 * Registers ContactDetailsViewModel in a Dagger map of ComposeViewModel instances keyed by class,
 * so code that looks view models up by class can build the contact details screen. Hilt supplies
 * all eight dependencies from the singleton component.
 */
package app.di5

import app.analytics4.AnalyticsProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import app.contactdetails2.ContactDetailsViewModel
import contactfields.ContactFieldsDataUseCase
import featureflags.FeatureFlagManager
import app.logging.AppLogger
import moveout.GetMoveOutUrl
import app.mvi.ComposeViewModel
import navigation3.ScreenProvider
import user.UserRepository
import usermetadata.UserMetadataSource

@Module
@InstallIn(SingletonComponent::class)
object ContactFormFactory {
    /**
     * IntoMap with ClassKey stores the result under ContactDetailsViewModel::class. The
     * constructor takes its arguments in a different order from this parameter list, with
     * configuration last, so keep each argument in its matching slot when editing.
     */
    @Provides
    @IntoMap
    @ClassKey(ContactDetailsViewModel::class)
    fun createContactForm(
        metadataRepository: UserMetadataSource,
        contactFieldsDataUseCase: ContactFieldsDataUseCase,
        userRepository: UserRepository,
        featureFlagManager: FeatureFlagManager,
        getMoveOutUrl: GetMoveOutUrl,
        configuration: ScreenProvider,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger
    ): ComposeViewModel<*,*> =
        ContactDetailsViewModel(contactFieldsDataUseCase, metadataRepository, userRepository, featureFlagManager,
            getMoveOutUrl, analyticsProvider, logger, configuration)
}
