/*
 * Maps the hospitals entity to the HOSPITALS SQLite table for greenDAO, which owns the statements
 * and cursors and calls back into this class. Writes go through bindValues, which copies the
 * entity's seventeen fields onto a prepared insert statement. Reads go through readKey and the two
 * readEntity methods, which pull the same fields back from a cursor starting at a given column
 * offset. After an insert, updateKeyAfterInsert stores the generated row id on the entity, and
 * getKey hands that id back to the library for updates and deletes. The column order in
 * createTable, the Property ordinals, the bind positions and the cursor offsets must all agree.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "HOSPITALS".
*/
public class hospitalsDao extends AbstractDao<hospitals, Long> {

    /**
     * Holds the same name as the literal used in createTable and dropTable. Those methods do not
     * read this constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "HOSPITALS";

    /**
     * Properties of entity hospitals.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, a primary-key flag and the
         * column name. The ordinal is the column's position in createTable, and the ordinal plus
         * one is its bind position in bindValues. Only Id is flagged as the key, and it maps to
         * the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HospitalGuid = new Property(1, String.class, "hospitalGuid", false, "HOSPITAL_GUID");
        public final static Property HospitalGooglePoint = new Property(2, String.class, "hospitalGooglePoint", false, "HOSPITAL_GOOGLE_POINT");
        public final static Property HospitalCity = new Property(3, Integer.class, "hospitalCity", false, "HOSPITAL_CITY");
        public final static Property HospitalProvince = new Property(4, Integer.class, "hospitalProvince", false, "HOSPITAL_PROVINCE");
        public final static Property HospitalCaption = new Property(5, String.class, "hospitalCaption", false, "HOSPITAL_CAPTION");
        public final static Property HospitalAddress = new Property(6, String.class, "hospitalAddress", false, "HOSPITAL_ADDRESS");
        public final static Property HospitalParaClinic = new Property(7, String.class, "hospitalParaClinic", false, "HOSPITAL_PARA_CLINIC");
        public final static Property HospitalClinic = new Property(8, String.class, "hospitalClinic", false, "HOSPITAL_CLINIC");
        public final static Property HospitalPhoto = new Property(9, String.class, "hospitalPhoto", false, "HOSPITAL_PHOTO");
        public final static Property HospitalComment = new Property(10, String.class, "hospitalComment", false, "HOSPITAL_COMMENT");
        public final static Property HospitalServices = new Property(11, String.class, "hospitalServices", false, "HOSPITAL_SERVICES");
        public final static Property HospitalStarSections = new Property(12, String.class, "hospitalStarSections", false, "HOSPITAL_STAR_SECTIONS");
        public final static Property HospitalBedCount = new Property(13, Integer.class, "hospitalBedCount", false, "HOSPITAL_BED_COUNT");
        public final static Property HospitalActivityType = new Property(14, Integer.class, "hospitalActivityType", false, "HOSPITAL_ACTIVITY_TYPE");
        public final static Property HospitalType = new Property(15, Integer.class, "hospitalType", false, "HOSPITAL_TYPE");
        /**
         * Chose is declared Boolean but is kept in an INTEGER column as 1 or 0, as bindValues and
         * readEntity show.
         */
        public final static Property Chose = new Property(16, Boolean.class, "chose", false, "CHOSE");
    };


    public hospitalsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also records the owning DaoSession. Both constructors only forward their arguments to
     * AbstractDao.
     */
    public hospitalsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the positions used everywhere else in this class. _id is
        // INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with _id left NULL gets a new id
        // from SQLite. Every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HOSPITALS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOSPITAL_GUID\" TEXT," + // 1: hospitalGuid
                "\"HOSPITAL_GOOGLE_POINT\" TEXT," + // 2: hospitalGooglePoint
                "\"HOSPITAL_CITY\" INTEGER," + // 3: hospitalCity
                "\"HOSPITAL_PROVINCE\" INTEGER," + // 4: hospitalProvince
                "\"HOSPITAL_CAPTION\" TEXT," + // 5: hospitalCaption
                "\"HOSPITAL_ADDRESS\" TEXT," + // 6: hospitalAddress
                "\"HOSPITAL_PARA_CLINIC\" TEXT," + // 7: hospitalParaClinic
                "\"HOSPITAL_CLINIC\" TEXT," + // 8: hospitalClinic
                "\"HOSPITAL_PHOTO\" TEXT," + // 9: hospitalPhoto
                "\"HOSPITAL_COMMENT\" TEXT," + // 10: hospitalComment
                "\"HOSPITAL_SERVICES\" TEXT," + // 11: hospitalServices
                "\"HOSPITAL_STAR_SECTIONS\" TEXT," + // 12: hospitalStarSections
                "\"HOSPITAL_BED_COUNT\" INTEGER," + // 13: hospitalBedCount
                "\"HOSPITAL_ACTIVITY_TYPE\" INTEGER," + // 14: hospitalActivityType
                "\"HOSPITAL_TYPE\" INTEGER," + // 15: hospitalType
                "\"CHOSE\" INTEGER);"); // 16: chose
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException. With true, that case is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOSPITALS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, hospitals entity) {
        // The library reuses the same compiled statement across inserts, so the old values are
        // cleared first. A null field below is then simply left unbound, which SQLite treats as
        // NULL. Without the clear, a null field would keep the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite assigns the next id. An id that is already set is
        // written as given.
        if (id != null) {
            // Bind positions are 1-based, so each field goes to its Property ordinal plus one. For
            // example, id (ordinal 0) goes to position 1 and chose (ordinal 16) goes to position
            // 17.
            stmt.bindLong(1, id);
        }
 
        String hospitalGuid = entity.getHospitalGuid();
        if (hospitalGuid != null) {
            stmt.bindString(2, hospitalGuid);
        }
 
        String hospitalGooglePoint = entity.getHospitalGooglePoint();
        if (hospitalGooglePoint != null) {
            stmt.bindString(3, hospitalGooglePoint);
        }
 
        Integer hospitalCity = entity.getHospitalCity();
        if (hospitalCity != null) {
            // The Integer fields are widened to long for bindLong, and SQLite stores them as
            // INTEGER.
            stmt.bindLong(4, hospitalCity);
        }
 
        Integer hospitalProvince = entity.getHospitalProvince();
        if (hospitalProvince != null) {
            stmt.bindLong(5, hospitalProvince);
        }
 
        String hospitalCaption = entity.getHospitalCaption();
        if (hospitalCaption != null) {
            stmt.bindString(6, hospitalCaption);
        }
 
        String hospitalAddress = entity.getHospitalAddress();
        if (hospitalAddress != null) {
            stmt.bindString(7, hospitalAddress);
        }
 
        String hospitalParaClinic = entity.getHospitalParaClinic();
        if (hospitalParaClinic != null) {
            stmt.bindString(8, hospitalParaClinic);
        }
 
        String hospitalClinic = entity.getHospitalClinic();
        if (hospitalClinic != null) {
            stmt.bindString(9, hospitalClinic);
        }
 
        String hospitalPhoto = entity.getHospitalPhoto();
        if (hospitalPhoto != null) {
            stmt.bindString(10, hospitalPhoto);
        }
 
        String hospitalComment = entity.getHospitalComment();
        if (hospitalComment != null) {
            stmt.bindString(11, hospitalComment);
        }
 
        String hospitalServices = entity.getHospitalServices();
        if (hospitalServices != null) {
            stmt.bindString(12, hospitalServices);
        }
 
        String hospitalStarSections = entity.getHospitalStarSections();
        if (hospitalStarSections != null) {
            stmt.bindString(13, hospitalStarSections);
        }
 
        Integer hospitalBedCount = entity.getHospitalBedCount();
        if (hospitalBedCount != null) {
            stmt.bindLong(14, hospitalBedCount);
        }
 
        Integer hospitalActivityType = entity.getHospitalActivityType();
        if (hospitalActivityType != null) {
            stmt.bindLong(15, hospitalActivityType);
        }
 
        Integer hospitalType = entity.getHospitalType();
        if (hospitalType != null) {
            stmt.bindLong(16, hospitalType);
        }
 
        Boolean chose = entity.getChose();
        if (chose != null) {
            // true is stored as 1 and false as 0. When reading, readEntity turns any nonzero value
            // back into true.
            stmt.bindLong(17, chose ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor, and it is nonzero when
        // other columns come first in the result. The key is column offset + 0, read as null when
        // that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public hospitals readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so with offset 3 hospitalCity (ordinal
        // 3) comes from column 6. A NULL column becomes a null field rather than 0 or an empty
        // string. chose becomes true for any nonzero value, false for 0 and null for NULL. The
        // arguments follow the Property order, which must match the parameter order of the
        // hospitals constructor.
        hospitals entity = new hospitals( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hospitalGuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hospitalGooglePoint
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // hospitalCity
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // hospitalProvince
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hospitalCaption
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hospitalAddress
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hospitalParaClinic
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hospitalClinic
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hospitalPhoto
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // hospitalComment
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // hospitalServices
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // hospitalStarSections
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // hospitalBedCount
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // hospitalActivityType
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // hospitalType
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0 // chose
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, hospitals entity, int offset) {
        // Overwrites every field of an existing entity, including its id, instead of allocating a
        // new one. It uses the same offsets and null handling as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHospitalGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHospitalGooglePoint(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHospitalCity(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setHospitalProvince(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setHospitalCaption(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHospitalAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHospitalParaClinic(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHospitalClinic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHospitalPhoto(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHospitalComment(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHospitalServices(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHospitalStarSections(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHospitalBedCount(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setHospitalActivityType(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setHospitalType(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setChose(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(hospitals entity, long rowId) {
        // Called after an insert with the row id SQLite produced. Writing that id onto the entity
        // lets a later update or delete of the same object find its row, and the same value is
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(hospitals entity) {
        // A null entity yields a null key instead of a NullPointerException. An entity that has
        // not been inserted and has no id set also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the library run updates against this table, matching rows by the _id
        // key.
        return true;
    }
    
}
