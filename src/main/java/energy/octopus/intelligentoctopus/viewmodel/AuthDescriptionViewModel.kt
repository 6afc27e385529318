/*
 * Builds the text shown while a user connects a device integration during onboarding, and turns
 * taps on its links into view events. The state flow watches the onboarding selection and picks a
 * description variant by integration type and brand. On every emission it re-reads the auth mode
 * and, for one thermostat brand, the account email. Action items inside the descriptions hold
 * references to this class's handlers, which launch coroutines that resolve a link and put an
 * OpenWeb or Error event into a single-slot event flow. The screen should call clearEvent after
 * handling each event.
 */
package energy.octopus.intelligentoctopus.viewmodel

import account.AccountRepository
import appconfig.AppConfig
import base.BaseViewModel
import description.DescriptionState
import description.DescriptionState.ActionItem
import description.DescriptionState.ConnectedDescription
import description.DescriptionState.PlainDescription
import description.DescriptionState.ProviderDescription
import externallinks.GetExternalLinks
import formatting.SavedCardFormatter
import integration.Brand
import integration.IntegrationProvider
import integration.IntegrationStatus
import integration.IntegrationType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import oauth.ShouldUseOAuth
import onboarding.OnboardingStateRepository
import product.GetIOProductUseCase
import providerlabel.ProviderLabels
import uitext.UiText
import uitext.UiTextBuilder
import uitext.UiTextFactory
import weblink.ExternalLink
import weblink.InternalLink
import weblink.Link
import weblink.Url

/**
 * ViewModel for the auth description screen.
 */
class AuthDescriptionViewModel(
    onboardingStateRepository: OnboardingStateRepository,
    private val shouldUseOAuth: ShouldUseOAuth,
    private val getExternalLinks: GetExternalLinks,
    private val getIOProductUseCase: GetIOProductUseCase,
    private val accountRepository: AccountRepository
) : BaseViewModel() {
    /**
     * Description for the integration being set up, or null when none applies.
     */
    val state: StateFlow<DescriptionState?> = onboardingStateRepository.observeState()
        .map { data ->
            val brand = data?.selectedBrand
            val provider = data?.selectedProvider
            val type = data?.selectedType
            // Read once per onboarding emission, so every variant built from this emission gets
            // the same flag.
            val isWifi = shouldUseOAuth()

            // The when covers every type plus null, so each selection maps to a variant or to
            // null, and null means there is nothing to describe.
            when (type) {
                IntegrationType.Vehicle -> {
                    buildProviderDescription(provider, brand, isWifi)
                }

                IntegrationType.Thermostat -> {
                    when (brand) {
                        Brand.Nest -> {
                            // first() suspends until the account flow emits and takes a single
                            // snapshot, so a later email change only shows once the onboarding
                            // state emits again.
                            val userData = accountRepository.observeAccount().first()
                            ConnectedDescription(
                                title = UiTextFactory.fromResource(AppConfig.nestTitle),
                                description = UiTextFactory.fromResource(AppConfig.nestDescription),
                                postSecondaryDescription = UiTextFactory.fromResource(AppConfig.nestPostDescription),
                                provider = provider,
                                isWifi = isWifi,
                                description2 = userData?.email?.let {
                                    // The email hint is only attached when the account has an
                                    // email, and it is null otherwise.
                                    ConnectedDescription.Hint(
                                        emailLabel = UiTextFactory.fromResource(AppConfig.emailLabel),
                                        emailValue = it
                                    )
                                },
                                postSecondaryDescriptionHeader = UiTextFactory.fromResource(AppConfig.nestPostDescriptionHeader),
                                actionItem = ActionItem(
                                    label = UiTextFactory.fromResource(AppConfig.rushHourRewardsLabel),
                                    onClick = ::onRushHourRewards
                                )
                            )
                        }

                        // With no brand selected there is nothing to name, so no description; any
                        // other brand fills the templates with its display name and app name and
                        // gets no action item.
                        null -> null
                        else -> ConnectedDescription(
                            title = SavedCardFormatter.format(
                                AppConfig.connectThermostatTitle,
                                brand.displayName
                            ),
                            description = SavedCardFormatter.format(
                                AppConfig.thermostatDescription,
                                brand.displayName
                            ),
                            postSecondaryDescription = SavedCardFormatter.format(
                                AppConfig.brandPostDescription,
                                brand.appName
                            ),
                            provider = provider,
                            isWifi = isWifi
                        )
                    }
                }

                // Chargers and batteries share one template, and a missing brand yields null
                // rather than a half-filled description.
                IntegrationType.Charger, IntegrationType.Battery -> brand?.let { brand ->
                    PlainDescription(
                        title = SavedCardFormatter.format(
                            AppConfig.connectBrandTitle,
                            brand.displayName
                        ),
                        description = SavedCardFormatter.format(
                            AppConfig.chargerBatteryDescription,
                            brand.displayName
                        ),
                        postSecondaryDescription = SavedCardFormatter.format(
                            AppConfig.brandPostDescription,
                            brand.appName
                        ),
                        provider = provider,
                        isWifi = isWifi
                    )
                }

                // Matches the charger and battery branch except for the description resource.
                IntegrationType.HeatPump -> brand?.let { brand ->
                    PlainDescription(
                        title = SavedCardFormatter.format(
                            AppConfig.connectBrandTitle,
                            brand.displayName
                        ),
                        description = SavedCardFormatter.format(
                            AppConfig.heatPumpDescription,
                            brand.displayName
                        ),
                        postSecondaryDescription = SavedCardFormatter.format(
                            AppConfig.brandPostDescription,
                            brand.appName
                        ),
                        provider = provider,
                        isWifi = isWifi
                    )
                }

                // Both a missing type and inverters yield no description.
                null, IntegrationType.Inverter -> null
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    /**
     * Builds the vehicle variant, or returns null when no title can be found; for example, a
     * non-special provider with no brand returns null, while the special provider gets its label
     * even without a brand.
     */
    private fun buildProviderDescription(
        provider: IntegrationProvider?,
        brand: Brand?,
        isWifi: Boolean
    ): ProviderDescription? {
        // The elvis applies to the whole if expression, so only the brand path can hit the early
        // return.
        val title = if (provider == IntegrationProvider.Jedlix) {
            UiTextFactory.fromResource(ProviderLabels.label(provider))
        } else {
            brand?.displayName
        } ?: return null

        // When provider is null, a null type is passed to the product use case, and its product
        // name fills the second template slot.
        val type = provider?.integrationType
        val cap = getIOProductUseCase(type).productName

        // The same title value fills the heading template and the first slot of the description
        // template.
        val baseDescription = SavedCardFormatter.format(AppConfig.connectBrandTitle, title)
        val descriptionWithCap = SavedCardFormatter.format(AppConfig.vehicleDescription, title, cap)
        val postSecondaryDescription = UiTextFactory.fromResource(AppConfig.vehiclePostDescription)

        // The special provider gets a different second description and an extra action item, and
        // its "more" text is formatted with the title; other providers use a fixed "more"
        // resource.
        return if (provider == IntegrationProvider.Jedlix) {
            ProviderDescription(
                title = baseDescription,
                description = descriptionWithCap,
                description2 = UiTextFactory.fromResource(AppConfig.jedlixSecondDescription),
                postSecondaryDescription = postSecondaryDescription,
                postSecondaryDescriptionItemList = listOf(
                    ActionItem(label = UiTextFactory.fromResource(AppConfig.multipleEvsLabel), onClick = ::onMultipleEVs),
                    ActionItem(label = UiTextFactory.fromResource(AppConfig.myRenaultLabel), onClick = ::onMyRenault)
                ),
                provider = provider,
                isWifi = isWifi,
                more = SavedCardFormatter.format(AppConfig.jedlixMoreInfo, title)
            )
        } else {
            // Every other provider, including a null one, reaches this branch as long as a brand
            // supplied the title.
            ProviderDescription(
                title = baseDescription,
                description = descriptionWithCap,
                description2 = UiTextFactory.fromResource(AppConfig.vehicleSecondDescription),
                postSecondaryDescription = postSecondaryDescription,
                postSecondaryDescriptionItemList = listOf(
                    ActionItem(
                        label = UiTextFactory.fromResource(AppConfig.multipleEvsLabel),
                        onClick = ::onMultipleEVs
                    )
                ),
                provider = provider,
                isWifi = isWifi,
                more = UiTextFactory.fromResource(AppConfig.vehicleMoreInfo)
            )
        }
    }

    /**
     * A StateFlow keeps only the latest value and ignores an equal value, so two Retry events in a
     * row notify once unless clearEvent runs between them.
     */
    private val mutableEvents = MutableStateFlow<ViewEvent?>(null)
    val events: StateFlow<ViewEvent?> get() = mutableEvents

    // Opens the link in the app or externally; emits an error event when there is no link.
    private suspend fun emitLinkEvent(title: UiText?, link: String?, internal: Boolean) {
        // A null link turns into an Error event with the default title and message.
        val event = link?.let {
            val href = if (internal) {
                // In-app links need a title, so a missing one falls back to an empty text built
                // from UiText.Empty.
                InternalLink(Url(it), title ?: UiTextBuilder.build(UiText.Empty, ""))
            } else {
                ExternalLink(Url(it))
            }
            ViewEvent.OpenWeb(link = href)
        } ?: ViewEvent.Error()
        // Emitting into a MutableStateFlow sets its value and does not wait for a collector.
        mutableEvents.emit(event)
    }

    /**
     * Resetting to null lets the next event reach observers even when it equals the one before.
     */
    fun clearEvent() {
        mutableEvents.value = null
    }

    fun onAuthCompleted() {
        // Reads the current value, not a fresh one. Because the flow starts with null and is only
        // shared while it has subscribers, a null state or provider here leads to Retry.
        val currentState = state.value?.provider?.status

        if (
            currentState == IntegrationStatus.ShowSuccess
            || currentState == IntegrationStatus.PollStatus
        ) {
            // Only these two statuses count as success, and every other status, including null,
            // emits Retry.
            viewModelScope.launch {
                mutableEvents.emit(ViewEvent.Success)
            }
        } else {
            viewModelScope.launch {
                mutableEvents.emit(ViewEvent.Retry)
            }
        }
    }

    /**
     * The link comes from getExternalLinks, and when that returns null or lacks this entry,
     * emitLinkEvent emits Error.
     */
    fun onMultipleEVs() {
        viewModelScope.launch {
            val title = UiTextFactory.fromResource(AppConfig.externalLinkTitle)
            val externalLinks = getExternalLinks()
            val link = externalLinks?.multipleEvs
            emitLinkEvent(title, link, true)
        }
    }

    /**
     * A fixed link opened inside the app, titled with its own resource.
     */
    fun onMyRenault() {
        viewModelScope.launch {
            val title = UiTextFactory.fromResource(AppConfig.myRenaultTitle)
            val link = "https://www.renault.co.uk/welcome.html"
            emitLinkEvent(title, link, true)
        }
    }

    /**
     * A fixed link that is opened outside the app, so the title passed in is not used.
     */
    fun onRushHourRewards() {
        viewModelScope.launch {
            val title = UiTextFactory.fromResource(AppConfig.externalLinkTitle)
            val link = "https://support.google.com/googlenest/answer/9244031?hl=en&ref_topic=11451913&sjid=11404716304842909692-EU"
            emitLinkEvent(title, link, false)
        }
    }

    /**
     * Events the screen reacts to. Retry and Success are singletons, so repeated emissions compare
     * equal in the StateFlow.
     */
    sealed class ViewEvent {
        object Retry : ViewEvent()
        object Success : ViewEvent()

        data class OpenWeb(val link: Link) : ViewEvent()

        /**
         * Both fields default to app config resources, so the no-link path builds a full error
         * without passing any arguments.
         */
        data class Error(
            val title: UiText = UiTextFactory.fromResource(AppConfig.errorTitle),
            val message: UiText = UiTextFactory.fromResource(AppConfig.errorMessage)
        ) : ViewEvent()
    }
}
