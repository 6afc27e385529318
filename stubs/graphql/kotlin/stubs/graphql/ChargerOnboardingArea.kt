// Own-brand charger onboarding area of the stand-in backend: the OCPP credentials the backend issues for a charger
// and the onboarding wizard's steps after its start (device type, the vehicle, the charger's make and model, its
// registration), held in memory, with the resolvers of stubs/graphql/resources/stubs/graphql/chargeronboarding.graphqls
// over them. The wizard is started by the flex device area (FlexDeviceArea, whose wizard types this area's steps
// use), so a backend serves both. Queries read this data and mutations change it; tests fill it before the app asks.
// Given the dashboard area (DashboardArea, the server-driven screens), it also draws the wizard's steps as the backend
// screen screen.fentania.onboarding (J73): a list of each step's options, whose events choose them, then the vendor's
// sign-in, opened as a link whose return link (the same screen with the vendor's code) completes the auth flow.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

class ChargerOnboardingArea(private val flexDevice: FlexDeviceArea, dashboard: DashboardArea? = null) : BackendArea {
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
        choose(wizardId, p.current!!.id, "SelectVehicleMake", makeId)
        choose(wizardId, stepId("SelectVehicleVariant"), "SelectVehicleVariant", variantId)
    }

    init {
        dashboard?.drawnScreens?.put(SCREEN, ::wizardScreen)
        dashboard?.eventHandlers?.put(CHOOSE_EVENT) { params ->
            val wizardId = params.getValue(WIZARD_ID)
            choose(wizardId, params.getValue("step_id"), null, params.getValue("option"))
            mapOf("typename" to "ScreenActionType", "screenId" to SCREEN, "params" to listOf(mapOf("key" to WIZARD_ID, "value" to wizardId)), "allowBack" to false)
        }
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
                .dataFetcher("selectDeviceTypeForFentaNiaOnboarding", fetch { env -> select(env, "SelectDeviceType") })
                .dataFetcher("selectChargePointMakeForFentaNiaOnboarding", fetch { env -> select(env, "SelectChargePointMake") })
                .dataFetcher("selectChargePointVariantForFentaNiaOnboarding", fetch { env -> select(env, "SelectChargePointVariant") })
                .dataFetcher("completeAuthFlowForFentaNiaOnboarding", fetch { env ->
                    val input: Map<String, Any?> = env.getArgument("input")!!
                    val wizardId = input["wizardId"] as String
                    completeAuthFlow(wizardId, input["stepId"] as String, input["continuationUri"] as String)
                    mapOf("wizard" to wizardMap(wizardId))
                })
        }

    /** Chooses [input.selectedOption] at the wizard's current step, of type [type]. */
    private fun select(env: DataFetchingEnvironment, type: String): Map<String, Any?> {
        val input: Map<String, Any?> = env.getArgument("input")!!
        val wizardId = input["wizardId"] as String
        choose(wizardId, input["stepId"] as String, type, input["selectedOption"] as String)
        return mapOf("wizard" to wizardMap(wizardId))
    }

    /** Chooses [option] at the wizard's current step [stepId] (of [type], when given): the wizard moves to the next step. */
    private fun choose(wizardId: String, stepId: String, type: String?, option: String) {
        val p = currentStep(wizardId, stepId, type ?: progressOf(wizardId).current?.type.orEmpty())
        val current = p.current!!
        if (option !in options(current.type)) fail("$option is not an option of step ${current.id}.")
        val next = STEPS[STEPS.indexOf(current.type) + 1]
        progress[wizardId] = Progress(p.completed + current.copy(selectedOptionId = option), Step(next, stepId(next)))
    }

    /** Completes the wizard's auth flow with [uri], the vendor's return link. */
    private fun completeAuthFlow(wizardId: String, stepId: String, uri: String) {
        val p = currentStep(wizardId, stepId, "AuthFlow")
        continuations[wizardId] = uri
        // The auth code is the charger's device UUID: the device is registered when the backend knows it.
        val code = uri.substringAfter("code=", "")
        val registered = code.isNotEmpty() && ocppCredentials.containsKey(code)
        progress[wizardId] = Progress(
            p.completed + p.current!! + Step("FentaNiaOnboardingDeviceRegistration", "device-registration", deviceRegistered = registered),
            null,
        )
    }

    private fun currentStep(wizardId: String, stepId: String, type: String): Progress {
        val p = progressOf(wizardId)
        if (p.current?.id != stepId || p.current.type != type) fail("Step $stepId is not the current $type step of wizard $wizardId.")
        return p
    }

    /** A step's options, id to the name the wizard's screen shows. */
    private fun options(type: String): Map<String, String> = when (type) {
        "SelectDeviceType" -> flexDevice.onboardingDeviceTypes.associateWith { id -> id.lowercase().replace('_', ' ').replaceFirstChar(Char::uppercase) }
        "SelectVehicleMake" -> vehicleMakes
        "SelectVehicleVariant" -> vehicleVariants.mapValues { (_, model) -> "${model.first} (${model.second})" }
        "SelectChargePointMake" -> chargePointMakes
        "SelectChargePointVariant" -> chargePointVariants
        else -> emptyMap()
    }

    /**
     * The wizard's server-driven screen for [params]' wizard: its current step's options (each chosen by an event),
     * the vendor's sign-in (opened as a link, returning to this screen with the vendor's code, which completes the auth
     * flow), or the end.
     */
    private fun wizardScreen(params: Map<String, String>): DashboardArea.Screen? {
        val wizardId = params[WIZARD_ID]?.takeIf { flexDevice.wizards.containsKey(it) } ?: return null
        val code = params["code"]
        val auth = progressOf(wizardId).current?.takeIf { it.type == "AuthFlow" }
        if (auth != null && code != null) completeAuthFlow(wizardId, auth.id, "${returnLink(wizardId)}&code=$code")
        val p = progressOf(wizardId)
        val step = p.current
        val items = when (step?.type) {
            null -> {
                val registered = p.completed.last().deviceRegistered == true
                listOf(
                    text(if (registered) "Your device is connected." else "Your device could not be connected. Please try again."),
                    mapOf("type" to "RectangularButtonType", "title" to "Done", "variant" to "filled", "button_action" to mapOf("type" to "CloseActionType")),
                )
            }
            "AuthFlow" -> listOf(
                text("Sign in with your device's maker to connect it."),
                mapOf(
                    "type" to "RectangularButtonType", "title" to "Sign in", "variant" to "filled",
                    "button_action" to mapOf("type" to "DeeplinkActionType", "url" to "$AUTHORIZATION_URI?state=$wizardId&redirect_uri=" + URLEncoder.encode(returnLink(wizardId), "UTF-8")),
                ),
            )
            else -> listOf(
                mapOf(
                    "type" to "ListType", "list_header" to HEADINGS[step.type],
                    "list_items" to options(step.type).map { (id, name) ->
                        val chosen = mapOf(WIZARD_ID to wizardId, "step_id" to step.id, "option" to id).map { (k, v) -> mapOf("key" to k, "value" to v) }
                        mapOf("type" to "ListItemType", "id" to id, "title" to name, "action" to mapOf("type" to "CyvoNexEventActionType", "event_id" to CHOOSE_EVENT, "params" to chosen))
                    },
                ),
            )
        }
        return DashboardArea.Screen("ComponentListType", "Connect a device", GraphQlBackend.toJson(mapOf("type" to "ComponentListType", "items" to items)).toString())
    }

    private fun text(value: String) = mapOf("type" to "TextType", "value" to value, "text_style" to "body1")

    /** The app's link back to the wizard's screen, which the vendor's sign-in returns to (adding its code). */
    private fun returnLink(wizardId: String) = "https://app.example/app/backend-screen/$SCREEN?params[$WIZARD_ID]=$wizardId"

    private fun progressOf(wizardId: String): Progress {
        val wizard = flexDevice.wizards[wizardId] ?: fail("No wizard $wizardId.")
        return progress[wizardId] ?: Progress(emptyList(), Step("SelectDeviceType", wizard.currentStepId))
    }

    private fun stepId(type: String) = type.replace(Regex("(?<=.)([A-Z])"), "-$1").lowercase()

    private fun wizardMap(wizardId: String): Map<String, Any?> {
        val p = progressOf(wizardId)
        return mapOf("id" to wizardId, "currentStep" to p.current?.let(::stepMap), "completedSteps" to p.completed.map(::stepMap))
    }

    private fun stepMap(s: Step): Map<String, Any?> = mapOf(
        "typename" to s.type, "id" to s.id, "selectedOptionId" to s.selectedOptionId, "deviceRegistered" to s.deviceRegistered,
        "authorizationUri" to if (s.type == "AuthFlow") AUTHORIZATION_URI else null,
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

    private companion object {
        /** The wizard's steps in order, by type. */
        val STEPS = listOf("SelectDeviceType", "SelectVehicleMake", "SelectVehicleVariant", "SelectChargePointMake", "SelectChargePointVariant", "AuthFlow")
        val HEADINGS = mapOf(
            "SelectDeviceType" to "Which device would you like to connect?",
            "SelectVehicleMake" to "Which make is your vehicle?",
            "SelectVehicleVariant" to "Which model is your vehicle?",
            "SelectChargePointMake" to "Which make is your charger?",
            "SelectChargePointVariant" to "Which model is your charger?",
        )
        const val SCREEN = "screen.fentania.onboarding"
        const val CHOOSE_EVENT = "fentania.onboarding.choose"
        const val WIZARD_ID = "wizard_id"
        const val AUTHORIZATION_URI = "https://auth.example/authorize"
    }
}
