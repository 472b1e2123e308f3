/*
 * Maps herbalsPhotos objects to and from the HERBALS_PHOTOS table for greenDAO's AbstractDao.
 * Entities are written through bindValues, and updateKeyAfterInsert then copies the new row id
 * into the entity. The two readEntity methods read entities back from cursor rows at a column
 * offset the caller gives. Unlike the other columns, HERBAL_ID is declared NOT NULL and handled as
 * a primitive int throughout, so it is bound and read with no null check.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "HERBALS_PHOTOS".
*/
public class herbalsPhotosDao extends AbstractDao<herbalsPhotos, Long> {

    public static final String TABLENAME = "HERBALS_PHOTOS";

    /**
     * Properties of entity herbalsPhotos.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class rather than Integer matches the NOT NULL column. Making it nullable means
         * changing the schema, bindValues and both readers together.
         */
        public final static Property HerbalId = new Property(1, int.class, "herbalId", false, "HERBAL_ID");
        public final static Property PhotoAddress = new Property(2, String.class, "photoAddress", false, "PHOTO_ADDRESS");
    };


    public herbalsPhotosDao(DaoConfig config) {
        super(config);
    }
    
    public herbalsPhotosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without ifNotExists, an existing table makes execSQL throw. With it, the statement does
        // nothing and the old schema stays.
        db.execSQL("CREATE TABLE " + constraint + "\"HERBALS_PHOTOS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HERBAL_ID\" INTEGER NOT NULL ," + // 1: herbalId
                "\"PHOTO_ADDRESS\" TEXT);"); // 2: photoAddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HERBALS_PHOTOS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, herbalsPhotos entity) {
        // Clearing matters because null fields are skipped below. HERBAL_ID is always bound, so it
        // never carries over from a previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The primitive int is widened to long and bound unconditionally.
        stmt.bindLong(2, entity.getHerbalId());
 
        String photoAddress = entity.getPhotoAddress();
        if (photoAddress != null) {
            stmt.bindString(3, photoAddress);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset, the same position readEntity uses for id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public herbalsPhotos readEntity(Cursor cursor, int offset) {
        // Positions are offset plus ordinal, so with offset 2, id, herbalId and photoAddress come
        // from columns 2, 3 and 4. herbalId skips the isNull test because its column cannot hold
        // NULL.
        herbalsPhotos entity = new herbalsPhotos( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // herbalId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // photoAddress
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, herbalsPhotos entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Same position, and the same missing null check, as the constructor path above.
        entity.setHerbalId(cursor.getInt(offset + 1));
        entity.setPhotoAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(herbalsPhotos entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(herbalsPhotos entity) {
        // A null entity returns a null key instead of throwing.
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
