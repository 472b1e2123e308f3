/*
 * Maps counterObject entities to rows of the COUNTER_OBJECT SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. createTable builds the table and, only while it is empty, seeds
 * it with fixed counts of five object kinds for each of 31 city names; dropTable removes it. On
 * writes the base class uses bindValues to fill a prepared statement, then updateKeyAfterInsert to
 * copy the new row id into the entity. On reads it uses readKey and readEntity with the cursor
 * offset where this entity's columns begin. All of these methods depend on one shared column
 * order: id, object name, caption, city name, count.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "COUNTER_OBJECT".
*/
public class counterObjectDao extends AbstractDao<counterObject, Long> {

    /**
     * Must equal the quoted table name spelled out in the CREATE, INSERT and DROP strings below,
     * because queryNumEntries uses this constant to decide whether seeding is needed while those
     * statements use their own literal text.
     */
    public static final String TABLENAME = "COUNTER_OBJECT";

    /**
     * Properties of entity counterObject.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the column positions: readEntity reads offset plus the ordinal and
         * bindValues binds at the ordinal plus one, so reordering or adding a property means
         * changing both methods and the CREATE TABLE column order together. Id is the only
         * property flagged as primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ObjectName = new Property(1, String.class, "objectName", false, "OBJECT_NAME");
        public final static Property ObjectCaption = new Property(2, String.class, "objectCaption", false, "OBJECT_CAPTION");
        public final static Property CityName = new Property(3, String.class, "cityName", false, "CITY_NAME");
        /**
         * Count is an Integer rather than an int, so a NULL count column can come back as null
         * instead of being forced to a number.
         */
        public final static Property Count = new Property(4, Integer.class, "count", false, "COUNT");
    };


    /**
     * Builds the DAO from config alone, without a session.
     */
    public counterObjectDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; the session is handed to the base class along
     * with config.
     */
    public counterObjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table and fills it with the per-province counts. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false and the table already present, the CREATE statement fails and the
        // method ends with an exception before any seeding is attempted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COUNTER_OBJECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OBJECT_NAME\" TEXT," + // 1: objectName
                "\"OBJECT_CAPTION\" TEXT," + // 2: objectCaption
                "\"CITY_NAME\" TEXT," + // 3: cityName
                "\"COUNT\" INTEGER);"); // 4: count
        // A table that already holds rows keeps them and is not seeded again.
        if (DatabaseUtils.queryNumEntries(db, TABLENAME) > 0) {
            // For example, after an earlier call has seeded 155 rows, a second call with
            // ifNotExists true counts 155 and returns here, so the counts are not doubled; a table
            // that exists but is empty falls through and is seeded.
            return;
        }

        // One multi-row INSERT writes five rows per city name, always in the same object order,
        // for 31 city names, 155 rows in all; a zero count, as in one kordestan row, is still
        // stored as its own row. The _id column is left out of the column list, so AUTOINCREMENT
        // assigns every id. Because this is a single statement, a failure on any row leaves none
        // of the rows inserted.
        db.execSQL("INSERT INTO \"COUNTER_OBJECT\" (OBJECT_NAME,OBJECT_CAPTION,CITY_NAME,COUNT) VALUES " +
                "('Remedy_Pharmacy','داروخانه','AShargi',446)," +
                "('Center_Laboratory','آزمایشگاه','AShargi',146)," +
                "('Center_Imaging','مرکز تصویر برداری','AShargi',75)," +
                "('Remedial_Clinic','کلینیک','AShargi',121)," +
                "('Remedial_Hosbital','بیمارستان','AShargi',50)," +
                "('Remedy_Pharmacy','داروخانه','AGharbi',218)," +
                "('Center_Laboratory','آزمایشگاه','AGharbi',103)," +
                "('Center_Imaging','مرکز تصویر برداری','AGharbi',13)," +
                "('Remedial_Clinic','کلینیک','AGharbi',18)," +
                "('Remedial_Hosbital','بیمارستان','AGharbi',30)," +
                "('Remedy_Pharmacy','داروخانه','ardebil',153)," +
                "('Center_Laboratory','آزمایشگاه','ardebil',27)," +
                "('Center_Imaging','مرکز تصویر برداری','ardebil',9)," +
                "('Remedial_Clinic','کلینیک','ardebil',23)," +
                "('Remedial_Hosbital','بیمارستان','ardebil',15)," +
                "('Remedy_Pharmacy','داروخانه','esfehan',649)," +
                "('Center_Laboratory','آزمایشگاه','esfehan',168)," +
                "('Center_Imaging','مرکز تصویر برداری','esfehan',62)," +
                "('Remedial_Clinic','کلینیک','esfehan',139)," +
                "('Remedial_Hosbital','بیمارستان','esfehan',67)," +
                "('Remedy_Pharmacy','داروخانه','alborz',279)," +
                "('Center_Laboratory','آزمایشگاه','alborz',13)," +
                "('Center_Imaging','مرکز تصویر برداری','alborz',4)," +
                "('Remedial_Clinic','کلینیک','alborz',22)," +
                "('Remedial_Hosbital','بیمارستان','alborz',17)," +
                "('Remedy_Pharmacy','داروخانه','elam',42)," +
                "('Center_Laboratory','آزمایشگاه','elam',32)," +
                "('Center_Imaging','مرکز تصویر برداری','elam',18)," +
                "('Remedial_Clinic','کلینیک','elam',33)," +
                "('Remedial_Hosbital','بیمارستان','elam',11)," +
                "('Remedy_Pharmacy','داروخانه','bosher',89)," +
                "('Center_Laboratory','آزمایشگاه','bosher',76)," +
                "('Center_Imaging','مرکز تصویر برداری','bosher',28)," +
                "('Remedial_Clinic','کلینیک','bosher',155)," +
                "('Remedial_Hosbital','بیمارستان','bosher',17)," +
                "('Remedy_Pharmacy','داروخانه','tehran',1026)," +
                "('Center_Laboratory','آزمایشگاه','tehran',493)," +
                "('Center_Imaging','مرکز تصویر برداری','tehran',309)," +
                "('Remedial_Clinic','کلینیک','tehran',522)," +
                "('Remedial_Hosbital','بیمارستان','tehran',164)," +
                "('Remedy_Pharmacy','داروخانه','bakhtiyare',73)," +
                "('Center_Laboratory','آزمایشگاه','bakhtiyare',19)," +
                "('Center_Imaging','مرکز تصویر برداری','bakhtiyare',8)," +
                "('Remedial_Clinic','کلینیک','bakhtiyare',15)," +
                "('Remedial_Hosbital','بیمارستان','bakhtiyare',10)," +
                "('Remedy_Pharmacy','داروخانه','khorasanjoonobi',67)," +
                "('Center_Laboratory','آزمایشگاه','khorasanjoonobi',29)," +
                "('Center_Imaging','مرکز تصویر برداری','khorasanjoonobi',1)," +
                "('Remedial_Clinic','کلینیک','khorasanjoonobi',5)," +
                "('Remedial_Hosbital','بیمارستان','khorasanjoonobi',13)," +
                "('Remedy_Pharmacy','داروخانه','khorasanrazavi',757)," +
                "('Center_Laboratory','آزمایشگاه','khorasanrazavi',147)," +
                "('Center_Imaging','مرکز تصویر برداری','khorasanrazavi',12)," +
                "('Remedial_Clinic','کلینیک','khorasanrazavi',166)," +
                "('Remedial_Hosbital','بیمارستان','khorasanrazavi',66)," +
                "('Remedy_Pharmacy','داروخانه','khorasanshomali',84)," +
                "('Center_Laboratory','آزمایشگاه','khorasanshomali',25)," +
                "('Center_Imaging','مرکز تصویر برداری','khorasanshomali',10)," +
                "('Remedial_Clinic','کلینیک','khorasanshomali',6)," +
                "('Remedial_Hosbital','بیمارستان','khorasanshomali',11)," +
                "('Remedy_Pharmacy','داروخانه','khozastan',431)," +
                "('Center_Laboratory','آزمایشگاه','khozastan',82)," +
                "('Center_Imaging','مرکز تصویر برداری','khozastan',45)," +
                "('Remedial_Clinic','کلینیک','khozastan',40)," +
                "('Remedial_Hosbital','بیمارستان','khozastan',45)," +
                "('Remedy_Pharmacy','داروخانه','zanjan',92)," +
                "('Center_Laboratory','آزمایشگاه','zanjan',9)," +
                "('Center_Imaging','مرکز تصویر برداری','zanjan',7)," +
                "('Remedial_Clinic','کلینیک','zanjan',33)," +
                "('Remedial_Hosbital','بیمارستان','zanjan',13)," +
                "('Remedy_Pharmacy','داروخانه','semnan',67)," +
                "('Center_Laboratory','آزمایشگاه','semnan',21)," +
                "('Center_Imaging','مرکز تصویر برداری','semnan',7)," +
                "('Remedial_Clinic','کلینیک','semnan',16)," +
                "('Remedial_Hosbital','بیمارستان','semnan',15)," +
                "('Remedy_Pharmacy','داروخانه','sistan',156)," +
                "('Center_Laboratory','آزمایشگاه','sistan',38)," +
                "('Center_Imaging','مرکز تصویر برداری','sistan',31)," +
                "('Remedial_Clinic','کلینیک','sistan',9)," +
                "('Remedial_Hosbital','بیمارستان','sistan',20)," +
                "('Remedy_Pharmacy','داروخانه','fars',462)," +
                "('Center_Laboratory','آزمایشگاه','fars',227)," +
                "('Center_Imaging','مرکز تصویر برداری','fars',133)," +
                "('Remedial_Clinic','کلینیک','fars',235)," +
                "('Remedial_Hosbital','بیمارستان','fars',72)," +
                "('Remedy_Pharmacy','داروخانه','ghazvin',135)," +
                "('Center_Laboratory','آزمایشگاه','ghazvin',48)," +
                "('Center_Imaging','مرکز تصویر برداری','ghazvin',39)," +
                "('Remedial_Clinic','کلینیک','ghazvin',29)," +
                "('Remedial_Hosbital','بیمارستان','ghazvin',17)," +
                "('Remedy_Pharmacy','داروخانه','ghom',155)," +
                "('Center_Laboratory','آزمایشگاه','ghom',44)," +
                "('Center_Imaging','مرکز تصویر برداری','ghom',24)," +
                "('Remedial_Clinic','کلینیک','ghom',102)," +
                "('Remedial_Hosbital','بیمارستان','ghom',10)," +
                "('Remedy_Pharmacy','داروخانه','kordestan',127)," +
                "('Center_Laboratory','آزمایشگاه','kordestan',37)," +
                "('Center_Imaging','مرکز تصویر برداری','kordestan',0)," +
                "('Remedial_Clinic','کلینیک','kordestan',9)," +
                "('Remedial_Hosbital','بیمارستان','kordestan',16)," +
                "('Remedy_Pharmacy','داروخانه','kerman',173)," +
                "('Center_Laboratory','آزمایشگاه','kerman',67)," +
                "('Center_Imaging','مرکز تصویر برداری','kerman',31)," +
                "('Remedial_Clinic','کلینیک','kerman',45)," +
                "('Remedial_Hosbital','بیمارستان','kerman',35)," +
                "('Remedy_Pharmacy','داروخانه','kermanshah',187)," +
                "('Center_Laboratory','آزمایشگاه','kermanshah',55)," +
                "('Center_Imaging','مرکز تصویر برداری','kermanshah',23)," +
                "('Remedial_Clinic','کلینیک','kermanshah',12)," +
                "('Remedial_Hosbital','بیمارستان','kermanshah',23)," +
                "('Remedy_Pharmacy','داروخانه','kohkiloye',74)," +
                "('Center_Laboratory','آزمایشگاه','kohkiloye',11)," +
                "('Center_Imaging','مرکز تصویر برداری','kohkiloye',10)," +
                "('Remedial_Clinic','کلینیک','kohkiloye',46)," +
                "('Remedial_Hosbital','بیمارستان','kohkiloye',10)," +
                "('Remedy_Pharmacy','داروخانه','golestan',159)," +
                "('Center_Laboratory','آزمایشگاه','golestan',54)," +
                "('Center_Imaging','مرکز تصویر برداری','golestan',24)," +
                "('Remedial_Clinic','کلینیک','golestan',5)," +
                "('Remedial_Hosbital','بیمارستان','golestan',28)," +
                "('Remedy_Pharmacy','داروخانه','gilan',240)," +
                "('Center_Laboratory','آزمایشگاه','gilan',107)," +
                "('Center_Imaging','مرکز تصویر برداری','gilan',32)," +
                "('Remedial_Clinic','کلینیک','gilan',29)," +
                "('Remedial_Hosbital','بیمارستان','gilan',34)," +
                "('Remedy_Pharmacy','داروخانه','lorestan',188)," +
                "('Center_Laboratory','آزمایشگاه','lorestan',43)," +
                "('Center_Imaging','مرکز تصویر برداری','lorestan',8)," +
                "('Remedial_Clinic','کلینیک','lorestan',5)," +
                "('Remedial_Hosbital','بیمارستان','lorestan',25)," +
                "('Remedy_Pharmacy','داروخانه','mazandaran',563)," +
                "('Center_Laboratory','آزمایشگاه','mazandaran',122)," +
                "('Center_Imaging','مرکز تصویر برداری','mazandaran',65)," +
                "('Remedial_Clinic','کلینیک','mazandaran',18)," +
                "('Remedial_Hosbital','بیمارستان','mazandaran',43)," +
                "('Remedy_Pharmacy','داروخانه','markazi',212)," +
                "('Center_Laboratory','آزمایشگاه','markazi',32)," +
                "('Center_Imaging','مرکز تصویر برداری','markazi',20)," +
                "('Remedial_Clinic','کلینیک','markazi',6)," +
                "('Remedial_Hosbital','بیمارستان','markazi',17)," +
                "('Remedy_Pharmacy','داروخانه','hormozgan',18)," +
                "('Center_Laboratory','آزمایشگاه','hormozgan',30)," +
                "('Center_Imaging','مرکز تصویر برداری','hormozgan',9)," +
                "('Remedial_Clinic','کلینیک','hormozgan',8)," +
                "('Remedial_Hosbital','بیمارستان','hormozgan',25)," +
                "('Remedy_Pharmacy','داروخانه','hamedan',341)," +
                "('Center_Laboratory','آزمایشگاه','hamedan',61)," +
                "('Center_Imaging','مرکز تصویر برداری','hamedan',51)," +
                "('Remedial_Clinic','کلینیک','hamedan',43)," +
                "('Remedial_Hosbital','بیمارستان','hamedan',24)," +
                "('Remedy_Pharmacy','داروخانه','yazd',126)," +
                "('Center_Laboratory','آزمایشگاه','yazd',113)," +
                "('Center_Imaging','مرکز تصویر برداری','yazd',5)," +
                "('Remedial_Clinic','کلینیک','yazd',29)," +
                "('Remedial_Hosbital','بیمارستان','yazd',19);");

    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true a missing table is silently ignored; with false, dropping a missing
        // table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNTER_OBJECT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, counterObject entity) {
        // The statement may be reused for another entity, so old parameters are cleared first;
        // otherwise a value bound for an earlier entity would stay in place for any column whose
        // field is null now.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the key itself and
        // updateKeyAfterInsert later stores it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String objectName = entity.getObjectName();
        // Each null field is skipped and so written as NULL; parameter indexes 2 to 5 follow the
        // same column order as the table.
        if (objectName != null) {
            stmt.bindString(2, objectName);
        }
 
        String objectCaption = entity.getObjectCaption();
        if (objectCaption != null) {
            stmt.bindString(3, objectCaption);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(4, cityName);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            // The int count is widened to long for binding, since SQLiteStatement binds integers
            // only as long.
            stmt.bindLong(5, count);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so the key sits at
        // offset plus 0; a NULL key gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public counterObject readEntity(Cursor cursor, int offset) {
        // Builds a new entity from five consecutive columns starting at offset, checking isNull
        // before each getter so that a SQL NULL becomes a Java null instead of a value read from a
        // NULL column.
        counterObject entity = new counterObject( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // objectName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // objectCaption
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cityName
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, counterObject entity, int offset) {
        // Overwrites every field of an existing entity in place from the same column positions and
        // with the same NULL handling, so no value from an earlier load survives, even when the
        // new column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setObjectName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjectCaption(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(counterObject entity, long rowId) {
        // rowId is the id SQLite reported for the insert; since _id is an INTEGER PRIMARY KEY it
        // is the same value as the _id column, and storing it lets getKey locate the row for later
        // updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(counterObject entity) {
        // A null entity yields a null key rather than an exception; an entity whose id was never
        // set also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Reports the entity as updatable; every column has a setter, which the in-place
        // readEntity and updateKeyAfterInsert above rely on.
        return true;
    }
    

}
