/*
 * Maps sikness objects to and from the eighteen-column SIKNESS table through greenDAO's
 * AbstractDao. createTable and dropTable manage the table. bindValues copies an entity's fields
 * into statement positions 1 to 18. readKey and both readEntity methods read a cursor row back
 * from columns offset + 0 to offset + 17. updateKeyAfterInsert then stores the id SQLite assigns.
 * Sixteen of the non-key columns are text; one is an integer; chose is a Boolean kept as 1 or 0.
 * The Property ordinals, the column order in createTable, the bind positions (ordinal + 1) and the
 * cursor offsets (offset + ordinal) must all change together.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SIKNESS".
*/
public class siknessDao extends AbstractDao<sikness, Long> {

    /**
     * Unquoted table name; createTable and dropTable also write it inline, so a rename touches all
     * three.
     */
    public static final String TABLENAME = "SIKNESS";

    /**
     * Properties of entity sikness.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column position; Id at 0 is the primary key and maps
         * to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SiknessGuid = new Property(1, String.class, "siknessGuid", false, "SIKNESS_GUID");
        public final static Property SiknessCaption = new Property(2, String.class, "siknessCaption", false, "SIKNESS_CAPTION");
        public final static Property SiknessCaptionEnglish = new Property(3, String.class, "siknessCaptionEnglish", false, "SIKNESS_CAPTION_ENGLISH");
        /**
         * The only Integer field besides the key, read with getInt and bound with bindLong.
         */
        public final static Property SiknessCategoryId = new Property(4, Integer.class, "siknessCategoryId", false, "SIKNESS_CATEGORY_ID");
        public final static Property SiknessComment = new Property(5, String.class, "siknessComment", false, "SIKNESS_COMMENT");
        public final static Property SiknessSigne = new Property(6, String.class, "siknessSigne", false, "SIKNESS_SIGNE");
        public final static Property SiknessReasons = new Property(7, String.class, "siknessReasons", false, "SIKNESS_REASONS");
        public final static Property SiknessFactors = new Property(8, String.class, "siknessFactors", false, "SIKNESS_FACTORS");
        public final static Property SiknessPrevention = new Property(9, String.class, "siknessPrevention", false, "SIKNESS_PREVENTION");
        public final static Property SiknessConsequences = new Property(10, String.class, "siknessConsequences", false, "SIKNESS_CONSEQUENCES");
        public final static Property SiknessComplications = new Property(11, String.class, "siknessComplications", false, "SIKNESS_COMPLICATIONS");
        public final static Property SiknessGeneralprinciples = new Property(12, String.class, "siknessGeneralprinciples", false, "SIKNESS_GENERALPRINCIPLES");
        /**
         * Each of these text fields maps to a TEXT column of the same position, with no length
         * limit declared.
         */
        public final static Property SiknessDrug = new Property(13, String.class, "siknessDrug", false, "SIKNESS_DRUG");
        public final static Property SiknessActivity = new Property(14, String.class, "siknessActivity", false, "SIKNESS_ACTIVITY");
        public final static Property SiknessRegime = new Property(15, String.class, "siknessRegime", false, "SIKNESS_REGIME");
        public final static Property SiknessPhoto = new Property(16, String.class, "siknessPhoto", false, "SIKNESS_PHOTO");
        /**
         * Boolean in Java but an INTEGER column holding 1 or 0, converted in bindValues and
         * readEntity.
         */
        public final static Property Chose = new Property(17, Boolean.class, "chose", false, "CHOSE");
    };


    /**
     * Builds the DAO from a configuration alone, without a session.
     */
    public siknessDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also hands the session to the base class.
     */
    public siknessDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite assign _id on insert when the entity's id is null. No column
        // is declared NOT NULL, so every field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SIKNESS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SIKNESS_GUID\" TEXT," + // 1: siknessGuid
                "\"SIKNESS_CAPTION\" TEXT," + // 2: siknessCaption
                "\"SIKNESS_CAPTION_ENGLISH\" TEXT," + // 3: siknessCaptionEnglish
                "\"SIKNESS_CATEGORY_ID\" INTEGER," + // 4: siknessCategoryId
                "\"SIKNESS_COMMENT\" TEXT," + // 5: siknessComment
                "\"SIKNESS_SIGNE\" TEXT," + // 6: siknessSigne
                "\"SIKNESS_REASONS\" TEXT," + // 7: siknessReasons
                "\"SIKNESS_FACTORS\" TEXT," + // 8: siknessFactors
                "\"SIKNESS_PREVENTION\" TEXT," + // 9: siknessPrevention
                "\"SIKNESS_CONSEQUENCES\" TEXT," + // 10: siknessConsequences
                "\"SIKNESS_COMPLICATIONS\" TEXT," + // 11: siknessComplications
                "\"SIKNESS_GENERALPRINCIPLES\" TEXT," + // 12: siknessGeneralprinciples
                "\"SIKNESS_DRUG\" TEXT," + // 13: siknessDrug
                "\"SIKNESS_ACTIVITY\" TEXT," + // 14: siknessActivity
                "\"SIKNESS_REGIME\" TEXT," + // 15: siknessRegime
                "\"SIKNESS_PHOTO\" TEXT," + // 16: siknessPhoto
                "\"CHOSE\" INTEGER);"); // 17: chose
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIKNESS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, sikness entity) {
        // The statement is reused, and null fields below are skipped rather than bound. Clearing
        // first makes each skipped position NULL instead of carrying the previous entity's value.
        stmt.clearBindings();
 
        // A null id is left unbound so SQLite picks the key; a set id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bind positions run one past the Property ordinal: siknessGuid has ordinal 1 and is bound
        // at position 2.
        String siknessGuid = entity.getSiknessGuid();
        if (siknessGuid != null) {
            stmt.bindString(2, siknessGuid);
        }
 
        String siknessCaption = entity.getSiknessCaption();
        if (siknessCaption != null) {
            stmt.bindString(3, siknessCaption);
        }
 
        String siknessCaptionEnglish = entity.getSiknessCaptionEnglish();
        if (siknessCaptionEnglish != null) {
            stmt.bindString(4, siknessCaptionEnglish);
        }
 
        Integer siknessCategoryId = entity.getSiknessCategoryId();
        if (siknessCategoryId != null) {
            // The Integer is widened to long for bindLong; the column keeps the same value.
            stmt.bindLong(5, siknessCategoryId);
        }
 
        String siknessComment = entity.getSiknessComment();
        if (siknessComment != null) {
            // SIKNESS_COMMENT has ordinal 5, so it goes to position 6; moving a column would shift
            // every later position.
            stmt.bindString(6, siknessComment);
        }
 
        String siknessSigne = entity.getSiknessSigne();
        if (siknessSigne != null) {
            stmt.bindString(7, siknessSigne);
        }
 
        String siknessReasons = entity.getSiknessReasons();
        if (siknessReasons != null) {
            stmt.bindString(8, siknessReasons);
        }
 
        String siknessFactors = entity.getSiknessFactors();
        if (siknessFactors != null) {
            stmt.bindString(9, siknessFactors);
        }
 
        String siknessPrevention = entity.getSiknessPrevention();
        if (siknessPrevention != null) {
            stmt.bindString(10, siknessPrevention);
        }
 
        String siknessConsequences = entity.getSiknessConsequences();
        if (siknessConsequences != null) {
            stmt.bindString(11, siknessConsequences);
        }
 
        String siknessComplications = entity.getSiknessComplications();
        if (siknessComplications != null) {
            stmt.bindString(12, siknessComplications);
        }
 
        String siknessGeneralprinciples = entity.getSiknessGeneralprinciples();
        if (siknessGeneralprinciples != null) {
            stmt.bindString(13, siknessGeneralprinciples);
        }
 
        String siknessDrug = entity.getSiknessDrug();
        if (siknessDrug != null) {
            stmt.bindString(14, siknessDrug);
        }
 
        String siknessActivity = entity.getSiknessActivity();
        if (siknessActivity != null) {
            stmt.bindString(15, siknessActivity);
        }
 
        String siknessRegime = entity.getSiknessRegime();
        if (siknessRegime != null) {
            stmt.bindString(16, siknessRegime);
        }
 
        String siknessPhoto = entity.getSiknessPhoto();
        if (siknessPhoto != null) {
            // Position 17 is SIKNESS_PHOTO, the last text column, with ordinal 16.
            stmt.bindString(17, siknessPhoto);
        }
 
        Boolean chose = entity.getChose();
        if (chose != null) {
            // true is written as 1 and false as 0 at position 18, the CHOSE column.
            stmt.bindLong(18, chose ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column at the offset and returns null when it is NULL, rather than a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public sikness readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, so offset + n reads column n; with offset 0,
        // SIKNESS_CATEGORY_ID comes from index 4 and CHOSE from index 17. Each column is tested
        // with isNull first because the typed getters cannot report NULL, and null fields must
        // stay null.
        sikness entity = new sikness( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // siknessGuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // siknessCaption
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // siknessCaptionEnglish
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // siknessCategoryId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // siknessComment
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // siknessSigne
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // siknessReasons
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // siknessFactors
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // siknessPrevention
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // siknessConsequences
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // siknessComplications
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // siknessGeneralprinciples
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // siknessDrug
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // siknessActivity
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // siknessRegime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // siknessPhoto
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0 // chose
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, sikness entity, int offset) {
        // Same mapping as the constructing readEntity, but it fills an existing object in place.
        // All eighteen fields are overwritten, with null where a column is NULL, so nothing from
        // the object's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSiknessGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSiknessCaption(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSiknessCaptionEnglish(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The category id is read with getInt, matching the Integer field and the INTEGER column.
        entity.setSiknessCategoryId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSiknessComment(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSiknessSigne(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSiknessReasons(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSiknessFactors(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSiknessPrevention(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSiknessConsequences(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSiknessComplications(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSiknessGeneralprinciples(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSiknessDrug(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSiknessActivity(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSiknessRegime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSiknessPhoto(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Any nonzero stored value reads as true, and a NULL column gives null rather than false.
        entity.setChose(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(sikness entity, long rowId) {
        // Called after an insert with SQLite's new row id. Putting it on the entity lets later
        // updates and deletes address the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(sikness entity) {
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
