/*
 * Builds a greenDAO session for ContentBean. It clones that entity's DaoConfig from the given map,
 * gives the copy an identity scope of the requested type, creates the ContentBeanDao on it and
 * registers it under ContentBean.class. clear() empties that scope's cached entities.
 */
package com.ralmetec.evc115.Bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig contentBeanDaoConfig;

    private final ContentBeanDao contentBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps each session's identity scope separate. The map must hold a ContentBeanDao
        // entry, or get returns null and clone throws NullPointerException.
        contentBeanDaoConfig = daoConfigMap.get(ContentBeanDao.class).clone();
        contentBeanDaoConfig.initIdentityScope(type);

        contentBeanDao = new ContentBeanDao(contentBeanDaoConfig, this);

        registerDao(ContentBean.class, contentBeanDao);
    }

    public void clear() {
        contentBeanDaoConfig.clearIdentityScope();
    }

    public ContentBeanDao getContentBeanDao() {
        return contentBeanDao;
    }

}
