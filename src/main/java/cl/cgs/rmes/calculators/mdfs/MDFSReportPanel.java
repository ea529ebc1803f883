/*
 * Lays out the MDFS report as three tabs: the main report, major equipment and failure-mode
 * categories. Each tab holds a sub-panel built with the same window and MDFSContext, so all three
 * read and change one shared context. The constructor order matters: initComponents creates the
 * tabs, initI18NResources renames them by index, and initValues fills them.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.apache.log4j.Logger;

/**
 * Panel with the MDFS report tabs.
 *
 */
public class MDFSReportPanel extends JPanel {

    private static final Logger LOG = Logger.getLogger(MDFSReportPanel.class);

    private final Window window;

    private final MDFSContext context;

    /**
     * Sub-panels are kept as fields only; this class reads nothing back from them.
     */
    private MDFSReportPanelReport panelReport;

    private MDFSReportPanelEquipos panelEquipos;

    private MDFSReportPanelCategorias panelCategorias;

    // Variables declaration - do not modify
    private JPanel tabCategorias;
    private JPanel tabEquipos;
    private JPanel tabReport;
    private JTabbedPane tabbed;
    // End of variables declaration

    /**
     * Creates new form MDFSPanel
     */
    public MDFSReportPanel(Window window, MDFSContext context) {
        this.window = window;
        this.context = context;

        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Titles are set by position, so they must follow the tab order in initComponents: 0 report, 1
     * equipment, 2 categories.
     */
    private void initI18NResources() {
        tabbed.setTitleAt(0, Keys.Reporte);
        tabbed.setTitleAt(1, Keys.get("Equipos_Mayores"));
        tabbed.setTitleAt(2, Keys.get("Categorias_MdF"));
    }

    /**
     * The sub-panels are created in tab order after the tab containers exist; each one is built
     * straight away, including the tabs that are not yet visible.
     */
    private void initValues() {
        this.panelReport = new MDFSReportPanelReport(window, context);
        tabReport.add(panelReport);

        // Major equipment
        this.panelEquipos = new MDFSReportPanelEquipos(window, context);
        tabEquipos.add(panelEquipos);

        // Failure mode categories
        this.panelCategorias = new MDFSReportPanelCategorias(window, context);
        tabCategorias.add(panelCategorias);

    }

    public void setSuite() {
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        tabbed = new JTabbedPane();
        tabReport = new JPanel();
        tabEquipos = new JPanel();
        tabCategorias = new JPanel();

        setLayout(new BorderLayout());

        tabReport.setLayout(new BoxLayout(tabReport, BoxLayout.LINE_AXIS));
        // The placeholder titles in angle brackets are replaced by initI18NResources.
        tabbed.addTab("<Reporte>", tabReport);

        tabEquipos.setLayout(new BoxLayout(tabEquipos, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Equipos Mayores>", tabEquipos);

        // Unlike the other two tabs, this one stacks its content vertically.
        tabCategorias.setLayout(new BoxLayout(tabCategorias, BoxLayout.PAGE_AXIS));
        tabbed.addTab("< Categorias Mdf>", tabCategorias);

        add(tabbed, BorderLayout.CENTER);
    }// </editor-fold>

}
