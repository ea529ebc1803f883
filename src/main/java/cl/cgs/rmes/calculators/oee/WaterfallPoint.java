package cl.cgs.rmes.calculators.oee;

/**
 * One bar of a waterfall chart as sent to web clients: code, name, style ("kpi", "type" or
 * "var"), where it starts and ends, and its height.
 */
public class WaterfallPoint {

    /**
     * Fields are set independently: value is not derived from start and end here, and style is not
     * checked against the three names.
     */
    private String code;
    private String name;
    private String style;
    private double start;
    private double end;
    private double value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public double getStart() {
        return start;
    }

    public void setStart(double start) {
        this.start = start;
    }

    public double getEnd() {
        return end;
    }

    public void setEnd(double end) {
        this.end = end;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
