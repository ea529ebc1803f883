/*
 * Contract for a named list of nodes of type A that carries an identifying code.
 */
package cl.cgs.rmes.ide.listReportSelector.models;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.util.List;

public interface ListOfMesNodes<A extends IMesNode> {

    List<A> getData();

    String getNameOfList();
    
    String getCodeOfList();
}
