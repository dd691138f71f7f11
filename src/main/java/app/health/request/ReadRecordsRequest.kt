/*
 * Describes a paged read of one record type within a time range. Sort order, page size, page token
 * and origin filter are fixed at their initial values. Equality and hashing cover every field,
 * constant ones included.
 */
package app.health.request

import health.records.Record
import types.RecordType
import time.TimeRangeFilter
import app.metadata.DataOrigin

class ReadRecordsRequest<T : Record>(
    private val recordType: RecordType<T>,
    private val timeRangeFilter: TimeRangeFilter,
) {
    /**
     * Always empty here, as no setter or constructor argument fills it.
     */
    private val dataOriginFilter: Set<DataOrigin> = setOf()
    private val isAscending: Boolean = true
    /**
     * Every request asks for pages of 1000 records, and nothing in this class lets a caller change
     * that.
     */
    private val pageSize: Int = 1000
    /**
     * Always null. It adds 0 to hashCode and never makes two requests unequal.
     */
    private val pageToken: String? = null

    fun isAscending(): Boolean {
        return isAscending
    }

    fun getDataOriginFilter(): Set<DataOrigin> {
        return dataOriginFilter
    }

    fun getPageSize(): Int {
        return pageSize
    }

    fun getPageToken(): String? {
        return pageToken
    }

    fun getRecordType(): RecordType<T> {
        return recordType
    }

    fun getTimeRangeFilter(): TimeRangeFilter {
        return timeRangeFilter
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The star projection is needed because the type argument is erased at runtime. Requests
        // for different record types differ through `recordType`.
        other as ReadRecordsRequest<*>
        if (recordType != other.recordType) return false
        if (timeRangeFilter != other.timeRangeFilter) return false
        if (dataOriginFilter != other.dataOriginFilter) return false
        if (isAscending != other.isAscending) return false
        if (pageSize != other.pageSize) return false
        if (pageToken != other.pageToken) return false
        return true
    }

    override fun hashCode(): Int {
        var result = recordType.hashCode()
        result = 31 * result + timeRangeFilter.hashCode()
        result = 31 * result + dataOriginFilter.hashCode()
        result = 31 * result + isAscending.hashCode()
        // pageSize is added as its plain Int value, so 1000 contributes exactly 1000 at this step.
        result = 31 * result + pageSize
        result = 31 * result + (pageToken?.hashCode() ?: 0)
        return result
    }
}
