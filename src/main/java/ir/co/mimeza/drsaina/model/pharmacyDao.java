/*
 * Maps pharmacy objects to and from the PHARMACY table of an Android SQLite database, building on
 * the greenDAO AbstractDao base class. createTable and dropTable issue the schema statements.
 * bindValues writes an entity's fields into an insert or update statement. readKey and the two
 * readEntity methods turn a cursor row back into a key or an object, and updateKeyAfterInsert
 * copies the new row id into the entity. Four things describe the same eleven columns: the column
 * order in createTable, the Property ordinals, the 1-based bind positions and the 0-based cursor
 * offsets. All four must change together when a column is added or moved.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "PHARMACY".
*/
public class pharmacyDao extends AbstractDao<pharmacy, Long> {

    /**
     * Table name without quotes. createTable and dropTable write the same name inline, so a rename
     * has to change all three places.
     */
    public static final String TABLENAME = "PHARMACY";

    /**
     * Properties of entity pharmacy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column position, and the readers add it to the cursor
         * offset; ordinal 0 is the primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PharmacyGuid = new Property(1, String.class, "pharmacyGuid", false, "PHARMACY_GUID");
        public final static Property PharmacyGooglePoint = new Property(2, String.class, "pharmacyGooglePoint", false, "PHARMACY_GOOGLE_POINT");
        /**
         * City, province, type and speciality are Integer fields held in INTEGER columns, so a
         * null field stays NULL in the table rather than becoming 0.
         */
        public final static Property PharmacyCity = new Property(3, Integer.class, "pharmacyCity", false, "PHARMACY_CITY");
        public final static Property PharmacyProvince = new Property(4, Integer.class, "pharmacyProvince", false, "PHARMACY_PROVINCE");
        public final static Property PharmacyCaption = new Property(5, String.class, "pharmacyCaption", false, "PHARMACY_CAPTION");
        public final static Property PharmacyAddress = new Property(6, String.class, "pharmacyAddress", false, "PHARMACY_ADDRESS");
        public final static Property PharmacyComment = new Property(7, String.class, "pharmacyComment", false, "PHARMACY_COMMENT");
        public final static Property PharmacyType = new Property(8, Integer.class, "pharmacyType", false, "PHARMACY_TYPE");
        public final static Property PharmacySpeciality = new Property(9, Integer.class, "pharmacySpeciality", false, "PHARMACY_SPECIALITY");
        /**
         * Chose is a Boolean in Java but sits in an INTEGER column holding 1 or 0; bindValues and
         * readEntity do the conversion.
         */
        public final static Property Chose = new Property(10, Boolean.class, "chose", false, "CHOSE");
    };


    /**
     * Builds the DAO from a configuration alone, without a session.
     */
    public pharmacyDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also hands the session to the base class.
     */
    public pharmacyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite pick the key when an entity is inserted with a null id.
        // No other column is declared NOT NULL, so any of them may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PHARMACY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHARMACY_GUID\" TEXT," + // 1: pharmacyGuid
                "\"PHARMACY_GOOGLE_POINT\" TEXT," + // 2: pharmacyGooglePoint
                "\"PHARMACY_CITY\" INTEGER," + // 3: pharmacyCity
                "\"PHARMACY_PROVINCE\" INTEGER," + // 4: pharmacyProvince
                "\"PHARMACY_CAPTION\" TEXT," + // 5: pharmacyCaption
                "\"PHARMACY_ADDRESS\" TEXT," + // 6: pharmacyAddress
                "\"PHARMACY_COMMENT\" TEXT," + // 7: pharmacyComment
                "\"PHARMACY_TYPE\" INTEGER," + // 8: pharmacyType
                "\"PHARMACY_SPECIALITY\" INTEGER," + // 9: pharmacySpeciality
                "\"CHOSE\" INTEGER);"); // 10: chose
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHARMACY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, pharmacy entity) {
        // The statement object is reused, and a null field is simply not bound below. Without this
        // clearing step, that column would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // A null id stays unbound, so SQLite assigns _id itself; a set id is written exactly as
        // given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pharmacyGuid = entity.getPharmacyGuid();
        if (pharmacyGuid != null) {
            stmt.bindString(2, pharmacyGuid);
        }
 
        String pharmacyGooglePoint = entity.getPharmacyGooglePoint();
        if (pharmacyGooglePoint != null) {
            stmt.bindString(3, pharmacyGooglePoint);
        }
 
        // The Integer is widened to long for bindLong, and SQLite keeps it as an INTEGER with the
        // same value.
        Integer pharmacyCity = entity.getPharmacyCity();
        if (pharmacyCity != null) {
            stmt.bindLong(4, pharmacyCity);
        }
 
        Integer pharmacyProvince = entity.getPharmacyProvince();
        if (pharmacyProvince != null) {
            stmt.bindLong(5, pharmacyProvince);
        }
 
        String pharmacyCaption = entity.getPharmacyCaption();
        if (pharmacyCaption != null) {
            stmt.bindString(6, pharmacyCaption);
        }
 
        String pharmacyAddress = entity.getPharmacyAddress();
        if (pharmacyAddress != null) {
            stmt.bindString(7, pharmacyAddress);
        }
 
        String pharmacyComment = entity.getPharmacyComment();
        if (pharmacyComment != null) {
            stmt.bindString(8, pharmacyComment);
        }
 
        Integer pharmacyType = entity.getPharmacyType();
        if (pharmacyType != null) {
            stmt.bindLong(9, pharmacyType);
        }
 
        Integer pharmacySpeciality = entity.getPharmacySpeciality();
        if (pharmacySpeciality != null) {
            stmt.bindLong(10, pharmacySpeciality);
        }
 
        Boolean chose = entity.getChose();
        if (chose != null) {
            // true is stored as 1 and false as 0. Reading back, getShort returns 1, and 1 != 0
            // gives true again.
            stmt.bindLong(11, chose ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset and returns null when _id is NULL, rather than
        // whatever number getLong would produce.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public pharmacy readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, so offset + n reads column n; with offset 0,
        // PHARMACY_CITY comes from index 3. Each column is checked with isNull first because the
        // typed getters cannot report NULL, and the field would otherwise lose its null.
        pharmacy entity = new pharmacy( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pharmacyGuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pharmacyGooglePoint
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // pharmacyCity
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // pharmacyProvince
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pharmacyCaption
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pharmacyAddress
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pharmacyComment
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // pharmacyType
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // pharmacySpeciality
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0 // chose
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, pharmacy entity, int offset) {
        // Same mapping as the constructing readEntity, but it fills an existing object in place.
        // Every field is overwritten, with null where the column is NULL, so nothing from the
        // object's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPharmacyGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPharmacyGooglePoint(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPharmacyCity(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPharmacyProvince(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPharmacyCaption(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPharmacyAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPharmacyComment(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPharmacyType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setPharmacySpeciality(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        // Any nonzero stored value reads as true, so a row holding 2 also comes back true.
        entity.setChose(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(pharmacy entity, long rowId) {
        // Called after an insert with SQLite's new row id. Storing it on the entity lets a later
        // update or delete address the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(pharmacy entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class write changes to existing rows of this table.
        return true;
    }
    
}
