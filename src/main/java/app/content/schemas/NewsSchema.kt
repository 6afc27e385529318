/*
 * Defines the latest-news GraphQL selection as two queries, posts and title, both filtered by an
 * argument valued Argument("slug"). Leaf lists are declared before the lists that contain them, so
 * that schemaFields, which is initialized last, reads complete values.
 */
package app.content.schemas

import app.schema3.LatestNewsPostComponentType
import app.schema3.LatestNewsPostItemType
import app.schema3.LatestNewsPostItemsType
import app.schema3.LatestNewsTitleComponentType
import app.schema3.LatestNewsTitleItemType
import app.schema3.LatestNewsTitleItemsType
import app.schema3.LinkType
import app.schema3.QueryTypeSchema
import app.schema3.StringScalarType
import graphql.Argument
import graphql.Argument2
import graphql.Field
import graphql.Fields
import graphql.GraphQLSelection

object NewsSchema {
    /**
     * Selects only the link's url, typed through Fields.notNull.
     */
    private val linkFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("url", Fields.notNull(StringScalarType.type))
                .build(),
        )
    /**
     * Each post selects published, summary and title as strings, a link object, and imageUrl as a
     * plain string rather than a link.
     */
    private val articleFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("published", StringScalarType.type)
                .build(),
            Field
                .FieldBuilder("summary", StringScalarType.type)
                .build(),
            Field
                .FieldBuilder("title", StringScalarType.type)
                .build(),
            Field
                .FieldBuilder("link", LinkType.type)
                .selections(linkFields)
                .build(),
            Field
                .FieldBuilder("imageUrl", StringScalarType.type)
                .build(),
        )
    /**
     * Puts the post fields under content typed as the latest-news post component.
     */
    private val articleContentFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("content", LatestNewsPostComponentType.type)
                .selections(articleFields)
                .build(),
        )
    /**
     * Lists the post items; with the alias applied they are read as posts.items[n].content.title.
     */
    private val articleItemFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("items", Fields.list(LatestNewsPostItemType.type))
                .selections(articleContentFields)
                .build(),
        )
    /**
     * The heading entry selects only a title.
     */
    private val titleFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("title", StringScalarType.type)
                .build(),
        )
    /**
     * Puts the title under content typed as the latest-news title component.
     */
    private val titleContentFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("content", LatestNewsTitleComponentType.type)
                .selections(titleFields)
                .build(),
        )
    /**
     * Lists the title items; with the alias applied they are read as title.items[n].content.title.
     */
    private val titleItemFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("items", Fields.list(LatestNewsTitleItemType.type))
                .selections(titleContentFields)
                .build(),
        )

    /**
     * The posts query sorts by content.published with a :desc suffix, whereas the other schemas
     * sort by content.sort_order with no suffix. The title query has only its filter argument.
     */
    val schemaFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("LatestnewspostItems", LatestNewsPostItemsType.type)
                .alias("posts")
                .arguments(
                    listOf(
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.sortBySeventh)
                            .value("content.published:desc")
                            .build(),
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.startsWithEleventh)
                            .value(Argument("slug"))
                            .build(),
                    ),
                ).selections(articleItemFields)
                .build(),
            Field
                .FieldBuilder("LatestnewstitleItems", LatestNewsTitleItemsType.type)
                .alias("title")
                .arguments(
                    listOf(
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.startsWithTwelfth)
                            .value(Argument("slug"))
                            .build(),
                    ),
                ).selections(titleItemFields)
                .build(),
        )
}
