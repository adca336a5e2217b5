/*
 * Builds one set of DAOs for a single session on a shared database. For each entity it clones the
 * master's DaoConfig, gives the clone its own identity scope of the chosen type, creates the DAO
 * on that config and registers it under its entity class. Registration is what lets
 * AbstractDaoSession's generic calls, such as insert or delete given an entity, find the right
 * DAO. The configs are fields so that clear can reset every cache later.
 */
package com.lorlaro.healtht.db.greendao;

import com.lorlaro.healtht.db.entity.DialogJizhucepingShowEntity;
import com.lorlaro.healtht.db.entity.StepDayEntity;
import com.lorlaro.healtht.db.entity.StudentGrowUpEntity;
import com.lorlaro.healtht.db.entity.ValueEntity;
import com.lorlaro.healtht.db.entity.ZoneMsgEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dialogJizhucepingShowEntityDaoConfig;
    private final DaoConfig stepDayEntityDaoConfig;
    private final DaoConfig studentGrowUpEntityDaoConfig;
    private final DaoConfig valueEntityDaoConfig;
    private final DaoConfig zoneMsgEntityDaoConfig;

    private final DialogJizhucepingShowEntityDao dialogJizhucepingShowEntityDao;
    private final StepDayEntityDao stepDayEntityDao;
    private final StudentGrowUpEntityDao studentGrowUpEntityDao;
    private final ValueEntityDao valueEntityDao;
    private final ZoneMsgEntityDao zoneMsgEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>configMap) {
        super(db);

        // Cloning keeps the identity scope set up on the next line private to this session;
        // otherwise every session would share one cache through the master's config.
        dialogJizhucepingShowEntityDaoConfig = configMap.get(DialogJizhucepingShowEntityDao.class).clone();
        // Session creates a key-to-entity cache, while None leaves the config without one.
        dialogJizhucepingShowEntityDaoConfig.initIdentityScope(type);

        stepDayEntityDaoConfig = configMap.get(StepDayEntityDao.class).clone();
        stepDayEntityDaoConfig.initIdentityScope(type);

        studentGrowUpEntityDaoConfig = configMap.get(StudentGrowUpEntityDao.class).clone();
        studentGrowUpEntityDaoConfig.initIdentityScope(type);

        valueEntityDaoConfig = configMap.get(ValueEntityDao.class).clone();
        valueEntityDaoConfig.initIdentityScope(type);

        zoneMsgEntityDaoConfig = configMap.get(ZoneMsgEntityDao.class).clone();
        zoneMsgEntityDaoConfig.initIdentityScope(type);

        // Each DAO receives its own cloned config, so reads and writes go through this session's
        // cache.
        dialogJizhucepingShowEntityDao = new DialogJizhucepingShowEntityDao(dialogJizhucepingShowEntityDaoConfig, this);
        stepDayEntityDao = new StepDayEntityDao(stepDayEntityDaoConfig, this);
        studentGrowUpEntityDao = new StudentGrowUpEntityDao(studentGrowUpEntityDaoConfig, this);
        valueEntityDao = new ValueEntityDao(valueEntityDaoConfig, this);
        zoneMsgEntityDao = new ZoneMsgEntityDao(zoneMsgEntityDaoConfig, this);

        // Maps the entity class to its DAO; a class missing here cannot be passed to the session's
        // generic methods.
        registerDao(DialogJizhucepingShowEntity.class, dialogJizhucepingShowEntityDao);
        registerDao(StepDayEntity.class, stepDayEntityDao);
        registerDao(StudentGrowUpEntity.class, studentGrowUpEntityDao);
        registerDao(ValueEntity.class, valueEntityDao);
        registerDao(ZoneMsgEntity.class, zoneMsgEntityDao);
    }
    
    /**
     * Empties the entity caches only and leaves database rows untouched. Call it after rows change
     * outside this session so that later loads read fresh data.
     */
    public void clear() {
        dialogJizhucepingShowEntityDaoConfig.clearIdentityScope();
        stepDayEntityDaoConfig.clearIdentityScope();
        studentGrowUpEntityDaoConfig.clearIdentityScope();
        valueEntityDaoConfig.clearIdentityScope();
        zoneMsgEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, the same instance on every call
     * within this session.
     */
    public DialogJizhucepingShowEntityDao getDialogJizhucepingShowEntityDao() {
        return dialogJizhucepingShowEntityDao;
    }

    public StepDayEntityDao getStepDayEntityDao() {
        return stepDayEntityDao;
    }

    public StudentGrowUpEntityDao getStudentGrowUpEntityDao() {
        return studentGrowUpEntityDao;
    }

    public ValueEntityDao getValueEntityDao() {
        return valueEntityDao;
    }

    public ZoneMsgEntityDao getZoneMsgEntityDao() {
        return zoneMsgEntityDao;
    }

}
