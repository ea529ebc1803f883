/*
 * Handles clicks on the failure-mode chart of one subsystem. It opens either a two-item menu or
 * the failure-mode seeker directly. If the subsystem is an equipment, a popup menu offers the
 * failure-mode analyzer or the cause finder, and the click event is kept so the chosen action can
 * act on it later. Otherwise the click goes straight to RmesFailureModeSeekerChartMouseListener.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicReportPanel;
import cl.cgs.rmes.calculators.pareto.sistemic.RmesFailureModeSeekerChartMouseListener;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.chart.ChartMouseAdapter;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.entity.CategoryItemEntity;

/**
 * Second-level chart listener, created by OeeChartAlg2PanelSubsystemChartListener for each
 * failure-mode chart it opens.
 */
public class OeeChartAlg2PanelSubsystemChartListenerListener extends ChartMouseAdapter {

    private Window win;
    private ParetoSystemicReportPanel panel;
    private EffectivenessContext ctx;
    private Subsystem subsystem;
    /**
     * Passed on unchanged to OeeChartAlg2CauseFinder.
     */
    private Map<String,Subsystem> nickToSubsystem;

    public OeeChartAlg2PanelSubsystemChartListenerListener(final Window window, final ParetoSystemicReportPanel panel,
                    final EffectivenessContext context, final Subsystem ssSelected, final Map<String, Subsystem> nickToSubsystem) {
            this.win = window;
            this.panel = panel;
            this.ctx = context;
            this.subsystem = ssSelected;
            this.nickToSubsystem = nickToSubsystem;
    }

        /**
         * Unlike moves, clicks are not checked for hitting a bar here; every click is forwarded,
         * and the receiving classes get the raw event.
         */
        @Override
        public void chartMouseClicked(final ChartMouseEvent cme) {
            if(subsystem.isEquipment()){
                final JPopupMenu menu = new JPopupMenu();
                    // Each action builds a new handler when chosen and gives it the original chart
                    // event captured in cme.
                    menu.add(new JMenuItem(new SimpleAction(Keys.get("Analizador_Modos_de_Falla")) {
                        @Override
                        public void actionPerformed(final ActionEvent e) {
                            new RmesFailureModeSeekerChartMouseListener(win,panel,ctx,subsystem).chartMouseClicked(cme);
                        }
                    }));
                    menu.add(new JMenuItem(new SimpleAction(Keys.get("Causas")) {
                        @Override
                        public void actionPerformed(final ActionEvent e) {
                            new OeeChartAlg2CauseFinder(win,panel,ctx,subsystem,nickToSubsystem).find(cme);
                        }
                    }));
                    // The menu opens at the click's position relative to the panel.
                    menu.show(panel, cme.getTrigger().getX(), cme.getTrigger().getY());
            }else{
                 new RmesFailureModeSeekerChartMouseListener(win,panel,ctx,subsystem).chartMouseClicked(cme);
            }
                   
        }

        /**
         * Sets the cursor on the whole report panel: a hand over bars, the default elsewhere.
         */
        @Override
        public void chartMouseMoved(final ChartMouseEvent cme) {
                if (!(cme.getEntity() instanceof CategoryItemEntity)) {
                        panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                } else {
                        panel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                }
        }
}
