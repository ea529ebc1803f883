package cl.cgs.rmes.historicCoreImpl.propagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.util.PropagationData;

public interface ISsPropagator extends IPropagator<Subsystem> {

    /**
     * Retorna los datos de propagacion para el Subsystem
     * @param node Subsystem (objetivo)
     * @return Datos de propagacion
     */
    public PropagationData getData( Subsystem node );

    /**
     * Implementations in this package return the same data as getData.
     */
    public PropagationData getPropagationDataRate( Subsystem node );

    public PropagationData getPropagationDataMt( Subsystem node );
}
