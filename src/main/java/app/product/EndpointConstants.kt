/*
 * Holds endpoint URL templates for stories, products, sharing, reports and traffic tracking as
 * constructor defaults, so one endpoint can be replaced by a named argument or copy() while the
 * others keep their defaults.
 */
package app.product

/**
 * Placeholders in braces, such as token or story_id, stay literal text; this class does no
 * substitution.
 */
data class EndpointConstants(

    val peltedorListEndpoint: String = "https://api.peltedor.io/sdk/v2.15/stories/{token}",

    val peltedorAnalyticsEndpoint: String = "https://trk.peltedor.io/traffic/{token}",

    val peltedorProductEndpoint: String = "https://api.peltedor.io/products/sdk/v2.15/{token}",

    val shareUrl: String = "https://open.peltedor.io/share/v2/{story_id}",

    val momentsReportEndpoint: String = "https://api.peltedor.io/ugc/v1.31/stories/report",

    val momentsAnalyticsEndpoint: String = "https://ugc-trk.peltedor.io/traffic",

    val momentsStoryGroupIdsEndpoint: String = "https://api.peltedor.io/ugc/v1.31/story-groups/ids",

    val momentsStoryGroupPagedListEndpoint: String = "https://api.peltedor.io/ugc/v1.31/story-groups"
)
