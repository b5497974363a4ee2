/*
 * Orders RecentlyUseInfo entries by updateTime descending, so the most recently updated entry
 * comes first.
 */
package evteren.ui.fragment

import com.allavio.provider.data.database.RecentlyUseInfo

class RecentlyUseTimeComparator<T> : Comparator<RecentlyUseInfo> {
    override fun compare(o1: RecentlyUseInfo, o2: RecentlyUseInfo): Int {
        return compareValues(o2.updateTime, o1.updateTime)
    }
}
