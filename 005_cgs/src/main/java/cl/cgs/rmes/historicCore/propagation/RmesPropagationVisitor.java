package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;

import java.util.List;

/**
 *
 *  RmesPropagationVisitor defines the propagation interface linking a visitor
 * to the propagation process (see RmesPropagation) and propagate failures
 * along its path.
 */
public interface RmesPropagationVisitor extends IMesNodeSafeVisitor {

    /**
     * Sets the propagation time interval [from,to].
     * @param chunkInterval
     */
    public void setChunkInterval(IInterval chunkInterval);

    /**
     * Clears its data and attributes
     */
    public void clearCache();

    /**
     * Adds one or more processors to the visitor
     * @param processor
     */
    public void addProcessors(RmesPropagationChunkProcessor ... processor);

    /**
     * Adds one or more processors to the visitor
     * @param processor
     */
    public void addProcessors(List<RmesPropagationChunkProcessor> processor);

    /**
     * Get processors to retrieve the propagation results
     * @return the processors of the visitor
     */
    public List<RmesPropagationChunkProcessor> getProcessors();

    /**
     * Allows to control which tuple should be processed.
     * @param filter
     */
    public void setTupleFilter(TupleFilter filter);

    /**
     * Allows to change the default linear helper.
     * @param linealHandler
     */
    public void setHelperLinear(RmesPropagationHelperLinear linealHandler);


    /**
     * Sets the fractional propagation helper.
     */
    public void setHelperFraction(RmesPropagationHelperFraction fractionHandler);

    /**
     * Sets the redundat helper. This helper is useful when the node is redundant.
     */
    public void setRedundantHelper(RmesPropagationHelperRedundant redundantHandler);

    /**
     * Gets the stockpile helper to perform inventory calculations for stockpiles.
     * @return the stockpile helper
     */
    public RmesPropagationHelperStockpile getStockpileHelper();

    /**
     * Sets the proper helper to import data.
     * @param handler
     */
    public void setDataImporterHelper(RmesPropagationHelperDataImporter handler);

}
