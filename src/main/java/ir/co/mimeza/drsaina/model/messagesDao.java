/*
 * Persists messages objects in the MESSAGES table through greenDAO's AbstractDao. createTable and
 * dropTable manage the schema. AbstractDao then calls bindValues to copy an entity's thirteen
 * fields into insert or update statements, readEntity to rebuild entities from cursor rows, and
 * updateKeyAfterInsert to put the generated id back on a newly inserted entity. The same
 * positional layout runs through all of them: property ordinal n is CREATE TABLE column n, cursor
 * column offset + n and statement slot n + 1. The two Booleans are stored as INTEGER 1 or 0, and
 * every field may be NULL.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGES".
*/
public class messagesDao extends AbstractDao<messages, Long> {

    public static final String TABLENAME = "MESSAGES";

    /**
     * Properties of entity messages.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Properties are the names that queries use to build conditions; each ordinal must equal
         * the column's position in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MessageId = new Property(1, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property MessageQuestionId = new Property(2, String.class, "messageQuestionId", false, "MESSAGE_QUESTION_ID");
        public final static Property UserGuid = new Property(3, String.class, "userGuid", false, "USER_GUID");
        public final static Property DoctorGuid = new Property(4, String.class, "doctorGuid", false, "DOCTOR_GUID");
        public final static Property MessageContent = new Property(5, String.class, "messageContent", false, "MESSAGE_CONTENT");
        public final static Property MessageType = new Property(6, String.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property MessageState = new Property(7, String.class, "messageState", false, "MESSAGE_STATE");
        public final static Property MessageSender = new Property(8, String.class, "messageSender", false, "MESSAGE_SENDER");
        public final static Property MessageDateUpload = new Property(9, String.class, "messageDateUpload", false, "MESSAGE_DATE_UPLOAD");
        public final static Property MessageFileAttach = new Property(10, String.class, "messageFileAttach", false, "MESSAGE_FILE_ATTACH");
        /**
         * Declared as Boolean.class although the column is INTEGER; bindValues and readEntity
         * convert between the two.
         */
        public final static Property MessageHasFile = new Property(11, Boolean.class, "messageHasFile", false, "MESSAGE_HAS_FILE");
        public final static Property MessageIsAudioFile = new Property(12, Boolean.class, "messageIsAudioFile", false, "MESSAGE_IS_AUDIO_FILE");
    };


    public messagesDao(DaoConfig config) {
        super(config);
    }
    
    public messagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite has no boolean type, so MESSAGE_HAS_FILE and MESSAGE_IS_AUDIO_FILE are INTEGER
        // columns. No column here is NOT NULL or UNIQUE.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MESSAGE_ID\" TEXT," + // 1: messageId
                "\"MESSAGE_QUESTION_ID\" TEXT," + // 2: messageQuestionId
                "\"USER_GUID\" TEXT," + // 3: userGuid
                "\"DOCTOR_GUID\" TEXT," + // 4: doctorGuid
                "\"MESSAGE_CONTENT\" TEXT," + // 5: messageContent
                "\"MESSAGE_TYPE\" TEXT," + // 6: messageType
                "\"MESSAGE_STATE\" TEXT," + // 7: messageState
                "\"MESSAGE_SENDER\" TEXT," + // 8: messageSender
                "\"MESSAGE_DATE_UPLOAD\" TEXT," + // 9: messageDateUpload
                "\"MESSAGE_FILE_ATTACH\" TEXT," + // 10: messageFileAttach
                "\"MESSAGE_HAS_FILE\" INTEGER," + // 11: messageHasFile
                "\"MESSAGE_IS_AUDIO_FILE\" INTEGER);"); // 12: messageIsAudioFile
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping the table removes all stored messages; with ifExists false, execSQL throws when
        // the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, messages entity) {
        // Bindings must be cleared first because AbstractDao reuses compiled statements and each
        // null field below is skipped rather than bound. Without this call, a null messageContent
        // would insert the previous entity's text.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so on insert SQLite assigns the next AUTOINCREMENT value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each slot is the property ordinal plus one, because SQLite parameters start at 1 while
        // ordinals start at 0.
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(2, messageId);
        }
 
        String messageQuestionId = entity.getMessageQuestionId();
        if (messageQuestionId != null) {
            stmt.bindString(3, messageQuestionId);
        }
 
        String userGuid = entity.getUserGuid();
        if (userGuid != null) {
            stmt.bindString(4, userGuid);
        }
 
        String doctorGuid = entity.getDoctorGuid();
        if (doctorGuid != null) {
            stmt.bindString(5, doctorGuid);
        }
 
        String messageContent = entity.getMessageContent();
        if (messageContent != null) {
            stmt.bindString(6, messageContent);
        }
 
        String messageType = entity.getMessageType();
        if (messageType != null) {
            stmt.bindString(7, messageType);
        }
 
        String messageState = entity.getMessageState();
        if (messageState != null) {
            stmt.bindString(8, messageState);
        }
 
        String messageSender = entity.getMessageSender();
        if (messageSender != null) {
            stmt.bindString(9, messageSender);
        }
 
        String messageDateUpload = entity.getMessageDateUpload();
        if (messageDateUpload != null) {
            stmt.bindString(10, messageDateUpload);
        }
 
        String messageFileAttach = entity.getMessageFileAttach();
        if (messageFileAttach != null) {
            stmt.bindString(11, messageFileAttach);
        }
 
        Boolean messageHasFile = entity.getMessageHasFile();
        if (messageHasFile != null) {
            // Maps true to 1 and false to 0; a null Boolean is skipped and stays NULL, which keeps
            // the three states apart.
            stmt.bindLong(12, messageHasFile ? 1L: 0L);
        }
 
        Boolean messageIsAudioFile = entity.getMessageIsAudioFile();
        if (messageIsAudioFile != null) {
            // Same 1 or 0 mapping as messageHasFile, placed in slot 13 for ordinal 12.
            stmt.bindLong(13, messageIsAudioFile ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is tested first because getLong cannot report NULL, so an absent key comes back
        // as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public messages readEntity(Cursor cursor, int offset) {
        // Builds the entity through the thirteen-argument constructor, so the argument order here
        // must match both the cursor offsets and the constructor's parameter list.
        messages entity = new messages( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // messageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // messageQuestionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userGuid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // doctorGuid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // messageContent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // messageType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // messageState
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // messageSender
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // messageDateUpload
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // messageFileAttach
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // messageHasFile
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0 // messageIsAudioFile
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, messages entity, int offset) {
        // Refreshes an existing object in place; every column is written back, so a NULL column
        // clears whatever the field held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessageQuestionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserGuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDoctorGuid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessageContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMessageType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMessageState(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMessageSender(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMessageDateUpload(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMessageFileAttach(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Any non-zero value reads as true: 1 gives true, 0 gives false and NULL gives null,
        // matching what bindValues writes.
        entity.setMessageHasFile(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setMessageIsAudioFile(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(messages entity, long rowId) {
        // Copies the SQLite row id onto the entity so that a later update or delete, which keys on
        // getKey, targets this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(messages entity) {
        // A null entity returns null instead of throwing, the same result as for an entity whose
        // id was never assigned.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true, telling AbstractDao that entities of this type may be modified, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
    
}
