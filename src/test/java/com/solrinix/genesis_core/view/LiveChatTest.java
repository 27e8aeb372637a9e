/*
 * Runs the live-chat round trip against a chat stub: About opens the chat screen, a typed message
 * is sent, and the chat service the screen started delivers it back as a list row with status
 * OPEN. A vendor document message is then pushed in by broadcast, and its download button must
 * queue exactly one DownloadManager request for the media link. The stub server and the service
 * are torn down in finally, whether or not an assertion fails.
 */
package com.solrinix.genesis_core.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.LiteDB;
import com.solrinix.genesis_core.services.GenChatService;
import com.solrinix.genpod.AppTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.Duration;

import stubs.server.ChatServer;

/** About's live chat sends a message to the chat host and the chat service brings it back into the list; media downloads. */
public class LiveChatTest extends AppTestBase {

    @Test
    public void sentMessageComesBackThroughTheService() throws Exception {
        ChatServer chat = ChatServer.start();
        ServiceController<GenChatService> service = null;
        try {
            saveProfile();
            // Setting 8 is pointed at the stub, and the download check later expects the media URL
            // to begin with this same base.
            new LiteDB(app).updateSetting(8, chat.baseUrl());
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            click(about, R.id.btnLiveChats);
            Intent started = nextStarted(about);
            assertEquals(LiveChatActivity.class.getName(), started.getComponent().getClassName());

            LiveChatActivity screen = Robolectric.buildActivity(LiveChatActivity.class, started).setup().get();
            // Robolectric does not run started services by itself. The service is therefore built
            // from the Intent the app started and given its create and start calls by hand.
            service = Robolectric.buildService(GenChatService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            EditText input = screen.findViewById(R.id.txtInput);
            input.setText("Driver app: printer offline");
            click(screen, R.id.btnOk);
            // The input clearing marks the send as taken.
            waitFor(() -> input.getText().length() == 0);

            // Advancing the main looper clock by five seconds lets work posted with a delay run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            RecyclerView list = screen.findViewById(R.id.lstEvents);
            TextView status = screen.findViewById(R.id.txtSub);
            waitFor(() -> list.getAdapter().getItemCount() == 1 && status.getText().toString().equals("OPEN"));
            // A RecyclerView creates its child rows only after measure and layout, and without
            // them getChildAt returns null.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            TextView text = list.getChildAt(0).findViewById(R.id.tv_chat_text);
            assertEquals("Driver app: printer offline", text.getText().toString());

            // A document message from the vendor: its download button asks DownloadManager for the file.
            JSONObject document = new JSONObject().put("FROM", "VENDOR").put("TYPE", "DOCUMENT").put("TIMESTAMP", 7)
                    .put("MSG_MEDIA_LINK", "media/pod-guide.pdf").put("MSG_MEDIA_FILENAME", "pod-guide.pdf");
            // Broadcast under the view_chats action with the array as a JSON string. The new
            // message becomes row 1, after the sent message at row 0.
            app.sendBroadcast(new Intent("view_chats").putExtra("chats", new JSONArray().put(document).toString()));
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            list.getChildAt(1).findViewById(R.id.tv_chat_img_download).performClick();
            ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
            assertEquals(1, downloads.getRequestCount());
            DownloadManager.Request request = downloads.getRequest(0);
            // The request URI is the stub's base URL followed by the message's relative media
            // link.
            assertEquals(chat.baseUrl() + "media/pod-guide.pdf", shadowOf(request).getUri().toString());
            assertEquals("pod-guide.pdf", shadowOf(request).getTitle().toString());
        } finally {
            if (service != null) service.destroy();
            chat.stop();
        }
    }
}
