/*
 * Orders GroupData by createdAt, largest first, because b is compared against a. Null dates sort
 * last.
 */
package app.groups

import com.pelmevio.remote.model.common.GroupData
import java.util.Comparator

class CreatedAtComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(
        (b as GroupData).createdAt,
        (a as GroupData).createdAt
    )
}
