/*
 * Maps doctorsMatabsPhone objects to a three-column SQLite table: the key, a matabId and a number
 * stored as text. greenDAO's base class calls bindValues when writing, readKey and readEntity when
 * loading, and updateKeyAfterInsert after an insert. The Properties ordinals 0 to 2, the CREATE
 * column list, cursor offsets and bind positions 1 to 3 all follow one order that has to be kept
 * in step. matabId is a plain INTEGER column, and the table declares no foreign-key constraint for
 * it.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DOCTORS_MATABS_PHONE".
*/
public class doctorsMatabsPhoneDao extends AbstractDao<doctorsMatabsPhone, Long> {

    public static final String TABLENAME = "DOCTORS_MATABS_PHONE";

    /**
     * Properties of entity doctorsMatabsPhone.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MatabId = new Property(1, Long.class, "matabId", false, "MATAB_ID");
        /**
         * docMatabNumber is held as a String in a TEXT column, so any leading zeros or symbols in
         * a number are kept unchanged.
         */
        public final static Property DocMatabNumber = new Property(2, String.class, "docMatabNumber", false, "DOC_MATAB_NUMBER");
    };


    public doctorsMatabsPhoneDao(DaoConfig config) {
        super(config);
    }
    
    public doctorsMatabsPhoneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the CREATE statement tolerates an already existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOCTORS_MATABS_PHONE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATAB_ID\" INTEGER," + // 1: matabId
                "\"DOC_MATAB_NUMBER\" TEXT);"); // 2: docMatabNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a missing table does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCTORS_MATABS_PHONE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, doctorsMatabsPhone entity) {
        // Clearing sets all positions to NULL, so a field that is null on this entity is not
        // written with a value bound for the previous one. A null id left as NULL lets SQLite
        // assign the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long matabId = entity.getMatabId();
        if (matabId != null) {
            // Bind positions are the ordinals plus one, so matabId at ordinal 1 is bound at 2.
            stmt.bindLong(2, matabId);
        }
 
        String docMatabNumber = entity.getDocMatabNumber();
        if (docMatabNumber != null) {
            stmt.bindString(3, docMatabNumber);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at this entity's first column, so offset 2 reads cursor column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public doctorsMatabsPhone readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before it is read, so NULL values become null fields.
        // Argument order must match the doctorsMatabsPhone constructor.
        doctorsMatabsPhone entity = new doctorsMatabsPhone( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // matabId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // docMatabNumber
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, doctorsMatabsPhone entity, int offset) {
        // Refills an existing object. Every field, including the id, is overwritten from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMatabId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDocMatabNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(doctorsMatabsPhone entity, long rowId) {
        // Stores the row id SQLite returned, so the entity can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(doctorsMatabsPhone entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
