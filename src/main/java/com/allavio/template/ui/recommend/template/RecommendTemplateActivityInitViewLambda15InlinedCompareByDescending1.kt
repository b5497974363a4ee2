/*
 * Orders recently used templates by createTime, newest first.
 */
package com.allavio.template.ui.recommend.template

import com.allavio.provider.data.database.RecentlyUsePublicTmp

import java.util.Comparator

import kotlin.comparisons.compareValues

class RecommendTemplateActivityInitViewLambda15InlinedCompareByDescending1<T> :Comparator<RecentlyUsePublicTmp> {
    override fun compare(first: RecentlyUsePublicTmp, second: RecentlyUsePublicTmp): Int {
        // The swapped arguments reverse the order: with createTime 200 and 100, compareValues(100,
        // 200) is negative, so 200 sorts first.
        return compareValues( second.createTime,first.createTime)
    }
}
