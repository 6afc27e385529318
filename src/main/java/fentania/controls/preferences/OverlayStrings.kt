/*
 * Maps each overlay string key to an Android string resource id from garmebex.R. No getter reads
 * its BillingViewState receiver, so every instance returns the same Int ids.
 */
package fentania.controls.preferences

import garmebex.BillingViewState
import garmebex.R

/*
 * The device controls overlay's strings, under the names the overlay reads from [BillingViewState]:
 * each key's resource is named after the key (the cancel label is the app's own cancel string).
 */

internal val BillingViewState.CANCEL: Int get() = R.string.cancel

internal val BillingViewState.CHARGE_NOW_TITLE: Int get() = R.string.flex_device_controls_charge_now_title

internal val BillingViewState.THERMOSTAT_DISABLE_TITLE: Int get() = R.string.flex_device_controls_thermostat_disable_title

/**
 * The action error message, unknown error and no internet error are three distinct resources, so
 * each failure keeps its own wording.
 */
internal val BillingViewState.ACTION_ERROR_MESSAGE: Int get() = R.string.flex_device_controls_action_error_message

internal val BillingViewState.UNKNOWN_ERROR: Int get() = R.string.flex_device_controls_unknown_error

internal val BillingViewState.NO_INTERNET_ERROR: Int get() = R.string.flex_device_controls_no_internet_error

internal val BillingViewState.THERMOSTAT_DISABLE_DIALOG_MESSAGE: Int get() = R.string.flex_device_controls_thermostat_disable_dialog_message

/**
 * BUMP_CHARGE_CONFIRMED_MESSAGE and BUMP_CHARGE_CONFIRMATION below map to different resources, so
 * changing one leaves the other as it is.
 */
internal val BillingViewState.BUMP_CHARGE_CONFIRMED_MESSAGE: Int get() = R.string.flex_device_controls_bump_charge_confirmed_message

/**
 * The disconnected, already charging and not at home cases each have their own bump charge
 * resource, beside the generic one.
 */
internal val BillingViewState.BUMP_CHARGE_DISCONNECTED_ERROR: Int get() = R.string.flex_device_controls_bump_charge_disconnected_error

internal val BillingViewState.BUMP_CHARGE_ALREADY_CHARGING_ERROR: Int get() = R.string.flex_device_controls_bump_charge_already_charging_error

internal val BillingViewState.BUMP_CHARGE_NOT_AT_HOME_ERROR: Int get() = R.string.flex_device_controls_bump_charge_not_at_home_error

internal val BillingViewState.BUMP_CHARGE_GENERIC_ERROR: Int get() = R.string.flex_device_controls_bump_charge_generic_error

internal val BillingViewState.THERMOSTAT_DISABLE_CONFIRMATION: Int get() = R.string.flex_device_controls_thermostat_disable_confirmation

internal val BillingViewState.BUMP_CHARGE_CONFIRMATION: Int get() = R.string.flex_device_controls_bump_charge_confirmation
