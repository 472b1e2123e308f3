/*
 * Stores and loads laboratoriesPhone objects in the three-column LABORATORIES_PHONE table through
 * greenDAO's AbstractDao. AbstractDao calls bindValues to fill insert and update statements and
 * readEntity to build objects from cursor rows. After an insert it calls updateKeyAfterInsert to
 * copy the generated id onto the entity. Every field maps by position: property ordinal n is
 * cursor column offset + n and statement slot n + 1. Reordering columns therefore means editing
 * Properties, createTable, bindValues and both readEntity methods together.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "LABORATORIES_PHONE".
*/
public class laboratoriesPhoneDao extends AbstractDao<laboratoriesPhone, Long> {

    public static final String TABLENAME = "LABORATORIES_PHONE";

    /**
     * Properties of entity laboratoriesPhone.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 and 2 fix the cursor positions readEntity uses and, plus one, the statement
         * slots bindValues fills.
         */
        public final static Property LaboratoryId = new Property(1, Long.class, "laboratoryId", false, "LABORATORY_ID");
        public final static Property LaboratoryNumber = new Property(2, String.class, "laboratoryNumber", false, "LABORATORY_NUMBER");
    };


    public laboratoriesPhoneDao(DaoConfig config) {
        super(config);
    }
    
    public laboratoriesPhoneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LABORATORY_ID is a plain INTEGER with no REFERENCES clause, and neither column is NOT
        // NULL, so any value or NULL is accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"LABORATORIES_PHONE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LABORATORY_ID\" INTEGER," + // 1: laboratoryId
                "\"LABORATORY_NUMBER\" TEXT);"); // 2: laboratoryNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LABORATORIES_PHONE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, laboratoriesPhone entity) {
        // Each null field below is skipped, and it ends up NULL only because this call clears
        // bindings left by the previous entity on the same statement. Example: id null,
        // laboratoryId 5 and number "123" bind slot 2 to 5 and slot 3 to "123" and leave slot 1
        // NULL, so SQLite then assigns the id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long laboratoryId = entity.getLaboratoryId();
        if (laboratoryId != null) {
            stmt.bindLong(2, laboratoryId);
        }
 
        String laboratoryNumber = entity.getLaboratoryNumber();
        if (laboratoryNumber != null) {
            stmt.bindString(3, laboratoryNumber);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public laboratoriesPhone readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps a SQL NULL as a Java null, since getLong and getString on their
        // own cannot report it.
        laboratoriesPhone entity = new laboratoriesPhone( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // laboratoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // laboratoryNumber
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, laboratoriesPhone entity, int offset) {
        // Overwrites all three fields of an existing object in the same order, so a NULL column
        // clears a value the object held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLaboratoryId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLaboratoryNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(laboratoriesPhone entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(laboratoriesPhone entity) {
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
