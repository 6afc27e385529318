/*
 * Builds the per-step selection that the onboarding status query applies inside its step-interface
 * fragment. Every step yields __typename and id. Seven fragments then add fields for the
 * device-type, vehicle make and variant, charge-point make and variant, authorization flow and
 * device registration steps. The five selection steps share one shape: an id, a selectedOptionId,
 * and an options list of list-item interface values. Each option is resolved through its own
 * __typename into a single item fragment, and the lists are built leaf-first, from item fields up
 * to step fields.
 */
package app.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy2.BooleanScalar
import app.energy2.ChargePointVariantTypeOperation
import app.energy2.ElectricVehicleModelTypeSchema
import app.energy2.ElectricVehicleTypeSchema
import app.energy2.IdScalar
import app.energy2.IntScalar
import app.energy2.FentaNiaListItemInterfaceSchema
import app.energy2.StringScalar

object OnboardingStepSelections {

    /**
     * A device-type option carries only its id, with no nested object.
     */
    private val idFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
    )

    /**
     * Options of any type other than SelectDeviceTypeListItem are read with only __typename.
     */
    private val deviceTypeItemFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("SelectDeviceTypeListItem", listOf("SelectDeviceTypeListItem"))
            .selections(idFields).build(),
    )

    /**
     * This shape repeats for every selection step: selectedOptionId and options are both nullable,
     * and options is a list of nullable items.
     */
    private val deviceTypeFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("selectedOptionId", IdScalar.type).build(),
        CompiledField.Builder("options", FentaNiaListItemInterfaceSchema.type.list())
            .selections(deviceTypeItemFields).build(),
    )

    private val makeFields = listOf(
        CompiledField.Builder("make", StringScalar.type).build(),
    )

    /**
     * Vehicle make option: its own id plus the nested vehicle type, from which only make is read.
     */
    private val vehicleMakeFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("vehicleMake", ElectricVehicleTypeSchema.type).selections(makeFields).build(),
    )

    private val vehicleMakeItemFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("SelectVehicleMakeListItem", listOf("SelectVehicleMakeListItem"))
            .selections(vehicleMakeFields).build(),
    )

    private val vehicleMakeStepFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("selectedOptionId", IdScalar.type).build(),
        CompiledField.Builder("options", FentaNiaListItemInterfaceSchema.type.list())
            .selections(vehicleMakeItemFields).build(),
    )

    /**
     * year comes back as an Int scalar and model as a string, and both may be null.
     */
    private val modelYearFields = listOf(
        CompiledField.Builder("model", StringScalar.type).build(),
        CompiledField.Builder("year", IntScalar.type).build(),
    )

    /**
     * Variant options read the models list of the vehicle type rather than its make.
     */
    private val vehicleModelFields = listOf(
        CompiledField.Builder("models", ElectricVehicleModelTypeSchema.type.list())
            .selections(modelYearFields).build(),
    )

    private val vehicleVariantFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("vehicleVariant", ElectricVehicleTypeSchema.type).selections(vehicleModelFields).build(),
    )

    private val vehicleVariantItemFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("SelectVehicleVariantListItem", listOf("SelectVehicleVariantListItem"))
            .selections(vehicleVariantFields).build(),
    )

    private val vehicleVariantStepFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("selectedOptionId", IdScalar.type).build(),
        CompiledField.Builder("options", FentaNiaListItemInterfaceSchema.type.list())
            .selections(vehicleVariantItemFields).build(),
    )

    /**
     * Charge-point make options read only the make string of a ChargePointVariantTypeOperation
     * object.
     */
    private val chargePointMakeNameFields = listOf(
        CompiledField.Builder("make", StringScalar.type).build(),
    )

    private val chargePointMakeFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("chargePointMake", ChargePointVariantTypeOperation.operation).selections(chargePointMakeNameFields).build(),
    )

    private val chargePointMakeItemFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("SelectChargePointMakeListItem", listOf("SelectChargePointMakeListItem"))
            .selections(chargePointMakeFields).build(),
    )

    private val chargePointMakeStepFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("selectedOptionId", IdScalar.type).build(),
        CompiledField.Builder("options", FentaNiaListItemInterfaceSchema.type.list())
            .selections(chargePointMakeItemFields).build(),
    )

    private val chargePointVariantNameFields = listOf(
        CompiledField.Builder("make", StringScalar.type).build(),
    )

    /**
     * The variant option uses the same object type as the make option and selects the same single
     * make field from it.
     */
    private val chargePointVariantFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("chargePointVariant", ChargePointVariantTypeOperation.operation).selections(chargePointVariantNameFields).build(),
    )

    private val chargePointVariantItemFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("SelectChargePointVariantListItem", listOf("SelectChargePointVariantListItem"))
            .selections(chargePointVariantFields).build(),
    )

    private val chargePointVariantStepFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("selectedOptionId", IdScalar.type).build(),
        CompiledField.Builder("options", FentaNiaListItemInterfaceSchema.type.list())
            .selections(chargePointVariantItemFields).build(),
    )

    /**
     * Both URIs are nullable strings, so an AuthFlow step may arrive without either.
     */
    private val authFlowFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("authorizationUri", StringScalar.type).build(),
        CompiledField.Builder("redirectUri", StringScalar.type).build(),
    )

    /**
     * deviceRegistered is a nullable boolean, so a null value is distinct from false.
     */
    private val deviceRegistrationFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("deviceRegistered", BooleanScalar.type).build(),
    )

    /**
     * id sits outside the fragments, so every step type returns it, including types with no
     * fragment here. GraphQL merges it with the id that each fragment also selects. Each
     * fragment's possible-types list holds only its own type name, so at most one fragment matches
     * a given step.
     */
    private val stepFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledFragment.Builder("SelectDeviceType", listOf("SelectDeviceType")).selections(deviceTypeFields).build(),
        CompiledFragment.Builder("SelectVehicleMake", listOf("SelectVehicleMake")).selections(vehicleMakeStepFields).build(),
        CompiledFragment.Builder("SelectVehicleVariant", listOf("SelectVehicleVariant")).selections(vehicleVariantStepFields).build(),
        CompiledFragment.Builder("SelectChargePointMake", listOf("SelectChargePointMake")).selections(chargePointMakeStepFields).build(),
        CompiledFragment.Builder("SelectChargePointVariant", listOf("SelectChargePointVariant")).selections(chargePointVariantStepFields).build(),
        CompiledFragment.Builder("AuthFlow", listOf("AuthFlow")).selections(authFlowFields).build(),
        CompiledFragment.Builder("FentaNiaOnboardingDeviceRegistration", listOf("FentaNiaOnboardingDeviceRegistration")).selections(deviceRegistrationFields).build(),
    )

    /**
     * Referenced by OnboardingStatusSelections for both currentStep and completedSteps.
     */
    val selections: List<CompiledSelection> = stepFields
}
