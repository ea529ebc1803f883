/*
 * Wraps a CRMCMainPanel, restyles its export button and button row with ButtonSuite, and places it
 * in the centre of a BorderLayout. If building the inner panel throws ProbabilisticException, the
 * error is logged through java.util.logging and this panel stays empty.
 */
package cl.cgs.probcosts.ide.gui;

import cl.cgs.rmes.probabilistic.ProbabilisticException;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JPanel;

public class CRMCMainSuitePanel extends JPanel {

    private final CRMCContext context;
    private CRMCMainPanel panel;
    private final Window window;

    public CRMCMainSuitePanel(Window window, CRMCContext context) {
        this.window = window;
        this.context = context;
        // initComponents must set the BorderLayout first because initValues adds the inner panel
        // with the CENTER constraint.
        initComponents();
        initValues();

    }

    private void initValues() {
        try {
            this.panel = new CRMCMainPanel(window, context);
            JButton exportButton = this.panel.getButton();
            JPanel panelButton = this.panel.getpanelButtons();
            ButtonSuite style = new ButtonSuite();
            style.paintExportButton(exportButton);
            style.setMargin(panelButton);
            add(this.panel, BorderLayout.CENTER);
        } catch (ProbabilisticException ex) {
            Logger.getLogger(CRMCMainSuitePanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void initComponents() {
        setLayout(new BorderLayout());
    }
}
