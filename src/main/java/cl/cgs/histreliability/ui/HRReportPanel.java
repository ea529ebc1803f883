/*
 * Shows a two-tab report, one tab for reliability and one for failure rate, for the subsystem
 * currently selected, and refreshes it from notifier events. The constructor first builds the
 * tabbed pane, then swaps the placeholder tab titles for localized ones, then puts one sub-panel
 * into each tab. This order matters because the last two steps use components created by
 * initComponents. listen handles SELECT and REMOVE by setting the current subsystem and pushing
 * the context's data for it into both sub-panels; CALCULATE only records the data carried by the
 * event.
 */
package cl.cgs.histreliability.ui;

import cl.cgs.histreliability.HRFailRatePanel;
import cl.cgs.histreliability.HRReliabilityPanel;
import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.calculators.reliability.HRData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;

import java.awt.Window;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class HRReportPanel extends JPanel implements RmesNotifierListener {

    private final Window window;
    private final HRContext context;
    //components
    private HRReliabilityPanel panelRel;
    private HRFailRatePanel panelFailRate;
    //data
    private HRData data;
    private Subsystem ss;

    public HRReportPanel(Window window, HRContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Indices 0 and 1 follow the order in which initComponents calls addTab, so reordering the
        // tabs there would swap these titles.
        tabbed.setTitleAt(0, Keys.get("Confiabilidad"));
        tabbed.setTitleAt(1, Keys.get("Tasa_de_Falla"));
    }

    private void initValues() {
        panelRel = new HRReliabilityPanel(window, context);
        tabRel.add(panelRel);
        panelFailRate = new HRFailRatePanel(window, context);
        tabFailRate.add(panelFailRate);
    }

    /**
     * The params values are cast without a type check, so a "data" or "ss" entry of another type
     * throws ClassCastException; any other event name is ignored.
     */
    public void listen(Object source, String eventName, Map<String, Object> params) {
        if ("CALCULATE".equals(eventName)) {
            data = (HRData)params.get("data");
        } else
        if ("SELECT".equals(eventName)) {
            ss = (Subsystem)params.get("ss");
            updateForm();
        } else
        if ("REMOVE".equals(eventName)) {
            // With the selection cleared, both panels are refreshed with a null subsystem and
            // whatever context.getData() returns for a null key.
            ss = null;
            updateForm();
        }
    }

    private void updateForm() {
        // Each panel gets its own lookup of the same subsystem in the context's data, so both
        // always show the same entry.
        panelRel.updateForm(ss, context.getData().get(ss));
        panelFailRate.updateForm(ss, context.getData().get(ss));
    }

    public JTabbedPane getTabbed() {
        return tabbed;
    }

    // Fields
    private javax.swing.JPanel tabFailRate;
    private javax.swing.JPanel tabRel;
    private javax.swing.JTabbedPane tabbed;

    private void initComponents() {
        tabbed = new javax.swing.JTabbedPane();
        tabRel = new javax.swing.JPanel();
        tabFailRate = new javax.swing.JPanel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));
        tabRel.setLayout(new BoxLayout(tabRel, BoxLayout.LINE_AXIS));
        // The angle-bracket titles are placeholders that initI18NResources overwrites by index
        // right after construction.
        tabbed.addTab("<Confiabilidad>", tabRel);

        tabFailRate.setLayout(new javax.swing.BoxLayout(tabFailRate, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Tasa_de_Falla>", tabFailRate);

        add(tabbed);
    }
}
