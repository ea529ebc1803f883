/*
 * Holds the detail figures of one system for the details table. The constructor runs once and
 * derives everything: DO and MP criteria come from the global rule maps, distinct MP sources from
 * those criteria, and slip and resources from the system's MP tuples. Frequency, duration,
 * availability and usage come from the metric. The string getters format these values in hours or
 * days according to the configured unit, and ratios as percentages.
 */
package cl.cgs.opm.ide.tables.indicators.detalle;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceActivity;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceTotal;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioOperacional;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OPMDetalle {

    private final OPMSystem system;
    private final double frecuencia;
    private final double duracion;
    private final double desfase;
    private final OPMResourceTotal recursos;
    private final double disponibilidad;
    private final double utilizacion;
    private final double utilizacionEfectiva;
    private final List<OPMCriterioActivity> criterioMp;
    /**
     * Distinct sources of the MP criteria, in the order first seen; duplicates are removed by
     * equals.
     */
    private final List<OPMSource> fuentesMp = new ArrayList<>();
    private final List<OPMCriterioOperacional> criterioDo;

    public OPMDetalle(OPMSystem system, ISsMetric metric) {
        this.system = system;
        // When the nickname has no rule entry, an empty list is used, so the later loops and
        // getters see no criteria rather than null.
        criterioDo = OpmDataController.getRulesDo().containsKey(system.getNickName()) ? OpmDataController.getRulesDo().get(system.getNickName()) : new ArrayList<>();
        criterioMp = OpmDataController.getRulesMp().containsKey(system.getNickName()) ? OpmDataController.getRulesMp().get(system.getNickName()) : new ArrayList<>();
        for (OPMCriterioActivity act : criterioMp) {
            if (!fuentesMp.contains(act.getSource())) {
                fuentesMp.add(act.getSource());
            }
        }
        desfase = calculateDesfase();
        // Frequency is the mean time between failures in hours, 1 / hf: hf = 0.01 gives 100. A
        // rate of zero or positive infinity falls back to the whole interval's length in hours.
        double hf = metric.getHistoricFailFrecuency();
        if ((hf == 0) || (hf == Double.POSITIVE_INFINITY)) {
            frecuencia = OpmDataController.interval.getDurInHours();
        } else {
            frecuencia = 1 / hf;
        }
        duracion = metric.getMtt(MeanTimesCategory.INTERVENTIONS);
        recursos = calculateRecursos();
        disponibilidad = metric.getAvailability();
        utilizacion = metric.getUsage();
        utilizacionEfectiva = metric.getEffectiveUsage();
    }

    private OPMResourceTotal calculateRecursos() {
        ArrayList<OPMResourceActivity> list = new ArrayList<>();
        for (OPMTuplaFija fija : system.getOPMTuples()) {
            if (fija.getTupleType().isMp()) {
                list.add(fija.getRecursos());
            }
        }
        return new OPMResourceTotal(list);
    }

    private double calculateDesfase() {
        double totalDesfase = 0;
        int mpCount = 0;
        for (OPMTuplaFija fija : system.getOPMTuples()) {
            // Only MP stops have a window (as in calculateRecursos and the global metric).
            if (!fija.getTupleType().isMp()) {
                continue;
            }
            mpCount++;
            // Each MP tuple contributes the smaller gap from its start to its window edges. A
            // tuple with from 10000, min 7000 and max 11800 gives min(1800, 3000) = 1800. With a
            // second tuple giving 3600, the result is 5400 / (2 * 3600) = 0.75 hours.
            int difMax = fija.getMaxTime() - fija.getFrom();
            int difMin = fija.getFrom() - fija.getMinTime();
            // Each tuple's term is added in seconds, without truncation.
            totalDesfase += Math.min(difMax, difMin);
        }
        // The seconds total is divided by 3600 times the MP stop count; with none the result
        // is 0.
        return mpCount > 0 ? (totalDesfase / (mpCount * 3600)) : 0;
    }

    /**
     * Returns the first DO criterion and throws IndexOutOfBoundsException when the system has
     * none; getDoSourcesString checks for that case.
     */
    public OPMCriterioOperacional getCriterioDo() {
        return criterioDo.get(0);
    }

    public List<OPMCriterioActivity> getCriterioMp() {
        return criterioMp;
    }

    public double getDesfase() {
        return desfase;
    }

    public double getDuracion() {
        return duracion;
    }

    public double getFrecuencia() {
        return frecuencia;
    }

    public OPMResourceTotal getRecursos() {
        return recursos;
    }

    public OPMSystem getSystem() {
        return system;
    }

    public double getUtilizacion() {
        return utilizacion;
    }

    public double getUtilizacionEfectiva() {
        return utilizacionEfectiva;
    }

    public double getDisponibilidad() {
        return disponibilidad;
    }

    public List<OPMSource> getFuentesMp() {
        return fuentesMp;
    }

    public String getDuracionString() {
        // When the configured unit is hours, the value is shown as is; otherwise it is divided by
        // 24 to show days. For example, 36 hours shows as 1.50.
        if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY) {
            return RmesNumberFormat.format(2, getDuracion());
        }

        return RmesNumberFormat.format(2, getDuracion() / 24);
    }

    public String getDesfaseString() {
        if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY) {
            return RmesNumberFormat.format(2, getDesfase());
        }

        return RmesNumberFormat.format(2, getDesfase() / 24);
    }

    public String getFrecuenciaString() {

        if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY) {
            return RmesNumberFormat.format(2, getFrecuencia());
        }

        return RmesNumberFormat.format(2, getFrecuencia() / 24);
    }

    public String getCriterioMpString() {
        return criterioMp.toString();
    }

    public String getMpSourcesString() {
        return fuentesMp.toString();
    }

    public String getCriterioDoString() {
        return criterioDo != null ? criterioDo.toString() : "";
    }

    public String getDoSourcesString() {
        // Only the first DO criterion's source is shown. A null or empty list gives an empty
        // string.
        return criterioDo != null && !criterioDo.isEmpty() ? criterioDo.get(0).getSource().toString() : "";
    }

    public String getRecursosString() {
        return recursos.cloneResources().toString();
    }

    public String getDisponibilidadString() {
        // The ratio is scaled to a percentage with two decimals: 0.9734 becomes 97.34%.
        return RmesNumberFormat.format(2, disponibilidad * 100) + "%";
    }

    public String getUtilizacionString() {
        return RmesNumberFormat.format(2, utilizacion * 100) + "%";
    }

    public String getUtilizacionEfectivaString() {
        return RmesNumberFormat.format(2, utilizacionEfectiva * 100) + "%";
    }

}
