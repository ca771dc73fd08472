/*
 * Jackson-mapped location record holding a client id, a client timestamp and coordinates, plus
 * optional id, variant and number. The client date goes through custom serializer and deserializer
 * classes set on its accessors.
 */
package kz.zenlaza.geoposition.model;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonDeserialize;
import org.codehaus.jackson.map.annotate.JsonSerialize;

public class Record {
    /**
     * Each JsonProperty fixes the JSON key name and lets Jackson bind the private field.
     */
    @JsonProperty("id")
    private Long id;
    @JsonProperty("clientId")
    private String clientId;
    @JsonProperty("clientDate")
    private Date clientDate;

    @JsonProperty("coordinates")
    private Coordinates coordinates;

    @JsonProperty("variant")
    private Integer variant;
    @JsonProperty("number")
    private Integer number;

    /**
     * Jackson needs this constructor to create an empty instance, which it then fills during
     * deserialization.
     */
    public Record() {

    }

    /**
     * Leaves id, variant and number null.
     */
    public Record(String clientId, Date clientDate, Coordinates coordinates) {
        this.clientId = clientId;
        this.clientDate = clientDate;
        this.coordinates = coordinates;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * This custom serializer, not Jackson's default, decides the JSON form of clientDate.
     */
    @JsonSerialize(using = JsonDateSerializer.class)
    public Date getClientDate() {
        return clientDate;
    }

    /**
     * Incoming clientDate values are parsed by this deserializer, not Jackson's default.
     */
    @JsonDeserialize(using = JsonDateDeserialize.class)
    public void setClientDate(Date clientDate) {
        this.clientDate = clientDate;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public Integer getVariant() {
        return variant;
    }

    public void setVariant(Integer variant) {
        this.variant = variant;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // Omits id, so two records that differ only in id print the same.
        return "Record [clientId=" + clientId + ", clientDate=" + clientDate + ", coordinates=" + coordinates
            + ", variant=" + variant + ", number=" + number + "]";
    }
}
