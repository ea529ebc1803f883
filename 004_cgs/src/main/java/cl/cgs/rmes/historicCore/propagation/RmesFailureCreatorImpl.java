/*
 * Builds the failure objects for the new propagation path. Units wrap a node and a tuple with zero
 * starting impact. Composites span a from/to range. The node argument is not passed on to the
 * composite. Both legacy creation methods throw a RuntimeException, so callers on this path may
 * use only the non-legacy ones.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;
import cl.cgs.rmes.imported.Tuple;

public class RmesFailureCreatorImpl implements RmesFailureCreator {

    @Override
    public IFailureUnit createUnit(IMesNode node, Tuple tuple) {
        // The three-argument constructor looks up the type from the tuple's MES tuple type, so
        // tuple must be non-null here.
        return new RmesFailureUnit(node, tuple, 0d);
    }

    @Override
    public IFailureUnit createUnitLegacy(IMesNode node) {
        throw new RuntimeException("No se debe utilizar este metodo para propagacion nueva");
    }

    @Override
    public ICompositeFailure createComposite(IMesNode node, int from, int to) {
        return new RmesFailureComposite(from, to);
    }

    @Override
    public ICompositeFailure createCompositeLegacy(IMesNode node) {
        throw new RuntimeException("No se debe utilizar este metodo para propagacion nueva");
    }
}
