/*
 * Integer codes for five list sort orders, 0 to 4; callers pass these ints rather than an enum.
 */
package com.allavio.template.data.bean;

public final class SortConstant {
    public static final int SORT_DEFAULT = 0; // 默认排序
    public static final int SORT_NAME_A_Z = 1; // 按照名称从A到Z升序排列
    public static final int SORT_NAME_Z_A = 2; // 按照名称从Z到A降序排列
    public static final int SORT_COLON_LARGE_TO_SMALL = 3; // 冒号前数据从大到小排列
    public static final int SORT_COLON_SMALL_TO_LARGE = 4; // 冒号前数据从小到大排列
}
