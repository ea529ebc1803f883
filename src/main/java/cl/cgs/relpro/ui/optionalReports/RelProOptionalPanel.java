/*
 * Panel with one tab per subsystem in either the critical-equipment list or the bad-actors list of
 * the context, each holding a RelProOptionalChartsPanel for that subsystem. The critEquip flag,
 * fixed at construction, picks which list. updateForm is run by the constructor and can be called
 * later. It clears the tabs and rebuilds them, and getPanels returns the chart panels made by the
 * latest rebuild.
 */
package cl.cgs.relpro.ui.optionalReports;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.rmes.common.Subsystem;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class RelProOptionalPanel extends JPanel {

    private final RelProContext context;
    private List<Subsystem> ssList = new ArrayList<>();
    private final Window window;
    private final boolean critEquip;
    private List<RelProOptionalChartsPanel> panels;

    public RelProOptionalPanel(Window window, RelProContext context, boolean critEquip) {
        this.window = window;
        this.context = context;
        this.critEquip = critEquip;
        initComponents();
        updateForm();
    }

    /**
     * Each rebuild makes a fresh panels list whose order matches ssList and the tab order. The tab
     * titles are the subsystem names.
     */
    private void initValues() {
        panels = new ArrayList<>();
        for (int i = 0; i < ssList.size(); i++) {
            RelProOptionalChartsPanel panelCharts = new RelProOptionalChartsPanel(window, context, ssList.get(i), critEquip);
            tabbed.add(ssList.get(i).getName(), panelCharts);
            panels.add(panelCharts);
        }
    }

    public List<RelProOptionalChartsPanel> getPanels() {
        return panels;
    }

    /**
     * Either inclusion flag triggers a rebuild from this panel's own list, whatever critEquip is.
     * When neither is set, only the tabs are cleared and panels keeps its earlier value, or null
     * if no rebuild has run.
     */
    public final void updateForm() {
        tabbed.removeAll();
        if (context.isIncludedCritEquip() || context.isIncludedBadActors()) {
            ssList = critEquip ? context.getListCritEquip() : context.getListBadActors();
            initValues();
        }
    }

    private JTabbedPane tabbed;

    private void initComponents() {

        tabbed = new JTabbedPane();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        add(tabbed);
    }
}
