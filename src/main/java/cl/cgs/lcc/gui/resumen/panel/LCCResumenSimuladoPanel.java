/*
 * Shows the shared scenario list as a summary table, with buttons and a right-click menu for
 * acting on scenarios. The table reads its rows through LCCResumenTableModel, and the details and
 * compare buttons act on the model's single checked row. A right-click instead hands the clicked
 * row's scenario to the four popup actions before showing the menu. Both paths index the same
 * static list from LCCMainInternalFrame, so table rows and positions in that list must stay
 * aligned. The close button delegates to the owning window.
 */
package cl.cgs.lcc.gui.resumen.panel;

import cl.cgs.lcc.data.scenario.general.LCCScenarioIndicator;
import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.lcc.gui.detalle.manual.LCCDetalleManualFrame;
import cl.cgs.lcc.gui.detalle.simulado.LCCDetalleSimuladoFrame;
import cl.cgs.lcc.gui.main.window.LCCWindow;
import cl.cgs.lcc.gui.main.window.LCCWindowManager;
import cl.cgs.lcc.gui.resumen.actions.LCCScenarioCompareAction;
import cl.cgs.lcc.gui.resumen.actions.LCCScenarioDetailsAction;
import cl.cgs.lcc.gui.resumen.actions.LCCScenarioManualAction;
import cl.cgs.lcc.gui.resumen.actions.LCCScenarioSimuladoAction;
import cl.cgs.lcc.gui.resumen.comparacion.LCCComparacionDialog;
import cl.cgs.lcc.gui.resumen.table.LCCResumenTableModel;
import cl.cgs.lcc.gui.suite.LCCMainInternalFrame;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

public class LCCResumenSimuladoPanel extends JPanel
        implements MouseListener {

    /**
     * Summary model whose checked row drives the details and compare buttons; it is also exposed
     * through getModel.
     */
    private final LCCResumenTableModel model;
    /**
     * Popup menu holding the four scenario actions, shown on a right-click over the table.
     */
    private final JPopupMenu menu;
    private final LCCScenarioCompareAction compareAction;
    private final LCCScenarioSimuladoAction simuladoAction;
    private final LCCScenarioManualAction manualAction;
    private final LCCScenarioDetailsAction detailsAction;
    /**
     * Owning window, which the close button closes.
     */
    private final LCCWindow window;

    /**
     * Creates new form LCCResumenSimuladoPanel
     *
     * @param window window that contains this panel
     */
    public LCCResumenSimuladoPanel(LCCWindow window) {
        // Must run first, because it creates jTable1 and the buttons that the following lines and
        // i18n use.
        initComponents();
        this.window = window;
        this.model = new LCCResumenTableModel();

        // Replaces the placeholder four-column DefaultTableModel set in initComponents with the
        // real summary model.
        jTable1.setModel(model);
        jTable1.addMouseListener((MouseListener) null);
        this.menu = new JPopupMenu();
        this.compareAction = new LCCScenarioCompareAction();
        this.detailsAction = new LCCScenarioDetailsAction();
        this.manualAction = new LCCScenarioManualAction();
        this.simuladoAction = new LCCScenarioSimuladoAction();
        // The order of these adds is the order of the popup items: compare, details, manual,
        // simulated.
        this.menu.add(this.compareAction);
        this.menu.add(this.detailsAction);
        this.menu.add(this.manualAction);
        this.menu.add(this.simuladoAction);
        // Registering the panel itself routes table clicks to mouseClicked below.
        this.jTable1.addMouseListener(this);

        // Runs last so the localized labels overwrite the "jButton1" placeholders from
        // initComponents.
        this.i18n();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jPanel2 = new JPanel();
        detailsButton = new JButton();
        compararbutton = new JButton();
        closeButton = new JButton();

        setLayout(new BorderLayout());

        jPanel1.setLayout(new BorderLayout());

        jTable1.setModel(new DefaultTableModel(
                new Object [][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String [] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1, BorderLayout.CENTER);

        add(jPanel1, BorderLayout.CENTER);

        // The three buttons sit right-aligned in the bottom strip, below the scrolling table.
        jPanel2.setLayout(new FlowLayout(FlowLayout.RIGHT));

        detailsButton.setText("jButton1");
        detailsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                detailsButtonActionPerformed(evt);
            }
        });
        jPanel2.add(detailsButton);

        compararbutton.setText("jButton1");
        compararbutton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                compararbuttonActionPerformed(evt);
            }
        });
        jPanel2.add(compararbutton);

        closeButton.setText("jButton1");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        jPanel2.add(closeButton);

        add(jPanel2, BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void compararbuttonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_compararbuttonActionPerformed
        // Compares using the scenario checked in the table model, not the one under the mouse.
        LCCComparacionDialog comparacionDialog = 
                new LCCComparacionDialog(this.model.getSelectedIndicator());
        comparacionDialog.showMe();
    }//GEN-LAST:event_compararbuttonActionPerformed

    private void closeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
        // Closing is left entirely to the owning window.
        this.window.close();
    }//GEN-LAST:event_closeButtonActionPerformed

    private void detailsButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_detailsButtonActionPerformed
        // Uses the model's checked row, which is row 0 until the user checks another.
        LCCScenarioIndicator scenario = this.model.getSelectedIndicator();
        LCCWindow frame;
        // Simulated indicators are cast to LCCSimulatedScenario, so any indicator reporting
        // isSimulado true must be that type; all others open the manual detail frame.
        if(scenario.isSimulado())
            frame = new LCCDetalleSimuladoFrame((LCCSimulatedScenario) scenario);
        else
            frame = new LCCDetalleManualFrame(scenario);

        // The new detail frame is registered with the window manager rather than shown directly
        // here.
        LCCWindowManager.addWindow(frame);

    }//GEN-LAST:event_detailsButtonActionPerformed

    public LCCResumenTableModel getModel() {
        return model;
    }

    private void i18n() {
        this.closeButton.setText(Keys.Cerrar);
        this.compararbutton.setText(Keys.get("Comparar"));
        this.detailsButton.setText(Keys.Detalle);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Only right-clicks react here; other clicks are left to the table's normal selection and
        // checkbox editing.
        if(SwingUtilities.isRightMouseButton(e)) {
            // rowAtPoint gives the view row under the cursor, and it is used directly as an index
            // into the shared list, so the table must not be sorted or filtered.
            int row = this.jTable1.rowAtPoint(e.getPoint());
            LCCScenarioIndicator scenario =
                    LCCMainInternalFrame.getScenario().get(row);
            // All four actions receive the same scenario before the menu opens, so whichever item
            // is chosen acts on the clicked row rather than the checked one.
            this.simuladoAction.setSelectedScenario(scenario);
            this.manualAction.setSelectedScenario(scenario);
            this.detailsAction.setSelectedScenario(scenario);
            this.compareAction.setSelectedScenario(scenario);
            // The coordinates are relative to jTable1, since the event comes from the listener
            // registered on the table.
            this.menu.show(jTable1, e.getX(), e.getY());
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // nothing to do
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // nothing to do
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton closeButton;
    private JButton compararbutton;
    private JButton detailsButton;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    // End of variables declaration//GEN-END:variables
}
