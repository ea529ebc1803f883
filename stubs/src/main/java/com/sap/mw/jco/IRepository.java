// Stand-in for the SAP Java Connector (JCo; not served by any registry): the functions known to an
// SAP system.
package com.sap.mw.jco;

public interface IRepository {

    IFunctionTemplate getFunctionTemplate(String functionName);
}
