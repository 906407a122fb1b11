/*
 * Groups the holder's messages by normalized address and publishes one Conversation per group,
 * with its message count. Two passes over holder.listSms fill countMap and groupedTemp under the
 * same key; invoke only delegates to load.
 */
package app.backup.repo

import androidx.lifecycle.MutableLiveData
import app.core.BackupUtils
import com.zenvevia.restore.model.Conversation
import com.zenvevia.restore.model.Sms
import com.zenvevia.restore.model.SmsBackupHolder
import kotlinx.coroutines.CoroutineScope

class ConversationsLoader(
    private val holder: SmsBackupHolder,
    private val liveData: MutableLiveData<List<Conversation>>
) : suspend (CoroutineScope) -> Unit {

    /** Launched on the repo's scope: groups the holder's messages off the main thread. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    fun load() {
        val conversations = mutableListOf<Conversation>()
        val countMap = mutableMapOf<String, Int>()

        for (sms in holder.listSms) {
            val normalized = BackupUtils.normalizeAddress(sms.adress)
            countMap[normalized] = (countMap[normalized] ?: 0) + 1
        }

        val groupedTemp = mutableMapOf<String, MutableList<Sms>>()
        for (sms in holder.listSms) {
            val normalized = BackupUtils.normalizeAddress(sms.adress)
            groupedTemp.getOrPut(normalized) { mutableListOf() }.add(sms)
        }

        // Reversing puts the last message held for an address first, so index 0 below is that
        // message. No group is empty, because getOrPut creates a list only while adding to it.
        val groupedSorted = groupedTemp.mapValues { (_, group) ->
            group.toMutableList().reversed()
        }

        // One conversation per address, built from its first message
        for ((_, conversationMessages) in groupedSorted) {
            val first = conversationMessages[0] as Sms
            val normalizedAddr = BackupUtils.normalizeAddress(first.adress)
            // This is the key the group was built under, so the count equals that group's size.
            val count = countMap[normalizedAddr]

            conversations.add(Conversation(first.adress, first.name, first.body, count))
            // A copy of the growing list is published after every conversation.
            this.liveData.postValue(conversations.toList())
        }
    }
}
