package cl.cgs.rmesdata.datasource.base.datatype.stops;

import java.util.Date;

/**
 * One value read from a data source for a tag at a time.
 */
public interface IEventData {

    String getTag();

    Date getTime();

    /**
     * The value is an int, unlike the double of performance readings.
     */
    int getValue();
}
