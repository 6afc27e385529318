package app.account.queries

import app.banking.AccountUserType
import app.banking.IdType
import app.banking.StringType

/**
 * Reads the viewer's profile; unlike the account queries it takes no accountNumber argument.
 */
object ViewerQuerySelections {
    /* Viewer Fields */
    private val viewerFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
            M4.t.a_2("preferredName", StringType.type).c(),
            M4.t.a_2("givenName", M4.v_2.b(StringType.type)).c(),
            M4.t.a_2("familyName", M4.v_2.b(StringType.type)).c(),
            M4.t.a_2("email", M4.v_2.b(StringType.type)).c(),
            M4.t.a_2("mobile", M4.v_2.b(StringType.type)).c(),
            M4.t.a_2("pronouns", StringType.type).c()
        )

    val viewerSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("viewer", AccountUserType.type)
                .e(viewerFields)
                .c()
        )
}
