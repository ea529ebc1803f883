/*
 * Contract that exposes a node and its failures of type A, and prints itself to a given stream.
 */
package cl.cgs.rmes.historicCore;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.io.PrintStream;
import java.util.List;

public interface PropagationDataInterface<A extends IFailure> {

    public List<A> getFailures();

    public void print(PrintStream ps);

    public IMesNode getNode();
}
