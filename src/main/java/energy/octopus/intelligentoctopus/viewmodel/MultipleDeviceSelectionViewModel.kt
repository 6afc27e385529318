/*
 * Loads the user's vehicles, narrows them to the selected brand, lists them for the user to pick,
 * and registers the chosen one. On init, reset starts fetchVehicles. It polls getUserVehicles
 * until vehicles appear or the retry limit is reached, then emitDevices fills the title, subtitle
 * and device list. When exactly one device is found, it is submitted without user input. onSubmit
 * clones the onboarding credentials with the device key and runs registration, writing Submitting,
 * Success or Error into submitState. One-shot web-link and error signals go through the separate
 * effect flow, which the UI resets with clearEffect.
 */
package energy.octopus.intelligentoctopus.viewmodel

import base.BaseViewModel
import brands.GetSelectedBrand
import config.AppConfig
import domain.Device
import domain.OnboardingState
import externallinks.GetExternalLinks
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mappers.DeviceDetailsFactory
import mappers.DeviceErrorMapper
import mappers.IntegrationTypeMapper
import onboarding.GetOnboardingState
import products.GetIOProductUseCase
import registration.RegistrationUseCase
import results.Result
import uistate.DeviceItem
import uistate.DevicesState
import uistate.GetOnboardingSuccessContent
import uistate.SubmitState
import uitext.UiText
import uitext.UiTextFactory
import vehicles.GetUserVehicles

class MultipleDeviceSelectionViewModel constructor(
    getSelectedBrand: GetSelectedBrand,
    private val getUserVehicles: GetUserVehicles,
    private val getRegistrationUseCase: RegistrationUseCase,
    private val getOnboardingState: GetOnboardingState,
    private val getExternalLinks: GetExternalLinks,
    private val getIOProductUseCase: GetIOProductUseCase,
) : BaseViewModel() {

    /**
     * Counts empty polls since the last reset; once it reaches 5, the next fetch shows its result
     * even if the list is empty.
     */
    private var retryCount = 0

    /**
     * Holds the most recent poll coroutine so reset can cancel it; each re-poll replaces it with
     * the new job.
     */
    private var pollJob: Job? = null

    companion object {
        /**
         * Blank title and subtitle, Loading devices and Idle submit; used both at construction and
         * by reset.
         */
        fun initialState(): GetOnboardingSuccessContent = GetOnboardingSuccessContent(
            title = UiTextFactory.fromText(""),
            subtitle = UiTextFactory.fromText(""),
            devicesState = DevicesState.Loading,
            submitState = SubmitState.Idle,
        )
    }

    private val selectedBrand = getSelectedBrand.execute()

    private val _uiState = MutableStateFlow(initialState())

    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Holds at most one pending effect; because StateFlow skips equal values, clearEffect must set
     * null before an identical effect can be observed again.
     */
    private val _effect = MutableStateFlow<Effect?>(null)
    val effect: StateFlow<Effect?> = _effect

    init {
        reset()
    }

    sealed class Effect {
        data class OpenWeb(val title: UiText, val url: String) : Effect()
        data class Error(
            val title: UiText = UiTextFactory.fromConfig(AppConfig.errorTitle()),
            val message: UiText = UiTextFactory.fromConfig(AppConfig.errorMessage()),
        ) : Effect()
    }

    /**
     * A missing link falls back to the generic Error effect, which uses the config error title and
     * message.
     */
    private suspend fun emitEffect(title: UiText, url: String?) {
        if (url != null) {
            _effect.emit(Effect.OpenWeb(title, url))
        } else {
            _effect.emit(Effect.Error())
        }
    }

    /**
     * Used when the vehicle fetch fails: it replaces the device list with config headings and
     * leaves title and subtitle as they were.
     */
    private fun updateStrings() {
        _uiState.update {
            it.copy(
                devicesState = DevicesState.Headings(
                    UiTextFactory.fromConfig(AppConfig.devicesTitle()),
                    UiTextFactory.fromConfig(AppConfig.devicesSubtitle()),
                    UiTextFactory.fromConfig(AppConfig.devicesCta()),
                ),
            )
        }
    }

    /**
     * Maps the registration error to a type, lets DeviceDetailsFactory combine it with the given
     * texts, and copies the three resulting names into a SubmitState.Error.
     */
    private fun Result.ErrorResult<Unit>.createDeviceDetails(
        device: UiText,
        brand: UiText,
        productName: UiText,
    ): SubmitState.Error = let {
        DeviceErrorMapper.map(
            it.error,
        ).let { type ->
            DeviceDetailsFactory.create(
                type = type,
                integrationType = device,
                integrationBrand = brand,
                integrationProduct = productName,
            )
        }.let { deviceDetails ->
            SubmitState.Error(
                deviceName = deviceDetails.deviceName,
                brandName = deviceDetails.brandName,
                productName = deviceDetails.productName,
            )
        }
    }

    private suspend fun emitDevices(devices: List<Device>, brand: UiText) {
        _uiState.update { myCurrentStrings ->
            val deviceState = if (devices.isEmpty()) {
                DevicesState.Empty()
            } else {
                // The flag passed to each DeviceItem is true only when the list holds exactly one
                // device.
                DevicesState.Loaded(devices.map { DeviceItem(it, devices.size == 1) })
            }


            // The title is the product name for the onboarding state's integration type; the
            // subtitle is the brand name passed in.
            myCurrentStrings.copy(
                title = (getIOProductUseCase(Result.unwrap(getOnboardingState()).integrationType)).productName,
                subtitle = brand,
                devicesState = deviceState,
            )
        }

        // A single device is submitted straight away
        if (devices.size == 1) {
            onSubmit(devices[0])
        }
    }

    /**
     * Each run fetches once. On an empty result it waits delayMs, then starts the next run with
     * the default delay.
     */
    private fun fetchVehicles(delayMs: Long = 60000L) {

        pollJob = viewModelScope.launch {

            val vehiclesResult = getUserVehicles.invoke()
            if (vehiclesResult is Result.Success) {
                val currentBrand = selectedBrand.first()
                val brandFilter = currentBrand?.brandFilter

                val devices = vehiclesResult.data.filter {
                    // With no brand filter, every vehicle is kept; otherwise the brand must start
                    // with the filter, ignoring case. For example, filter "ab" keeps "ABC" but
                    // drops "XAB".
                    brandFilter == null || it.brand.startsWith(brandFilter, ignoreCase = true)
                }

                // Trace: fetches 1 to 5 find nothing, so retryCount rises to 5 across five waits.
                // Fetch 6 then shows its result, even DevicesState.Empty, with no further retry.
                if (devices.isNotEmpty() || retryCount >= 5) {
                    val brand = currentBrand?.displayName ?: UiTextFactory.fromText(
                        "",
                    )
                    emitDevices(devices, brand)
                } else {
                    // Poll again until vehicles show up or the retry limit is reached
                    delay(delayMs)
                    retryCount++
                    fetchVehicles()
                }
            } else if (vehiclesResult is Result.ErrorResult) {
                // A failed fetch is not retried; only reset starts polling again.
                updateStrings()
            }
        }
    }

    fun reset() {
        // The state is cleared before cancelling, so the UI shows Loading at once.
        _uiState.update { initialState().copy(devicesState = DevicesState.Loading) }
        // Cancelling first keeps two polling loops from running together and sharing retryCount.
        pollJob?.cancel()
        retryCount = 0

        fetchVehicles()
    }

    fun selectDevice(selectedDevice: DeviceItem) {
        _uiState.update {
            // Selection only applies to a Loaded list; in any other state the update leaves the
            // state unchanged.
            val currentDevicesState = it.devicesState as? DevicesState.Loaded
            // Marks exactly the items whose id matches the tapped device as selected and clears
            // every other item.
            val updatedDevices = currentDevicesState?.devices?.map { device ->
                device.copy(isSelected = device.device.id == selectedDevice.device.id)
            }
            if (updatedDevices != null) {
                it.copy(devicesState = it.devicesState.withDevices(updatedDevices))
            } else {
                it
            }
        }
    }


    fun clearEffect() {
        _effect.value = null
    }

    /**
     * The link is read from getExternalLinks each time; if multipleEvs is null, an error effect is
     * shown instead.
     */
    fun onNotify() {
        viewModelScope.launch {
            val myTitle = UiTextFactory.fromConfig(AppConfig.multipleEvsTitle())
            val myUrl = (getExternalLinks.invoke())?.multipleEvs
            emitEffect(myTitle, myUrl)
        }
    }

    /**
     * The default argument is evaluated at each call and picks the selected item. It is null when
     * nothing is selected or the list isn't Loaded, and then the call does nothing.
     */
    fun onSubmit(
        device: Device? = (uiStateFlow.value.devicesState as? DevicesState.Loaded)?.devices?.firstOrNull {
            it.isSelected
        }?.device,
    ) {
        // Once registration has succeeded, further submits are ignored, for example a manual tap
        // after a single-device auto-submit.
        if (device != null && uiStateFlow.value.submitState is SubmitState.Success) {
            return
        }

        if (device != null) {
            _uiState.update {
                it.copy(
                    submitState = SubmitState.Submitting,
                )
            }

            viewModelScope.launch {
                // If the onboarding state isn't Ready or has no credentials, the trailing elvis
                // sets a default SubmitState.Error.
                val result = Result.unwrap(getOnboardingState())
                (result as? OnboardingState.Ready)?.credentials?.clone(device.key)?.let { deviceCredentials ->
                    val registerResult = getRegistrationUseCase.invoke().invoke(deviceCredentials, null)
                    (registerResult as? Result.ErrorResult)?.let { errorResult ->
                        val brand = result.brand?.displayName
                            ?: UiTextFactory.fromConfig(AppConfig.fallbackBrand())
                        // When the onboarding state lacks brand or integration type, config
                        // fallback texts fill the error details.
                        val integrationType = result.integrationType?.let {
                            IntegrationTypeMapper.toUiText(it)
                        } ?: UiTextFactory.fromConfig(AppConfig.fallbackProductName())

                        _uiState.update { myCurrentStrings ->
                            val errorState = errorResult.let {
                                it.createDeviceDetails(
                                    integrationType,
                                    brand,
                                    (
                                        getIOProductUseCase(result.integrationType)
                                        ).productName,
                                )
                            }
                            myCurrentStrings.copy(
                                submitState = errorState,
                            )
                        }
                    } ?: (registerResult as? Result.Success)?.let {
                        // On success, submitState carries the devices from the onboarding state
                        // read at the start of this submit.
                        _uiState.update { myCurrentStrings ->
                            myCurrentStrings.copy(
                                submitState = SubmitState.Success(result.devices),
                            )
                        }
                    }
                } ?: _uiState.update { myCurrentStrings ->
                    myCurrentStrings.copy(
                        submitState = SubmitState.Error(),
                    )
                }
            }
        }
    }
}
