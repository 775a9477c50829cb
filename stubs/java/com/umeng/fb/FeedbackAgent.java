// Stand-in for the Umeng feedback SDK (not served by Maven Central): conversations live in memory, nothing is sent.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FeedbackAgent {
    private static final Map<String, Conversation> sConversations = new HashMap<>();
    private static Conversation sDefaultConversation;

    public FeedbackAgent(Context context) {
    }

    /** The app's one conversation: created with a generated id on the first call, then the same one for every agent. */
    public Conversation getDefaultConversation() {
        synchronized (sConversations) {
            if (sDefaultConversation == null) {
                sDefaultConversation = new Conversation(UUID.randomUUID().toString());
                sConversations.put(sDefaultConversation.getId(), sDefaultConversation);
            }
            return sDefaultConversation;
        }
    }

    /** A conversation made by any agent in this process, or null. */
    public Conversation getConversationById(String id) {
        synchronized (sConversations) {
            return sConversations.get(id);
        }
    }
}
