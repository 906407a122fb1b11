package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import backup.restore.contacts.sms.R
import com.zenvevia.restore.model.Conversation

/**
 * Rows of SMS conversations. In backup mode a row shows a check box and a tap toggles its address
 * in selectedAddresses; in browse mode a tap opens the conversation. conversations keeps the
 * unfiltered list that ConversationFilter narrows.
 */
class ConversationAdapter(
    @JvmField val context: Context,
    @JvmField val isBackupMode: Boolean
) : ListAdapter<Conversation, ConversationAdapter.ConversationViewHolder>(DIFF_CALLBACK) {

    @JvmField
    var listener: Listener? = null

    @JvmField
    var conversations: List<Conversation>? = null

    @JvmField
    val selectedAddresses = ArrayList<String>()

    /** What a row reports: a tap in backup mode selects, in browse mode it opens. */
    interface Listener {
        fun onConversationSelected(conversation: Conversation)

        fun onConversationClicked(conversation: Conversation)
    }

    class ConversationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val round: TextView = view.findViewById(R.id.tvRound)
        val title: TextView = view.findViewById(R.id.tvTitle)
        val description: TextView = view.findViewById(R.id.tvDescription)
        val count: TextView = view.findViewById(R.id.tvCount)
        val checkBox: CheckBox = view.findViewById(R.id.checkBox)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ConversationViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_conversation, parent, false)
    )

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val conversation = getItem(position)
        holder.round.text = conversation.firstChar
        holder.title.text = conversation.processedAdress
        holder.description.text = conversation.conversation
        holder.count.text = conversation.count.toString()
        holder.checkBox.visibility = if (isBackupMode) View.VISIBLE else View.GONE
        holder.checkBox.isChecked = selectedAddresses.contains(conversation.plainAdress)
        // The check box and the row report the same tap.
        val onTap: View.OnClickListener =
            if (isBackupMode) ItemSelectListener(this, conversation, 0) else ItemClickListener(this, conversation, 0)
        holder.itemView.setOnClickListener(onTap)
        holder.checkBox.setOnClickListener(onTap)
    }

    /** The addresses ticked so far, in the order they were ticked. */
    fun getSelectedAddress(): List<String> = selectedAddresses

    /** Ticks every conversation, or none, and redraws the rows. */
    fun checkAll(checked: Boolean) {
        selectedAddresses.clear()
        if (checked) {
            conversations?.forEach { selectedAddresses.add(it.plainAdress) }
        }
        notifyDataSetChanged()
    }

    /** Shows list and keeps it as the unfiltered source. */
    fun submitItems(list: List<Conversation>?) {
        conversations = list
        submitList(list)
    }

    /** Narrows the rows to the conversations whose name or address holds the query. */
    class ConversationFilter(private val adapter: ConversationAdapter) : Filter() {
        override fun performFiltering(query: CharSequence?): FilterResults {
            val pattern = query?.toString()?.trim().orEmpty()
            val source = adapter.conversations
            return FilterResults().apply {
                values = if (pattern.isEmpty() || source == null) source
                else source.filter { it.processedAdress.contains(pattern, ignoreCase = true) }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(query: CharSequence?, results: FilterResults) {
            adapter.submitList(results.values as List<Conversation>?)
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Conversation>() {
            override fun areItemsTheSame(oldItem: Conversation, newItem: Conversation) =
                oldItem.plainAdress == newItem.plainAdress

            override fun areContentsTheSame(oldItem: Conversation, newItem: Conversation) =
                areItemsTheSame(oldItem, newItem) && oldItem.count == newItem.count &&
                    oldItem.conversation == newItem.conversation
        }
    }
}
