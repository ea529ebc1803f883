/*
 * Shows a MaintenancePanel for one MantContext in an application-modal dialog, with File and Tools
 * menus and a help button. The constructor runs three steps in order: initComponents creates the
 * menu fields, initI18NResources replaces the placeholder menu titles, and initValues builds the
 * panel and binds actions to the items. initValues depends on the fields created first. When the
 * settings dialog reports "SETTINGS_CLOSED", the panel refreshes its tab colours. showMe sizes,
 * centres and displays the dialog.
 */
package cl.cgs.maintenance.ui;

import cl.cgs.rmes.actions.dialog.DialogDimensionAction;
import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.actions.util.SettingsDialogAction;
import cl.cgs.rmes.calculators.maintenance.ui.MaintenanceHelpPanel;
import cl.cgs.rmes.calculators.maintenance.ui.MaintenancePanel;
import cl.cgs.rmes.calculators.maintenance.ui.MantContext;
import cl.cgs.rmes.ide.main.settings.SettingsMetricResumeDialog;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationMetric;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class MaintenanceDialog extends JDialog {
    private static final PluginLogger LOG = PluginServices.getLogger(MaintenanceDialog.class);

    /**
     * Given unchanged to the panel, so the dialog and panel work on the same context.
     */
    private final MantContext context;
    /**
     * Assigned in initValues; the settings listener reads it later, when events arrive.
     */
    private MaintenancePanel panel;

    /**
     * Creates a new modal dialog showing the maintenance panel.
     * 
     * @param window
     *            parent window
     * @param context
     *            the maintenance context
     */
    public MaintenanceDialog(Window window, MantContext context) {
        // APPLICATION_MODAL blocks input to the application's other windows while the dialog is
        // visible.
        super(window, Utilities.getString("Mantenimiento_y_Operaciones"), Dialog.ModalityType.APPLICATION_MODAL);

        this.context = context;
        // Order matters: later steps dereference menu fields that only initComponents creates, and
        // reordering would throw NullPointerException.
        initComponents();
        initI18NResources();
        initValues();
        // Registered last, so the close key applies to the fully built dialog.
        UtilitiesGUI.registerCloseKey(this, new ListenerDialogCloseActionListener(this));
    }

    private void initI18NResources() {
        // Replaces the angle-bracket placeholder text set in initComponents.
        menuFile.setText(Keys.get("Archivo"));
        menuTools.setText(Keys.get("Herramientas"));
    }

    private void initValues() {
        // The panel gets this dialog, not the outer window, as its parent.
        panel = new MaintenancePanel(this, context);
        add(panel);

        menuitemResize.setAction(new DialogDimensionAction(this));
        menuitemClose.setAction(new DialogDisposeAction(this));

        menuitemMetric.setAction(new MetricAction());
        final SettingsDialogAction action = new SettingsDialogAction(this);
        menuitemConfigurations.setAction(action);
        // Only the "SETTINGS_CLOSED" event is acted on; other property names from the action are
        // ignored.
        action.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(final PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals("SETTINGS_CLOSED"))
                    panel.updateTabForeground();
            }
        });

        // Button Help
        menubar.add(Box.createGlue());
        menubar.add(new JButton(new SimpleAction("?") {
            public void actionPerformed(ActionEvent e) {
                // A new help panel is built on every click, so no help state is kept between
                // openings.
                final MaintenanceHelpPanel panelHelp = new MaintenanceHelpPanel();
                JOptionPane.showMessageDialog(MaintenanceDialog.this, panelHelp, Keys.get("Ayuda"),
                        JOptionPane.PLAIN_MESSAGE);
            }
        }));
        add(panel);
    }
    
    public void showMe() {
        // Replaces the size pack computed in initComponents.
        setSize(Utilities.getCompatibilitySize());
        // A null reference centres the dialog on the screen rather than over the parent.
        setLocationRelativeTo(null);
        setVisible (true);
    }
    
    /**
     * Opens the metric summary dialog over the global metric configuration, with this dialog as
     * parent.
     */
    private class MetricAction extends SimpleAction {
        public MetricAction() {
            super(Keys.get("Metrica"));
       }

        public void actionPerformed(ActionEvent e) {
            // Read from the Configuration singleton on each click, so the dialog always shows the
            // current metric settings.
            final ConfigurationMetric confMetric = Configuration.getInstance().getConfigurationMetric();
            final SettingsMetricResumeDialog mdialog = new SettingsMetricResumeDialog(
                MaintenanceDialog.this, confMetric);
            mdialog.showMe();
        }
    }

    /**
     * Builds the menu bar and lays out the dialog.
     */
    private void initComponents() {
                menubar = new javax.swing.JMenuBar();
        menuFile = new javax.swing.JMenu();
        menuitemResize = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JPopupMenu.Separator();
        menuitemClose = new javax.swing.JMenuItem();
        menuTools = new javax.swing.JMenu();
        menuitemMetric = new javax.swing.JMenuItem();
        menuitemConfigurations = new javax.swing.JMenuItem();

        // Closing disposes the dialog instead of hiding it, so a new MaintenanceDialog is built
        // for each opening.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(10, 10));
        // LINE_AXIS lays the content-pane children out horizontally, in reading order.
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder titles; initI18NResources replaces those of the two menus, and the item
        // titles are replaced by the actions bound in initValues.
        menuFile.setText("<Archivo>");

        menuitemResize.setText("<Resize>");
        menuFile.add(menuitemResize);
        menuFile.add(jSeparator1);

        menuitemClose.setText("<Cerrar>");
        menuFile.add(menuitemClose);

        menubar.add(menuFile);

        menuTools.setText("<Herramientas>");

        menuitemMetric.setText("<Metrica>");
        menuTools.add(menuitemMetric);

        menuitemConfigurations.setText("<Configuraciones>");
        menuTools.add(menuitemConfigurations);

        menubar.add(menuTools);

        setJMenuBar(menubar);

        // Packs only the menu bar, since the panel is added later; showMe sets the final size.
        pack();
    }

    private javax.swing.JPopupMenu.Separator jSeparator1;
    private javax.swing.JMenu menuFile;
    private javax.swing.JMenu menuTools;
    private javax.swing.JMenuBar menubar;
    private javax.swing.JMenuItem menuitemClose;
    private javax.swing.JMenuItem menuitemConfigurations;
    private javax.swing.JMenuItem menuitemMetric;
    private javax.swing.JMenuItem menuitemResize;

}
