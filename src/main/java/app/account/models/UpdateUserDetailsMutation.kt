/*
 * Wraps the mutation that sends an UpdateUserInput and reads back the viewer's id, names, email,
 * mobile and pronouns. InputVariablesSerializer writes the input variables and UpdateUserAdapter
 * parses the reply. The result nests as Data, then UpdateUser, then Viewer, and each outer level
 * is nullable. Every class implements value equality by hand, and nullable fields hash to 0.
 */
package app.account.models

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.UpdateUserDetailsSelections
import app.banking.UpdateUserInput
import app.graphql.adapter.InputVariablesSerializer
import app.graphql.adapter.UpdateUserAdapter

class UpdateUserDetailsMutation(val input: UpdateUserInput) : Mutation<UpdateUserDetailsMutation.Data> {
    companion object Document {
        /**
         * The response selects only the viewer's profile fields, which are exactly the fields
         * Viewer below holds.
         */
        fun document() = "mutation updateUserDetails(\$input: UpdateUserInput!) { updateUser(input: \$input) { viewer { id givenName familyName email mobile pronouns } } }"
    }

    /**
     * Operation id kept alongside document(); the two must describe the same operation.
     */
    override fun id() = "dfb58caa9dfdbe61966e48680e7b29d48f3255b8a96309269999473949d8bb98"

    override fun name() = "updateUserDetails"

    override fun document() = Document.document()

    override fun adapter() = UpdateUserAdapter.obj()

    /**
     * Compiled selection tree for the data root of the Mutation type; it must match the fields in
     * document().
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", app.banking.Mutation.type)
        .selections(UpdateUserDetailsSelections.__root)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The serializer receives the whole mutation and reads input from it.
        InputVariablesSerializer.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Equality rests on input alone, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateUserDetailsMutation) {
            return false
        }
        if (this.input != other.input) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString() = "UpdateUserDetailsMutation(input=$input)"

    /**
     * updateUser is null when the response carries no value for that field, and hashCode then
     * returns 0.
     */
    class Data(val updateUser: UpdateUser?) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (this.updateUser != other.updateUser) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return updateUser?.hashCode() ?: 0
        }

        override fun toString() = "Data(updateUser=$updateUser)"
    }

    class UpdateUser(val viewer: Viewer?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is UpdateUser) {
                return false
            }
            if (this.viewer != other.viewer) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return viewer?.hashCode() ?: 0
        }

        override fun toString() = "UpdateUser(viewer=$viewer)"
    }

    /**
     * A Viewer can only be built with id, both names, email and mobile present; pronouns is the
     * only field that may be null.
     */
    class Viewer(
        val id: String,
        val givenName: String,
        val familyName: String,
        val email: String,
        val mobile: String,
        val pronouns: String?
    ) {
        /**
         * Compares all six fields in declaration order and returns false at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Viewer) {
                return false
            }
            if (this.id != other.id) {
                return false
            }
            if (this.givenName != other.givenName) {
                return false
            }
            if (this.familyName != other.familyName) {
                return false
            }
            if (this.email != other.email) {
                return false
            }
            if (this.mobile != other.mobile) {
                return false
            }
            if (this.pronouns != other.pronouns) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Folds the fields with multiplier 31 in the same order as equals. A null pronouns
            // adds 0, so viewers that differ only by null pronouns versus pronouns whose hash is 0
            // hash alike, while equals still tells them apart.
            var result = id.hashCode()
            result = 31 * result + givenName.hashCode()
            result = 31 * result + familyName.hashCode()
            result = 31 * result + email.hashCode()
            result = 31 * result + mobile.hashCode()
            result = 31 * result + (pronouns?.hashCode() ?: 0)
            return result
        }

        override fun toString() = "Viewer(id=$id, givenName=$givenName, familyName=$familyName, email=$email, mobile=$mobile, pronouns=$pronouns)"
    }
}
