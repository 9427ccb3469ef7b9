/*
 * Plain holder for one selectable image: its flag string, drawable and selected state.
 */
package fenlatro.oep.entity.extra;

import android.graphics.drawable.Drawable;

public class ImageModel {
    /*
    * 当前图片标识
    * */
    public String flag=null;
    /*
    * 当前图片
    * */
    public Drawable icon=null;
    /*
    * 当前图片是否被选中
    * */
    public boolean isSelected=false;
}
