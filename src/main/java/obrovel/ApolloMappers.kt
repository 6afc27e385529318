/*
 * Converts Apollo mutation results and utility resource lists into the app's own response types
 * for the provisioning service. Each public function hands off to a private extractor with the
 * same input and output, so callers only ever see the mapped result. The fuel type is chosen by
 * which resources appear in the list. The certificate data is pulled out of a nested, untyped map.
 */
package obrovel

import mutations.CreateTempProvisioningClaimMutation
import account.tariffcodes.JoinConsumerDeviceMutation
import account.tariffcodes.RemoveConsumerDeviceMutation
import app.energy.control.FuelType
import utility.consumption.UtilityResource

object ApolloMappers {
    fun toApolloFuelType(list: List<UtilityResource>): FuelType {
        return toFuelType(list)
    }

    fun toJoinResult(data: JoinConsumerDeviceMutation.Data): ConsumerDeviceResponse {
        return extractConsumerDevice(data)
    }

    fun toRemoveResult(data: RemoveConsumerDeviceMutation.Data): ConsumerDeviceResponse {
        return extractRemovedDevice(data)
    }

    fun toCertificate(data: CreateTempProvisioningClaimMutation.Data): ProvisioningCert {
        return extractCertificate(data)
    }

    /**
     * Dual fuel wins whenever both resources are present, whatever their order or duplicates. For
     * example, [Electricity, Gas] gives DUAL_FUEL, [Gas, Gas] gives GAS, and an empty list gives
     * UNKNOWN__.
     */
    private fun toFuelType(list: List<UtilityResource>): FuelType =
        when {
            list.contains(UtilityResource.Gas) && list.contains(UtilityResource.Electricity) -> FuelType.DUAL_FUEL
            list.contains(UtilityResource.Gas) -> FuelType.GAS
            list.contains(UtilityResource.Electricity) -> FuelType.ELECTRICITY
            else -> FuelType.UNKNOWN__
        }

    private fun extractConsumerDevice(response: JoinConsumerDeviceMutation.Data): ConsumerDeviceResponse {
        return ConsumerDeviceResponse(
            response.joinConsumerDevice?.requestReference
        )
    }

    private fun extractRemovedDevice(response: RemoveConsumerDeviceMutation.Data): ConsumerDeviceResponse {
        return ConsumerDeviceResponse(
            response.removeConsumerDevice?.requestReference
        )
    }

    private fun extractCertificate(data: CreateTempProvisioningClaimMutation.Data): ProvisioningCert {
        val cert = data.createTempProvisioningClaim?.tempProvisioningClaimCert

        // The claim cert is read as a map whose keyPair entry is itself a map, so a null or
        // non-map value at either level makes these casts throw.
        val rawCert = cert as LinkedHashMap<*, *>
        val certId = rawCert["certificateId"].toString()
        val certPem = rawCert["certificatePem"].toString()
        val keyPair = rawCert["keyPair"] as LinkedHashMap<*, *>
        val publicKey = keyPair["PublicKey"].toString()
        val privateKey = keyPair["PrivateKey"].toString()

        // The private key is passed before the public key in this constructor call.
        return ProvisioningCert(
            certId,
            certPem,
            privateKey,
            publicKey
        )
    }
}
