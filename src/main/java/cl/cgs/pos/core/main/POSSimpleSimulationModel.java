/*
 * Holds the inputs for the simple simulation mode: one distribution container for TBF, one for
 * TTR, and a roulette over tuple types. It is either built with default distributions or fitted
 * from recorded tuples. It is saved and restored as those three references and copied by
 * duplicating each one.
 */
package cl.cgs.pos.core.main;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.pos.core.tools.POSDistributionChooser;
import cl.cgs.pos.core.tools.POSRoulette;
import cl.cgs.pos.core.tools.POSVar;
import cl.cgs.pos.ide.model.simulation.confPanel.POSDistContainer;
import cl.cgs.pos.ide.model.simulation.confPanel.POSRmesReservedName;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.imported.Tuple;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.List;

public class POSSimpleSimulationModel implements ODBPersistent{
	
	private POSDistContainer tbfContainer;
	private POSDistContainer ttrContainer;
	private POSRoulette roulette;

	/**
	 * Blank model: both containers start with the factory's default distribution under the label
	 * "Default", and the roulette gets the tuple type names with no frequencies supplied.
	 */
	public POSSimpleSimulationModel(){
		this.tbfContainer = new POSDistContainer(ContinuousDistributionFactory.getDefault(), "Default");
		this.ttrContainer = new POSDistContainer(ContinuousDistributionFactory.getDefault(), "Default");
		this.roulette = new POSRoulette(POSUtilities.getTupleTypeNames());
	}
	
	/**
	 * Fits TBF and TTR distributions to the given tuples, labels both "RMES", and weights the
	 * roulette by how often each tuple type occurs in those tuples.
	 */
	public POSSimpleSimulationModel(List<Tuple> orTuples){
		IContinuousDistribution tbf = POSDistributionChooser.load(POSVar.TBF, orTuples);
		IContinuousDistribution ttr = POSDistributionChooser.load(POSVar.TTR, orTuples);
		this.tbfContainer = new POSDistContainer(tbf, "RMES", POSRmesReservedName.getInstance());
		this.ttrContainer = new POSDistContainer(ttr, "RMES", POSRmesReservedName.getInstance());
		String[] values = POSUtilities.getTupleTypeNames();
		double[] absFrec = POSUtilities.getTupleTypeCount(orTuples);
		this.roulette = new POSRoulette(values, absFrec, true);	
	}
	
	/**
	 * Only TBF and TTR have containers; any other POSVar value ends in a RuntimeException.
	 */
	public POSDistContainer getContainer(POSVar var){
		switch(var){
			case TBF:
				return tbfContainer;
			case TTR:
				return ttrContainer;
			default:
				throw new RuntimeException("Variable desconocida: " + var);
		}
	}
	
	public POSRoulette getRoulette(){
		return roulette;
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.setReference("tbfContainer", tbfContainer, ctx);
		e.setReference("ttrContainer", ttrContainer, ctx);
		e.setReference("roulette", roulette, ctx);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "POSSimpleSimulationModel";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		tbfContainer = (POSDistContainer) e.getReference("tbfContainer", ctx);
		ttrContainer = (POSDistContainer) e.getReference("ttrContainer", ctx);
		roulette = (POSRoulette) e.getReference("roulette", ctx);
	}

	/**
	 * The default constructor's freshly built containers and roulette are overwritten at once by
	 * each part's own duplicate().
	 */
	public POSSimpleSimulationModel duplicate() {
		POSSimpleSimulationModel duplicate = new POSSimpleSimulationModel();
		duplicate.tbfContainer = tbfContainer.duplicate();
		duplicate.ttrContainer = ttrContainer.duplicate();
		duplicate.roulette = roulette.duplicate();
		return duplicate;
	}
	
}
