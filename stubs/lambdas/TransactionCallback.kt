// Stand-in for an R8-merged Sentry callback under a renamed name; branch 5 binds the gesture's transaction when the scope has none.
package lambdas

import io.sentry.ITransaction
import io.sentry.Scope

class TransactionCallback(
    private val listener: Any?,
    private val scope: Scope,
    private val transaction: ITransaction,
    private val kind: Int,
) : Scope.IWithTransaction {
    override fun accept(transaction: ITransaction?) {
        if (transaction == null) scope.transaction = this.transaction
    }
}
