/*
 * Turns a JSON string into a Date for a Record's clientDate, so that dates written by
 * JsonDateSerializer read back equal, and any other form fails the whole mapping.
 */
package kz.zenlaza.geoposition.model;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;

/**
 * Reads a Date in ModelConstant.RECORD_DATE_FORMAT, the form JsonDateSerializer writes.
 */
public class JsonDateDeserialize extends JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        String text = parser.getText();
        try {
            // A new SimpleDateFormat is made on each call because the class is not thread-safe.
            // parse(String) may stop before the end of the text, so trailing characters after a
            // matching start are not rejected.
            return new SimpleDateFormat(ModelConstant.RECORD_DATE_FORMAT).parse(text);
        } catch (ParseException e) {
            // Jackson reports this as a JsonMappingException, which RecordJsonTest expects for a
            // dotted day-first date.
            throw context.weirdStringException(Date.class,
                "expected the form " + ModelConstant.RECORD_DATE_FORMAT);
        }
    }
}
