/*
 * Checks that a fully filled Record writes its clientDate in the record pattern and reads back
 * with equal text, date and id. It also checks that a date in another form makes Jackson reject
 * the whole record.
 */
package kz.zenlaza.geoposition.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;

public class RecordJsonTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    public void recordRoundTripsWithPatternDate() throws Exception {
        // The expected Date is parsed with the same pattern and default time zone the serializer
        // uses, so the written text matches it exactly.
        Date date = new SimpleDateFormat(ModelConstant.RECORD_DATE_FORMAT).parse("2026-12-16T08:30:15");
        Record record = new Record("device-1", date, new Coordinates(43.25, 76.95));
        record.setId(7L);
        record.setVariant(2);
        record.setNumber(3);

        String json = mapper.writeValueAsString(record);
        assertTrue(json, json.contains("\"clientDate\":\"2026-12-16T08:30:15\""));

        Record back = mapper.readValue(json, Record.class);
        assertEquals(record.toString(), back.toString());
        assertEquals(date, back.getClientDate());
        assertEquals(Long.valueOf(7), back.getId());
    }

    @Test(expected = JsonMappingException.class)
    public void dateInAnotherFormIsRefused() throws Exception {
        // The JSON holds only clientDate, so the failure can only come from reading that date.
        mapper.readValue("{\"clientDate\":\"16.12.2026 08:30\"}", Record.class);
    }
}
