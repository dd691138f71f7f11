// Stand-in for a billing callback holder under a renamed name.
package helpers

class BillingHelper private constructor() {
    interface BillingListener
}
