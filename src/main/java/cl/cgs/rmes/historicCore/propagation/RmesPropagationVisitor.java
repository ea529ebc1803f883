/*
 * Contract for a node visitor that propagates failures over one chunk interval. Callers set the
 * chunk and tuple filter, register chunk processors that receive each node's result, and may
 * supply helper strategies. clearCache drops the results kept between visits, and
 * getStockpileHelper exposes the stockpile levels recorded while visiting.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;

import java.util.List;

public interface RmesPropagationVisitor extends IMesNodeSafeVisitor {

	void setChunkInterval(IInterval chunkInterval);

	void clearCache();

	void addProcessors(RmesPropagationChunkProcessor... processors);
	void addProcessors(List<RmesPropagationChunkProcessor> processors);
	List<RmesPropagationChunkProcessor> getProcessors();

	void setTupleFilter(TupleFilter tupleFilter);
	void setHelperLinear(RmesPropagationHelperLinear linearHelper);
	void setHelperFraction(RmesPropagationHelperFraction helperFraction);
	void setHelperRedundant(RmesPropagationHelperRedundant helperRedundant);

	void setRedundantHelper(RmesPropagationHelperRedundant redundantHelper);
	RmesPropagationHelperStockpile getStockpileHelper();

	void setDataImporterHelper(RmesPropagationHelperDataImporter dataImporterHelper);

}
