/*
 * Turns each screen event into a pending navigation target in navigationState, which stays set
 * until a NavigationHandled event clears it. Device selection goes through the action resolver,
 * and dynamic cards map their backend action to a target, with authenticated links built through
 * the authentication repository. Events with no mapping, or whose resolution yields null, leave
 * the current target untouched. On NavigationHandled the pending target is copied to
 * lastNavigationState before navigationState is cleared.
 */
package callano.viewmodel

import androidx.compose.runtime.MutableState
import nn.AuthenticationRepository
import app.cards.DeviceCardActionResolver
import garrevia.domain.BackendAction
import kotlinx.coroutines.flow.FlowCollector
import callano.viewmodel.DevicesScreenViewModel.ScreenEvent
import callano.viewmodel.DevicesScreenViewModel.Navigation
import callano.viewmodel.DevicesScreenViewModel.Link

/**
 * Navigation state collector.
 *
 * Handles navigation events and updates navigation state.
 */
internal class NavigationStateCollector(
    private val actionResolver: DeviceCardActionResolver,
    private val navigationState: MutableState<Navigation?>,
    private val lastNavigationState: MutableState<Navigation?>,
    private val authenticationRepository: AuthenticationRepository
) : FlowCollector<ScreenEvent> {

    override suspend fun emit(value: ScreenEvent) {
        when (value) {
            is ScreenEvent.SelectDevice -> {
                // When the resolver returns null for the device, no target is set and any earlier
                // pending one stays.
                actionResolver.resolveAction(value.device)?.let { deviceControls ->
                    navigationState.value = Navigation.ShowDeviceDashboard(deviceControls)
                }
            }

            is ScreenEvent.ResumeOnboardingWizard -> {
                navigationState.value = Navigation.ResumeFentaNiaDeviceOnboarding(value.wizardId)
            }

            is ScreenEvent.OnShowDeviceOnboarding -> {
                navigationState.value = Navigation.ShowDeviceOnboarding(value.navigationState)
            }

            is ScreenEvent.OnShowAddDevice -> {
                navigationState.value = Navigation.ShowFentaNiaDeviceOnboarding(
                    value.selectedAccountNumber,
                    value.selectedPropertyId
                )
            }

            is ScreenEvent.OnShowDevicesEnableNotificationsPrompt -> {
                navigationState.value = Navigation.ShowDevicesEnableNotificationsPrompt(
                    value.selectedAccountNumber,
                    value.selectedPropertyId
                )
            }

            is ScreenEvent.OnShowIneligibleToAddDevice -> {
                navigationState.value = Navigation.ShowIneligibleToAddDevice(value.selectedAccountNumber)
            }

            is ScreenEvent.OnOpenLink -> {
                navigationState.value = Navigation.OpenLink(value.link)
            }

            is ScreenEvent.DynamicCardClicked -> {
                // Four BackendAction kinds are mapped here; any other card action falls to the
                // empty branch and navigates nowhere.
                when (val link = value.card.action) {
                    is BackendAction.CyvoNex -> {
                        // The screen id is unwrapped to its value before it is stored with the
                        // action's params.
                        navigationState.value = Navigation.DynamicCyvoNex(link.screenId.value, link.params)
                    }

                    is BackendAction.OpenDeeplink -> {
                        navigationState.value = Navigation.OpenDeeplink(link.link)
                    }

                    is BackendAction.OpenLink -> {
                        // Plain backend links are wrapped as Link.Footer, so they reach the same
                        // OpenLink navigation as an OnOpenLink event.
                        navigationState.value = Navigation.OpenLink(Link.Footer(link.link))
                    }

                    is BackendAction.OpenAuthenticatedLink -> {
                        // If createAuthenticatedUrl returns null for this domain, path and url, no
                        // navigation is set.
                        createAuthenticatedUrl(
                            domain = link.domain,
                            path = link.path,
                            url = link.url,
                            authenticationRepository = authenticationRepository
                        )?.let { authLink ->
                            navigationState.value = Navigation.OpenLink(Link.Footer(authLink))
                        }
                    }

                    else -> {} // Ignore other actions
                }
            }

            // Two NavigationHandled events in a row leave lastNavigationState at the first target,
            // since the second finds nothing pending.
            ScreenEvent.NavigationHandled -> {
                // Save current navigation state before clearing
                if (navigationState.value != null) {
                    lastNavigationState.value = navigationState.value
                }
                // Resetting to null means a later target equal to the one just handled is again a
                // change from the current value.
                navigationState.value = null
            }

            else -> {}
        }
    }
}
