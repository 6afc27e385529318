// Heat-pump onboarding area of the stand-in backend: the properties of each account where a heat pump may be set up,
// the claims issued so far, and the resolver of stubs/graphql/resources/stubs/graphql/heatpumponboarding.graphqls.
// A claim is issued once per signed device request (a nonce is never accepted twice), only for a property of the
// account, and carries a certificate and key made for that device and claim, and the IoT endpoint it must talk to.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class HeatPumpOnboardingArea(private val iotEndpoint: String = "iot.heatpumps.example.net") : BackendArea {
    override val schemaResource = "/stubs/graphql/heatpumponboarding.graphqls"

    /** A claim issued to the device [euid] for [propertyId] of [accountNumber]. */
    data class Claim(val accountNumber: String, val propertyId: String, val euid: String, val nonce: String, val certificate: String, val privateKey: String)

    /** Property ids of each account, by account number. */
    val properties = ConcurrentHashMap<String, List<String>>()

    val claims: MutableList<Claim> = CopyOnWriteArrayList()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Mutation") {
            it.dataFetcher("octoHeatPumpRequestProvisioningClaimCertificate", DataFetcher { env ->
                val accountNumber = env.getArgument<String>("accountNumber")!!
                val propertyId = env.getArgument<String>("propertyId") ?: fail("A heat pump is set up at a property.")
                val request: Map<String, Any?> = env.getArgument("requestParameters")!!
                val euid = request["euid"] as String
                val nonce = request["nonce"] as String
                if (propertyId !in properties[accountNumber].orEmpty()) fail("Property $propertyId is not on account $accountNumber.")
                if ((request["signature"] as String).isBlank() || (request["timestamp"] as String).toLongOrNull() == null) fail("The device request is not signed.")
                if (claims.any { c -> c.nonce == nonce }) fail("This device request was already used.")
                val claim = synchronized(claims) {
                    Claim(accountNumber, propertyId, euid, nonce, "CERT-$euid-${claims.size + 1}", "KEY-$euid-${claims.size + 1}").also { c -> claims += c }
                }
                mapOf("provisioningClaimBundle" to mapOf("certificate" to claim.certificate, "encryptedPrivateKey" to claim.privateKey, "awsIotHostname" to iotEndpoint))
            })
        }

    private fun fail(message: String): Nothing = throw GraphqlErrorException.newErrorException().message(message).build()
}
