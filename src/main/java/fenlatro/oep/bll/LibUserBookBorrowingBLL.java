package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.LibUserBookBorrowingDAL;
import fenlatro.oep.entity.LibUserBookBorrowingVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SettingLibUserBookBorrowingInfo;
import fenlatro.oep.entity.enums.UserType;

/**
 * 用户借阅书籍业务逻辑层
 */
public class LibUserBookBorrowingBLL extends BLLBase {
    /**
     * Each BLL instance owns its own DAL; every query and update in this class goes through this
     * one object.
     */
    private final LibUserBookBorrowingDAL dal = new LibUserBookBorrowingDAL();

    /**
     * 依据条件获取借阅列表(分页)
     *
     * @param sUserID    用户ID
     * @param enumUserType 用户类型
     * @param iPageIndex   页码
     * @param iPageSize    每页记录数
     * @return 借阅列表
     */
    public PagingInfo<ArrayList<LibUserBookBorrowingVirtual>> GetLibUserBookBorrowingPageListWhere(String sUserID, UserType enumUserType, int iPageIndex, int iPageSize) {
        // Defaults to current borrowings only: OnlyInCurrent is true and OnlyInHistory is left
        // null, so no history filter is sent.
        return GetLibUserBookBorrowingPageListWhere(sUserID, enumUserType, true, null, iPageIndex, iPageSize);
    }

    /**
     * 依据条件获取借阅列表(分页)
     *
     * @param sUserID    用户ID
     * @param enumUserType 用户类型
     * @param bOnlyInCurrent  只包含当前借阅
     * @param bOnlyInHistory  只包含历史借阅
     * @param iPageIndex   页码
     * @param iPageSize    每页记录数
     * @return 借阅列表
     */
    public PagingInfo<ArrayList<LibUserBookBorrowingVirtual>> GetLibUserBookBorrowingPageListWhere(String sUserID, UserType enumUserType, Boolean bOnlyInCurrent, Boolean bOnlyInHistory, int iPageIndex, int iPageSize) {
        // Only filters that carry a value are put in the map; a null or empty argument leaves its
        // key out entirely, so the query is not narrowed by it.
        HashMap<String, Object> mpWhere = new HashMap<>();
        if (sUserID != null && !sUserID.isEmpty()) {
            mpWhere.put("UserID", sUserID);
        }
        // UserType.Undefined is treated like null, so it never reaches the query as a filter
        // value.
        if(enumUserType != null && UserType.Undefined != enumUserType) {
            mpWhere.put("UserType", enumUserType.value());
        }
        // The key is added only when the flag is true, so the value written is always "1"; false
        // and null both leave the filter out.
        if(bOnlyInCurrent != null && bOnlyInCurrent) {
            mpWhere.put("OnlyInCurrent", bOnlyInCurrent ? "1" : "0");
        }
        // As with OnlyInCurrent, this key is added only when the flag is true and always holds
        // "1". Passing both flags as true puts both keys in the map.
        if(bOnlyInHistory != null && bOnlyInHistory) {
            mpWhere.put("OnlyInHistory", !bOnlyInHistory ? "0" : "1");
        }
        return GetLibUserBookBorrowingPageListWhere(mpWhere, iPageIndex, iPageSize);
    }

    /**
     * 依据条件获取借阅列表(分页)
     *
     * @param mpWhere      查询条件
     * @param iPageIndex   页码
     * @param iPageSize    每页记录数
     * @return 借阅列表
     */
    public PagingInfo<ArrayList<LibUserBookBorrowingVirtual>> GetLibUserBookBorrowingPageListWhere(HashMap<String, Object> mpWhere, int iPageIndex, int iPageSize) {
        // The map is passed through unchanged, so its keys must be ones the DAL recognises; an
        // empty map means no filter.
        return dal.GetLibUserBookBorrowingPageListWhere(mpWhere, iPageIndex, iPageSize);
    }

    /**
     * 依据条件获取借阅列表
     *
     * @param sUserID    用户ID
     * @param enumUserType 用户类型
     * @return 借阅列表
     */
    public ArrayList<LibUserBookBorrowingVirtual> GetLibUserBookBorrowingAllListWhere(String sUserID, UserType enumUserType) {
        // Same defaults as the paged overload: current borrowings only, with no history filter.
        return GetLibUserBookBorrowingAllListWhere(sUserID, enumUserType, true, null);
    }

    /**
     * 依据条件获取借阅列表
     *
     * @param sUserID    用户ID
     * @param enumUserType 用户类型
     * @param bOnlyInCurrent  只包含当前借阅
     * @param bOnlyInHistory  只包含历史借阅
     * @return 借阅列表
     */
    public ArrayList<LibUserBookBorrowingVirtual> GetLibUserBookBorrowingAllListWhere(String sUserID, UserType enumUserType, Boolean bOnlyInCurrent, Boolean bOnlyInHistory) {
        // Builds the same filter map as the paged overload; keep both in step when adding a key.
        HashMap<String, Object> mpWhere = new HashMap<>();
        if (sUserID != null && !sUserID.isEmpty()) {
            mpWhere.put("UserID", sUserID);
        }
        if(enumUserType != null && UserType.Undefined != enumUserType) {
            mpWhere.put("UserType", enumUserType.value());
        }
        // Only true adds the key, so the stored value is always "1".
        if(bOnlyInCurrent != null && bOnlyInCurrent) {
            mpWhere.put("OnlyInCurrent", bOnlyInCurrent ? "1" : "0");
        }
        // Only true adds the key, so the stored value is always "1".
        if(bOnlyInHistory != null && bOnlyInHistory) {
            mpWhere.put("OnlyInHistory", !bOnlyInHistory ? "0" : "1");
        }
        return GetLibUserBookBorrowingAllListWhere(mpWhere);
    }

    /**
     * 依据条件获取借阅列表
     *
     * @param mpWhere 查询条件
     * @return 借阅列表
     */
    public ArrayList<LibUserBookBorrowingVirtual> GetLibUserBookBorrowingAllListWhere(HashMap<String, Object> mpWhere) {
        return dal.GetLibUserBookBorrowingAllListWhere(mpWhere);
    }

    /**
     * 操作用户借阅信息
     *
     * @param lsUserBookBorrowingSetting 要操作的借阅信息列表
     * @return 操作结果
     */
    public Pair<Boolean, ArrayList<SettingLibUserBookBorrowingInfo>> SettingLibUserBookBorrowing(ArrayList<SettingLibUserBookBorrowingInfo> lsUserBookBorrowingSetting) {
        // The Pair returns an overall success flag together with a list of settings that the DAL
        // hands back.
        return dal.SettingLibUserBookBorrowing(lsUserBookBorrowingSetting);
    }
}
