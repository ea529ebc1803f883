/*
 * Modal dialog that lets the user pick one chart type for a list of indicators, then builds and
 * runs the matching load task. The constructor lays out five grouped radio buttons and two
 * buttons, replaces their placeholder texts with localized keys, and preselects the cost option.
 * Pressing the select button creates an OPMLoadTask for the chosen radio and runs it through
 * Utilities.runIndeterminateTask, with this dialog as owner. It then calls showDialog on the task.
 * Every task receives the same indicators and mainDialog given at construction.
 */
package cl.cgs.opm.ide.dialog.charts.seleccion;

import cl.cgs.opm.core.elements.task.load.OPMCostChartTask;
import cl.cgs.opm.core.elements.task.load.OPMLoadTask;
import cl.cgs.opm.core.elements.task.load.OPMLoadUiChartDialog;
import cl.cgs.opm.core.elements.task.load.OPMMixChartTask;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.util.List;

import javax.swing.JDialog;

public class OPMKpiChartSelectionDialog extends JDialog {

    /**
     * Indicators handed unchanged to whichever chart task is chosen.
     */
    private List<OPMIndicator> indicators;
    /**
     * Window handed to each task. It is separate from the dialog's own parent frame.
     */
    private final Window mainDialog;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton cancelarButton;
    private javax.swing.JRadioButton costosRadio;
    private javax.swing.JRadioButton disponibilidadRadio;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JRadioButton mixRadio;
    private javax.swing.JButton seleccionarButton;
    private javax.swing.JRadioButton uefectivaRadio;
    private javax.swing.JRadioButton utilizacionRadio;

    private OPMKpiChartSelectionDialog(java.awt.Frame parent, boolean modal,
            List<OPMIndicator> indicators,
            Window mainDialog) {

        super(parent, modal);
        // initComponents runs first because i18n and setRadios act on the components it creates.
        initComponents();
        this.indicators = indicators;
        this.mainDialog = mainDialog;
        i18n();
        setRadios();
    }

    public OPMKpiChartSelectionDialog(Window mainDialog,
            List<OPMIndicator> indicators) {

        // A fresh Frame becomes the owner, and mainDialog is kept only to pass on to tasks. Modal
        // is true, so the setVisible call in showMe blocks until the dialog is disposed.
        this(new java.awt.Frame(), true, indicators, mainDialog);
    }
    
    private void initComponents() {
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        costosRadio = new javax.swing.JRadioButton();
        disponibilidadRadio = new javax.swing.JRadioButton();
        utilizacionRadio = new javax.swing.JRadioButton();
        uefectivaRadio = new javax.swing.JRadioButton();
        mixRadio = new javax.swing.JRadioButton();
        jPanel2 = new javax.swing.JPanel();
        seleccionarButton = new javax.swing.JButton();
        cancelarButton = new javax.swing.JButton();

        // Closing from the window frame hides and disposes the dialog without running any task.
        addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowClosing(java.awt.event.WindowEvent evt) {

                closeDialog(evt);
            }
        });
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.PAGE_AXIS));
        // Placeholder texts, overwritten by i18n once construction finishes.
        costosRadio.setText("jRadioButton1");
        jPanel1.add(costosRadio);
        disponibilidadRadio.setText("jRadioButton1");
        jPanel1.add(disponibilidadRadio);
        utilizacionRadio.setText("jRadioButton1");
        jPanel1.add(utilizacionRadio);
        uefectivaRadio.setText("jRadioButton1");
        jPanel1.add(uefectivaRadio);
        mixRadio.setText("jRadioButton1");
        jPanel1.add(mixRadio);
        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        seleccionarButton.setText("jButton1");
        seleccionarButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                seleccionarButtonActionPerformed(evt);
            }
        });
        jPanel2.add(seleccionarButton);
        cancelarButton.setText("jButton1");
        cancelarButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                cancelarButtonActionPerformed(evt);
            }
        });
        jPanel2.add(cancelarButton);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        // pack sizes the dialog to its contents, but showMe later replaces this with a fixed 400
        // by 400 size.
        pack();
    }

    private void closeDialog(java.awt.event.WindowEvent evt) {

        this.setVisible(false);
        this.dispose();
    }

    private void cancelarButtonActionPerformed(java.awt.event.ActionEvent evt) {

        // Disposes the dialog without creating a task.
        this.dispose();
    }

    private void seleccionarButtonActionPerformed(java.awt.event.ActionEvent evt) {

        OPMLoadTask task;
        // The radios are checked in order. Because the group keeps one radio selected from
        // construction on, the final else can only mean the mix option.
        if (costosRadio.isSelected()) {

            task = new OPMCostChartTask(mainDialog, indicators);
        } else if (disponibilidadRadio.isSelected()) {

            // The three UI charts share one task class and differ only in the key shown on their
            // radio and the index 0, 1 or 2. This dialog is passed as an extra argument ahead of
            // mainDialog.
            task = new OPMLoadUiChartDialog(this,
                    mainDialog,
                    indicators,
                    OPMKeys.Disponibilidad_p,
                    0);
        } else if (utilizacionRadio.isSelected()) {

            task = new OPMLoadUiChartDialog(this,
                    mainDialog,
                    indicators,
                    OPMKeys.Utilizacion,
                    1);
        } else if (uefectivaRadio.isSelected()) {

            task = new OPMLoadUiChartDialog(this,
                    mainDialog,
                    indicators,
                    OPMKeys.Utilizacion_efectiva,
                    2);
        } else {
            
            task = new OPMMixChartTask(mainDialog, indicators);
        }
        // The task first runs under an indeterminate progress display owned by this dialog.
        // showDialog is called only after that call returns.
        Utilities.runIndeterminateTask(this, task);
        task.showDialog();
    }

    private void i18n() {

        costosRadio.setText(OPMKeys.Costo_Global);
        disponibilidadRadio.setText(OPMKeys.Disponibilidad_p);
        utilizacionRadio.setText(OPMKeys.Utilizacion);
        uefectivaRadio.setText(OPMKeys.Utilizacion_efectiva);
        mixRadio.setText(OPMKeys.MixManteniento);
        cancelarButton.setText(OPMKeys.Cancelar);
        seleccionarButton.setText(OPMKeys.Siguiente);
    }

    private void setRadios() {

        // Grouping makes the radios mutually exclusive. Preselecting cost means the select button
        // never sees an empty choice, which would otherwise fall through to the mix task.
        buttonGroup1.add(costosRadio);
        buttonGroup1.add(disponibilidadRadio);
        buttonGroup1.add(utilizacionRadio);
        buttonGroup1.add(uefectivaRadio);
        buttonGroup1.add(mixRadio);
        costosRadio.setSelected(true);
    }

    public void showMe() {

        // The fixed size replaces the packed size, and a null argument centers the dialog on the
        // screen before the blocking setVisible call.
        setSize(400, 400);
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
