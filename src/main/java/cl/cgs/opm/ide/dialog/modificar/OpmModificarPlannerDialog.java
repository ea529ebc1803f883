/*
 * Builds a modal AWT dialog for editing a maintenance plan on a clone of the indicator's base
 * system. The clone is shown as a tree table on the west and a calendar in the centre, with a
 * collapsible day panel above the calendar and two type checkboxes along the top. The
 * constructor's order matters: initComponents creates the panels and checkboxes, the clone must
 * exist before initTabla builds the tree from it, and the calendar needs the tree table, the
 * checks and the day view panel before appointments are loaded by a pre-order walk of the clone.
 * Guardar hands the clone to OpmGuardarModificarTask and closes the dialog, Cancelar asks for
 * confirmation first, and changeView collapses or expands the day panel.
 */
package cl.cgs.opm.ide.dialog.modificar;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystemGenerator;
import cl.cgs.opm.core.elements.task.modificar.OpmGuardarModificarTask;
import cl.cgs.opm.ide.dialog.modificar.planner.calendar.OPMCalendar;
import cl.cgs.opm.ide.dialog.modificar.planner.listeners.OPMCalendarCompletoListener;
import cl.cgs.opm.ide.dialog.modificar.planner.listeners.OPMCheckAllListener;
import cl.cgs.opm.ide.dialog.modificar.planner.listeners.TupleTypesChecks;
import cl.cgs.opm.ide.dialog.modificar.planner.tree.CalendarTree;
import cl.cgs.opm.ide.dialog.modificar.planner.view.OpmDayViewPanel;
import cl.cgs.opm.ide.dialog.modificar.planner.visitor.AppointmentsVisitor;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class OpmModificarPlannerDialog extends Dialog {

    /**
     * Clone made by OPMSystemGenerator.clone; the tree model, the calendar and the save task all
     * receive this copy rather than indicator.getBase().
     */
    private final OPMSystem root;
    private final OPMCalendar calendar;

    private TTSsModel treeModel;
    private TTPanel ttPanel;
    private CalendarTree treeTable;
    /**
     * Window supplied by the caller and passed on to the TTPanel and the calendar; it is not this
     * dialog.
     */
    private final Window dialog;
    private final OPMIndicator indicator;
    /**
     * Wraps mpCheck and doCheck; the calendar asks it whether each appointment's type is currently
     * shown.
     */
    private final TupleTypesChecks checks;
    private final OpmDayViewPanel dayViewPanel;
    /**
     * Width 0 does no harm: a PAGE_START component in BorderLayout is stretched to the container's
     * width, so only the height of 300 counts.
     */
    private final Dimension dayDimension = new Dimension(0, 300);
    private final Dimension zeroDimension = new Dimension(0, 0);

    private OpmModificarPlannerDialog(final Frame parent, final boolean modal, final OPMIndicator indicator, final Window dialog) {
        super(parent, "Modificar Plan de Mantenimiento", modal);
        this.initComponents();
        // The clone must be made before initTabla and the calendar constructor, since both read
        // root.
        this.root = OPMSystemGenerator.clone(indicator.getBase());
        this.dialog = dialog;
        this.indicator = indicator;
        // The checkboxes exist only after initComponents, so this must follow it.
        this.checks = new TupleTypesChecks(this.mpCheck, this.doCheck);
        // Sets treeTable, which the calendar constructor needs and calls setCalendar on.
        this.initTabla();
        this.dayViewPanel = new OpmDayViewPanel();
        this.dayPanel.add(this.dayViewPanel);
        this.calendar = new OPMCalendar(this.root, this.dialog, this.treeTable, this.checks, this.dayViewPanel);
        this.calendarPanel.add(this.calendar);
        this.calendar.addCalendarListener(new OPMCalendarCompletoListener(this.calendar, this));
        // Walks the cloned tree in pre-order with an AppointmentsVisitor bound to the calendar, so
        // the calendar must be fully built first.
        this.root.preOrden(new AppointmentsVisitor(this.calendar));
        // Replaces the placeholder checkbox texts and selects both boxes, so every type starts
        // visible.
        this.i18n();
        // The dialog opens with the day panel collapsed to zero height.
        this.changeView(false);
    }

    public OpmModificarPlannerDialog(final OPMIndicator indicator, final Window dialog) {
        // A new Frame that is never shown serves as owner, and this constructor always makes the
        // dialog modal.
        this(new Frame(), true, indicator, dialog);
    }

    /**
     * Crea los componentes gráficos
     */
    private void initComponents() {

        this.treePanel = new JPanel();
        this.optionsPanel = new JPanel();
        this.botonGuardar = new JButton();
        this.botonCancelar = new JButton();
        this.checksPanel = new JPanel();
        this.mpCheck = new JCheckBox();
        this.doCheck = new JCheckBox();
        this.mainPanel = new JPanel();
        this.calendarPanel = new JPanel();
        this.dayPanel = new JPanel();

        // Closing from the title bar disposes without the confirmation that Cancelar asks for.
        this.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(final WindowEvent evt) {
                OpmModificarPlannerDialog.this.closeDialog(evt);
            }
        });

        // Fixed 300-pixel width for the tree column; the maximum height of 32767 lets it stretch
        // vertically.
        this.treePanel.setMaximumSize(new Dimension(300, 32767));
        this.treePanel.setMinimumSize(new Dimension(300, 10));
        this.treePanel.setPreferredSize(new Dimension(300, 10));
        this.treePanel.setLayout(new BorderLayout());
        this.add(this.treePanel, BorderLayout.WEST);

        this.optionsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        this.botonGuardar.setText("Guardar");
        this.botonGuardar.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent evt) {
                OpmModificarPlannerDialog.this.botonGuardarActionPerformed(evt);
            }
        });

        this.optionsPanel.add(this.botonGuardar);

        this.botonCancelar.setText("Cancelar");
        this.botonCancelar.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent evt) {
                OpmModificarPlannerDialog.this.botonCancelarActionPerformed(evt);
            }
        });
        this.optionsPanel.add(this.botonCancelar);
        this.add(this.optionsPanel, BorderLayout.SOUTH);

        this.checksPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Placeholder text, replaced by the type short names in i18n.
        this.mpCheck.setText("jCheckBox1");
        this.checksPanel.add(this.mpCheck);

        this.doCheck.setText("jCheckBox1");
        this.checksPanel.add(this.doCheck);

        this.add(this.checksPanel, BorderLayout.NORTH);

        this.mainPanel.setLayout(new BorderLayout());

        this.calendarPanel.setLayout(new BorderLayout());
        this.mainPanel.add(this.calendarPanel, BorderLayout.CENTER);

        this.dayPanel.setLayout(new BorderLayout());
        // The day panel sits above the calendar and takes its height from changeView.
        this.mainPanel.add(this.dayPanel, BorderLayout.PAGE_START);

        this.add(this.mainPanel, BorderLayout.CENTER);

        // pack sizes the window from preferred sizes, but showMe later sets its size explicitly.
        this.pack();
    }

    /**
     * Cierra la ventana
     *
     * @param evt
     */
    private void closeDialog(final WindowEvent evt) {
        this.setVisible(false);
        this.dispose();
    }

    /**
     * Pide confirmación y cierra la ventana sin guardar
     *
     * @param evt
     */
    private void botonCancelarActionPerformed(final ActionEvent evt) {
        //revisar si mostrar aviso de perdida de datos
        final int result = JOptionPane.showConfirmDialog(null, OPMKeys.ConfirmarCancelar, Keys.get("Confirmacion"),
                JOptionPane.OK_CANCEL_OPTION);
        //si, cerrar
        if (result == JOptionPane.OK_OPTION) {
            this.dispose();
        }
    }

    /**
     * Intenta guardar la información y luego cierra la ventana
     *
     * @param evt
     */
    private void botonGuardarActionPerformed(final ActionEvent evt) {
        // The task receives the cloned root, this dialog as owner and the indicator; the dialog is
        // disposed right after runIndeterminateTask returns.
        Utilities.runIndeterminateTask(this, new OpmGuardarModificarTask(this.root, this, this.indicator));
        this.dispose();
    }

    /**
     * Asigna el tamaño de la ventana y lo hace visible
     *
     */
    public void showMe() {
        // Size comes from Utilities, overriding the size computed by pack.
        final Dimension dimension = Utilities.getLargeSizeForPluginDialog();
        this.setSize(dimension);
        // A null argument centres the dialog on the screen.
        this.setLocationRelativeTo(null);
        // Since the dialog is modal, this call blocks until it is disposed by Guardar, Cancelar or
        // window closing.
        this.setVisible(true);
    }

    /**
     * Crea la tabla que será visible en el calendario.
     */
    private void initTabla() {
        // The model is built from the clone's subsystem view, so the tree shows the copy being
        // edited.
        this.treeModel = new TTSsModel(this.root.getAsSubsystem());
        this.treeTable = new CalendarTree(this.treeModel);
        this.ttPanel = new TTPanel(this.dialog, this.treeTable);
        this.ttPanel.setAdjust(false);
        this.ttPanel.updateColumnWidths();
        this.ttPanel.setAdjustModeVisible(false);
        this.ttPanel.setListsVisible(false);
        this.ttPanel.setTodosVisible(true);
        // The check-all control of the TTPanel acts on the same tree table the calendar reads its
        // checked nodes from.
        this.ttPanel.getCheckAll().addMouseListener(new OPMCheckAllListener(this.treeTable));
        this.treePanel.add(this.ttPanel);
    }

    /**
     * i18n.
     */
    private void i18n() {
        this.mpCheck.setText(TupleType.MP.getShortName());
        this.doCheck.setText(TupleType.DO.getShortName());
        this.mpCheck.setSelected(true);
        this.doCheck.setSelected(true);
    }

    /***
     * Intercambia el alto del panel de días entre 0 y 300.
     * 
     * @param listPanel false ocultar, true mostrar.
     */
    public void changeView(final boolean listPanel){
        // Preferred, minimum, maximum and current size are all set; BorderLayout takes the
        // preferred height, so the shown panel is 300 high.
        if(listPanel){
            this.dayPanel.setPreferredSize(this.dayDimension);
            this.dayPanel.setMaximumSize(this.dayDimension);
            this.dayPanel.setMinimumSize(this.dayDimension);
            this.dayPanel.setSize(this.dayDimension);
        }else{
            this.dayPanel.setPreferredSize(this.zeroDimension);
            this.dayPanel.setMinimumSize(this.zeroDimension);
            this.dayPanel.setMaximumSize(this.zeroDimension);
            this.dayPanel.setSize(this.zeroDimension);
        }

        // Visibility is also toggled, so a hidden panel draws nothing even if the layout gives it
        // room.
        this.dayPanel.setVisible(listPanel);
        // Laying out and repainting the main panel shows the new height.
        this.mainPanel.revalidate();
        this.mainPanel.repaint();               
    }

    private JButton botonCancelar;
    private JButton botonGuardar;
    private JPanel calendarPanel;

    private JPanel checksPanel;
    private JPanel dayPanel;
    private JCheckBox doCheck;
    private JPanel mainPanel;
    private JCheckBox mpCheck;
    private JPanel optionsPanel;
    private JPanel treePanel;
}
