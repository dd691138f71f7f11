package callbacks

import nq.Logger

/**
 * The integration a tracked change is about.
 */
object IntegrationType

/**
 * What happened to the integration.
 */
object IntegrationAction

/**
 * Logs a change of a health-data integration.
 */
fun trackIntegration(type: IntegrationType, action: IntegrationAction) {
    Logger.debug("Integration: $type $action")
}
