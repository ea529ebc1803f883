/*
 * Modal dialog that asks whether to create or update the repository when the new data carries
 * warnings. The constructor builds the widgets, replaces their placeholder texts with localized
 * ones and shows the question icon. The caller then calls showMe(), which returns once the dialog
 * is disposed, and reads isRepositoryChanged(). Accept runs a RepositoryUpdateTask at once;
 * Details opens a WarningDialog that may confirm creation and choose character filtering, after
 * which the same task runs; Close leaves the repository untouched.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.RepositoryUpdateTask;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.WarningDialog;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.UIManager;

/**
 * Dialogo a mostrar ante la detección de información nueva a insertar en
 * el repositorio que puede generar algún tipo de advertencia.
 *
 *
 */
public class RepositoryFullWarningDialog extends JDialog {
    
    /**
     * Passed unchanged, together with brData, to each RepositoryUpdateTask; brData also feeds the
     * WarningDialog.
     */
    private Chain chain;
    private BasicRepositoryData brData;
    /**
     * Stays false unless an update task was started, including when the window is closed from its
     * title bar.
     */
    private boolean repositoryChanged;
    
    /**
     * Assigned only on the Details path just before the dialog is disposed, so the Accept button
     * always passes false.
     */
    private boolean filterCharacter = false;
    
    public RepositoryFullWarningDialog(Window parent, Chain chain, BasicRepositoryData brData) {
        // Application modality blocks the other windows, so setVisible(true) in showMe() does not
        // return until dispose() runs.
        super(parent, Keys.Advertencia, Dialog.ModalityType.APPLICATION_MODAL);
        setIconImage(new ImageIcon(getClass().getResource("/icons/16x16/mes.png")).getImage());
        this.chain = chain;
        this.brData = brData;
        
        // initComponents must run first because the two methods after it use the labels and
        // buttons it creates.
        initComponents();
        initI18NResources();
        initValues();
    }
    
    private void initI18NResources() {
        labelMessage01.setText(Keys.Uno_o_mas_ficheros_poseen_advertencias_pero_el_repositorio_puede_ser_creado);
        boolean newRep = brData.isNewRepository();
        // The second message asks whether to create or to update, depending on whether brData is a
        // new repository.
        String msg02 = newRep ? Keys.Desea_crear_el_repositorio : Keys.Desea_actualizar_el_repositorio;
        labelMessage02.setText(msg02);
        
        buttonOk.setText(Keys.Aceptar);
        buttonDetails.setText(Keys.Ver_Detalles);
        buttonClose.setText(Keys.Cerrar);
    }
    
    private void initValues() {
        // Clears the placeholder text so the label shows only the icon.
        labelIcon.setText("");
        Icon icon = UIManager.getIcon("OptionPane.questionIcon");
        labelIcon.setIcon(icon);
    }
    
    public void showMe() {
        // Packs again because the localized texts replaced the placeholders and changed the
        // preferred sizes; a null relative component centers the dialog on the screen.
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    /**
     * Meaningful only after showMe() has returned.
     */
    public boolean isRepositoryChanged() { return repositoryChanged; }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        
        panelIcon = new javax.swing.JPanel();
        labelIcon = new javax.swing.JLabel();
        panelCenter = new javax.swing.JPanel();
        panelMessage01 = new javax.swing.JPanel();
        labelMessage01 = new javax.swing.JLabel();
        panelMessage02 = new javax.swing.JPanel();
        labelMessage02 = new javax.swing.JLabel();
        panelMessage3 = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonDetails = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();
        
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        
        // Fixes the icon column on the west side to 50 by 50 pixels.
        panelIcon.setMaximumSize(new java.awt.Dimension(50, 50));
        panelIcon.setMinimumSize(new java.awt.Dimension(50, 50));
        panelIcon.setPreferredSize(new java.awt.Dimension(50, 50));
        
        labelIcon.setText("<icon>");
        panelIcon.add(labelIcon);
        
        getContentPane().add(panelIcon, java.awt.BorderLayout.WEST);
        
        // Stacks the two message rows and the empty third panel vertically.
        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.Y_AXIS));
        
        panelMessage01.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        
        // Placeholder texts here and on the buttons are overwritten by initI18NResources.
        labelMessage01.setText("<Uno_o_mas_ficheros_poseen_advertencias_pero_el_repositorio_puede_ser_creado>");
        panelMessage01.add(labelMessage01);
        
        panelCenter.add(panelMessage01);
        
        panelMessage02.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        
        labelMessage02.setText("<Desea_crear_el_repositorio>");
        panelMessage02.add(labelMessage02);
        
        panelCenter.add(panelMessage02);
        
        
        panelCenter.add(panelMessage3);
        
        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);
        
        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);
        
        buttonDetails.setText("<Ver Detalles>");
        buttonDetails.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDetailsActionPerformed(evt);
            }
        });
        panelButtons.add(buttonDetails);
        
        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);
        
        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);
        
        pack();
    }
    
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonDetails;
    private javax.swing.JButton buttonOk;
    private javax.swing.JLabel labelIcon;
    private javax.swing.JLabel labelMessage01;
    private javax.swing.JLabel labelMessage02;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelIcon;
    private javax.swing.JPanel panelMessage01;
    private javax.swing.JPanel panelMessage02;
    private javax.swing.JPanel panelMessage3;
    
    private void buttonOkActionPerformed(ActionEvent evt) {
        RepositoryUpdateTask updateTask = new RepositoryUpdateTask(chain, brData, filterCharacter);
        // The dialog is passed as the task's owner window; the flag is set and the dialog disposed
        // only after this call returns.
        Utilities.runIndeterminateTask(this, updateTask);
        repositoryChanged = true;
        dispose();
    }
    
    private void buttonDetailsActionPerformed(ActionEvent evt) {
        WarningDialog wDialog = new WarningDialog(this, brData);
        wDialog.showMe();
        // If the details dialog does not confirm creation, this dialog stays open and the user can
        // still accept or close.
        if (wDialog.isCreateRepository()) {
            filterCharacter = wDialog.isFilterCharacters();
            RepositoryUpdateTask updateTask = new RepositoryUpdateTask(chain, brData, filterCharacter);
            Utilities.runIndeterminateTask(this, updateTask);
            repositoryChanged = true;
            dispose();
        }
    }
    
    private void buttonCloseActionPerformed(ActionEvent evt) {
        repositoryChanged = false;
        dispose();
    }
    
}
