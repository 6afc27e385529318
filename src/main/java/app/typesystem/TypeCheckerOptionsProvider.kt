/*
 * Builds a SetupState from three flags; TypeSystemOptions inherits this alongside
 * TypeSystemContext.
 */
package app.typesystem

import types.SetupState

interface TypeCheckerOptionsProvider {
    fun createCheckerOptions(
        errorTypesEqualToAnything: Boolean,
        stubTypesEqualToAnything: Boolean,
        allowedTypeVariable: Boolean
    ): SetupState
}
