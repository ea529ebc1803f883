/*
 * Holds the description of one SAP RFC call as plain mutable state: which repository and function
 * to call, the import parameters to send, and which output table and columns to read back. Nothing
 * here performs the call.
 */
package cl.cgs.rmesdata.datasource.base.query.rfc;

import java.util.ArrayList;
import java.util.List;

/**
 * Call of an SAP RFC function: repository, function, import parameters, and the output table and
 * columns read back.
 */
public class RFCQuery {

    private String repository;
    private String function;
    private String outTableName;
    private List<RFCInput> inList = new ArrayList<RFCInput>();
    private List<RFCOutput> outList = new ArrayList<RFCOutput>();

    public String getRepository() {
        return repository;
    }

    public void setRepository(String repository) {
        this.repository = repository;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getOutTableName() {
        return outTableName;
    }

    public void setOutTableName(String outTableName) {
        this.outTableName = outTableName;
    }

    /**
     * Returns the list held by the query itself, so callers can add import parameters to it
     * directly; after setInList the held list is whatever was passed.
     */
    public List<RFCInput> getInParametersList() {
        return inList;
    }

    public void setInList(List<RFCInput> inList) {
        this.inList = inList;
    }

    public List<RFCOutput> getOutParametersList() {
        return outList;
    }

    public void setOutList(List<RFCOutput> outList) {
        this.outList = outList;
    }
}
