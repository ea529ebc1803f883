package cl.cgs.rmesdata.datasource.base.query.rfc;

/**
 * Column of the output table of an SAP RFC function, by its SAP name.
 */
public class RFCOutput {

    private final String sapName;

    public RFCOutput(String sapName) {
        // The SAP name is fixed at construction.
        this.sapName = sapName;
    }

    public String getSapName() {
        return sapName;
    }
}
