/*
 * Ties the app's greenDAO entity DAOs to one SQLite database at schema version 1. The static
 * createAllTables and dropAllTables methods run every listed DAO's table statement in turn, and
 * the OpenHelper classes call them from Android's SQLiteOpenHelper lifecycle: onCreate builds the
 * tables, and DevOpenHelper's onUpgrade drops and rebuilds them. The constructor registers the
 * same DAO classes, in the same order, so that their configurations sit in daoConfigMap, and each
 * newSession call hands that map and the open database to a DaoSession. Adding an entity means
 * adding its DAO to all three lists.
 */
package ir.co.mimeza.drsaina.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to SQLiteOpenHelper and to AbstractDaoMaster. Raising it makes Android call
     * onUpgrade on databases stored at a lower version, and with DevOpenHelper that erases their
     * rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each DAO's createTable issues its own statement. When ifNotExists is true, the statement
        // gets IF NOT EXISTS, so existing tables are left alone. When it is false, the first table
        // that already exists throws and the remaining tables are not created.
        dropdownsDao.createTable(db, ifNotExists);
        notificationsMessageDao.createTable(db, ifNotExists);
        patientsDao.createTable(db, ifNotExists);
        doctorsDao.createTable(db, ifNotExists);
        doctorsMatabsDao.createTable(db, ifNotExists);
        doctorsMatabsPhoneDao.createTable(db, ifNotExists);
        spetialityDao.createTable(db, ifNotExists);
        spetialityOrginalDao.createTable(db, ifNotExists);
        experimentationsDao.createTable(db, ifNotExists);
        experimentationsCategouryDao.createTable(db, ifNotExists);
        hospitalsDao.createTable(db, ifNotExists);
        hospitalsInsurancesDao.createTable(db, ifNotExists);
        hospitalsspetialityDao.createTable(db, ifNotExists);
        hospitalsphoneDao.createTable(db, ifNotExists);
        hospitalsbaseDao.createTable(db, ifNotExists);
        hospitalsBasePhoneDao.createTable(db, ifNotExists);
        hospitalsBaseServiceDao.createTable(db, ifNotExists);
        hospitalsBaseInsurancesDao.createTable(db, ifNotExists);
        clinicsDao.createTable(db, ifNotExists);
        clinicPhoneDao.createTable(db, ifNotExists);
        clinicsInsurancesDao.createTable(db, ifNotExists);
        pharmacyDao.createTable(db, ifNotExists);
        pharmacyPhoneDao.createTable(db, ifNotExists);
        pharmacyInsurancesDao.createTable(db, ifNotExists);
        laboratoriesDao.createTable(db, ifNotExists);
        laboratoriesPhoneDao.createTable(db, ifNotExists);
        laboratoriesInsurancesDao.createTable(db, ifNotExists);
        laboratoriesServiceDao.createTable(db, ifNotExists);
        imagingCentersDao.createTable(db, ifNotExists);
        imagingCentersPhoneDao.createTable(db, ifNotExists);
        imagingCentersInsurancesDao.createTable(db, ifNotExists);
        imagingCentersServiceDao.createTable(db, ifNotExists);
        siknessDao.createTable(db, ifNotExists);
        herbalDao.createTable(db, ifNotExists);
        herbalsPropertiesDao.createTable(db, ifNotExists);
        herbalsPhotosDao.createTable(db, ifNotExists);
        traditionalDoctorDao.createTable(db, ifNotExists);
        traditionalDoctorPhoneDao.createTable(db, ifNotExists);
        drugDao.createTable(db, ifNotExists);
        drugCompanyDao.createTable(db, ifNotExists);
        drugGroupDao.createTable(db, ifNotExists);
        drugCompanyRelationDao.createTable(db, ifNotExists);
        questionsDao.createTable(db, ifNotExists);
        repliesDao.createTable(db, ifNotExists);
        counterObjectDao.createTable(db, ifNotExists);
        cityDao.createTable(db, ifNotExists);
        messagesDao.createTable(db, ifNotExists);

    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is true, the statement gets IF EXISTS, so missing tables are skipped. When
        // it is false, a missing table throws partway through and the tables after it stay in
        // place.
        dropdownsDao.dropTable(db, ifExists);
        notificationsMessageDao.dropTable(db, ifExists);
        patientsDao.dropTable(db, ifExists);
        doctorsDao.dropTable(db, ifExists);
        doctorsMatabsDao.dropTable(db, ifExists);
        doctorsMatabsPhoneDao.dropTable(db, ifExists);
        spetialityDao.dropTable(db, ifExists);
        spetialityOrginalDao.dropTable(db, ifExists);
        experimentationsDao.dropTable(db, ifExists);
        experimentationsCategouryDao.dropTable(db, ifExists);
        hospitalsDao.dropTable(db, ifExists);
        hospitalsInsurancesDao.dropTable(db, ifExists);
        hospitalsspetialityDao.dropTable(db, ifExists);
        hospitalsphoneDao.dropTable(db, ifExists);
        hospitalsbaseDao.dropTable(db, ifExists);
        hospitalsBasePhoneDao.dropTable(db, ifExists);
        hospitalsBaseServiceDao.dropTable(db, ifExists);
        hospitalsBaseInsurancesDao.dropTable(db, ifExists);
        clinicsDao.dropTable(db, ifExists);
        clinicPhoneDao.dropTable(db, ifExists);
        clinicsInsurancesDao.dropTable(db, ifExists);
        pharmacyDao.dropTable(db, ifExists);
        pharmacyPhoneDao.dropTable(db, ifExists);
        pharmacyInsurancesDao.dropTable(db, ifExists);
        laboratoriesDao.dropTable(db, ifExists);
        laboratoriesPhoneDao.dropTable(db, ifExists);
        laboratoriesInsurancesDao.dropTable(db, ifExists);
        laboratoriesServiceDao.dropTable(db, ifExists);
        imagingCentersDao.dropTable(db, ifExists);
        imagingCentersPhoneDao.dropTable(db, ifExists);
        imagingCentersInsurancesDao.dropTable(db, ifExists);
        imagingCentersServiceDao.dropTable(db, ifExists);
        siknessDao.dropTable(db, ifExists);
        herbalDao.dropTable(db, ifExists);
        herbalsPropertiesDao.dropTable(db, ifExists);
        herbalsPhotosDao.dropTable(db, ifExists);
        traditionalDoctorDao.dropTable(db, ifExists);
        traditionalDoctorPhoneDao.dropTable(db, ifExists);
        drugDao.dropTable(db, ifExists);
        drugCompanyDao.dropTable(db, ifExists);
        drugGroupDao.dropTable(db, ifExists);
        drugCompanyRelationDao.dropTable(db, ifExists);
        questionsDao.dropTable(db, ifExists);
        repliesDao.dropTable(db, ifExists);
        counterObjectDao.dropTable(db, ifExists);
        cityDao.dropTable(db, ifExists);
        messagesDao.dropTable(db, ifExists);

    }

    /**
     * Declared abstract because it implements only onCreate and leaves onUpgrade to subclasses
     * such as DevOpenHelper.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // SCHEMA_VERSION is the version Android compares with the one stored in the database
            // file, and that comparison decides whether onCreate or onUpgrade runs.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // SQLiteOpenHelper calls onCreate only for a brand-new database with no tables, so the
            // plain CREATE TABLE form cannot hit an existing table here.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // With ifExists true, tables that an older schema never had do not stop the drop.
            // onCreate then rebuilds every table empty, so a version 1 database opened with
            // SCHEMA_VERSION 2 keeps no rows.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * The database must already be open. Each registerDaoClass call builds the DAO's configuration
     * and stores it in daoConfigMap under its class, and every session created later reads that
     * map.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(dropdownsDao.class);
        registerDaoClass(notificationsMessageDao.class);
        registerDaoClass(patientsDao.class);
        registerDaoClass(doctorsDao.class);
        registerDaoClass(doctorsMatabsDao.class);
        registerDaoClass(doctorsMatabsPhoneDao.class);
        registerDaoClass(spetialityDao.class);
        registerDaoClass(spetialityOrginalDao.class);
        registerDaoClass(experimentationsDao.class);
        registerDaoClass(experimentationsCategouryDao.class);
        registerDaoClass(hospitalsDao.class);
        registerDaoClass(hospitalsInsurancesDao.class);
        registerDaoClass(hospitalsspetialityDao.class);
        registerDaoClass(hospitalsphoneDao.class);
        registerDaoClass(hospitalsbaseDao.class);
        registerDaoClass(hospitalsBasePhoneDao.class);
        registerDaoClass(hospitalsBaseServiceDao.class);
        registerDaoClass(hospitalsBaseInsurancesDao.class);
        registerDaoClass(clinicsDao.class);
        registerDaoClass(clinicPhoneDao.class);
        registerDaoClass(clinicsInsurancesDao.class);
        registerDaoClass(pharmacyDao.class);
        registerDaoClass(pharmacyPhoneDao.class);
        registerDaoClass(pharmacyInsurancesDao.class);
        registerDaoClass(laboratoriesDao.class);
        registerDaoClass(laboratoriesPhoneDao.class);
        registerDaoClass(laboratoriesInsurancesDao.class);
        registerDaoClass(laboratoriesServiceDao.class);
        registerDaoClass(imagingCentersDao.class);
        registerDaoClass(imagingCentersPhoneDao.class);
        registerDaoClass(imagingCentersInsurancesDao.class);
        registerDaoClass(imagingCentersServiceDao.class);
        registerDaoClass(siknessDao.class);
        registerDaoClass(herbalDao.class);
        registerDaoClass(herbalsPropertiesDao.class);
        registerDaoClass(herbalsPhotosDao.class);
        registerDaoClass(traditionalDoctorDao.class);
        registerDaoClass(traditionalDoctorPhoneDao.class);
        registerDaoClass(drugDao.class);
        registerDaoClass(drugCompanyDao.class);
        registerDaoClass(drugGroupDao.class);
        registerDaoClass(drugCompanyRelationDao.class);
        registerDaoClass(questionsDao.class);
        registerDaoClass(repliesDao.class);
        registerDaoClass(counterObjectDao.class);
        registerDaoClass(cityDao.class);
        registerDaoClass(messagesDao.class);
    }

    /**
     * Uses the Session identity scope, in which loading the same row twice within one session
     * returns the same cached entity object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick the identity scope, for example IdentityScopeType.None to turn off
     * entity caching for that session.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
