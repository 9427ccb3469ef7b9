/*
 * Binds hot-article rows in a list. Each row shows the article name, its creation date as
 * yyyy-MM-dd and an image loaded through CommonHelper with R.drawable.course as the fallback. The
 * description is turned into plain text by removing script blocks, then style blocks, then any
 * remaining tags.
 */
package fenlatro.oep.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduArticlesCounterVirtual;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.DateUtils;

/**
 * 热点文章
 */
public class HotArticlesAdapter extends BaseQuickAdapter<EduArticlesCounterVirtual, BaseViewHolder> {
    public HotArticlesAdapter(ArrayList<EduArticlesCounterVirtual> entity) {
        super(R.layout.item_hot_articles, entity);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduArticlesCounterVirtual item) {
        // The name and date are set only when present, so a null value leaves whatever text the
        // recycled row held before.
        if (item.getArticleName() != null)
            helper.setText(R.id.tv_articleName, item.getArticleName());
        if (item.getCreatedTime() != null) {
            helper.setText(R.id.tv_createdTime, DateUtils.dateToString(item.getCreatedTime(), "yyyy-MM-dd"));
        }
        CommonHelper.loadUserImage(mContext, item.getArticleImageFile(), R.drawable.course, (ImageView) helper.getView(R.id.iv_imageFile));
        // Any exception here is swallowed, such as a null description making the matcher throw,
        // and the description view keeps its previous text.
        try {
            String textStr = item.getArticleDescription();
            // Script and style blocks go first, together with their content; the generic tag
            // pattern alone would drop only their tags and leave the inner code showing as text.
            Pattern p_script = Pattern.compile("<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>", Pattern.CASE_INSENSITIVE);
            Matcher m_script = p_script.matcher(textStr);
            textStr = m_script.replaceAll("");
            Pattern p_style = Pattern.compile("<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>", Pattern.CASE_INSENSITIVE);
            Matcher m_style = p_style.matcher(textStr);
            textStr = m_style.replaceAll("");
            Pattern p_html = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
            Matcher m_html = p_html.matcher(textStr);
            textStr = m_html.replaceAll("");
            helper.setText(R.id.tv_description, textStr);
        } catch (Exception ex) {
        }
    }
}
