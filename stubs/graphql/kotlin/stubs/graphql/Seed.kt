// The stand-in backend filled from a data file (stubs/graphql/resources/stubs/graphql/seed.json by default), for the
// start command (app.start.RunApp) and for anyone who wants the app's world with one customer in it. The file names,
// for the store and for each area, the fields of BackendStore and of the *Area classes, with values shaped as their
// data classes (constructor parameters by name); a map keyed by a pair takes "first|second" keys. Keys starting with
// "_" are comments. "serve" lists the areas served together; "cms" holds the content service's areas, served by a
// second backend.
package stubs.graphql

import graphql.language.AstPrinter
import graphql.language.Definition
import graphql.language.Document
import graphql.language.ObjectTypeDefinition
import graphql.language.ObjectTypeExtensionDefinition
import graphql.language.TypeDefinition
import graphql.parser.Parser
import java.io.File
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KType
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/** The backend's data and areas as [json] (the seed file's text) gives them. */
class Seed(json: String) {
    val store = BackendStore()
    val account = AccountArea()
    val flex = FlexArea()
    val flexDevice = FlexDeviceArea(account, flex)
    val heatPump = HeatPumpArea()
    val inHome = InHomeArea()
    val meterReading = MeterReadingArea()
    val dashboard = DashboardArea()

    /** Every area of the supplier's backend, by class name; the file's "areas" fill them and its "serve" picks those served. */
    val areas: Map<String, BackendArea> = listOf(
        account, AuthArea(), BillingArea(), dashboard, DevicesArea(), flex, FlexHeatPumpArea(flex), flexDevice,
        FlexSettingsArea(flex), DevicesTabArea(), ChargerOnboardingArea(flexDevice, dashboard), heatPump, HeatPumpScheduleArea { heatPump },
        DaikinHeatPumpArea(), HeatPumpPerformanceArea(), HeatPumpOnboardingArea(), MeterArea(), meterReading, inHome,
        ProvisioningArea(meterReading), ZallaRiaArea(), PaymentsArea(), PromptsArea(), FendaDexArea(), RewardsArea(account.userAccounts),
        PrepayTopUpArea(), UsageLinkArea(), DalvozaArea(), TariffAgreementArea(),
    ).associateBy { it.javaClass.simpleName }

    /** The content service's areas (served with an empty store), by class name. */
    val cmsAreas: Map<String, BackendArea> = listOf(DashboardArea(), FlexPromoCmsArea(), FlexSettingsCmsArea()).associateBy { it.javaClass.simpleName }

    val served: List<BackendArea>
    val cmsServed: List<BackendArea>

    init {
        val root = Json.parseToJsonElement(json).jsonObject
        root["store"]?.let { fill(store, it.jsonObject) }
        served = section(root, areas)
        cmsServed = root["cms"]?.let { section(it.jsonObject, cmsAreas) }.orEmpty()
    }

    /** The supplier's backend on 127.0.0.1 (port 0: a free one), serving [served] over this store. */
    fun backend(port: Int = 0) = GraphQlBackend(store, port, merged(served)).also { backend ->
        val rewards = areas.getValue("RewardsArea") as RewardsArea
        backend.optIn = { code, account -> rewards.joinSession(mapOf("eventCode" to code, "accountNumber" to account)) }
    }

    /**
     * The file host on 127.0.0.1 with a PDF for each of BillingArea's bills and ledgers' invoices at its path, and its
     * direct-debit terms; the bills' download addresses point at it from then on.
     */
    fun fileHost(): FileHost = FileHost().also { host ->
        val billing = areas.getValue("BillingArea") as BillingArea
        billing.bills.values.flatten().forEach { bill ->
            bill.pdf?.let { path -> host.files[path] = "%PDF-1.4\n% ${bill.billType} ${bill.id} issued ${bill.issuedDate}\n%%EOF\n".encodeToByteArray() }
        }
        billing.ledgerInvoices.values.flatten().forEach { invoice ->
            invoice.pdf?.let { path -> host.files[path] = "%PDF-1.4\n% INVOICE ${invoice.id} issued ${invoice.firstIssued}\n%%EOF\n".encodeToByteArray() }
        }
        billing.directDebitTermsPdf?.let { path -> host.files[path] = "%PDF-1.4\n% direct-debit terms\n%%EOF\n".encodeToByteArray() }
        billing.fileHostUrl = host.url("")
        (areas["PaymentsArea"] as PaymentsArea?)?.slips = host
    }

    /** The content service on 127.0.0.1, serving [cmsServed]; null when the file serves none. */
    fun cmsBackend(port: Int = 0): GraphQlBackend? = cmsServed.takeIf { it.isNotEmpty() }?.let { GraphQlBackend(BackendStore(), port, merged(it)) }

    /** Fills the areas under "areas" and answers those under "serve" (every filled one when it is missing). */
    private fun section(json: JsonObject, byName: Map<String, BackendArea>): List<BackendArea> {
        val data = json["areas"]?.jsonObject.orEmpty().filterKeys { !it.startsWith("_") }
        data.forEach { (name, fields) -> fill(byName[name] ?: error("seed: no area $name (areas: ${byName.keys})"), fields.jsonObject) }
        val names = json["serve"]?.jsonArray?.map { (it as JsonPrimitive).content } ?: data.keys.toList()
        return names.map { byName[it] ?: error("seed: no area $it to serve (areas: ${byName.keys})") }
    }

    companion object {
        /** The default seed file, on the class path. */
        const val RESOURCE = "/stubs/graphql/seed.json"

        /** Reads [file], or the default seed when it is null. */
        fun load(file: File? = null): Seed =
            Seed(file?.readText() ?: Seed::class.java.getResource(RESOURCE)!!.readText())

        /**
         * [areas] with each schema definition (a type, or a field that extends one) that backend.graphqls or an earlier
         * area already has, word for word, left out of the later areas' schema text, so that areas that share a
         * definition can be served together. A name defined twice differently is a conflict, reported here.
         */
        fun merged(areas: List<BackendArea>): List<BackendArea> {
            val seen = HashMap<String, Pair<String, String>>()
            fun isNew(key: String, printed: String, owner: String): Boolean {
                val earlier = seen.putIfAbsent(key, printed to owner) ?: return true
                check(earlier.first == printed) { "seed: $owner defines $key differently from ${earlier.second}: serve only one of them" }
                return false
            }
            fun keep(definition: Definition<*>, owner: String): Definition<*>? = when {
                definition is ObjectTypeExtensionDefinition -> {
                    val fields = definition.fieldDefinitions.filter { isNew("${definition.name}.${it.name}", AstPrinter.printAst(it), owner) }
                    if (fields.isEmpty()) null else definition.transformExtension { it.fieldDefinitions(fields) }
                }
                // Other extensions (of interfaces, unions, ...) pass as they are.
                definition.javaClass.simpleName.endsWith("ExtensionDefinition") -> definition
                definition is TypeDefinition<*> -> definition.takeIf { isNew(definition.name, AstPrinter.printAst(definition), owner) }?.also {
                    if (it is ObjectTypeDefinition) it.fieldDefinitions.forEach { f -> isNew("${it.name}.${f.name}", AstPrinter.printAst(f), owner) }
                }
                else -> definition
            }
            Parser.parse(GraphQlBackend.schemaText()).definitions.forEach { keep(it, "backend.graphqls") }
            return areas.map { area ->
                val name = area.javaClass.simpleName
                val kept = Parser.parse(area.schemaText()).definitions.mapNotNull { keep(it, name) }
                val text = AstPrinter.printAst(Document.newDocument().definitions(kept).build())
                object : BackendArea by area {
                    override fun schemaText() = text
                    override fun toString() = name
                }
            }
        }

        /** Puts [json]'s fields into [target]'s properties: maps and lists are added to, other (var) properties set. */
        fun fill(target: Any, json: JsonObject) {
            val properties = target::class.memberProperties.associateBy { it.name }
            for ((name, value) in json) {
                if (name.startsWith("_")) continue
                val property = properties[name] ?: error("seed: ${target.javaClass.simpleName} has no field $name")
                val current = property.getter.call(target)
                val type = property.returnType
                @Suppress("UNCHECKED_CAST")
                when {
                    current is MutableMap<*, *> -> (current as MutableMap<Any?, Any?>).let { map ->
                        value.jsonObject.filterKeys { !it.startsWith("_") }.forEach { (key, element) ->
                            val k = decodeKey(key, type.arguments[0].type!!)
                            val decoded = decode(element, type.arguments[1].type!!)
                            // A list already there (DashboardArea.stories) is added to.
                            val existing = map[k]
                            if (existing is MutableCollection<*>) (existing as MutableCollection<Any?>).addAll(decoded as List<Any?>) else map[k] = decoded
                        }
                    }
                    current is MutableCollection<*> -> (current as MutableCollection<Any?>).addAll(decode(value, type) as List<Any?>)
                    property is KMutableProperty1<*, *> -> (property as KMutableProperty1<Any, Any?>).set(target, decode(value, type))
                    else -> error("seed: ${target.javaClass.simpleName}.$name cannot be set")
                }
            }
        }

        private fun decodeKey(key: String, type: KType): Any? = when (type.classifier) {
            Pair::class -> key.split("|", limit = 2).also { check(it.size == 2) { "seed: key $key is not \"first|second\"" } }
                .let { (a, b) -> Pair(decodeKey(a, type.arguments[0].type!!), decodeKey(b, type.arguments[1].type!!)) }
            Int::class -> key.toIntOrNull().also { check(it != null || type.isMarkedNullable) { "seed: key $key is not a number" } }
            else -> key
        }

        /** [element] as a value of [type]: a data class from an object of its constructor's parameters, a pair from [a, b]. */
        fun decode(element: JsonElement, type: KType): Any? {
            if (element is JsonNull) return null.also { check(type.isMarkedNullable) { "seed: null where $type is needed" } }
            val classifier = type.classifier as KClass<*>
            fun arg(i: Int) = type.arguments[i].type!!
            return when (classifier) {
                String::class -> (element as JsonPrimitive).content
                Int::class -> (element as JsonPrimitive).content.toInt()
                Long::class -> (element as JsonPrimitive).content.toLong()
                Double::class -> (element as JsonPrimitive).content.toDouble()
                Boolean::class -> (element as JsonPrimitive).content.toBooleanStrict()
                Any::class -> plain(element)
                Pair::class -> element.jsonArray.let { Pair(decode(it[0], arg(0)), decode(it[1], arg(1))) }
                else -> when {
                    Collection::class.java.isAssignableFrom(classifier.java) -> element.jsonArray.mapTo(ArrayList()) { decode(it, arg(0)) }
                    Map::class.java.isAssignableFrom(classifier.java) ->
                        element.jsonObject.entries.associateTo(LinkedHashMap()) { (k, v) -> decodeKey(k, arg(0)) to decode(v, arg(1)) }
                    else -> construct(classifier, element)
                }
            }
        }

        /** An instance of [classifier] from an object of its primary constructor's parameters (defaults where left out). */
        private fun construct(classifier: KClass<*>, element: JsonElement): Any {
            val constructor = classifier.primaryConstructor ?: error("seed: cannot make a $classifier")
            val fields = element.jsonObject.filterKeys { !it.startsWith("_") }
            val unknown = fields.keys - constructor.parameters.map { it.name }.toSet()
            check(unknown.isEmpty()) { "seed: ${classifier.simpleName} has no field $unknown" }
            return constructor.callBy(constructor.parameters.filter { it.name in fields || !it.isOptional }.associateWith { parameter ->
                val field = fields[parameter.name]
                    ?: if (parameter.type.isMarkedNullable) JsonNull else error("seed: ${classifier.simpleName} needs ${parameter.name}")
                decode(field, parameter.type)
            })
        }

        /** Free-form JSON (CMS content) as maps, lists, strings, numbers and booleans. */
        private fun plain(element: JsonElement): Any? = when (element) {
            is JsonNull -> null
            is JsonObject -> element.mapValues { plain(it.value) }
            is JsonArray -> element.map(::plain)
            is JsonPrimitive -> when {
                element.isString -> element.content
                element.booleanOrNull != null -> element.booleanOrNull
                element.longOrNull != null -> element.longOrNull!!.let { if (it in Int.MIN_VALUE..Int.MAX_VALUE) it.toInt() else it }
                else -> element.content.toDouble()
            }
        }
    }
}

/** The supplier's backend stand-in seeded from [file] (default: the seed resource), on 127.0.0.1 at a free port. */
fun seededBackend(file: File? = null): GraphQlBackend = Seed.load(file).backend()
