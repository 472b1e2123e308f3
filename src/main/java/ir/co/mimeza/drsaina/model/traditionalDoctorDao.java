/*
 * Maps traditionalDoctor objects to rows of the TRADITIONAL_DOCTOR SQLite table for greenDAO's
 * AbstractDao base class, which calls the overrides here when it inserts, updates and loads rows.
 * Properties gives each field an ordinal from 0 to 7 and a column name, and createTable declares
 * the columns in that same order. bindValues writes field N to statement slot N+1, and both
 * readEntity forms read field N from cursor column offset+N. These orderings must stay aligned, so
 * adding or moving a column means changing Properties, createTable, bindValues and both readers
 * together.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TRADITIONAL_DOCTOR".
*/
public class traditionalDoctorDao extends AbstractDao<traditionalDoctor, Long> {

    public static final String TABLENAME = "TRADITIONAL_DOCTOR";

    /**
     * Properties of entity traditionalDoctor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only Id
         * is the key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TraditionalDoctorGuid = new Property(1, String.class, "traditionalDoctorGuid", false, "TRADITIONAL_DOCTOR_GUID");
        public final static Property TraditionalDoctorCaption = new Property(2, String.class, "traditionalDoctorCaption", false, "TRADITIONAL_DOCTOR_CAPTION");
        public final static Property TraditionalDoctorAddress = new Property(3, String.class, "traditionalDoctorAddress", false, "TRADITIONAL_DOCTOR_ADDRESS");
        public final static Property TraditionalDoctorComment = new Property(4, String.class, "traditionalDoctorComment", false, "TRADITIONAL_DOCTOR_COMMENT");
        public final static Property TraditionalDoctorPhoneNumber = new Property(5, String.class, "traditionalDoctorPhoneNumber", false, "TRADITIONAL_DOCTOR_PHONE_NUMBER");
        public final static Property TraditionalDoctorPhoto = new Property(6, String.class, "traditionalDoctorPhoto", false, "TRADITIONAL_DOCTOR_PHOTO");
        /**
         * Chose is a Boolean field kept in an INTEGER column as 1 or 0, or NULL when unset.
         */
        public final static Property Chose = new Property(7, Boolean.class, "chose", false, "CHOSE");
    };


    public traditionalDoctorDao(DaoConfig config) {
        super(config);
    }
    
    public traditionalDoctorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so the call does nothing on a database that already has
        // the table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The GUID column is NOT NULL UNIQUE, so inserting a second row with an existing guid, or
        // a row with no guid, fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"TRADITIONAL_DOCTOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TRADITIONAL_DOCTOR_GUID\" TEXT NOT NULL UNIQUE ," + // 1: traditionalDoctorGuid
                "\"TRADITIONAL_DOCTOR_CAPTION\" TEXT," + // 2: traditionalDoctorCaption
                "\"TRADITIONAL_DOCTOR_ADDRESS\" TEXT," + // 3: traditionalDoctorAddress
                "\"TRADITIONAL_DOCTOR_COMMENT\" TEXT," + // 4: traditionalDoctorComment
                "\"TRADITIONAL_DOCTOR_PHONE_NUMBER\" TEXT," + // 5: traditionalDoctorPhoneNumber
                "\"TRADITIONAL_DOCTOR_PHOTO\" TEXT," + // 6: traditionalDoctorPhoto
                "\"CHOSE\" INTEGER);"); // 7: chose
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRADITIONAL_DOCTOR\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, traditionalDoctor entity) {
        // Clearing first matters because the statement is reused across entities and null fields
        // below are simply not bound; without it a field left null would keep the previous
        // entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 unbound, so SQLite assigns the next row id for the INTEGER
            // PRIMARY KEY column.
            stmt.bindLong(1, id);
        }
        // The guid is bound without a null check; Android's bindString rejects null with an
        // IllegalArgumentException, in line with the column's NOT NULL rule.
        stmt.bindString(2, entity.getTraditionalDoctorGuid());
 
        String traditionalDoctorCaption = entity.getTraditionalDoctorCaption();
        if (traditionalDoctorCaption != null) {
            stmt.bindString(3, traditionalDoctorCaption);
        }
 
        String traditionalDoctorAddress = entity.getTraditionalDoctorAddress();
        if (traditionalDoctorAddress != null) {
            stmt.bindString(4, traditionalDoctorAddress);
        }
 
        String traditionalDoctorComment = entity.getTraditionalDoctorComment();
        if (traditionalDoctorComment != null) {
            stmt.bindString(5, traditionalDoctorComment);
        }
 
        String traditionalDoctorPhoneNumber = entity.getTraditionalDoctorPhoneNumber();
        if (traditionalDoctorPhoneNumber != null) {
            stmt.bindString(6, traditionalDoctorPhoneNumber);
        }
 
        String traditionalDoctorPhoto = entity.getTraditionalDoctorPhoto();
        if (traditionalDoctorPhoto != null) {
            stmt.bindString(7, traditionalDoctorPhoto);
        }
 
        Boolean chose = entity.getChose();
        if (chose != null) {
            // Stored as a number: true binds 1, false binds 0, and a null Boolean leaves slot 8
            // NULL.
            stmt.bindLong(8, chose ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read when this entity's columns start part-way through a
        // wider cursor; the key sits at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public traditionalDoctor readEntity(Cursor cursor, int offset) {
        // Columns are passed in ordinal order 0 to 7, and each nullable one becomes null when the
        // cursor holds NULL.
        traditionalDoctor entity = new traditionalDoctor( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // traditionalDoctorGuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // traditionalDoctorCaption
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // traditionalDoctorAddress
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // traditionalDoctorComment
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // traditionalDoctorPhoneNumber
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // traditionalDoctorPhoto
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // chose
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, traditionalDoctor entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The guid is read without an isNull check because the schema forbids NULL there.
        entity.setTraditionalDoctorGuid(cursor.getString(offset + 1));
        entity.setTraditionalDoctorCaption(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTraditionalDoctorAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTraditionalDoctorComment(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTraditionalDoctorPhoneNumber(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTraditionalDoctorPhoto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any nonzero value counts as true: a stored 1 gives true, 0 gives false, and NULL gives
        // null.
        entity.setChose(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(traditionalDoctor entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later updates and deletes by key
        // find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(traditionalDoctor entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing rows of this entity may be updated in
        // place.
        return true;
    }
    
}
