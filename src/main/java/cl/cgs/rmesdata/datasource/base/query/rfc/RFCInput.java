package cl.cgs.rmesdata.datasource.base.query.rfc;

/**
 * Import parameter of an SAP RFC function: its name and value.
 */
public class RFCInput {

    private final String name;
    /**
     * Both are held as Strings and fixed once built.
     */
    private final String value;

    public RFCInput(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
