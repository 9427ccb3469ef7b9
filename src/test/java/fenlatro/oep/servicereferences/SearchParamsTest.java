/*
 * Checks how a list call's filter map reaches the server, using the request that FakeWebService
 * recorded for GetTeacherCourseClassPageListWhere. Each test sets a canned empty reply, makes the
 * call through OEPWebService, then reads back the decoded SearchParams and the other form
 * parameters.
 */
package fenlatro.oep.servicereferences;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.FakeWebService;

import static org.junit.Assert.assertEquals;

/** A list call's filter goes to the server as key☻Base64(value) pairs joined by ≌, the whole Base64 again. */
public class SearchParamsTest extends AppTestBase {

    @Test
    public void everyFilterReachesTheServerDecodable() {
        // An empty list with a total of 0 lets the call finish; only the request sent matters
        // here.
        server.reply("GetTeacherCourseClassPageListWhere", new ArrayList<>(), 0);
        HashMap<String, Object> search = new HashMap<>();
        // Space, plus, equals and non-ASCII text all have to survive both encodings to match when
        // decoded.
        search.put("ClassName", "三年级 A+B=C");
        // An Integer filter value comes back as its text "2021", so non-string values travel as
        // strings.
        search.put("Year", 2021);
        new OEPWebService().GetTeacherCourseClassPageListWhere(search, 2, 10);

        FakeWebService.Call call = server.lastCall("GetTeacherCourseClassPageListWhere");
        Map<String, String> received = call.search();
        // A size of exactly 2 also proves that no extra keys were added to the filter.
        assertEquals(2, received.size());
        assertEquals("三年级 A+B=C", received.get("ClassName"));
        assertEquals("2021", received.get("Year"));
        assertEquals("2", call.params.get("PageIndex"));
    }

    @Test
    public void noFilterSendsAnEmptyText() {
        server.reply("GetTeacherCourseClassPageListWhere", new ArrayList<>(), 0);
        new OEPWebService().GetTeacherCourseClassPageListWhere(new HashMap<String, Object>(), 0, 10);
        // An empty map still sends the SearchParams key, with empty text rather than an encoded
        // empty list.
        assertEquals("", server.lastCall("GetTeacherCourseClassPageListWhere").params.get("SearchParams"));
    }
}
