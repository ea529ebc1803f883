/*
 * Builds the comparison view: a top bar with a menu panel and the view name, a tabbed centre whose
 * first tab hosts an HRPanelCompareReliability, and a bottom button bar split into left and right
 * areas. The constructor must run initComponents before initI18NResources and initValues, because
 * both touch widgets that initComponents creates. Other code fills the menu and button areas
 * through the getters, and setSuite applies ButtonSuite styling when called. The export button is
 * wired to export with the context's subsystem list, but initValues hides it.
 */
package cl.cgs.histreliability.uiv2.compare;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.Window;
import java.util.List;

import javax.swing.JPanel;

public class HRPanelCompare extends javax.swing.JPanel {

    private Window window;
    private HRContext context;

    private HRPanelCompareReliability panelCompareReliability;

    /**
     * Window and context are stored first because initValues passes both on to the reliability
     * panel.
     */
    public HRPanelCompare(Window window, HRContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();

    }

    private void initI18NResources() {
        // Root panel
        buttonExport.setText(Keys.get("Exportar"));
        // Tab index 0 set next is the reliability tab, the only tab initComponents adds.
        labelViewName.setText(Keys.get("Comparativa"));
        // Tabbs
        tabbed.setTitleAt(0, Keys.Confiabilidad);
    }

    private void initValues() {
        // Built here rather than in initComponents because it needs the window and context.
        panelCompareReliability = new HRPanelCompareReliability(window, context);
        // panelReliabilityArea uses an X-axis BoxLayout, so the reliability panel is laid out
        // along the tab's width.
        panelReliabilityArea.add(panelCompareReliability);
        // The button stays built and wired to its handler; it is only hidden from view.
        buttonExport.setVisible(false);
    }

    /**
     * Not called by the constructor; a caller applies it after construction to size the button
     * bar, style the export button and set this panel's margin.
     */
    public void setSuite() {
        ButtonSuite style = new ButtonSuite();
        style.setPanelButtonsDimension(panelButtons);
        style.paintExportButton(buttonExport);
        style.setMargin(this);
    }

    /**
     * Left-aligned flow panel in the west of the bottom bar, for buttons other views add.
     */
    public JPanel getPanelButtonsLeft() {
        return panelButtonsLeft;
    }

    /**
     * Right-aligned flow panel in the east of the bottom bar, which already holds the export
     * button.
     */
    public JPanel getPanelButtonsRight() {
        return panelButtonsRight;
    }

    private void export(List<Subsystem> ssList) {
    }

    /**
     * X-axis box at the left of the top bar, placed before the ":" label and the view name.
     */
    public JPanel getPanelMenu() {
        return panelMenu;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelOptionsArea = new javax.swing.JPanel();
        panelViewArea = new javax.swing.JPanel();
        panelMenu = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        labelViewName = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        panelContentArea = new javax.swing.JPanel();
        tabbed = new javax.swing.JTabbedPane();
        panelReliabilityArea = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        panelButtonsLeft = new javax.swing.JPanel();
        panelButtonsRight = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();

        // Root regions: options in NORTH, the tabbed content in CENTER and the button bar in
        // SOUTH.
        setLayout(new java.awt.BorderLayout());

        panelOptionsArea.setLayout(new java.awt.BorderLayout());

        panelMenu.setLayout(new javax.swing.BoxLayout(panelMenu, javax.swing.BoxLayout.X_AXIS));
        // panelViewArea keeps JPanel's default FlowLayout, so menu, ":" label, view name and
        // spacer sit left to right.
        panelViewArea.add(panelMenu);

        jLabel1.setText(":");
        panelViewArea.add(jLabel1);

        labelViewName.setText("<Comparativa>");
        panelViewArea.add(labelViewName);

        // Five spaces of text act as a gap after the view name.
        jLabel2.setText("     ");
        panelViewArea.add(jLabel2);

        // WEST keeps the view row against the left edge of the top bar.
        panelOptionsArea.add(panelViewArea, java.awt.BorderLayout.WEST);

        add(panelOptionsArea, java.awt.BorderLayout.NORTH);

        panelContentArea.setLayout(new javax.swing.BoxLayout(panelContentArea, javax.swing.BoxLayout.X_AXIS));

        panelReliabilityArea.setLayout(new javax.swing.BoxLayout(panelReliabilityArea, javax.swing.BoxLayout.X_AXIS));
        // Added first, so it becomes tab index 0, which initI18NResources titles.
        tabbed.addTab("<Confiabilidad>", panelReliabilityArea);

        panelContentArea.add(tabbed);

        add(panelContentArea, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        panelButtonsLeft.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        panelButtons.add(panelButtonsLeft, java.awt.BorderLayout.WEST);

        // Right-aligned so the export button sits at the bottom right corner.
        panelButtonsRight.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Routes the click to the handler method below.
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonExport);

        panelButtons.add(panelButtonsRight, java.awt.BorderLayout.EAST);

        add(panelButtons, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        // Reads the subsystem list from the context at click time, not at construction.
        export(context.getSsList());
    }//GEN-LAST:event_buttonExportActionPerformed


    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton buttonExport;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel labelViewName;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonsLeft;
    private javax.swing.JPanel panelButtonsRight;
    private javax.swing.JPanel panelContentArea;
    private javax.swing.JPanel panelMenu;
    private javax.swing.JPanel panelOptionsArea;
    private javax.swing.JPanel panelReliabilityArea;
    private javax.swing.JPanel panelViewArea;
    private javax.swing.JTabbedPane tabbed;
    // End of variables declaration//GEN-END:variables
}
