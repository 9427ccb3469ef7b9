/*
 * Extends the base response message with a second generic payload, ExtraContent, and carries it
 * along when copying into another message.
 */
package fenlatro.oep.entity.extra;

import fenlatro.android.commonutilities.utilities.Logger;

public class HttpResponseMessage<T,ET> extends fenlatro.oep.entity.HttpResponseMessage<T> {
    private ET ExtraContent;

    public ET getExtraContent() {
        return ExtraContent;
    }

    public void setExtraContent(ET extraContent) {
        ExtraContent = extraContent;
    }
    @Override
    public void CopyTo(fenlatro.oep.entity.HttpResponseMessage<T> msg){
        super.CopyTo(msg);
        try{
            // Raw cast: a target that is only the base type throws ClassCastException, which is
            // caught and logged, leaving just the base copy; a null target casts to null and the
            // check skips it.
            HttpResponseMessage obj=(HttpResponseMessage) msg;
            if(obj!=null){
                obj.setExtraContent(this.getExtraContent());
            }
        }
        catch (Exception ex){
            Logger.getInstance().e(ex);
        }
    }
}
