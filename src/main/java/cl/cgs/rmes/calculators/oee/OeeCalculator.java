/*
 * Deprecated OEE calculator. calculate visits the selected subsystem's tree in post-order and, for
 * each node, reads its OeeSubsystemSettings and runs calculateForSubsystem, which writes total
 * time, per-type losses and loss-data arrays into the settings' OeeResultData. Losses come from
 * propagated failures clipped to the interval and weighted by impact (processUnit), plus catalog
 * failure modes of the selected types. Each non-null result becomes an OeeExportableObject, stored
 * per subsystem for getOeeWebServicecObj.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;

/**
 * OeeCalculator es la clase encargada de determinar los OEE de los subsistemas que recibe.
 * Entran los FailureModeModel con la configuracion particular por subsistema,
 * salen los resultados en sus ResultData correspondientes.
 * Ademas, entrega objetos exportables a webservices.
 */
@Deprecated
public class OeeCalculator {
	private OeeContext context;
	private Subsystem ssRoot;
	private IInterval interval;
	/**
	 * Map que guarda el resultado para generar el reporte en caso de querer mostrarse al webservice
	 */
	private Map<Subsystem, OeeExportableObject> oeeObjectToWebService = new HashMap<Subsystem, OeeExportableObject>();
	/**
	 * These labels belong to the caller and are rewritten for every subsystem; post-order visits
	 * the root last, so they finish with the root's counts.
	 */
	private JLabel[] metricsLabelArray;
	private OeeTupleType[] ttValues;
	private final ISsPropagator propagator;
	/**
	 * Only the seven-argument constructor assigns this field.
	 */
	private OeeSelectedIndicators selectedIndicators;
	
	
	public OeeCalculator(OeeContext context, Subsystem selected, IInterval interval, JLabel[] metricsLabelArray,
			OeeTupleType[] ttValues, ISsPropagator propagator,OeeSelectedIndicators selectedIndicators) {
        this.context=context;
        this.ssRoot = selected;
        this.interval = interval;
        this.metricsLabelArray = metricsLabelArray;
        this.ttValues = ttValues;
        this.propagator=propagator;
        this.selectedIndicators=selectedIndicators;
    }

	public OeeCalculator(OeeContext context, Subsystem selected, IInterval interval, JLabel[] metricsLabelArray,
			OeeTupleType[] ttValues, ISsPropagator propagator) {
        this.context=context;
        this.ssRoot = selected;
        this.interval = interval;
        this.metricsLabelArray = metricsLabelArray;
        this.ttValues = ttValues;
        this.propagator=propagator;
    }
	/**
	 * Recorre postorden realizando calculos
	 */
	public void calculate(){
		// Post-order visits child subsystems before their parent.
		this.ssRoot.postOrden(new IMesNodeVisitor<Subsystem>() {
				public void visit(Subsystem ss) {
					OeeSubsystemSettings fmmodel=context.getOeeSettings(ss);
					calculateForSubsystem(propagator, interval, ss, fmmodel, metricsLabelArray,ttValues);

					OeeOEETableModel modelOEE = new OeeOEETableModel(fmmodel);
					
					OeeResultData resultData = fmmodel.getResultData();
					modelOEE.setValues(resultData);
					modelOEE.fireTableDataChanged();

					// Por aqui se cargan los datos para pasarlo mas tarde a un objeto exportable

						if (resultData != null){
								OeeExportableObject oeeExportable = new OeeExportableObject(interval.getDurInHours(),resultData);
							oeeObjectToWebService.put(ss, oeeExportable);
						}
				}
		});
	}
	/**
	 * Calcula para un subsistema particular, dejando el resultado en el ResultData de fmmodel.
	 */
	public void calculateForSubsystem(ISsPropagator propagator, IInterval interval, Subsystem ss,
			OeeSubsystemSettings fmmodel, JLabel[] metricsLabelArray, OeeTupleType[] selecteTypes) {
        // The failures are taken from the propagator's rate data for this subsystem.
        PropagationData propagationData=propagator.getPropagationDataRate(ss);
		List<IFailure> failList = propagationData.getFailures();
		double totalTime=interval.getDurInHours();

		OeeFailureModeMetricType[] metrics = OeeFailureModeMetricType.values();
		int m = metrics.length;
		double[] metricCount = new double[m];
		for(int i=m-1; i>=0; i--) {
			// Counts the calendar periods of each metric's field inside the interval, stored at
			// the metric's index, and used later to scale catalog failure-mode hours.
			metricCount[metrics[i].getIndex()] = IntervalUtilities.getCount(interval, metrics[i].getCalendarField());
			metricsLabelArray[i].setText(metrics[i].getName()+": "+RmesNumberFormat.format(metricCount[i]));
		}

		int selectedTypesCount = selecteTypes.length;
		OeeLossData[] lossDataArray = new OeeLossData[selectedTypesCount];
		for(int typeId=0;typeId<selectedTypesCount;typeId++){
			lossDataArray[typeId]=new OeeLossData();
		}

		// Per-type losses use a fixed array of 11 slots indexed by OeeTupleType index, independent
		// of how many types are selected.
		int totalTypesCount = 11;
		double[] typeLoss = new double[totalTypesCount];
		for(int typeId=0;typeId<totalTypesCount;typeId++){
			typeLoss[typeId]=0;
		}
		
		OeeFailureMode hmode = OeeFailureMode.HISTORIC;
		for(IFailure fail: failList) {
			// cut gives the overlap of the failure with the interval; a failure with no overlap is
			// skipped.
			IInterval intvCut = IntervalUtilities.cut(interval.getFrom(), interval.getTo(), fail.getFrom(), fail.getTo());
			if(intvCut != null) {
				// Each element of a composite failure is processed separately with the same
				// clipped interval.
				if(fail.isComposite()) {
					ICompositeFailure cf = (ICompositeFailure)fail;
					for(int i=0; i<cf.getElementCount(); i++) {
						IFailureUnit unit = (IFailureUnit)cf.getElementAt(i);
						processUnit(unit, intvCut, fmmodel, typeLoss, lossDataArray,hmode);
					}
				}
				else {
					IFailureUnit unit = (IFailureUnit)fail;
					processUnit(unit, intvCut, fmmodel, typeLoss, lossDataArray,hmode);
				}
			}
		}
		
		// Catalog failure-mode hours are added to both lossDataArray and typeLoss without the
		// isUse check that processUnit applies to historic losses.
		for(int i=0; i<selectedTypesCount;i++) {
			OeeTupleType tt = selecteTypes[i];
			OeeFailureModeCatalog catalog = fmmodel.getCatalog(tt.name());
			List<OeeFailureMode> fmList = catalog.getFailureModeList();
			for(OeeFailureMode fmode: fmList) {
				OeeFailureModeMetricType metric = fmode.getMetric();
				double totalHours = fmode.getTotalHours(interval, metricCount[metric.getIndex()]);
				int index = tt.getIndex();
				lossDataArray[index].add(fmode,totalHours);
				typeLoss[tt.getIndex()] += totalHours;
			}
		}
 
		// Results go into the settings' own OeeResultData instance, which calculate reads back for
		// the table model and export.
		OeeResultData resultData = fmmodel.getResultData();
	    resultData.setOeeFailureModeModel(fmmodel);
	    resultData.setTotalTime(totalTime);
	    resultData.setTupleLoss(typeLoss);
	    resultData.setLossDataArray(lossDataArray);
	    
	}

	/**
	 * Agrega al acumulador correspondiente la consecuencia de una falla (o unidad de falla)
	 */
	private void processUnit(IFailureUnit unit, IInterval cut, OeeSubsystemSettings fmmodel,
			double[] typeTimeLoss, OeeLossData[] lossDataArray, OeeFailureMode hmode) {
		// Units whose type has no matching OeeTupleType are ignored.
		OeeTupleType tt = OeeTupleType.get(unit.getType());
		if(tt != null) {
			// Loss hours are the clipped duration times the unit's impact, e.g. a 4 h overlap with
			// impact 0.5 gives 2 h.
			double timeLoss = DurationUtil.getMillsToHours(cut.getDuration())*unit.getImpact();
			/*El isUse ignora perdidas*/
			if(fmmodel.isUse(tt.getIndex())){
				typeTimeLoss[tt.getIndex()] += timeLoss;
			}
			int index = tt.getIndex();
			lossDataArray[index].add(hmode,timeLoss);
		}
	}

	/**
	 * Retorna el mapa de objetos exportables con los parametros principales del OEE calculado por subsistema.
	 */
	public Map<Subsystem, OeeExportableObject> getOeeWebServicecObj() {
		// Returns the live map, which stays empty until calculate has run.
		return this.oeeObjectToWebService;
	}

}
