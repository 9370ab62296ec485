/*
 * Builds one database session that owns a DAO for each of ten entity types over a single
 * SQLiteDatabase. The constructor clones each entry of a shared per-DAO configuration map so this
 * session gets its own identity scope, creates the DAOs from those copies, and registers each DAO
 * under its entity class with the greenDAO base session. Callers then reach a DAO through its
 * getter or through the base session's lookup by entity class. clear() empties the identity caches
 * this session holds. Each DAO receives the session itself, so all of them work on the same
 * database handle.
 */
package com.soltezo.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configurations; each holds the identity scope that its DAO uses
     * and that clear() empties.
     */
    private final DaoConfig cityInfoDaoConfig;
    private final DaoConfig contactInfoDaoConfig;
    private final DaoConfig helpInfoDaoConfig;
    private final DaoConfig historyInfoDaoConfig;
    private final DaoConfig lockInfoDaoConfig;
    private final DaoConfig noticeInfoDaoConfig;
    private final DaoConfig schStationInfoDaoConfig;
    private final DaoConfig stationInfoDaoConfig;
    private final DaoConfig ticketInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;

    private final CityInfoDao cityInfoDao;
    private final ContactInfoDao contactInfoDao;
    private final HelpInfoDao helpInfoDao;
    private final HistoryInfoDao historyInfoDao;
    private final LockInfoDao lockInfoDao;
    private final NoticeInfoDao noticeInfoDao;
    private final SchStationInfoDao schStationInfoDao;
    private final StationInfoDao stationInfoDao;
    private final TicketInfoDao ticketInfoDao;
    private final UserInfoDao userInfoDao;

    /**
     * The one type value is applied to all ten cloned configurations, so every DAO in the session
     * gets the same kind of identity scope.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the shared map untouched, so a second session built from the same map
        // starts with its own identity scope instead of sharing cached entities with this one. The
        // map must hold every DAO class looked up here; a missing entry returns null and the
        // chained clone() throws NullPointerException before any DAO exists.
        cityInfoDaoConfig = daoConfigMap.get(CityInfoDao.class).clone();
        cityInfoDaoConfig.initIdentityScope(type);

        contactInfoDaoConfig = daoConfigMap.get(ContactInfoDao.class).clone();
        contactInfoDaoConfig.initIdentityScope(type);

        helpInfoDaoConfig = daoConfigMap.get(HelpInfoDao.class).clone();
        helpInfoDaoConfig.initIdentityScope(type);

        historyInfoDaoConfig = daoConfigMap.get(HistoryInfoDao.class).clone();
        historyInfoDaoConfig.initIdentityScope(type);

        lockInfoDaoConfig = daoConfigMap.get(LockInfoDao.class).clone();
        lockInfoDaoConfig.initIdentityScope(type);

        noticeInfoDaoConfig = daoConfigMap.get(NoticeInfoDao.class).clone();
        noticeInfoDaoConfig.initIdentityScope(type);

        schStationInfoDaoConfig = daoConfigMap.get(SchStationInfoDao.class).clone();
        schStationInfoDaoConfig.initIdentityScope(type);

        stationInfoDaoConfig = daoConfigMap.get(StationInfoDao.class).clone();
        stationInfoDaoConfig.initIdentityScope(type);

        ticketInfoDaoConfig = daoConfigMap.get(TicketInfoDao.class).clone();
        ticketInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        // DAOs are created only after every configuration is cloned and its scope initialized,
        // because each DAO takes its configuration at construction.
        cityInfoDao = new CityInfoDao(cityInfoDaoConfig, this);
        contactInfoDao = new ContactInfoDao(contactInfoDaoConfig, this);
        helpInfoDao = new HelpInfoDao(helpInfoDaoConfig, this);
        historyInfoDao = new HistoryInfoDao(historyInfoDaoConfig, this);
        lockInfoDao = new LockInfoDao(lockInfoDaoConfig, this);
        noticeInfoDao = new NoticeInfoDao(noticeInfoDaoConfig, this);
        schStationInfoDao = new SchStationInfoDao(schStationInfoDaoConfig, this);
        stationInfoDao = new StationInfoDao(stationInfoDaoConfig, this);
        ticketInfoDao = new TicketInfoDao(ticketInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        // Registration maps each entity class to its DAO, so base-session calls that take an
        // entity or its class reach the right DAO.
        registerDao(CityInfo.class, cityInfoDao);
        registerDao(ContactInfo.class, contactInfoDao);
        registerDao(HelpInfo.class, helpInfoDao);
        registerDao(HistoryInfo.class, historyInfoDao);
        registerDao(LockInfo.class, lockInfoDao);
        registerDao(NoticeInfo.class, noticeInfoDao);
        registerDao(SchStationInfo.class, schStationInfoDao);
        registerDao(StationInfo.class, stationInfoDao);
        registerDao(TicketInfo.class, ticketInfoDao);
        registerDao(UserInfo.class, userInfoDao);
    }
    
    /**
     * Clearing the identity scopes makes later loads read rows from the database again instead of
     * returning cached instances; stored rows are not touched.
     */
    public void clear() {
        cityInfoDaoConfig.getIdentityScope().clear();
        contactInfoDaoConfig.getIdentityScope().clear();
        helpInfoDaoConfig.getIdentityScope().clear();
        historyInfoDaoConfig.getIdentityScope().clear();
        lockInfoDaoConfig.getIdentityScope().clear();
        noticeInfoDaoConfig.getIdentityScope().clear();
        schStationInfoDaoConfig.getIdentityScope().clear();
        stationInfoDaoConfig.getIdentityScope().clear();
        ticketInfoDaoConfig.getIdentityScope().clear();
        userInfoDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the single DAO built in the constructor, so repeated calls give the same
     * instance.
     */
    public CityInfoDao getCityInfoDao() {
        return cityInfoDao;
    }

    public ContactInfoDao getContactInfoDao() {
        return contactInfoDao;
    }

    public HelpInfoDao getHelpInfoDao() {
        return helpInfoDao;
    }

    public HistoryInfoDao getHistoryInfoDao() {
        return historyInfoDao;
    }

    public LockInfoDao getLockInfoDao() {
        return lockInfoDao;
    }

    public NoticeInfoDao getNoticeInfoDao() {
        return noticeInfoDao;
    }

    public SchStationInfoDao getSchStationInfoDao() {
        return schStationInfoDao;
    }

    public StationInfoDao getStationInfoDao() {
        return stationInfoDao;
    }

    public TicketInfoDao getTicketInfoDao() {
        return ticketInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

}
