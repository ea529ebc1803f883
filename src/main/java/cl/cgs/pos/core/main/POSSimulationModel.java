/*
 * Bundles one sub-model per simulation mode together with the selected mode type, so switching
 * mode keeps every other mode's settings. The type and all five sub-models are written as one ODB
 * element and read back in the same shape, and restore tolerates an element without a mixed model.
 * duplicate copies the type and asks each sub-model for its own duplicate.
 */
package cl.cgs.pos.core.main;

import cl.cgs.rmes.imported.Tuple;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.List;

public class POSSimulationModel implements ODBPersistent {

	private POSSimulationModelType simulationModelType;

	private POSSimpleSimulationModel sModel;

	private POSMultipleSimulationModel mModel;
	
	private POSHistoricSimulationModel historicModel;
	
	private POSRulesSimulationModel rulesModel;
	
	private POSMixedSimulationModel mixedModel;

	/**
	 * Leaves every field null; duplicate uses it and then assigns all six fields itself.
	 */
	@Deprecated
	public POSSimulationModel(){
		
	}
	
	/**
	 * Starts in SIMPLE mode with blank sub-models; the nickname goes only to the historic model.
	 */
	public POSSimulationModel(String nickname){
		this.simulationModelType = POSSimulationModelType.SIMPLE;
		this.sModel = new POSSimpleSimulationModel();
		this.mModel = new POSMultipleSimulationModel();
		this.historicModel = new POSHistoricSimulationModel(nickname);
		this.rulesModel = new POSRulesSimulationModel();
		this.mixedModel = new POSMixedSimulationModel();
	}
	
	/**
	 * Same as the nickname constructor, except the simple and mixed models are fitted from the
	 * given tuples.
	 */
	public POSSimulationModel(String nickname, List<Tuple> orTuples){
		this.simulationModelType = POSSimulationModelType.SIMPLE;
		this.sModel = new POSSimpleSimulationModel(orTuples);
		this.mModel = new POSMultipleSimulationModel();
		this.historicModel = new POSHistoricSimulationModel(nickname);
		this.rulesModel = new POSRulesSimulationModel();
		this.mixedModel = new POSMixedSimulationModel(orTuples);
	}

	public POSSimpleSimulationModel getSimpleSimulationModel() {
		return sModel;
	}
	
	public POSMultipleSimulationModel getMultipleSimulationModel() {
		return mModel;
	}
	
	public POSMixedSimulationModel getMixedSimulationModel(){
		return mixedModel;
	}

	public POSSimulationModelType getSimulationModelType() {
		return simulationModelType;
	}

	public void setSimulationModelType(POSSimulationModelType simulationModelType) {
		this.simulationModelType = simulationModelType;
	}
	
	public POSHistoricSimulationModel getHistoricSimulationModel(){
		return historicModel;
	}
	
	public void setHistoricSimulationModel( final POSHistoricSimulationModel historicModel ){
		this.historicModel = historicModel;
	}
	
	public POSRulesSimulationModel getRulesSimulationModel(){
		return this.rulesModel;
	}
	
	public void setRulesSimulationModel(final POSRulesSimulationModel rulesModel ){
		this.rulesModel = rulesModel;
	}

	public void setMixedModel(POSMixedSimulationModel mixedModel) {
		this.mixedModel = mixedModel;
	}

	/**
	 * Every mode except DISABLE counts as simulable.
	 */
	public boolean isSimulable(){
		return simulationModelType != POSSimulationModelType.DISABLE;
	}

	@Override
	public String getDescriptorName() {
		return "POSSimulationModel";
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		
		// Stores the enum's constant name rather than its localized label, so restore can rebuild
		// it with valueOf whatever language the labels use.
		e.setAttribute("simulationModelTypeName", this.simulationModelType.name());
		e.setReference("simpleModel", sModel, ctx);
		e.setReference("multipleModel", mModel, ctx);
		e.setReference("historicModel", historicModel, ctx );
		e.setReference("rulesModel", rulesModel, ctx);
		e.setReference("mixedModel", mixedModel, ctx);
		
		return e;
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		// An element with no type attribute falls back to SIMPLE; a stored name that matches no
		// constant makes valueOf throw IllegalArgumentException.
		String smtName = e.getAttribute("simulationModelTypeName", POSSimulationModelType.SIMPLE.name());
		this.simulationModelType = POSSimulationModelType.valueOf(smtName);
		this.sModel = (POSSimpleSimulationModel) e.getReference("simpleModel", ctx);
		this.mModel = (POSMultipleSimulationModel) e.getReference("multipleModel", ctx);
		this.historicModel = (POSHistoricSimulationModel) e.getReference("historicModel", ctx);
		this.rulesModel = (POSRulesSimulationModel) e.getReference("rulesModel", ctx);
		// Older files may lack the mixed model
		try{
			this.mixedModel = (POSMixedSimulationModel) e.getReference("mixedModel", ctx);
		}catch(ODBException ex){
			// The mixed model gets a blank one instead of failing the whole restore; the other
			// four sub-model references have no such fallback.
			this.mixedModel = new POSMixedSimulationModel();
		}
			
	}

	public POSSimulationModel duplicate() {
		POSSimulationModel duplicate = new POSSimulationModel();
		duplicate.simulationModelType = this.simulationModelType;
		duplicate.sModel = this.sModel.duplicate();
		duplicate.mModel = this.mModel.duplicate();
		duplicate.historicModel = this.historicModel.duplicate();
		duplicate.rulesModel = this.rulesModel.duplicate();
		duplicate.mixedModel = this.mixedModel.duplicate();
		return duplicate;
	}
	
	
	
}
