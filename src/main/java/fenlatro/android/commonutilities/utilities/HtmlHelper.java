/*
 * Renders an HTML string into a text holder and fills in its img tags: data URIs are decoded on
 * the spot, and other sources are fetched with Picasso. Each network load that finishes re-renders
 * the whole HTML with a fresh image getter. On that pass Picasso finds the bitmap in memory and
 * returns it at once, so no further re-render follows. lsTarget is the shared state that keeps
 * pending targets alive until they report back.
 */
package fenlatro.android.commonutilities.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Base64;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
*   描述：html渲染辅助类
**/
public class HtmlHelper{

    /**
     * Picasso holds a Target only weakly, so each pending target is kept here until it succeeds or
     * fails.
     */
    ArrayList<Target> lsTarget = new ArrayList<>();

    private HtmlHelper(){
    }

    public static HtmlHelper newInstance(){
        return new HtmlHelper();
    }

    public static interface HtmlAccessor{
        public void setText(CharSequence htmlString);
        public CharSequence getText();
    }

    public void DrawImages(Context mContext,HtmlAccessor htmlAccessor ,String strHtml,String strDefaultImageHost){
        if(htmlAccessor == null) return;
        if(strHtml == null || strHtml.isEmpty()){
            htmlAccessor.setText("");
            return;
        }
        // The first pass shows the text without images right away, and the second attaches the
        // image getter.
        htmlAccessor.setText(Html.fromHtml(strHtml));
        htmlAccessor.setText(Html.fromHtml(strHtml,new MyImageGetter(mContext, htmlAccessor, strHtml, strDefaultImageHost),null));
    }

    private class MyImageGetter implements Html.ImageGetter {
        HtmlAccessor htmlAccessor;
        String strHtml;
        String strDefaultImageHost;
        Context mContext;

        public MyImageGetter(Context context, HtmlAccessor htmlAccessor, String html, String strDefaultImageHost) {
            this.mContext = context;
            this.htmlAccessor = htmlAccessor;
            this.strHtml = html;
            this.strDefaultImageHost = strDefaultImageHost;
        }

        @Override
        public Drawable getDrawable(String source) {
            final URLDrawable urlDrawable = new URLDrawable();
            // find matches anywhere in source, so leading spaces or text before the data URI still
            // count.
            boolean isBase64 = Pattern.compile("\\s*data:image/.*;base64,.*").matcher(source).find();
            try {
                if (isBase64) {
                    Matcher matcher = Pattern.compile("data:image/(?:.*);base64,(.*)").matcher(source);
                    if (matcher.find()) {
                        // Keeps everything after ";base64,", e.g. "data:image/png;base64,abc"
                        // gives "abc".
                        source = matcher.group(1);
                    }
                    byte[] bytes = Base64.decode(source, Base64.DEFAULT);
                    // A payload that is not an image leaves bm null; the exception from getWidth
                    // is caught below and an empty drawable is returned.
                    Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    urlDrawable.bitmap = bm;
                    urlDrawable.setBounds(0, 0, bm.getWidth(), bm.getHeight());
                } else {
                    final StringBuffer sb = new StringBuffer();
                    // Sources not starting with http get the host prepended with no separator:
                    // host H and source img/a.png give Himg/a.png.
                    if (!Pattern.compile("^\\s*http").matcher(source).find() && strDefaultImageHost != null) {
                        sb.append(strDefaultImageHost);
                    }
                    sb.append(source);
                    Target target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            urlDrawable.bitmap = bitmap;
                            urlDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                            // On the re-render pass a memory hit is delivered during the into call
                            // itself, so skipping it here ends the re-render loop.
                            if (from != Picasso.LoadedFrom.MEMORY)
                            {
                                htmlAccessor.setText(Html.fromHtml(strHtml,new MyImageGetter(mContext,htmlAccessor,strHtml,strDefaultImageHost),null));
                            }
                            lsTarget.remove(this);
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            lsTarget.remove(this);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    };
                    lsTarget.add(target);
                    Picasso.with(mContext).load(sb.toString()).into(target);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returned at once, possibly still empty with zero bounds; a network image shows only
            // after the re-render.
            return urlDrawable;
        }
    }

    // 定义 URLDrawable 内部类, 用于封装图片信息
    private class URLDrawable extends BitmapDrawable {
        // 封装的bitmap对象
        public Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            // 判断bitmap是否为null
            if (bitmap != null) {
                // Drawn at its own size from the origin; the bounds set alongside it only reserve
                // the layout space.
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }
}
