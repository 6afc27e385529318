/*
 * Builds the GraphQL selection for the contact page out of five top-level list queries. Each query
 * is aliased, filtered by an argument whose value is Argument("slug"), and sorted by the literal
 * content.sort_order. Every query has the same three levels: an items list of item objects, each
 * item's content component, then the leaf fields. Each level is a separate private list that the
 * level above passes to selections. The lists are declared bottom-up because Kotlin initializes
 * object properties in source order, and schemaFields, which reads all of them, must come last or
 * it would see null.
 */
package app.content.schemas

import app.schema3.BlockScalarType
import app.schema3.BooleanScalarType
import app.schema3.CuContactMethodsComponentType
import app.schema3.CuContactMethodsItemType
import app.schema3.CuContactMethodsItemsType
import app.schema3.CuEmailContactsComponentType
import app.schema3.CuEmailContactsItemType
import app.schema3.CuEmailContactsItemsType
import app.schema3.CuEmergencyContactsComponentType
import app.schema3.CuEmergencyContactsItemType
import app.schema3.CuEmergencyContactsItemsType
import app.schema3.CuPhoneContactsComponentType
import app.schema3.CuPhoneContactsItemType
import app.schema3.CuPhoneContactsItemsType
import app.schema3.CuWebContactComponentType
import app.schema3.CuWebContactItemType
import app.schema3.CuWebContactItemsType
import app.schema3.LinkType
import app.schema3.QueryTypeSchema
import app.schema3.StringScalarType
import graphql.Argument
import graphql.Argument2
import graphql.Field
import graphql.Fields
import graphql.GraphQLSelection

/**
 * Holds only read-only selection lists that are built once when the object is first used, and
 * every caller then shares those same instances.
 */
object ContactPageSchema {
    /**
     * These are the leaf fields under the contact-methods content: four Boolean flags named email,
     * emergency, phone and web, the same names as the aliases of the other four queries in
     * schemaFields.
     */
    private val contactMethodFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("email", BooleanScalarType.type)
                .build(),
            Field
                .FieldBuilder("emergency", BooleanScalarType.type)
                .build(),
            Field
                .FieldBuilder("phone", BooleanScalarType.type)
                .build(),
            Field
                .FieldBuilder("web", BooleanScalarType.type)
                .build(),
        )
    /**
     * Wraps the flags in a content field typed as the contact-methods component; every query in
     * this object repeats this wrapping of leaves in content, then content in items.
     */
    private val contactMethodContentFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("content", CuContactMethodsComponentType.type)
                .selections(contactMethodFields)
                .build(),
        )
    /**
     * This is the top of the contact-methods chain, so a response is read as
     * contactMethods.items[n].content.email once the alias in schemaFields applies.
     */
    private val contactMethodItemFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("items", Fields.list(CuContactMethodsItemType.type))
                .selections(contactMethodContentFields)
                .build(),
        )
    /**
     * The address link object selects only its url string, and that field's type is passed through
     * Fields.notNull.
     */
    private val addressFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("address", LinkType.type)
                .selections(
                    listOf(
                        Field
                            .FieldBuilder("url", Fields.notNull(StringScalarType.type))
                            .build(),
                    ),
                ).build(),
        )
    /**
     * Places the address under content typed as the web-contact component.
     */
    private val addressContentFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("content", CuWebContactComponentType.type)
                .selections(addressFields)
                .build(),
        )
    /**
     * Lists the web-contact items; under the web alias the value is read as
     * web.items[n].content.address.url.
     */
    private val addressItemFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("items", Fields.list(CuWebContactItemType.type))
                .selections(addressContentFields)
                .build(),
        )
    /**
     * Selects four leaf fields: title and subtitle as strings, and phone_numbers and extra_links
     * as block scalars, so nothing inside those two is selected separately.
     */
    private val emergencyContactFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("phone_numbers", BlockScalarType.type)
                .build(),
            Field
                .FieldBuilder("subtitle", StringScalarType.type)
                .build(),
            Field
                .FieldBuilder("title", StringScalarType.type)
                .build(),
            Field
                .FieldBuilder("extra_links", BlockScalarType.type)
                .build(),
        )
    /**
     * Attaches those leaves to content typed as CuPhoneContactsComponentType; schemaFields uses
     * this chain for the query aliased phone.
     */
    private val emergencyContactContentFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("content", CuPhoneContactsComponentType.type)
                .selections(emergencyContactFields)
                .build(),
        )
    /**
     * Lists the phone-contacts items; this is the selection given to the CuphonecontactsItems
     * query.
     */
    private val emergencyContactItemFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("items", Fields.list(CuPhoneContactsItemType.type))
                .selections(emergencyContactContentFields)
                .build(),
        )
    /**
     * Selects a string title plus emergencyContact and guides as block scalars.
     */
    private val guideFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("title", StringScalarType.type)
                .build(),
            Field
                .FieldBuilder("emergencyContact", BlockScalarType.type)
                .build(),
            Field
                .FieldBuilder("guides", BlockScalarType.type)
                .build(),
        )
    /**
     * Puts those leaves under content typed as CuEmergencyContactsComponentType; this chain feeds
     * the query aliased emergency.
     */
    private val guideContentFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("content", CuEmergencyContactsComponentType.type)
                .selections(guideFields)
                .build(),
        )
    /**
     * Lists the emergency-contacts items.
     */
    private val guideItemFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("items", Fields.list(CuEmergencyContactsItemType.type))
                .selections(guideContentFields)
                .build(),
        )
    /**
     * Selects the email component's leaves: title, subtitle and an emails block.
     */
    private val emailFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("title", StringScalarType.type)
                .build(),
            Field
                .FieldBuilder("subtitle", StringScalarType.type)
                .build(),
            Field
                .FieldBuilder("emails", BlockScalarType.type)
                .build(),
        )
    /**
     * Puts the email leaves under content typed as the email-contacts component.
     */
    private val emailContentFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("content", CuEmailContactsComponentType.type)
                .selections(emailFields)
                .build(),
        )
    /**
     * Lists the email-contacts items; this selection is used by the query aliased email.
     */
    private val emailItemFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("items", Fields.list(CuEmailContactsItemType.type))
                .selections(emailContentFields)
                .build(),
        )

    /**
     * This is the public selection for the whole page, in the order contactMethods, web, phone,
     * emergency, email. Each query pairs its own QueryTypeSchema definitions, for example
     * sortByFirst with startsWithFirst and sortByFifth with startsWithFifth. Because aliases set
     * the keys in a GraphQL response, renaming an alias changes the key that any code reading the
     * result must use.
     */
    val schemaFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("CucontactmethodsItems", CuContactMethodsItemsType.type)
                .alias("contactMethods")
                .arguments(
                    listOf(
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.sortByFirst)
                            .value("content.sort_order")
                            .build(),
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.startsWithFirst)
                            .value(Argument("slug"))
                            .build(),
                    ),
                ).selections(contactMethodItemFields)
                .build(),
            Field
                .FieldBuilder("CuwebcontactItems", CuWebContactItemsType.type)
                .alias("web")
                .arguments(
                    listOf(
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.sortByFifth)
                            .value("content.sort_order")
                            .build(),
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.startsWithFifth)
                            .value(Argument("slug"))
                            .build(),
                    ),
                ).selections(addressItemFields)
                .build(),
            Field
                .FieldBuilder("CuphonecontactsItems", CuPhoneContactsItemsType.type)
                .alias("phone")
                .arguments(
                    listOf(
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.sortByFourth)
                            .value("content.sort_order")
                            .build(),
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.startsWithFourth)
                            .value(Argument("slug"))
                            .build(),
                    ),
                ).selections(emergencyContactItemFields)
                .build(),
            Field
                .FieldBuilder("CuemergencycontactsItems", CuEmergencyContactsItemsType.type)
                .alias("emergency")
                .arguments(
                    listOf(
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.sortByThird)
                            .value("content.sort_order")
                            .build(),
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.startsWithThird)
                            .value(Argument("slug"))
                            .build(),
                    ),
                ).selections(guideItemFields)
                .build(),
            Field
                .FieldBuilder("CuemailcontactsItems", CuEmailContactsItemsType.type)
                .alias("email")
                .arguments(
                    listOf(
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.sortBySecond)
                            .value("content.sort_order")
                            .build(),
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.startsWithSecond)
                            .value(Argument("slug"))
                            .build(),
                    ),
                ).selections(emailItemFields)
                .build(),
        )
}
