/*
 * Maps doctors objects to a six-column SQLite table through greenDAO. bindValues writes an entity
 * into a statement, readKey and the two readEntity methods rebuild it from a cursor, and
 * createTable and dropTable manage the schema. The Properties ordinals 0 to 5 are the cursor
 * offsets, and bind positions are those ordinals plus one, so column order must match everywhere.
 * The Boolean chose is kept as an INTEGER 1 or 0, and NULL leaves it unset.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DOCTORS".
*/
public class doctorsDao extends AbstractDao<doctors, Long> {

    public static final String TABLENAME = "DOCTORS";

    /**
     * Properties of entity doctors.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id is the key. docGId is an ordinary TEXT column with no uniqueness rule in this
         * table.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DocGId = new Property(1, String.class, "docGId", false, "DOC_GID");
        public final static Property DocFullName = new Property(2, String.class, "docFullName", false, "DOC_FULL_NAME");
        public final static Property DocSpecialityId = new Property(3, Integer.class, "docSpecialityId", false, "DOC_SPECIALITY_ID");
        public final static Property DocAboveSpecialId = new Property(4, Integer.class, "docAboveSpecialId", false, "DOC_ABOVE_SPECIAL_ID");
        /**
         * Maps a Boolean to an INTEGER column, because SQLite has no boolean type.
         */
        public final static Property Chose = new Property(5, Boolean.class, "chose", false, "CHOSE");
    };


    public doctorsDao(DaoConfig config) {
        super(config);
    }
    
    public doctorsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the prefix makes creation skip an existing table instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The order of the column list sets each column's index, which the readEntity offsets rely
        // on. For example, DOC_SPECIALITY_ID is at index 3.
        db.execSQL("CREATE TABLE " + constraint + "\"DOCTORS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DOC_GID\" TEXT," + // 1: docGId
                "\"DOC_FULL_NAME\" TEXT," + // 2: docFullName
                "\"DOC_SPECIALITY_ID\" INTEGER," + // 3: docSpecialityId
                "\"DOC_ABOVE_SPECIAL_ID\" INTEGER," + // 4: docAboveSpecialId
                "\"CHOSE\" INTEGER);"); // 5: chose
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCTORS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, doctors entity) {
        // A reused statement is reset so that each unbound position is NULL. A null field then
        // does not pick up the previous doctor's value, and a null id lets SQLite generate the
        // key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String docGId = entity.getDocGId();
        if (docGId != null) {
            stmt.bindString(2, docGId);
        }
 
        String docFullName = entity.getDocFullName();
        if (docFullName != null) {
            stmt.bindString(3, docFullName);
        }
 
        Integer docSpecialityId = entity.getDocSpecialityId();
        if (docSpecialityId != null) {
            // The Integer is widened to long. docSpecialityId at ordinal 3 is bound at position 4.
            stmt.bindLong(4, docSpecialityId);
        }
 
        Integer docAboveSpecialId = entity.getDocAboveSpecialId();
        if (docAboveSpecialId != null) {
            stmt.bindLong(5, docAboveSpecialId);
        }
 
        Boolean chose = entity.getChose();
        if (chose != null) {
            // true becomes 1 and false becomes 0. A null chose is not bound and is stored as NULL.
            stmt.bindLong(6, chose ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the entity's first column, which is offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public doctors readEntity(Cursor cursor, int offset) {
        // Argument order must follow the doctors constructor's parameters. Each column is checked
        // with isNull so that NULL becomes null rather than 0.
        doctors entity = new doctors( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // docGId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // docFullName
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // docSpecialityId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // docAboveSpecialId
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // chose
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, doctors entity, int offset) {
        // Overwrites every field of an existing instance, including the id, so no value from a
        // previous row is left behind.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDocGId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDocFullName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDocSpecialityId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDocAboveSpecialId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // Any non-zero stored value reads as true, 0 as false, and NULL as null.
        entity.setChose(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(doctors entity, long rowId) {
        // Puts the id SQLite assigned back on the entity, so that later updates address the new
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(doctors entity) {
        // For a null entity this returns null rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows greenDAO to update existing rows of this table.
        return true;
    }
    
}
