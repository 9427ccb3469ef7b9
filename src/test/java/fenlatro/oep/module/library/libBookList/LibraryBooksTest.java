package fenlatro.oep.module.library.libBookList;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import fenlatro.oep.R;
import fenlatro.oep.entity.LibBookCategoryVirtual;
import fenlatro.oep.entity.LibBookVirtual;
import fenlatro.oep.entity.LibBookVirtualDetails;
import fenlatro.oep.module.library.libBookCategory.LibBookCategoryActivity;
import fenlatro.oep.module.library.libBookDetail.LibBookDetailActivity;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J58: library categories, the book list of a category or a search, and a book's details. */
public class LibraryBooksTest extends AppTestBase {

    private static LibBookCategoryVirtual category(int id, int parentID, String name) {
        LibBookCategoryVirtual item = new LibBookCategoryVirtual();
        item.setSysID(id);
        item.setParentID(parentID);
        item.setSortCode(id);
        item.setBookCategoryName(name);
        return item;
    }

    private static LibBookVirtual book(int id, String name) {
        LibBookVirtual book = new LibBookVirtual();
        book.setSysID(id);
        book.setBookName(name);
        return book;
    }

    @Test
    public void browseCategoryToBookDetails() {
        loginAsStudent(11, 21);
        server.reply("GetLibBookCategoryAllListWhere", Arrays.asList(category(1, 0, "文学"), category(2, 1, "小说")))
                .reply("GetLibBookPageListWhere", Collections.singletonList(book(100, "活着")), 1);
        LibBookCategoryActivity categories = start(LibBookCategoryActivity.class);
        View children = categories.findViewById(R.id.recCategoryChild);
        await(() -> rows(children).size() == 1);
        row(children, 0).performClick();
        Intent toList = nextStarted(categories);
        assertEquals(1, toList.getIntExtra("parentCategoryID", -1));

        LibBookListActivity list = start(LibBookListActivity.class, toList);
        View books = list.findViewById(R.id.recBook);
        await(() -> rows(books).size() == 1);
        assertEquals("活着", rowText(books, 0, fenlatro.oep.guangdong.yangjiang.production.R.id.tvBookName));
        assertEquals("2", server.lastCall("GetLibBookPageListWhere").search().get("BookCategoryIDs"));

        LibBookVirtualDetails details = new LibBookVirtualDetails();
        details.setLibBook(book(100, "活着"));
        server.reply("GetLibBookDetails", details);
        row(books, 0).performClick();
        LibBookDetailActivity detail = start(LibBookDetailActivity.class, nextStarted(list));
        TextView name = detail.findViewById(R.id.tvBookName);
        await(() -> "活着".equals(name.getText().toString()));
    }

    @Test
    public void typedSearchAsksTheServerForThatText() {
        server.reply("GetLibBookCategoryAllListWhere", new java.util.ArrayList<>())
                .reply("GetLibBookPageListWhere", Collections.singletonList(book(101, "平凡的世界")), 1);
        LibBookListActivity list = start(LibBookListActivity.class, new Intent().putExtra("search", "平凡"));
        View books = list.findViewById(R.id.recBook);
        await(() -> rows(books).size() == 1);
        assertEquals("平凡", server.lastCall("GetLibBookPageListWhere").search().get("SearchText"));
        settle(); // a search typed while a request runs is dropped, not queued
        ((EditText) list.findViewById(R.id.etSearch)).setText("世界");
        await(() -> "世界".equals(server.lastCall("GetLibBookPageListWhere").search().get("SearchText")));
    }

    @Test
    public void failedBookListShowsNoRowsAndFailedDetailSaysSo() {
        server.reply("GetLibBookCategoryAllListWhere", new java.util.ArrayList<>())
                .fail("GetLibBookPageListWhere", "error")
                .fail("GetLibBookDetails", "error");
        LibBookListActivity list = start(LibBookListActivity.class, new Intent());
        await(() -> server.called("GetLibBookPageListWhere"));
        settle();
        assertTrue(rows(list.findViewById(R.id.recBook)).isEmpty());
        start(LibBookDetailActivity.class, new Intent().putExtra("bookID", 100));
        await(() -> "获取数据失败!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
