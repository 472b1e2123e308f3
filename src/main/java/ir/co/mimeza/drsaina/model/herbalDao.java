/*
 * Converts herbal objects to and from rows of the HERBAL SQLite table for greenDAO's AbstractDao,
 * which calls these overrides on insert, update and load. The ordinals in Properties fix one
 * column order, and createTable, bindValues (ordinal plus one, since SQLite parameters start at 1)
 * and both readEntity methods (offset plus ordinal) all use it. Nullable values round-trip as SQL
 * NULL and the chose flag as INTEGER 1 or 0. The auto-incremented _id is written back onto the
 * entity after insert.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "HERBAL".
*/
public class herbalDao extends AbstractDao<herbal, Long> {

    /**
     * createTable and dropTable spell out the same name literally, so a rename must change all
     * three.
     */
    public static final String TABLENAME = "HERBAL";

    /**
     * Properties of entity Herbal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column, and each ordinal must match the column's position in
         * createTable. For example, HerbalPhoto is ordinal 9, bound at index 10 and read at offset
         * + 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HerbalGuid = new Property(1, String.class, "herbalGuid", false, "HERBAL_GUID");
        public final static Property HerbalCaption = new Property(2, String.class, "herbalCaption", false, "HERBAL_CAPTION");
        public final static Property HerbalCaptionEnglish = new Property(3, String.class, "herbalCaptionEnglish", false, "HERBAL_CAPTION_ENGLISH");
        public final static Property HerbalGdaroeiID = new Property(4, Integer.class, "herbalGdaroeiID", false, "HERBAL_GDAROEI_ID");
        public final static Property HerbalComment = new Property(5, String.class, "herbalComment", false, "HERBAL_COMMENT");
        public final static Property HerbalProperties = new Property(6, String.class, "herbalProperties", false, "HERBAL_PROPERTIES");
        public final static Property HerbalNature = new Property(7, String.class, "herbalNature", false, "HERBAL_NATURE");
        public final static Property HerbaluseRecipe = new Property(8, String.class, "herbaluseRecipe", false, "HERBALUSE_RECIPE");
        public final static Property HerbalPhoto = new Property(9, String.class, "herbalPhoto", false, "HERBAL_PHOTO");
        public final static Property Chose = new Property(10, Boolean.class, "chose", false, "CHOSE");
    }


    public herbalDao(DaoConfig config) {
        super(config);
    }
    
    public herbalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement includes IF NOT EXISTS, so a repeat call on an
        // existing table does nothing rather than raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT assigns _id when parameter 1 is left unbound, and the UNIQUE guid column
        // makes SQLite reject a duplicate guid.
        db.execSQL("CREATE TABLE " + constraint + "\"HERBAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HERBAL_GUID\" TEXT NOT NULL UNIQUE ," + // 1: herbalGuid
                "\"HERBAL_CAPTION\" TEXT," + // 2: herbalCaption
                "\"HERBAL_CAPTION_ENGLISH\" TEXT," + // 3: herbalCaptionEnglish
                "\"HERBAL_GDAROEI_ID\" INTEGER," + // 4: herbalGdaroeiID
                "\"HERBAL_COMMENT\" TEXT," + // 5: herbalComment
                "\"HERBAL_PROPERTIES\" TEXT," + // 6: herbalProperties
                "\"HERBAL_NATURE\" TEXT," + // 7: herbalNature
                "\"HERBALUSE_RECIPE\" TEXT," + // 8: herbaluseRecipe
                "\"HERBAL_PHOTO\" TEXT," + // 9: herbalPhoto
                "\"CHOSE\" INTEGER);"); // 10: chose
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HERBAL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, herbal entity) {
        // Clears values left on the reused statement from the last entity, so every field skipped
        // below is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The guid is bound unconditionally, so it must be non-null, since bindString rejects
        // null.
        stmt.bindString(2, entity.getHerbalGuid());
 
        String herbalCaption = entity.getHerbalCaption();
        if (herbalCaption != null) {
            stmt.bindString(3, herbalCaption);
        }
 
        String herbalCaptionEnglish = entity.getHerbalCaptionEnglish();
        if (herbalCaptionEnglish != null) {
            stmt.bindString(4, herbalCaptionEnglish);
        }
 
        // The Integer is widened to long for bindLong, and null leaves the column NULL.
        Integer herbalGdaroeiID = entity.getHerbalGdaroeiID();
        if (herbalGdaroeiID != null) {
            stmt.bindLong(5, herbalGdaroeiID);
        }
 
        String herbalComment = entity.getHerbalComment();
        if (herbalComment != null) {
            stmt.bindString(6, herbalComment);
        }
 
        String herbalProperties = entity.getHerbalProperties();
        if (herbalProperties != null) {
            stmt.bindString(7, herbalProperties);
        }
 
        String herbalNature = entity.getHerbalNature();
        if (herbalNature != null) {
            stmt.bindString(8, herbalNature);
        }
 
        String herbaluseRecipe = entity.getHerbaluseRecipe();
        if (herbaluseRecipe != null) {
            stmt.bindString(9, herbaluseRecipe);
        }
 
        String herbalPhoto = entity.getHerbalPhoto();
        if (herbalPhoto != null) {
            stmt.bindString(10, herbalPhoto);
        }
 
        Boolean chose = entity.getChose();
        if (chose != null) {
            // true becomes 1 and false becomes 0, while a null chose stays NULL.
            stmt.bindLong(11, chose ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at offset + 0 and returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public herbal readEntity(Cursor cursor, int offset) {
        // Passes the column values by position to the all-fields constructor. Each nullable column
        // is checked with isNull first, because getInt and getShort return primitives and cannot
        // give null. Any nonzero CHOSE value, for example 2, reads as true.
        herbal entity = new herbal( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // herbalGuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // herbalCaption
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // herbalCaptionEnglish
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // herbalGdaroeiID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // herbalComment
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // herbalProperties
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // herbalNature
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // herbaluseRecipe
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // herbalPhoto
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0 // chose
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, herbal entity, int offset) {
        // Refills an existing herbal with the same mapping, overwriting all eleven fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // There is no isNull check here because the column is declared NOT NULL.
        entity.setHerbalGuid(cursor.getString(offset + 1));
        entity.setHerbalCaption(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHerbalCaptionEnglish(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHerbalGdaroeiID(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setHerbalComment(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHerbalProperties(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHerbalNature(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHerbaluseRecipe(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHerbalPhoto(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setChose(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(herbal entity, long rowId) {
        // Copies SQLite's new rowid onto the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(herbal entity) {
        // A null entity gives a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Declares herbal objects mutable, which the setter-based readEntity and
        // updateKeyAfterInsert depend on.
        return true;
    }
    
}
