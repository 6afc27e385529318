/*
 * Writes the variables of the certificate bundle mutation as three named JSON fields in a fixed
 * order: accountNumber as a string, propertyId as a nullable string, and requestParameters as an
 * object through SignedRequestAdapter; the caller must already have opened the enclosing JSON
 * object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OctoHeatPumpGetCertificateBundleMutation
import adapters4.SignedRequestAdapter
import app.graphql.api.Adapters

object AccountRequestSerializer {
    fun writeAccountRequest(writer: JsonWriter, value: OctoHeatPumpGetCertificateBundleMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

        writer.name("propertyId")
        // The propertyId key is written even when the value is null; the nullable adapter decides
        // how that value appears.
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.propertyId)

        writer.name("requestParameters")
        Adapters.obj(SignedRequestAdapter).toJson(writer, customScalarAdapters, value.requestParameters)
    }
}
