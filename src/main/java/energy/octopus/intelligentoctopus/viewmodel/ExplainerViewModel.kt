/*
 * Drives an onboarding explainer screen by exposing explainer content as a ContentState flow and
 * one-off dialogs as a nullable Alert flow. On creation it starts watching a content stream and
 * starts a fetch. The fetch only moves the state to Loading, or to Error on an exception, while
 * each emission of the watched stream builds a new Content state. Tapping FAQs looks up the
 * integration type and product, then posts a web alert with the product URL or a generic error
 * alert.
 */
package energy.octopus.intelligentoctopus.viewmodel

import al0.BaseViewModel
import `as`.UiText
import `as`.toUIText
import az.AppConfig
import bv.Logger
import energy.octopus.network.model.Explainer
import jd0.LoadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import qs.KrakenSelectionRepository
import rt.IconTypeFactory
import ru.FetchOnboardingExplainerContentUseCase
import ru.GetIntegrationTypeUseCase
import ru.GetOnboardingExplainerContentUseCase
import ut.ContentState
import ut.ExplainerUiItem
import uu.GetIOProductUseCase
import uu.ProductDetailsUseCase
import zr.format

class ExplainerViewModel(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val getOnboardingExplainerContent: GetOnboardingExplainerContentUseCase,
    private val fetchOnboardingExplainerContent: FetchOnboardingExplainerContentUseCase,
    private val getIOProductUseCase: GetIOProductUseCase,
    private val productDetailsUseCase: ProductDetailsUseCase,
    private val getIntegrationTypeUseCase: GetIntegrationTypeUseCase,
    private val logger: Logger,
) : BaseViewModel() {
    /**
     * Computed once at construction, so it is null unless the repository was already Loaded then,
     * and later load changes never update it.
     */
    private val title =
        when (krakenSelectionRepository.loadState()) {
            LoadState.Loaded -> AppConfig.appTitle().toUIText()
            else -> null
        }
    private val contentState = MutableStateFlow<ContentState>(ContentState.Loading)

    /**
     * Starts with Loading and mirrors contentState only while it has subscribers.
     */
    val content =
        contentState.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            ContentState.Loading,
        )

    /**
     * Null means no alert is showing, and clearAlert sets it back to null once the UI has handled
     * it.
     */
    private val _alertState: MutableStateFlow<Alert?> = MutableStateFlow(null)
    val alertState: StateFlow<Alert?>
        get() = _alertState

    /**
     * Both calls only launch coroutines in viewModelScope and return at once.
     */
    init {
        observeContent()
        fetchContent()
    }

    private suspend fun postAlert(
        title: UiText,
        url: String?,
    ) {
        // A null URL turns into Alert.Error with its default texts rather than a web alert.
        _alertState.emit(
            url?.let {
                Alert.OpenWeb(
                    title = title,
                    url = it,
                )
            } ?: Alert.Error(),
        )
    }

    private fun Explainer.toUiItem(): ExplainerUiItem =
        ExplainerUiItem(
            icon = this.imageName?.let { IconTypeFactory.from(it) },
            title = this.title?.toUIText(),
            body = this.body?.toUIText(),
        )

    fun retry() {
        fetchContent()
    }

    fun clearAlert() {
        _alertState.value = null
    }

    fun onFaqsTapped() {
        viewModelScope.launch {
            val type = getIntegrationTypeUseCase()
            val product = getIOProductUseCase(type)
            if (type == null) return@launch
            // Every emitted productDetails posts a fresh alert, and a new emission cancels the
            // handling of the one before it.
            productDetailsUseCase(type).collectLatest { productDetails ->
                val title = AppConfig.productAlertTitle().format(product.name)
                postAlert(title = title, url = productDetails?.url)
            }
        }
    }

    /**
     * On success this leaves the state at Loading for observeContent to replace; on an exception
     * it sets Error, whose retry runs this method again.
     */
    private fun fetchContent() {
        viewModelScope.launch {
            try {
                contentState.update { ContentState.Loading }
                fetchOnboardingExplainerContent()
            } catch (ex: Exception) {
                logger.logError(ex)
                contentState.update {
                    ContentState.Error(
                        retry = ::retry,
                    )
                }
            }
        }
    }

    private fun observeContent() {
        getOnboardingExplainerContent()
            .catch {
                logger.logError(it)
                // A failing stream is logged and treated as an empty list, so the screen shows
                // Content with no items instead of staying on Loading.
                emit(emptyList())
            }.onEach {
                // Rebuild the content until it replaces the state it was based on.
                while (true) {
                    val oldValue = contentState.value
                    val newValue =
                        ContentState.Content(
                            title = title,
                            body = AppConfig.savedCard().format(getIOProductUseCase(getIntegrationTypeUseCase()).name),
                            items = it.map { item -> item.toUiItem() },
                        )
                    if (contentState.compareAndSet(oldValue, newValue)) break
                }
            }.launchIn(viewModelScope)
    }

    sealed class Alert {
        /**
         * Defaults come from AppConfig, so Alert.Error() needs no arguments.
         */
        data class Error(
            val title: UiText = AppConfig.errorTitle().toUIText(),
            val message: UiText = AppConfig.errorMessage().toUIText(),
        ) : Alert()

        data class OpenWeb(
            val title: UiText,
            val url: String,
        ) : Alert()
    }
}
