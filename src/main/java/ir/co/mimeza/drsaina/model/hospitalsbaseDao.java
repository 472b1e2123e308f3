/*
 * Maps the hospitalsbase entity to the HOSPITALSBASE table for greenDAO, using twelve columns from
 * _id through CHOSE. The library calls bindValues to copy entity fields onto an insert statement
 * and calls readEntity to rebuild or refresh an entity from a cursor row. It then calls
 * updateKeyAfterInsert and getKey to keep the generated _id on the entity. Property ordinals, the
 * createTable column order, the bind positions (ordinal + 1) and the cursor columns (offset +
 * ordinal) must stay aligned whenever a column is added or moved.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "HOSPITALSBASE".
*/
public class hospitalsbaseDao extends AbstractDao<hospitalsbase, Long> {

    /**
     * createTable and dropTable repeat this name as a literal instead of reading the constant, so
     * all three must change together.
     */
    public static final String TABLENAME = "HOSPITALSBASE";

    /**
     * Properties of entity hospitalsbase.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property ordinal 0 is the primary key stored in _id. The other ordinals run 1 to 11 in
         * the same order as the columns in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HospitalBaseGuid = new Property(1, String.class, "hospitalBaseGuid", false, "HOSPITAL_BASE_GUID");
        public final static Property HospitalBaseGooglePoint = new Property(2, String.class, "hospitalBaseGooglePoint", false, "HOSPITAL_BASE_GOOGLE_POINT");
        public final static Property HospitalBaseCity = new Property(3, Integer.class, "hospitalBaseCity", false, "HOSPITAL_BASE_CITY");
        public final static Property HospitalBaseProvince = new Property(4, Integer.class, "hospitalBaseProvince", false, "HOSPITAL_BASE_PROVINCE");
        public final static Property HospitalBaseCaption = new Property(5, String.class, "hospitalBaseCaption", false, "HOSPITAL_BASE_CAPTION");
        public final static Property HospitalBaseAddress = new Property(6, String.class, "hospitalBaseAddress", false, "HOSPITAL_BASE_ADDRESS");
        public final static Property HospitalBaseAdditional = new Property(7, String.class, "hospitalBaseAdditional", false, "HOSPITAL_BASE_ADDITIONAL");
        public final static Property HospitalBasePhoto = new Property(8, String.class, "hospitalBasePhoto", false, "HOSPITAL_BASE_PHOTO");
        public final static Property HospitalBaseComment = new Property(9, String.class, "hospitalBaseComment", false, "HOSPITAL_BASE_COMMENT");
        public final static Property HospitalBaseServicest = new Property(10, String.class, "hospitalBaseServicest", false, "HOSPITAL_BASE_SERVICEST");
        /**
         * Chose is a Boolean held in an INTEGER column: bindValues writes 1 or 0, and the readers
         * treat any nonzero value as true.
         */
        public final static Property Chose = new Property(11, Boolean.class, "chose", false, "CHOSE");
    };


    public hospitalsbaseDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the DaoSession for the base class. Otherwise both constructors just forward to
     * AbstractDao.
     */
    public hospitalsbaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the IF NOT EXISTS prefix makes a repeat call a no-op. With false,
        // creating a table that already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite generates the key when an insert
        // leaves it NULL. No other column has a constraint, so every field may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HOSPITALSBASE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOSPITAL_BASE_GUID\" TEXT," + // 1: hospitalBaseGuid
                "\"HOSPITAL_BASE_GOOGLE_POINT\" TEXT," + // 2: hospitalBaseGooglePoint
                "\"HOSPITAL_BASE_CITY\" INTEGER," + // 3: hospitalBaseCity
                "\"HOSPITAL_BASE_PROVINCE\" INTEGER," + // 4: hospitalBaseProvince
                "\"HOSPITAL_BASE_CAPTION\" TEXT," + // 5: hospitalBaseCaption
                "\"HOSPITAL_BASE_ADDRESS\" TEXT," + // 6: hospitalBaseAddress
                "\"HOSPITAL_BASE_ADDITIONAL\" TEXT," + // 7: hospitalBaseAdditional
                "\"HOSPITAL_BASE_PHOTO\" TEXT," + // 8: hospitalBasePhoto
                "\"HOSPITAL_BASE_COMMENT\" TEXT," + // 9: hospitalBaseComment
                "\"HOSPITAL_BASE_SERVICEST\" TEXT," + // 10: hospitalBaseServicest
                "\"CHOSE\" INTEGER);"); // 11: chose
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, execSQL throws an SQLException when the table is missing. With
        // true, a missing table is ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOSPITALSBASE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, hospitalsbase entity) {
        // The statement is reused between inserts. Clearing first ensures that a field skipped
        // because it is null goes in as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns the key and updateKeyAfterInsert copies it
        // back. A set id is inserted as given.
        if (id != null) {
            // Each bind position is the Property ordinal plus one, because SQLite parameters start
            // at 1: id goes to 1, hospitalBaseServicest (ordinal 10) goes to 11, and chose goes to
            // 12.
            stmt.bindLong(1, id);
        }
 
        String hospitalBaseGuid = entity.getHospitalBaseGuid();
        if (hospitalBaseGuid != null) {
            stmt.bindString(2, hospitalBaseGuid);
        }
 
        String hospitalBaseGooglePoint = entity.getHospitalBaseGooglePoint();
        if (hospitalBaseGooglePoint != null) {
            stmt.bindString(3, hospitalBaseGooglePoint);
        }
 
        Integer hospitalBaseCity = entity.getHospitalBaseCity();
        if (hospitalBaseCity != null) {
            // The Integer city and province values are widened to long for bindLong.
            stmt.bindLong(4, hospitalBaseCity);
        }
 
        Integer hospitalBaseProvince = entity.getHospitalBaseProvince();
        if (hospitalBaseProvince != null) {
            stmt.bindLong(5, hospitalBaseProvince);
        }
 
        String hospitalBaseCaption = entity.getHospitalBaseCaption();
        if (hospitalBaseCaption != null) {
            stmt.bindString(6, hospitalBaseCaption);
        }
 
        String hospitalBaseAddress = entity.getHospitalBaseAddress();
        if (hospitalBaseAddress != null) {
            stmt.bindString(7, hospitalBaseAddress);
        }
 
        String hospitalBaseAdditional = entity.getHospitalBaseAdditional();
        if (hospitalBaseAdditional != null) {
            stmt.bindString(8, hospitalBaseAdditional);
        }
 
        String hospitalBasePhoto = entity.getHospitalBasePhoto();
        if (hospitalBasePhoto != null) {
            stmt.bindString(9, hospitalBasePhoto);
        }
 
        String hospitalBaseComment = entity.getHospitalBaseComment();
        if (hospitalBaseComment != null) {
            stmt.bindString(10, hospitalBaseComment);
        }
 
        String hospitalBaseServicest = entity.getHospitalBaseServicest();
        if (hospitalBaseServicest != null) {
            stmt.bindString(11, hospitalBaseServicest);
        }
 
        Boolean chose = entity.getChose();
        if (chose != null) {
            // Booleans are written as 1 for true and 0 for false. A null chose leaves the column
            // NULL, which readEntity maps back to null.
            stmt.bindLong(12, chose ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the cursor column at offset, which is nonzero when columns of another table
        // come first in the row. A NULL value gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public hospitalsbase readEntity(Cursor cursor, int offset) {
        // Reads column offset + ordinal for each field, so with offset 2 the caption (ordinal 5)
        // comes from column 7. NULL columns become null fields, and chose is true for any nonzero
        // value. The argument order must match the hospitalsbase constructor's parameters.
        hospitalsbase entity = new hospitalsbase( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hospitalBaseGuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hospitalBaseGooglePoint
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // hospitalBaseCity
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // hospitalBaseProvince
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hospitalBaseCaption
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hospitalBaseAddress
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hospitalBaseAdditional
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hospitalBasePhoto
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hospitalBaseComment
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // hospitalBaseServicest
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0 // chose
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, hospitalsbase entity, int offset) {
        // Refreshes an existing entity in place with the same column mapping as the constructing
        // readEntity, overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHospitalBaseGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHospitalBaseGooglePoint(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHospitalBaseCity(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setHospitalBaseProvince(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setHospitalBaseCaption(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHospitalBaseAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHospitalBaseAdditional(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHospitalBasePhoto(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHospitalBaseComment(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHospitalBaseServicest(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setChose(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(hospitalsbase entity, long rowId) {
        // The library passes the row id that SQLite returned for the insert. Setting it on the
        // entity lets the same object be updated or deleted later by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(hospitalsbase entity) {
        // Returns null for a null entity, and also for one whose id is not set yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows update calls on this table, with rows matched by _id.
        return true;
    }
    
}
