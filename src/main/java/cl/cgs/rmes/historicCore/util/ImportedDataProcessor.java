/*
 * Converts a node's imported tuples into unit failures that are added to a PropagationData. Only
 * system detention tuples are used, and each is clipped to the given interval. Building each
 * failure is delegated to a replaceable FailureUnitProvider, and null results are skipped. The
 * shorter overloads pass null for the filter and the explicit tuple list.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.PropagationConstants;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.List;

public class ImportedDataProcessor implements PropagationConstants {

	/**
	 * Starts as FailureUnitProviderDefault and can be swapped through setProvider.
	 */
	private FailureUnitProvider provider;

	public ImportedDataProcessor() {
		provider = new FailureUnitProviderDefault();
	}
	
	public FailureUnitProvider getProvider() {
		return provider;
	}

	public void setProvider(FailureUnitProvider provider) {
		this.provider = provider;
	}

	public void processImportedData(IMesNode node, PropagationData data, IInterval interval) {
		processImportedData(node, data, interval, null);
	}

	public void processImportedData(IMesNode node, PropagationData data, IInterval interval, TupleFilter filter) {
		processImportedData(node, data, interval, filter, null);
	}

	/**
	 * A non-null importedTuples list overrides node.getTuples(). Empty or null tuples leave data
	 * untouched. interval is dereferenced once for each system detention tuple, so it must be
	 * non-null whenever such a tuple exists.
	 */
	public void processImportedData(IMesNode node, PropagationData data, IInterval interval, TupleFilter filter,
			List<Tuple> importedTuples) {
		
		List<Tuple> tuples = (importedTuples != null) ? importedTuples : node.getTuples();
		if (tuples == null || tuples.isEmpty()) {
			return;
		}
		
		for (Tuple iit : tuples) {
			
			if (!iit.getSystemDetention()) {
				continue;
			}
			
			// The window bounds go first and the tuple bounds second. When there is no overlap,
			// the default provider receives null and returns null, so nothing is added.
			IInterval cut = IntervalUtilities.cut(interval.getFrom(), interval.getTo(), iit.getFrom(), iit.getTo());
			IFailureUnit unit = provider.createUnit(node, iit, cut, filter);
			if (unit != null) {
				data.add(unit);
			}
		}
	}
}
