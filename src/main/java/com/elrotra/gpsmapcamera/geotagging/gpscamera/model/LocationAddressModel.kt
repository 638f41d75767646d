/*
 * Room row for a searched place, and its latLong text must be unique across rows.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "search_location_history",
    indices = [Index(value = ["latLong"], unique = true)]
)
data class LocationAddressModel(
    // auto-generated primary key
    @PrimaryKey(autoGenerate = true)
    var id: Int,

    var name: String? = null,

    var address: String? = null,

    var latLong:String
)
