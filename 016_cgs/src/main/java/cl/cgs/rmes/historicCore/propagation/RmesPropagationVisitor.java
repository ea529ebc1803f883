/*
 * Declares a failure-propagation visitor over nodes. Before use it is set up with a chunk
 * interval, a tuple filter, chunk processors, helpers for linear, fraction, redundant and
 * stockpile nodes, and a data importer helper, and it keeps a cache that callers can clear.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;

import java.util.List;

/**
 * Propagador de fallas.
 */
public interface RmesPropagationVisitor extends IMesNodeSafeVisitor {

	public void setChunkInterval(IInterval chunkInterval);

	public void clearCache();

	public void addProcessors(RmesPropagationChunkProcessor... processors);

	public void addProcessors(List<RmesPropagationChunkProcessor> processors);

	public List<RmesPropagationChunkProcessor> getProcessors();

	public void setTupleFilter(TupleFilter tupleFilter);

	public void setHelperLinear(RmesPropagationHelperLinear helperLinear);

	public void setHelperFraction(RmesPropagationHelperFraction helperFraction);

	public void setHelperRedundant(RmesPropagationHelperRedundant helperRedundant);

	public void setHelperStockpile(RmesPropagationHelperStockpile helperStockpile);

	public RmesPropagationHelperLinear getHelperLinear();

	public RmesPropagationHelperFraction getHelperFraction();

	public RmesPropagationHelperRedundant getHelperRedundant();

	public RmesPropagationHelperStockpile getHelperStockpile();

	public void setDataImporterHelper(
			RmesPropagationHelperDataImporter dataImporterHelper);

}
