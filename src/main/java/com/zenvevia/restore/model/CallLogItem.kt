/*
 * Holds one serializable call-log entry, with helpers for a display initial and a display name.
 */
package com.zenvevia.restore.model

import java.io.Serializable

data class CallLogItem (
    val number: String,
    var name: String?,
    val date: String,
    val duration: String,
    val type: String
):Serializable{

    /**
     * A null name yields the text "null", and an empty name throws, so it returns "#".
     */
    fun getChar(): String {
        return try {
               (name?.get(0)).toString()
        } catch (e: Exception) {
            "#"
        }
    }

    fun getProcessedName():String{
        return name?:number?:""
    }
}
