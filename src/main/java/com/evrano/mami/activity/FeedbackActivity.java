/*
 * Shows one feedback conversation as a plain text list and lets the user append replies to it.
 * onCreate picks the conversation named by the "conversation_id" extra, or the default one when
 * there is none, and binds its replies to an ArrayAdapter. onClick adds the trimmed text to that
 * same conversation and then refreshes the adapter.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.evrano.mami.R;
import com.evrano.mami.util.MMUtils;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

/**
 * Umeng feedback conversation ("conversation_id"): the messages sent so far, a text field and a
 * send button.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Never null after onCreate, because the default conversation is the fallback; onClick relies
     * on this.
     */
    private Conversation mConversation;
    private ArrayAdapter<String> mReplyAdapter;
    private EditText mContentEt;

    @Override public int getContentLayout() {
        return R.layout.activity_container;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.user_cetner_feedback_title);
        getLayoutInflater().inflate(R.layout.activity_feedback, (ViewGroup) findViewById(R.id.content));

        FeedbackAgent agent = new FeedbackAgent(this);
        String conversationId = getIntent().getStringExtra("conversation_id");
        // A missing extra skips the lookup entirely, and a lookup that yields null falls to the
        // default below.
        mConversation = conversationId == null ? null : agent.getConversationById(conversationId);
        if (mConversation == null) {
            mConversation = agent.getDefaultConversation();
        }
        // the adapter shows the conversation's own reply list
        mReplyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mConversation.getReplyList());
        ((ListView) findViewById(R.id.feedback_list)).setAdapter(mReplyAdapter);
        mContentEt = (EditText) findViewById(R.id.feedback_content);
        findViewById(R.id.feedback_send).setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        // Trimmed first, so text of only spaces counts as empty and just shows the toast.
        String content = mContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MMUtils.showToastMessage(R.string.feedback_empty);
            return;
        }
        mConversation.addUserReply(content);
        // Runs only after a non-empty reply was added, and the field is cleared only on that path.
        mReplyAdapter.notifyDataSetChanged();
        mContentEt.setText("");
    }
}
