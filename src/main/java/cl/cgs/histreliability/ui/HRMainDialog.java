/*
 * Hosts the main panel in an application-modal dialog and exposes its operations through a menu
 * bar. The constructor builds the menus, sets their texts, adds the panel, then binds actions to
 * the menu items created in initComponents. Calculate and Add forward to the panel, and Options
 * edits the context's manager through a configuration dialog. Exit and the panel's close button
 * both dispose this dialog. showMe sizes, centres and shows the dialog, and the call blocks until
 * the dialog closes because of its modality.
 */
package cl.cgs.histreliability.ui;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.actions.dialog.DialogDimensionAction;
import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigDialog;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.WindowConstants;

public class HRMainDialog
        extends JDialog {

    /**
     * Owner window, which is also handed to the panel.
     */
    private Window window;
    private HRContext context;

    private HRMainPanel panel;

    /**
     * initActions runs last. The Calculate and Add actions reach the panel created in initValues
     * only when they fire.
     */
    public HRMainDialog(Window window, HRContext context) {
        super(window, Keys.get("Confiabilidad_Historica"), Dialog.ModalityType.APPLICATION_MODAL);
        this.context = context;
        this.window = window;
        this.initComponents();
        this.initI18NResources();
        this.initValues();
        this.initActions();        
    }
    
    private void initI18NResources() {
        this.menubarFile.setText(Keys.get("Archivo"));
        this.menubarTools.setText(Keys.get("Herramientas"));
    }
    
    private void initValues() {
        this.panel = new HRMainPanel(this.window, this.context);
        this.add(this.panel);
        // The close button goes into the panel's east button area and disposes this dialog.
        this.panel.getPanelButtonsEast().add(new JButton(new DialogDisposeAction(this)));        
    }
    
    private void initActions() {
        Action dimensionAction = new DialogDimensionAction(this);
        Action exitAction = new ExitAction();
        Action calculateAction = new CalculateAction();
        Action optionsAction = new OptionsAction();
        
        // setAction takes the item's text from the action, replacing the generated placeholder
        // texts.
        this.setupAction(dimensionAction, this.menuitemDimension);
        // Exit is the only action bound without a shortcut on the content pane.
        this.setupAction(exitAction, this.menuitemExit, false);
        this.setupAction(calculateAction, this.menuitemCalculate);
        this.setupAction(optionsAction, this.menuitemOptions);
        
        Action addElementAction = new AddAction();
        this.setupAction(addElementAction, this.menuitemAdd);        
    }
    /**
     * Binds with a shortcut by default.
     */
    private void setupAction(Action action, JMenuItem menuitem) {
        this.setupAction(action, menuitem, true);        
    }
    private void setupAction(Action action, JMenuItem menuitem, boolean addShortcut) {
        menuitem.setAction(action);
        if(addShortcut) {
            // The cast holds for a JDialog's default content pane, which is a JPanel.
            UtilitiesGUI.addShortcut((JPanel)this.getContentPane(), action);            
        }
    }
    
    /**
     * The size comes from Utilities.getCompatibilitySize(), and a null reference component centres
     * the dialog on screen.
     */
    public void showMe() {
        this.setSize(Utilities.getCompatibilitySize());
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }    
    
    private class OptionsAction extends SimpleAction {
        public OptionsAction() {
            super(Keys.get("Opciones"), "OPTIONS", "control shift O");
        }
        @Override
        public void actionPerformed(ActionEvent e) {
            options();            
        }
    }
    /**
     * Opens the configuration dialog on the context's chain and current manager.
     */
    private void options() {
        HRConfigDialog configDialog = new HRConfigDialog(
                this, this.context.getChain(), this.context.getManager());
        
        configDialog.showMe();
        
        // The manager is replaced only when isOk() reports true, so cancelling keeps the previous
        // one.
        if(configDialog.isOk()) {
            this.context.setManager(configDialog.getManager());
        }
    }
    
    private class CalculateAction extends SimpleAction {
        public CalculateAction() {
            super(Keys.get("Calcular"), "CALCULATE", "control shift C");
        }
        @Override
        public void actionPerformed(ActionEvent e) {
            // The panel does the work; this dialog holds no results.
            panel.calculate();
        }        
    }
    private class ExitAction extends SimpleAction {
        public ExitAction() {
            super(Keys.get("Salir"), "EXIT", null);
        }
        @Override
        public void actionPerformed(ActionEvent e) {
            dispose();
        }
    }
    private class AddAction extends SimpleAction {
        public AddAction() {
            super(Keys.get("Agregar"), "ADD", "control shift A");
        }
        @Override
        public void actionPerformed(ActionEvent e) {
            panel.addElements();
        }        
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated menu layout. initI18NResources and the actions bound in initActions replace
        // the placeholder texts set here.
        menu = new JMenuBar();
        menubarFile = new JMenu();
        menuitemAdd = new JMenuItem();
        menuitemDimension = new JMenuItem();
        jSeparator1 = new JPopupMenu.Separator();
        menuitemExit = new JMenuItem();
        menubarTools = new JMenu();
        menuitemCalculate = new JMenuItem();
        jSeparator2 = new JPopupMenu.Separator();
        menuitemOptions = new JMenuItem();

        // Closing the window disposes the dialog, with the same effect as Exit.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        menubarFile.setText("<Archivo>");

        menuitemAdd.setText("<Agregar>");
        menubarFile.add(menuitemAdd);

        menuitemDimension.setText("<Maximizar/Restaurar>");
        menubarFile.add(menuitemDimension);
        menubarFile.add(jSeparator1);

        menuitemExit.setText("<Salir>");
        menubarFile.add(menuitemExit);

        menu.add(menubarFile);

        menubarTools.setText("<Herramientas>");

        menuitemCalculate.setText("<Calcular>");
        menuitemCalculate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                menuitemCalculateActionPerformed(evt);
            }
        });
        menubarTools.add(menuitemCalculate);
        menubarTools.add(jSeparator2);

        menuitemOptions.setText("<Opciones>");
        menubarTools.add(menuitemOptions);

        menu.add(menubarTools);

        setJMenuBar(menu);

        // pack sizes the dialog to the menu bar alone, since the panel is added later; showMe sets
        // the real size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void menuitemCalculateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_menuitemCalculateActionPerformed
        
    }//GEN-LAST:event_menuitemCalculateActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPopupMenu.Separator jSeparator1;
    private JPopupMenu.Separator jSeparator2;
    private JMenuBar menu;
    private JMenu menubarFile;
    private JMenu menubarTools;
    private JMenuItem menuitemAdd;
    private JMenuItem menuitemCalculate;
    private JMenuItem menuitemDimension;
    private JMenuItem menuitemExit;
    private JMenuItem menuitemOptions;
    // End of variables declaration//GEN-END:variables
}
