/*
 * Runs the app's own business classes (StdUserBLL, StdMessagesBLL, OAMemoBLL) end to end against
 * an OepServer started for each test on the seed data under stubs/server/data. JUnit runs the
 * superclass's @Before methods before this class's, so startStandIn re-points the app from
 * AppTestBase's FakeWebService to this server. The tests cover three things: login storing the
 * access token in preferences, paging with a filter, and a write being read back.
 */
package fenlatro.oep.servicereferences;

import android.util.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.bll.OAMemoBLL;
import fenlatro.oep.bll.StdMessagesBLL;
import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.entity.AccessDeviceInfo;
import fenlatro.oep.entity.AccessTokenSoapHeader;
import fenlatro.oep.entity.OAMemo;
import fenlatro.oep.entity.OAMemoVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdMessagesVirtual;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.UserDetailsVirtual;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.utils.SharedPreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's own business classes against the stand-in server (stubs/server) on its seed data. */
public class WebClientStandInTest extends AppTestBase {

    /**
     * A new server for each test, started in startStandIn and stopped in stopStandIn.
     */
    private OepServer stub;

    @Before
    public void startStandIn() throws Exception {
        // Starting on a seed copy keeps one test's writes, such as the memo saved below, out of
        // the others.
        stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        // Replaces the FakeWebService address that AppTestBase.startServer set just before.
        pointAppAt(stub.url());
    }

    @After
    public void stopStandIn() {
        stub.stop();
    }

    @Test
    public void userLoginStoresTheTokenTheNextCallSends() {
        StdUserBLL users = new StdUserBLL();
        // No token is stored yet, because AppTestBase cleared the preferences cache, so
        // verification reports false.
        assertFalse(users.VerifyUserLogin(new AccessDeviceInfo()).getContent());

        HttpResponseMessage<UserDetailsVirtual, Integer> login = users.UserLogin("student01", "Student@123", new AccessDeviceInfo(), null);

        assertTrue(login.getSuccess());
        // For a login, the extra content carries the user type as its int value.
        assertEquals(UserType.Student.value(), (int) login.getExtraContent());
        // The content's runtime type follows the account's role; a student account yields
        // StudentDetailsVirtual.
        StudentDetailsVirtual student = (StudentDetailsVirtual) login.getContent();
        assertEquals(201, (int) student.getStdStudents().getSysID());
        // The login persisted the token header; its user id (101) and related id (201) tie it to
        // this student.
        AccessTokenSoapHeader header = (AccessTokenSoapHeader) SharedPreferencesHelper.GetSharedPreferences(AccessTokenSoapHeader.class);
        assertNotNull(header.getAccessToken());
        assertEquals("101", header.getUserID());
        assertEquals("201", header.getUserRelatedToToSysID());
        // Verification now succeeds, which shows the stored token is what the following call
        // sends.
        assertTrue(users.VerifyUserLogin(new AccessDeviceInfo()).getContent());
    }

    @Test
    public void wrongPasswordFails() {
        HttpResponseMessage<UserDetailsVirtual, Integer> login = new StdUserBLL().UserLogin("teacher01", "wrong", new AccessDeviceInfo(), null);

        assertFalse(login.getSuccess());
        assertNull(login.getContent());
        assertNotNull(login.getMessage());
        // A failed login leaves no token header in preferences.
        assertNull(SharedPreferencesHelper.GetSharedPreferences(AccessTokenSoapHeader.class));
    }

    @Test
    public void pagedListReturnsTheFilteredPageAndTotal() {
        HashMap<String, Object> search = new HashMap<>();
        search.put("UserID", "101");
        search.put("UserType", UserType.Student.value());
        StdMessagesBLL messages = new StdMessagesBLL();

        // Page size 2 over the 3 seed messages matching user 101 as a student: page 1 holds 2 rows
        // and page 2 holds the remaining 1.
        PagingInfo<ArrayList<StdMessagesVirtual>> first = messages.GetMessagesPageListWhere(search, 1, 2);
        PagingInfo<ArrayList<StdMessagesVirtual>> second = messages.GetMessagesPageListWhere(search, 2, 2);

        assertEquals(3, first.getTotalCount());
        assertEquals(2, first.getContent().size());
        assertEquals("Semester timetable published", first.getContent().get(0).getSubject());
        assertEquals(1, second.getContent().size());
        assertEquals(101, (int) second.getContent().get(0).getUserID());
    }

    @Test
    public void settingIsSeenByTheNextGet() {
        OAMemoBLL memos = new OAMemoBLL();
        OAMemo memo = new OAMemo();
        memo.setContent("Book the meeting room");
        memo.setCreatedBy(102);
        ArrayList<OAMemo> entities = new ArrayList<>();
        entities.add(memo);

        // The memo goes out without a SysID; the server assigns 3, the next id after the two seed
        // memos.
        Pair<Boolean, ArrayList<OAMemo>> saved = memos.SettingOAMemo(entities);
        // Creator 102 now has 2 memos, and the new one comes second in the page's order.
        PagingInfo<ArrayList<OAMemoVirtual>> page = memos.GetOAMemoPageListWhere("102", 1, 10);

        assertTrue(saved.first);
        assertEquals(3, (int) saved.second.get(0).getSysID());
        assertEquals(2, page.getTotalCount());
        assertEquals("Book the meeting room", page.getContent().get(1).getContent());
        assertEquals(3, (int) page.getContent().get(1).getSysID());
    }
}
