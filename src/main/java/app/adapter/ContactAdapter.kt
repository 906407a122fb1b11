/*
 * Shows contacts in a RecyclerView list and narrows them by a name search. submitList passes each
 * list to ListAdapter and keeps the first non-null one in contacts. The filter searches that saved
 * list, stores the matches in filteredContacts and resubmits them, so a new query is not run
 * against an earlier result. Each row shows the name, the char value in the round badge, and email
 * and number text built from the contact's lists, hiding either one when it comes back blank.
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
import app.menu.MenuItemClickListener
import backup.restore.contacts.sms.R
import com.zenvevia.restore.model.Contact
import com.zenvevia.restore.model.ContactKt.getEmails
import com.zenvevia.restore.model.ContactKt.getNumbers
import java.util.ArrayList

class ContactAdapter(private val context: Context) :
    ListAdapter<Contact, RecyclerView.ViewHolder>(diffCallback), Filterable {

    var listener: ContactClickListener? = null
    var contacts: List<Contact>? = null
    var filteredContacts: List<Contact>? = null


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ContactViewHolder
        val current = getItem(position)
        holder.name.text = current!!.name
        holder.initial.text = current.char
        holder.itemView.setOnClickListener(
            MenuItemClickListener(
                this, current, 1
            )
        )

        // getEmails and getNumbers turn the contact's lists into display text. A null or empty
        // result hides its view, and both branches set visibility because holders are reused for
        // other contacts.
        val emails = getEmails(context, current.emails)
        val numbers = getNumbers(context, current.numbers)

        if (emails.isNullOrEmpty()) {
            holder.email.visibility = View.GONE
        } else {
            holder.email.text = emails
            holder.email.visibility = View.VISIBLE
        }

        if (numbers.isNullOrEmpty()) {
            holder.number.visibility = View.GONE
        } else {
            holder.number.text = numbers
            holder.number.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contact_row, parent, false)
        return ContactViewHolder(view)
    }

    // The first non-null list submitted is kept as the unfiltered source for searching.
    override fun submitList(list: List<Contact>?) {
        super.submitList(list)
        // Since contacts is only filled while it is null, later filtered lists submitted from
        // publishResults leave the full list in place.
        if (contacts == null && list != null) {
            contacts = list
        }
    }

    inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name = itemView.findViewById<TextView>(R.id.tvTitle)
        val initial = itemView.findViewById<TextView>(R.id.tvRound)
        val number = itemView.findViewById<TextView>(R.id.tvNumber)
        val email = itemView.findViewById<TextView>(R.id.tvEmail)
    }

    override fun getFilter(): Filter {
        return ContactFilter()
    }

    inner class ContactFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // The trimmed query is matched against name ignoring case, so "ann" matches "Joanne";
            // an empty query returns contacts, which is null before any list is submitted.
            val charSearch = constraint.toString().trim()
            if (charSearch.isEmpty()) {
                filteredContacts = contacts
            } else {
                // With no saved list, filteredContacts keeps whatever the last search left there.
                contacts?.let {
                    val resultList = ArrayList<Contact>()
                    for(row in it){
                        if(row.name.contains(charSearch, true)){
                            resultList.add(row)
                        }
                    }
                    filteredContacts = resultList
                }
            }

            val filterResult = FilterResults()
            filterResult.values = filteredContacts
            return filterResult
        }

        /**
         * Runs on the main thread; resubmitting through the overridden submitList replaces only
         * the shown rows, not contacts.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            filteredContacts = results.values as List<Contact>?
            submitList(filteredContacts)
        }

    }

    interface ContactClickListener {
        fun onClick()
    }
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Contact>() {
            // Items match only when both hold the same name reference, and every matched pair
            // reports equal contents, so a new list does not rebind a matched row.
            override fun areItemsTheSame(old: Contact, news: Contact): Boolean = old.name === news.name
            override fun areContentsTheSame(old: Contact, news: Contact): Boolean = true
        }
    }
}
