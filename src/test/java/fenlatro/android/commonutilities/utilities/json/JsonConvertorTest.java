/*
 * Checks JSONConvertor both ways on a list of AttachmentInfo. Writing uses a capitalised field
 * name and a date string in year-month-day hour:minute:second form. Reading accepts that string,
 * the Date(...) form with milliseconds and an offset, and a JSON null, which becomes a null date.
 */
package fenlatro.android.commonutilities.utilities.json;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import fenlatro.oep.entity.AttachmentInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The JSON the web client sends and reads: dates in the server's forms, lists typed through JSONTypeToken. */
public class JsonConvertorTest {

    @Test
    public void aTypedListWithDatesRoundTrips() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2020, Calendar.MAY, 6, 7, 8, 9);
        // Milliseconds are zeroed because the written form holds whole seconds only; otherwise the
        // read-back date would differ.
        calendar.set(Calendar.MILLISECOND, 0);
        AttachmentInfo attachment = new AttachmentInfo();
        attachment.setFileName("plan.doc");
        attachment.setCreatedTime(calendar.getTime());
        ArrayList<AttachmentInfo> list = new ArrayList<>();
        list.add(attachment);
        // The anonymous subclass keeps the list's element type, which a plain ArrayList class
        // literal would lose.
        Type type = new JSONTypeToken<ArrayList<AttachmentInfo>>() {
        }.getType();

        String json = JSONConvertor.ToJson(type, list);
        assertTrue(json, json.contains("\"CreatedTime\":\"2020-05-06 07:08:09\""));

        ArrayList<AttachmentInfo> back = JSONConvertor.ToObject(type, json);
        assertEquals("plan.doc", back.get(0).getFileName());
        assertEquals(calendar.getTime(), back.get(0).getCreatedTime());
    }

    @Test
    public void theServersDateFormIsRead() {
        AttachmentInfo attachment = JSONConvertor.ToObject(AttachmentInfo.class,
                "{\"CreatedTime\":\"/Date(1588719600000+0800)/\",\"UpdatedTime\":null}");
        assertEquals(new Date(1588719600000L), attachment.getCreatedTime());
        assertEquals(null, attachment.getUpdatedTime());
    }
}
