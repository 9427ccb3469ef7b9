/*
 * Checks that a logged-in community user reaches the article library from the third home grid
 * entry, sees the two seeded articles and opens the first. The app talks to an OepServer running
 * on a fresh copy of the seed data, which is stopped in the finally block.
 */
package fenlatro.oep.module.cmm.cmmLibrary;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.module.main.cmm.bottom.MainActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;

/** A logged-in community user opens the article library (文库) on the stand-in's seed and an article. */
public class ArticleLibraryJobTest extends AppTestBase {

    @Test
    public void listsTheSeededArticlesAndOpensOne() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            // 401/104 is the community user present in the seed data.
            loginAsCommunity(401, 104);
            MainActivity home = start(MainActivity.class);
            tap(row(home.findViewById(R.id.recycler2), 2)); // 文库
            HotArticlesCounterActivity activity = start(HotArticlesCounterActivity.class, nextStarted(home));
            RecyclerView list = activity.findViewById(R.id.rv_readingHistory);
            // Waits for both seeded rows before reading any text, since the list starts empty.
            await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
            assertEquals("Tea culture", rowText(list, 0, R.id.tv_articleName));
            assertEquals("Old tea houses", rowText(list, 0, R.id.tv_description));

            tap(row(list, 0));
            Intent next = nextStarted(activity);
            assertEquals(HotArticlesDetailsActivity.class.getName(), next.getComponent().getClassName());
            // The details screen receives the article's name as the ArticleName extra, the same
            // text the row shows.
            assertEquals("Tea culture", next.getStringExtra("ArticleName"));
        } finally {
            stub.stop();
        }
    }
}
