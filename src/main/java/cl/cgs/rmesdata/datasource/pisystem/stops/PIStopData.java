package cl.cgs.rmesdata.datasource.pisystem.stops;

import cl.cgs.rmesdata.datasource.base.datatype.stops.IEventData;

import java.util.Date;

/**
 * Value of a PI System tag at a time (the tag's state: running or stopped).
 */
public class PIStopData implements IEventData {

    private final String tag;
    private final Date time;
    private final int value;

    /**
     * The fields are set once. time is null when the HTTP loader could not parse the date, and the
     * Date is kept as given, not copied.
     */
    public PIStopData(String tag, Date time, int value) {
        this.tag = tag;
        this.time = time;
        this.value = value;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public Date getTime() {
        return time;
    }

    @Override
    public int getValue() {
        return value;
    }
}
