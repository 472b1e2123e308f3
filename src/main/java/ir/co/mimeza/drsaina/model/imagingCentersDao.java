/*
 * Stores imaging-center records in the IMAGING_CENTERS table and rebuilds them as imagingCenters
 * objects through greenDAO's AbstractDao, keyed by a nullable Long id. The Properties ordinals,
 * the column order in createTable, the 1-based bind indexes in bindValues and the cursor offsets
 * in both readEntity methods all describe one shared layout, so a column added or moved in one
 * place must be added or moved in all of them. Text columns are stored as TEXT, Integer columns as
 * INTEGER, and the Boolean chose flag as INTEGER 1 or 0. Null fields are written as SQL NULL and
 * read back as null.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "IMAGING_CENTERS".
*/
public class imagingCentersDao extends AbstractDao<imagingCenters, Long> {

    public static final String TABLENAME = "IMAGING_CENTERS";

    /**
     * Properties of entity imagingCenters.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property pairs an ordinal with the Java field name and the quoted column name.
         * Ordinal n is read at cursor offset + n and bound at statement index n + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImagingCenterGuid = new Property(1, String.class, "imagingCenterGuid", false, "IMAGING_CENTER_GUID");
        public final static Property ImagingCenterCaption = new Property(2, String.class, "imagingCenterCaption", false, "IMAGING_CENTER_CAPTION");
        public final static Property ImagingCenterGooglePoint = new Property(3, String.class, "imagingCenterGooglePoint", false, "IMAGING_CENTER_GOOGLE_POINT");
        public final static Property ImagingCenterCity = new Property(4, Integer.class, "imagingCenterCity", false, "IMAGING_CENTER_CITY");
        public final static Property ImagingCenterProvince = new Property(5, Integer.class, "imagingCenterProvince", false, "IMAGING_CENTER_PROVINCE");
        public final static Property ImagingCenterCategoryId = new Property(6, Integer.class, "imagingCenterCategoryId", false, "IMAGING_CENTER_CATEGORY_ID");
        public final static Property ImagingCenterSpetioalityId = new Property(7, Integer.class, "imagingCenterSpetioalityId", false, "IMAGING_CENTER_SPETIOALITY_ID");
        public final static Property ImagingCenterGenderPersonels = new Property(8, String.class, "imagingCenterGenderPersonels", false, "IMAGING_CENTER_GENDER_PERSONELS");
        public final static Property ImagingCenterAddress = new Property(9, String.class, "imagingCenterAddress", false, "IMAGING_CENTER_ADDRESS");
        public final static Property ImagingCenterPhoto = new Property(10, String.class, "imagingCenterPhoto", false, "IMAGING_CENTER_PHOTO");
        public final static Property ImagingCenterComment = new Property(11, String.class, "imagingCenterComment", false, "IMAGING_CENTER_COMMENT");
        /**
         * Chose is the only Boolean. It has no boolean column type in SQLite, so it is kept in an
         * INTEGER column.
         */
        public final static Property Chose = new Property(12, Boolean.class, "chose", false, "CHOSE");
    };


    public imagingCentersDao(DaoConfig config) {
        super(config);
    }
    
    public imagingCentersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space keeps the SQL well formed when the clause is inserted. False yields
        // an empty string, and the statement then throws if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Under AUTOINCREMENT, SQLite never reuses the id of a deleted row for a new one. Columns
        // are listed in ordinal order, 0 through 12.
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGING_CENTERS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGING_CENTER_GUID\" TEXT," + // 1: imagingCenterGuid
                "\"IMAGING_CENTER_CAPTION\" TEXT," + // 2: imagingCenterCaption
                "\"IMAGING_CENTER_GOOGLE_POINT\" TEXT," + // 3: imagingCenterGooglePoint
                "\"IMAGING_CENTER_CITY\" INTEGER," + // 4: imagingCenterCity
                "\"IMAGING_CENTER_PROVINCE\" INTEGER," + // 5: imagingCenterProvince
                "\"IMAGING_CENTER_CATEGORY_ID\" INTEGER," + // 6: imagingCenterCategoryId
                "\"IMAGING_CENTER_SPETIOALITY_ID\" INTEGER," + // 7: imagingCenterSpetioalityId
                "\"IMAGING_CENTER_GENDER_PERSONELS\" TEXT," + // 8: imagingCenterGenderPersonels
                "\"IMAGING_CENTER_ADDRESS\" TEXT," + // 9: imagingCenterAddress
                "\"IMAGING_CENTER_PHOTO\" TEXT," + // 10: imagingCenterPhoto
                "\"IMAGING_CENTER_COMMENT\" TEXT," + // 11: imagingCenterComment
                "\"CHOSE\" INTEGER);"); // 12: chose
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGING_CENTERS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, imagingCenters entity) {
        // Resets every parameter to NULL. Each field that is null below is then simply skipped,
        // and its column is stored as NULL instead of keeping a value from the previous entity
        // bound to this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters are 1-based, so the id at ordinal 0 binds at index 1. Every later
            // field binds at its ordinal plus one.
            stmt.bindLong(1, id);
        }
 
        String imagingCenterGuid = entity.getImagingCenterGuid();
        if (imagingCenterGuid != null) {
            stmt.bindString(2, imagingCenterGuid);
        }
 
        String imagingCenterCaption = entity.getImagingCenterCaption();
        if (imagingCenterCaption != null) {
            stmt.bindString(3, imagingCenterCaption);
        }
 
        String imagingCenterGooglePoint = entity.getImagingCenterGooglePoint();
        if (imagingCenterGooglePoint != null) {
            stmt.bindString(4, imagingCenterGooglePoint);
        }
 
        Integer imagingCenterCity = entity.getImagingCenterCity();
        if (imagingCenterCity != null) {
            // Integer values widen to long for bindLong. They come back through getInt in
            // readEntity, which matches as long as the stored value fits in an int.
            stmt.bindLong(5, imagingCenterCity);
        }
 
        Integer imagingCenterProvince = entity.getImagingCenterProvince();
        if (imagingCenterProvince != null) {
            stmt.bindLong(6, imagingCenterProvince);
        }
 
        Integer imagingCenterCategoryId = entity.getImagingCenterCategoryId();
        if (imagingCenterCategoryId != null) {
            stmt.bindLong(7, imagingCenterCategoryId);
        }
 
        Integer imagingCenterSpetioalityId = entity.getImagingCenterSpetioalityId();
        if (imagingCenterSpetioalityId != null) {
            stmt.bindLong(8, imagingCenterSpetioalityId);
        }
 
        String imagingCenterGenderPersonels = entity.getImagingCenterGenderPersonels();
        if (imagingCenterGenderPersonels != null) {
            stmt.bindString(9, imagingCenterGenderPersonels);
        }
 
        String imagingCenterAddress = entity.getImagingCenterAddress();
        if (imagingCenterAddress != null) {
            stmt.bindString(10, imagingCenterAddress);
        }
 
        String imagingCenterPhoto = entity.getImagingCenterPhoto();
        if (imagingCenterPhoto != null) {
            stmt.bindString(11, imagingCenterPhoto);
        }
 
        String imagingCenterComment = entity.getImagingCenterComment();
        if (imagingCenterComment != null) {
            stmt.bindString(12, imagingCenterComment);
        }
 
        Boolean chose = entity.getChose();
        if (chose != null) {
            // true is stored as 1 and false as 0. A null flag is left as NULL, so all three states
            // survive a write and read.
            stmt.bindLong(13, chose ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is the cursor column where this entity's columns start. With offset 0 the key is
        // read from column 0, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public imagingCenters readEntity(Cursor cursor, int offset) {
        // Builds a new object, reading field n from column offset + n. For example, with offset 3,
        // id comes from column 3 and chose from column 15. Every column is checked with isNull
        // first, because the typed getters cannot return null.
        imagingCenters entity = new imagingCenters( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imagingCenterGuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imagingCenterCaption
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imagingCenterGooglePoint
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // imagingCenterCity
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // imagingCenterProvince
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // imagingCenterCategoryId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // imagingCenterSpetioalityId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imagingCenterGenderPersonels
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // imagingCenterAddress
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imagingCenterPhoto
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // imagingCenterComment
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0 // chose
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, imagingCenters entity, int offset) {
        // Overwrites every field of an existing object in place, including setting fields to null
        // where the column is NULL. Nothing from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImagingCenterGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImagingCenterCaption(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImagingCenterGooglePoint(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImagingCenterCity(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setImagingCenterProvince(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setImagingCenterCategoryId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setImagingCenterSpetioalityId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setImagingCenterGenderPersonels(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImagingCenterAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImagingCenterPhoto(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImagingCenterComment(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Any nonzero stored value reads as true. Stored 1 gives true, stored 0 gives false, and a
        // stray 2 would also give true.
        entity.setChose(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(imagingCenters entity, long rowId) {
        // Copies the id SQLite assigned into the entity and returns it. For example, rowId 42
        // leaves getId() equal to 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(imagingCenters entity) {
        // Returns null both for a null entity and for one whose id has not yet been set by an
        // insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Always true; the setters called by the three-argument readEntity and by
        // updateKeyAfterInsert need entities that can be changed.
        return true;
    }
    
}
