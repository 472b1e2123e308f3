/*
 * Maps questions objects to and from the QUESTIONS table through greenDAO's AbstractDao. Writing
 * goes through bindValues, which binds fields to positions 1 to 4. Reading goes through readKey
 * and readEntity, which read columns offset + 0 to offset + 3. The one conversion is the message
 * date: it is written as getTime() milliseconds into an INTEGER column and rebuilt with new
 * Date(long) when read. updateKeyAfterInsert stores the id SQLite assigns on the entity.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "QUESTIONS".
*/
public class questionsDao extends AbstractDao<questions, Long> {

    /**
     * Unquoted table name; createTable and dropTable write it inline too.
     */
    public static final String TABLENAME = "QUESTIONS";

    /**
     * Properties of entity questions.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Caption = new Property(1, String.class, "caption", false, "CAPTION");
        /**
         * Typed as Date in Java although the column holds a long, so queries on it compare
         * millisecond values.
         */
        public final static Property MessageDate = new Property(2, java.util.Date.class, "messageDate", false, "MESSAGE_DATE");
        public final static Property MessageGuid = new Property(3, String.class, "messageGuid", false, "MESSAGE_GUID");
    };


    public questionsDao(DaoConfig config) {
        super(config);
    }
    
    public questionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so a second call on an existing table does not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MESSAGE_DATE is an INTEGER column because the date is kept as epoch milliseconds, not as
        // text.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CAPTION\" TEXT," + // 1: caption
                "\"MESSAGE_DATE\" INTEGER," + // 2: messageDate
                "\"MESSAGE_GUID\" TEXT);"); // 3: messageGuid
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists false lets a missing table make execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTIONS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, questions entity) {
        // Clears the reused statement so that null fields, which are skipped below, end up as NULL
        // rather than the last entity's values.
        stmt.clearBindings();
 
        // A null id is left unbound for SQLite's autoincrement to fill.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String caption = entity.getCaption();
        if (caption != null) {
            stmt.bindString(2, caption);
        }
 
        java.util.Date messageDate = entity.getMessageDate();
        if (messageDate != null) {
            // Stores the Date as its millisecond count; a Date with getTime() 1500 is bound as
            // 1500, and readEntity rebuilds new Date(1500) with the same instant.
            stmt.bindLong(3, messageDate.getTime());
        }
 
        String messageGuid = entity.getMessageGuid();
        if (messageGuid != null) {
            stmt.bindString(4, messageGuid);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public questions readEntity(Cursor cursor, int offset) {
        // Columns are read in table order from offset. A NULL MESSAGE_DATE stays null; otherwise
        // getLong is turned back into a Date, so no precision is lost because both sides use
        // milliseconds.
        questions entity = new questions( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // caption
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // messageDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // messageGuid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, questions entity, int offset) {
        // Refills an existing object; every field is overwritten, with null where the column is
        // NULL, and the date gets a new Date instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCaption(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessageDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setMessageGuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(questions entity, long rowId) {
        // Writes the new row id onto the entity so that later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(questions entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true allows existing rows to be updated.
        return true;
    }
    
}
