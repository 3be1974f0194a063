/*
 * Holds one DAO per entity table over a single Database and lets the session find them by entity
 * class. The constructor copies each table's DaoConfig from the shared map, gives the copy an
 * identity scope of the requested type, builds the DAO on that copy and registers it. The getters
 * hand out those same instances for the life of the session. clear() empties every table's
 * identity scope at once, so later loads read rows from the database again instead of returning
 * cached objects.
 */
package com.branemex.weather.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.entity.greendaoentity.CacheTidePortsBean;
import com.branemex.weather.entity.greendaoentity.ScenicBean;
import com.branemex.weather.entity.greendaoentity.SearchScenicHistoryBean;
import com.branemex.weather.entity.greendaoentity.TidalCityBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configs; each carries this session's identity scope, which
     * clear() empties.
     */
    private final DaoConfig allCityBeanDaoConfig;
    private final DaoConfig cacheCityBeanDaoConfig;
    private final DaoConfig cacheTidePortsBeanDaoConfig;
    private final DaoConfig scenicBeanDaoConfig;
    private final DaoConfig searchScenicHistoryBeanDaoConfig;
    private final DaoConfig tidalCityBeanDaoConfig;

    /**
     * Created once in the constructor and returned as they are by the getters, so every caller of
     * one session shares these DAOs and their caches.
     */
    private final AllCityBeanDao allCityBeanDao;
    private final CacheCityBeanDao cacheCityBeanDao;
    private final CacheTidePortsBeanDao cacheTidePortsBeanDao;
    private final ScenicBeanDao scenicBeanDao;
    private final SearchScenicHistoryBeanDao searchScenicHistoryBeanDao;
    private final TidalCityBeanDao tidalCityBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the six DAO classes; a missing one makes get
     * return null and the clone call throw a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from touching the map's entry, so two sessions built
        // from one map get separate caches.
        allCityBeanDaoConfig = daoConfigMap.get(AllCityBeanDao.class).clone();
        allCityBeanDaoConfig.initIdentityScope(type);

        cacheCityBeanDaoConfig = daoConfigMap.get(CacheCityBeanDao.class).clone();
        cacheCityBeanDaoConfig.initIdentityScope(type);

        cacheTidePortsBeanDaoConfig = daoConfigMap.get(CacheTidePortsBeanDao.class).clone();
        cacheTidePortsBeanDaoConfig.initIdentityScope(type);

        scenicBeanDaoConfig = daoConfigMap.get(ScenicBeanDao.class).clone();
        scenicBeanDaoConfig.initIdentityScope(type);

        searchScenicHistoryBeanDaoConfig = daoConfigMap.get(SearchScenicHistoryBeanDao.class).clone();
        searchScenicHistoryBeanDaoConfig.initIdentityScope(type);

        tidalCityBeanDaoConfig = daoConfigMap.get(TidalCityBeanDao.class).clone();
        tidalCityBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every initIdentityScope call, since each DAO takes its
        // config's identity scope when it is constructed.
        allCityBeanDao = new AllCityBeanDao(allCityBeanDaoConfig, this);
        cacheCityBeanDao = new CacheCityBeanDao(cacheCityBeanDaoConfig, this);
        cacheTidePortsBeanDao = new CacheTidePortsBeanDao(cacheTidePortsBeanDaoConfig, this);
        scenicBeanDao = new ScenicBeanDao(scenicBeanDaoConfig, this);
        searchScenicHistoryBeanDao = new SearchScenicHistoryBeanDao(searchScenicHistoryBeanDaoConfig, this);
        tidalCityBeanDao = new TidalCityBeanDao(tidalCityBeanDaoConfig, this);

        // Registering by entity class lets the session's generic methods, such as insert or load
        // given an entity or its class, find the right DAO.
        registerDao(AllCityBean.class, allCityBeanDao);
        registerDao(CacheCityBean.class, cacheCityBeanDao);
        registerDao(CacheTidePortsBean.class, cacheTidePortsBeanDao);
        registerDao(ScenicBean.class, scenicBeanDao);
        registerDao(SearchScenicHistoryBean.class, searchScenicHistoryBeanDao);
        registerDao(TidalCityBean.class, tidalCityBeanDao);
    }
    
    public void clear() {
        allCityBeanDaoConfig.clearIdentityScope();
        cacheCityBeanDaoConfig.clearIdentityScope();
        cacheTidePortsBeanDaoConfig.clearIdentityScope();
        scenicBeanDaoConfig.clearIdentityScope();
        searchScenicHistoryBeanDaoConfig.clearIdentityScope();
        tidalCityBeanDaoConfig.clearIdentityScope();
    }

    public AllCityBeanDao getAllCityBeanDao() {
        return allCityBeanDao;
    }

    public CacheCityBeanDao getCacheCityBeanDao() {
        return cacheCityBeanDao;
    }

    public CacheTidePortsBeanDao getCacheTidePortsBeanDao() {
        return cacheTidePortsBeanDao;
    }

    public ScenicBeanDao getScenicBeanDao() {
        return scenicBeanDao;
    }

    public SearchScenicHistoryBeanDao getSearchScenicHistoryBeanDao() {
        return searchScenicHistoryBeanDao;
    }

    public TidalCityBeanDao getTidalCityBeanDao() {
        return tidalCityBeanDao;
    }

}
