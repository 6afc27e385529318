package app.graphql.selections

import M4.t
import M4.u_2
import M4.v_2
import M4.z_2
import app.energy2.BooleanScalar
import app.energy2.ChargePointVariantTypeOperation
import app.energy2.ElectricVehicleModelTypeSchema
import app.energy2.ElectricVehicleTypeSchema
import app.energy2.IdScalar
import app.energy2.IntScalar
import app.energy2.FentaNiaListItemInterfaceSchema
import app.energy2.StringScalar

/**
 * Per-step fields for the onboarding flow. Only the seven step types with a condition in
 * stepFields get more than __typename and id. Any other step, such as TestCharge, comes back with
 * just those two. Lists are declared above the lists that nest them, because Kotlin initialises
 * them in textual order.
 */
object OnboardingStepSelections {

    private val idFields = listOf(
        t.a_2("id", IdScalar.type).c(),
    )

    /**
     * A device-type option carries nothing beyond its id.
     */
    private val deviceTypeItemFields = listOf(
        t.a_2("__typename", v_2.b(StringScalar.type)).c(),
        u_2.a_2("SelectDeviceTypeListItem", listOf("SelectDeviceTypeListItem"))
            .b(idFields).a(),
    )

    /**
     * The five Select* steps share one shape: the step id, the chosen option's id and the option
     * list. Each option list is narrowed by its own list-item type, so an item of any other type
     * returns only __typename.
     */
    private val deviceTypeFields = listOf(
        t.a_2("id", IdScalar.type).c(),
        t.a_2("selectedOptionId", IdScalar.type).c(),
        t.a_2("options", v_2.a(FentaNiaListItemInterfaceSchema.type))
            .e(deviceTypeItemFields).c(),
    )

    private val makeFields = listOf(
        t.a_2("make", StringScalar.type).c(),
    )

    private val vehicleMakeFields = listOf(
        t.a_2("id", IdScalar.type).c(),
        t.a_2("vehicleMake", ElectricVehicleTypeSchema.type).e(makeFields).c(),
    )

    private val vehicleMakeItemFields = listOf(
        t.a_2("__typename", v_2.b(StringScalar.type)).c(),
        u_2.a_2("SelectVehicleMakeListItem", listOf("SelectVehicleMakeListItem"))
            .b(vehicleMakeFields).a(),
    )

    private val vehicleMakeStepFields = listOf(
        t.a_2("id", IdScalar.type).c(),
        t.a_2("selectedOptionId", IdScalar.type).c(),
        t.a_2("options", v_2.a(FentaNiaListItemInterfaceSchema.type))
            .e(vehicleMakeItemFields).c(),
    )

    private val modelYearFields = listOf(
        t.a_2("model", StringScalar.type).c(),
        t.a_2("year", IntScalar.type).c(),
    )

    private val vehicleModelFields = listOf(
        t.a_2("models", v_2.a(ElectricVehicleModelTypeSchema.type))
            .e(modelYearFields).c(),
    )

    /**
     * Variant options select the variant's models, each with model and year. make is not requested
     * at this level.
     */
    private val vehicleVariantFields = listOf(
        t.a_2("id", IdScalar.type).c(),
        t.a_2("vehicleVariant", ElectricVehicleTypeSchema.type).e(vehicleModelFields).c(),
    )

    private val vehicleVariantItemFields = listOf(
        t.a_2("__typename", v_2.b(StringScalar.type)).c(),
        u_2.a_2("SelectVehicleVariantListItem", listOf("SelectVehicleVariantListItem"))
            .b(vehicleVariantFields).a(),
    )

    private val vehicleVariantStepFields = listOf(
        t.a_2("id", IdScalar.type).c(),
        t.a_2("selectedOptionId", IdScalar.type).c(),
        t.a_2("options", v_2.a(FentaNiaListItemInterfaceSchema.type))
            .e(vehicleVariantItemFields).c(),
    )

    private val chargePointMakeNameFields = listOf(
        t.a_2("make", StringScalar.type).c(),
    )

    /**
     * chargePointMake and chargePointVariant are both read through the same charge-point type, and
     * both select only make.
     */
    private val chargePointMakeFields = listOf(
        t.a_2("id", IdScalar.type).c(),
        t.a_2("chargePointMake", ChargePointVariantTypeOperation.operation).e(chargePointMakeNameFields).c(),
    )

    private val chargePointMakeItemFields = listOf(
        t.a_2("__typename", v_2.b(StringScalar.type)).c(),
        u_2.a_2("SelectChargePointMakeListItem", listOf("SelectChargePointMakeListItem"))
            .b(chargePointMakeFields).a(),
    )

    private val chargePointMakeStepFields = listOf(
        t.a_2("id", IdScalar.type).c(),
        t.a_2("selectedOptionId", IdScalar.type).c(),
        t.a_2("options", v_2.a(FentaNiaListItemInterfaceSchema.type))
            .e(chargePointMakeItemFields).c(),
    )

    private val chargePointVariantNameFields = listOf(
        t.a_2("make", StringScalar.type).c(),
    )

    private val chargePointVariantFields = listOf(
        t.a_2("id", IdScalar.type).c(),
        t.a_2("chargePointVariant", ChargePointVariantTypeOperation.operation).e(chargePointVariantNameFields).c(),
    )

    private val chargePointVariantItemFields = listOf(
        t.a_2("__typename", v_2.b(StringScalar.type)).c(),
        u_2.a_2("SelectChargePointVariantListItem", listOf("SelectChargePointVariantListItem"))
            .b(chargePointVariantFields).a(),
    )

    private val chargePointVariantStepFields = listOf(
        t.a_2("id", IdScalar.type).c(),
        t.a_2("selectedOptionId", IdScalar.type).c(),
        t.a_2("options", v_2.a(FentaNiaListItemInterfaceSchema.type))
            .e(chargePointVariantItemFields).c(),
    )

    private val authFlowFields = listOf(
        t.a_2("id", IdScalar.type).c(),
        t.a_2("authorizationUri", StringScalar.type).c(),
        t.a_2("redirectUri", StringScalar.type).c(),
    )

    private val deviceRegistrationFields = listOf(
        t.a_2("id", IdScalar.type).c(),
        t.a_2("deviceRegistered", BooleanScalar.type).c(),
    )

    /**
     * __typename and id sit outside every condition, so any step, matched or not, can still be
     * identified.
     */
    private val stepFields = listOf(
        t.a_2("__typename", v_2.b(StringScalar.type)).c(),
        t.a_2("id", IdScalar.type).c(),
        u_2.a_2("SelectDeviceType", listOf("SelectDeviceType")).b(deviceTypeFields).a(),
        u_2.a_2("SelectVehicleMake", listOf("SelectVehicleMake")).b(vehicleMakeStepFields).a(),
        u_2.a_2("SelectVehicleVariant", listOf("SelectVehicleVariant")).b(vehicleVariantStepFields).a(),
        u_2.a_2("SelectChargePointMake", listOf("SelectChargePointMake")).b(chargePointMakeStepFields).a(),
        u_2.a_2("SelectChargePointVariant", listOf("SelectChargePointVariant")).b(chargePointVariantStepFields).a(),
        u_2.a_2("AuthFlow", listOf("AuthFlow")).b(authFlowFields).a(),
        u_2.a_2("FentaNiaOnboardingDeviceRegistration", listOf("FentaNiaOnboardingDeviceRegistration")).b(deviceRegistrationFields).a(),
    )

    val selections: List<z_2> = stepFields
}
