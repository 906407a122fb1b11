/*
 * Holds one calendar event's fields and identifies an event by eventId alone, so sets, maps and
 * equality checks treat two events with the same eventId as one even when every other field
 * differs. It also formats the span between startDate and endDate with a localized string
 * resource.
 */
package com.zenvevia.restore.model

import android.content.Context

import backup.restore.contacts.sms.R

data class CalEvent(
    val calId: Int,
    val eventId: Int,
    val organizer: String? =null,
    val title: String? =null,
    val eventLocation: String? =null,
    val description: String? =null,
    val eventColor: String? =null,
    val startDate: Long,
    val endDate: Long,
    val startTime: Long,
    val endTime: Long,
    val duration: Long? =null,
    val guestCanModify: String? =null,
    val guestCanInviteOthers: String? =null,
    val guestCanSeeGuest: String? =null,
    val customAppPackage: String? =null,
    val customAppUri: String? =null,
    val accountName: String?,
    val accountType: String,
    val timeZone: String,
    val allDay: String,
    val deleted: String,
    val hasAlarm: String,
    val repeatRule: String?,
){


    override fun equals(other: Any?): Boolean {
        if(other is CalEvent){
            return other.eventId==eventId
        }else if(other is Int){
            // A bare Int equal to eventId also counts as equal, but Integer.equals never matches a
            // CalEvent, so the relation only holds in this direction.
            return other==eventId
        }
       return false
    }

    override fun hashCode(): Int {
        return eventId
    }

    fun getDrivedDuration(context: Context): String {
        // This uses startDate and endDate, not startTime and endTime, and drops leftover seconds.
        // For example, a diff of 90,000,000 ms gives day 1, hour 1, minute 0.
        val diff = endDate - startDate
        val second = diff / 1000
        val minute = second / 60 % 60
        val hour = second / 60 / 60 % 24
        val day = second / 60 / 60 / 24
        return String.format(context.getString(R.string.duration_string), day, hour, minute)
    }
}
