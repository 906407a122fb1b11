/*
 * Serializable coordinate pair whose equality and hash use only latitude and longitude, so bearing
 * is left out.
 */
package com.zenvevia.restore.model

import java.io.Serializable

class LatLng (
    var latitude: Double,
    var longitude: Double,
    var bearing: Float = 0f
): Serializable {
    override fun equals(other: Any?): Boolean {
        return try {
            // A null argument or one that is not a LatLng makes the cast throw, so the result is
            // false.
            latitude== (other as LatLng).latitude && longitude== (other as LatLng).longitude
        }catch (e:Exception){
            false
        }
    }

    /**
     * Bearing is ignored, as in equals; adding 0.0 folds -0.0 into 0.0.
     */
    override fun hashCode(): Int {
        return 31 * (latitude + 0.0).hashCode() + (longitude + 0.0).hashCode()
    }

    /**
     * A null or unparsable string leaves that field at the no-arg default of 0.0 or 0f.
     */
    constructor(latitude: String?,longitude: String?,bearing: String?):this(){
        latitude?.toDoubleOrNull()?.let {
            this.latitude=it
        }
        longitude?.toDoubleOrNull()?.let {
            this.longitude=it
        }
        bearing?.toFloatOrNull()?.let {
            this.bearing=it
        }
    }

    constructor():this(0.0, 0.0)
}
