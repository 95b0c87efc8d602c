package com.prirelin.common

/**
 * 数据有效期判断
 */
data class FancyCache<T>(
    val t: T,
    val validity: Long
)
