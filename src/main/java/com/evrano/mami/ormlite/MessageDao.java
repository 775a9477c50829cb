/*
 * Stores messages and, through saveFirstMessage, keeps only the newest message for each of the
 * type codes 1, 2 and 3. getFirstMessage sorts by createTime descending and takes the first match,
 * which is the newest row of a type. saveFirstMessage reads that newest row, saves the incoming
 * message, then deletes the old row if its id differs.
 */
package com.evrano.mami.ormlite;

import android.content.Context;

import com.evrano.mami.MyApplication;
import com.evrano.mami.model.Message;

import java.sql.SQLException;

public class MessageDao extends AbstractDao<Message, String> {

    private volatile static MessageDao singleton;

    public MessageDao(Context context) {
        super(context, Message.class);
    }

    public static MessageDao getSingleton() {
        if (singleton == null) {
            synchronized (MessageDao.class) {
                if (singleton == null) {
                    singleton = new MessageDao(MyApplication.getInstance());
                }
            }
        }
        return singleton;
    }

    public void deleteMessage(String messageId) {
        Message message = getMessage(messageId);
        delete(message);
    }

    public Message getFirstMessage(int type) {
        Message ret = null;
        try {
            // Uses the Dao field directly rather than the null-checked base methods.
            ret = dao.queryBuilder().orderBy("createTime", false).where().eq("type", type).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public Message getFirstSchoolMessage() {
        return getFirstMessage(3);
    }

    public Message getFirstSystemMessage() {
        return getFirstMessage(1);
    }

    public Message getFirstUserMessage() {
        return getFirstMessage(2);
    }

    public Message getMessage(String messageId) {
        return getSingleById(messageId);
    }

    public void saveFirstMessage(Message message) {
        Message firstMessage = null;
        // Any other type code skips the lookup, so the message is saved and nothing is deleted.
        if (message.getType() == 1) {
            firstMessage = getFirstSystemMessage();
        } else if (message.getType() == 2) {
            firstMessage = getFirstUserMessage();
        } else if (message.getType() == 3) {
            firstMessage = getFirstSchoolMessage();
        }

        // The previous newest row is read before this save, so the lookup cannot return the
        // message being stored; for example, if "a" is stored and "b" arrives with the same type,
        // "b" is saved and "a" is deleted.
        saveOrUpdate(message);

        // Saving a message with the same id as the stored one only updates that row.
        if (firstMessage != null && !firstMessage.getMessageId().equals(message.getMessageId())) {
            delete(firstMessage);
        }

    }

}
