/*
 * Shows one conversation's messages. The conversation comes from the Intent and the full backup
 * from App.smsBackupHolder. A coroutine launched on the ZipViewModel's repository scope filters
 * the backup down to that conversation and publishes the result in a local LiveData, which an
 * ObservingCallback observes. If either the conversation or the holder is null, the title is left
 * unset and nothing is loaded, so the list stays empty.
 */
package com.zenvevia.restore.ui.sms;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SmsAdapter;
import app.backup.repo.SmsConversationFilterJob;
import app.backup.repo.SmsRepo;
import app.databinding.ContentInfoWrapper;
import app.listeners.ObservingCallback;
import app.listeners.ViewClickHandler;
import app.viewmodel.ZipViewModel;

import com.zenvevia.restore.App;
import com.zenvevia.restore.model.Conversation;
import com.zenvevia.restore.model.Sms;
import com.zenvevia.restore.model.SmsBackupHolder;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The messages of one conversation of the backup being browsed (App.smsBackupHolder), oldest
 * first as the backup holds them. Started by the conversation browser with the conversation under
 * "SELECTED_CONVERTAION".
 */
public final class SmsDetailActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    public SmsAdapter adapter;
    public ContentInfoWrapper binding;
    public Conversation conversation;

    public final ContentInfoWrapper getBinding() {
        return this.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ContentInfoWrapper.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        setSupportActionBar(this.binding.toolbar);
        // A missing extra yields null, which the checks below turn into an empty screen.
        this.conversation = (Conversation) getIntent().getSerializableExtra("SELECTED_CONVERTAION");
        this.adapter = new SmsAdapter(this);
        // The adapter receives the conversation before any message arrives.
        this.adapter.todo = this.conversation;
        this.binding.content.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.content.recyclerView.setAdapter(this.adapter);
        this.binding.imgBack.setOnClickListener(new ViewClickHandler(this, 4));
        if (this.conversation != null) {
            this.binding.title.setText(this.conversation.getProcessedAdress());
        }
        SmsBackupHolder holder = App.smsBackupHolder;
        if (holder != null && this.conversation != null) {
            // The ViewModel outlives configuration changes, but the filtering job is launched
            // again on each onCreate.
            SmsRepo repository = new ViewModelProvider(this).get(ZipViewModel.class).repository;
            MutableLiveData<List<Sms>> messages = new MutableLiveData<>();
            BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SmsConversationFilterJob(holder, messages, this.conversation, null));
            // Observing after the launch loses nothing: LiveData delivers its current value to an
            // observer once it becomes active, even if the job has already finished.
            messages.observe(this, new ObservingCallback(this, 5));
        }
    }

    public static final class Companion {
    }
}
