/*
 * Gathers question-paper-setting queries and updates behind one object. Every method forwards its
 * arguments unchanged to the same-named method on a private OEPWebService and returns that result
 * as it comes back. Query methods take a HashMap of search fields. They return a full list, a
 * single details object, or, when pageIndex and pageSize are also given, a PagingInfo around one
 * page of a list. Three setting methods return an android.util.Pair of a Boolean and a list, while
 * SettingTeacherCourseQuestionPaperSettingSpecialQuestions returns a bare Boolean. No state
 * besides the service instance is kept, so calls need no set order.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual;
import fenlatro.oep.entity.ExQuestionPaperSettingUsingObjectsVirtual;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExStudentQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExStudentQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.ExTeacherQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExTeacherQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswersVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SettingUserQuestionPaperSettingRelatedToQuestionsInfo;
import fenlatro.oep.entity.SettingUserQuestionPaperSettingsInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class ExQuestionPaperSettingsDAL extends DALBase {
    /**
     * Built once per DAL object by the field initializer and reused by every method here; separate
     * DAL objects each hold their own instance.
     */
    private final OEPWebService dbWeb = new OEPWebService();
    /**
     * Unpaged counterpart of GetTeacherQuestionPaperSettingsPageListWhere. It takes the same kind
     * of search map, but all matching rows come back in one ArrayList.
     */
    public ArrayList<ExTeacherQuestionPaperSettingsVirtual> GetTeacherQuestionPaperSettingsAllListWhere(HashMap<String, Object> searchFields) {
        return dbWeb.GetTeacherQuestionPaperSettingsAllListWhere(searchFields);
    }
    /**
     * pageIndex and pageSize reach the service as given, and this class checks neither. Their base
     * and allowed range are therefore whatever the service method accepts.
     */
    public PagingInfo<ArrayList<ExTeacherQuestionPaperSettingsVirtual>> GetTeacherQuestionPaperSettingsPageListWhere(HashMap<String, Object> searchFields, int pageIndex, int pageSize) {
        return dbWeb.GetTeacherQuestionPaperSettingsPageListWhere(searchFields, pageIndex, pageSize);
    }

    public ArrayList<ExStudentQuestionPaperSettingsVirtual> GetStudentQuestionPaperSettingsAllListWhere(HashMap<String, Object> searchFields) {
        return dbWeb.GetStudentQuestionPaperSettingsAllListWhere(searchFields);
    }

    /**
     * Returns one ExStudentQuestionPaperSettingsVirtualDetails for the search map rather than a
     * list.
     */
    public ExStudentQuestionPaperSettingsVirtualDetails GetStudentQuestionPaperSettingsDetails(HashMap<String, Object> searchFields) {
        return dbWeb.GetStudentQuestionPaperSettingsDetails(searchFields);
    }
    /**
     * GetQuestionPaperSettingsDetails and GetUserQuestionPaperSettingsDetails share the return
     * type ExUserQuestionPaperSettingsVirtualDetails, but each calls its own service method.
     */
    public ExUserQuestionPaperSettingsVirtualDetails GetQuestionPaperSettingsDetails(HashMap<String, Object> searchFields) {
        return dbWeb.GetQuestionPaperSettingsDetails(searchFields);
    }

    /**
     * Returns paged ExUserQuestionPaperSettingAnswersVirtual rows. The summary list and the
     * answer-users page below use the same element type, each through a separate service method.
     */
    public PagingInfo<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> GetTeacherQuestionPaperSettingUnCommitPageListWhere(HashMap<String, Object> searchFields, int pageIndex, int pageSize) {
        return dbWeb.GetTeacherQuestionPaperSettingUnCommitPageListWhere(searchFields, pageIndex, pageSize);
    }

    public ArrayList<ExUserQuestionPaperSettingAnswersVirtual> GetTeacherQuestionPaperSettingUserAnswersSummaryAllListWhere(HashMap<String, Object> searchFields) {
        return dbWeb.GetTeacherQuestionPaperSettingUserAnswersSummaryAllListWhere(searchFields);
    }

    public PagingInfo<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> GetTeacherQuestionPaperSettingAnswerUsersPageListWhere(HashMap<String, Object> searchFields, int pageIndex, int pageSize) {
        return dbWeb.GetTeacherQuestionPaperSettingAnswerUsersPageListWhere(searchFields, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<ExQuestionPaperSettingsVirtual>> GetQuestionPaperSettingsPageListWhere(HashMap<String, Object> searchFields, int pageIndex, int pageSize) {
        return dbWeb.GetQuestionPaperSettingsPageListWhere(searchFields, pageIndex, pageSize);
    }

    public ExUserQuestionPaperSettingsVirtualDetails GetUserQuestionPaperSettingsDetails(HashMap<String, Object> searchFields) {
        return dbWeb.GetUserQuestionPaperSettingsDetails(searchFields);
    }
    /**
     * The Pair's first field holds the Boolean and its second holds the list of
     * ExUserQuestionPaperSettingRelatedToQuestionsVirtual, so callers must read both fields.
     */
    public  Pair<Boolean,ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>> SettingUserQuestionPaperRelatedToQuestions(ArrayList<SettingUserQuestionPaperSettingRelatedToQuestionsInfo> userQuestions) {
        return dbWeb.SettingUserQuestionPaperRelatedToQuestions(userQuestions);
    }

    /**
     * Takes ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual rows instead of info
     * objects, yet returns the same Pair shape as the method above.
     */
    public  Pair<Boolean,ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>> SettingUserQuestionPaperRelatedToQuestionsDetails(ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual> userQuestions) {
        return dbWeb.SettingUserQuestionPaperRelatedToQuestionsDetails(userQuestions);
    }

    /**
     * Sends SettingUserQuestionPaperSettingsInfo items. The Pair's second field is a list of
     * ExQuestionPaperSettingsVirtual, the same element type that
     * GetQuestionPaperSettingsPageListWhere returns.
     */
    public  Pair<Boolean,ArrayList<ExQuestionPaperSettingsVirtual>> SettingUserQuestionPaperSetting(ArrayList<SettingUserQuestionPaperSettingsInfo> userQuestionPaperSettings) {
        return dbWeb.SettingUserQuestionPaperSetting(userQuestionPaperSettings);
    }

    public ArrayList<ExQuestionPaperSettingUsingObjectsVirtual> GetTeacherQuestionPaperSettingUsingObjectsAllListWhere(HashMap<String, Object> searchFields) {
        return dbWeb.GetTeacherQuestionPaperSettingUsingObjectsAllListWhere(searchFields);
    }
    public ExTeacherQuestionPaperSettingsVirtualDetails GetTeacherQuestionPaperSettingsDetails(HashMap<String, Object> searchFields) {
        return dbWeb.GetTeacherQuestionPaperSettingsDetails(searchFields);
    }

    public ArrayList<ExUserQuestionPaperSettingsVirtualDetails> GetUserCurriculumQuestionPaperSettingsDetailsAllListWhere(HashMap<String, Object> searchFields) {
        return dbWeb.GetUserCurriculumQuestionPaperSettingsDetailsAllListWhere(searchFields);
    }

    /**
     * Reads special questions with the same element type that the setting method below accepts, so
     * the types allow a fetched list to be passed straight back.
     */
    public ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> GetTeacherCourseQuestionPaperSettingSpecialQuestionsAllListWhere(HashMap<String, Object> searchFields) {
        return dbWeb.GetTeacherCourseQuestionPaperSettingSpecialQuestionsAllListWhere(searchFields);
    }
    /**
     * Unlike the three setting methods above, this one returns only a Boolean, with no list
     * alongside it.
     */
    public  Boolean SettingTeacherCourseQuestionPaperSettingSpecialQuestions(ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> specialQuestions) {
        return dbWeb.SettingTeacherCourseQuestionPaperSettingSpecialQuestions(specialQuestions);
    }
}
