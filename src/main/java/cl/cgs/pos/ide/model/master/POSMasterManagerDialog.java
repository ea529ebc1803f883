/*
 * Modal dialog that hosts a POSMasterManagerPanel for a given manager, with a close button. The
 * constructor builds the Swing layout, sets the localized texts, then creates the panel and
 * registers it as a manager observer, so manager changes refresh it. showMe sizes the dialog,
 * centres it on screen and shows it.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.utilities.POSKey;

import java.awt.Window;

import javax.swing.JDialog;

@SuppressWarnings("serial")
public class POSMasterManagerDialog extends JDialog
{
    private POSMasterManager manager;
    
    /** Creates new form POSMasterManagerDialog */
    public POSMasterManagerDialog(Window parent, POSMasterManager manager)
    {
        // APPLICATION_MODAL makes setVisible(true) in showMe block the caller until the dialog is
        // disposed.
        super(parent, POSKey.Administrador_de_Maestros, ModalityType.APPLICATION_MODAL);
        this.manager = manager;
        initComponents();
        // Must follow initComponents, which creates buttonClose.
        initI18NResources();
        initValues();
    }

    private void initI18NResources()
    {
        buttonClose.setText(POSKey.Cerrar);
    }

    private void initValues()
    {
        POSMasterManagerPanel panel = new POSMasterManagerPanel(this, manager);
        // Registration is what makes the panel react to adds, removals, renames and links on this
        // manager.
        manager.addObserver(panel);
        panelCenter.add(panel);
    }
    
    public void showMe()
    {
        setSize(800, 600);
        // A null component centres the dialog on the screen.
        setLocationRelativeTo(null);        
        setVisible(true);
    }

    @SuppressWarnings("rawtypes")
    private void initComponents()
    {

        panelCenter = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));
        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Placeholder text, replaced by initI18NResources.
        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt)
    {
        dispose();
    }
    
    private javax.swing.JButton buttonClose;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
}
