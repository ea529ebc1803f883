package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.StockpilePoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RmesPropagationHelperStockpile {

    private Map<Stockpile, List<StockpilePoint>> map;
    private int beforeDate = 0;



    /**
     * Inicializa el cálculo de logística a partir de la primera fecha del chunkInterval
     * (intervalo actual).
     *
     * @param root
     * @param from
     */
    public void init(IMesNode root, final int from) {
        // Rebuilt on every init, so points from earlier chunks are discarded.
        this.map = new HashMap<Stockpile, List<StockpilePoint>>();

        root.preOrden(new IMesNodeVisitor () {
            @Override
            public void visit(IMesNode node) {
                if ((node instanceof Stockpile)) {
                    Stockpile sp = (Stockpile) node;
                    // Each stockpile restarts at its initial level Q0, and its first point is the
                    // chunk start.
                    sp.setQInst(sp.getQ0());
                    map.put(sp, new ArrayList<StockpilePoint>());
                    map.get(sp).add(new StockpilePoint(from, sp.getQInst()));
                    // todos quedan con el mismo valor al inicializar el cálculo
                    beforeDate = from;
                }
            }
        });
    }



    /**
     * Registra la falla originada en el pulmón sin variar su nivel.
     *
     * @param sp
     * @param failFromSp
     * @param data
     */
    public void updateStockpile(Stockpile sp, RmesFailureComposite failFromSp, RmesPropagationData data) {
        // llena el pulmón hasta el inicio de la falla
        fillStockpile(sp, beforeDate, failFromSp.getFrom());
        // fijo el efecto en los siguiente stockpiles
        data.add(failFromSp);
        // sin embargo yo me quedo sin efecto en este sp...
        map.get(sp).add(new StockpilePoint(failFromSp.getFrom(), sp.getQInst()));
        // The next fill starts from the end of this failure, so the stockpile level is held
        // constant during it.
        beforeDate = failFromSp.getTo();
    }



    /**
     * Actualiza y llena el pulmón cuando PUEDE existir una falla upstream y una
     * falla downstream. Al menos una de ellas debe ser no nula.
     *
     * @param sp
     * @param failUp puede ser null
     * @param failDown puede ser null
     * @param data
     */
    public void updateStockpile(Stockpile sp, RmesFailureComposite failUp, RmesFailureComposite failDown,
                                RmesPropagationData data) {

        // A missing failure counts as zero impact, leaving that stream at full rate.
        double upImp = (failUp != null) ? failUp.getImpact() : 0;
        double dwImp = (failDown != null) ? failDown.getImpact() : 0;
        // Throws on null if both failures are null; the upstream failure takes precedence in
        // defining the interval.
        IFailure f = (failUp != null) ? failUp : failDown;

        // 1. llena el pulmón hasta la fecha de propagación de la falla
        fillStockpile(sp, beforeDate, f.getFrom());

        // 2. calcula la variación de pulmón
        double strUpEff = sp.getInStream() * (1 - upImp);
        // Example: in 100 t/h with up impact 0.5 and out 80 t/h with no impact gives 50 - 80 = -30
        // t/h.
        double strDwEff = sp.getOutStream() * (1 - dwImp);
        // tasa de entrada menos tasa de salida
        // a ella se les aplica la disponibilidad para estar "efectivos"
        double strSp = strUpEff - strDwEff; // ton/hr
        RmesFailureComposite fail = (failUp != null) ? failUp : failDown;
        double ttr = DurationUtil.getSecsToHours(fail.getTo() - fail.getFrom());
        // Level at the end of the failure if no limits applied; it may be negative or above the
        // maximum.
        double qEnd = sp.getQInst() + ttr * strSp;

        // 3. aplica la lógica según el comportamiento del pulmón:
        // vacía, llena, normal.
        if (strSp < 0) {
            // vacia...
            if (failDown != null) {
                data.add(failDown); // hay impacto fijo del downstream.

                if (qEnd < 0) {
                    // se afecta por todo el downstream
                    // pero no se afecta por todo el upstream (impacta sólo
                    // en el corte), por tanto, se ajusta el intervalo de la
                    // falla downstream...
                    double ttr_from_end = qEnd / strSp;
                    // qEnd and strSp are both negative, so ttr_from_end is the hours spent empty;
                    // the remainder is the time until it emptied.
                    double ttr_from_begin = ttr - ttr_from_end;

                    // fecha en la cual se vació...
                    int date = RmesDateManager.addTimeToDate(failDown.getFrom(), ttr_from_begin);
                    map.get(sp).add(new StockpilePoint(date, 0d));
                    qEnd = 0;
                }
            } else {
                // sólo falla upstream
                if (qEnd < 0) {
                    // hay que determinar el intervalo donde efectivamente se
                    // podría propagar la falla por impacto.
                    double ttr_up = qEnd / strSp; // en horas

                    // al menos un segundo, expresado en horas
                    if (ttr_up >= 0.00027777778) {
                        // Only the trailing part of the upstream failure, when the stockpile is
                        // already empty, is propagated downstream.
                        IInterval intervalFilter = cutInterval(failUp.getFrom(), failUp.getTo(), ttr_up);
                        // Residual impact is the share of downstream demand the reduced inflow
                        // cannot cover, e.g. 50/80 gives 0.375. Without a downstream failure
                        // strDwEff is the full outflow.
                        double imp_up = 1 - (strUpEff / strDwEff);
                        data.add(cutFail(failUp, intervalFilter, imp_up));
                        map.get(sp).add(new StockpilePoint(intervalFilter.getFrom(), 0d));
                    }
                    // The level never goes below zero, even when the empty interval is under a
                    // second and nothing is propagated.
                    qEnd = 0;
                }
            }

        } else {
            if (failDown != null) {
                data.add(failDown);
            }

            // llena... hasta el máximo...
            double qMax = sp.getQMax();
            if (qEnd > qMax) {
                // sólo se registra el punto de llenado si no estaba lleno
                if (sp.getQInst() != qMax) {
                    // Hours spent full at the end of the failure; the fill date is where the
                    // interval cut for those hours begins.
                    double ttr_up = (qEnd - qMax) / strSp;

                    if (fail == null) {
                        throw new RuntimeException("La falla no puede ser nula");
                    }

                    IInterval intervalFilter = cutInterval(fail.getFrom(), fail.getTo(), ttr_up);
                    int date = intervalFilter.getFrom();
                    map.get(sp).add(new StockpilePoint(date, qMax));
                }
                // The level is capped at QMax.
                qEnd = qMax;
            }
        } // normal

        fail = (failUp != null) ? failUp : failDown;
        sp.setQInst(qEnd);
        // The closing point is always at the end of the failure that defined the interval.
        map.get(sp).add(new StockpilePoint(fail.getTo(), qEnd));
        beforeDate = fail.getTo();
    }



    /**
     * Se llena hasta "to" a la misma tasa del sp partiendo desde from, sin
     * superar el máximo del pulmón.
     *
     * @param sp
     * @param from
     * @param to
     */
    public void fillStockpile(Stockpile sp, int from, int to) {
        // Nothing is done for empty or backwards intervals. Only the maximum is capped; a negative
        // net rate can leave the level below zero.
        if (to > from) {
            double actual = sp.getQInst();
            double duration = DurationUtil.getSecsToHours(to - from);
            actual += duration * (sp.getInStream() - sp.getOutStream());
            if (actual > sp.getQMax()) {
                actual = sp.getQMax();
            }
            sp.setQInst(actual);
            map.get(sp).add(new StockpilePoint(to, sp.getQInst()));
            beforeDate = to;
        }
    }



    /**
     * Recorta el intervalo [from, to] dejando sólo las últimas ttrInHours horas.
     *
     * @param from
     * @param to
     * @param ttrInHours
     */
    private IInterval cutInterval(int from, int to, double ttrInHours) {
        // de manera que la corrección se anyade a "from", es decir, quedarse a la derecha del intv original.
        double correction = DurationUtil.secsToHours(to - from) - ttrInHours;
        int dateCorrected = RmesDateManager.addTimeToDate(from, correction);
        return new Interval(dateCorrected, to);
    }



    /**
     * Corta la falla al intervalo indicado y le asigna el impacto dado.
     *
     * @param fail
     * @param interval
     * @param imp
     */
    private RmesFailureComposite cutFail(RmesFailureComposite fail, IInterval interval, double imp) {
        // corta la falla y luego deriva el impacto a cada hoja.
        RmesFailureComposite cutFail = fail.cut(interval);
        recursiveUpdateImpact(cutFail, imp);
        return cutFail;
    }



    /**
     * Actualiza el impacto de las hojas.
     *
     * ACTUALIZA CON LA PROPORCIÓN DEL OBJETIVO IMPACTO/IMPACTOACTUAL!!!!
     * NO CON EL VALOR DIRECTO.
     *
     * @param fail
     * @param imp
     */
    private void recursiveUpdateImpact(RmesFailureComposite fail, double imp) {
        // Units are scaled by a ratio, not set, so their relative weights hold; a zero current
        // impact gives an infinite or NaN rate.
        double rate = imp / fail.getImpact();
        Iterator<RmesFailureUnit> iterator = fail.getUnits().iterator();
        while (iterator.hasNext()) {
            RmesFailureUnit unit = iterator.next();
            unit.setImpact(rate * unit.getImpact());
        }
    }



    public Map<Stockpile, List<StockpilePoint>> getMap() {
        return this.map;
    }
}
