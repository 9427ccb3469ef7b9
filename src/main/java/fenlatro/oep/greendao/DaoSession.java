/*
 * Builds, for one database session, a DAO for each of the nine tables and registers each one under
 * its entity class. The constructor takes the master's per-DAO configs and clones each one. It
 * gives each clone an identity scope of the requested type, and only then creates the DAO on that
 * clone with this session as its owner. Registration with the base session lets entity-typed calls
 * find the right DAO, and the getters hand out the same DAO instances for the session's lifetime.
 */
package fenlatro.oep.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import fenlatro.oep.entity.table.Course;
import fenlatro.oep.entity.table.CourseAssist;
import fenlatro.oep.entity.table.CoursePlayBack;
import fenlatro.oep.entity.table.Document;
import fenlatro.oep.entity.table.EduPersonalCertsPO;
import fenlatro.oep.entity.table.OACaseCategory;
import fenlatro.oep.entity.table.OACaseFile;
import fenlatro.oep.entity.table.OAEmailFile;
import fenlatro.oep.entity.table.UserRow;

/**
 * One session over the database: holds one DAO per table, each with its own copy of the master's
 * configuration and an identity scope of the given type.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, each a clone owned by this session; they are set once in the constructor
     * and passed to the matching DAO below.
     */
    private final DaoConfig userRowDaoConfig;
    private final DaoConfig courseDaoConfig;
    private final DaoConfig coursePlayBackDaoConfig;
    private final DaoConfig courseAssistDaoConfig;
    private final DaoConfig documentDaoConfig;
    private final DaoConfig oACaseCategoryDaoConfig;
    private final DaoConfig oACaseFileDaoConfig;
    private final DaoConfig oAEmailFileDaoConfig;
    private final DaoConfig eduPersonalCertsPODaoConfig;

    private final UserRowDao userRowDao;
    private final CourseDao courseDao;
    private final CoursePlayBackDao coursePlayBackDao;
    private final CourseAssistDao courseAssistDao;
    private final DocumentDao documentDao;
    private final OACaseCategoryDao oACaseCategoryDao;
    private final OACaseFileDao oACaseFileDao;
    private final OAEmailFileDao oAEmailFileDao;
    private final EduPersonalCertsPODao eduPersonalCertsPODao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for each of the nine DAO classes: a missing one makes get
        // return null and clone throw a NullPointerException. Cloning first means
        // initIdentityScope changes this session's copy only, so another session made from the
        // same map gets its own scope.
        userRowDaoConfig = daoConfigMap.get(UserRowDao.class).clone();
        userRowDaoConfig.initIdentityScope(type);

        courseDaoConfig = daoConfigMap.get(CourseDao.class).clone();
        courseDaoConfig.initIdentityScope(type);

        coursePlayBackDaoConfig = daoConfigMap.get(CoursePlayBackDao.class).clone();
        coursePlayBackDaoConfig.initIdentityScope(type);

        courseAssistDaoConfig = daoConfigMap.get(CourseAssistDao.class).clone();
        courseAssistDaoConfig.initIdentityScope(type);

        documentDaoConfig = daoConfigMap.get(DocumentDao.class).clone();
        documentDaoConfig.initIdentityScope(type);

        oACaseCategoryDaoConfig = daoConfigMap.get(OACaseCategoryDao.class).clone();
        oACaseCategoryDaoConfig.initIdentityScope(type);

        oACaseFileDaoConfig = daoConfigMap.get(OACaseFileDao.class).clone();
        oACaseFileDaoConfig.initIdentityScope(type);

        oAEmailFileDaoConfig = daoConfigMap.get(OAEmailFileDao.class).clone();
        oAEmailFileDaoConfig.initIdentityScope(type);

        eduPersonalCertsPODaoConfig = daoConfigMap.get(EduPersonalCertsPODao.class).clone();
        eduPersonalCertsPODaoConfig.initIdentityScope(type);

        // Each DAO is built after its config has its identity scope, so the DAO starts with that
        // scope in place; passing this links the DAO back to the session.
        userRowDao = new UserRowDao(userRowDaoConfig, this);
        courseDao = new CourseDao(courseDaoConfig, this);
        coursePlayBackDao = new CoursePlayBackDao(coursePlayBackDaoConfig, this);
        courseAssistDao = new CourseAssistDao(courseAssistDaoConfig, this);
        documentDao = new DocumentDao(documentDaoConfig, this);
        oACaseCategoryDao = new OACaseCategoryDao(oACaseCategoryDaoConfig, this);
        oACaseFileDao = new OACaseFileDao(oACaseFileDaoConfig, this);
        oAEmailFileDao = new OAEmailFileDao(oAEmailFileDaoConfig, this);
        eduPersonalCertsPODao = new EduPersonalCertsPODao(eduPersonalCertsPODaoConfig, this);

        // Registration maps each entity class to its DAO in the base session, which is how
        // entity-typed session calls such as insert or delete pick the DAO; an entity class left
        // out here would have no DAO there.
        registerDao(UserRow.class, userRowDao);
        registerDao(Course.class, courseDao);
        registerDao(CoursePlayBack.class, coursePlayBackDao);
        registerDao(CourseAssist.class, courseAssistDao);
        registerDao(Document.class, documentDao);
        registerDao(OACaseCategory.class, oACaseCategoryDao);
        registerDao(OACaseFile.class, oACaseFileDao);
        registerDao(OAEmailFile.class, oAEmailFileDao);
        registerDao(EduPersonalCertsPO.class, eduPersonalCertsPODao);
    }

    /**
     * The getters return the final instances made in the constructor, so every caller of one
     * session shares the same DAO and its identity scope.
     */
    public UserRowDao getUserRowDao() {
        return userRowDao;
    }

    public CourseDao getCourseDao() {
        return courseDao;
    }

    public CoursePlayBackDao getCoursePlayBackDao() {
        return coursePlayBackDao;
    }

    public CourseAssistDao getCourseAssistDao() {
        return courseAssistDao;
    }

    public DocumentDao getDocumentDao() {
        return documentDao;
    }

    public OACaseCategoryDao getOACaseCategoryDao() {
        return oACaseCategoryDao;
    }

    public OACaseFileDao getOACaseFileDao() {
        return oACaseFileDao;
    }

    public OAEmailFileDao getOAEmailFileDao() {
        return oAEmailFileDao;
    }

    public EduPersonalCertsPODao getEduPersonalCertsPODao() {
        return eduPersonalCertsPODao;
    }
}
