/*
 * Builds a modal dialog whose constructor stores three category flags and then calls
 * initComponents, which lays out a checkable system tree filtered by those flags, an interval
 * panel, two radio groups and the Save and Close buttons. Save reads the checked nodes, the
 * interval and both radio choices, asks OPMCriterioFactory for a DO rule per system, and appends
 * each operational rule to the shared map from OpmDataController.getRulesDo(), keyed by the
 * system's nickname. The dialog closes only when every check passes and the loop has run; on a
 * warning it stays open so the user can correct the input.
 */
package cl.cgs.opm.ide.dialog.asignar.operacional;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioFactory;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioTT;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioOperacional;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.filter.CategorieRowFilter;
import cl.cgs.opm.ide.tables.renderer.TreeCategorizePlanCellRenderer;
import cl.cgs.opm.ide.tables.treetable.TreeCategorizeTable;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.table.TableRowSorter;

/**
 * Assigns an operational stop (DO) plan from the history: the systems are checked in the tree
 * (only the chosen categories are shown), the plan criterion (average or repeat) and the data
 * source (repository or CSV) are chosen with radios, and the history interval defaults to the
 * year before the previous one. Saving adds one DO rule per checked system to the DO rules, under
 * its nickname, and marks the system as having a DO plan.
 */
public class AsignDoDialog extends Dialog {

    private static final long serialVersionUID = 1L;

    /**
     * Category flags handed to CategorieRowFilter; they are final and must be set before
     * initComponents runs, because the filter is built there.
     */
    private final boolean principales;
    private final boolean secundarios;
    private final boolean terciarios;
    private TreeCategorizeTable treeTable;
    private IntervalPanel intervalPanel;
    private final JRadioButton radioAverage = new JRadioButton(OPMKeys.Promedio);
    private final JRadioButton radioRepeat = new JRadioButton(OPMKeys.Repetir);
    private final JRadioButton radioRepository = new JRadioButton(OPMKeys.Repositorio);
    private final JRadioButton radioCsv = new JRadioButton(OPMKeys.Csv);

    public AsignDoDialog(Frame parent, boolean modal, boolean principales, boolean secundarios, boolean terciarios) {
        super(parent, OPMKeys.AsignarDo, modal);
        this.principales = principales;
        this.secundarios = secundarios;
        this.terciarios = terciarios;
        // Runs last, after the three flags are assigned, since the row filter created inside reads
        // them.
        initComponents();
    }

    public AsignDoDialog(boolean principales, boolean secundarios, boolean terciarios) {
        // Uses a fresh Frame as owner and forces modal, so showMe blocks until the dialog is
        // disposed.
        this(new Frame(), true, principales, secundarios, terciarios);
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                // Closing the window discards the choices just like Close; nothing is written to
                // the rule map.
                dispose();
            }
        });

        // The tree shows the subsystem of OpmDataController.getOriginal(), so the systems offered
        // are those of the original data.
        treeTable = new TreeCategorizeTable(new TTSsModel(OpmDataController.getOriginal().getAsSubsystem(), Keys.Arbol, 500), true);
        TTPanel treePanel = new TTPanel(this, treeTable);
        treePanel.setAdjust(true);
        treePanel.setAdjustModeVisible(false);
        treePanel.setListsVisible(true);
        treePanel.updateColumnWidths();
        // Every IMesNode cell is drawn with the plan renderer instead of the default one.
        treeTable.setDefaultRenderer(IMesNode.class, new TreeCategorizePlanCellRenderer(true));
        // The sorter wraps the tree's own model so that the category row filter can hide rows
        // without changing the model.
        TableRowSorter<TTSsModel> sorter = new TableRowSorter<TTSsModel>((TTSsModel) treeTable.getTreeTableModel());
        sorter.setRowFilter(new CategorieRowFilter(principales, secundarios, terciarios));
        treeTable.setRowSorter(sorter);
        add(treePanel, BorderLayout.WEST);

        // Steps back from OpmDataController.START twice: if START is day D of year Y, end becomes
        // day D of Y-1 and start day D of Y-2.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(OpmDataController.START);
        calendar.add(Calendar.YEAR, -1);
        Date end = calendar.getTime();
        calendar.add(Calendar.YEAR, -1);
        Date start = calendar.getTime();
        intervalPanel = new IntervalPanel(new Interval(start, end));

        ButtonGroup criterios = new ButtonGroup();
        criterios.add(radioAverage);
        criterios.add(radioRepeat);
        // One radio in each group is preselected and the ButtonGroup keeps exactly one selected,
        // so in save the false branch of each ternary means the other radio.
        radioAverage.setSelected(true);
        JPanel panelCriterios = new JPanel(new GridLayout(0, 1));
        panelCriterios.setBorder(BorderFactory.createTitledBorder(OPMKeys.Criterio_DO));
        panelCriterios.add(radioAverage);
        panelCriterios.add(radioRepeat);

        ButtonGroup fuentes = new ButtonGroup();
        fuentes.add(radioRepository);
        fuentes.add(radioCsv);
        radioRepository.setSelected(true);
        JPanel panelFuentes = new JPanel(new GridLayout(0, 1));
        panelFuentes.setBorder(BorderFactory.createTitledBorder(OPMKeys.Fuente_De_Datos));
        panelFuentes.add(radioRepository);
        panelFuentes.add(radioCsv);

        JPanel center = new JPanel(new GridLayout(0, 1));
        center.add(intervalPanel);
        center.add(panelCriterios);
        center.add(panelFuentes);
        add(center, BorderLayout.CENTER);

        JButton saveButton = new JButton(OPMKeys.Guardar);
        saveButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                save();
            }
        });
        JButton closeButton = new JButton(OPMKeys.Cerrar);
        closeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(closeButton);
        add(buttons, BorderLayout.SOUTH);
        pack();
    }

    private void save() {
        // Only nodes checked in the tree count, not rows merely highlighted.
        List<? extends IMesNode> checked = treeTable.getSelectedNodesChecked();
        // With nothing checked, the user is warned and the dialog stays open with no rule added.
        if (checked.isEmpty()) {
            Utilities.showWarn(this, Keys.get("Seleccione_al_menos_un_subsistema"));
            return;
        }
        IInterval interval;
        try {
            // The interval panel throws CalendarException on invalid input; its message is shown
            // and save stops before touching any system.
            interval = intervalPanel.getInterval();
        } catch (CalendarException ex) {
            Utilities.showWarn(this, ex.getMessage());
            return;
        }
        OPMCriterio criterio = radioAverage.isSelected() ? OPMCriterio.Average : OPMCriterio.Repeat;
        OPMSource source = radioRepository.isSelected() ? OPMSource.Repository : OPMSource.Csv;
        for (IMesNode node : checked) {
            // Each checked node is cast to OPMSystem, so the tree's checked nodes are expected to
            // be systems.
            OPMSystem system = (OPMSystem) node;
            OPMCriterioTT rule = OPMCriterioFactory.getCriterioTT(TupleType.DO, criterio, source, interval, system);
            // A factory result that is not an OPMCriterioOperacional is skipped: that system gets
            // no rule and its DO flag stays as it was.
            if (!(rule instanceof OPMCriterioOperacional)) {
                continue;
            }
            // The list for a nickname is created and put in the shared map on first use; later
            // saves append to it, so a system can collect several DO rules.
            List<OPMCriterioOperacional> rules = OpmDataController.getRulesDo().get(system.getNickName());
            if (rules == null) {
                rules = new ArrayList<OPMCriterioOperacional>();
                OpmDataController.getRulesDo().put(system.getNickName(), rules);
            }
            rules.add((OPMCriterioOperacional) rule);
            // The flag is set only after the rule has been added to the map.
            system.setDoPlan(true);
        }
        dispose();
    }

    public void showMe() {
        // Size comes from Utilities.adjustSize on a 700 by 500 base, the dialog is centred on the
        // screen, and for a modal dialog setVisible blocks until it is disposed.
        setSize(Utilities.adjustSize(700, 500, 0.8, 0.8));
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
