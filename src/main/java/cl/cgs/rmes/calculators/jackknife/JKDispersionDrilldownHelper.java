/*
 * Adds a "Drilldown" item to the top of a JFreeChart panel's popup menu, acting on the XY item the
 * mouse last passed over. On click, a series keyed by a non-equipment subsystem opens a drilldown
 * dialog built from the shared context's calculate data, interval and empty-node flag. Each
 * dialog's chart gets its own helper, so drilldown can repeat level by level.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.chart.ChartMouseAdapter;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.entity.XYItemEntity;

public class JKDispersionDrilldownHelper {
    
    private Window window;
    private JackKnifeContext context;
    // Entidad de interes
    private XYItemEntity entity;    
        
    public JKDispersionDrilldownHelper(Window window, JackKnifeContext context) {
        this.window = window;
        this.context = context;
    }
    
    public void install(ChartPanel cp) {
        // Listener
        cp.addChartMouseListener(new ChartMouseAdapter() {            
            @Override
            public void chartMouseMoved(ChartMouseEvent cme) {
                if (cme.getEntity() != null) {
                    if (cme.getEntity() instanceof XYItemEntity) {
                        // Non-XY entities and empty areas leave the previous entity in place.
                        entity = (XYItemEntity) cme.getEntity();
                    }
                }
            }
        });
        // Popup
        JPopupMenu jpm = cp.getPopupMenu();
        // Index 0 places the item at the top of the chart's existing popup menu.
        jpm.add(new JMenuItem(new SimpleAction("Drilldown") {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                if (entity == null) {
                    return;
                }
                int seriesIndex = entity.getSeriesIndex();
                Comparable c = entity.getDataset().getSeriesKey(seriesIndex);
                if (!(c instanceof JackKnifeComparableSubsystem)) {
                    return;
                }
                JackKnifeComparableSubsystem jkcs = (JackKnifeComparableSubsystem) c;
                Subsystem ss = jkcs.getSubsystem();
                // Equipment is refused with a message; only non-equipment subsystems can be
                // drilled into.
                if (ss.isEquipment()) {
                    Utilities.showInfo(window, Keys.get("Accion_permitida_solo_para_subsistemas"));
                    return;
                }
                JackKnifeCalculateData cd = context.getCalculateData();
                IInterval intv = context.getInterval();
                boolean ien = context.isIncludeEmptyNodes();
                JKDispersionDrilldownDialog dialog = new JKDispersionDrilldownDialog(
                        window, 
                        cd, 
                        intv, 
                        ss,
                        ien
                );
                // The dialog serves as the new helper's window, so its messages and nested dialogs
                // are parented to the dialog.
                JKDispersionDrilldownHelper helper = 
                        new JKDispersionDrilldownHelper(dialog, context);
                helper.install(dialog.getPanel().getChartPanel());
                dialog.showMe();
            }
        }), 0);
    }     
}
