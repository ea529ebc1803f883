package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationHelperDataImporter;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.List;

/**
 * Agrega las detenciones de sistema de un nodo como fallas compuestas. Las que
 * no pasan el filtro se agregan como DDL.
 */
public class HRProcessPropagationDataImporterHelper implements RmesPropagationHelperDataImporter {

    @Override
    public void processImportedData(
	    IMesNode node,
	    List<Tuple> importedTuples,
	    IInterval interval,
	    TupleFilter filter,
	    RmesPropagationData data) {

	// A null importedTuples means "use the node's own tuples"; an empty list is not treated that
	// way and imports nothing.
	List<Tuple> tuples = (importedTuples != null) ? importedTuples : node.getTuples();

	if (tuples == null || tuples.isEmpty()) {
	    return;
	}

	for (Tuple iit : tuples) {
	    // si el resto del timetable esta mas alla del fin del intervalo a
	    // simular, me largo
	    if (iit.getFrom() > interval.getTo()) {
		// The loop stops at the first tuple starting after the interval end, so it relies on the
		// tuples being sorted by start time.
		break;
	    }
	    // solo se consideran las filas que son detencion de sistema
	    if (iit.getSystemDetention()) {
		// realizo corte del intervalo considerando el intervalo de la
		// simulacion
		IInterval cut = IntervalUtilities.cut(interval.getFrom(), interval.getTo(), iit.getFrom(), iit.getTo());
		// si hay parte del intervalo a simular afectada por la
		// detencion del sistema
		if (cut != null) {
		    // transformo el tuple a tipo de fallas
		    FailureType type = FailureType.get(iit.getMesTupleType());
		    // si se pudo determinar el tipo de falla
		    if (type != null) {

			// The filter holds the node as state, so it is set before each accept call; the same
			// filter instance is shared across nodes.
			filter.setNode(node);
			// determino si la falla pasa el filtro del nodo
			if (filter.accept(iit)) {

			    // creo una falla compuesta que contenga la falla a
			    // simular
			    RmesFailureComposite cf = new RmesFailureComposite(cut);
			    // agrego la falla
			    cf.addUnit(new RmesFailureUnit(node, iit, iit.getImpact()));
			    // Accepted stops keep their own tuple and type, trimmed to the part that overlaps
			    // the simulation interval.
			    data.add(cf);
			} else {

			    // realizo una transformacion de la falla para
			    // ignorar las
			    // que no deban ser simuladas.

			    // creo una falla compuesta que contenga la falla a
			    // simular
			    RmesFailureComposite cf = new RmesFailureComposite(cut);
			    // agrego la falla
			    Tuple tuple = new Tuple(iit.getFrom(), iit.getTo());
			    // Rejected stops still add a failure with the same span and impact, but retyped as
			    // DDL, so the time stays accounted for without its original failure type.
			    tuple.setTupleType(TupleType.DDL);
			    cf.addUnit(new RmesFailureUnit(node, tuple, iit.getImpact()));
			    data.add(cf);

			}

		    }
		}

	    }
	}
    }

}
