/*
 * Computes the effectiveness waterfall for a single subsystem from propagation data already
 * supplied by the caller, rather than from a whole chain. It parses the model into a report and
 * sums failure hours weighted by impact per failure type, clipped to the interval. It then lets
 * EffectivenessCalculator build a dataset and turns each dataset point into a WaterfallPoint.
 * Parse failures of any kind come back as RmesServiceEffectivenessException.
 */
package cl.cgs.rmes.calculators.oee.service;

import cl.cgs.rmes.calculators.oee.OeeChartPanelUtils;
import cl.cgs.rmes.calculators.oee.OeeDataset;
import cl.cgs.rmes.calculators.oee.OeePoint;
import cl.cgs.rmes.calculators.oee.WaterfallPoint;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParser;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculator;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.ArrayList;
import java.util.List;

public class RmesServiceEffectivenessSimple {
    
    /**
     * Created in the constructor and reused for every serve call.
     */
    private EffectivenessCalculator effCalculator;
    
    public RmesServiceEffectivenessSimple() {
        effCalculator = new EffectivenessCalculator();
    }
    
    /**
     * The OEE model text is read from conf before any argument check, so conf must not be null.
     */
    public List<WaterfallPoint> serveOee(Subsystem ss, PropagationData pd, IInterval intv, Configuration conf) throws RmesServiceEffectivenessException {
        String model = conf.getConfigurationEffectiveness().getOeeModel();
        return serve(ss, pd, intv, "OEE", model);
    }

    public List<WaterfallPoint> serveFpn(Subsystem ss, PropagationData pd, IInterval intv, Configuration conf)  throws RmesServiceEffectivenessException {
        String model = conf.getConfigurationEffectiveness().getFpnModel();
        return serve(ss, pd, intv, "FPN", model);
    }
    
    /**
     * Unlike the chain service, this returns only waterfall points, with no Pareto data.
     */
    public List<WaterfallPoint> serve(Subsystem ss, PropagationData pd, IInterval intv, String name, String model)  throws RmesServiceEffectivenessException {
        
        checkNull(pd, "ss");
        checkNull(pd, "pd");
        checkNull(intv, "intv");
        checkNull(name, "name");
        checkNull(model, "model");
        checkEmpty(name, "name");
        checkEmpty( model, "model");

        // The report is parsed first, so a bad model fails before any failure data is read.
        EffectivenessReport report = getReport(name, model);
        EffectivenessCalculateDataByType dt = calculateData(pd, intv);
        
        OeeDataset dataset = new OeeDataset(name);
        // The subsystem is passed through only for dataset construction; the figures themselves
        // come from dt.
        effCalculator.updateDataset(report, ss, intv, dt, false, dataset);
        
        List<WaterfallPoint> wps = new ArrayList<WaterfallPoint>();
        // One WaterfallPoint is produced for each dataset point, in dataset order.
        for(OeePoint point : dataset.getPoints()) {
            
            WaterfallPoint wp = OeeChartPanelUtils.createWaterfallPoint(point);
            wps.add(wp);

        }
        return wps;
    }
    
    private void checkNull(Object o, String attr)  throws RmesServiceEffectivenessException  {
        if(o == null) {
            throw new RmesServiceEffectivenessException("'" + attr + "' no debe ser nulo");
        } 
    }
    
    private void checkEmpty(String str, String attr)  throws RmesServiceEffectivenessException  {
        if(str.trim().isEmpty())  {
            throw new RmesServiceEffectivenessException("'" + attr + "' no debe ser nulo");
        }
    }
    
    /**
     * Catches every Exception from parsing, runtime ones included, and wraps it with the same
     * message.
     */
    private EffectivenessReport getReport(String name, String model)  throws RmesServiceEffectivenessException {
        
        try {
            // analisis de parametros
            EffectivenessDefaultModelParser parser = new EffectivenessDefaultModelParser();
            parser.parse(name, model);
            return parser.getModel().toReport();
        }  catch(Exception ex) {
            throw new RmesServiceEffectivenessException("Error al parsear modelo de efectividad", ex);  
        }        
    }
    
    /**
     * Sums, per failure type, the overlap of each failure with the interval in hours multiplied by
     * the failure's impact.
     */
    private EffectivenessCalculateDataByType calculateData(PropagationData pd, IInterval intv)  throws RmesServiceEffectivenessException {
        EffectivenessCalculateDataByType mdata = new EffectivenessCalculateDataByType();
        
        List<IFailure> failures = pd.getFailures();
        
        for(IFailure fail: failures) {
            // Clips the failure to the interval; a null result means no overlap, and the failure
            // adds nothing.
            IInterval cut = IntervalUtilities.cut(fail.getFrom(), fail.getTo(), intv.getFrom(), intv.getTo());
            if(cut != null) {
                int from = cut.getFrom();
                int to = cut.getTo();
                // For example, a failure over seconds 3600–10800 against an interval of 7200–14400
                // is cut to 7200–10800, giving 3600 seconds before conversion to hours.
                double durInHours = DurationUtil.getSecsToHours(to - from);
                // Each element of a composite failure is charged the composite's whole clipped
                // duration times that element's own impact and type; the elements' own times are
                // not read.
                if(fail.isComposite()) {
                    List<? extends IFailure> units = fail.getElements();
                    for(IFailure unit: units) {
                        mdata.accumulate(unit.getType(), durInHours * unit.getImpact());
                    }
                } else {
                    // With an impact of 0.5 and a clipped duration that converts to 1 hour, this
                    // adds 0.5 to the failure's type.
                    mdata.accumulate(fail.getType(), durInHours * fail.getImpact());
                }
            }
            // The check runs after the failure is handled, so the loop stops at the first failure
            // starting at or after the interval end, and later entries in the list are never read.
            // The sums cover every overlap only when the list is ordered by start.
            if(fail.getFrom() >= intv.getTo()) {
                break;
            }
        }
        return mdata;
    }
    
}
