/*
 * A greenDAO entity with six column fields plus a to-many list of OACaseFile rows that is loaded
 * lazily. The DAO attaches a DaoSession when it loads or inserts the entity. getCaseFileList then
 * queries OACaseFileDao once and caches the list until resetCaseFileList clears it. A caller that
 * adds or removes files in the database must therefore reset before reading the list again.
 */
package fenlatro.oep.entity.table;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

import fenlatro.oep.greendao.DaoSession;
import fenlatro.oep.greendao.OACaseFileDao;

/**
 * Local category for downloaded case files, one per case name. Its files are the OACASE_FILE rows
 * whose OaCaseCategoryID is this id; they are loaded through the session the DAO attaches.
 */
public class OACaseCategory implements MultiItemEntity {
    private Long id;
    private Integer CaseID;
    private String CaseName;
    private Integer Count;
    private Long Size;
    private Date createTime;

    private List<OACaseFile> caseFileList;

    /**
     * Set by OACaseCategoryDao when the entity is loaded or inserted; needed to load caseFileList.
     */
    private transient DaoSession daoSession;

    public OACaseCategory() {
    }

    /**
     * Sets the six column fields only. caseFileList and daoSession stay null, so an entity built
     * here cannot load its files until a DAO attaches a session.
     */
    public OACaseCategory(Long id, Integer CaseID, String CaseName, Integer Count, Long Size, Date createTime) {
        this.id = id;
        this.CaseID = CaseID;
        this.CaseName = CaseName;
        this.Count = Count;
        this.Size = Size;
        this.createTime = createTime;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCaseID() {
        return this.CaseID;
    }

    public void setCaseID(Integer CaseID) {
        this.CaseID = CaseID;
    }

    public String getCaseName() {
        return this.CaseName;
    }

    public void setCaseName(String CaseName) {
        this.CaseName = CaseName;
    }

    public Integer getCount() {
        return this.Count;
    }

    public void setCount(Integer Count) {
        this.Count = Count;
    }

    public Long getSize() {
        return this.Size;
    }

    public void setSize(Long Size) {
        this.Size = Size;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Loads the files of this category on first access and keeps them until resetCaseFileList.
     * Throws DaoException when the entity was not loaded or inserted through a DAO.
     */
    public List<OACaseFile> getCaseFileList() {
        // A cached list, even an empty one, is returned without touching daoSession; the session
        // is needed only while the list is null.
        if (caseFileList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            OACaseFileDao targetDao = daoSession.getOACaseFileDao();
            // The query runs outside the lock, so two threads may both query. The re-check under
            // the lock keeps whichever list was stored first, and both calls then return that same
            // stored list.
            List<OACaseFile> caseFileListNew = targetDao._queryOACaseCategory_CaseFileList(id);
            synchronized (this) {
                if (caseFileList == null) {
                    caseFileList = caseFileListNew;
                }
            }
        }
        return caseFileList;
    }

    /** Drops the cached file list, so the next getCaseFileList reads the database again. */
    public synchronized void resetCaseFileList() {
        // This is synchronized on the same monitor as the store in getCaseFileList, so a reset and
        // a store never interleave.
        caseFileList = null;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * The download manager's list shows a case category with item type 2.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
