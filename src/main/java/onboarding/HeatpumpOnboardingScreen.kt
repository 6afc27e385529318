package onboarding

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator
import heatpump.onboarding.OEHeatpumpOnboardingScreen

/** The heat pump set-up flow for the given account and property; see [OEHeatpumpOnboardingScreen]. */
@Composable
fun HeatpumpOnboardingScreen(
    accountNavigator: AccountNavigator,
    accountNumber: String,
    propertyId: String,
) = OEHeatpumpOnboardingScreen(
    navigator = accountNavigator,
    accountNumber = accountNumber,
    propertyId = propertyId,
)
