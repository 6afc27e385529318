/*
 * Drives a tariff-change terms screen by holding one nullable TariffTermsState in a
 * MutableStateFlow that the UI observes through uiState. On creation a coroutine builds the state
 * from the Kraken selection, the tariff change type and the IO product, then may add a
 * critical-care confirmation. Every later change goes through copy-based `update` calls that leave
 * a null state null, so they have no effect until the build finishes. Taps on links resolve a URL
 * either from product details or from the caller and pass it to applyLinkState, which chooses
 * between a PDF viewer, an in-app link or a notice. onStartSwitch sends the switch or enrolment
 * request once and then sets loading or shows a notice.
 */
package energy.octopus.intelligentoctopus.viewmodel

import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import base.BaseViewModel
import dispatchers.DispatcherProvider
import externallinks.GetExternalLinks
import formatting.formatWithProduct
import integration.IntegrationInfo
import integration.IntegrationType
import integration.IntelligentOctopusProduct
import integrationprovider.GetIntegrationProviderUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kraken.KrakenSelectionRepository
import krakenselection.LoadState
import pdf.PdfLink
import pdf.PdfUrl
import product.GetIOProductUseCase
import product.ProductDetailsUseCase
import resources.AppConfig
import switching.Result
import tariffchange.TariffChangeTypeValue
import tariffchange.asTariffChangeType
import sylara.EnrollToIntelligentOctopus
import sylara.StartSylaRa
import terms.AgreementText
import terms.Notice
import terms.TariffTermsState
import terms.TermsItemState
import terms.TermsLink
import text.UiText
import text.resourceText

class TariffChangeTermsViewModel(
    private val analyticsProvider: AnalyticsProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val startSylaRa: StartSylaRa,
    private val enrollToIntelligentOctopus: EnrollToIntelligentOctopus,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val getExternalLinks: GetExternalLinks,
    private val getIntegrationProviderUseCase: GetIntegrationProviderUseCase,
    private val productDetailsUseCase: ProductDetailsUseCase,
    private val getIOProductUseCase: GetIOProductUseCase,
) : BaseViewModel() {

    private val tariffChangeType = krakenSelectionRepository.selection.asTariffChangeType()
    /**
     * Stays null until the init coroutine assigns it, and stays null for good when
     * tariffTermsState returns null (an Undefined change type outside Germany).
     */
    private val mutableUiState = MutableStateFlow<TariffTermsState?>(null)
    val uiState: StateFlow<TariffTermsState?> = mutableUiState

    /**
     * With a null type it returns at once, so the callback never runs and no link or notice
     * appears. Otherwise the callback runs for each value the flow emits, and the calling
     * coroutine stays suspended for as long as the flow keeps collecting.
     */
    private suspend fun getProductDetails(
        integrationType: IntegrationType?,
        onProductDetails: (IntegrationInfo?) -> Unit,
    ) {
        if (integrationType == null) return
        productDetailsUseCase(integrationType).collectLatest { productDetails ->
            onProductDetails(productDetails)
        }
    }

    init {
        viewModelScope.launch(dispatcherProvider.misc) {
            // The state is assigned before showConfirmNotCriticalCare runs, because its `it?.copy`
            // would otherwise find null and drop the confirmation.
            mutableUiState.value = tariffChangeType.tariffTermsState()
            showConfirmNotCriticalCare()
        }
    }

    private fun showConfirmNotCriticalCare() {
        // Launched on viewModelScope's default dispatcher rather than misc. It starts as a
        // separate coroutine, so it runs after the assignment above.
        viewModelScope.launch {
            // A type check: the confirmation is added only when charge mode is off and the
            // integration is a thermostat; in every other case the state is left untouched.
            if (krakenSelectionRepository.selection is LoadState.SmartChargeModeOff) {
                val integrationProvider = getIntegrationProviderUseCase()?.type
                if (integrationProvider == IntegrationType.Thermostat) {
                    mutableUiState.update {
                        it?.copy(
                            confirmNotCriticalCare = resourceText(AppConfig.confirmNotCriticalCare),
                        )
                    }
                }
            }
        }
    }

    // Builds the terms screen for the selected Kraken, the kind of tariff change and the IO product.
    private suspend fun TariffChangeTypeValue.tariffTermsState(): TariffTermsState? {
        val product = getIOProductUseCase(getIntegrationProviderUseCase()?.type)
        val productName = product.displayName
        // The German check comes before the change type is looked at, so a German selection always
        // gets the German terms, even when the type is Undefined.
        if (krakenSelectionRepository.selection == LoadState.Germany) {
            return TariffTermsState(
                title = formatWithProduct(AppConfig.germanTermsTitle, productName),
                subtitle = formatWithProduct(AppConfig.germanTermsSubtitle, productName),
                description = formatWithProduct(AppConfig.germanTermsDescription, productName),
                details = formatWithProduct(AppConfig.germanTermsDetails, productName),
                footer = formatWithProduct(AppConfig.termsFooter, productName),
                items = listOf(
                    TermsItemState(
                        "de-switch-tariff-agreement",
                        listOf(
                            AgreementText(resourceText(AppConfig.germanAgreementStart)),
                            AgreementText(
                                resourceText(AppConfig.germanTermsAndConditionsLink),
                                "https://provider.example/legal/terms",
                            ),
                            AgreementText(resourceText(AppConfig.germanAgreementAfterTerms)),
                            AgreementText(
                                resourceText(AppConfig.germanPrivacyNoticeLink),
                                "https://provider.example/legal/privacy",
                            ),
                            AgreementText(resourceText(AppConfig.germanAgreementAfterPrivacy)),
                            AgreementText(
                                resourceText(AppConfig.germanWithdrawalLink),
                                "https://provider.example/legal/terms#withdrawal",
                            ),
                            AgreementText(resourceText(AppConfig.germanAgreementEnd)),
                        ),
                        false,
                    ),
                ),
                buttonLabel = formatWithProduct(AppConfig.germanTermsButton, productName),
            )
        }
        // The order of the branches matters: the Grid Boost add-on must be matched before the
        // general AddOn branch, or it would receive the single general agreement. Undefined falls
        // through to null.
        return when {
            // Only the Switch terms carry ratesLink, and they have no subtitle; the button label
            // is a plain resource rather than one formatted with the product.
            this == TariffChangeTypeValue.Switch -> TariffTermsState(
                title = formatWithProduct(AppConfig.termsTitle, productName),
                description = formatWithProduct(AppConfig.switchDescription, productName),
                details = formatWithProduct(AppConfig.switchDetails, productName),
                ratesLink = resourceText(AppConfig.switchRatesLink),
                footer = formatWithProduct(AppConfig.termsFooter, productName),
                items = listOf(
                    TermsItemState(
                        "uk-switch-tariff-agreement",
                        listOf(
                            AgreementText(resourceText(AppConfig.agreementText)),
                            AgreementText(
                                resourceText(AppConfig.termsAndConditionsLink),
                                getExternalLinks()?.termsAndConditions ?: "",
                            ),
                        ),
                        false,
                    ),
                ),
                buttonLabel = resourceText(AppConfig.switchButton),
            )

            // Two agreements, each with its own id and starting unchecked. Both URLs end in
            // ".pdf", so when they are passed to onTermsTapped, applyLinkState sets pdfLink
            // instead of termsLink.
            this == TariffChangeTypeValue.AddOn &&
                product == IntelligentOctopusProduct.IntelligentOctopusGridBoost -> TariffTermsState(
                title = formatWithProduct(AppConfig.termsTitle, productName),
                description = resourceText(AppConfig.gridBoostDescription),
                details = resourceText(AppConfig.gridBoostDetails),
                footer = formatWithProduct(AppConfig.termsFooter, productName),
                items = listOf(
                    TermsItemState(
                        "us-octo-gridboost-agreement",
                        listOf(
                            AgreementText(resourceText(AppConfig.gridBoostAgreementText)),
                            AgreementText(
                                resourceText(AppConfig.gridBoostTermsLink),
                                "https://cdn.example/files/add-on-terms-en.pdf",
                            ),
                        ),
                        false,
                    ),
                    TermsItemState(
                        "us-enphase-agreement",
                        listOf(
                            AgreementText(resourceText(AppConfig.enphaseAgreementText)),
                            AgreementText(
                                resourceText(AppConfig.enphaseAgreementLink),
                                "https://cdn.example/files/participation-agreement-en.pdf",
                            ),
                        ),
                        false,
                    ),
                ),
                buttonLabel = formatWithProduct(AppConfig.addOnButton, productName),
            )

            // Covers AddOn for every product other than Grid Boost, as well as NotRequired; both
            // get the same single general agreement.
            this == TariffChangeTypeValue.AddOn ||
                this == TariffChangeTypeValue.NotRequired -> TariffTermsState(
                title = formatWithProduct(AppConfig.termsTitle, productName),
                description = formatWithProduct(AppConfig.addOnDescription, productName),
                details = formatWithProduct(AppConfig.addOnDetails, productName),
                footer = formatWithProduct(AppConfig.termsFooter, productName),
                items = listOf(
                    TermsItemState(
                        "general-agreement",
                        listOf(
                            AgreementText(resourceText(AppConfig.agreementText)),
                            AgreementText(
                                resourceText(AppConfig.termsAndConditionsLink),
                                getExternalLinks()?.termsAndConditions ?: "",
                            ),
                        ),
                        false,
                    ),
                ),
                buttonLabel = formatWithProduct(AppConfig.addOnButton, productName),
            )

            else -> null
        }
    }

    fun toggleDetailsExpanded() {
        mutableUiState.update { termsState ->
            termsState?.copy(expanded = !termsState.expanded)
        }
    }

    /**
     * The matched entry is replaced by a copy of the caller's itemState, not of the stored item,
     * so its other fields come from the caller. Items are matched by id; when no id matches, the
     * list is unchanged.
     */
    fun setItemChecked(
        checked: Boolean,
        itemState: TermsItemState,
    ) {
        mutableUiState.update { termsState ->
            termsState?.copy(
                items = termsState.items.map {
                    if (it.id == itemState.id) {
                        itemState.copy(checked = checked)
                    } else {
                        it
                    }
                },
            )
        }
        // This reads the state after the update. TermsAccepted is tracked on each call that leaves
        // the state complete, so unchecking and then rechecking an item tracks it again.
        if (uiState.value?.isComplete == true) {
            analyticsProvider.track(
                AnalyticsEvents.TermsAccepted,
            )
        }
    }

    fun dismissDialog() {
        mutableUiState.update { termsState ->
            termsState?.copy(notice = null)
        }
    }

    fun onFaqTapped() {
        // Tracked straight away, before the asynchronous lookup, even if no link is shown
        // afterwards.
        analyticsProvider.track(AnalyticsEvents.FaqTapped)
        viewModelScope.launch {
            val integrationType = getIntegrationProviderUseCase()?.type
            // The product is fetched only for the label; the URL comes from the product-details
            // flow. A null integration type ends in getProductDetails without any callback.
            val product = getIOProductUseCase(integrationType)
            getProductDetails(
                integrationType = integrationType,
                onProductDetails = { productDetails ->
                    applyLinkState(
                        label = formatWithProduct(AppConfig.faqTitle, product.displayName),
                        url = productDetails?.faqUrl,
                    )
                },
            )
        }
    }

    fun dismissPdf() {
        mutableUiState.update { termsState ->
            termsState?.copy(pdfLink = null)
        }
    }

    fun onRatesLinkTapped() {
        // Unlike the FAQ lookup, this one runs on the misc dispatcher, and its label does not
        // depend on the product.
        analyticsProvider.track(AnalyticsEvents.RatesLinkTapped)
        viewModelScope.launch(dispatcherProvider.misc) {
            getProductDetails(
                integrationType = getIntegrationProviderUseCase()?.type,
                onProductDetails = { productDetails ->
                    applyLinkState(
                        label = resourceText(AppConfig.ratesTitle),
                        url = productDetails?.ratesUrl,
                    )
                },
            )
        }
    }

    /**
     * Clears the loading flag that a successful onStartSwitch sets.
     */
    fun hideLoading() {
        mutableUiState.update { termsState ->
            termsState?.copy(loading = false)
        }
    }

    /**
     * Runs synchronously with a non-null URL, so it always ends with either pdfLink or termsLink
     * and never with a notice.
     */
    fun onTermsTapped(
        url: String,
    ) {
        analyticsProvider.track(AnalyticsEvents.TermsLinkTapped)

        applyLinkState(
            label = resourceText(AppConfig.termsAndConditionsTitle),
            url = url,
        )
    }

    private fun applyLinkState(label: UiText, url: String?) {
        mutableUiState.update { termsState ->
            when {
                url != null && url.endsWith(".pdf") -> termsState?.copy(
                    pdfLink = PdfLink(
                        PdfUrl(url),
                    ),
                )

                url != null -> termsState?.copy(
                    termsLink = TermsLink(
                        label = label,
                        url = url,
                    ),
                )

                else -> termsState?.copy(
                    notice = Notice(),
                )
            }
        }
    }

    fun onStartSwitch() {
        viewModelScope.launch(dispatcherProvider.misc) {
            // The request is sent once, before `update`, which may run its lambda more than once
            // if the state changes at the same time.
            val result = when (tariffChangeType) {
                // Uses tariffChangeType, fixed at construction, and ignores the current German
                // selection; Switch starts the switch flow, while AddOn and NotRequired enrol.
                TariffChangeTypeValue.Switch -> startSylaRa()
                TariffChangeTypeValue.AddOn,
                TariffChangeTypeValue.NotRequired -> enrollToIntelligentOctopus()
                // A null result is handled like an error below, so an Undefined type shows a
                // notice without sending any request.
                TariffChangeTypeValue.Undefined -> null
            }
            // On success, loading stays true until hideLoading is called. An error or a null
            // result leaves loading as it was and shows a Notice, which dismissDialog clears.
            mutableUiState.update { termsState ->
                when (result) {
                    is Result.ErrorResult,
                    null -> termsState?.copy(
                        notice = Notice(),
                    )
                    is Result.Success -> termsState?.copy(
                        loading = true,
                    )
                }
            }
        }
    }

    /**
     * Clears the link opened by applyLinkState; a PDF link is cleared separately by dismissPdf.
     */
    fun dismissTermsLink() {
        mutableUiState.update { termsState ->
            termsState?.copy(termsLink = null)
        }
    }

    companion object
}
