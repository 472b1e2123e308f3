/*
 * Maps drug objects to a twenty-column SQLite table through greenDAO. The columns are the
 * AUTOINCREMENT key, a drugId integer, fifteen text fields, two group integers and a Boolean
 * chose. bindValues fills a statement, readKey and the two readEntity methods rebuild an entity
 * from a cursor, and createTable and dropTable manage the schema. One order links the Properties
 * ordinals 0 to 19, the CREATE column list, cursor offsets and bind positions 1 to 20. Adding or
 * moving a field means editing all of them and the drug constructor together. After an insert,
 * updateKeyAfterInsert puts the assigned key on the entity.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DRUG".
*/
public class drugDao extends AbstractDao<drug, Long> {

    public static final String TABLENAME = "DRUG";

    /**
     * Properties of entity drug.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id, at ordinal 0, is the only key property. drugId at ordinal 2 is an ordinary column,
         * separate from the key that SQLite assigns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DrugGuid = new Property(1, String.class, "drugGuid", false, "DRUG_GUID");
        /**
         * A plain INTEGER column with no unique constraint in this table, so duplicate drugId
         * values can be stored.
         */
        public final static Property DrugId = new Property(2, Integer.class, "drugId", false, "DRUG_ID");
        public final static Property DrugCaption = new Property(3, String.class, "drugCaption", false, "DRUG_CAPTION");
        /**
         * The text properties from ordinal 3 to 16 are all String values stored in TEXT columns.
         * None has a length limit or a NOT NULL rule in this table.
         */
        public final static Property DrugName = new Property(4, String.class, "drugName", false, "DRUG_NAME");
        public final static Property DrugSideeffects = new Property(5, String.class, "drugSideeffects", false, "DRUG_SIDEEFFECTS");
        public final static Property DrugUseInperegnancy = new Property(6, String.class, "drugUseInperegnancy", false, "DRUG_USE_INPEREGNANCY");
        public final static Property DrugStyles = new Property(7, String.class, "drugStyles", false, "DRUG_STYLES");
        public final static Property DrugAndikasion = new Property(8, String.class, "drugAndikasion", false, "DRUG_ANDIKASION");
        public final static Property DrugMekanism = new Property(9, String.class, "drugMekanism", false, "DRUG_MEKANISM");
        public final static Property DrugTadakholatmohem = new Property(10, String.class, "drugTadakholatmohem", false, "DRUG_TADAKHOLATMOHEM");
        public final static Property DrugMavaredmanemasraf = new Property(11, String.class, "drugMavaredmanemasraf", false, "DRUG_MAVAREDMANEMASRAF");
        public final static Property DrugMohemtarin = new Property(12, String.class, "drugMohemtarin", false, "DRUG_MOHEMTARIN");
        public final static Property DrugMasrafdarshirdehi = new Property(13, String.class, "drugMasrafdarshirdehi", false, "DRUG_MASRAFDARSHIRDEHI");
        public final static Property DrugNokatepezeshki = new Property(14, String.class, "drugNokatepezeshki", false, "DRUG_NOKATEPEZESHKI");
        public final static Property DrugShayetarin = new Property(15, String.class, "drugShayetarin", false, "DRUG_SHAYETARIN");
        public final static Property DrugSharayetnegahdari = new Property(16, String.class, "drugSharayetnegahdari", false, "DRUG_SHARAYETNEGAHDARI");
        /**
         * Two Integer group columns follow the text block, at ordinals 17 and 18. They are bound
         * at positions 18 and 19.
         */
        public final static Property DrugGroupId = new Property(17, Integer.class, "drugGroupId", false, "DRUG_GROUP_ID");
        public final static Property DrugGroupTreatmentId = new Property(18, Integer.class, "drugGroupTreatmentId", false, "DRUG_GROUP_TREATMENT_ID");
        /**
         * The last ordinal, 19, is a Boolean stored as INTEGER 1 or 0. It binds at position 20,
         * the highest position in the statement.
         */
        public final static Property Chose = new Property(19, Boolean.class, "chose", false, "CHOSE");
    };


    public drugDao(DaoConfig config) {
        super(config);
    }
    
    public drugDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creation skips a table that already exists instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The position of each column in this list is its cursor index. For example,
        // DRUG_SHAYETARIN is the sixteenth column at index 15, and CHOSE is at index 19.
        db.execSQL("CREATE TABLE " + constraint + "\"DRUG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DRUG_GUID\" TEXT," + // 1: drugGuid
                "\"DRUG_ID\" INTEGER," + // 2: drugId
                "\"DRUG_CAPTION\" TEXT," + // 3: drugCaption
                "\"DRUG_NAME\" TEXT," + // 4: drugName
                "\"DRUG_SIDEEFFECTS\" TEXT," + // 5: drugSideeffects
                "\"DRUG_USE_INPEREGNANCY\" TEXT," + // 6: drugUseInperegnancy
                "\"DRUG_STYLES\" TEXT," + // 7: drugStyles
                "\"DRUG_ANDIKASION\" TEXT," + // 8: drugAndikasion
                "\"DRUG_MEKANISM\" TEXT," + // 9: drugMekanism
                "\"DRUG_TADAKHOLATMOHEM\" TEXT," + // 10: drugTadakholatmohem
                "\"DRUG_MAVAREDMANEMASRAF\" TEXT," + // 11: drugMavaredmanemasraf
                "\"DRUG_MOHEMTARIN\" TEXT," + // 12: drugMohemtarin
                "\"DRUG_MASRAFDARSHIRDEHI\" TEXT," + // 13: drugMasrafdarshirdehi
                "\"DRUG_NOKATEPEZESHKI\" TEXT," + // 14: drugNokatepezeshki
                "\"DRUG_SHAYETARIN\" TEXT," + // 15: drugShayetarin
                "\"DRUG_SHARAYETNEGAHDARI\" TEXT," + // 16: drugSharayetnegahdari
                "\"DRUG_GROUP_ID\" INTEGER," + // 17: drugGroupId
                "\"DRUG_GROUP_TREATMENT_ID\" INTEGER," + // 18: drugGroupTreatmentId
                "\"CHOSE\" INTEGER);"); // 19: chose
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, the DROP does not fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRUG\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, drug entity) {
        // Clearing sets all twenty positions to NULL first. Any field that is null on this entity
        // is then stored as NULL, not as the previous drug's value. A null id lets SQLite assign
        // the AUTOINCREMENT key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String drugGuid = entity.getDrugGuid();
        if (drugGuid != null) {
            stmt.bindString(2, drugGuid);
        }
 
        Integer drugId = entity.getDrugId();
        if (drugId != null) {
            // The Integer drugId is widened to long. Ordinal 2 binds at position 3.
            stmt.bindLong(3, drugId);
        }
 
        String drugCaption = entity.getDrugCaption();
        if (drugCaption != null) {
            // The text fields bind with bindString at positions 4 to 17, each one above its
            // ordinal. drugCaption at ordinal 3 goes to position 4.
            stmt.bindString(4, drugCaption);
        }
 
        String drugName = entity.getDrugName();
        if (drugName != null) {
            stmt.bindString(5, drugName);
        }
 
        String drugSideeffects = entity.getDrugSideeffects();
        if (drugSideeffects != null) {
            stmt.bindString(6, drugSideeffects);
        }
 
        String drugUseInperegnancy = entity.getDrugUseInperegnancy();
        if (drugUseInperegnancy != null) {
            stmt.bindString(7, drugUseInperegnancy);
        }
 
        String drugStyles = entity.getDrugStyles();
        if (drugStyles != null) {
            stmt.bindString(8, drugStyles);
        }
 
        String drugAndikasion = entity.getDrugAndikasion();
        if (drugAndikasion != null) {
            stmt.bindString(9, drugAndikasion);
        }
 
        String drugMekanism = entity.getDrugMekanism();
        if (drugMekanism != null) {
            stmt.bindString(10, drugMekanism);
        }
 
        String drugTadakholatmohem = entity.getDrugTadakholatmohem();
        if (drugTadakholatmohem != null) {
            stmt.bindString(11, drugTadakholatmohem);
        }
 
        String drugMavaredmanemasraf = entity.getDrugMavaredmanemasraf();
        if (drugMavaredmanemasraf != null) {
            stmt.bindString(12, drugMavaredmanemasraf);
        }
 
        String drugMohemtarin = entity.getDrugMohemtarin();
        if (drugMohemtarin != null) {
            stmt.bindString(13, drugMohemtarin);
        }
 
        String drugMasrafdarshirdehi = entity.getDrugMasrafdarshirdehi();
        if (drugMasrafdarshirdehi != null) {
            stmt.bindString(14, drugMasrafdarshirdehi);
        }
 
        String drugNokatepezeshki = entity.getDrugNokatepezeshki();
        if (drugNokatepezeshki != null) {
            stmt.bindString(15, drugNokatepezeshki);
        }
 
        String drugShayetarin = entity.getDrugShayetarin();
        if (drugShayetarin != null) {
            stmt.bindString(16, drugShayetarin);
        }
 
        String drugSharayetnegahdari = entity.getDrugSharayetnegahdari();
        if (drugSharayetnegahdari != null) {
            stmt.bindString(17, drugSharayetnegahdari);
        }
 
        Integer drugGroupId = entity.getDrugGroupId();
        if (drugGroupId != null) {
            // drugGroupId at ordinal 17 binds at position 18, and drugGroupTreatmentId binds at
            // 19.
            stmt.bindLong(18, drugGroupId);
        }
 
        Integer drugGroupTreatmentId = entity.getDrugGroupTreatmentId();
        if (drugGroupTreatmentId != null) {
            stmt.bindLong(19, drugGroupTreatmentId);
        }
 
        Boolean chose = entity.getChose();
        if (chose != null) {
            // true is stored as 1 and false as 0. A null chose is left unbound and stays NULL, so
            // the column keeps three states.
            stmt.bindLong(20, chose ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the start of the entity's columns. If a drug row follows 5 other
        // columns, offset 5 reads cursor column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public drug readEntity(Cursor cursor, int offset) {
        // The twenty arguments follow the drug constructor's parameter order. Each column is read
        // only if it is not NULL, so a NULL becomes a null field. The final argument reads chose
        // as getShort compared with 0, so any non-zero value reads as true.
        drug entity = new drug( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // drugGuid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // drugId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // drugCaption
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // drugName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // drugSideeffects
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // drugUseInperegnancy
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // drugStyles
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // drugAndikasion
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // drugMekanism
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // drugTadakholatmohem
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // drugMavaredmanemasraf
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // drugMohemtarin
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // drugMasrafdarshirdehi
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // drugNokatepezeshki
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // drugShayetarin
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // drugSharayetnegahdari
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // drugGroupId
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // drugGroupTreatmentId
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0 // chose
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, drug entity, int offset) {
        // Refills an existing instance instead of creating a new one. All twenty setters run,
        // including setId, so a NULL column clears that field rather than keeping an earlier
        // value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDrugGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDrugId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDrugCaption(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDrugName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDrugSideeffects(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDrugUseInperegnancy(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDrugStyles(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDrugAndikasion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDrugMekanism(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDrugTadakholatmohem(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDrugMavaredmanemasraf(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDrugMohemtarin(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDrugMasrafdarshirdehi(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDrugNokatepezeshki(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDrugShayetarin(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDrugSharayetnegahdari(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Integer columns are read with getInt at offsets 17 and 18, matching the ordinals used
        // when binding.
        entity.setDrugGroupId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setDrugGroupTreatmentId(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        // Any non-zero stored value reads as true, 0 as false, and NULL as null.
        entity.setChose(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(drug entity, long rowId) {
        // rowId is the "_id" SQLite generated. Storing it lets later updates and deletes use the
        // key. drugId is not changed.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(drug entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this table.
        return true;
    }
    
}
