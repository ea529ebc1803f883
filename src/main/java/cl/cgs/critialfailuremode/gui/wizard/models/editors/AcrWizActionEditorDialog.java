/*
 * A modal dialog that edits the title and detail of one AcrWizActionContainer. The constructor
 * builds the widgets, localises them and fills both fields from the container. showMe then blocks
 * until the dialog is disposed. Afterwards getInfo copies the field texts back into the same
 * container and returns it. The only exits are the close button and the window's close control,
 * and neither discards the typed text, so whatever is in the fields is written back when getInfo
 * is called.
 */
package cl.cgs.critialfailuremode.gui.wizard.models.editors;

import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizActionContainer;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;

public class AcrWizActionEditorDialog extends javax.swing.JDialog {

    /**
     * The same object the caller passed in. getInfo changes it in place, so the caller's reference
     * sees the edits.
     */
    private final AcrWizActionContainer container;

    /**
     *
     * @param parent Ventana padre
     * @param container Contenedor del título y detalle de la acción de mejora.
     */
    public AcrWizActionEditorDialog(Window parent, AcrWizActionContainer container) {
        // APPLICATION_MODAL makes setVisible(true) in showMe wait until the dialog is disposed.
        super(parent, Keys.get("Accion_de_mejora"), Dialog.ModalityType.APPLICATION_MODAL);
        // The widgets must exist before i18n sets their texts. i18n then overwrites the fixed
        // texts set in initComponents.
        initComponents();
        i18n();

        this.container = container;
        // setDocument must come before setText. Replacing the document afterwards would drop the
        // text just set.
        textAction.setDocument(new LimitedCharacterRow(35));
        textAction.setText(container.getAction());
        textDetail.setText(container.getDetail());        
    }

    private void i18n() {        
        buttonClose.setText(Keys.Cerrar);
        labelTitle.setText(Keys.get("Titulo_de_la_accion_de_mejora"));
        labelDetail.setText(Keys.get("Detalle_de_la_accion_de_mejora"));
    }

    /**
     * Fixed 550 by 370 size, which overrides the packed size, and the dialog is centred on screen.
     * This call returns only after the dialog closes.
     */
    public void showMe() {
        Dimension dimension = new Dimension(550, 370);
        setSize(dimension);
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    /**
     * The text components stay readable after dispose, so this is meant to be called once showMe
     * has returned.
     */
    public AcrWizActionContainer getInfo(){
        container.setAction(textAction.getText());
        container.setDetail(textDetail.getText());        
        return container;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        labelTitle = new javax.swing.JLabel();
        textAction = new javax.swing.JTextField();
        jPanel4 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        labelDetail = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        textDetail = new javax.swing.JTextArea();
        jPanel3 = new javax.swing.JPanel();
        buttonClose = new javax.swing.JButton();

        // Closing the window disposes it, which ends the modal wait just as the button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new java.awt.BorderLayout());

        jPanel2.setLayout(new java.awt.GridLayout(1, 2));

        labelTitle.setText("Título de la acción de mejora");
        jPanel2.add(labelTitle);
        jPanel2.add(textAction);

        jPanel1.add(jPanel2, java.awt.BorderLayout.PAGE_START);

        jPanel4.setLayout(new java.awt.GridLayout(1, 2));

        jPanel5.setLayout(new java.awt.BorderLayout());

        labelDetail.setText("Detalle de la acción de mejora");
        jPanel5.add(labelDetail, java.awt.BorderLayout.NORTH);

        jPanel4.add(jPanel5);

        // A preferred size of 20 columns by 5 rows, used by pack before showMe sets a fixed size.
        textDetail.setColumns(20);
        textDetail.setRows(5);
        jScrollPane1.setViewportView(textDetail);

        jPanel4.add(jScrollPane1);

        jPanel1.add(jPanel4, java.awt.BorderLayout.CENTER);

        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel3.add(buttonClose);

        jPanel1.add(jPanel3, java.awt.BorderLayout.SOUTH);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        pack();
    }

    /**
     * Disposing releases the blocked setVisible call in showMe.
     */
    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }


    private javax.swing.JButton buttonClose;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelDetail;
    private javax.swing.JLabel labelTitle;
    private javax.swing.JTextField textAction;
    private javax.swing.JTextArea textDetail;
}
