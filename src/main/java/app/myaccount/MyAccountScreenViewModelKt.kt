/*
 * Builds the My Account screen's view state in Compose from a stream of screen events. The public
 * entry point delegates to viewState. viewState reads the option list, starts a collector that
 * turns option clicks into a navigation target held in remembered state, and starts screen
 * tracking tied to the platform lifecycle. A navigation target stays set until a NavigationHandled
 * event clears it, so the screen must send that event after it has navigated.
 */
package app.myaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.forgottenpassword.ForgottenPasswordLinkFactory
import app.kraken.selection.KrakenSelectionRepository as InstanceSelectionRepository
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import app.myaccount.MyAccountScreenViewModel.NavigationState
import app.myaccount.MyAccountScreenViewModel.ViewState
import app.settings2.SettingsDestination
import app.user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ledger.source.ItemsSupplier

@Composable
public fun myAccountViewState(
  screenEvents: Flow<MyAccountScreenViewModel.ScreenEvent>,
  instanceSelectionRepository: InstanceSelectionRepository,
  userRepository: UserRepository,
  analyticsProvider: AnalyticsProvider,
  forgottenPasswordLinkFactory: ForgottenPasswordLinkFactory,
  myAccountOptions: ItemsSupplier,
): ViewState =
  viewState(
    screenEvents,
    instanceSelectionRepository,
    userRepository,
    analyticsProvider,
    forgottenPasswordLinkFactory,
    myAccountOptions
  )

/**
 * Produce the [MyAccountScreenViewModel.NavigationState] as a displayed state that will be reset to
 * null after a navigation event.
 */
@Composable private fun produceNavigationState(
  screenEvents: Flow<MyAccountScreenViewModel.ScreenEvent>,
  instanceSelectionRepository: InstanceSelectionRepository,
  userRepository: UserRepository,
  forgottenPasswordLinkFactory: ForgottenPasswordLinkFactory
): State<NavigationState?> {
  val navigationState = remember { mutableStateOf<NavigationState?>(null) }
  // The mapped flow is remembered per userRepository, so it is rebuilt only when the repository
  // instance changes. It is collected as Compose State holding the user's email, or an empty
  // string while none is known.
  val customerId = remember(userRepository) {
    userRepository.observeUser().map { customerId ->
      customerId?.email ?: ""
    }
  }.collectAsState("")

  // The collector is cancelled and restarted whenever any key changes. customerId is the
  // remembered State object rather than its value, so email updates do not restart collection.
  // Instead, the click handler reads customerId.value at the moment of the click.
  LaunchedEffect(
    screenEvents,
    instanceSelectionRepository,
    customerId,
    forgottenPasswordLinkFactory
  ) {
    screenEvents.collect { screenEvent ->
      when (screenEvent) {
        // Clearing the target keeps the screen from acting on the same destination again on a
        // later recomposition.
        MyAccountScreenViewModel.ScreenEvent.NavigationHandled -> {
          navigationState.value = null
        }

        is MyAccountScreenViewModel.ScreenEvent.OptionClicked -> {
          when (val option = screenEvent.option) {
            SettingsDestination.ChangePasswordDestination -> {
              // The reset link is built at click time from the latest collected email and the
              // currently selected kraken.
              val navigation = MyAccountScreenViewModel.MyAccountLink.PasswordReset(
                forgottenPasswordLinkFactory.createForgottenPasswordLink(
                  email = customerId.value,
                  kraken = instanceSelectionRepository.getSelectedKraken()
                )
              )
              navigationState.value = NavigationState.OpenLinkNavigation(
                link = navigation
              )
            }

            SettingsDestination.MyContactDetailsDestination -> {
              navigationState.value = NavigationState.MyContactDetailsNavigation
            }

            SettingsDestination.MyPaymentSettingsDestination -> {
              navigationState.value = NavigationState.PaymentSettingsNavigation
            }

            SettingsDestination.LantaRelDestination -> {
              navigationState.value = NavigationState.LantaRelNavigation
            }

            is SettingsDestination.PriorityServicesRegistryDestination -> {
              // The priority services destination carries its own link, which is passed through
              // unchanged.
              val navigation = MyAccountScreenViewModel.MyAccountLink.PriorityServices(option.link)
              navigationState.value = NavigationState.OpenLinkNavigation(navigation)
            }
          }
        }
      }
    }
  }
  // Returning the State rather than its value lets viewState read .value during composition, so
  // the screen recomposes whenever the target changes.
  return navigationState
}

@Composable private fun viewState(
  screenEvents: Flow<MyAccountScreenViewModel.ScreenEvent>,
  instanceSelectionRepository: InstanceSelectionRepository,
  userRepository: UserRepository,
  analyticsProvider: AnalyticsProvider,
  forgottenPasswordLinkFactory: ForgottenPasswordLinkFactory,
  myAccountOptions: ItemsSupplier
): ViewState {
  // The supplier is invoked on each composition of viewState.
  val options = myAccountOptions()

  val navigationState = produceNavigationState(
    screenEvents,
    instanceSelectionRepository,
    userRepository,
    forgottenPasswordLinkFactory
  )
  trackAnalytics(analyticsProvider)

  return ViewState(
    navigationState = navigationState.value,
    options = options
  )
}

@Composable private fun trackAnalytics(
  analyticsProvider: AnalyticsProvider,
) {
  val platformLifecycle = currentPlatformLifecycle()
  // Keyed on the lifecycle instance, so tracking restarts only if that instance changes. How often
  // trackScreen fires is governed by platformLifecycle.repeat.
  LaunchedEffect(platformLifecycle) {
    platformLifecycle.repeat {
      analyticsProvider.trackScreen(AnalyticsScreen.MyAccount)
    }
  }
}
