/*
 * Serializes an UpdateUserInput in which every field is Optional, writing each one only when
 * Present. A value with only email set produces just the "email" pair, and one with nothing set
 * leaves the caller's object empty. Present(null) writes an explicit null, which is distinct from
 * leaving the key out. Most fields are nullable strings; dateOfBirth goes through DateAdapter and
 * details through NamespaceInputAdapter. This adapter writes no braces and cannot decode, so
 * fromJson always throws.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import K4.DateAdapter
import app.banking.UpdateUserInput

object ProfileInputAdapter : Adapter<UpdateUserInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdateUserInput {
        // Any attempt to parse this type from a response fails here at once instead of producing a
        // partial value.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateUserInput,
    ) {
        // The same check, name, write pattern repeats for each field below. The key is written
        // only after the check, so an Absent field leaves no dangling name in the writer.
        if (value.givenName is Optional.Present) {
            writer.name("givenName")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.givenName as Optional.Present,
            )
        }
        if (value.familyName is Optional.Present) {
            writer.name("familyName")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.familyName as Optional.Present,
            )
        }
        if (value.pronouns is Optional.Present) {
            writer.name("pronouns")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.pronouns as Optional.Present,
            )
        }
        if (value.email is Optional.Present) {
            writer.name("email")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.email as Optional.Present,
            )
        }
        if (value.mobile is Optional.Present) {
            writer.name("mobile")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.mobile as Optional.Present,
            )
        }
        if (value.dateOfBirth is Optional.Present) {
            writer.name("dateOfBirth")
            // nullable() lets Present(null) be written as null without passing null to
            // DateAdapter.
            DateAdapter.nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.dateOfBirth as Optional.Present,
            )
        }
        if (value.landline is Optional.Present) {
            writer.name("landline")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.landline as Optional.Present,
            )
        }
        if (value.userId is Optional.Present) {
            writer.name("userId")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.userId as Optional.Present,
            )
        }
        if (value.title is Optional.Present) {
            writer.name("title")
            NullableStringAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.title as Optional.Present,
            )
        }
        if (value.details is Optional.Present) {
            writer.name("details")
            // Read the wrappers from the inside out: each detail is an object or null, inside a
            // list that may itself be null. Present(null) writes "details": null, and
            // Present(emptyList()) writes "details": [].
            NamespaceInputAdapter.obj().nullable().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.details as Optional.Present)
        }
    }
}
