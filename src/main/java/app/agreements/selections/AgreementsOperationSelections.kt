/*
 * One object per operation exposes the root compiled selections of one generated query. Each is a
 * getter, so the list is read from the query class on every access and never held here.
 */
package app.agreements.selections

import com.apollographql.apollo.api.CompiledSelection
import talberex.AccountConsentsQuery
import talberex.AgreementCodeQuery
import talberex.PropertyMeterPointsQuery

/**
 * Root selections of GetMeterConsents.
 */
object GetMeterConsentsSelections {
    val root: List<CompiledSelection> get() = AccountConsentsQuery.accountConsents
}

/**
 * Root selections of GetMetersForProperty.
 */
object GetMetersForPropertySelections {
    val root: List<CompiledSelection> get() = PropertyMeterPointsQuery.propertyMeterPoints
}

/**
 * Root selections of GetProductCodeForAgreement.
 */
object GetProductCodeForAgreementSelections {
    val root: List<CompiledSelection> get() = AgreementCodeQuery.agreementCodes
}
