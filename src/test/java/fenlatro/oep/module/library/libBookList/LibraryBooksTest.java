/*
 * Tests the library flow on a seeded server: category browsing into a book list and then into a
 * book's details. It also checks that a typed search reaches the server's search field, and how
 * the list and details screens handle failed requests. Each screen is started from the intent the
 * previous one asked for. The layout checks use measured positions and heights.
 */
package fenlatro.oep.module.library.libBookList;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import fenlatro.oep.R;
import fenlatro.oep.entity.LibBookVirtual;
import fenlatro.oep.module.library.libBookCategory.LibBookCategoryActivity;
import fenlatro.oep.module.library.libBookDetail.LibBookDetailActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Library categories, the book list of a category or a search, and a book's details. */
public class LibraryBooksTest extends AppTestBase {

    /**
     * Builds a minimal book with only an id and a name, enough for a list row.
     */
    private static LibBookVirtual book(int id, String name) {
        LibBookVirtual book = new LibBookVirtual();
        book.setSysID(id);
        book.setBookName(name);
        return book;
    }

    @Test
    public void browseCategoryToBookDetails() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            LibBookCategoryActivity categories = start(LibBookCategoryActivity.class);
            View children = categories.findViewById(R.id.recCategoryChild);
            // Only one subcategory is seeded under the first category, so one row marks the load
            // as finished.
            await(() -> rows(children).size() == 1);
            int[] at = new int[2];
            row(children, 0).getLocationOnScreen(at);
            // The child row's left edge on screen must be at or past the parent list's width,
            // which puts the two lists side by side.
            assertTrue("the subcategories sit beside the categories' column", at[0] >= categories.findViewById(R.id.recCategoryP).getWidth());
            tap(row(children, 0));
            Intent toList = nextStarted(categories);
            // The tapped subcategory's id travels as parentCategoryID; the -1 default would show
            // if it were missing.
            assertEquals(1, toList.getIntExtra("parentCategoryID", -1));

            LibBookListActivity list = start(LibBookListActivity.class, toList);
            View books = list.findViewById(R.id.recBook);
            // Only the chosen category's book.
            await(() -> rows(books).size() == 1);
            assertEquals("Principles of Accounting", rowText(books, 0, fenlatro.oep.guangdong.yangjiang.production.R.id.tvBookName));
            // The category strip's height times four must stay below the book list's height, so
            // the strip is one short row and not a full-height list.
            assertTrue("the category strip is one row over the books", list.findViewById(R.id.recCategory).getHeight() * 4 < books.getHeight());

            tap(row(books, 0));
            // The detail screen starts from the intent the list asked for on the tap; its name
            // text then waits for the details request.
            LibBookDetailActivity detail = start(LibBookDetailActivity.class, nextStarted(list));
            TextView name = detail.findViewById(R.id.tvBookName);
            await(() -> "Principles of Accounting".equals(name.getText().toString()));
            assertEquals("Chen Hua(著)", ((TextView) detail.findViewById(R.id.tvAuthors)).getText().toString());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void typedSearchAsksTheServerForThatText() {
        server.reply("GetLibBookCategoryAllListWhere", new java.util.ArrayList<>())
                .reply("GetLibBookPageListWhere", Collections.singletonList(book(101, "平凡的世界")), 1);
        // The search extra starts the list already filtered, so the first page request must carry
        // that text as SearchText.
        LibBookListActivity list = start(LibBookListActivity.class, new Intent().putExtra("search", "平凡"));
        View books = list.findViewById(R.id.recBook);
        await(() -> rows(books).size() == 1);
        assertEquals("平凡", server.lastCall("GetLibBookPageListWhere").search().get("SearchText"));
        settle(); // a search typed while a request runs is dropped, not queued
        ((EditText) list.findViewById(R.id.etSearch)).setText("世界");
        // The await keeps polling until a later page request carries the new text.
        await(() -> "世界".equals(server.lastCall("GetLibBookPageListWhere").search().get("SearchText")));
    }

    @Test
    public void failedBookListShowsNoRowsAndFailedDetailSaysSo() {
        // The empty category list and both failures are queued before any screen starts.
        server.reply("GetLibBookCategoryAllListWhere", new java.util.ArrayList<>())
                .fail("GetLibBookPageListWhere", "error")
                .fail("GetLibBookDetails", "error");
        LibBookListActivity list = start(LibBookListActivity.class, new Intent());
        // Waits until the failing request has been made, then lets its handling finish before
        // checking that no rows appeared.
        await(() -> server.called("GetLibBookPageListWhere"));
        settle();
        assertTrue(rows(list.findViewById(R.id.recBook)).isEmpty());
        // The details request fails too, and the detail screen must report that with the expected
        // toast text.
        start(LibBookDetailActivity.class, new Intent().putExtra("bookID", 100));
        await(() -> "获取数据失败!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
