/*
 * Maps clinicPhone objects to rows of a three-column SQLite table through greenDAO. createTable
 * and dropTable manage the schema, bindValues copies an entity into a prepared statement, and
 * readKey and the two readEntity methods turn a cursor row back into an entity. The column order
 * is shared by all of these: Properties ordinals 0 to 2, the CREATE statement, cursor offsets 0 to
 * 2 and bind positions 1 to 3 must stay in step. After an insert, the base class passes the new
 * row id to updateKeyAfterInsert so the entity carries it.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CLINIC_PHONE".
*/
public class clinicPhoneDao extends AbstractDao<clinicPhone, Long> {

    /**
     * The same name is written out literally in createTable and dropTable rather than taken from
     * this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "CLINIC_PHONE";

    /**
     * Properties of entity clinicPhone.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only this property has the primary-key flag set; its ordinal 0 is also the cursor offset
         * and, plus one, the bind position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClinicId = new Property(1, Long.class, "clinicId", false, "CLINIC_ID");
        public final static Property ClinicNumber = new Property(2, String.class, "clinicNumber", false, "CLINIC_NUMBER");
    };


    public clinicPhoneDao(DaoConfig config) {
        super(config);
    }
    
    public clinicPhoneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLINIC_PHONE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLINIC_ID\" INTEGER," + // 1: clinicId
                "\"CLINIC_NUMBER\" TEXT);"); // 2: clinicNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLINIC_PHONE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, clinicPhone entity) {
        // The statement is reused across entities, so clearing first sets every position to NULL.
        // A null field is then stored as NULL rather than as the previous entity's value. A null
        // id left as NULL lets SQLite assign the next AUTOINCREMENT key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one above the ordinal: id at ordinal 0 binds at 1, and
            // clinicNumber at ordinal 2 binds at 3.
            stmt.bindLong(1, id);
        }
 
        Long clinicId = entity.getClinicId();
        if (clinicId != null) {
            stmt.bindLong(2, clinicId);
        }
 
        String clinicNumber = entity.getClinicNumber();
        if (clinicNumber != null) {
            stmt.bindString(3, clinicNumber);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at the start of this entity's block of columns, so with offset 4 it
        // comes from cursor column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public clinicPhone readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before it is read, so a NULL stays null in the boxed
        // field instead of turning into 0.
        clinicPhone entity = new clinicPhone( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // clinicId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // clinicNumber
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, clinicPhone entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClinicId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setClinicNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(clinicPhone entity, long rowId) {
        // rowId is the id SQLite returned for the insert. Writing it back lets later updates and
        // deletes find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(clinicPhone entity) {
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
