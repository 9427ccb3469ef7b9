package fenlatro.oep.module.cmm.cmmLibrary;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduArticlesCounterVirtual;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;

/** J11: a logged-in community user opens the article library (文库) and an article. */
public class ArticleLibraryJobTest extends AppTestBase {

    @Test
    public void listsTheArticlesOfTheUserAndOpensOne() {
        loginAsCommunity(5, 31);
        ArrayList<EduArticlesCounterVirtual> articles = new ArrayList<>();
        EduArticlesCounterVirtual article = new EduArticlesCounterVirtual();
        article.setArticleName("Tea culture");
        article.setArticleDescription("<p>Old <b>tea</b> houses</p><script>x()</script>");
        articles.add(article);
        server.reply("GetCommunityHotArticlesCounterPageListWhere", articles, 1);

        HotArticlesCounterActivity activity = start(HotArticlesCounterActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.rv_readingHistory);
        await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("Tea culture", rowText(list, 0, R.id.tv_articleName));
        assertEquals("Old tea houses", rowText(list, 0, R.id.tv_description));
        assertEquals("31", server.lastCall("GetCommunityHotArticlesCounterPageListWhere").search().get("UserID"));

        row(list, 0).performClick();
        Intent next = nextStarted(activity);
        assertEquals(HotArticlesDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Tea culture", next.getStringExtra("ArticleName"));
    }
}
