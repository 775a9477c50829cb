// Stand-in for the Umeng feedback SDK (not served by Maven Central): conversations live in memory, nothing is sent.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FeedbackAgent {
    private static final Map<String, Conversation> sConversations = new HashMap<>();
    private Conversation mDefaultConversation;

    public FeedbackAgent(Context context) {
    }

    /** Created with a generated id on the first call, then the same one for this agent. */
    public Conversation getDefaultConversation() {
        if (mDefaultConversation == null) {
            mDefaultConversation = new Conversation(UUID.randomUUID().toString());
            synchronized (sConversations) {
                sConversations.put(mDefaultConversation.getId(), mDefaultConversation);
            }
        }
        return mDefaultConversation;
    }

    /** A conversation made by any agent in this process, or null. */
    public Conversation getConversationById(String id) {
        synchronized (sConversations) {
            return sConversations.get(id);
        }
    }
}
