/*
 * Builds failure objects for propagation. Units come from a node and a data tuple with a starting
 * impact of zero, and composites from a time span. The node argument is ignored for composites,
 * and both legacy methods throw RuntimeException.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesData;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;

public class RmesFailureCreatorImpl implements RmesFailureCreator
{
    @Override
    public IFailureUnit createUnit(IMesNode node, IMesData tuple)
    {
        // The type is derived from the tuple by the three-argument constructor.
        return new RmesFailureUnit(node, tuple, 0.0);
    }


    @Override
    public IFailureUnit createUnitLegacy(IMesNode node)
    {
        throw new RuntimeException("No se debe utilizar este metodo para "
                                   + "propagacion nueva");
    }


    @Override
    public ICompositeFailure createComposite(IMesNode node, int from, int to)
    {
        return new RmesFailureComposite(from, to);
    }


    @Override
    public ICompositeFailure createCompositeLegacy(IMesNode node)
    {
        throw new RuntimeException("No se debe utilizar este metodo para "
                                   + "propagacion nueva");
    }
}
