/*
 * Shows a chat thread above an input box. onCreate wires the list adapter, the send button and one
 * receiver for two broadcast actions, then starts GenChatService; onDestroy undoes both. Each
 * "view_chats" broadcast appends every JSON message it carries to the adapter, and the other
 * action replaces the subtitle with its "status" extra. Sending builds a message stamped with the
 * device id and the current Unix second, makes the call on an I/O thread and handles the reply on
 * the main thread.
 */
package com.solrinix.genesis_core.view;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.JSONObjectConvert;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.genchat_CHATS;
import com.solrinix.genesis_core.services.GenChatService;
import com.solrinix.genesis_core.view.widget.RecyclerChatsAdapter;

import org.json.JSONArray;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The live chat with the vendor: GenChatService polls the chat host and broadcasts the messages
 * ("view_chats") and the ticket status ("header_chats"); a message is sent with GenChat_SendMessage.
 */
public class LiveChatActivity extends MyAppActivity {

    /**
     * Created in onCreate before the receiver is registered, so every broadcast finds it set.
     */
    private RecyclerChatsAdapter adapter;
    private TextView txtSub;

    /**
     * Registered without a handler, so onReceive runs on the main thread and may update the list
     * and subtitle directly.
     */
    private final BroadcastReceiver chatsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("view_chats".equals(intent.getAction())) {
                    // The "chats" extra is JSON array text, and its elements are converted and
                    // appended in order: a batch of three adds three rows. Malformed JSON throws
                    // and goes to the catch below.
                    JSONArray chats = new JSONArray(intent.getStringExtra("chats"));
                    for (int i = 0; i < chats.length(); i++)
                        adapter.addItem(JSONObjectConvert.JSON2GENCHAT_CHAT(chats.getJSONObject(i)));
                } else {
                    txtSub.setText(intent.getStringExtra("status"));
                }
            } catch (Exception e) {
                // A failure midway shows a dialog instead of crashing the receiver, and any
                // messages of the batch appended before the failure stay in the list.
                ErrorDialog(e.getMessage());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat);
        Binding(null);
        // Closing the screen leads to onDestroy, which also stops the polling service.
        findViewById(R.id.btnPower).setOnClickListener(v -> finish());
        txtSub = findViewById(R.id.txtSub);
        RecyclerView list = findViewById(R.id.lstEvents);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerChatsAdapter(this, new ArrayList<>());
        // Row clicks do nothing; only the download callback acts.
        adapter.setOnClickListner(new RecyclerChatsAdapter.ClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
            }

            @Override
            public void onDownload(String url, String name) {
                // A media message's file is saved under its name in the public Downloads folder.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setTitle(name)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
                ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
            }
        });
        list.setAdapter(adapter);
        EditText txtInput = findViewById(R.id.txtInput);
        Button btnSend = findViewById(R.id.btnOk);
        btnSend.setOnClickListener(v -> {
            genchat_CHATS chat = new genchat_CHATS();
            chat.CODE = GLOBAL_SESSION.DEVICEID;
            chat.FROM = GLOBAL_SESSION.DEVICEID;
            chat.MSG_TEXT = txtInput.getText().toString();
            // TIMESTAMP is whole seconds since the epoch, so 12,345 ms becomes 12.
            chat.TIMESTAMP = System.currentTimeMillis() / 1000;
            // A blank or whitespace-only text returns here, before any network call.
            if (chat.MSG_TEXT.trim().isEmpty()) return;
            // The call runs on an I/O thread, and the reply comes back on the main thread so the
            // input box and dialogs can be touched.
            Observable.fromCallable(() -> GLOBAL_SESSION.connection.GenChat_SendMessage(chat, GLOBAL_SESSION.DEVICEID, GLOBAL_SESSION.DEVICENAME))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((SparseArray<String> result) -> {
                        // Key 0 of the reply holds a status code and key 1 a message. "0" clears
                        // the input for the next message, and anything else shows key 1 in a
                        // dialog; an exception from the call shows its own message instead.
                        if ("0".equals(result.get(0))) txtInput.setText("");
                        else ErrorDialog(result.get(1));
                    }, error -> ErrorDialog(error.getMessage()));
        });
        // One filter holds both actions, and onReceive tells them apart by the action.
        IntentFilter filter = new IntentFilter("view_chats");
        filter.addAction("header_chats");
        // From Android 13 a runtime receiver can declare whether it is exported.
        // RECEIVER_NOT_EXPORTED lets only broadcasts from within the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(chatsReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(chatsReceiver, filter);
        // The service starts last, after the receiver is in place, so broadcasts it sends once
        // running have a listener.
        startService(new Intent(this, GenChatService.class));
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps broadcasts away from views being torn down, and stopping the
        // service ends the polling this screen started.
        unregisterReceiver(chatsReceiver);
        stopService(new Intent(this, GenChatService.class));
        super.onDestroy();
    }
}
