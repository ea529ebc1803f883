package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Implemeta el analisis de Efectividad de un equipo en un campo especifico
 */
public class OeeChartAlg2Dialog
        extends JDialog {

    private static final String TITLE = Keys.get("Analisis_de_Perdidas");
    private EffectivenessContext context;
    private Subsystem ss;
    private String ftname;

    /**
     *
     * @param window ventana padre
     * @param context contexto de efectividad
     * @param ss subsistema o equipo analizado
     * @param ftname nombre del campo analizado
     */
    public OeeChartAlg2Dialog(Window window, EffectivenessContext context, Subsystem ss, String ftname) {
        // Title is the localized loss-analysis text followed by the field name in brackets.
        super(window, TITLE + " [" + ftname + "]", Dialog.ModalityType.APPLICATION_MODAL);

        this.context = context;
        this.ss = ss;
        this.ftname = ftname;

        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Initiaze resources that models texts
     */
    private void initI18NResources() {
        // The icon is loaded from the classpath; getResource returns null if the image is not
        // packaged.
        this.setIconImage(new ImageIcon(this.getClass().getResource("/icons/16x16/mes.png")).getImage());
        this.buttonClose.setText(Keys.Cerrar);
    }

    /**
     * COnstruye dialog
     */
    private void initValues() {
        // Subsystem and mode tabs are always added; the causes tab only for equipment, since cause
        // data is only aggregated for equipment.
        this.tabbed.addTab(Keys.get("Subsistemas"), new OeeChartAlg2PanelSubsystem(this, this.context, this.ss, this.ftname));
        this.tabbed.addTab(Keys.get("Modos"), new OeeChartAlg2PanelMode(this, this.context, this.ss, this.ftname));
        if (this.ss.isEquipment()) {
            this.tabbed.addTab(Keys.get("Causas"), new OeeChartAlg2PanelCausas(this, this.context, this.ss, this.ftname));
        }
    }

    /**
     * Show this dialog centered on the screen.
     *
     */
    public void showMe() {
        // Taller than the causes-by-mode dialog to make room for the tabs.
        this.setSize(800, 700);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new JPanel();
        tabbed = new JTabbedPane();
        panelButtons = new JPanel();
        buttonClose = new JButton();

        // Closing by the window frame disposes the dialog, same as the Close button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        this.panelCenter.setLayout(new javax.swing.BoxLayout(this.panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        this.panelCenter.add(this.tabbed);

        getContentPane().add(this.panelCenter, java.awt.BorderLayout.CENTER);

        this.panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Placeholder text, replaced by Keys.Cerrar in initI18NResources.
        this.buttonClose.setText("<Cerrar>");
        this.buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OeeChartAlg2Dialog.this.buttonCloseActionPerformed(evt);
            }
        });
        this.panelButtons.add(this.buttonClose);

        getContentPane().add(this.panelButtons, java.awt.BorderLayout.SOUTH);
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClose;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JTabbedPane tabbed;
    // End of variables declaration//GEN-END:variables

}
