/*
 * First wizard step, where the user checks systems in a tree table built from OpmDataController's
 * original system and sorts them into principal, secondary or tertiary. Each of the three buttons
 * calls assign with its own category. assign writes that type onto every checked node, asks
 * OpmDataController to rebuild its category lists, and then refreshes the table so the renderer's
 * category marks change. Next and Previous are forwarded to the controller, which also serves as
 * the owner window of the tree panel, so the controller must be a Window.
 */
package cl.cgs.opm.ide.panels.newpanels.windows.categorize;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystemType;
import cl.cgs.opm.ide.panels.newpanels.structure.optionspanel.NextPrevControllerWindow;
import cl.cgs.opm.ide.panels.newpanels.structure.optionspanel.NextPrevPanel;
import cl.cgs.opm.ide.panels.newpanels.structure.titlePanel.OpmTitlePanel;
import cl.cgs.opm.ide.tables.renderer.TreeCategorizePlanCellRenderer;
import cl.cgs.opm.ide.tables.treetable.TreeCategorizeTable;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * First wizard step: the equipment of the analysed system is sorted into principal, secondary and
 * tertiary. The checked nodes of the tree get the category of the pressed button, and the
 * controller's category lists are rebuilt.
 */
public class OpmCategorizeMainPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * This is the card name the wizard uses with its CardLayout, handed out by getKey.
     */
    private final String key = "Categorize";
    private final NextPrevControllerWindow dialog;
    private final TreeCategorizeTable treeTable;

    public OpmCategorizeMainPanel(NextPrevControllerWindow dialog) {
        super(new BorderLayout());
        this.dialog = dialog;

        JPanel titlePanel = new JPanel(new BorderLayout());
        titlePanel.add(new OpmTitlePanel(OPMKeys.CategorizeTitle, 1));
        add(titlePanel, BorderLayout.NORTH);

        // The tree is built once, at construction, from OpmDataController.getOriginal(), so the
        // original system must already be set before this panel is created.
        treeTable = new TreeCategorizeTable(new TTSsModel(OpmDataController.getOriginal().getAsSubsystem(), Keys.Arbol, 500), true);
        // The cast throws ClassCastException when the controller is not a Window.
        TTPanel treePanel = new TTPanel((Window) dialog, treeTable);
        treePanel.setAdjust(true);
        treePanel.setAdjustModeVisible(false);
        treePanel.setListsVisible(true);
        treePanel.updateColumnWidths();
        // Tree cells are drawn checkable, with each system's category mark on the right.
        treeTable.setDefaultRenderer(IMesNode.class, new TreeCategorizePlanCellRenderer(true));

        JPanel center = new JPanel(new BorderLayout());
        center.add(treePanel, BorderLayout.CENTER);
        JPanel assignPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        assignPanel.add(new JLabel(OPMKeys.Categoria + ":"));
        assignPanel.add(createButton(OPMKeys.Equipos_Principales, OPMSystemType.Principal));
        assignPanel.add(createButton(OPMKeys.Equipos_Secundarios, OPMSystemType.Secundario));
        assignPanel.add(createButton(OPMKeys.Equipos_Terciarios, OPMSystemType.Terciario));
        center.add(assignPanel, BorderLayout.SOUTH);
        add(center, BorderLayout.CENTER);

        JPanel optionsPanel = new JPanel(new BorderLayout());
        optionsPanel.add(new NextPrevPanel(dialog));
        add(optionsPanel, BorderLayout.SOUTH);
    }

    /**
     * The type is captured as a final parameter, so each button's listener always assigns its own
     * category.
     */
    private JButton createButton(String text, final OPMSystemType type) {
        JButton button = new JButton(text);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                assign(type);
            }
        });
        return button;
    }

    /** Gives the checked systems the category and rebuilds the category lists. */
    void assign(OPMSystemType type) {
        List<? extends IMesNode> checked = treeTable.getSelectedNodesChecked();
        // When nothing is checked, the user gets a warning and no type or list changes.
        if (checked.isEmpty()) {
            Utilities.showWarn(this, Keys.get("Seleccione_al_menos_un_subsistema"));
            return;
        }
        // Every checked node is cast to OPMSystem, so the tree's nodes must be OPM systems.
        for (IMesNode node : checked) {
            ((OPMSystem) node).setSystemType(type);
        }
        // The category lists are rebuilt once per click, after all types are set, and before the
        // table is told to redraw every row so the new marks appear.
        OpmDataController.updateCategories();
        treeTable.getTreeTableModel().fireTableDataChanged();
    }

    public String getKey() {
        return key;
    }

    public NextPrevControllerWindow getDialog() {
        return dialog;
    }
}
