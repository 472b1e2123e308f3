/*
 * Maps doctorsMatabs objects to rows of the SQLite table DOCTORS_MATABS by extending greenDAO's
 * AbstractDao, which calls the methods below. createTable and dropTable run the schema statements.
 * bindValues copies an entity's ten fields into a reused insert or update statement, and the two
 * readEntity methods copy a cursor row back into a new or an existing object. All of these share
 * one column order, fixed by the ordinals in Properties: ordinal n is cursor column offset + n and
 * statement parameter n + 1.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "DOCTORS_MATABS". */
public class doctorsMatabsDao extends AbstractDao<doctorsMatabs, Long> {

    public static final String TABLENAME = "DOCTORS_MATABS";

    /**
     * Properties of entity doctorsMatabs.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives an ordinal, a Java type, a field name, whether it is the primary
         * key, and a column name; only Id is the key, and its column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MatabsGId = new Property(1, String.class, "matabsGId", false, "MATABS_GID");
        public final static Property DocterID = new Property(2, Long.class, "docterID", false, "DOCTER_ID");
        public final static Property MatabAddress = new Property(3, String.class, "matabAddress", false, "MATAB_ADDRESS");
        public final static Property MatabMatabPoint = new Property(4, String.class, "matabMatabPoint", false, "MATAB_MATAB_POINT");
        public final static Property MatabHasMetro = new Property(5, Boolean.class, "matabHasMetro", false, "MATAB_HAS_METRO");
        public final static Property MatabHasBus = new Property(6, Boolean.class, "matabHasBus", false, "MATAB_HAS_BUS");
        public final static Property MatabHasParking = new Property(7, Boolean.class, "matabHasParking", false, "MATAB_HAS_PARKING");
        public final static Property MatabHasEvelator = new Property(8, Boolean.class, "matabHasEvelator", false, "MATAB_HAS_EVELATOR");
        public final static Property Chose = new Property(9, Boolean.class, "chose", false, "CHOSE");
    }


    public doctorsMatabsDao(DaoConfig config) {
        super(config);
    }
    
    public doctorsMatabsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the prefix is IF NOT EXISTS plus a trailing space, so the
        // statement stays well formed; with false it is empty.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns an id when none is
        // bound. MATABS_GID is NOT NULL UNIQUE, so inserting a second row with an existing value
        // fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"DOCTORS_MATABS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATABS_GID\" TEXT NOT NULL UNIQUE ," + // 1: matabsGId
                "\"DOCTER_ID\" INTEGER," + // 2: docterID
                "\"MATAB_ADDRESS\" TEXT," + // 3: matabAddress
                "\"MATAB_MATAB_POINT\" TEXT," + // 4: matabMatabPoint
                "\"MATAB_HAS_METRO\" INTEGER," + // 5: matabHasMetro
                "\"MATAB_HAS_BUS\" INTEGER," + // 6: matabHasBus
                "\"MATAB_HAS_PARKING\" INTEGER," + // 7: matabHasParking
                "\"MATAB_HAS_EVELATOR\" INTEGER," + // 8: matabHasEvelator
                "\"CHOSE\" INTEGER);"); // 9: chose
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCTORS_MATABS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, doctorsMatabs entity) {
        // The statement is reused across entities, so bindings are cleared first; otherwise a
        // field that is null now would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id stays unbound, so the column gets NULL and SQLite generates the row id on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // No null check here, unlike the other columns, matching the NOT NULL constraint; a
        // matabsGId must be set before saving.
        stmt.bindString(2, entity.getMatabsGId());
 
        Long docterID = entity.getDocterID();
        if (docterID != null) {
            stmt.bindLong(3, docterID);
        }
 
        String matabAddress = entity.getMatabAddress();
        if (matabAddress != null) {
            stmt.bindString(4, matabAddress);
        }
 
        String matabMatabPoint = entity.getMatabMatabPoint();
        if (matabMatabPoint != null) {
            stmt.bindString(5, matabMatabPoint);
        }
 
        // Booleans are written as 1L or 0L, and null leaves the parameter NULL. Binding counts
        // from 1, so matabHasMetro with ordinal 5 binds at index 6, and chose with ordinal 9 binds
        // at 10.
        Boolean matabHasMetro = entity.getMatabHasMetro();
        if (matabHasMetro != null) {
            stmt.bindLong(6, matabHasMetro ? 1L: 0L);
        }
 
        Boolean matabHasBus = entity.getMatabHasBus();
        if (matabHasBus != null) {
            stmt.bindLong(7, matabHasBus ? 1L: 0L);
        }
 
        Boolean matabHasParking = entity.getMatabHasParking();
        if (matabHasParking != null) {
            stmt.bindLong(8, matabHasParking ? 1L: 0L);
        }
 
        Boolean matabHasEvelator = entity.getMatabHasEvelator();
        if (matabHasEvelator != null) {
            stmt.bindLong(9, matabHasEvelator ? 1L: 0L);
        }
 
        Boolean chose = entity.getChose();
        if (chose != null) {
            stmt.bindLong(10, chose ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is this table's first column, at offset + 0; a NULL _id gives a null key, not a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public doctorsMatabs readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor. Booleans map by getShort != 0,
        // so 1 gives true, 0 gives false and NULL gives null. matabsGId skips the isNull check
        // because its column is NOT NULL.
        doctorsMatabs entity = new doctorsMatabs(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // matabsGId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // docterID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // matabAddress
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // matabMatabPoint
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // matabHasMetro
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // matabHasBus
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // matabHasParking
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // matabHasEvelator
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // chose
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, doctorsMatabs entity, int offset) {
        // Uses the same offsets and conversions as the constructor-based readEntity, so the two
        // must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMatabsGId(cursor.getString(offset + 1));
        entity.setDocterID(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMatabAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMatabMatabPoint(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMatabHasMetro(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setMatabHasBus(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setMatabHasParking(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setMatabHasEvelator(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setChose(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(doctorsMatabs entity, long rowId) {
        // Storing the new rowId in the entity lets a later update or delete of the same object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(doctorsMatabs entity) {
        // Returns null both for a null entity and for one that has no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities may be changed in place, as the
        // readEntity overload that fills an existing object does.
        return true;
    }
    
}
