package fenlatro.oep.servicereferences;

import android.util.Log;
import android.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.EduLiveIM;
import fenlatro.oep.entity.EduLiveIMVirtual;
import fenlatro.oep.entity.EduUserInOrganizationVirtual;
import fenlatro.oep.entity.ExQuestionPaperSettingUsingObjectsVirtual;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExStudentQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExStudentQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.ExTeacherQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswersVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SettingUserQuestionPaperSettingRelatedToQuestionsInfo;
import fenlatro.oep.entity.SettingUserQuestionPaperSettingsInfo;
import fenlatro.oep.entity.StdOrganizationVirtual;
import fenlatro.oep.entity.extra.HttpResponseMessage;

/**
 * Client for the OEP web service. Among others it wraps remote calls for live IM
 * records, organizations, and question paper settings, encrypting request
 * parameters and decoding the responses.
 */
public class OEPWebService extends WebServiceBase {

    //region EduLiveIM操作
    public PagingInfo<ArrayList<EduLiveIMVirtual>> GetLiveIMPageListWhere(HashMap<String, Object> hashPara, int pageIndex, int pageSize)
    {
        Map<String, Object> paraMap = new HashMap<>();
        // The search map is turned into one string and encrypted as a whole. The service gets one
        // "SearchParams" value, not separate fields per key.
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        // Page index and size go as plain values beside the encrypted search string. They are also
        // copied back into the result unchanged, so the returned page reports what was asked for,
        // not what the server used.
        paraMap.put("PageIndex", pageIndex);
        paraMap.put("PageSize", pageSize);
        HttpResponseMessage<ArrayList<EduLiveIMVirtual>, Integer> msg = null;
        // The header is supplied through a callback, so the access token XML is read when the
        // request is built rather than fixed here.
        String responseString =GetWebServerResponseString("GetLiveIMPageListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        // The response is decoded before parsing, and JSON conversion runs on the decoded text.
        // Swapping these two steps would hand the converter the undecoded response.
        responseString=decode(responseString);
        // This response type carries the list as content and the total row count as the Integer
        // extra content. The anonymous token subclass keeps the generic type for the converter.
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduLiveIMVirtual>, Integer>>() {}.getType(), responseString);
        PagingInfo<ArrayList<EduLiveIMVirtual>> result = null;
        // A null parse result or an unsuccessful reply both give null. Callers must tell "no page"
        // apart from an empty page themselves.
        if (msg != null && msg.getSuccess()) {
            result = new PagingInfo<>();
            result.setContent(msg.getContent());
            // A missing total count becomes 0 instead of failing on unboxing, so the caller still
            // gets a page whose total is 0 while the content list is kept as sent.
            result.setTotalCount(msg.getExtraContent() == null ? 0 : msg.getExtraContent());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    /**
     * Same request and result shape as the ascending page query; only the remote method name
     * differs.
     */
    @SuppressWarnings("unchecked")
    public PagingInfo<ArrayList<EduLiveIMVirtual>> GetLiveIMPageListWhereByDescending(HashMap<String, Object> hashPara, int pageIndex, int pageSize)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams", encrypt(SearchParamsToString(hashPara)));
        paraMap.put("PageIndex", pageIndex);
        paraMap.put("PageSize", pageSize);
        HttpResponseMessage<ArrayList<EduLiveIMVirtual>, Integer> msg = null;
        String responseString =GetWebServerResponseString("GetLiveIMPageListWhereByDescending", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });

        Log.i("OEPWebService","GetLiveIMPageListWhereByDescending: "+paraMap);

       responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<EduLiveIMVirtual>, Integer>>() {}.getType(), responseString);
        PagingInfo<ArrayList<EduLiveIMVirtual>> result = null;
        // Null means no parsed reply or a failed one; a successful reply with no total still
        // yields a page with total 0.
        if (msg != null && msg.getSuccess()) {
            result = new PagingInfo<>();
            result.setContent(msg.getContent());
            result.setTotalCount(msg.getExtraContent() == null ? 0 : msg.getExtraContent());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    /**
     * Returns the whole matching list with no paging. Null means failure or an unreadable reply,
     * which differs from an empty list sent by the server.
     */
    public ArrayList<EduLiveIMVirtual> GetLiveIMAllListWhere(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams", encrypt(SearchParamsToString(hashPara)));
        // This single-argument message type from the entity package has no extra content, unlike
        // the two-argument type used for paged calls.
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduLiveIMVirtual>> msg = null;
        String responseString =GetWebServerResponseString("GetLiveIMAllListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduLiveIMVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }

    /**
     * The entity list is serialised to JSON first and then encrypted as a single "SettingEntities"
     * value.
     */
    public Boolean SettingLiveIM(ArrayList<EduLiveIM> settingEntities)
    {
        String settingEntitiesStr=JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduLiveIM>>(){}.getType(),settingEntities);
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SettingEntities",encrypt(settingEntitiesStr));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> msg = null;
        String responseString =GetWebServerResponseString("SettingLiveIM", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        Log.i("OEPWebService","SettingLiveIM: "+" "+paraMap);
        Log.i("OEPWebService","SettingEntities: "+" "+settingEntitiesStr);
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), responseString);
        // On failure the result is false, never null. On success the server's content is returned
        // as is, and that value may itself be null.
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return false;
    }

    /**
     * Same flow as the setting call. The entities are sent under the "MarkDeletedEntities" key,
     * and a failure maps to false.
     */
    public Boolean MarkDeletedLiveIM(ArrayList<EduLiveIM> markDeletedEntities)
    {
        String markDeletedEntitiesStr=JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduLiveIM>>(){}.getType(),markDeletedEntities);
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("MarkDeletedEntities", encrypt(markDeletedEntitiesStr));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> msg = null;
        String responseString =GetWebServerResponseString("MarkDeletedLiveIM", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return false;
    }

    /**
     * Same flow again, with the entities sent under the "RemoveEntities" key. Any failed or
     * unparsed reply gives false.
     */
    public Boolean RemoveLiveIM(ArrayList<EduLiveIM> removeEntities)
    {
        String removeEntitiesStr=JSONConvertor.ToJson(new JSONTypeToken<ArrayList<EduLiveIM>>(){}.getType(),removeEntities);
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("RemoveEntities",encrypt(removeEntitiesStr));
        fenlatro.oep.entity.HttpResponseMessage<Boolean> msg = null;
        String responseString =GetWebServerResponseString("RemoveLiveIM", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return false;
    }
    //endregion


    //region Organization操作
    public ArrayList<StdOrganizationVirtual> GetOrganizationAllListWhere(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdOrganizationVirtual>> msg = null;
        String responseString =GetWebServerResponseString("GetOrganizationAllListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdOrganizationVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }

    /**
     * Lists users in organizations that match the search map. Null stands for failure, not for no
     * match.
     */
    public ArrayList<EduUserInOrganizationVirtual> GetUserInOrganizationAllListWhere(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduUserInOrganizationVirtual>> msg = null;
        String responseString =GetWebServerResponseString("GetUserInOrganizationAllListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<EduUserInOrganizationVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }
    //endregion


    //region QuestionPaperSetting操作
    public ArrayList<ExTeacherQuestionPaperSettingsVirtual> GetTeacherQuestionPaperSettingsAllListWhere(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExTeacherQuestionPaperSettingsVirtual>> msg = null;
        String responseString =GetWebServerResponseString("GetTeacherQuestionPaperSettingsAllListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExTeacherQuestionPaperSettingsVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }

    /**
     * The unchecked warning comes from the raw PagingInfo created below. Its content type is only
     * fixed by the declared result variable.
     */
    @SuppressWarnings("unchecked")
    public PagingInfo<ArrayList<ExTeacherQuestionPaperSettingsVirtual>> GetTeacherQuestionPaperSettingsPageListWhere(HashMap<String, Object> hashPara, int pageIndex, int pageSize)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        paraMap.put("PageIndex", pageIndex);
        paraMap.put("PageSize", pageSize);
        HttpResponseMessage<ArrayList<ExTeacherQuestionPaperSettingsVirtual>, Integer> msg = null;
        String responseString =GetWebServerResponseString("GetTeacherQuestionPaperSettingsPageListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<ExTeacherQuestionPaperSettingsVirtual>, Integer>>() {}.getType(), responseString);
        PagingInfo<ArrayList<ExTeacherQuestionPaperSettingsVirtual>> result = null;
        if (msg != null && msg.getSuccess())
        {
            result = new PagingInfo();
            result.setContent(msg.getContent());
            // The cast is redundant with the Integer type argument. As in the other paged calls, a
            // null total becomes 0.
            result.setTotalCount(msg.getExtraContent() == null ? 0 : (Integer)msg.getExtraContent());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    /**
     * The paged reply here holds answer records, not settings, though the paging logic is the same
     * as in the other paged calls.
     */
    @SuppressWarnings("unchecked")
    public PagingInfo<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> GetTeacherQuestionPaperSettingUnCommitPageListWhere(HashMap<String, Object> hashPara, int pageIndex, int pageSize)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        paraMap.put("PageIndex", pageIndex);
        paraMap.put("PageSize", pageSize);
        HttpResponseMessage<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>, Integer> msg = null;
        String responseString =GetWebServerResponseString("GetTeacherQuestionPaperSettingUnCommitPageListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>, Integer>>() {}.getType(), responseString);
        PagingInfo<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> result = null;
        if (msg != null && msg.getSuccess())
        {
            result = new PagingInfo();
            result.setContent(msg.getContent());
            result.setTotalCount(msg.getExtraContent() == null ? 0 : (Integer)msg.getExtraContent());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    public ArrayList<ExStudentQuestionPaperSettingsVirtual> GetStudentQuestionPaperSettingsAllListWhere(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExStudentQuestionPaperSettingsVirtual>> msg = null;
        String responseString =GetWebServerResponseString("GetStudentQuestionPaperSettingsAllListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExStudentQuestionPaperSettingsVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }

    /**
     * Single details object for a student. Null means the call failed or the reply could not be
     * parsed.
     */
    public ExStudentQuestionPaperSettingsVirtualDetails GetStudentQuestionPaperSettingsDetails(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ExStudentQuestionPaperSettingsVirtualDetails> msg = null;
        String responseString =GetWebServerResponseString("GetStudentQuestionPaperSettingsDetails", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ExStudentQuestionPaperSettingsVirtualDetails>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }

    /**
     * Same as the student details call but with a different remote method and result type.
     */
    public ExUserQuestionPaperSettingsVirtualDetails GetQuestionPaperSettingsDetails(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ExUserQuestionPaperSettingsVirtualDetails> msg = null;
        String responseString =GetWebServerResponseString("GetQuestionPaperSettingsDetails", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ExUserQuestionPaperSettingsVirtualDetails>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }

    public ArrayList<ExUserQuestionPaperSettingAnswersVirtual> GetTeacherQuestionPaperSettingUserAnswersSummaryAllListWhere(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> msg = null;
        String responseString =GetWebServerResponseString("GetTeacherQuestionPaperSettingUserAnswersSummaryAllListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }

    @SuppressWarnings("unchecked")
    public PagingInfo<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> GetTeacherQuestionPaperSettingAnswerUsersPageListWhere(HashMap<String, Object> hashPara, int pageIndex, int pageSize)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        paraMap.put("PageIndex", pageIndex);
        paraMap.put("PageSize", pageSize);
        HttpResponseMessage<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>, Integer> msg = null;
        String responseString =GetWebServerResponseString("GetTeacherQuestionPaperSettingAnswerUsersPageListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>, Integer>>() {}.getType(), responseString);
        PagingInfo<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> result = null;
        if (msg != null && msg.getSuccess())
        {
            result = new PagingInfo();
            result.setContent(msg.getContent());
            result.setTotalCount(msg.getExtraContent() == null ? 0 : (Integer)msg.getExtraContent());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public PagingInfo<ArrayList<ExQuestionPaperSettingsVirtual>> GetQuestionPaperSettingsPageListWhere(HashMap<String, Object> hashPara, int pageIndex, int pageSize)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        paraMap.put("PageIndex", pageIndex);
        paraMap.put("PageSize", pageSize);
        HttpResponseMessage<ArrayList<ExQuestionPaperSettingsVirtual>, Integer> msg = null;
        String responseString =GetWebServerResponseString("GetQuestionPaperSettingsPageListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<ArrayList<ExQuestionPaperSettingsVirtual>, Integer>>() {}.getType(), responseString);
        PagingInfo<ArrayList<ExQuestionPaperSettingsVirtual>> result = null;
        if (msg != null && msg.getSuccess())
        {
            result = new PagingInfo();
            result.setContent(msg.getContent());
            result.setTotalCount(msg.getExtraContent() == null ? 0 : (Integer)msg.getExtraContent());
            result.setPageIndex(pageIndex);
            result.setPageSize(pageSize);
        }
        return result;
    }

    public ExUserQuestionPaperSettingsVirtualDetails GetUserQuestionPaperSettingsDetails(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ExUserQuestionPaperSettingsVirtualDetails> msg = null;
        String responseString =GetWebServerResponseString("GetUserQuestionPaperSettingsDetails", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ExUserQuestionPaperSettingsVirtualDetails>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }

    /**
     * Content is the Boolean outcome and extra content is the list of related records sent back by
     * the server. Both are returned together in a Pair.
     */
    @SuppressWarnings("unchecked")
    public Pair<Boolean,ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>> SettingUserQuestionPaperRelatedToQuestions(ArrayList<SettingUserQuestionPaperSettingRelatedToQuestionsInfo> settingEntities)
    {
        String settingEntitiesStr=JSONConvertor.ToJson(new JSONTypeToken<ArrayList<SettingUserQuestionPaperSettingRelatedToQuestionsInfo>>(){}.getType(),settingEntities);
        Map<String, Object> paraMap = new HashMap<>();

        paraMap.put("SettingEntities",encrypt(settingEntitiesStr));
        HttpResponseMessage<Boolean,ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>> msg = null;
        String responseString =GetWebServerResponseString("SettingUserQuestionPaperRelatedToQuestions", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<Boolean,ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>>>() {}.getType(), responseString);
        // The Pair is built only on success. Its parts may still be null when the server leaves
        // them out, so callers check each part separately.
        if(msg!=null&&msg.getSuccess())
            return Pair.create(msg.getContent(),msg.getExtraContent());
        else
            return null;
    }

    /**
     * Same shape as the call above, with the detailed virtual entities serialised as input
     * instead.
     */
    @SuppressWarnings("unchecked")
    public Pair<Boolean,ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>> SettingUserQuestionPaperRelatedToQuestionsDetails(ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual> settingEntities)
    {
        String settingEntitiesStr=JSONConvertor.ToJson(new JSONTypeToken<ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsDetailsVirtual>>(){}.getType(),settingEntities);
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SettingEntities",encrypt(settingEntitiesStr));
        HttpResponseMessage<Boolean,ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>> msg = null;
        String responseString =GetWebServerResponseString("SettingUserQuestionPaperRelatedToQuestionsDetails", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<Boolean,ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return Pair.create(msg.getContent(),msg.getExtraContent());
        else
            return null;
    }

    /**
     * Returns the Boolean outcome paired with the resulting paper settings list, or null when the
     * call fails.
     */
    @SuppressWarnings("unchecked")
    public Pair<Boolean,ArrayList<ExQuestionPaperSettingsVirtual>> SettingUserQuestionPaperSetting(ArrayList<SettingUserQuestionPaperSettingsInfo> settingEntities)
    {
        String settingEntitiesStr=JSONConvertor.ToJson(new JSONTypeToken<ArrayList<SettingUserQuestionPaperSettingsInfo>>(){}.getType(),settingEntities);
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SettingEntities",encrypt(settingEntitiesStr));
        HttpResponseMessage<Boolean,ArrayList<ExQuestionPaperSettingsVirtual>> msg = null;
        String responseString =GetWebServerResponseString("SettingUserQuestionPaperSetting", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<HttpResponseMessage<Boolean,ArrayList<ExQuestionPaperSettingsVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return Pair.create(msg.getContent(),msg.getExtraContent());
        else
            return null;
    }

    /**
     * Whole list of the objects a teacher's paper setting applies to. Null means failure.
     */
    public ArrayList<ExQuestionPaperSettingUsingObjectsVirtual> GetTeacherQuestionPaperSettingUsingObjectsAllListWhere(HashMap<String, Object> hashPara)
    {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("SearchParams",encrypt(SearchParamsToString(hashPara)));
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExQuestionPaperSettingUsingObjectsVirtual>> msg = null;
        String responseString =GetWebServerResponseString("GetTeacherQuestionPaperSettingUsingObjectsAllListWhere", paraMap, new ISoapHeaderXML() {
            @Override
            public String getValue() {
                return GetAccessTokenSoapHeaderXML();
            }
        });
        responseString=decode(responseString);
        msg=JSONConvertor.ToObject(new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<ExQuestionPaperSettingUsingObjectsVirtual>>>() {}.getType(), responseString);
        if(msg!=null&&msg.getSuccess())
            return msg.getContent();
        else
            return null;
    }
    //endregion



}
