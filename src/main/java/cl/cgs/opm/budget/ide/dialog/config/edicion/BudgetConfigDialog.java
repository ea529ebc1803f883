/*
 * Edits the plugin's budget display settings: which time ranges (past, future) and which tuple
 * types are shown, and which of those types may be edited. Values are loaded from
 * BudgetDataManager's current plugin config when the dialog is built. Save writes three fresh
 * settings objects back through savePluginConfig and then closes; Close just disposes, discarding
 * changes. Each type's Editable box is tied to its Visible box, so a hidden type cannot stay
 * editable.
 */
package cl.cgs.opm.budget.ide.dialog.config.edicion;

import cl.cgs.opm.budget.data.BudgetDataManager;
import cl.cgs.opm.budget.data.BudgetEditablesTypes;
import cl.cgs.opm.budget.data.BudgetVisiblesTimes;
import cl.cgs.opm.budget.data.BudgetVisiblesTypes;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class BudgetConfigDialog extends JDialog {

    private JButton closeButton;

    private JCheckBox doEditableCheck;
    private JCheckBox doVisibleCheck;

    private JCheckBox donpEditableCheck;
    private JCheckBox donpVisibleCheck;

    private JCheckBox futureVisibleCheck;

    private JPanel contentPanel;
    private JCheckBox mcEditableCheck;
    private JCheckBox mcVisibleCheck;

    private JCheckBox mpEditableCheck;
    private JCheckBox mpVisibleCheck;

    private JPanel panelEditable;
    private JPanel panelOptions;
    private JPanel panelTimes;
    private JPanel panelTypes;
    private JPanel panelVisible;

    private JCheckBox pastVisibleCheck;
    private JButton saveButton;

    /**
     * The dialog is always application-modal, so showing it blocks the application's other windows
     * until it closes.
     */
    public BudgetConfigDialog(Window window, boolean modal) {
        super(window, "", Dialog.ModalityType.APPLICATION_MODAL);

        // Order matters: components must exist before initValues fills them, and i18n then
        // replaces the placeholder texts set during construction.
        initComponents();

        initValues();
        i18n();
    }

    private void initComponents() {

        contentPanel = new JPanel();
        panelVisible = new JPanel();
        panelTimes = new JPanel();
        pastVisibleCheck = new JCheckBox();
        futureVisibleCheck = new JCheckBox();
        panelTypes = new JPanel();
        mpVisibleCheck = new JCheckBox();
        mcVisibleCheck = new JCheckBox();
        doVisibleCheck = new JCheckBox();
        donpVisibleCheck = new JCheckBox();
        panelEditable = new JPanel();
        mpEditableCheck = new JCheckBox();
        mcEditableCheck = new JCheckBox();
        doEditableCheck = new JCheckBox();
        donpEditableCheck = new JCheckBox();
        panelOptions = new JPanel();
        saveButton = new JButton();
        closeButton = new JButton();

        // Closing through the window frame takes the same path as the Close button, so neither one
        // saves anything.
        addWindowListener(new java.awt.event.WindowAdapter() {

            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        contentPanel.setMaximumSize(new java.awt.Dimension(300, 400));
        contentPanel.setMinimumSize(new java.awt.Dimension(200, 300));
        contentPanel.setName(""); // NOI18N
        // This preferred size of 250 by 400 feeds the dialog size that pack computes below.
        contentPanel.setPreferredSize(new java.awt.Dimension(250, 400));
        // Panels stack vertically: the visibility groups come first, then the editable group, with
        // each box on its own row.
        contentPanel.setLayout(new javax.swing.BoxLayout(contentPanel, BoxLayout.PAGE_AXIS));

        panelVisible.setLayout(new javax.swing.BoxLayout(panelVisible, BoxLayout.PAGE_AXIS));

        panelTimes.setLayout(new javax.swing.BoxLayout(panelTimes, BoxLayout.PAGE_AXIS));

        // The time boxes get no listener because no editable box depends on them.
        pastVisibleCheck.setText("jCheckBox1");
        panelTimes.add(pastVisibleCheck);

        futureVisibleCheck.setText("jCheckBox1");
        panelTimes.add(futureVisibleCheck);

        panelVisible.add(panelTimes);

        panelTypes.setLayout(new javax.swing.BoxLayout(panelTypes, BoxLayout.PAGE_AXIS));

        // Each type's Visible box has a listener that keeps the matching Editable box consistent;
        // the Editable boxes themselves have none.
        mpVisibleCheck.setText("jCheckBox1");
        mpVisibleCheck.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mpVisibleCheckActionPerformed(evt);
            }
        });
        panelTypes.add(mpVisibleCheck);

        mcVisibleCheck.setText("jCheckBox1");
        mcVisibleCheck.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mcVisibleCheckActionPerformed(evt);
            }
        });
        panelTypes.add(mcVisibleCheck);

        doVisibleCheck.setText("jCheckBox1");
        doVisibleCheck.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                doVisibleCheckActionPerformed(evt);
            }
        });
        panelTypes.add(doVisibleCheck);

        donpVisibleCheck.setText("jCheckBox1");
        donpVisibleCheck.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                donpVisibleCheckActionPerformed(evt);
            }
        });
        panelTypes.add(donpVisibleCheck);

        panelVisible.add(panelTypes);

        contentPanel.add(panelVisible);

        panelEditable.setLayout(new javax.swing.BoxLayout(panelEditable, BoxLayout.PAGE_AXIS));

        mpEditableCheck.setText("jCheckBox1");
        panelEditable.add(mpEditableCheck);

        mcEditableCheck.setText("jCheckBox1");
        panelEditable.add(mcEditableCheck);

        doEditableCheck.setText("jCheckBox1");
        panelEditable.add(doEditableCheck);

        donpEditableCheck.setText("jCheckBox1");
        panelEditable.add(donpEditableCheck);

        contentPanel.add(panelEditable);

        getContentPane().add(contentPanel, java.awt.BorderLayout.CENTER);

        // A height of 33 pixels reserves a single row for the two buttons.
        panelOptions.setMinimumSize(new java.awt.Dimension(200, 33));
        panelOptions.setPreferredSize(new java.awt.Dimension(250, 33));

        FlowLayout flowLayout1 = new FlowLayout();
        flowLayout1.setAlignOnBaseline(true);
        panelOptions.setLayout(flowLayout1);

        saveButton.setText("jButton1");
        saveButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        panelOptions.add(saveButton);

        closeButton.setText("jButton1");
        closeButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        panelOptions.add(closeButton);

        getContentPane().add(panelOptions, java.awt.BorderLayout.PAGE_END);

        // pack runs while the texts are still placeholders; the translated labels set later are
        // laid out within the size computed here.
        pack();
    }

    /**
     * The event is never read, which lets the buttons call this with null.
     */
    private void closeDialog(java.awt.event.WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {

        save();
    }

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {

        closeDialog(null);
    }

    /**
     * Unchecking Visible clears and disables the Editable box; checking it again only re-enables
     * it and leaves it unchecked. For example, hide MP and then show it again, and MP is no longer
     * editable until the user re-checks it.
     */
    private void mpVisibleCheckActionPerformed(java.awt.event.ActionEvent evt) {

        boolean selected = mpVisibleCheck.isSelected();

        if (!selected) {
            mpEditableCheck.setSelected(false);
        }

        // setEnabled runs on both branches, so re-checking Visible re-enables the box.
        mpEditableCheck.setEnabled(selected);
    }

    /**
     * Same rule as the MP pair, applied to the MC boxes.
     */
    private void mcVisibleCheckActionPerformed(java.awt.event.ActionEvent evt) {

        boolean selected = mcVisibleCheck.isSelected();

        if (!selected) {
            mcEditableCheck.setSelected(false);
        }

        mcEditableCheck.setEnabled(selected);
    }

    /**
     * Same rule as the MP pair, applied to the DO boxes.
     */
    private void doVisibleCheckActionPerformed(java.awt.event.ActionEvent evt) {

        boolean selected = doVisibleCheck.isSelected();

        if (!selected) {
            doEditableCheck.setSelected(false);
        }

        doEditableCheck.setEnabled(selected);
    }

    /**
     * Same rule as the MP pair, applied to the DONP boxes.
     */
    private void donpVisibleCheckActionPerformed(java.awt.event.ActionEvent evt) {

        boolean selected = donpVisibleCheck.isSelected();

        if (!selected) {
            donpEditableCheck.setSelected(false);
        }

        donpEditableCheck.setEnabled(selected);
    }

    /**
     * Replaces the placeholder texts with translated labels. The type boxes use the TupleType
     * short names, except MC, whose label comes from Keys. Both boxes of a pair share one label,
     * and the group borders tell them apart.
     */
    private void i18n() {

        panelEditable.setBorder(new TitledBorder(Keys.Editar));
        panelVisible.setBorder(new TitledBorder(Keys.Mostrar));

        panelTimes.setBorder(new TitledBorder(Keys.Tiempos));
        panelTypes.setBorder(new TitledBorder(Keys.Tipo));

        mpEditableCheck.setText(TupleType.MP.getShortName());
        mpVisibleCheck.setText(TupleType.MP.getShortName());

        mcEditableCheck.setText(Keys.Mantencion_Correctiva);
        mcVisibleCheck.setText(Keys.Mantencion_Correctiva);

        doEditableCheck.setText(TupleType.DO.getShortName());
        doVisibleCheck.setText(TupleType.DO.getShortName());

        donpEditableCheck.setText(TupleType.DONP.getShortName());
        donpVisibleCheck.setText(TupleType.DONP.getShortName());

        futureVisibleCheck.setText(Keys.get("Futuras"));
        pastVisibleCheck.setText(Keys.get("Pasadas"));

        saveButton.setText(Keys.Guardar);
        closeButton.setText(Keys.Cerrar);
    }

    /**
     * Builds fresh settings objects from the current check boxes rather than editing the loaded
     * ones, so all ten flags are written on every save.
     */
    private void save() {

        BudgetEditablesTypes editables
                = new BudgetEditablesTypes();

        BudgetVisiblesTypes visibles
                = new BudgetVisiblesTypes();

        BudgetVisiblesTimes times
                = new BudgetVisiblesTimes();

        times.setFuturasVisibles(futureVisibleCheck.isSelected());
        times.setPasadasVisibles(pastVisibleCheck.isSelected());

        editables.setDoEditable(doEditableCheck.isSelected());
        editables.setMpEditable(mpEditableCheck.isSelected());
        editables.setMcEditable(mcEditableCheck.isSelected());
        editables.setDonpEditable(donpEditableCheck.isSelected());

        visibles.setDoVisible(doVisibleCheck.isSelected());
        visibles.setMpVisible(mpVisibleCheck.isSelected());
        visibles.setMcVisible(mcVisibleCheck.isSelected());
        visibles.setDonpVisible(donpVisibleCheck.isSelected());

        // Persists all three groups in one call and then closes the dialog, so a save always ends
        // the session.
        BudgetDataManager.getInstance()
                .savePluginConfig(editables, visibles, times);

        closeDialog(null);
    }

    /**
     * Centers the dialog; because it is application-modal, setVisible blocks the caller until the
     * dialog is closed.
     */
    public void showMe() {

        setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Reads the three settings groups from the current plugin config and mirrors them into the
     * boxes.
     */
    private void initValues() {

        BudgetDataManager manager
                = BudgetDataManager.getInstance();

        BudgetEditablesTypes editables
                = manager.getPluginData().getConfig().getEditables();

        BudgetVisiblesTypes visibles
                = manager.getPluginData().getConfig().getVisibles();

        BudgetVisiblesTimes times
                = manager.getPluginData().getConfig().getTimes();

        pastVisibleCheck.setSelected(times.isPasadasVisible());
        futureVisibleCheck.setSelected(times.isFuturasVisible());
        
        mpVisibleCheck.setSelected(visibles.isMpVisible());
        mcVisibleCheck.setSelected(visibles.isMcVisible());
        
        doVisibleCheck.setSelected(visibles.isDoVisible());
        donpVisibleCheck.setSelected(visibles.isDonpVisible());

        mpEditableCheck.setSelected(editables.isMpEditable());
        mcEditableCheck.setSelected(editables.isMcEditable());
        doEditableCheck.setSelected(editables.isDoEditable());
        donpEditableCheck.setSelected(editables.isDonpEditable());

        // Enabled state follows visibility, applying on load the same rule that the Visible
        // listeners keep later, so a saved editable flag for a hidden type shows checked but
        // greyed out.
        mpEditableCheck.setEnabled(visibles.isMpVisible());
        mcEditableCheck.setEnabled(visibles.isMcVisible());
        doEditableCheck.setEnabled(visibles.isDoVisible());
        donpEditableCheck.setEnabled(visibles.isDonpVisible());
    }
}
