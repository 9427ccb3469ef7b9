/*
 * Tests for the tuition fee payment screens. A head teacher sees a paged list of classes, opens
 * one to see its students, and can search by class. A student opening the same entry screen is
 * forwarded straight to their own detail. schoolIsIn scripts the current school year and month,
 * which the student detail and paging tests use. studentDetail scripts one payment record whose
 * term 2 payment varies, so the two student tests differ only in that amount. The class test runs
 * against a stub server on copied seed data, and the others use scripted replies.
 */
package fenlatro.oep.module.oep.tuitionFeesPayment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduTuitionFeesPayment_SGVirtual;
import fenlatro.oep.entity.SGTuitionFeesPaymentClassesVirtual;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SchoolYearMonthItemInfo;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.utils.SerializableMap;
import fenlatro.oep.view.RefreshListLayout;
import fenlatro.oep.view.RefreshPageListLayout;

import static fenlatro.oep.testing.ExamTesting.above;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tuition fee payment status, by class for a head teacher (searched by class) and in detail for a student (the first on the stand-in's seed). */
public class TuitionFeesJobTest extends AppTestBase {

    /**
     * Scripts only the current term's year and month in the school calendar reply.
     */
    private void schoolIsIn(int year, int month) {
        SchoolYearMonthItemInfo current = new SchoolYearMonthItemInfo();
        current.setSchoolYear(year);
        current.setSchoolMonth(month);
        SchoolYearMonthInfo info = new SchoolYearMonthInfo();
        info.setCurrent(current);
        server.reply("GetSchoolYearMonth", info);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void headTeacherSeesHisClassesAndOpensOne() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            SGTuitionFeesPaymentActivity screen = start(SGTuitionFeesPaymentActivity.class);
            RecyclerView list = ((RefreshPageListLayout) screen.findViewById(R.id.refreshPageListLayout)).getRecList();
            // The wait needs both at least two list items and exactly two adapter records before
            // reading row 1.
            await(() -> itemCount(list) >= 2 && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
            assertEquals("2024秋季 - 2024 Accounting", rowText(list, 1, R.id.tvClassName));
            assertEquals("所处学期：第五学期", rowText(list, 1, R.id.tvCurTermName));
            assertEquals("欠费：2", rowText(list, 1, R.id.tvPayableUserCount));
            // A height above zero shows the title was laid out visibly, not just present in the
            // layout.
            assertTrue("the title shows", screen.findViewById(R.id.tv_title).getHeight() > 0);

            tap(row(list, 1));
            Intent next = nextStarted(screen);
            assertEquals(SGTuitionFeesPaymentDetailClassActivity.class.getName(), next.getComponent().getClassName());
            SGTuitionFeesPaymentDetailClassActivity students = start(SGTuitionFeesPaymentDetailClassActivity.class, next);
            RecyclerView studentList = ((RefreshListLayout) students.findViewById(R.id.refreshListLayout)).getRecList();
            await(() -> ((BaseQuickAdapter<?, ?>) studentList.getAdapter()).getData().size() == 2);
            // Checks that the class name view sits above the student list.
            above(students.findViewById(R.id.tvClassName), studentList);
            assertEquals("Li Ming", rowText(studentList, 0, R.id.tvStudentName));
            assertEquals("已缴学费：7500.00", rowText(studentList, 0, R.id.tvPaidAmountTotal));
            assertEquals("欠费", rowText(studentList, 0, R.id.tvArrearagesFlag));

            // The search bar opens the search popup; a search opens the list again with the text as its filter.
            tap(screen.findViewById(R.id.llSearch));
            // The search field is found in the latest popup window, not in the activity's own
            // layout.
            EditText search = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.etSearch);
            assertEquals("搜索班级名、入学年月", search.getHint().toString());
            search.setText("Class B");
            // A search does not filter in place; it starts the list screen again, carrying a
            // FilterParams map whose SearchText is the typed text.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            SerializableMap<?> filter = (SerializableMap<?>) nextStarted(screen).getSerializableExtra("FilterParams");
            assertEquals("Class B", filter.getMap().get("SearchText"));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void fullFirstPageAsksForPageTwo() {
        loginAsTeacher(301, 102);
        schoolIsIn(2024, 3);
        java.util.ArrayList<SGTuitionFeesPaymentClassesVirtual> classes = new java.util.ArrayList<>();
        for (int i = 0; i < 20; i++)
            classes.add(new SGTuitionFeesPaymentClassesVirtual());
        // Twenty classes against a total of 30 means a full first page with more remaining.
        server.reply("GetTeacherSGTuitionFeesPaymentClassPageListWhere", classes, 30);
        SGTuitionFeesPaymentActivity screen = start(SGTuitionFeesPaymentActivity.class);
        RefreshPageListLayout layout = screen.findViewById(R.id.refreshPageListLayout);
        await(() -> rows(layout.getRecList()).size() == 20);
        layout.onLoadMoreRequested();
        // Waits until a request has gone out with a PageIndex other than 1, then requires that
        // request to be exactly page 2.
        await(() -> !"1".equals(server.lastCall("GetTeacherSGTuitionFeesPaymentClassPageListWhere").params.get("PageIndex")));
        assertEquals("2", server.lastCall("GetTeacherSGTuitionFeesPaymentClassPageListWhere").params.get("PageIndex"));
    }

    /**
     * The student's class started in March 2023, and each of three terms costs 1000, so the detail
     * waits for a total due of 3000.00. Term 1 is paid in full, and the term 2 payment is the
     * argument.
     */
    private SGTuitionFeesPaymentDetailStudentActivity studentDetail(double paidInTerm2) {
        loginAsStudent(3, 30);
        schoolIsIn(2024, 3);
        EduTuitionFeesPayment_SGVirtual payment = new EduTuitionFeesPayment_SGVirtual();
        payment.setClassEnrolYear(2023);
        payment.setClassEnrolMonth(3);
        payment.setPayableTerm1(1000.0);
        payment.setPayableTerm2(1000.0);
        payment.setPayableTerm3(1000.0);
        payment.setPaidInTerm1(1000.0);
        payment.setPaidInTerm2(paidInTerm2);
        server.reply("GetStudentSGTuitionFeesPaymentDetail", payment);
        SGTuitionFeesPaymentActivity classes = start(SGTuitionFeesPaymentActivity.class);
        // For a student, the class list screen finishes at once and forwards to the student detail
        // screen.
        assertTrue(classes.isFinishing());
        Intent next = nextStarted(classes);
        assertEquals(SGTuitionFeesPaymentDetailStudentActivity.class.getName(), next.getComponent().getClassName());
        SGTuitionFeesPaymentDetailStudentActivity detail = start(SGTuitionFeesPaymentDetailStudentActivity.class, next);
        await(() -> text(detail, R.id.tvCurNeedPayAmountTotal).endsWith("3000.00"));
        return detail;
    }

    @Test
    public void studentIsSentToHisOwnDetailWithTheArrearsOfTheCurrentTerm() {
        SGTuitionFeesPaymentDetailStudentActivity detail = studentDetail(800.0);
        // The StudentID sent is 3, the first argument of loginAsStudent(3, 30).
        assertEquals("3", server.lastCall("GetStudentSGTuitionFeesPaymentDetail").search().get("StudentID"));
        // Paid 1000 + 800 = 1800, so 3000 - 1800 leaves 1200 owed and the arrears flag is visible.
        assertEquals("已缴学费：1800.00", text(detail, R.id.tvPaidAmountTotal));
        assertEquals("欠费金额：1200.00", text(detail, R.id.tvCurPayableTermAmountCount));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvArrearagesFlag).getVisibility());
    }

    @Test
    public void overpaymentShowsTheSurplusWithoutTheArrearsFlag() {
        SGTuitionFeesPaymentDetailStudentActivity detail = studentDetail(2150.0);
        // Paid 1000 + 2150 = 3150, which is 150 over the 3000 due, so a surplus is shown and the
        // arrears flag is gone.
        assertEquals("多缴金额：150.00", text(detail, R.id.tvCurPayableTermAmountCount));
        assertEquals(View.GONE, detail.findViewById(R.id.tvArrearagesFlag).getVisibility());
    }
}
