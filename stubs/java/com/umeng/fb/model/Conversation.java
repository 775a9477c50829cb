// Stand-in for the Umeng feedback SDK's conversation (not served by Maven Central): the user's replies, kept in memory.
package com.umeng.fb.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final String mId;
    private final List<String> mReplies = new ArrayList<>();

    public Conversation(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public void addUserReply(String content) {
        mReplies.add(content);
    }

    /** The reply texts, oldest first. */
    public List<String> getReplyList() {
        return mReplies;
    }
}
