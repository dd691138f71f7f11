/*
 * Pairs two optional, mutable source bodies; toString prints both, showing null for an absent one.
 */
package outcomes

/**
 * Containing direct and indirect attribution body
 */
class OutcomeSource(var directBody: OutcomeSourceBody?, var indirectBody: OutcomeSourceBody?) {

    override fun toString(): String {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}'
    }
}
