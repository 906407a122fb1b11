/*
 * Shows calendar events in a RecyclerView list and narrows them by a title search. Lists go in
 * through submitList, which hands them to ListAdapter for diffing and keeps the first non-null
 * list as the full set to search. onBindViewHolder fills each row and hides the rows whose field
 * is blank. The filter reads that saved set on a worker thread, stores its result in
 * filteredEvents and feeds it back through submitList, so a new query is not run against an
 * earlier result.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.BackupUtils
import app.core.EventRowClickListener
import backup.restore.contacts.sms.R
import com.zenvevia.restore.model.CalEvent
import java.util.ArrayList

class CalEventAdapter(private val context: Context) :
    ListAdapter<CalEvent, RecyclerView.ViewHolder>(diffCallback), Filterable {

    var listener: EventClickListener? = null
    var events: List<CalEvent>? = null
    /**
     * Holds the last search result; performFiltering writes it on the worker thread and
     * publishResults writes it again on the main thread.
     */
    var filteredEvents: List<CalEvent>? = null


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as EventViewHolder
        // getItem reads the list currently shown, which after a search is the filtered list, not
        // events.
        val current = getItem(position)
        holder.itemView.setOnClickListener(
            EventRowClickListener(
                this, current!!, 1
            )
        )
        holder.title.text = current!!.title
        holder.description.text = current.description
        holder.organizer.text = current.organizer
        holder.startTime.text = BackupUtils.formatDateTime(current.startTime)
        holder.endTime.text = BackupUtils.formatDateTime(current.endTime)
        holder.location.text = current.eventLocation
        holder.duration.text = current.getDrivedDuration(context)

        // A null or empty description sets the row to GONE, so it takes no space; each branch sets
        // visibility both ways because a reused holder may still show the state left by another
        // event.
        if((current.description == null) || current.description?.length == 0){
            holder.descriptionRow.visibility = View.GONE
        } else {
            holder.descriptionRow.visibility = View.VISIBLE
        }
        if((current.organizer == null) || current.organizer?.length == 0){
            holder.organizerRow.visibility = View.GONE
        } else {
            holder.organizerRow.visibility = View.VISIBLE
        }
        if((current.eventLocation == null) || current.eventLocation?.length == 0){
            holder.locationRow.visibility = View.GONE
        } else {
            holder.locationRow.visibility = View.VISIBLE
        }
        // A null duration and a zero duration both hide the duration row; only a nonzero value
        // shows it.
        if(current.duration == null){
            holder.durationRow.visibility = View.GONE
        }
        else if(current.duration !=null && current.duration == 0L) {
            holder.durationRow.visibility = View.GONE
        } else {
            holder.durationRow.visibility = View.VISIBLE
        }

        // An endTime of 0 counts as no end time and hides the end row, even though the formatted
        // end text was already set above.
        if(current.endTime == 0L) {
            holder.endRow.visibility = View.GONE
        } else {
            holder.endRow.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.call_event_row, parent, false)
        return EventViewHolder(view)
    }

    // The first non-null list submitted is kept as the unfiltered source for searching.
    override fun submitList(list: List<CalEvent>?) {
        super.submitList(list)
        // Because events is only filled while it is null, a filtered list passed back through here
        // from publishResults does not replace the full set.
        if(events == null && list != null){
            events = list
        }
    }

    /**
     * Looks up each row view once per inflated row, so binding does not search the view tree
     * again.
     */
    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<TextView>(R.id.tvTitle)
        val description = itemView.findViewById<TextView>(R.id.tvDescription)
        val organizer = itemView.findViewById<TextView>(R.id.tvOrganizer)
        val startTime = itemView.findViewById<TextView>(R.id.tvStart)
        val endTime = itemView.findViewById<TextView>(R.id.tvEnd)
        val location = itemView.findViewById<TextView>(R.id.tvLocatoin)
        val duration = itemView.findViewById<TextView>(R.id.tvDuration)
        val descriptionRow = itemView.findViewById<View>(R.id.rowDescription)
        val organizerRow = itemView.findViewById<View>(R.id.rowOrgnizer)
        val startRow = itemView.findViewById<View>(R.id.rowStart)
        val endRow = itemView.findViewById<View>(R.id.rowEnd)
        val locationRow = itemView.findViewById<View>(R.id.rowLocation)
        val durationRow = itemView.findViewById<View>(R.id.rowDuration)
    }

    override fun getFilter(): Filter {
        return CalEventFilter()
    }

    inner class CalEventFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Whitespace is trimmed first, so a query of only spaces counts as empty and restores
            // the full list; for example " meet " becomes "meet" and matches the title "Team
            // Meeting" because contains ignores case.
            val charSearch = constraint.toString().trim()
            if (charSearch.isEmpty()) {
                filteredEvents =  events
            } else {
                // If no list has been submitted yet, filteredEvents keeps its previous value and
                // that is what gets returned.
                events?.let {
                   val resultList = ArrayList<CalEvent>()
                    it.forEach { event ->
                        val title = event.title
                        // Events with a null title never match a non-empty query.
                        title?.let {
                            if (title.contains(charSearch, true)) {
                                resultList.add(event)
                            }
                        }
                    }
                    filteredEvents = resultList
                }
            }

            val filterResult = FilterResults()
            filterResult.values = filteredEvents
            return filterResult
        }

        /**
         * Runs on the main thread with the value built in performFiltering; if that value is null,
         * submitting it empties the shown rows.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            filteredEvents = results.values as List<CalEvent>?
            submitList(filteredEvents)
        }
    }


    interface EventClickListener {
        fun onClick()
    }
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CalEvent>() {
            // Rows are matched by eventId, so a changed event keeps its row and is rebound in
            // place rather than removed and inserted.
            override fun areItemsTheSame(old: CalEvent, news: CalEvent): Boolean = old.eventId == news.eventId
            // Contents compare the displayed fields, so an event whose eventId is still present is
            // rebound when any of them changes in a new list.
            override fun areContentsTheSame(old: CalEvent, news: CalEvent): Boolean =
                old.title == news.title && old.description == news.description &&
                    old.organizer == news.organizer && old.startTime == news.startTime &&
                    old.endTime == news.endTime && old.eventLocation == news.eventLocation &&
                    old.duration == news.duration
        }
    }
}
