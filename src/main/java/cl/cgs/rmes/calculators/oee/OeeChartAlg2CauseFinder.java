/*
 * Answers a click on a failure-mode bar of one equipment's chart with a Pareto of that mode's
 * causes. find sums, per cause id, the hours of the equipment's tuples that carry the clicked
 * failure mode, clipped to the selected interval. It then sorts the causes by hours, descending,
 * adds share and cumulative share, and opens OeeChartAlg2CauseFinderDialog. nickToSubsystem
 * resolves cause ids to subsystems by nickname.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartData;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicReportPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableString;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.entity.CategoryItemEntity;

/**
 * Encuentra las causas de un modo de falla particular de solo un equipo.
 * Muestra el resultado en un grafico pareto.
 */
public class OeeChartAlg2CauseFinder {
    private final Window                    window;

    private final JPanel                    panel;

    private final EffectivenessContext              context;

    private final Subsystem                 equipment;

    /**
     * Keyed by subsystem nickname, which is matched against each tuple's cause id.
     */
    private final Map<String, Subsystem>    nickToSubsystem;

    /**
     * Builds the nickname map by visiting the whole chain in pre-order. If two subsystems share a
     * nickname, the one visited later wins.
     */
    public OeeChartAlg2CauseFinder(final Window window,
                                   final JPanel panel,
                                   final EffectivenessContext context,
                                   final Subsystem ss) {
        this.window= window;
        this.panel= panel;
        this.context= context;
        this.equipment= ss;
        this.nickToSubsystem= new HashMap<String, Subsystem>();
        context.getChain().getRootSubsystem().preOrden(new ISubsystemVisitor() {
            public void visit(final Subsystem ss) {
                OeeChartAlg2CauseFinder.this.nickToSubsystem.put(ss.getNickname(), ss);
            }
        });
    }

    /**
     * Reuses a map supplied by the caller instead of walking the chain again.
     */
    public OeeChartAlg2CauseFinder(final Window window,
                                   final ParetoSystemicReportPanel panel,
                                   final EffectivenessContext context,
                                   final Subsystem ss,
                                   final Map<String,Subsystem> nickToSubsystem) {
        this.window= window;
        this.panel= panel;
        this.context= context;
        this.equipment= ss;
        this.nickToSubsystem= nickToSubsystem;
    }

    /**
     * Returns without effect unless the subsystem is an equipment and the click hit a category
     * bar. The bar's column key holds the failure-mode code.
     */
    public void find(final ChartMouseEvent cme) {
        if( !this.equipment.isEquipment() )
            return;
        if( !(cme.getEntity() instanceof CategoryItemEntity) )
            return;
        final CategoryItemEntity cie= (CategoryItemEntity) cme.getEntity();
        final ComparableString cs= (ComparableString) cie.getColumnKey();
        final String failureModeCode= cs.getKey();

        // (1) find causes
        final Map<String,Double> map= new HashMap<String,Double>();
        final IInterval interval= this.context.getSelectedInterval();

        final List<Tuple> tuples= this.equipment.getTuples();
        for(final Tuple tuple : tuples) {

            // cut is null when the tuple does not overlap the selected interval. Otherwise only
            // the overlapping part is counted.
            final IInterval cut= IntervalUtilities.cut(tuple.getFrom(), tuple.getTo(), interval.getFrom(), interval.getTo());
            if( cut==null )
                continue;

            // The tuple's failure-mode id is trimmed before the comparison; the code from the
            // chart is compared as it is.
            if( tuple.getFailureModeId().trim().equals(failureModeCode) ) {
                String blame= tuple.getCauseId();

                // Tuples with no usable cause (null, empty or "-1") are left out of the Pareto.
                if( blame==null || blame.isEmpty() || blame.equals("-1") )
                    continue;

                // Hours add up per cause. Example: two overlapping tuples blaming X for 1.5 h and
                // 2 h give X = 3.5 h.
                double dur= cut.getDurInHours();
                Double val= map.get(blame);
                val= val==null ? dur : val+dur;
                map.put(blame, val);
            }
        }

        // handle case of none found :)
        if( map.isEmpty() ) {
            Utilities.showInfo(this.panel,
                               "No se encontraron causas para el modo de falla '"+failureModeCode+"' del equipo '"+
                               this.equipment.getName()+"'"
                              );
            return;
        }

        // (2) sort causes desc.
        double total= 0;
        final List<ParetoSystemicChartData> list= new ArrayList<ParetoSystemicChartData>();
        for(final Map.Entry<String,Double> e : map.entrySet()) {
            final String key= e.getKey();
            final Double value= e.getValue();
            // Null when no subsystem has this nickname; the cause is still charted under its id.
            final Subsystem ss= this.nickToSubsystem.get(key);
            final ParetoSystemicChartData data= new ParetoSystemicChartData(key, key, ss);
            data.setTotal(value);
            list.add(data);

            total+= data.getTotal();
        }
        // Sorted by hours, descending, which the Pareto's cumulative percentages depend on.
        Collections.sort(list, new Comparator<ParetoSystemicChartData>() {
            public int compare(final ParetoSystemicChartData o1,
                               final ParetoSystemicChartData o2) {
                return -Double.compare(o1.getTotal(), o2.getTotal());
            }
        });

        // (3) put percentages
        double perAcum= 0;

        // Shares are fractions of the total, not percentages. Example: 3.5 h and 1.5 h out of 5
        // give 0.7 and 0.3, with cumulative values 0.7 and 1.0.
        for(int i=0; i<list.size(); i++) {
            final ParetoSystemicChartData data= list.get(i);
            double per= data.getTotal()/total;
            perAcum+= per;
            data.setPer(per);
            data.setPerAccum(perAcum);
        }

        // (4) pop dialog
        final OeeChartAlg2CauseFinderDialog dialog= new OeeChartAlg2CauseFinderDialog(this.window,
                                                                                     this.context,
                                                                                     failureModeCode,
                                                                                     list);
        dialog.showMe();
    }
}
