/*
 * Holds the data of an Apollo GraphQL fragment for one step of an onboarding flow: picking a
 * device type, a vehicle make and variant, a charge point make and variant, running an
 * authorization flow, or registering a device. The step's concrete type is given by __typename,
 * and the matching nullable "on" property carries that type's fields. The selection steps share
 * one shape: an id, the selected option id, and a list of options. Each option is wrapped in a
 * typed element.
 */
package app.charging

import com.apollographql.apollo.api.Fragment

/**
 * Every property except __typename is nullable. Code that reads a step should branch on whichever
 * "on" property is non-null and should not assume any inner list or id is present.
 */
data class OnboardingStep(
    val __typename: String,
    val id: String?,
    val onSelectDeviceType: OnSelectDeviceType?,
    val onSelectVehicleMake: OnSelectVehicleMake?,
    val onSelectVehicleVariant: OnSelectVehicleVariant?,
    val onSelectChargePointMake: OnSelectChargePointMake?,
    val onSelectChargePointVariant: OnSelectChargePointVariant?,
    val onAuthFlow: OnAuthFlow?,
    val onFentaNiaOnboardingDeviceRegistration: OnFentaNiaOnboardingDeviceRegistration?
) :
    Fragment.Data {
    data class OnAuthFlow(
        val id: String?,
        val authorizationUri: String?,
        val redirectUri: String?
    )

    data class OnSelectChargePointMake(
        val id: String?,
        val selectedOptionId: String?,
        val options: List<Option3>?
    )

    /**
     * Each option element carries its own __typename. The nested list item is null when that
     * element is not a charge point make list item. Option, Option1, Option2 and Option4 follow
     * the same pattern for their steps.
     */
    data class Option3(
        val __typename: String,
        val onSelectChargePointMakeListItem: OnSelectChargePointMakeListItem?
    )

    data class OnSelectChargePointMakeListItem(
        val id: String?,
        val chargePointMake: ChargePointMake?
    )

    data class ChargePointMake(
        val make: String?
    )

    data class OnSelectChargePointVariant(
        val id: String?,
        val selectedOptionId: String?,
        val options: List<Option4>?
    )

    data class Option4(
        val __typename: String,
        val onSelectChargePointVariantListItem: OnSelectChargePointVariantListItem?
    )

    data class OnSelectChargePointVariantListItem(
        val id: String?,
        val chargePointVariant: ChargePointVariant?
    )

    data class ChargePointVariant(
        val make: String?
    )

    data class OnSelectVehicleVariant(
        val id: String?,
        val selectedOptionId: String?,
        val options: List<Option2>?
    )

    data class Option2(
        val __typename: String,
        val onSelectVehicleVariantListItem: OnSelectVehicleVariantListItem?
    )

    data class OnSelectVehicleVariantListItem(
        val id: String?,
        val vehicleVariant: VehicleVariant?
    )

    /**
     * A single vehicle variant holds a list of models, each with its own nullable year, so one
     * variant can cover several model and year pairs.
     */
    data class VehicleVariant(
        val models: List<Model>?
    )

    data class Model(
        val model: String?,
        val year: Int?
    )

    data class OnSelectVehicleMake(
        val id: String?,
        val selectedOptionId: String?,
        val options: List<Option1>?
    )

    data class Option1(
        val __typename: String,
        val onSelectVehicleMakeListItem: OnSelectVehicleMakeListItem?
    )

    data class OnSelectVehicleMakeListItem(
        val id: String?,
        val vehicleMake: VehicleMake?
    )

    data class VehicleMake(
        val make: String?
    )

    data class OnSelectDeviceType(
        val id: String?,
        val selectedOptionId: String?,
        val options: List<Option>?
    )

    data class Option(
        val __typename: String,
        val onSelectDeviceTypeListItem: OnSelectDeviceTypeListItem?
    )

    data class OnSelectDeviceTypeListItem(
        val id: String?
    )

    /**
     * deviceRegistered is a nullable Boolean, so a null value stays distinct from false. Readers
     * must handle three states rather than two.
     */
    data class OnFentaNiaOnboardingDeviceRegistration(
        val id: String?,
        val deviceRegistered: Boolean?
    )
}
