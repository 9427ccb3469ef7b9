package fenlatro.oep.servicereferences;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.android.commonutilities.utilities.xml.XMLConvertor;
import fenlatro.oep.entity.AccessDeviceInfo;
import fenlatro.oep.entity.AccessTokenSoapHeader;
import fenlatro.oep.entity.AppPermissionsInfo;
import fenlatro.oep.entity.CamTraineeDetailsVirtual;
import fenlatro.oep.entity.CommunityUserDetailsVirtual;
import fenlatro.oep.entity.QRCodePageInfo;
import fenlatro.oep.entity.QRCodePageParamsInfo;
import fenlatro.oep.entity.QRCodePageParamsOfCommunityCampaignContentScheduleSignInInfo;
import fenlatro.oep.entity.QRCodePageParamsOfGuestLiveCampaignPlayerInfo;
import fenlatro.oep.entity.QRCodePageParamsOfGuestLivePlayerInfo;
import fenlatro.oep.entity.SettingWeChatRelatedToUserInfo;
import fenlatro.oep.entity.StdPickListVirtual;
import fenlatro.oep.entity.StdUsers;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.UserDetailsVirtual;
import fenlatro.oep.entity.UserScanLoginCacheInfo;
import fenlatro.oep.entity.WeChatLoginAuthorizationInfo;
import fenlatro.oep.entity.WeChatOAuthUserInfo;
import fenlatro.oep.entity.WeChatPayPrePayAuthorizationInfo;
import fenlatro.oep.entity.enums.QRCodePageType;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.utils.SharedPreferencesHelper;

/**
 * Client for the OEP SOAP service. Each method names one SOAP action, encrypts its parameters,
 * sends the saved access-token header, decodes the reply, and unpacks the JSON HttpResponseMessage
 * wrapper. Most methods hide failures by returning null or false. UserLogin, VerifyUserLogin and
 * UpdateUserPassword instead return the whole wrapper, so callers can read its status themselves.
 */
public class OEPWebService extends WebServiceBase {


//region GetAppPermissionsDetail  获取APP权限的概要信息

    /**
     * 获取APP权限的概要信息
     */
    public AppPermissionsInfo GetAppPermissionsDetail() {
        String soapActionMethodName = "GetAppPermissionsDetail";

        HashMap<String, Object> params = new HashMap<String, Object>();

        // The header supplier is passed as a method reference, so the token saved by UserLogin is
        // read when the request is built, not when this object was created.
        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<AppPermissionsInfo>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<AppPermissionsInfo> response = JSONConvertor.ToObject(type, strResponseResult);

        // Null is returned both when the reply cannot be parsed and when the server reports
        // failure. Callers cannot tell these two cases apart from an empty result.
        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return null;
    }

//endregion


//region AnalyzeQRCode     解析指定的二维码内容

    /**
     * 解析指定的二维码内容
     */
    public android.util.Pair<Boolean, QRCodePageInfo> AnalyzeQRCode(String strQRCode) {
        String soapActionMethodName = "AnalyzeQRCode";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("QRCode", this.encrypt(strQRCode));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<HttpResponseMessage<Boolean, QRCodePageInfo<QRCodePageParamsInfo>>>() {
        }.getType();
        final HttpResponseMessage<Boolean, QRCodePageInfo<QRCodePageParamsInfo>> response = JSONConvertor.ToObject(type, strResponseResult);

        android.util.Pair<Boolean, QRCodePageInfo> processResult = null;
        if (response != null && response.getSuccess() == true)
            processResult = android.util.Pair.create(response.getContent(), response.getExtraContent());

        // The first parse uses the base QRCodePageParamsInfo only to learn the page type. The JSON
        // is then parsed again with the params class for that type, so the caller receives the
        // subtype fields. The result is null when the call failed. When the type is unknown or
        // missing, the result keeps the base params.
        if (processResult != null && processResult.second != null
                && ((QRCodePageInfo) processResult.second).getQRCodePageType() != null) {
            int intQRCodePageTypeValue = ((QRCodePageInfo) processResult.second).getQRCodePageType();

            // Content is the Boolean part of the pair, and ExtraContent is the page info. Each
            // re-parse replaces the pair only when it yields page info, so a mismatch with the
            // expected subtype falls back to the base result from the first parse.
            if (intQRCodePageTypeValue == QRCodePageType.GuestLivePlayer.value()) {
                Type type1 = new JSONTypeToken<HttpResponseMessage<Boolean, QRCodePageInfo<QRCodePageParamsOfGuestLivePlayerInfo>>>() {
                }.getType();
                final HttpResponseMessage<Boolean, QRCodePageInfo<QRCodePageParamsOfGuestLivePlayerInfo>> response1 = JSONConvertor.ToObject(type1, strResponseResult);

                if (response1 != null && response1.getExtraContent() != null)
                    processResult = android.util.Pair.create(response1.getContent(), response1.getExtraContent());
            }
            // These checks are separate ifs, not else-ifs. Only one can match a given type value,
            // so adding a new page type means adding another block of the same form.
            if (intQRCodePageTypeValue == QRCodePageType.GuestLiveCampaignPlayer.value()) {
                Type type1 = new JSONTypeToken<HttpResponseMessage<Boolean, QRCodePageInfo<QRCodePageParamsOfGuestLiveCampaignPlayerInfo>>>() {
                }.getType();
                final HttpResponseMessage<Boolean, QRCodePageInfo<QRCodePageParamsOfGuestLiveCampaignPlayerInfo>> response1 = JSONConvertor.ToObject(type1, strResponseResult);

                if (response1 != null && response1.getExtraContent() != null)
                    processResult = android.util.Pair.create(response1.getContent(), response1.getExtraContent());
            }
            if (intQRCodePageTypeValue == QRCodePageType.CommunityCampaignContentScheduleSignIn.value()) {
                Type type1 = new JSONTypeToken<HttpResponseMessage<Boolean, QRCodePageInfo<QRCodePageParamsOfCommunityCampaignContentScheduleSignInInfo>>>() {
                }.getType();
                final HttpResponseMessage<Boolean, QRCodePageInfo<QRCodePageParamsOfCommunityCampaignContentScheduleSignInInfo>> response1 = JSONConvertor.ToObject(type1, strResponseResult);
                if (response1 != null && response1.getExtraContent() != null)
                    processResult = android.util.Pair.create(response1.getContent(), response1.getExtraContent());
            }
        }
        return processResult;
    }

//endregion


//region GetUserScanLoginCacheInfo             获取指定用户在扫码登录中的临时信息

    /**
     * 获取指定用户在扫码登录中的临时信息
     */
    public UserScanLoginCacheInfo GetUserScanLoginCacheInfo(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetUserScanLoginCacheInfo";

        HashMap<String, Object> params = new HashMap<String, Object>();
        // The search map is flattened by SearchParamsToString into one string, and that string is
        // then encrypted, so the server receives exactly one SearchParams value.
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<UserScanLoginCacheInfo>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<UserScanLoginCacheInfo> response = JSONConvertor.ToObject(type, strResponseResult);

        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return null;
    }

//endregion

    /**
     * 设置用户在扫码登录中的临时信息
     */
    public Boolean SettingUserScanLoginCacheInfo(UserScanLoginCacheInfo updateEntity) {
        String soapActionMethodName = "SettingUserScanLoginCacheInfo";
        // The entity is turned into JSON first and then encrypted as a single string parameter
        // named SettingEntity.
        final Type type = new JSONTypeToken<UserScanLoginCacheInfo>() {
        }.getType();
        String strUpdateEntity = JSONConvertor.ToJson(type, updateEntity);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SettingEntity", this.encrypt(strUpdateEntity));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(type1, strResponseResult);

        // When the call fails, false is returned. On success the server's Boolean content is
        // returned as it is, and that value may itself be null if the body omits it.
        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return false;
    }


    /**
     * 生成微信登录所需要的授权信息
     */
    public WeChatLoginAuthorizationInfo GetWeChatLoginAuthorizationInfo(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetWeChatLoginAuthorizationInfo";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<WeChatLoginAuthorizationInfo>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<WeChatLoginAuthorizationInfo> response = JSONConvertor.ToObject(type, strResponseResult);

        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return null;
    }

//region GetWeChatOAuthUserInfo  微信登录时获取指定微信账号的用户信息

    /**
     * 微信登录时获取指定微信账号的用户信息
     */
    public WeChatOAuthUserInfo GetWeChatOAuthUserInfo(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetWeChatOAuthUserInfo";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<WeChatOAuthUserInfo>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<WeChatOAuthUserInfo> response = JSONConvertor.ToObject(type, strResponseResult);

        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return null;
    }

//endregion


//region SettingWeChatRelatedToUser  添加微信关联用户

    /**
     * 添加微信关联用户
     */
    public Boolean SettingWeChatRelatedToUser(SettingWeChatRelatedToUserInfo updateEntity) {
        String soapActionMethodName = "SettingWeChatRelatedToUser";
        final Type type = new JSONTypeToken<SettingWeChatRelatedToUserInfo>() {
        }.getType();
        String strUpdateEntity = JSONConvertor.ToJson(type, updateEntity);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SettingEntity", this.encrypt(strUpdateEntity));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(type1, strResponseResult);

        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return false;
    }

//endregion


//region IsExistsWeChatRelatedToUser  检查指定微信用户是否已经和指定用户关联

    /**
     * 检查指定微信用户是否已经和指定用户关联
     */
    public Boolean IsExistsWeChatRelatedToUser(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "IsExistsWeChatRelatedToUser";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(type, strResponseResult);

        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return false;
    }

//endregion


//region GetWeChatPayPrePayAuthorizationInfo  生成微信预支付所需要的授权信息

    /**
     * 生成微信预支付所需要的授权信息
     */
    public WeChatPayPrePayAuthorizationInfo GetWeChatPayPrePayAuthorizationInfo(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetWeChatPayPrePayAuthorizationInfo";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<WeChatPayPrePayAuthorizationInfo>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<WeChatPayPrePayAuthorizationInfo> response = JSONConvertor.ToObject(type, strResponseResult);

        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return null;
    }

//endregion


//region GetPickListAllListWhere    查询满足条件的所有字典的数据列表

    /**
     * 查询满足条件的所有字典的数据列表
     */
    public ArrayList<StdPickListVirtual> GetPickListAllListWhere(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetPickListAllListWhere";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        // Logs the whole decoded reply at debug level.
        android.util.Log.d("OEPWebService", "GetPickListAllListWhere-strResponseResult:" + strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>> response = JSONConvertor.ToObject(type, strResponseResult);
        // The list stays null unless the call succeeds. On success it is whatever Content holds,
        // which can be an empty list.
        ArrayList<StdPickListVirtual> listPickList = null;
        if (response != null && response.getSuccess() == true)
            listPickList = response.getContent();

        return listPickList;
    }

//endregion


    /**
     * 查询满足条件的所有消息类别数据字典数据列表
     */
    public ArrayList<StdPickListVirtual> GetMessageCategoryPickListAllListWhere(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetMessageCategoryPickListAllListWhere";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>> response = JSONConvertor.ToObject(type, strResponseResult);
        ArrayList<StdPickListVirtual> listPickList = null;
        if (response != null && response.getSuccess() == true)
            listPickList = response.getContent();

        return listPickList;
    }

    /**
     * 查询满足条件的所有消息发送对象类型数据字典数据列表
     */
    public ArrayList<StdPickListVirtual> GetMessageSendingObjectTypePickListAllListWhere(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetMessageSendingObjectTypePickListAllListWhere";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>> response = JSONConvertor.ToObject(type, strResponseResult);
        ArrayList<StdPickListVirtual> listPickList = null;
        if (response != null && response.getSuccess() == true)
            listPickList = response.getContent();

        return listPickList;
    }

//region GetExamPlatformPickListAllListWhere    满足条件的所有考试平台类型数据字典数据列表

    /**
     * 查询满足条件的所有考试平台类型数据字典数据列表
     */
    public ArrayList<StdPickListVirtual> GetExamPlatformPickListAllListWhere(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetExamPlatformPickListAllListWhere";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>> response = JSONConvertor.ToObject(type, strResponseResult);
        ArrayList<StdPickListVirtual> listPickList = null;
        if (response != null && response.getSuccess() == true)
            listPickList = response.getContent();

        return listPickList;
    }

//endregion


//region GetExamResultPlatformPickListAllListWhere  满足条件的所有考试结果来源数据字典数据列表

    /**
     * 满足条件的所有考试结果来源数据字典数据列表
     */
    public ArrayList<StdPickListVirtual> GetExamResultPlatformPickListAllListWhere(HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetExamResultPlatformPickListAllListWhere";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>> response = JSONConvertor.ToObject(type, strResponseResult);
        ArrayList<StdPickListVirtual> listPickList = null;
        if (response != null && response.getSuccess() == true)
            listPickList = response.getContent();

        return listPickList;
    }

//endregion


//region GetLibBookConfigPickListAllListWhere  满足条件的所有图书配置类型数据字典数据列表

    /**
     * 查询满足条件的所有图书配置类型数据字典数据列表
     */
    public ArrayList<StdPickListVirtual> GetLibBookConfigPickListAllListWhere(final HashMap<String, Object> searchParams) {
        String soapActionMethodName = "GetLibBookConfigPickListAllListWhere";

        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("SearchParams", this.encrypt(this.SearchParamsToString(searchParams)));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        final Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>>>() {
        }.getType();
        final fenlatro.oep.entity.HttpResponseMessage<ArrayList<StdPickListVirtual>> response = JSONConvertor.ToObject(type, strResponseResult);
        ArrayList<StdPickListVirtual> listPickList = null;
        if (response != null && response.getSuccess() == true)
            listPickList = response.getContent();

        return listPickList;
    }

//endregion


//region UserLogin     用户登录验证

    /**
     * 用户登录验证，返回：HttpResponseMessage&lt;UserDetailsVirtual, Integer&gt;
     */
    public HttpResponseMessage<UserDetailsVirtual, Integer> UserLogin(String loginAccount, final String loginPassword, final fenlatro.oep.entity.AccessDeviceInfo accessDevice, String oauthCode) {
        // checked exceptions are passed on unchecked
        try {
            String soapActionMethodName = "UserLogin";
            final Type typeOfAccessDeviceInfo = new JSONTypeToken<AccessDeviceInfo>() {
            }.getType();
            String strAccessDeviceInfo = JSONConvertor.ToJson(typeOfAccessDeviceInfo, accessDevice);

            HashMap<String, Object> params = new HashMap<String, Object>();
            // Every parameter value is encrypted on its own before sending, and the response is
            // decoded before it is parsed as JSON. All methods in this class follow the same
            // encrypt, call, decode, parse order.
            params.put("Account", this.encrypt(loginAccount));
            params.put("Password", this.encrypt(loginPassword));
            params.put("AccessDevice", this.encrypt(strAccessDeviceInfo));
            // OAuthCode is sent only when it is non-empty. Plain account and password logins leave
            // the parameter out altogether instead of sending an empty value.
            if (TextUtils.isEmpty(oauthCode) == false)
                params.put("OAuthCode", this.encrypt(oauthCode));

            String strTmpResponseString = "";

            // Login is the one call that reads the raw response stream itself instead of going
            // through GetWebServerResponseString, because the full SOAP text is needed twice: once
            // for the result body and once below to pull out the AccessTokenSoapHeader the server
            // issues. No access-token header is passed here, since the caller has no token yet.
            final InputStream inputStream = this.GetWebServerResonseStream(soapActionMethodName, params);
            ByteArrayOutputStream outputStream = null;
            try {
                outputStream = new ByteArrayOutputStream();

                // The stream is copied one byte at a time until read returns -1 (end of stream).
                // toString then decodes the bytes with the platform default charset.
                int i = -1;
                while ((i = inputStream.read()) != -1) {
                    outputStream.write(i);
                }

                strTmpResponseString = outputStream.toString();
            } catch (final Exception ex) {
                Logger.getInstance().e(ex);
            } finally {
                // Each stream is closed in its own try block, so a failure while closing the
                // output stream still lets the input stream be closed.
                try {
                    if (outputStream != null)
                        outputStream.close();
                } catch (final Exception ex) {
                    Logger.getInstance().e(ex);
                }
                try {
                    if (inputStream != null)
                        inputStream.close();
                } catch (final Exception ex) {
                    Logger.getInstance().e(ex);
                }
            }

            // This pulls the named method's result out of the SOAP text, which is the step
            // GetWebServerResponseString performs for the other calls.
            String strResponseResult = this.FetchWebServerResponseResult(soapActionMethodName, strTmpResponseString);

            strResponseResult = this.decode(strResponseResult);
            Type type = new JSONTypeToken<HttpResponseMessage<UserDetailsVirtual, Integer>>() {
            }.getType();
            HttpResponseMessage<UserDetailsVirtual, Integer> response = JSONConvertor.ToObject(type, strResponseResult);

            // The server puts the user type in ExtraContent. When it is missing, the type stays 0
            // and Content keeps the generic UserDetailsVirtual shape, unless 0 matches one of the
            // UserType values below.
            int intUserType = 0;
            if (response.getExtraContent() != null)
                intUserType = response.getExtraContent();
            // The same response text is parsed a second time with the concrete subclass type, so
            // that student-specific fields are not dropped by the first, generic parse. Content is
            // replaced only when this second parse produced something, so a failed re-parse leaves
            // the generic user in place.
            if (intUserType == fenlatro.oep.entity.enums.UserType.Student.value()) {
                Type type1 = new JSONTypeToken<HttpResponseMessage<StudentDetailsVirtual, Integer>>() {
                }.getType();
                final HttpResponseMessage<StudentDetailsVirtual, Integer> response1 = JSONConvertor.ToObject(type1, strResponseResult);

                if (response1 != null && response1.getContent() != null)
                    response.setContent(response1.getContent());
            }
            if (intUserType == fenlatro.oep.entity.enums.UserType.Teacher.value()) {
                Type type1 = new JSONTypeToken<HttpResponseMessage<TeacherDetailsVirtual, Integer>>() {
                }.getType();
                final HttpResponseMessage<TeacherDetailsVirtual, Integer> response1 = JSONConvertor.ToObject(type1, strResponseResult);

                if (response1 != null && response1.getContent() != null)
                    response.setContent(response1.getContent());
            }


            // The four user-type checks are independent ifs rather than else-ifs. At most one of
            // them matches, so their order does not matter. A user type with no branch here keeps
            // the generic UserDetailsVirtual.
            if (intUserType == fenlatro.oep.entity.enums.UserType.Community.value()) {
                Type type1 = new JSONTypeToken<HttpResponseMessage<CommunityUserDetailsVirtual, Integer>>() {
                }.getType();
                final HttpResponseMessage<CommunityUserDetailsVirtual, Integer> response1 = JSONConvertor.ToObject(type1, strResponseResult);

                if (response1 != null && response1.getContent() != null)
                    response.setContent(response1.getContent());
            }
            if (intUserType == fenlatro.oep.entity.enums.UserType.CampaignTrainee.value()) {
                Type type1 = new JSONTypeToken<HttpResponseMessage<CamTraineeDetailsVirtual, Integer>>() {
                }.getType();
                final HttpResponseMessage<CamTraineeDetailsVirtual, Integer> response1 = JSONConvertor.ToObject(type1, strResponseResult);

                if (response1 != null && response1.getContent() != null)
                    response.setContent(response1.getContent());
            }

            // Logs only the length of the raw reply, not its content.
            Logger.getInstance().i("OEPWebService", "strTmpResponseString length:" + strTmpResponseString.length());
            // The header list is parsed from the raw SOAP text kept above, not from the decoded
            // result, because the token travels in the SOAP header rather than in the JSON body.
            // FirstOrNull keeps only the first header. Every later call in this class sends
            // GetAccessTokenSoapHeaderXML, so it depends on this save having run after a
            // successful login.
            final ArrayList<AccessTokenSoapHeader> accessTokenSoapHeaders = XMLConvertor.ToArrayList(AccessTokenSoapHeader.class
                    , strTmpResponseString, "AccessTokenSoapHeader");
            // The first parsed header, or null if none was found, is stored under the
            // AccessTokenSoapHeader class key.
            SharedPreferencesHelper.SaveSharedPreferences(AccessTokenSoapHeader.class, FirstOrNull(accessTokenSoapHeaders));
            return response;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

//endregion


//region VerifyUserLogin 验证当前用户是否仍处于登录过程中

    /**
     * 验证当前用户是否仍处于登录过程中
     */
    public fenlatro.oep.entity.HttpResponseMessage<Boolean> VerifyUserLogin(AccessDeviceInfo accessDevice) {
        String soapActionMethodName = "VerifyUserLogin";
        final Type typeOfAccessDeviceInfo = new JSONTypeToken<AccessDeviceInfo>() {
        }.getType();
        String strAccessDeviceInfo = JSONConvertor.ToJson(typeOfAccessDeviceInfo, accessDevice);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("AccessDevice", this.encrypt(strAccessDeviceInfo));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(type, strResponseResult);

        // The wrapper is returned unchecked and may be null, so callers must test it before
        // reading Success.
        return response;
    }

//endregion


//region UpdateUserPassword    更改指定用户的登录密码

    /**
     * 更改指定用户的登录密码
     */
    public fenlatro.oep.entity.HttpResponseMessage<Boolean> UpdateUserPassword(String userID, String oldPassword, String newPassword) {
        String soapActionMethodName = "UpdateUserPassword";

        HashMap<String, Object> params = new HashMap<String, Object>();
        // The user ID, the old password and the new password are each encrypted separately.
        params.put("UserID", this.encrypt(userID));
        params.put("OldPassword", this.encrypt(oldPassword));
        params.put("NewPassword", this.encrypt(newPassword));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        Type type = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(type, strResponseResult);

        // Returned as is so the caller can read the server's own success flag and content, which
        // this method does not interpret.
        return response;
    }

//endregion


//region UpdateUser	批量更新用户信息

    /**
     * 批量更新用户信息
     */
    public Boolean UpdateUser(java.util.ArrayList<StdUsers> updateEntities) {
        String soapActionMethodName = "UpdateUser";
        // The whole list is serialised as one JSON array and sent as the single UpdateEntities
        // parameter. The list type token makes sure each element is written with the StdUsers
        // fields.
        final Type type = new JSONTypeToken<java.util.ArrayList<StdUsers>>() {
        }.getType();
        String strUpdateEntity = JSONConvertor.ToJson(type, updateEntities);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("UpdateEntities", this.encrypt(strUpdateEntity));

        String strResponseResult = this.GetWebServerResponseString(soapActionMethodName, params, OEPWebService::GetAccessTokenSoapHeaderXML);
        strResponseResult = this.decode(strResponseResult);
        final Type type1 = new JSONTypeToken<fenlatro.oep.entity.HttpResponseMessage<Boolean>>() {
        }.getType();
        final fenlatro.oep.entity.HttpResponseMessage<Boolean> response = JSONConvertor.ToObject(type1, strResponseResult);

        // Returns the server's Boolean on success and false on any failure. There is no per-entity
        // result, so the update is reported as a whole.
        if (response != null && response.getSuccess() == true)
            return response.getContent();
        else
            return false;
    }

//endregion


}
