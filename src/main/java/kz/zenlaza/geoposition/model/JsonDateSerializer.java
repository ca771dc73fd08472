/*
 * Writes a Date as a JSON string in the shared record pattern, so JsonDateDeserialize can parse
 * the text back to the same Date.
 */
package kz.zenlaza.geoposition.model;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

/**
 * Writes a Date in ModelConstant.RECORD_DATE_FORMAT, the form JsonDateDeserialize reads.
 */
public class JsonDateSerializer extends JsonSerializer<Date> {

    /**
     * SimpleDateFormat uses the JVM's default time zone, so the writer and the reader must share
     * that zone for a Date to round-trip.
     */
    @Override
    public void serialize(Date date, JsonGenerator generator, SerializerProvider provider)
        throws IOException {
        // SimpleDateFormat is not thread-safe, so each call makes its own.
        generator.writeString(new SimpleDateFormat(ModelConstant.RECORD_DATE_FORMAT).format(date));
    }
}
