package ir.co.mimeza.drsaina.DataManager.local;

import android.content.Context;

import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.model.messages;
import ir.co.mimeza.drsaina.model.messagesDao;

import java.util.List;

/**
 * Chat messages kept on the device until they are uploaded (see SyncMessageChatRoomService).
 */
public class ActivityChatRoomDao {

    public static long insertMessage(messages message) {
        return DbContext.newSession().getMessagesDao().insert(message);
    }

    public static List<messages> fetchAllData() {
        return DbContext.newSession().getMessagesDao().loadAll();
    }

    public static List<messages> getListMessageByQuestionId(String questionGuid) {
        return DbContext.newSession().getMessagesDao().queryBuilder()
                .where(messagesDao.Properties.MessageQuestionId.eq(questionGuid)).list();
    }

    /** Deletes by the row key (_id); the message id may have been replaced by the server's. */
    public static void deleteMessage(Context context, messages message) {
        DbContext.newSession().getMessagesDao().delete(message);
    }
}
