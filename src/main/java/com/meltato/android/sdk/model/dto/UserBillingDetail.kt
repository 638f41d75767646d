package com.meltato.android.sdk.model.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A purchase order and its end date, stored in user_billing_ads_dto. */
@Entity(tableName = "user_billing_ads_dto")
data class UserBillingDetail(
    @PrimaryKey
    var orderId: String? = null,
    var endDate: String? = null
)
