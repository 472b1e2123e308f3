/*
 * Maps notificationsMessage objects to rows of the NOTIFICATIONS_MESSAGE SQLite table for
 * greenDAO, whose AbstractDao calls these methods. createTable and dropTable manage the schema.
 * bindValues copies an entity into a prepared statement. readKey and the two readEntity methods
 * turn a cursor row back into an entity, and updateKeyAfterInsert stores the generated row id.
 * Every method relies on one fixed column order: Properties ordinal n is table column n, cursor
 * column offset + n and statement parameter n + 1, so a new column must be added at the same
 * position everywhere.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "NOTIFICATIONS_MESSAGE".
*/
public class notificationsMessageDao extends AbstractDao<notificationsMessage, Long> {

    /**
     * Must stay equal to the quoted table name used in the createTable and dropTable SQL, since
     * nothing here derives one from the other.
     */
    public static final String TABLENAME = "NOTIFICATIONS_MESSAGE";

    /**
     * Properties of entity notificationsMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that the bind and read methods index by, and
         * true marks the primary key, which maps to SQLite's "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NotificationId = new Property(1, Integer.class, "notificationId", false, "NOTIFICATION_ID");
        public final static Property NotificationBeforCaption = new Property(2, String.class, "notificationBeforCaption", false, "NOTIFICATION_BEFOR_CAPTION");
        public final static Property NotificationCaption = new Property(3, String.class, "notificationCaption", false, "NOTIFICATION_CAPTION");
        public final static Property NotificationLead = new Property(4, String.class, "notificationLead", false, "NOTIFICATION_LEAD");
        public final static Property NotificationText = new Property(5, String.class, "notificationText", false, "NOTIFICATION_TEXT");
        public final static Property NotificationDateInsertStr = new Property(6, String.class, "notificationDateInsertStr", false, "NOTIFICATION_DATE_INSERT_STR");
        /**
         * A Date is kept in an INTEGER column as milliseconds since the epoch, not as text; the
         * separate Str property holds a string form with no link to this one in this class.
         */
        public final static Property NotificationDateInsert = new Property(7, Date.class, "notificationDateInsert", false, "NOTIFICATION_DATE_INSERT");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0, and a null Boolean is stored
         * as NULL.
         */
        public final static Property NotificationReaded = new Property(8, Boolean.class, "notificationReaded", false, "NOTIFICATION_READED");
        public final static Property NotificationChose = new Property(9, Boolean.class, "notificationChose", false, "NOTIFICATION_CHOSE");
        public final static Property NotificationLikes = new Property(10, Integer.class, "notificationLikes", false, "NOTIFICATION_LIKES");
        public final static Property NotificationViewCount = new Property(11, Integer.class, "notificationViewCount", false, "NOTIFICATION_VIEW_COUNT");
        public final static Property NotificationPhoto = new Property(12, String.class, "notificationPhoto", false, "NOTIFICATION_PHOTO");
        public final static Property NotificationDeleted = new Property(13, Boolean.class, "notificationDeleted", false, "NOTIFICATION_DELETED");
    }


    public notificationsMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant passes the owning DaoSession up to AbstractDao; the config-only form
     * leaves the DAO without a session.
     */
    public notificationsMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "NOTIFICATIONS_MESSAGE"
        // (...), so calling it on an existing table does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because the read methods fetch
        // columns by position and not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATIONS_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NOTIFICATION_ID\" INTEGER," + // 1: notificationId
                "\"NOTIFICATION_BEFOR_CAPTION\" TEXT," + // 2: notificationBeforCaption
                "\"NOTIFICATION_CAPTION\" TEXT," + // 3: notificationCaption
                "\"NOTIFICATION_LEAD\" TEXT," + // 4: notificationLead
                "\"NOTIFICATION_TEXT\" TEXT," + // 5: notificationText
                "\"NOTIFICATION_DATE_INSERT_STR\" TEXT," + // 6: notificationDateInsertStr
                "\"NOTIFICATION_DATE_INSERT\" INTEGER," + // 7: notificationDateInsert
                "\"NOTIFICATION_READED\" INTEGER," + // 8: notificationReaded
                "\"NOTIFICATION_CHOSE\" INTEGER," + // 9: notificationChose
                "\"NOTIFICATION_LIKES\" INTEGER," + // 10: notificationLikes
                "\"NOTIFICATION_VIEW_COUNT\" INTEGER," + // 11: notificationViewCount
                "\"NOTIFICATION_PHOTO\" TEXT," + // 12: notificationPhoto
                "\"NOTIFICATION_DELETED\" INTEGER);"); // 13: notificationDeleted
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "NOTIFICATIONS_MESSAGE", which is a
        // no-op when the table is missing; without it SQLite raises an error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATIONS_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, notificationsMessage entity) {
        // The statement is reused across entities, so without clearing, a field that is null now
        // would keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound and so inserted as NULL, which lets the INTEGER PRIMARY KEY
        // AUTOINCREMENT column assign a new row id.
        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters are 1-based, so ordinal 0 binds at index 1; ordinal 13
            // (notificationDeleted) therefore binds at index 14.
            stmt.bindLong(1, id);
        }
 
        Integer notificationId = entity.getNotificationId();
        if (notificationId != null) {
            stmt.bindLong(2, notificationId);
        }
 
        String notificationBeforCaption = entity.getNotificationBeforCaption();
        if (notificationBeforCaption != null) {
            stmt.bindString(3, notificationBeforCaption);
        }
 
        String notificationCaption = entity.getNotificationCaption();
        if (notificationCaption != null) {
            stmt.bindString(4, notificationCaption);
        }
 
        String notificationLead = entity.getNotificationLead();
        if (notificationLead != null) {
            stmt.bindString(5, notificationLead);
        }
 
        String notificationText = entity.getNotificationText();
        if (notificationText != null) {
            stmt.bindString(6, notificationText);
        }
 
        String notificationDateInsertStr = entity.getNotificationDateInsertStr();
        if (notificationDateInsertStr != null) {
            stmt.bindString(7, notificationDateInsertStr);
        }
 
        Date notificationDateInsert = entity.getNotificationDateInsert();
        if (notificationDateInsert != null) {
            // Stores the millisecond value, for example a Date whose getTime() is 1000 is written
            // as 1000 and read back by new Date(1000).
            stmt.bindLong(8, notificationDateInsert.getTime());
        }
 
        Boolean notificationReaded = entity.getNotificationReaded();
        if (notificationReaded != null) {
            // true becomes 1 and false 0; the read methods treat any non-zero value as true.
            stmt.bindLong(9, notificationReaded ? 1L: 0L);
        }
 
        Boolean notificationChose = entity.getNotificationChose();
        if (notificationChose != null) {
            stmt.bindLong(10, notificationChose ? 1L: 0L);
        }
 
        Integer notificationLikes = entity.getNotificationLikes();
        if (notificationLikes != null) {
            stmt.bindLong(11, notificationLikes);
        }
 
        Integer notificationViewCount = entity.getNotificationViewCount();
        if (notificationViewCount != null) {
            stmt.bindLong(12, notificationViewCount);
        }
 
        String notificationPhoto = entity.getNotificationPhoto();
        if (notificationPhoto != null) {
            stmt.bindString(13, notificationPhoto);
        }
 
        Boolean notificationDeleted = entity.getNotificationDeleted();
        if (notificationDeleted != null) {
            stmt.bindLong(14, notificationDeleted ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key column, which is the first of this entity's columns starting
        // at offset; a NULL id yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public notificationsMessage readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the full constructor, whose parameters follow the column
        // order; offset is where this entity's columns begin in the cursor row, 0 when the query
        // selects only this table.
        notificationsMessage entity = new notificationsMessage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // notificationId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // notificationBeforCaption
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // notificationCaption
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // notificationLead
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // notificationText
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // notificationDateInsertStr
            cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)), // notificationDateInsert
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // notificationReaded
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // notificationChose
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // notificationLikes
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // notificationViewCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // notificationPhoto
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0 // notificationDeleted
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, notificationsMessage entity, int offset) {
        // Refreshes an existing object in place, and a NULL column overwrites any value the object
        // held with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNotificationId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNotificationBeforCaption(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNotificationCaption(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNotificationLead(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNotificationText(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNotificationDateInsertStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Turns the stored milliseconds back into a Date, so the value round-trips exactly as
        // bindValues wrote it.
        entity.setNotificationDateInsert(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
        // getShort(...) != 0 maps 1 to true and 0 to false, so the Boolean written by bindValues
        // comes back unchanged.
        entity.setNotificationReaded(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setNotificationChose(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setNotificationLikes(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setNotificationViewCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setNotificationPhoto(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNotificationDeleted(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
     }
    
    @Override
    protected Long updateKeyAfterInsert(notificationsMessage entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update or delete of the
        // same object addresses the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(notificationsMessage entity) {
        // Returns null for a null entity instead of throwing, the same result as an entity that
        // has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to update existing rows of this table, not only insert
        // and read them.
        return true;
    }
    
}
