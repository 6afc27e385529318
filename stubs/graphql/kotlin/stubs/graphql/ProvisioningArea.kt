// Provisioning area of the stand-in backend: the in-home display set-up's mutations (J100), served from
// stubs/graphql/resources/stubs/graphql/provisioning.graphqls. It hands out the claim certificates in [claims] (the
// seed's, one per request, in order) and lets a consumer device join the smart-device network of the property whose
// hub (CHF) it names, or leave its network, in the meter-reading area's properties (the devices the app reads).
package stubs.graphql

import graphql.GraphQLContext
import graphql.GraphqlErrorException
import graphql.execution.CoercedVariables
import graphql.language.Value
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

class ProvisioningArea(private val meterReading: MeterReadingArea) : BackendArea {
    override val schemaResource = "/stubs/graphql/provisioning.graphqls"

    /** A temporary claim certificate with its key pair, PEM text. */
    data class ClaimCertificate(val certificateId: String, val certificatePem: String, val publicKey: String, val privateKey: String)

    /** A join (or removal) request the hub was sent: [fuelType] the fuels the device shows, null for a removal. */
    data class Request(val reference: String, val action: String, val propertyId: String, val consumerDeviceId: String, val deviceType: String, val fuelType: String?)

    /** Claim certificates still to hand out, in order. */
    val claims = ConcurrentLinkedQueue<ClaimCertificate>()

    /** Certificates handed out, in order. */
    val issued: MutableList<ClaimCertificate> = CopyOnWriteArrayList()

    /** Every join and removal request, in order. */
    val requests: MutableList<Request> = CopyOnWriteArrayList()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .scalar(claimCert)
        .type("Mutation") {
            it.dataFetcher("createTempProvisioningClaim", fetch { _ ->
                val claim = claims.poll() ?: throw failure("No provisioning claim available.")
                issued += claim
                mapOf("tempProvisioningClaimCert" to mapOf(
                    "certificateId" to claim.certificateId,
                    "certificatePem" to claim.certificatePem,
                    "keyPair" to mapOf("PublicKey" to claim.publicKey, "PrivateKey" to claim.privateKey),
                ))
            })
                .dataFetcher("joinConsumerDevice", fetch { env ->
                    val input: Map<String, Any?> = env.getArgument("input")!!
                    val hub = input["chfDeviceId"] as String
                    val propertyId = propertyOfHub(hub) ?: throw failure("No hub $hub.")
                    val deviceId = input["consumerDeviceId"] as String
                    val type = input["consumerDeviceType"] as String
                    // A device is on one network at a time: it leaves any other, keeping its model.
                    val model = meterReading.properties.values.flatMap { p -> p.smartDevices }.firstOrNull { d -> d.deviceId == deviceId }?.model
                    leave(deviceId)
                    meterReading.properties.computeIfPresent(propertyId) { _, p -> p.copy(smartDevices = p.smartDevices + MeterReadingArea.SmartDevice(deviceId, type, model)) }
                    mapOf("requestReference" to request("join", propertyId, deviceId, type, input["fuelType"] as String?))
                })
                .dataFetcher("removeConsumerDevice", fetch { env ->
                    val input: Map<String, Any?> = env.getArgument("input")!!
                    val deviceId = input["consumerDeviceId"] as String
                    val propertyId = leave(deviceId) ?: throw failure("No device $deviceId on a network.")
                    mapOf("requestReference" to request("remove", propertyId, deviceId, input["consumerDeviceType"] as String, null))
                })
        }

    private fun propertyOfHub(hub: String): String? =
        meterReading.properties.entries.firstOrNull { (_, p) -> p.smartDevices.any { d -> d.deviceId == hub && d.type == "CHF" } }?.key

    /** Takes [deviceId] off the network it is on; the property it left, or null. */
    private fun leave(deviceId: String): String? =
        meterReading.properties.entries.firstOrNull { (_, p) -> p.smartDevices.any { d -> d.deviceId == deviceId } }?.key?.also { id ->
            meterReading.properties.computeIfPresent(id) { _, p -> p.copy(smartDevices = p.smartDevices.filter { d -> d.deviceId != deviceId }) }
        }

    private fun request(action: String, propertyId: String, deviceId: String, type: String, fuelType: String?): String =
        synchronized(requests) {
            "req-${requests.size + 1}".also { requests += Request(it, action, propertyId, deviceId, type, fuelType) }
        }

    private fun failure(message: String) = GraphqlErrorException.newErrorException().message(message).build()

    /** A JSON object, served as it is. */
    private val claimCert = GraphQLScalarType.newScalar().name("ProvisioningClaimCert").coercing(object : Coercing<Any, Any> {
        override fun serialize(dataFetcherResult: Any, graphQLContext: GraphQLContext, locale: Locale): Any = dataFetcherResult
        override fun parseValue(input: Any, graphQLContext: GraphQLContext, locale: Locale): Any = input
        override fun parseLiteral(input: Value<*>, variables: CoercedVariables, graphQLContext: GraphQLContext, locale: Locale): Any =
            throw UnsupportedOperationException("a claim certificate is never sent")
    }).build()

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
