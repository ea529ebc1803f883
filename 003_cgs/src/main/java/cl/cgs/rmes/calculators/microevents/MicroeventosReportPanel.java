/*
 * Builds the Microeventos report view: a split pane with a subsystem tree on the left, a
 * MicroeventosReportPanelTable on the right, and a bottom bar with a calculate button. The
 * constructor first creates the empty containers, then sets texts, then fills them with the tree
 * and the table and attaches the mouse listeners. A click on the tree reloads the table for the
 * selected subsystem. A double click on a table row whose origin node is not the current tree
 * selection selects that node in the tree and reloads the table for it. The calculate action is
 * given this panel along with the window and context.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisible;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

/**
 * Panel principal del reporte de Microeventos en Calculadores.
 */
public class MicroeventosReportPanel extends JPanel {

    private final Window window;
    private final MicroeventosContext context;
    private MesNodeTTPanel treePanel;
    private MicroeventosReportPanelTable panelTable;
    private JButton buttonCalculate;
    private JPanel panelButtons;
    private JPanel panelButtonsLeft;
    private JPanel panelButtonsRight;
    private JPanel panelCenter;
    private JSplitPane split;
    private JPanel splitLeft;
    private JPanel splitRight;
    private JTabbedPane tabbed;

    /**
     * Constructor del panel de reporte de Microeventos.
     * 
     * @param window Ventana padre
     * @param context Contexto con cálculo, propagador y configuración de filtros
     */
    public MicroeventosReportPanel(Window window, MicroeventosContext context) {

        this.window = window;
        this.context = context;
        // This order is required because initValues adds to splitLeft, splitRight and
        // panelButtonsLeft and sets the action on buttonCalculate, all of which exist only after
        // initComponents.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {

        buttonCalculate.setText(Keys.Calcular);
    }

    private void initValues() {

        // The tree model is rooted at the root subsystem of the context's chain, so the tree can
        // only select nodes of that chain.
        treePanel = new MesNodeTTPanel(this, new SimpleSubsystemTTModel(context.getChain().getRootSubsystem()), false);
        treePanel.showList(context.getChain());
        treePanel.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        splitLeft.add(treePanel);
        // Any click, single or double, reloads the report for whatever the tree now has selected.
        treePanel.getTreeTable().addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {

                updateReport();
            }
        });
        panelButtonsLeft.add(new RmesToggleTreeVisible(split));

        panelTable = new MicroeventosReportPanelTable(this.window, this.context);
        splitRight.add(panelTable);
        panelTable.getTable().addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {

                if (e.getClickCount() == 2) {

                    // The table has a row sorter, so the selected view row must be mapped to a
                    // model row before indexing the units list; for example, after a descending
                    // sort view row 0 may be model row 9.
                    int vrow = panelTable.getTable().getSelectedRow();
                    int mrow = panelTable.getTable().convertRowIndexToModel(vrow);
                    IMesNode origin = panelTable.getTableModel().getUnits().get(mrow).getOrigin();
                    // Skipping a null origin or the node already selected avoids reselecting it
                    // and rebuilding the same report.
                    if (origin != null && origin != treePanel.getTreeTable().getSelectedNode()) {

                        treePanel.getTreeTable().setSelectedNode(origin);
                        // The cast assumes every origin reached here is a Subsystem.
                        updateReport((Subsystem) origin);
                    }
                }
            }
        });
        buttonCalculate.setAction(new MicroeventosCalculateAction(this.window, this.context, this));
    }

    /**
     * Actualiza el reporte para el subsistema seleccionado en el árbol.
     */
    public void updateReport() {

        // If nothing is selected this passes null, and updateView returns at once, so the table
        // keeps its previous rows.
        Subsystem ss = (Subsystem) treePanel.getTreeTable().getSelectedNode();
        updateReport(ss);
    }

    /**
     * Actualiza el reporte para un subsistema específico.
     * 
     * @param ss Subsistema a mostrar
     */
    public void updateReport(Subsystem ss) {

        panelTable.updateView(ss);
    }

    /**
     * Public so the owner can style the panel after construction; buttonCalculate must already
     * exist, which the constructor guarantees.
     */
    public void setSuite() {

        ButtonSuite style = new ButtonSuite();
        style.setMargin(this);
        style.paintCalculateButton(this.buttonCalculate);
    }

    /**
     * Obtiene el panel de botones izquierdos para agregar botones adicionales.
     * 
     * @return Panel izquierdo de botones
     */
    public JPanel getPanelButtonsLeft() {
        return panelButtonsLeft;
    }

    /**
     * Obtiene el panel de botones derechos.
     * 
     * @return Panel derecho de botones
     */
    public JPanel getPanelButtonsRight() {
        return panelButtonsRight;
    }

    private void initComponents() {

        this.panelCenter = new JPanel();
        this.split = new JSplitPane();
        this.splitLeft = new JPanel();
        this.splitRight = new JPanel();
        this.tabbed = new JTabbedPane();
        this.panelButtons = new JPanel();
        this.panelButtonsLeft = new JPanel();
        this.panelButtonsRight = new JPanel();
        this.buttonCalculate = new JButton();

        setLayout(new BorderLayout());

        panelCenter.setLayout(new BorderLayout());

        // The divider starts 320 pixels from the left, which sets the initial width of the tree
        // side.
        this.split.setDividerLocation(320);

        // A line-axis BoxLayout lets the single tree panel stretch across the left side.
        this.splitLeft.setLayout(new BoxLayout(this.splitLeft, BoxLayout.LINE_AXIS));
        this.split.setLeftComponent(this.splitLeft);

        this.splitRight.setLayout(new BorderLayout());
        this.splitRight.add(this.tabbed, BorderLayout.CENTER);

        this.split.setRightComponent(this.splitRight);

        panelCenter.add(this.split, BorderLayout.CENTER);

        add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new BorderLayout());

        panelButtonsLeft.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelButtons.add(panelButtonsLeft, BorderLayout.WEST);

        panelButtonsRight.setLayout(new FlowLayout(FlowLayout.RIGHT));

        this.buttonCalculate.setText("<Calcular>");
        panelButtonsRight.add(this.buttonCalculate);

        panelButtons.add(panelButtonsRight, BorderLayout.EAST);

        add(panelButtons, BorderLayout.SOUTH);
    }
}
