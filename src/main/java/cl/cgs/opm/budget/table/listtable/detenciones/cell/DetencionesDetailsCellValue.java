/*
 * Computes stop counts and stop hours for one subsystem over one interval, split into the
 * categories MP, MC, DO and DONP. The constructor runs the metric once and caches all eight
 * numbers. getValue later sums only the categories BudgetDetencionesConfig allows, returning
 * counts or hours depending on its quantity mode. The result therefore follows the configuration
 * at call time, not at construction.
 */
package cl.cgs.opm.budget.table.listtable.detenciones.cell;

import cl.cgs.opm.budget.table.listtable.detenciones.config.BudgetDetencionesConfig;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.indicator.DoCount;
import cl.cgs.rmes.historicCore.indicator.DoTime;
import cl.cgs.rmes.historicCore.indicator.DonpCount;
import cl.cgs.rmes.historicCore.indicator.DonpTime;
import cl.cgs.rmes.historicCore.indicator.McCount;
import cl.cgs.rmes.historicCore.indicator.McTime;
import cl.cgs.rmes.historicCore.indicator.MpCount;
import cl.cgs.rmes.historicCore.indicator.MpTime;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

public class DetencionesDetailsCellValue {

    private int mcCantidad = 0;
    private int mpCantidad = 0;
    private int doCantidad = 0;
    private int donpCantidad = 0;
    private double mcHoras = 0d;
    private double mpHoras = 0d;
    private double doHoras = 0d;
    private double donpHoras = 0d;
    /**
     * The metric comes from MetricFactory at field initialization. The constructor calls calculate
     * on it before any get, since the eight stored numbers are read from it.
     */
    private ISsMetric metric = MetricFactory.getMetric();

    /**
     * A disallowed category contributes 0. For example, mp=2, mc=3, do=1, donp=4 with only MP and
     * DO allowed gives 3.
     */
    private int getCantidad() {
        int mp = (BudgetDetencionesConfig.isMpAllowed()) ? mpCantidad : 0;
        int mc = (BudgetDetencionesConfig.isMcAllowed()) ? mcCantidad : 0;
        int dO = (BudgetDetencionesConfig.isDoAllowed()) ? doCantidad : 0;
        int donp = (BudgetDetencionesConfig.isDonpAllowed()) ? donpCantidad : 0;

        return mp + mc + dO + donp;
    }

    private double getCantidadHoras() {
        double mp = (BudgetDetencionesConfig.isMpAllowed()) ? mpHoras : 0d;
        double mc = (BudgetDetencionesConfig.isMcAllowed()) ? mcHoras : 0d;
        double dO = (BudgetDetencionesConfig.isDoAllowed()) ? doHoras : 0d;
        double donp = (BudgetDetencionesConfig.isDonpAllowed()) ? donpHoras : 0d;

        return mp + mc + dO + donp;
    }

    public DetencionesDetailsCellValue(ISsPropagator hm, IInterval interval, Subsystem ss) {

        metric.calculate(hm, ss, interval);

        // Counts are cast from the metric's double to int, dropping any fractional part.
        mpCantidad = (int) metric.get(MpCount.getInstance());
        mcCantidad = (int) metric.get(McCount.getInstance());
        doCantidad = (int) metric.get(DoCount.getInstance());
        donpCantidad = (int) metric.get(DonpCount.getInstance());

        mpHoras = metric.get(MpTime.getInstance());
        mcHoras = metric.get(McTime.getInstance());
        doHoras = metric.get(DoTime.getInstance());
        donpHoras = metric.get(DonpTime.getInstance());
    }

    /**
     * Quantity mode returns the int count widened to double; otherwise it returns the summed
     * hours.
     */
    public double getValue() {
        return BudgetDetencionesConfig.isCantidad() ? getCantidad() : getCantidadHoras();
    }

    /**
     * Return the MP Cantidad
     */
    public int getCantidadMp() {
        return mpCantidad;
    }
   
}
