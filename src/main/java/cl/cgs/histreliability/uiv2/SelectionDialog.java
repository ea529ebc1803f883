/*
 * Asks the user to accept or cancel the choices shown in a SelectionTable built from the given
 * subsystems and estimator keys. The constructor creates the components, sets translated texts,
 * then builds the table and a legend explaining that a pastel green background marks the best
 * estimate. Callers call showMe, which blocks until the modal dialog closes. They then read isOk
 * and, when it is true, the table through getTable.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

public class SelectionDialog extends JDialog {

    /**
     * The legend text is resolved once, when the class is initialised.
     */
    private static final String BEST=Keys.get("Mejor_estimacion");
    
    private Window window;
    private HRContext context;
    private List<Subsystem> ssList;
    private HREstimatorKey[] ekeys;
    private SelectionTable table;
    /**
     * Stays false unless Accept is pressed; closing with the window button also leaves it false.
     */
    private boolean ok=false;
    
    public SelectionDialog(Window window, HRContext context, List<Subsystem> ssList, HREstimatorKey[] ekeys) {
        super(window,Keys.get("Seleccion"), Dialog.ModalityType.APPLICATION_MODAL);
        this.window=window;
        this.context=context;
        this.ssList=ssList;
        this.ekeys=ekeys;
        initComponents();
        initI18NResources();
        initValues();
    }
    
    private void initI18NResources() {
        buttonOk.setText(Keys.get("Aceptar"));
        buttonClose.setText(Keys.get("Cerrar"));
    }
    
    private void initValues() {
        // Built after initComponents because panelCenter must already exist; the table also
        // receives the owner window and context.
        table=new SelectionTable(window,context,ssList,ekeys);
        panelCenter.add(new JScrollPane(table));
        labelBgKey.setText("");
        // An empty, opaque 40x19 label painted in SelectionTable.PASTEL_GREEN serves as the colour
        // swatch; a JLabel paints its background only when opaque.
        labelBgKey.setPreferredSize(new Dimension(40,19));
        labelBgKey.setBackground(SelectionTable.PASTEL_GREEN);
        labelBgKey.setOpaque(true);
        labelBgValue.setText(BEST);
    }
    
    /**
     * Sizes the dialog to 600x400, centres it on screen and blocks until it is disposed, because
     * the dialog is application modal.
     */
    public void showMe(){
        setSize(600,400);
        setLocationRelativeTo(null);
        setVisible(true);
    }
    public boolean isOk(){
        return ok;
    }
    public SelectionTable getTable(){
        return table;
    }
    private void initComponents() {
        panelCenter = new JPanel();
        panelButtons = new JPanel();
        jPanel1 = new JPanel();
        labelBgKey = new JLabel();
        jLabel2 = new JLabel();
        labelBgValue = new JLabel();
        jPanel2 = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        panelCenter.setLayout(new BorderLayout());
        getContentPane().add(panelCenter, BorderLayout.CENTER);
        panelButtons.setLayout(new BorderLayout());
        labelBgKey.setText("<>");
        jPanel1.add(labelBgKey);
        jLabel2.setText(":");
        jPanel1.add(jLabel2);
        labelBgValue.setText("<Mejor Estimacion>");
        jPanel1.add(labelBgValue);
        panelButtons.add(jPanel1, BorderLayout.WEST);
        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        jPanel2.add(buttonOk);
        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel2.add(buttonClose);
        panelButtons.add(jPanel2, BorderLayout.EAST);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Records true before disposing, so the value is ready when showMe returns.
     */
    private void buttonOkActionPerformed(ActionEvent evt) {
        ok=true;
        dispose();
    }

    /**
     * Records false explicitly, so a dialog shown again after an earlier Accept reports a cancel.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {
        ok=false;
        dispose();
    }
    // Variables declaration - do not modify
    private JButton buttonClose;
    private JButton buttonOk;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel labelBgKey;
    private JLabel labelBgValue;
    private JPanel panelButtons;
    private JPanel panelCenter;
    // End of variables declaration

}
