/*
 * Builds a fixed GraphQL selection tree for one account's Dalvoza info: enrollment status,
 * eligibility with ineligibility reasons, a snap web URL and a shouldUseV2 flag. The leaf lists
 * are built first and then nested into parent fields through selections(). The tree ends in the
 * public selections list, whose root field takes the accountNumber variable. A Kotlin object
 * initializes its properties top to bottom, so each private list must be declared above the list
 * that nests it.
 */
package app.graphql4

import app.graphql.GraphQl
import app.energy.control.BooleanType
import app.energy.control.IneligibilityReasonsEnum
import app.energy.control.DalvozaAccountInfoType
import app.energy.control.DalvozaEligibilityType
import app.energy.control.DalvozaEnrollmentStatus
import app.energy.control.DalvozaSnapWebUrlType
import app.energy.control.QueryFields
import app.energy.control.StringType

object DalvozaAccountInfoQuery {
    /**
     * Neither isEligible nor the ineligibilityReasons list is wrapped in nonNull, so either may
     * come back null. The entries of the reasons list are not wrapped in nonNull either.
     */
    private val eligibilitySelections = listOf(
        GraphQl.Field.FieldBuilder("isEligible", BooleanType.booleanType).build(),
        GraphQl.Field.FieldBuilder("ineligibilityReasons", GraphQl.Fields.list(IneligibilityReasonsEnum.definition)).build(),
    )

    /**
     * url, domain and path are non-null only when dalvozaSnapWebUrl itself is present, and that
     * object may be null.
     */
    private val snapWebUrlSelections = listOf(
        GraphQl.Field.FieldBuilder("url", GraphQl.Fields.nonNull(StringType.stringType)).build(),
        GraphQl.Field.FieldBuilder("domain", GraphQl.Fields.nonNull(StringType.stringType)).build(),
        GraphQl.Field.FieldBuilder("path", GraphQl.Fields.nonNull(StringType.stringType)).build(),
    )

    /**
     * enrollmentStatus and shouldUseV2 are nullable, so a missing shouldUseV2 arrives as null,
     * which is distinct from false.
     */
    private val dalvozaSelections = listOf(
        GraphQl.Field.FieldBuilder("enrollmentStatus", DalvozaEnrollmentStatus.schema).build(),
        GraphQl.Field.FieldBuilder("dalvozaEligibility", DalvozaEligibilityType.definition)
            .selections(eligibilitySelections)
            .build(),
        GraphQl.Field.FieldBuilder("dalvozaSnapWebUrl", DalvozaSnapWebUrlType.dalvozaSnapWebUrlType)
            .selections(snapWebUrlSelections)
            .build(),
        GraphQl.Field.FieldBuilder("shouldUseV2", BooleanType.booleanType).build(),
    )

    /**
     * This is the only public member. The accountNumber value is a reference to a query variable,
     * not a literal, so the enclosing operation has to declare $accountNumber.
     */
    val selections = listOf(
        GraphQl.Field.FieldBuilder("dalvozaAccountInfo", DalvozaAccountInfoType.definition)
            .arguments(
                listOf(
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.accountNumber5)
                        .value(GraphQl.Argument("accountNumber"))
                        .build(),
                )
            )
            .selections(dalvozaSelections)
            .build(),
    )
}

/*
  dalvozaAccountInfo(accountNumber: $accountNumber) {
      enrollmentStatus
      dalvozaEligibility {
        isEligible
        ineligibilityReasons
      }
      dalvozaSnapWebUrl {
        url
        domain
        path
      }
      shouldUseV2
    }
 */
