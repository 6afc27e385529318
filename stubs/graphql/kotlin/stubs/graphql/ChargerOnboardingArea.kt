// Own-brand charger onboarding area of the stand-in backend: the OCPP credentials the backend issues for a charger
// and the onboarding wizard's steps after its start (device type, the vehicle, the charger's make and model, its
// registration), held in memory, with the resolvers of stubs/graphql/resources/stubs/graphql/chargeronboarding.graphqls
// over them. The wizard is started by the flex device area (FlexDeviceArea, whose wizard types this area's steps
// use), so a backend serves both. Queries read this data and mutations change it; tests fill it before the app asks.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class ChargerOnboardingArea(private val flexDevice: FlexDeviceArea) : BackendArea {
    override val schemaResource = "/stubs/graphql/chargeronboarding.graphqls"

    /** The OCPP credentials the backend issues for a charger: its charge point id, key and central system URL. */
    data class OcppCredentials(val chargePointId: String, val authorizationKey: String, val centralSystemUrl: String)

    /** OCPP credentials by the charger's device UUID: the chargers the backend can onboard. */
    val ocppCredentials = ConcurrentHashMap<String, OcppCredentials>()

    /** The vehicles the wizard offers: make id to make name, variant id to (model, year). */
    val vehicleMakes = ConcurrentHashMap<String, String>()
    val vehicleVariants = ConcurrentHashMap<String, Pair<String, Int>>()

    /** The charger makes and models the wizard offers: id to name. */
    val chargePointMakes = ConcurrentHashMap<String, String>()
    val chargePointVariants = ConcurrentHashMap<String, String>()

    /** A step of a wizard: its type (the schema's step type), id and the option chosen. */
    data class Step(val type: String, val id: String, val selectedOptionId: String? = null, val deviceRegistered: Boolean? = null)

    /** A wizard's steps after its start: those done, in order, and the current one (null once finished). */
    data class Progress(val completed: List<Step>, val current: Step?)

    /** Wizards' progress by wizard id; a wizard not here is at the flex device area's first step. */
    val progress = ConcurrentHashMap<String, Progress>()

    /** The continuation URIs the app completed auth flows with, by wizard id. */
    val continuations = ConcurrentHashMap<String, String>()

    /**
     * The user picks the vehicle in the wizard's own (server-driven) screen: the make and variant steps are done and
     * the wizard asks for the charger's make.
     */
    fun chooseVehicle(wizardId: String, makeId: String, variantId: String) {
        val p = progressOf(wizardId)
        require(p.current?.type == "SelectVehicleMake") { "Wizard $wizardId is not at the vehicle step." }
        progress[wizardId] = Progress(
            p.completed + Step("SelectVehicleMake", p.current!!.id, makeId) + Step("SelectVehicleVariant", "select-vehicle-variant", variantId),
            Step("SelectChargePointMake", "select-charge-point-make"),
        )
    }

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("fentaNiaOnboardingWizards", fetch { env ->
                val account = env.getArgument<String>("accountNumber")!!
                val wizardId = env.getArgument<String?>("wizardId")
                flexDevice.wizards.values
                    .filter { w -> w.accountNumber == account && (wizardId == null || w.id == wizardId) }
                    .map { w -> wizardMap(w.id) }
            })
        }
        .type("Mutation") {
            it.dataFetcher("updateSelveNexOCPPCredentials", fetch { env ->
                val uuid = env.getArgument<String>("deviceUUID")!!
                val credentials = ocppCredentials[uuid] ?: fail("No charger $uuid.")
                mapOf(
                    "chargePointId" to credentials.chargePointId,
                    "authorizationKey" to credentials.authorizationKey,
                    "centralSystemUrl" to credentials.centralSystemUrl,
                )
            })
                .dataFetcher("selectDeviceTypeForFentaNiaOnboarding", fetch { env ->
                    select(env, "SelectDeviceType", flexDevice.onboardingDeviceTypes) { p, chosen ->
                        Progress(p.completed + chosen, Step("SelectVehicleMake", "select-vehicle-make"))
                    }
                })
                .dataFetcher("selectChargePointMakeForFentaNiaOnboarding", fetch { env ->
                    select(env, "SelectChargePointMake", chargePointMakes.keys) { p, chosen ->
                        Progress(p.completed + chosen, Step("SelectChargePointVariant", "select-charge-point-variant"))
                    }
                })
                .dataFetcher("selectChargePointVariantForFentaNiaOnboarding", fetch { env ->
                    select(env, "SelectChargePointVariant", chargePointVariants.keys) { p, chosen ->
                        Progress(p.completed + chosen, Step("AuthFlow", "auth-flow"))
                    }
                })
                .dataFetcher("completeAuthFlowForFentaNiaOnboarding", fetch { env ->
                    val input: Map<String, Any?> = env.getArgument("input")!!
                    val wizardId = input["wizardId"] as String
                    val p = currentStep(wizardId, input["stepId"] as String, "AuthFlow")
                    val uri = input["continuationUri"] as String
                    continuations[wizardId] = uri
                    // The auth code is the charger's device UUID: the device is registered when the backend knows it.
                    val code = uri.substringAfter("code=", "")
                    val registered = code.isNotEmpty() && ocppCredentials.containsKey(code)
                    progress[wizardId] = Progress(
                        p.completed + p.current!! + Step("FentaNiaOnboardingDeviceRegistration", "device-registration", deviceRegistered = registered),
                        null,
                    )
                    mapOf("wizard" to wizardMap(wizardId))
                })
        }

    /** Chooses [input.selectedOption] (one of [options]) at the wizard's current step of type [type]. */
    private fun select(env: DataFetchingEnvironment, type: String, options: Collection<String>, next: (Progress, Step) -> Progress): Map<String, Any?> {
        val input: Map<String, Any?> = env.getArgument("input")!!
        val wizardId = input["wizardId"] as String
        val option = input["selectedOption"] as String
        val p = currentStep(wizardId, input["stepId"] as String, type)
        if (option !in options) fail("$option is not an option of step ${p.current!!.id}.")
        progress[wizardId] = next(p, p.current!!.copy(selectedOptionId = option))
        return mapOf("wizard" to wizardMap(wizardId))
    }

    private fun currentStep(wizardId: String, stepId: String, type: String): Progress {
        val p = progressOf(wizardId)
        if (p.current?.id != stepId || p.current.type != type) fail("Step $stepId is not the current $type step of wizard $wizardId.")
        return p
    }

    private fun progressOf(wizardId: String): Progress {
        val wizard = flexDevice.wizards[wizardId] ?: fail("No wizard $wizardId.")
        return progress[wizardId] ?: Progress(emptyList(), Step("SelectDeviceType", wizard.currentStepId))
    }

    private fun wizardMap(wizardId: String): Map<String, Any?> {
        val p = progressOf(wizardId)
        return mapOf("id" to wizardId, "currentStep" to p.current?.let(::stepMap), "completedSteps" to p.completed.map(::stepMap))
    }

    private fun stepMap(s: Step): Map<String, Any?> = mapOf(
        "typename" to s.type, "id" to s.id, "selectedOptionId" to s.selectedOptionId, "deviceRegistered" to s.deviceRegistered,
        "authorizationUri" to if (s.type == "AuthFlow") "https://auth.example/authorize" else null,
        "redirectUri" to if (s.type == "AuthFlow") "chargerapp://charger.example/home-evse/" else null,
        "options" to when (s.type) {
            "SelectDeviceType" -> flexDevice.onboardingDeviceTypes.map { id -> mapOf("typename" to "SelectDeviceTypeListItem", "id" to id) }
            "SelectVehicleMake" -> vehicleMakes.map { (id, make) -> mapOf("typename" to "SelectVehicleMakeListItem", "id" to id, "vehicleMake" to mapOf("make" to make)) }
            "SelectVehicleVariant" -> vehicleVariants.map { (id, model) ->
                mapOf("typename" to "SelectVehicleVariantListItem", "id" to id, "vehicleVariant" to mapOf("models" to listOf(mapOf("model" to model.first, "year" to model.second))))
            }
            "SelectChargePointMake" -> chargePointMakes.map { (id, make) -> mapOf("typename" to "SelectChargePointMakeListItem", "id" to id, "chargePointMake" to mapOf("make" to make)) }
            "SelectChargePointVariant" -> chargePointVariants.map { (id, make) -> mapOf("typename" to "SelectChargePointVariantListItem", "id" to id, "chargePointVariant" to mapOf("make" to make)) }
            else -> null
        },
    )

    private fun fail(message: String): Nothing = throw GraphqlErrorException.newErrorException().message(message).build()

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
