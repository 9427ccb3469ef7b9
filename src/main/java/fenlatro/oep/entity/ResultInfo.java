package fenlatro.oep.entity;

/**
 * 返回信息-实体类
 *
 * @param <T> 泛型对象类型
 */
public class ResultInfo<T> {
    /**
     * This annotation carries no retention or constraint, so it only documents the intent and does
     * not restrict the values passed in.
     */
    public @interface Duration {
    }

    //执行结果-成功与否
    boolean bSuccess = false;
    //执行结果-提示信息
    String strMessage = "";
    //弹出式提示的显示持续时间[Toast.LENGTH_SHORT（2000ms）,Toast.LENGTH_LONG（3500ms）]
    int iDuration = 1;
    //执行结果
    T objResult;

    /**
     * 构造函数
     *
     * @param bSuccess    执行结果-成功与否
     * @param strMessage  执行结果-提示信息
     * @param objResult   执行结果
     * @param iDuration   弹出式提示的显示持续时间[Toast.LENGTH_SHORT（2000ms）,Toast.LENGTH_LONG（3500ms）]
     */
    public ResultInfo(boolean bSuccess, String strMessage, T objResult, @Duration int iDuration) {
        // Every field is set by the constructor, and the setters are private, so a result is fixed
        // once it is built.
        this.iDuration = iDuration;
        this.bSuccess = bSuccess;
        this.strMessage = strMessage;
        this.objResult = objResult;
    }

    //region property getter / setter

    /**
     * 获得执行结果-成功与否
     *
     * @return 是否成功
     */
    public boolean getSuccess() {
        return this.bSuccess;
    }

    /**
     * This is unused in the code here and is kept private so the result stays read-only after
     * construction.
     */
    private void setSuccess(boolean bSuccess) {
        this.bSuccess = bSuccess;
    }

    /**
     * 执行结果
     *
     * @return 执行结果-提示信息
     */
    public String getMessage() {
        return this.strMessage;
    }

    private void setMessage(String strMessage) {
        this.strMessage = strMessage;
    }

    /**
     * 执行结果
     *
     * @return 执行结果
     */
    public T getResult() {
        return this.objResult;
    }

    private void setOResult(T objResult) {
        this.objResult = objResult;
    }

    /**
     * 显示时间持续时长
     *
     * @return 弹出式提示的显示持续时间[Toast.LENGTH_SHORT（2000ms）,Toast.LENGTH_LONG（3500ms）]
     */
    public int getDuration() {
        // This returns whatever value was passed in. The default of 1 is always overwritten by the
        // constructor, and the value is not checked against the two toast lengths.
        return this.iDuration;
    }

    private void setDuration(@Duration int iDuration) {
        this.iDuration = iDuration;
    }

    //endregion

}
