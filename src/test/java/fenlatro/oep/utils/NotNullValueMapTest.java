/*
 * Checks that NotNullValueMap drops null values in both put and putAll.
 */
package fenlatro.oep.utils;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Query conditions: an unset (null) filter is not sent. */
public class NotNullValueMapTest {

    @Test
    public void nullValuesAreSkipped() {
        NotNullValueMap<String, Object> map = new NotNullValueMap<>();
        map.put("ClassID", 3);
        // A null put over an existing key leaves the stored 3 in place instead of removing it.
        map.put("ClassID", null);
        map.put("Keyword", null);
        Map<String, Object> more = new HashMap<>();
        more.put("Status", null);
        more.put("Year", 2021);
        // putAll filters the same way: Status is dropped and Year kept.
        map.putAll(more);

        assertEquals(3, map.get("ClassID"));
        assertEquals(2021, map.get("Year"));
        assertFalse(map.containsKey("Keyword"));
        assertFalse(map.containsKey("Status"));
        assertEquals(2, map.size());
    }
}
