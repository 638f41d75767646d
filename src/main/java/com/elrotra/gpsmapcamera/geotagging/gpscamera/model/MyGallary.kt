/*
 * One listed file's name, path, size, modified time and selection flag.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.model

data class MyGallary(

    var displayName: String,
    var path: String,
    var size: Long,
    var modified: Long,
    var isSelected:Boolean = false

)
