/*
 * Builds, in one constructor, a greenDAO data access object for each entity table, all on the same
 * SQLiteDatabase. It registers each DAO under its entity class so the base session's generic
 * insert, update, delete and load calls can route an entity to its DAO. Construction runs in three
 * fixed phases: copy and scope every DaoConfig, create every DAO from its copy, then register them
 * all. Each session owns the identity caches made in the first phase, so two sessions built from
 * the same map never share cached entity objects.
 */
package ir.co.mimeza.drsaina.model;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DaoConfig for each table, one for each DAO field below. Each copy
     * holds the table's metadata and, after initIdentityScope, this session's entity cache for
     * that table. They are final and set once, so the caches live as long as the session.
     */
    private final DaoConfig dropdownsDaoConfig;
    private final DaoConfig notificationsMessageDaoConfig;
    private final DaoConfig patientsDaoConfig;
    private final DaoConfig doctorsDaoConfig;
    private final DaoConfig doctorsMatabsDaoConfig;
    private final DaoConfig doctorsMatabsPhoneDaoConfig;
    private final DaoConfig spetialityDaoConfig;
    private final DaoConfig spetialityOrginalDaoConfig;
    private final DaoConfig experimentationsDaoConfig;
    private final DaoConfig experimentationsCategouryDaoConfig;
    private final DaoConfig hospitalsDaoConfig;
    private final DaoConfig hospitalsInsurancesDaoConfig;
    private final DaoConfig hospitalsspetialityDaoConfig;
    private final DaoConfig hospitalsphoneDaoConfig;
    private final DaoConfig hospitalsbaseDaoConfig;
    private final DaoConfig hospitalsBasePhoneDaoConfig;
    private final DaoConfig hospitalsBaseServiceDaoConfig;
    private final DaoConfig hospitalsBaseInsurancesDaoConfig;
    private final DaoConfig clinicsDaoConfig;
    private final DaoConfig clinicPhoneDaoConfig;
    private final DaoConfig clinicsInsurancesDaoConfig;
    private final DaoConfig pharmacyDaoConfig;
    private final DaoConfig pharmacyPhoneDaoConfig;
    private final DaoConfig pharmacyInsurancesDaoConfig;
    private final DaoConfig laboratoriesDaoConfig;
    private final DaoConfig laboratoriesPhoneDaoConfig;
    private final DaoConfig laboratoriesInsurancesDaoConfig;
    private final DaoConfig laboratoriesServiceDaoConfig;
    private final DaoConfig imagingCentersDaoConfig;
    private final DaoConfig imagingCentersPhoneDaoConfig;
    private final DaoConfig imagingCentersInsurancesDaoConfig;
    private final DaoConfig imagingCentersServiceDaoConfig;
    private final DaoConfig siknessDaoConfig;
    private final DaoConfig herbalDaoConfig;
    private final DaoConfig herbalsPropertiesDaoConfig;
    private final DaoConfig herbalsPhotosDaoConfig;
    private final DaoConfig traditionalDoctorDaoConfig;
    private final DaoConfig traditionalDoctorPhoneDaoConfig;
    private final DaoConfig drugDaoConfig;
    private final DaoConfig drugCompanyDaoConfig;
    private final DaoConfig drugGroupDaoConfig;
    private final DaoConfig drugCompanyRelationDaoConfig;
    private final DaoConfig questionsDaoConfig;
    private final DaoConfig repliesDaoConfig;
    private final DaoConfig counterObjectDaoConfig;
    private final DaoConfig cityDaoConfig;
    /**
     * The 47 config fields and the 47 DAO fields below pair up one to one by name, and the
     * constructor assigns each exactly once, so none is null once construction has returned.
     */
    private final DaoConfig messagesDaoConfig;

    /**
     * Each DAO is created from the config of the same name and from this session; the generic
     * session methods find these instances only through the registerDao calls at the end of the
     * constructor.
     */
    private final dropdownsDao dropdownsDao;
    private final notificationsMessageDao notificationsMessageDao;
    private final patientsDao patientsDao;
    private final doctorsDao doctorsDao;
    private final doctorsMatabsDao doctorsMatabsDao;
    private final doctorsMatabsPhoneDao doctorsMatabsPhoneDao;
    private final spetialityDao spetialityDao;
    private final spetialityOrginalDao spetialityOrginalDao;
    private final experimentationsDao experimentationsDao;
    private final experimentationsCategouryDao experimentationsCategouryDao;
    private final hospitalsDao hospitalsDao;
    private final hospitalsInsurancesDao hospitalsInsurancesDao;
    private final hospitalsspetialityDao hospitalsspetialityDao;
    private final hospitalsphoneDao hospitalsphoneDao;
    private final hospitalsbaseDao hospitalsbaseDao;
    private final hospitalsBasePhoneDao hospitalsBasePhoneDao;
    private final hospitalsBaseServiceDao hospitalsBaseServiceDao;
    private final hospitalsBaseInsurancesDao hospitalsBaseInsurancesDao;
    private final clinicsDao clinicsDao;
    private final clinicPhoneDao clinicPhoneDao;
    private final clinicsInsurancesDao clinicsInsurancesDao;
    private final pharmacyDao pharmacyDao;
    private final pharmacyPhoneDao pharmacyPhoneDao;
    private final pharmacyInsurancesDao pharmacyInsurancesDao;
    private final laboratoriesDao laboratoriesDao;
    private final laboratoriesPhoneDao laboratoriesPhoneDao;
    private final laboratoriesInsurancesDao laboratoriesInsurancesDao;
    private final laboratoriesServiceDao laboratoriesServiceDao;
    private final imagingCentersDao imagingCentersDao;
    private final imagingCentersPhoneDao imagingCentersPhoneDao;
    private final imagingCentersInsurancesDao imagingCentersInsurancesDao;
    private final imagingCentersServiceDao imagingCentersServiceDao;
    private final siknessDao siknessDao;
    private final herbalDao herbalDao;
    private final herbalsPropertiesDao herbalsPropertiesDao;
    private final herbalsPhotosDao herbalsPhotosDao;
    private final traditionalDoctorDao traditionalDoctorDao;
    private final traditionalDoctorPhoneDao traditionalDoctorPhoneDao;
    private final drugDao drugDao;
    private final drugCompanyDao drugCompanyDao;
    private final drugGroupDao drugGroupDao;
    private final drugCompanyRelationDao drugCompanyRelationDao;
    private final questionsDao questionsDao;
    private final repliesDao repliesDao;
    private final counterObjectDao counterObjectDao;
    private final cityDao cityDao;
    /**
     * Each DAO keeps a reference to this session and the session keeps each DAO, so they stay
     * reachable together for as long as either is held.
     */
    private final messagesDao messagesDao;

    /**
     * db is the open database every DAO reads and writes, and type sets the identity-scope policy
     * for all 47 tables alike. daoConfigMap must hold an entry for every DAO class used here,
     * keyed by the DAO class and not the entity class. A missing key makes get return null, and
     * the clone that follows then throws NullPointerException, so construction fails before any
     * DAO exists.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db and starts an empty entity-class-to-DAO map that the
        // registerDao calls below fill; its runInTx and generic methods work on this same db, so
        // every DAO here takes part in the same transactions.
        super(db);

        // clone gives this session its own DaoConfig, so the identity scope attached on the next
        // line does not land on the shared template in the map. Without the copy, every session
        // made from the same map would work on one config, and a later session would replace the
        // scope of an earlier one.
        dropdownsDaoConfig = daoConfigMap.get(dropdownsDao.class).clone();
        // With IdentityScopeType.Session the config gets a cache keyed by primary key, so loading
        // key 5 twice returns the same instance, and a change made through one reference is seen
        // through the other. With IdentityScopeType.None no cache is made and each load builds a
        // new object.
        dropdownsDaoConfig.initIdentityScope(type);

        // The same clone-then-scope pair repeats for every table. The order among tables does not
        // matter because no config reads another, but each pair must finish before its DAO is
        // constructed below.
        notificationsMessageDaoConfig = daoConfigMap.get(notificationsMessageDao.class).clone();
        notificationsMessageDaoConfig.initIdentityScope(type);

        patientsDaoConfig = daoConfigMap.get(patientsDao.class).clone();
        patientsDaoConfig.initIdentityScope(type);

        doctorsDaoConfig = daoConfigMap.get(doctorsDao.class).clone();
        doctorsDaoConfig.initIdentityScope(type);

        doctorsMatabsDaoConfig = daoConfigMap.get(doctorsMatabsDao.class).clone();
        doctorsMatabsDaoConfig.initIdentityScope(type);

        doctorsMatabsPhoneDaoConfig = daoConfigMap.get(doctorsMatabsPhoneDao.class).clone();
        doctorsMatabsPhoneDaoConfig.initIdentityScope(type);

        spetialityDaoConfig = daoConfigMap.get(spetialityDao.class).clone();
        spetialityDaoConfig.initIdentityScope(type);

        spetialityOrginalDaoConfig = daoConfigMap.get(spetialityOrginalDao.class).clone();
        spetialityOrginalDaoConfig.initIdentityScope(type);

        experimentationsDaoConfig = daoConfigMap.get(experimentationsDao.class).clone();
        experimentationsDaoConfig.initIdentityScope(type);

        experimentationsCategouryDaoConfig = daoConfigMap.get(experimentationsCategouryDao.class).clone();
        experimentationsCategouryDaoConfig.initIdentityScope(type);

        hospitalsDaoConfig = daoConfigMap.get(hospitalsDao.class).clone();
        hospitalsDaoConfig.initIdentityScope(type);

        hospitalsInsurancesDaoConfig = daoConfigMap.get(hospitalsInsurancesDao.class).clone();
        hospitalsInsurancesDaoConfig.initIdentityScope(type);

        hospitalsspetialityDaoConfig = daoConfigMap.get(hospitalsspetialityDao.class).clone();
        hospitalsspetialityDaoConfig.initIdentityScope(type);

        hospitalsphoneDaoConfig = daoConfigMap.get(hospitalsphoneDao.class).clone();
        hospitalsphoneDaoConfig.initIdentityScope(type);

        hospitalsbaseDaoConfig = daoConfigMap.get(hospitalsbaseDao.class).clone();
        hospitalsbaseDaoConfig.initIdentityScope(type);

        hospitalsBasePhoneDaoConfig = daoConfigMap.get(hospitalsBasePhoneDao.class).clone();
        hospitalsBasePhoneDaoConfig.initIdentityScope(type);

        hospitalsBaseServiceDaoConfig = daoConfigMap.get(hospitalsBaseServiceDao.class).clone();
        hospitalsBaseServiceDaoConfig.initIdentityScope(type);

        hospitalsBaseInsurancesDaoConfig = daoConfigMap.get(hospitalsBaseInsurancesDao.class).clone();
        hospitalsBaseInsurancesDaoConfig.initIdentityScope(type);

        clinicsDaoConfig = daoConfigMap.get(clinicsDao.class).clone();
        clinicsDaoConfig.initIdentityScope(type);

        clinicPhoneDaoConfig = daoConfigMap.get(clinicPhoneDao.class).clone();
        clinicPhoneDaoConfig.initIdentityScope(type);

        clinicsInsurancesDaoConfig = daoConfigMap.get(clinicsInsurancesDao.class).clone();
        clinicsInsurancesDaoConfig.initIdentityScope(type);

        pharmacyDaoConfig = daoConfigMap.get(pharmacyDao.class).clone();
        pharmacyDaoConfig.initIdentityScope(type);

        pharmacyPhoneDaoConfig = daoConfigMap.get(pharmacyPhoneDao.class).clone();
        pharmacyPhoneDaoConfig.initIdentityScope(type);

        pharmacyInsurancesDaoConfig = daoConfigMap.get(pharmacyInsurancesDao.class).clone();
        pharmacyInsurancesDaoConfig.initIdentityScope(type);

        laboratoriesDaoConfig = daoConfigMap.get(laboratoriesDao.class).clone();
        laboratoriesDaoConfig.initIdentityScope(type);

        laboratoriesPhoneDaoConfig = daoConfigMap.get(laboratoriesPhoneDao.class).clone();
        laboratoriesPhoneDaoConfig.initIdentityScope(type);

        laboratoriesInsurancesDaoConfig = daoConfigMap.get(laboratoriesInsurancesDao.class).clone();
        laboratoriesInsurancesDaoConfig.initIdentityScope(type);

        laboratoriesServiceDaoConfig = daoConfigMap.get(laboratoriesServiceDao.class).clone();
        laboratoriesServiceDaoConfig.initIdentityScope(type);

        imagingCentersDaoConfig = daoConfigMap.get(imagingCentersDao.class).clone();
        imagingCentersDaoConfig.initIdentityScope(type);

        imagingCentersPhoneDaoConfig = daoConfigMap.get(imagingCentersPhoneDao.class).clone();
        imagingCentersPhoneDaoConfig.initIdentityScope(type);

        imagingCentersInsurancesDaoConfig = daoConfigMap.get(imagingCentersInsurancesDao.class).clone();
        imagingCentersInsurancesDaoConfig.initIdentityScope(type);

        imagingCentersServiceDaoConfig = daoConfigMap.get(imagingCentersServiceDao.class).clone();
        imagingCentersServiceDaoConfig.initIdentityScope(type);

        siknessDaoConfig = daoConfigMap.get(siknessDao.class).clone();
        siknessDaoConfig.initIdentityScope(type);

        herbalDaoConfig = daoConfigMap.get(herbalDao.class).clone();
        herbalDaoConfig.initIdentityScope(type);

        herbalsPropertiesDaoConfig = daoConfigMap.get(herbalsPropertiesDao.class).clone();
        herbalsPropertiesDaoConfig.initIdentityScope(type);

        herbalsPhotosDaoConfig = daoConfigMap.get(herbalsPhotosDao.class).clone();
        herbalsPhotosDaoConfig.initIdentityScope(type);

        traditionalDoctorDaoConfig = daoConfigMap.get(traditionalDoctorDao.class).clone();
        traditionalDoctorDaoConfig.initIdentityScope(type);

        traditionalDoctorPhoneDaoConfig = daoConfigMap.get(traditionalDoctorPhoneDao.class).clone();
        traditionalDoctorPhoneDaoConfig.initIdentityScope(type);

        drugDaoConfig = daoConfigMap.get(drugDao.class).clone();
        drugDaoConfig.initIdentityScope(type);

        drugCompanyDaoConfig = daoConfigMap.get(drugCompanyDao.class).clone();
        drugCompanyDaoConfig.initIdentityScope(type);

        drugGroupDaoConfig = daoConfigMap.get(drugGroupDao.class).clone();
        drugGroupDaoConfig.initIdentityScope(type);

        drugCompanyRelationDaoConfig = daoConfigMap.get(drugCompanyRelationDao.class).clone();
        drugCompanyRelationDaoConfig.initIdentityScope(type);

        questionsDaoConfig = daoConfigMap.get(questionsDao.class).clone();
        questionsDaoConfig.initIdentityScope(type);

        repliesDaoConfig = daoConfigMap.get(repliesDao.class).clone();
        repliesDaoConfig.initIdentityScope(type);

        counterObjectDaoConfig = daoConfigMap.get(counterObjectDao.class).clone();
        counterObjectDaoConfig.initIdentityScope(type);

        cityDaoConfig = daoConfigMap.get(cityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        // Adding a table takes four matching edits: a config field, a clone-and-scope pair here, a
        // DAO construction and a registerDao call. The map passed in must also carry the new DAO
        // class, or this constructor throws.
        messagesDaoConfig = daoConfigMap.get(messagesDao.class).clone();
        messagesDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has been scoped, because each DAO takes the
        // config's identity scope when it is constructed. A DAO built from a config not yet scoped
        // would run with no cache even when type asks for one.
        dropdownsDao = new dropdownsDao(dropdownsDaoConfig, this);
        notificationsMessageDao = new notificationsMessageDao(notificationsMessageDaoConfig, this);
        patientsDao = new patientsDao(patientsDaoConfig, this);
        doctorsDao = new doctorsDao(doctorsDaoConfig, this);
        doctorsMatabsDao = new doctorsMatabsDao(doctorsMatabsDaoConfig, this);
        doctorsMatabsPhoneDao = new doctorsMatabsPhoneDao(doctorsMatabsPhoneDaoConfig, this);
        spetialityDao = new spetialityDao(spetialityDaoConfig, this);
        spetialityOrginalDao = new spetialityOrginalDao(spetialityOrginalDaoConfig, this);
        experimentationsDao = new experimentationsDao(experimentationsDaoConfig, this);
        experimentationsCategouryDao = new experimentationsCategouryDao(experimentationsCategouryDaoConfig, this);
        hospitalsDao = new hospitalsDao(hospitalsDaoConfig, this);
        hospitalsInsurancesDao = new hospitalsInsurancesDao(hospitalsInsurancesDaoConfig, this);
        hospitalsspetialityDao = new hospitalsspetialityDao(hospitalsspetialityDaoConfig, this);
        hospitalsphoneDao = new hospitalsphoneDao(hospitalsphoneDaoConfig, this);
        hospitalsbaseDao = new hospitalsbaseDao(hospitalsbaseDaoConfig, this);
        hospitalsBasePhoneDao = new hospitalsBasePhoneDao(hospitalsBasePhoneDaoConfig, this);
        hospitalsBaseServiceDao = new hospitalsBaseServiceDao(hospitalsBaseServiceDaoConfig, this);
        hospitalsBaseInsurancesDao = new hospitalsBaseInsurancesDao(hospitalsBaseInsurancesDaoConfig, this);
        clinicsDao = new clinicsDao(clinicsDaoConfig, this);
        clinicPhoneDao = new clinicPhoneDao(clinicPhoneDaoConfig, this);
        clinicsInsurancesDao = new clinicsInsurancesDao(clinicsInsurancesDaoConfig, this);
        pharmacyDao = new pharmacyDao(pharmacyDaoConfig, this);
        pharmacyPhoneDao = new pharmacyPhoneDao(pharmacyPhoneDaoConfig, this);
        pharmacyInsurancesDao = new pharmacyInsurancesDao(pharmacyInsurancesDaoConfig, this);
        laboratoriesDao = new laboratoriesDao(laboratoriesDaoConfig, this);
        laboratoriesPhoneDao = new laboratoriesPhoneDao(laboratoriesPhoneDaoConfig, this);
        laboratoriesInsurancesDao = new laboratoriesInsurancesDao(laboratoriesInsurancesDaoConfig, this);
        laboratoriesServiceDao = new laboratoriesServiceDao(laboratoriesServiceDaoConfig, this);
        imagingCentersDao = new imagingCentersDao(imagingCentersDaoConfig, this);
        imagingCentersPhoneDao = new imagingCentersPhoneDao(imagingCentersPhoneDaoConfig, this);
        imagingCentersInsurancesDao = new imagingCentersInsurancesDao(imagingCentersInsurancesDaoConfig, this);
        imagingCentersServiceDao = new imagingCentersServiceDao(imagingCentersServiceDaoConfig, this);
        siknessDao = new siknessDao(siknessDaoConfig, this);
        herbalDao = new herbalDao(herbalDaoConfig, this);
        herbalsPropertiesDao = new herbalsPropertiesDao(herbalsPropertiesDaoConfig, this);
        herbalsPhotosDao = new herbalsPhotosDao(herbalsPhotosDaoConfig, this);
        traditionalDoctorDao = new traditionalDoctorDao(traditionalDoctorDaoConfig, this);
        traditionalDoctorPhoneDao = new traditionalDoctorPhoneDao(traditionalDoctorPhoneDaoConfig, this);
        drugDao = new drugDao(drugDaoConfig, this);
        drugCompanyDao = new drugCompanyDao(drugCompanyDaoConfig, this);
        drugGroupDao = new drugGroupDao(drugGroupDaoConfig, this);
        drugCompanyRelationDao = new drugCompanyRelationDao(drugCompanyRelationDaoConfig, this);
        questionsDao = new questionsDao(questionsDaoConfig, this);
        repliesDao = new repliesDao(repliesDaoConfig, this);
        counterObjectDao = new counterObjectDao(counterObjectDaoConfig, this);
        // cityDao is created and registered but has no getter below, so other code reaches it
        // through the session methods that look DAOs up by entity class.
        cityDao = new cityDao(cityDaoConfig, this);
        messagesDao = new messagesDao(messagesDaoConfig, this);

        // registerDao maps an entity class to its DAO. The session's generic methods take the
        // class of the entity they receive and look it up in this map, so an entity class left out
        // here cannot be handled by those methods even though its DAO field exists.
        registerDao(dropdowns.class, dropdownsDao);
        registerDao(notificationsMessage.class, notificationsMessageDao);
        registerDao(patients.class, patientsDao);
        registerDao(doctors.class, doctorsDao);
        registerDao(doctorsMatabs.class, doctorsMatabsDao);
        registerDao(doctorsMatabsPhone.class, doctorsMatabsPhoneDao);
        registerDao(spetiality.class, spetialityDao);
        registerDao(spetialityOrginal.class, spetialityOrginalDao);
        registerDao(experimentations.class, experimentationsDao);
        registerDao(experimentationsCategoury.class, experimentationsCategouryDao);
        registerDao(hospitals.class, hospitalsDao);
        registerDao(hospitalsInsurances.class, hospitalsInsurancesDao);
        registerDao(hospitalsspetiality.class, hospitalsspetialityDao);
        registerDao(hospitalsphone.class, hospitalsphoneDao);
        registerDao(hospitalsbase.class, hospitalsbaseDao);
        registerDao(hospitalsBasePhone.class, hospitalsBasePhoneDao);
        registerDao(hospitalsBaseService.class, hospitalsBaseServiceDao);
        registerDao(hospitalsBaseInsurances.class, hospitalsBaseInsurancesDao);
        registerDao(clinics.class, clinicsDao);
        registerDao(clinicPhone.class, clinicPhoneDao);
        registerDao(clinicsInsurances.class, clinicsInsurancesDao);
        registerDao(pharmacy.class, pharmacyDao);
        registerDao(pharmacyPhone.class, pharmacyPhoneDao);
        registerDao(pharmacyInsurances.class, pharmacyInsurancesDao);
        registerDao(laboratories.class, laboratoriesDao);
        registerDao(laboratoriesPhone.class, laboratoriesPhoneDao);
        registerDao(laboratoriesInsurances.class, laboratoriesInsurancesDao);
        registerDao(laboratoriesService.class, laboratoriesServiceDao);
        registerDao(imagingCenters.class, imagingCentersDao);
        registerDao(imagingCentersPhone.class, imagingCentersPhoneDao);
        registerDao(imagingCentersInsurances.class, imagingCentersInsurancesDao);
        registerDao(imagingCentersService.class, imagingCentersServiceDao);
        registerDao(sikness.class, siknessDao);
        registerDao(herbal.class, herbalDao);
        registerDao(herbalsProperties.class, herbalsPropertiesDao);
        registerDao(herbalsPhotos.class, herbalsPhotosDao);
        registerDao(traditionalDoctor.class, traditionalDoctorDao);
        registerDao(traditionalDoctorPhone.class, traditionalDoctorPhoneDao);
        registerDao(drug.class, drugDao);
        registerDao(drugCompany.class, drugCompanyDao);
        registerDao(drugGroup.class, drugGroupDao);
        registerDao(drugCompanyRelation.class, drugCompanyRelationDao);
        registerDao(questions.class, questionsDao);
        registerDao(replies.class, repliesDao);
        registerDao(counterObject.class, counterObjectDao);
        registerDao(city.class, cityDao);
        registerDao(messages.class, messagesDao);
    }

    /**
     * Each getter returns the instance created in the constructor, always the same one, so callers
     * may keep the reference for the lifetime of the session.
     */
    public dropdownsDao getDropdownsDao() {
        return dropdownsDao;
    }

    public notificationsMessageDao getNotificationsMessageDao() {
        return notificationsMessageDao;
    }

    public patientsDao getPatientsDao() {
        return patientsDao;
    }

    public doctorsDao getDoctorsDao() {
        return doctorsDao;
    }

    public doctorsMatabsDao getDoctorsMatabsDao() {
        return doctorsMatabsDao;
    }

    public doctorsMatabsPhoneDao getDoctorsMatabsPhoneDao() {
        return doctorsMatabsPhoneDao;
    }

    public spetialityDao getSpetialityDao() {
        return spetialityDao;
    }

    public spetialityOrginalDao getSpetialityOrginalDao() {
        return spetialityOrginalDao;
    }

    public experimentationsDao getExperimentationsDao() {
        return experimentationsDao;
    }

    public experimentationsCategouryDao getExperimentationsCategouryDao() {
        return experimentationsCategouryDao;
    }

    public hospitalsDao getHospitalsDao() {
        return hospitalsDao;
    }

    public hospitalsphoneDao getHospitalsphoneDao() {
        return hospitalsphoneDao;
    }

    public hospitalsbaseDao getHospitalsbaseDao() {
        return hospitalsbaseDao;
    }

    public hospitalsBasePhoneDao getHospitalsBasePhoneDao() {
        return hospitalsBasePhoneDao;
    }

    public clinicsDao getClinicsDao() {
        return clinicsDao;
    }

    public clinicPhoneDao getClinicPhoneDao() {
        return clinicPhoneDao;
    }

    public pharmacyDao getPharmacyDao() {
        return pharmacyDao;
    }

    public pharmacyPhoneDao getPharmacyPhoneDao() {
        return pharmacyPhoneDao;
    }

    public laboratoriesDao getLaboratoriesDao() {
        return laboratoriesDao;
    }

    public laboratoriesPhoneDao getLaboratoriesPhoneDao() {
        return laboratoriesPhoneDao;
    }

    public imagingCentersDao getImagingCentersDao() {
        return imagingCentersDao;
    }

    public imagingCentersPhoneDao getImagingCentersPhoneDao() {
        return imagingCentersPhoneDao;
    }

    public siknessDao getSiknessDao() {
        return siknessDao;
    }

    public herbalDao getHerbalDao() {
        return herbalDao;
    }

    public traditionalDoctorDao getTraditionalDoctorDao() {
        return traditionalDoctorDao;
    }

    public drugDao getDrugDao() {
        return drugDao;
    }

    public questionsDao getQuestionsDao() {
        return questionsDao;
    }

    public repliesDao getRepliesDao() {
        return repliesDao;
    }

    public counterObjectDao getCounterObjectDao() {
        return counterObjectDao;
    }

    /**
     * Seventeen of the 47 DAOs have no getter, among them those for insurances, services, herbal
     * photos and properties, drug companies and groups, and cities. Code outside this class
     * reaches them only by entity class through the session's generic methods.
     */
    public messagesDao getMessagesDao() {
        return messagesDao;
    }

}
