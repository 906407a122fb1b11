/*
 * Pairs a purchase id and optional price text with drawable and string resource ids for display.
 */
package com.zenvevia.restore.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PurchaseDetail(
    val id:String,
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    val price: String?,
    val showViewAllFeatures: Boolean = true
)
