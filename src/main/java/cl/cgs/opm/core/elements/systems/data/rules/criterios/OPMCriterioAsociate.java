/*
 * Abstract criterion that takes a criterio, a system, an associated system, a tuple type and a
 * source, and passes the criterio, system, tuple type and source to the OPMCriterioTT constructor.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criterios;

import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

public abstract class OPMCriterioAsociate extends OPMCriterioTT{

        public OPMCriterioAsociate(OPMCriterio criterio, OPMSystem system,OPMSystem asociado,
			TupleType tt, OPMSource source) {
            super(criterio, system, tt,source);	
        }

}
