/*
 * Maps experimentationsCategoury objects to the EXPERIMENTATIONS_CATEGOURY SQLite table, as a
 * greenDAO AbstractDao subclass. createTable also inserts six category rows the first time it
 * creates the table, using a check of sqlite_master made before the CREATE to tell a new table
 * from an existing one. bindValues writes an entity's five fields into a statement, and readEntity
 * and readKey read a cursor row back. Property ordinals, the column order in CREATE TABLE, bind
 * indices (ordinal + 1) and cursor offsets must stay in step.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table EXPERIMENTATIONS_CATEGOURY.
*/
public class experimentationsCategouryDao extends AbstractDao<experimentationsCategoury, Long> {

    /**
     * Table name used in the DROP and CREATE statements below; the sqlite_master lookup in
     * createTable spells the same name out as its own literal.
     */
    public static final String TABLENAME = "EXPERIMENTATIONS_CATEGOURY";

    /**
     * Properties of entity experimentationsCategoury.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal in each Property is the cursor offset used by readEntity; bindValues uses
         * the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CategouryID = new Property(1, Integer.class, "CategouryID", false, "CATEGOURY_ID");
        public final static Property CategouryParent = new Property(2, Integer.class, "CategouryParent", false, "CATEGOURY_PARENT");
        public final static Property CategouryCaption = new Property(3, String.class, "CategouryCaption", false, "CATEGOURY_CAPTION");
        public final static Property CategouryName = new Property(4, String.class, "CategouryName", false, "CATEGOURY_NAME");
    };


    public experimentationsCategouryDao(DaoConfig config) {
        super(config);
    }
    
    public experimentationsCategouryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table and fills it with the default categories. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Checked before the CREATE, because after it the table would always exist. When
        // ifNotExists is false the check is skipped and existed is false; a plain CREATE TABLE on
        // an existing table throws, so the insert below is never reached in that case.
        boolean existed = ifNotExists && DatabaseUtils.longForQuery(db,
                "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name='EXPERIMENTATIONS_CATEGOURY'", null) > 0;
        // No column is NOT NULL or UNIQUE here, so any field may be stored as NULL and duplicate
        // CATEGOURY_ID values are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"EXPERIMENTATIONS_CATEGOURY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATEGOURY_ID\" INTEGER," + // 1: CategouryID
                "\"CATEGOURY_PARENT\" INTEGER," + // 2: CategouryParent
                "\"CATEGOURY_CAPTION\" TEXT," + // 3: CategouryCaption
                "\"CATEGOURY_NAME\" TEXT);"); // 4: CategouryName

        // This insert runs only when the table did not exist before this call. CATEGOURY_ID
        // has no UNIQUE constraint, so a second run would add another copy of these six rows. _id
        // is left out so SQLite assigns it, and on a newly created table the rows get ids 1 to 6
        // in order.
        if (!existed) {
        // A single multi-row VALUES statement adds all six rows in one execSQL call.
        db.execSQL("INSERT INTO `EXPERIMENTATIONS_CATEGOURY` (CATEGOURY_ID,CATEGOURY_PARENT,CATEGOURY_CAPTION,CATEGOURY_NAME) VALUES " +
                "(1,NULL,'خون','khoon'), " +
                "(2,NULL,'ادرار ، مدفوع','edrarmadfoo'), " +
                "(3,NULL,'تیروید','tiroyid'), " +
                "(4,NULL,'حاملگی','hamelegi'), " +
                "(5,NULL,'دیابت','diabet'), " +
                "(6,NULL,'پاپ اسمیر','flower');");
        }

    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of throwing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXPERIMENTATIONS_CATEGOURY\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, experimentationsCategoury entity) {
        // Clearing first means a null field is sent as NULL instead of keeping a value bound for a
        // previous entity on a reused statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQLite assigns the next AUTOINCREMENT value; on
        // a newly seeded table the first inserted entity gets 7.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer CategouryID = entity.getCategouryID();
        if (CategouryID != null) {
            stmt.bindLong(2, CategouryID);
        }
 
        Integer CategouryParent = entity.getCategouryParent();
        if (CategouryParent != null) {
            stmt.bindLong(3, CategouryParent);
        }
 
        String CategouryCaption = entity.getCategouryCaption();
        if (CategouryCaption != null) {
            stmt.bindString(4, CategouryCaption);
        }
 
        String CategouryName = entity.getCategouryName();
        if (CategouryName != null) {
            stmt.bindString(5, CategouryName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which allows rows from wider
        // queries; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public experimentationsCategoury readEntity(Cursor cursor, int offset) {
        // Unlike the drug relation DAO, every column is checked with isNull, because none of them
        // is declared NOT NULL.
        experimentationsCategoury entity = new experimentationsCategoury(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // CategouryID
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // CategouryParent
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CategouryCaption
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // CategouryName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, experimentationsCategoury entity, int offset) {
        // Fills an existing object in place from the same five columns, overwriting every field,
        // including setting to null those whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategouryID(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCategouryParent(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCategouryCaption(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategouryName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected Long updateKeyAfterInsert(experimentationsCategoury entity, long rowId) {
        // Puts the new row id on the entity, so a later update or delete can find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(experimentationsCategoury entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets this DAO run update operations on category entities.
        return true;
    }
    
}
