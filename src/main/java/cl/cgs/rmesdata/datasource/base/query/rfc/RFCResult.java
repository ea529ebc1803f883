package cl.cgs.rmesdata.datasource.base.query.rfc;

import java.util.List;

/**
 * Rows read from the output table of an SAP RFC function, with the column names in order.
 */
public class RFCResult {

    /**
     * Both stay null until their setters run.
     */
    private List<String> fields;
    private String[][] data;

    public List<String> getFields() {
        return fields;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }

    public String[][] getData() {
        return data;
    }

    public void setData(String[][] data) {
        this.data = data;
    }
}
