package com.quavelio.vod

import com.quavelio.core.FSource

/**
 * Orders sources by their orderIndex.
 */
class SortByOrderIndex : Comparator<FSource> {
    /**
     * Ascending order; equal indexes return 0, so the sort settles their order.
     */
    override fun compare(a: FSource, b: FSource): Int = compareValues(a.orderIndex, b.orderIndex)
}
