/*
 * Maps clinics objects to a twelve-column SQLite table through greenDAO, using String, Integer and
 * Boolean fields. bindValues writes a row, readKey and the two readEntity methods read one back,
 * and createTable and dropTable manage the schema. One column order runs through Properties
 * ordinals, the CREATE column list, cursor offsets and bind positions, with bind positions one
 * higher than the ordinals. Changing a column means editing all four together and the clinics
 * constructor order as well. Booleans are kept as INTEGER 1 or 0, and NULL keeps a third, unset
 * state.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CLINICS".
*/
public class clinicsDao extends AbstractDao<clinics, Long> {

    public static final String TABLENAME = "CLINICS";

    /**
     * Properties of entity clinics.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the one key property. The other eleven are plain columns that the table definition
         * leaves nullable and not unique, so clinicGuid may repeat across rows.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClinicGuid = new Property(1, String.class, "clinicGuid", false, "CLINIC_GUID");
        public final static Property ClinicGooglePoint = new Property(2, String.class, "clinicGooglePoint", false, "CLINIC_GOOGLE_POINT");
        /**
         * Integer properties sit in INTEGER columns. They are written with bindLong and read back
         * with getInt.
         */
        public final static Property ClinicCity = new Property(3, Integer.class, "clinicCity", false, "CLINIC_CITY");
        public final static Property ClinicProvince = new Property(4, Integer.class, "clinicProvince", false, "CLINIC_PROVINCE");
        public final static Property ClinicCaption = new Property(5, String.class, "clinicCaption", false, "CLINIC_CAPTION");
        public final static Property ClinicAddress = new Property(6, String.class, "clinicAddress", false, "CLINIC_ADDRESS");
        public final static Property ClinicComment = new Property(7, String.class, "clinicComment", false, "CLINIC_COMMENT");
        public final static Property ClinicService = new Property(8, String.class, "clinicService", false, "CLINIC_SERVICE");
        public final static Property ClinicCategories = new Property(9, Integer.class, "clinicCategories", false, "CLINIC_CATEGORIES");
        public final static Property ClinicSpeciality = new Property(10, Integer.class, "clinicSpeciality", false, "CLINIC_SPECIALITY");
        /**
         * SQLite has no boolean type, so this Boolean maps to an INTEGER column holding 1 or 0.
         */
        public final static Property Chose = new Property(11, Boolean.class, "chose", false, "CHOSE");
    };


    public clinicsDao(DaoConfig config) {
        super(config);
    }
    
    public clinicsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which avoids an
        // error when the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The order of the column list fixes each column's index. Cursor offsets and the
        // Properties ordinals depend on it, for example CLINIC_CAPTION at index 5.
        db.execSQL("CREATE TABLE " + constraint + "\"CLINICS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLINIC_GUID\" TEXT," + // 1: clinicGuid
                "\"CLINIC_GOOGLE_POINT\" TEXT," + // 2: clinicGooglePoint
                "\"CLINIC_CITY\" INTEGER," + // 3: clinicCity
                "\"CLINIC_PROVINCE\" INTEGER," + // 4: clinicProvince
                "\"CLINIC_CAPTION\" TEXT," + // 5: clinicCaption
                "\"CLINIC_ADDRESS\" TEXT," + // 6: clinicAddress
                "\"CLINIC_COMMENT\" TEXT," + // 7: clinicComment
                "\"CLINIC_SERVICE\" TEXT," + // 8: clinicService
                "\"CLINIC_CATEGORIES\" INTEGER," + // 9: clinicCategories
                "\"CLINIC_SPECIALITY\" INTEGER," + // 10: clinicSpeciality
                "\"CHOSE\" INTEGER);"); // 11: chose
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLINICS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, clinics entity) {
        // Clearing resets every position to NULL before a reused statement is filled. A null field
        // then writes NULL instead of a value left over from the last entity, and a null id lets
        // SQLite assign the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String clinicGuid = entity.getClinicGuid();
        if (clinicGuid != null) {
            stmt.bindString(2, clinicGuid);
        }
 
        String clinicGooglePoint = entity.getClinicGooglePoint();
        if (clinicGooglePoint != null) {
            stmt.bindString(3, clinicGooglePoint);
        }
 
        Integer clinicCity = entity.getClinicCity();
        if (clinicCity != null) {
            // The Integer is widened to long for bindLong. For example, clinicCity at ordinal 3
            // goes to position 4.
            stmt.bindLong(4, clinicCity);
        }
 
        Integer clinicProvince = entity.getClinicProvince();
        if (clinicProvince != null) {
            stmt.bindLong(5, clinicProvince);
        }
 
        String clinicCaption = entity.getClinicCaption();
        if (clinicCaption != null) {
            stmt.bindString(6, clinicCaption);
        }
 
        String clinicAddress = entity.getClinicAddress();
        if (clinicAddress != null) {
            stmt.bindString(7, clinicAddress);
        }
 
        String clinicComment = entity.getClinicComment();
        if (clinicComment != null) {
            stmt.bindString(8, clinicComment);
        }
 
        String clinicService = entity.getClinicService();
        if (clinicService != null) {
            stmt.bindString(9, clinicService);
        }
 
        Integer clinicCategories = entity.getClinicCategories();
        if (clinicCategories != null) {
            stmt.bindLong(10, clinicCategories);
        }
 
        Integer clinicSpeciality = entity.getClinicSpeciality();
        if (clinicSpeciality != null) {
            stmt.bindLong(11, clinicSpeciality);
        }
 
        Boolean chose = entity.getChose();
        if (chose != null) {
            // true is stored as 1 and false as 0. A null chose skips binding and stays NULL, so
            // all three states survive a round trip.
            stmt.bindLong(12, chose ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at the entity's starting column offset, so the same code works when the
        // entity's columns start partway along a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public clinics readEntity(Cursor cursor, int offset) {
        // The arguments follow the clinics constructor's parameter order. The last one reads chose
        // with getShort and compares it to 0, so any non-zero value such as 1 or 2 comes back
        // true, and NULL comes back null.
        clinics entity = new clinics( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // clinicGuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // clinicGooglePoint
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // clinicCity
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // clinicProvince
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // clinicCaption
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // clinicAddress
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // clinicComment
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // clinicService
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // clinicCategories
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // clinicSpeciality
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0 // chose
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, clinics entity, int offset) {
        // Fills an existing object instead of creating one. Every field, including the id, is
        // overwritten, and a NULL column sets the field to null rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClinicGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClinicGooglePoint(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClinicCity(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setClinicProvince(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setClinicCaption(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClinicAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClinicComment(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClinicService(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setClinicCategories(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setClinicSpeciality(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        // Any non-zero stored value reads as true, 0 as false, and NULL as null.
        entity.setChose(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(clinics entity, long rowId) {
        // Stores the id SQLite assigned on insert, so the entity can afterwards be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(clinics entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements against rows of this table.
        return true;
    }
    
}
