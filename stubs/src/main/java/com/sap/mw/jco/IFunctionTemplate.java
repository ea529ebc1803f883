// Stand-in for the SAP Java Connector (JCo; not served by any registry): the description of a remote
// function, from which function calls are made.
package com.sap.mw.jco;

public interface IFunctionTemplate {

    JCO.Function getFunction();
}
