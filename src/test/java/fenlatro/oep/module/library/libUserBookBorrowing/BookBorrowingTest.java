/*
 * Exercises the borrowing list and its renew action, either against a stub server started from a
 * seed copy or against canned replies on the shared test server. The helpers build one borrowing,
 * open the list once the server has answered with it, and accept the confirmation dialog that
 * renewing raises. Each test then checks the row's controls, or the toast and due date that follow
 * a renewal.
 */
package fenlatro.oep.module.library.libUserBookBorrowing;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.entity.LibUserBookBorrowingVirtual;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;

/** My current borrowings, and renewing one. */
public class BookBorrowingTest extends AppTestBase {

    /**
     * One day in milliseconds; the long literal keeps the whole product in long arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Times are relative to the current clock: begun ten days ago and due endInDays from now, so
     * -1 gives a due date one day past and 3 one three days ahead; counter and max set the renewal
     * limit the row reads.
     */
    private static LibUserBookBorrowingVirtual borrowing(int counter, Integer max, long endInDays) {
        LibUserBookBorrowingVirtual item = new LibUserBookBorrowingVirtual();
        item.setSysID(50);
        item.setUserID(21);
        item.setBookID(100);
        item.setBookName("活着");
        item.setBorrowingBeginTime(new Date(System.currentTimeMillis() - 10 * DAY));
        item.setBorrowingEndTime(new Date(System.currentTimeMillis() + endInDays * DAY));
        item.setUserBookBorrowingRenewalCounter(counter);
        item.setUserBookBorrowingAllowableMaxRenewalCounter(max);
        return item;
    }

    /**
     * Logs in, answers the server-time and page-list calls with this single item and a total of 1,
     * and returns only once the list shows that row, so callers may read row 0 straight away.
     */
    private LibUserBookBorrowingActivity open(LibUserBookBorrowingVirtual item) {
        loginAsStudent(11, 21);
        server.replyRaw("GetServerTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                .reply("GetLibUserBookBorrowingPageListWhere", Collections.singletonList(item), 1);
        LibUserBookBorrowingActivity activity = start(LibUserBookBorrowingActivity.class);
        await(() -> rows(activity.findViewById(R.id.recList)).size() == 1);
        return activity;
    }

    /**
     * Presses the positive button of the latest dialog, which must be an AlertDialog, so it only
     * works after a tap that opens one.
     */
    private static void confirm() {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void studentRenewsABorrowedBook() throws Exception {
        // A fresh copy of the seed data takes the renewal's write, leaving the seed itself
        // untouched.
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            LibUserBookBorrowingActivity activity = start(LibUserBookBorrowingActivity.class);
            View list = activity.findViewById(R.id.recList);
            // The seeded student has two borrowings, and row 0 is the one renewed.
            await(() -> rows(list).size() == 2);
            assertEquals("Principles of Accounting", rowText(list, 0, fenlatro.oep.guangdong.yangjiang.production.R.id.tvBookName));

            tap(row(list, 0).findViewById(R.id.tvBorrowingRenewal));
            confirm();
            await(() -> "续借成功".equals(ShadowToast.getTextOfLatestToast()));
            // The seeded due date, moved on by the renewal.
            String due = new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(1799539200000L + 30 * DAY));
            // The toast alone does not show the save took effect; the row's return time must also
            // end with the moved due date formatted as yyyy.MM.dd HH:mm.
            await(() -> rowText(list, 0, R.id.tvReturnTime).endsWith(due));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void renewalHiddenAtTheLimitAndOverdueMarked() {
        // Renewed 2 of 2 times and due yesterday: the renew control must be gone and the overdue
        // icon shown.
        LibUserBookBorrowingActivity activity = open(borrowing(2, 2, -1));
        View row = row(activity.findViewById(R.id.recList), 0);
        assertEquals(View.GONE, row.findViewById(R.id.tvBorrowingRenewal).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgIsTimeout).getVisibility());
    }

    @Test
    public void refusedRenewalSaysItFailed() {
        // A null limit with three days left keeps the renew control tappable, so the failure toast
        // comes from the server's refused save rather than from the row.
        LibUserBookBorrowingActivity activity = open(borrowing(0, null, 3));
        server.fail("SettingLibUserBookBorrowing", "超过续借次数");
        tap(row(activity.findViewById(R.id.recList), 0).findViewById(R.id.tvBorrowingRenewal));
        confirm();
        await(() -> "续借失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
