/*
 * Computes and formats one indicator's row of the mix table. The constructor propagates over the
 * indicator's system for the shared OpmDataController.interval and passes the propagator to a
 * metric. It keeps five doubles: availability, MP and MC hours, and MP and MC counts. The String
 * getters format these values, or their sum and percentage split, for the table models. The double
 * getters expose the raw values.
 */
package cl.cgs.opm.ide.dialog.charts.mix.model;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.McCount;
import cl.cgs.rmes.historicCore.indicator.McTime;
import cl.cgs.rmes.historicCore.indicator.MpCount;
import cl.cgs.rmes.historicCore.indicator.MpTime;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MixTableRow {

    private final String name;
    private double disponibilidad;
    private double horas_mp;
    private double horas_mc;
    private double cantidad_mp;
    private double cantidad_mc;
    private ISsMetric metric;
    
    /**
     * All computation happens once, here. The getters only read stored fields, so a row reflects
     * the interval as it was at construction time.
     */
    public MixTableRow(OPMIndicator ind) {
        metric = MetricFactory.getMetric();
        name = ind.getName();
        try {
            ISsPropagator hm = PropagatorFactory.getPropagator();
            // Propagation must run first, because calculate receives the propagated hm as its
            // input.
            hm.propagate(ind.getSystem().getAsSubsystem(), OpmDataController.interval);
            metric.calculate(hm, ind.getSystem().getAsSubsystem(), OpmDataController.interval);
            disponibilidad = metric.get(Avail.getInstance());
            horas_mc = metric.get(McTime.getInstance());
            horas_mp = metric.get(MpTime.getInstance());
            
            cantidad_mc = metric.get(McCount.getInstance());
            cantidad_mp = metric.get(MpCount.getInstance());
            
        } catch (PropagationException ex) {
            Logger.getLogger(MixTableRow.class.getName()).log(Level.WARNING,
                    "Could not compute values for indicator " + name, ex);
            // Only a PropagationException is caught. Every value then becomes NaN so the row can
            // still be shown, and the name, set before the try, is kept.
            disponibilidad = horas_mc = horas_mp = cantidad_mc = cantidad_mp = Double.NaN;

        }
    }

    public String getName() {
        return name;
    }

    public String getDisponibilidad() {
        // Availability is stored as a fraction and scaled to a percentage, so 0.95 is formatted as
        // 95.
        return RmesNumberFormat.format(2, disponibilidad * 100.0);
    }

    public String getHorasMpString() {
        return RmesNumberFormat.format(2, horas_mp);
    }

    public String getHorasMcString() {
        return RmesNumberFormat.format(2, horas_mc);
    }

    public String getHorasTotal() {
        return RmesNumberFormat.format(2, horas_mc + horas_mp);
    }

    public String getHorasMpPorcentaje() {
        // Share of total hours. With 30 MP and 10 MC hours this gives 100*30/40 = 75, and the MC
        // getter gives 25. When both are zero the division is 0/0, which yields NaN.
        return RmesNumberFormat.format(2, 100.0 * horas_mp / (horas_mc + horas_mp));
    }

    public String getHorasMcPorcentaje() {
        return RmesNumberFormat.format(2, 100.0 * horas_mc / (horas_mc + horas_mp));
    }
    
    public String getCantidadMcPorcentaje() {
        // Same split for counts: the MC and MP percentages are complementary whenever their sum is
        // nonzero.
        return RmesNumberFormat.format(2, 100.0 * cantidad_mc / (cantidad_mc + cantidad_mp));
    }
    
    public String getCantidadMpPorcentaje() {
        return RmesNumberFormat.format(2, 100.0 * cantidad_mp / (cantidad_mc + cantidad_mp));
    }
    
    public String getCantidadTotal(){ 
    return RmesNumberFormat.format(2, cantidad_mc + cantidad_mp);
    }
    
    public String getCantidadMpString(){ 
        return RmesNumberFormat.format(2,cantidad_mp);
    }
    
    public String getCantidadMcString(){ 
        return RmesNumberFormat.format(2,cantidad_mc);
    }
    
    /**
     * Raw values, neither formatted nor scaled; all are NaN after a failed computation.
     */
    public double getCantidadMc(){ 
        return cantidad_mc;
    }
    
    public double getCantidadMp(){ 
        return cantidad_mp;
    }
    
    public double getHorasMc(){ 
        return horas_mc;
    }
    
    public double getHorasMp(){ 
        return horas_mp;
    }
}
