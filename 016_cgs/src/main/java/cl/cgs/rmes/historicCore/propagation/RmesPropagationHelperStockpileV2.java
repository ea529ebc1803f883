/*
 * Tracks each stockpile's level over time while failures are propagated, and turns upstream and
 * downstream failures into the failures the stockpile passes on. init resets each stockpile that
 * the pre-order visit reaches to its initial level and opens a point list for it. After that,
 * fillStockpile moves a level through a period without failures and updateStockpile moves it
 * through a failure, and each appends a (date, level) point. beforeDateMap holds the date up to
 * which each stockpile is current, so updateStockpile first fills the gap from there to the
 * failure start. init must run first, because addLast expects the stockpile's list to exist.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperStockpileSelector;
import cl.cgs.rmes.historicCore.util.StockpileUtils;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.StockpilePoint;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Propagación de fallas para stockpile.
 */
public class RmesPropagationHelperStockpileV2 implements
        RmesPropagationHelperStockpile {
    private Configuration setts;
    /**
     * Level history per stockpile. addLast keeps the dates in each list strictly increasing.
     */
    private Map<Stockpile, List<StockpilePoint>> map;
    /**
     * Date up to which each stockpile's level is current; the next fill starts from here.
     */
    private Map<Stockpile, Integer> beforeDateMap;
    private final RmesFailureCreator creator;
    private RmesPropagationHelperStockpileSelector selector;

    public RmesPropagationHelperStockpileV2(final Configuration setts) {
        this.creator = new RmesFailureCreatorImpl();
        Keys.get("A");
        this.setts = setts;
        this.selector = new RmesPropagationHelperStockpileSelector(setts,
                this.creator);
    }

    @Override
    public void init(IMesNode root, final int from) {
        // Both maps are replaced, so calling init again discards all earlier history.
        this.map = new HashMap<Stockpile, List<StockpilePoint>>();
        this.beforeDateMap = new HashMap<Stockpile, Integer>();
        root.preOrden(new IMesNodeVisitor() {
            @Override
            public void visit(IMesNode node) {
                if (node.getMesNodeType().isStockpile()) {
                    Stockpile sp = (Stockpile) node;
                    // The level restarts at Q0, and the first point records that level at from.
                    sp.setQInst(sp.getQ0());
                    RmesPropagationHelperStockpileV2.this.map.put(sp,
                            new ArrayList<StockpilePoint>());
                    RmesPropagationHelperStockpileV2.this.addLast(sp, from, sp
                            .getQInst());
                    RmesPropagationHelperStockpileV2.this.beforeDateMap.put(sp,
                            Integer.valueOf(from));
                }
            }
        });
    }

    /**
     * Used when the stockpile itself has an imported failure. The failure is passed on unchanged,
     * and a point with the current level is added at its start. addLast drops that point unless
     * its date is later than the last one, and the level and beforeDateMap are left as they are.
     */
    @Override
    public void updateStockpile(Stockpile sp, RmesFailureComposite failFromSp,
            RmesPropagationData data) {
        data.add(failFromSp);
        addLast(sp, failFromSp.getFrom(), sp.getQInst());
    }

    @Override
    public void updateStockpile(Stockpile sp, RmesFailureComposite failUp,
            RmesFailureComposite failDown, RmesPropagationData data) {
        // verifyRt is given the condition it rejects. At least one failure is required, and when
        // both are given their start and end dates must match.
        StockpileUtils.verifyRt((failUp == null) && (failDown == null),
                "Al menos una falla AAR o AAB debe ser no nula");
        if ((failUp != null) && (failDown != null)) {
            DateFormatRmes df = DateFormatRmes.getInstance();
            StockpileUtils.verifyRt(failUp.getFrom() != failDown.getFrom(),
                    "Inicio de fallas no coincide: fup_from: "
                            + df.format(failUp.getFromAsDate()) + ", fdw_from: "
                            + df.format(failDown.getFromAsDate()));
            StockpileUtils.verifyRt(failUp.getTo() != failDown.getTo(),
                    "Fin de fallas no coincide: fup_to: "
                            + df.format(failUp.getToAsDate()) + ", fdw_to: "
                            + df.format(failDown.getToAsDate()));
        }
        // A missing side counts as zero impact, so its stream flows at the full rate.
        double upImp = failUp != null ? failUp.getImpact() : 0.0D;
        double dwImp = failDown != null ? failDown.getImpact() : 0.0D;
        RmesFailureComposite fail = failUp != null ? failUp : failDown;
        StockpileUtils.verifyRt(fail == null, "Esta falla no puede ser nula");
        // state picks which branch below produces the passed-on failure when the stockpile runs
        // empty.
        int state = StockpileUtils.getStockpileState(failUp, failDown);
        // Brings the level up to the failure start first, so that qEnd below starts from a current
        // level.
        fillStockpile(sp, this.beforeDateMap.get(sp).intValue(),
                fail.getFrom());
        // Net flow per hour during the failure. For example, in 10, out 8, up impact 0.5 and down
        // impact 0 give 5 - 8 = -3.
        double strUpEff = sp.getInStream() * (1.0D - upImp);
        double strDwEff = sp.getOutStream() * (1.0D - dwImp);
        double strSp = strUpEff - strDwEff;
        double ttr = DurationUtil.getSecsToHours(fail.getTo() - fail.getFrom());
        // Unbounded level at the failure end. The three branches below handle running empty,
        // overflowing and staying within range.
        double qEnd = sp.getQInst() + (ttr * strSp);
        double qMax = sp.getQMax();
        if (qEnd <= 0.0D) {
            double ttrSp = ttr;
            double upTime = 0.0D;
            // ttrSp is the time spent empty and upTime is the time until the level reaches zero.
            // For example, qInst 10, strSp -5 and ttr 4 h give qEnd -10, ttrSp 2 h and upTime 2 h.
            // With zero net flow the level is already at or below zero, so the whole failure
            // counts as empty.
            if (strSp != 0.0D) {
                ttrSp = qEnd / strSp;
                upTime = ttr - ttrSp;
            }
            int dateWhenStockpileGoToCero = RmesDateManager.addTimeToDate(
                    fail.getFrom(), upTime);

            addLast(sp, dateWhenStockpileGoToCero, 0.0D);

            if (state == 1) {
                RmesFailureComposite select = fail;
                // Only an empty stretch of at least 2.7777778E-4 hours, which is 1/3600 of an
                // hour, produces a cut failure.
                if (ttrSp >= 2.7777778E-004D) {
                    IInterval intervalFilter = cutInterval(select.getFrom(),
                            select.getTo(), ttrSp);

                    // While the stockpile is empty, output is limited to the effective inflow, so
                    // the impact is the share of effective outflow that inflow cannot cover. For
                    // example, 3 against 5 gives 0.4.
                    double imp_up = 1.0D - (strUpEff / strDwEff);
                    data.add(cutFail(select, intervalFilter, imp_up));
                }
            } else if (state == 2) {
                data.add(failDown);
            } else if (state == 3) {
                // With both failures, the selector picks the one to pass on. Its final ttrSp hours
                // are cut out, and the stretch from the failure start up to that cut is added
                // before it when that stretch has positive length.
                RmesFailureComposite select = (RmesFailureComposite) this.selector
                        .selectOnConflict(sp, failUp, failDown);
                if (ttrSp >= 2.7777778E-004D) {
                    IInterval intervalFilter = cutInterval(select.getFrom(),
                            select.getTo(), ttrSp);

                    StockpileUtils.verifyRt(intervalFilter == null, "imposible");

                    StockpileUtils.verifyRt(
                            intervalFilter.getDurInSecs() <= 0, "imposible");

                    IInterval prev = IntervalFactory.create(fail.getFrom(),
                            intervalFilter.getFrom());
                    if ((prev != null) && (prev.getDurInSecs() > 0)) {
                        data.add(cutFail(select, prev, select.getImpact()));
                    }
                    data.add(cutFail(select, intervalFilter, select
                            .getImpact()));
                }
            }
            // The level is clamped at zero after the failure.
            qEnd = 0.0D;
        } else if (qEnd > qMax) {
            // Time spent full at the end of the failure. For example, qInst 90, qMax 100, strSp 5
            // and ttr 4 h give qEnd 110 and ttr_up 2 h, so the level reaches qMax 2 h after the
            // start and a point is added at that date.
            double ttr_up = (qEnd - qMax) / strSp;
            IInterval intervalFilter = cutInterval(fail.getFrom(), fail.getTo(),
                    ttr_up);
            int date = intervalFilter.getFrom();
            addLast(sp, date, qMax);
            if ((failUp != null) && (failDown != null)) {
                data.add((RmesFailureComposite) this.selector.selectOnConflict(
                        sp, failUp, failDown));
            } else if (failDown != null) {
                data.add(failDown);
            }
            qEnd = qMax;
        } else {
            // Within bounds, an upstream-only failure adds nothing. Only a downstream failure, or
            // the selector's choice between both, is passed on.
            if ((failUp != null) && (failDown != null)) {
                data.add((RmesFailureComposite) this.selector.selectOnConflict(
                        sp, failUp, failDown));
            } else if (failDown != null) {
                data.add(failDown);
            }
        }
        // Stores the bounded level and moves beforeDateMap to the failure end, so the next fill
        // starts there.
        sp.setQInst(qEnd);
        addLast(sp, fail.getTo(), qEnd);
        this.beforeDateMap.put(sp, Integer.valueOf(fail.getTo()));
    }

    /**
     * Moves the level linearly at inStream - outStream per hour and clamps it to [0, qMax]. For
     * example, level 20, in 10 and out 4 over 3 h give 38. An empty or reversed range changes
     * nothing, not even beforeDateMap.
     */
    @Override
    public void fillStockpile(Stockpile sp, int from, int to) {
        if (to <= from) {
            return;
        }
        double actual = sp.getQInst();
        double duration = DurationUtil.getSecsToHours(to - from);
        actual += duration * (sp.getInStream() - sp.getOutStream());
        if (actual > sp.getQMax()) {
            actual = sp.getQMax();
        } else if (actual < 0.0D) {
            actual = 0.0D;
        }
        sp.setQInst(actual);
        addLast(sp, to, sp.getQInst());
        this.beforeDateMap.put(sp, Integer.valueOf(to));
    }

    /**
     * Returns the last ttr hours of [from, to] by moving the start forward by the total duration
     * minus ttr. For example, a 4 h range with ttr 1.5 h starts 2.5 h after from.
     */
    private IInterval cutInterval(int from, int to, double ttr) {
        double correction = DurationUtil.secsToHours(to - from) - ttr;
        int dateCorrected = RmesDateManager.addTimeToDate(from, correction);
        return new Interval(dateCorrected, to);
    }

    /**
     * Cuts the failure to the interval, then rescales the cut's units so the given impact replaces
     * the cut's own.
     */
    private RmesFailureComposite cutFail(RmesFailureComposite fail,
            IInterval interval, double imp) {
        RmesFailureComposite cutFail = fail.cut(interval);

        recursiveUpdateImpact(cutFail, imp);

        return cutFail;
    }

    /**
     * Multiplies each unit impact by imp divided by the composite's current impact. For example,
     * composite 0.5 and imp 0.4 scale each unit by 0.8.
     */
    private void recursiveUpdateImpact(RmesFailureComposite fail, double imp) {
        double rate = imp / fail.getImpact();
        for (RmesFailureUnit unit : fail.getUnits()) {
            unit.setImpact(rate * unit.getImpact());
        }
    }

    /**
     * Appends a point only when its date is later than the last point's date. Equal or earlier
     * dates are dropped, so each list stays strictly increasing. The stockpile must already have a
     * list from init.
     */
    private void addLast(Stockpile sp, int rdate, double qinst) {
        List<StockpilePoint> points = this.map.get(sp);
        int n = points.size();
        if (n == 0) {
            this.map.get(sp).add(new StockpilePoint(rdate, qinst));
            return;
        }
        StockpilePoint lastPoint = points.get(n - 1);
        if (rdate > lastPoint.getDate()) {
            this.map.get(sp).add(new StockpilePoint(rdate, qinst));
        }
    }

    /**
     * Returns the live field, which init replaces each time it runs.
     */
    public Map<Stockpile, List<StockpilePoint>> getMap() {
        return this.map;
    }

    @Override
    public List<StockpilePoint> getPoints(Stockpile sp) {
        return this.map.get(sp);
    }
}
