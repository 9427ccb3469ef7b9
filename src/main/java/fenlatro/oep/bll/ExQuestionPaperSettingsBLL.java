/*
 * Business layer for question-paper settings that forwards each query and save to a single
 * ExQuestionPaperSettingsDAL and returns its result unchanged, adding no checks of its own. Read
 * methods take a map of search parameters, plus page index and size for paged lists. Save methods
 * come in pairs: the single-item overload wraps its argument in a list, and the list overload
 * calls the DAL. Four factory methods build background tasks that keep a reference to this object
 * and to the search map, then run the matching synchronous read in doInBackground.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.ExQuestionPaperSettingsDAL;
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
import fenlatro.oep.utils.NotNullValueMap;

public class ExQuestionPaperSettingsBLL extends BLLBase {

    /**
     * Created once per BLL and never reassigned. Tasks built by the factories call back into this
     * same instance, so this one DAL object can be used from a background thread as well as from
     * the caller's thread.
     */
    private final ExQuestionPaperSettingsDAL dal = new ExQuestionPaperSettingsDAL();

    ///region ExTeacherQuestionPaperSettings

    public ArrayList<ExTeacherQuestionPaperSettingsVirtual> GetTeacherQuestionPaperSettingsAllListWhere(HashMap<String, Object> mpSearchParams) {
        // The map goes to the DAL as given, null included; no keys are added, removed or validated
        // here.
        return dal.GetTeacherQuestionPaperSettingsAllListWhere(mpSearchParams);
    }

    public PagingInfo<ArrayList<ExTeacherQuestionPaperSettingsVirtual>> GetTeacherQuestionPaperSettingsPageListWhere(HashMap<String, Object> mpSearchParams, int pageIndex, int pageSize) {
        // pageIndex and pageSize are passed through untouched, so this layer enforces no base
        // (zero or one) and no range for them.
        return dal.GetTeacherQuestionPaperSettingsPageListWhere(mpSearchParams, pageIndex, pageSize);
    }

    ///endregion ExTeacherQuestionPaperSettings

    ///region ExStudentQuestionPaperSettings

    public ArrayList<ExStudentQuestionPaperSettingsVirtual> GetStudentQuestionPaperSettingsAllListWhere(HashMap<String,Object> mpSearchParams){
        return dal.GetStudentQuestionPaperSettingsAllListWhere(mpSearchParams);
    }

    public ExStudentQuestionPaperSettingsVirtualDetails GetStudentQuestionPaperSettingsDetails(HashMap<String, Object> mpSearchParams) {
        // Returns one details object rather than a list; whatever the DAL yields when nothing
        // matches is returned as is.
        return dal.GetStudentQuestionPaperSettingsDetails(mpSearchParams);
    }

    ///endregion ExStudentQuestionPaperSettings

    ///region ExUserQuestionPaperSettings

    public ExUserQuestionPaperSettingsVirtualDetails GetQuestionPaperSettingsDetails(HashMap<String,Object> mpSearchParams) {
        return dal.GetQuestionPaperSettingsDetails(mpSearchParams);
    }

    public PagingInfo<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> GetTeacherQuestionPaperSettingUnCommitPageListWhere(HashMap<String, Object> mpSearchParams, int pageIndex, int pageSize) {
        // Same paging pass-through as the other page-list reads; the result is wrapped in
        // PagingInfo by the DAL, not here.
        return dal.GetTeacherQuestionPaperSettingUnCommitPageListWhere(mpSearchParams, pageIndex, pageSize);
    }

    public ArrayList<ExUserQuestionPaperSettingAnswersVirtual> GetTeacherQuestionPaperSettingUserAnswersSummaryAllListWhere(HashMap<String, Object> mpSearchParams) {
        return dal.GetTeacherQuestionPaperSettingUserAnswersSummaryAllListWhere(mpSearchParams);
    }

    public PagingInfo<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> GetTeacherQuestionPaperSettingAnswerUsersPageListWhere(HashMap<String, Object> mpSearchParams, int pageIndex, int pageSize) {
        return dal.GetTeacherQuestionPaperSettingAnswerUsersPageListWhere(mpSearchParams, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<ExQuestionPaperSettingsVirtual>> GetQuestionPaperSettingsPageListWhere(HashMap<String, Object> mpSearchParams, int pageIndex, int pageSize) {
        // Differs from the teacher page list in its element type only; the map keys it needs are
        // defined by the DAL.
        return dal.GetQuestionPaperSettingsPageListWhere(mpSearchParams, pageIndex, pageSize);
    }

    public ExUserQuestionPaperSettingsVirtualDetails GetUserQuestionPaperSettingsDetails(HashMap<String, Object> mpSearchParams) {
        return dal.GetUserQuestionPaperSettingsDetails(mpSearchParams);
    }

    /**
     * Lets single and batch saves share one path. A null settingInfo produces an empty list rather
     * than a null argument, so the DAL always receives a list. The returned Pair comes straight
     * from the DAL; neither its Boolean nor its list is inspected here.
     */
    public Pair<Boolean, ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>> SettingUserQuestionPaperRelatedToQuestions(SettingUserQuestionPaperSettingRelatedToQuestionsInfo settingInfo) {
        ArrayList<SettingUserQuestionPaperSettingRelatedToQuestionsInfo> settingInfos = new ArrayList<>();
        if (settingInfo != null)
            settingInfos.add(settingInfo);
        return SettingUserQuestionPaperRelatedToQuestions(settingInfos);
    }

    /**
     * Only this overload reaches the DAL, so any change to how setting batches are saved belongs
     * here or below.
     */
    public Pair<Boolean, ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>> SettingUserQuestionPaperRelatedToQuestions(ArrayList<SettingUserQuestionPaperSettingRelatedToQuestionsInfo> settingInfos) {
        return dal.SettingUserQuestionPaperRelatedToQuestions(settingInfos);
    }

    /**
     * Follows the same wrapping rule as the other single-item saves: a null info becomes an empty
     * batch, and a non-null one becomes a batch of one.
     */
    public Pair<Boolean, ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>> SettingUserQuestionPaperRelatedToQuestionsDetails(ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual info) {
        ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual> infos = new ArrayList<>();
        if (info != null) {
            infos.add(info);
        }
        return SettingUserQuestionPaperRelatedToQuestionsDetails(infos);
    }

    /**
     * The batch overload that the single-item version above ends up calling; the list reference is
     * handed to the DAL.
     */
    public Pair<Boolean, ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>> SettingUserQuestionPaperRelatedToQuestionsDetails(ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual> infos) {
        return dal.SettingUserQuestionPaperRelatedToQuestionsDetails(infos);
    }

    /**
     * Same wrapping as above. For example, a call with one setting reaches the DAL as a list of
     * size 1, and a call with null reaches it as a list of size 0.
     */
    public Pair<Boolean,ArrayList<ExQuestionPaperSettingsVirtual>> SettingUserQuestionPaperSetting(SettingUserQuestionPaperSettingsInfo settingInfo) {
        ArrayList<SettingUserQuestionPaperSettingsInfo> settingInfos = new ArrayList<>();
        if (settingInfo != null)
            settingInfos.add(settingInfo);
        return SettingUserQuestionPaperSetting(settingInfos);
    }

    public Pair<Boolean,ArrayList<ExQuestionPaperSettingsVirtual>> SettingUserQuestionPaperSetting(ArrayList<SettingUserQuestionPaperSettingsInfo> settingInfos) {
        return dal.SettingUserQuestionPaperSetting(settingInfos);
    }

    ///endregion ExUserQuestionPaperSettings

    public ArrayList<ExQuestionPaperSettingUsingObjectsVirtual> GetTeacherQuestionPaperSettingUsingObjectsAllListWhere(HashMap<String,Object> mpSearchParams) {
        return dal.GetTeacherQuestionPaperSettingUsingObjectsAllListWhere(mpSearchParams);
    }

    public ExTeacherQuestionPaperSettingsVirtualDetails GetTeacherQuestionPaperSettingsDetails(HashMap<String,Object> mpSearchParams) {
        return dal.GetTeacherQuestionPaperSettingsDetails(mpSearchParams);
    }

    public ArrayList<ExUserQuestionPaperSettingsVirtualDetails> GetUserCurriculumQuestionPaperSettingsDetailsAllListWhere(HashMap<String,Object> mpSearchParams) {
        // Returns a list of details objects, unlike the single-object details reads above.
        return dal.GetUserCurriculumQuestionPaperSettingsDetailsAllListWhere(mpSearchParams);
    }

    /**
     * Puts the settingIDs string, as given, under the key TeacherCourseQuestionPaperSettingIDs and
     * reuses the map overload. No splitting or joining is done here, so a caller with several IDs
     * must combine them into one string in the form the DAL reads.
     */
    public ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> GetTeacherCourseQuestionPaperSettingSpecialQuestionsAllListWhere(String settingIDs) {
        // The map overload takes a HashMap, so NotNullValueMap must be a HashMap subtype to be
        // passed there.
        NotNullValueMap mpSearchParams = new NotNullValueMap();
        mpSearchParams.put("TeacherCourseQuestionPaperSettingIDs",settingIDs);

        return GetTeacherCourseQuestionPaperSettingSpecialQuestionsAllListWhere(mpSearchParams);
    }

    public ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> GetTeacherCourseQuestionPaperSettingSpecialQuestionsAllListWhere(HashMap<String, Object> mpSearchParams) {
        return dal.GetTeacherCourseQuestionPaperSettingSpecialQuestionsAllListWhere(mpSearchParams);
    }

    /**
     * Builds the one-or-zero element list itself and calls the DAL directly instead of going
     * through the list overload below; the effect is the same, and null again yields an empty
     * list.
     */
    public Boolean SettingTeacherCourseQuestionPaperSettingSpecialQuestions(EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual specialQuestionsInfo){
        ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> specialQuestionsInfos = new ArrayList<>();
        if (specialQuestionsInfo != null)
            specialQuestionsInfos.add(specialQuestionsInfo);

        return dal.SettingTeacherCourseQuestionPaperSettingSpecialQuestions(specialQuestionsInfos);
    }

    public Boolean SettingTeacherCourseQuestionPaperSettingSpecialQuestions(ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual> specialQuestionsInfos) {
        return dal.SettingTeacherCourseQuestionPaperSettingSpecialQuestions(specialQuestionsInfos);
    }

    ///异步调用
    @SuppressWarnings("Duplicates")
    public CustomAsyncResultCallbackTask GetTeacherQuestionPaperSettingsAllListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<ExTeacherQuestionPaperSettingsVirtual>>> callbackEventHandler) {
        // Only constructs the task. Nothing runs until the caller starts it through
        // CustomAsyncResultCallbackTask. The map is stored by reference, so changes made to it
        // before the task runs change the query.
        return new GetTeacherQuestionPaperSettingsAllListWhere_ResultCallbackTask(this,mpSearchParams,callbackEventHandler);
    }

    public CustomAsyncResultCallbackTask GetStudentQuestionPaperSettingsAllListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<ExStudentQuestionPaperSettingsVirtual>>> callbackEventHandler) {
        // Same construction-only pattern, for the student list read.
        return new GetStudentQuestionPaperSettingsAllListWhere_ResultCallbackTask(this,mpSearchParams,callbackEventHandler);
    }

    public CustomAsyncResultCallbackTask GetStudentQuestionPaperSettingsDetails_ResultCallbackTask(HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ExStudentQuestionPaperSettingsVirtualDetails>> callbackEventHandler) {
        // Same pattern, wrapping the student details read; the handler's type argument must match
        // the details type that doInBackground returns.
        return new GetStudentQuestionPaperSettingsDetails_ResultCallbackTask(this, mpSearchParams, callbackEventHandler);
    }

    @SuppressWarnings("Duplicates")
    public CustomAsyncResultCallbackTask GetQuestionPaperSettingsDetails_ResultCallbackTask(HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ExUserQuestionPaperSettingsVirtualDetails>> callbackEventHandler) {
        // Wraps GetQuestionPaperSettingsDetails, not GetUserQuestionPaperSettingsDetails, even
        // though both return the same details type.
        return new GetQuestionPaperSettingsDetails_ResultCallbackTask(this, mpSearchParams, callbackEventHandler);
    }

    ///region GetTeacherQuestionPaperSettingsAllListWhere_ResultCallbackTask

    private static class GetTeacherQuestionPaperSettingsAllListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object,ArrayList<ExTeacherQuestionPaperSettingsVirtual>>{

        /**
         * The null initializer is always overwritten in the constructor. doInBackground still
         * tests for null, so a task built with a null BLL yields null instead of throwing.
         */
        private ExQuestionPaperSettingsBLL bll = null;
        private HashMap<String, Object> mpSearchParams;

        public GetTeacherQuestionPaperSettingsAllListWhere_ResultCallbackTask(ExQuestionPaperSettingsBLL bll,HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<ExTeacherQuestionPaperSettingsVirtual>>> callbackEventHandler){
            // The base constructor takes the handler and must run first, before the fields are
            // set.
            super(callbackEventHandler);

            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
        }

        @Override
        protected ArrayList<ExTeacherQuestionPaperSettingsVirtual> doInBackground(Object... params) {
            // The varargs params are ignored; the query uses only the map captured in the
            // constructor, and the list it returns becomes the task's result.
            return bll != null? bll.GetTeacherQuestionPaperSettingsAllListWhere(mpSearchParams) : null;
        }
    }

    ///endregion GetTeacherQuestionPaperSettingsAllListWhere_ResultCallbackTask

    ///region GetStudentQuestionPaperSettingsAllListWhere_ResultCallbackTask

    private static class GetStudentQuestionPaperSettingsAllListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object,ArrayList<ExStudentQuestionPaperSettingsVirtual>>{

        /**
         * The field is static-class state rather than an outer-instance reference, because the
         * nested class is static and receives the BLL explicitly.
         */
        private ExQuestionPaperSettingsBLL bll = null;
        private HashMap<String, Object> mpSearchParams;

        public GetStudentQuestionPaperSettingsAllListWhere_ResultCallbackTask(ExQuestionPaperSettingsBLL bll,HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<ExStudentQuestionPaperSettingsVirtual>>> callbackEventHandler){
            super(callbackEventHandler);

            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
        }

        @Override
        protected ArrayList<ExStudentQuestionPaperSettingsVirtual> doInBackground(Object... params) {
            // Null-guarded like the teacher task: with no BLL the result is null, otherwise the
            // student list from the synchronous read.
            return bll != null? bll.GetStudentQuestionPaperSettingsAllListWhere(mpSearchParams) : null;
        }
    }

    ///endregion GetStudentQuestionPaperSettingsAllListWhere_ResultCallbackTask

    ///region GetStudentQuestionPaperSettingsDetails_ResultCallbackTask

    private static class GetStudentQuestionPaperSettingsDetails_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, ExStudentQuestionPaperSettingsVirtualDetails> {

        private ExQuestionPaperSettingsBLL bll = null;
        private HashMap<String, Object> mpSearchParams;

        public GetStudentQuestionPaperSettingsDetails_ResultCallbackTask(ExQuestionPaperSettingsBLL bll, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ExStudentQuestionPaperSettingsVirtualDetails>> callbackEventHandler){
            super(callbackEventHandler);

            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
        }

        @Override
        protected ExStudentQuestionPaperSettingsVirtualDetails doInBackground(Object... params) {
            // Runs the synchronous student details read with the captured map, or returns null
            // when the task has no BLL.
            return bll != null? bll.GetStudentQuestionPaperSettingsDetails(mpSearchParams) : null;
        }
    }

    ///endregion GetStudentQuestionPaperSettingsDetails_ResultCallbackTask

    ///region GetQuestionPaperSettingsDetails_ResultCallbackTask

    private static class GetQuestionPaperSettingsDetails_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, ExUserQuestionPaperSettingsVirtualDetails> {

        private ExQuestionPaperSettingsBLL bll = null;
        private HashMap<String, Object> mpSearchParams;

        public GetQuestionPaperSettingsDetails_ResultCallbackTask(ExQuestionPaperSettingsBLL bll, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ExUserQuestionPaperSettingsVirtualDetails>> callbackEventHandler){
            super(callbackEventHandler);

            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
        }

        @Override
        protected ExUserQuestionPaperSettingsVirtualDetails doInBackground(Object... params) {
            // Mirrors the student details task, but calls GetQuestionPaperSettingsDetails.
            return bll != null? bll.GetQuestionPaperSettingsDetails(mpSearchParams) : null;
        }
    }

    ///endregion GetQuestionPaperSettingsDetails_ResultCallbackTask
}
