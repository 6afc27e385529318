/*
 * Assembles the GraphQL selection for the FAQ screen from three queries, categories, articles and
 * configuration, each filtered by an argument valued Argument("slug"). Each query nests items,
 * then content, then leaf fields. Every level is a private list declared before the list that uses
 * it, because object properties initialize in declaration order and schemaFields must read
 * finished lists. Categories and articles both select item ids, and each article's category
 * selects only an id, so the two lists can be related by comparing those values.
 */
package app.content.schemas

import app.schema3.FaqArticleComponentType
import app.schema3.FaqArticleItemType
import app.schema3.FaqArticleItemsType
import app.schema3.FaqCategoryComponentType
import app.schema3.FaqCategoryItemType
import app.schema3.FaqCategoryItemsType
import app.schema3.FaqConfigurationComponentType
import app.schema3.FaqConfigurationItemType
import app.schema3.FaqConfigurationItemsType
import app.schema3.IdScalarType
import app.schema3.LinkType
import app.schema3.QueryTypeSchema
import app.schema3.StoryType
import app.schema3.StringScalarType
import graphql.Argument
import graphql.Argument2
import graphql.Field
import graphql.Fields
import graphql.GraphQLSelection

/**
 * The object holds no mutable state; each property is built once, when the object is first used.
 */
object FaqSchema {
    /**
     * Category content holds sort_order, fetched as a string, and title.
     */
    private val categoryContentFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("sort_order", StringScalarType.type)
                .build(),
            Field
                .FieldBuilder("title", StringScalarType.type)
                .build(),
        )
    /**
     * Each category item carries its own id beside its content; this is the value an article's
     * category.id can be compared with.
     */
    private val categoryFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("id", IdScalarType.type)
                .build(),
            Field
                .FieldBuilder("content", FaqCategoryComponentType.type)
                .selections(categoryContentFields)
                .build(),
        )
    /**
     * Lists the category items.
     */
    private val categoryItemFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("items", Fields.list(FaqCategoryItemType.type))
                .selections(categoryFields)
                .build(),
        )
    /**
     * An article's category is typed as StoryType, but only its id is requested.
     */
    private val articleIdFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("id", IdScalarType.type)
                .build(),
        )
    /**
     * Selects the url of an article's link, typed through Fields.notNull.
     */
    private val articleUrlFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("url", Fields.notNull(StringScalarType.type))
                .build(),
        )
    /**
     * Article content holds the category reference, a title and a url link object narrowed to its
     * url string.
     */
    private val articleFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("category", StoryType.type)
                .selections(articleIdFields)
                .build(),
            Field
                .FieldBuilder("title", StringScalarType.type)
                .build(),
            Field
                .FieldBuilder("url", LinkType.type)
                .selections(articleUrlFields)
                .build(),
        )
    /**
     * This id belongs to the article item itself and is separate from the category id nested
     * inside its content.
     */
    private val articleContentFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("id", IdScalarType.type)
                .build(),
            Field
                .FieldBuilder("content", FaqArticleComponentType.type)
                .selections(articleFields)
                .build(),
        )
    /**
     * Lists the article items.
     */
    private val articleItemFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("items", Fields.list(FaqArticleItemType.type))
                .selections(articleContentFields)
                .build(),
        )
    /**
     * Selects the url of the browse_all_url link; it has the same shape as articleUrlFields but is
     * kept as a separate list.
     */
    private val configUrlFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("url", Fields.notNull(StringScalarType.type))
                .build(),
        )
    /**
     * Configuration content holds three strings plus the browse_all_url link narrowed to its url.
     */
    private val configFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("title", StringScalarType.type)
                .build(),
            Field
                .FieldBuilder("subtitle", StringScalarType.type)
                .build(),
            Field
                .FieldBuilder("browse_all_button_text", StringScalarType.type)
                .build(),
            Field
                .FieldBuilder("browse_all_url", LinkType.type)
                .selections(configUrlFields)
                .build(),
        )
    /**
     * Puts the configuration leaves under content typed as the FAQ configuration component.
     */
    private val configContentFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("content", FaqConfigurationComponentType.type)
                .selections(configFields)
                .build(),
        )
    /**
     * Lists the configuration items.
     */
    private val configItemFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("items", Fields.list(FaqConfigurationItemType.type))
                .selections(configContentFields)
                .build(),
        )

    /**
     * This is the public selection, in the order categories, articles, configuration. Only
     * categories takes a sort argument, sortBySixth with content.sort_order. Articles and
     * configuration take just their filter argument (startsWithEighth and startsWithTenth), so no
     * ordering is requested for them.
     */
    val schemaFields: List<GraphQLSelection> =
        listOf(
            Field
                .FieldBuilder("FaqcategoryItems", FaqCategoryItemsType.type)
                .alias("categories")
                .arguments(
                    listOf(
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.sortBySixth)
                            .value("content.sort_order")
                            .build(),
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.startsWithNinth)
                            .value(Argument("slug"))
                            .build(),
                    ),
                ).selections(categoryItemFields)
                .build(),
            Field
                .FieldBuilder("FaqarticleItems", FaqArticleItemsType.type)
                .alias("articles")
                .arguments(
                    listOf(
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.startsWithEighth)
                            .value(Argument("slug"))
                            .build(),
                    ),
                ).selections(articleItemFields)
                .build(),
            Field
                .FieldBuilder("FaqconfigurationItems", FaqConfigurationItemsType.type)
                .alias("configuration")
                .arguments(
                    listOf(
                        Argument2
                            .ArgumentBuilder(QueryTypeSchema.startsWithTenth)
                            .value(Argument("slug"))
                            .build(),
                    ),
                ).selections(configItemFields)
                .build(),
        )
}
